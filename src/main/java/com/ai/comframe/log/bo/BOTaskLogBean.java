/*
 * Holds one task log record as a DataContainer keyed by the S_ constant strings. It is bound to
 * the ObjectType that the object type factory returns for m_boName when the class is first
 * initialized. The constructor passes that shared type to the superclass and setObjectType rejects
 * any replacement, so an instance's attribute set cannot change. Each attribute is reached through
 * five methods on one key: an init method using initProperty, a setter and a null setter using
 * set, a getter converting get through DataType, and an InitialValue getter converting getOldObj.
 * TASK_ID and LAST_TASK_ID are strings, while ID is a long.
 */
package com.ai.comframe.log.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.ai.comframe.log.ivalues.IBOTaskLogValue;

import java.sql.Timestamp;

public class BOTaskLogBean extends DataContainer implements DataContainerInterface , IBOTaskLogValue
{
    /**
     * Lookup name for the object type; the static block resolves it once into S_TYPE.
     */
    private static String m_boName = "com.ai.comframe.log.bo.BOTaskLog";
    /**
     * Keys shared by the accessors below; each attribute's init, set, null-set, get and
     * InitialValue methods all use the same constant, so editing a string here moves all five to a
     * different stored attribute.
     */
    public static final String S_ReturnInfo = "RETURN_INFO";
    public static final String S_State = "STATE";
    public static final String S_TaskId = "TASK_ID";
    public static final String S_ErrorInfo = "ERROR_INFO";
    /**
     * LABLE is the key exactly as written, and the Lable methods carry the same spelling.
     */
    public static final String S_Lable = "LABLE";
    public static final String S_StartDate = "START_DATE";
    public static final String S_Result = "RESULT";
    public static final String S_InData = "IN_DATA";
    public static final String S_IsAsync = "IS_ASYNC";
    public static final String S_OutData = "OUT_DATA";
    public static final String S_SessionId = "SESSION_ID";
    public static final String S_Id = "ID";
    public static final String S_LastTaskId = "LAST_TASK_ID";
    public static final String S_ServiceCode = "SERVICE_CODE";
    public static final String S_ServiceType = "SERVICE_TYPE";
    public static final String S_ExecuteTime = "EXECUTE_TIME";

    /**
     * Public, non-final and shared by every instance; only the static block in this class writes
     * it.
     */
    public static ObjectType S_TYPE = null;
    static
    {
        // A failed lookup becomes a RuntimeException thrown from class initialization, so no
        // BOTaskLogBean can be created with an unresolved type.
        try
        {
            S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Every instance receives the same S_TYPE through the superclass constructor.
     */
    public BOTaskLogBean()
        throws AIException
    {
        super(S_TYPE);
    }
    
    /**
     * Gives the shared type without needing an instance.
     */
    public static ObjectType getObjectTypeStatic() throws AIException
    {
        return S_TYPE;
    }

    /**
     * Unconditionally throws AIException, keeping the type fixed after construction.
     */
    public void setObjectType(ObjectType p_type)
        throws AIException
    {
        throw new AIException("Cannot reset ObjectType");
    }

    /**
     * Goes through initProperty rather than set; getReturnInfoInitialValue reads the same key back
     * via getOldObj.
     */
    public void initReturnInfo(String p_value)
    {
        initProperty( S_ReturnInfo, p_value );
    }
    /**
     * Title:        返回信息
     */

    @Override
    public void setReturnInfo(String p_value)
    {
        set( S_ReturnInfo ,p_value );
    }

    /**
     * Writes null through set, the same path setReturnInfo uses.
     */
    public void setReturnInfoNull( )
    {
        set( S_ReturnInfo , null );
    }

    @Override
    public  String getReturnInfo()
    {
        // DataType.getAsString converts the stored object, so callers always get a String or
        // whatever that conversion yields for null.
        return DataType.getAsString( this.get(S_ReturnInfo));
    }

    public  String getReturnInfoInitialValue()
    {
        return DataType.getAsString( this.getOldObj(S_ReturnInfo));
    }

    public void initState(String p_value)
    {
        initProperty( S_State, p_value );
    }
    /**
     * Title:        状态
     */

    @Override
    public void setState(String p_value)
    {
        set( S_State ,p_value );
    }

    public void setStateNull( )
    {
        set( S_State , null );
    }

    @Override
    public  String getState()
    {
        return DataType.getAsString( this.get(S_State));
    }

    public  String getStateInitialValue()
    {
        return DataType.getAsString( this.getOldObj(S_State));
    }

    /**
     * TASK_ID is held as a String, unlike the long ID of the record itself.
     */
    public void initTaskId(String p_value)
    {
        initProperty( S_TaskId, p_value );
    }
    /**
     * Title:        任务标识
     */

    @Override
    public void setTaskId(String p_value)
    {
        set( S_TaskId ,p_value );
    }

    public void setTaskIdNull( )
    {
        set( S_TaskId , null );
    }

    @Override
    public  String getTaskId()
    {
        return DataType.getAsString( this.get(S_TaskId));
    }

    public  String getTaskIdInitialValue()
    {
        return DataType.getAsString( this.getOldObj(S_TaskId));
    }

    public void initErrorInfo(String p_value)
    {
        initProperty( S_ErrorInfo, p_value );
    }
    /**
     * Title:        错误信息
     */

    @Override
    public void setErrorInfo(String p_value)
    {
        set( S_ErrorInfo ,p_value );
    }

    public void setErrorInfoNull( )
    {
        set( S_ErrorInfo , null );
    }

    @Override
    public  String getErrorInfo()
    {
        return DataType.getAsString( this.get(S_ErrorInfo));
    }

    public  String getErrorInfoInitialValue()
    {
        return DataType.getAsString( this.getOldObj(S_ErrorInfo));
    }

    /**
     * Stores under the LABLE key, keeping that spelling throughout these methods.
     */
    public void initLable(String p_value)
    {
        initProperty( S_Lable, p_value );
    }
    /**
     * Title:        标签
     */

    @Override
    public void setLable(String p_value)
    {
        set( S_Lable ,p_value );
    }

    public void setLableNull( )
    {
        set( S_Lable , null );
    }

    @Override
    public  String getLable()
    {
        return DataType.getAsString( this.get(S_Lable));
    }

    public  String getLableInitialValue()
    {
        return DataType.getAsString( this.getOldObj(S_Lable));
    }

    public void initStartDate(Timestamp p_value)
    {
        initProperty( S_StartDate, p_value );
    }
    /**
     * Title:        开始日期
     */

    @Override
    public void setStartDate(Timestamp p_value)
    {
        set( S_StartDate ,p_value );
    }

    public void setStartDateNull( )
    {
        set( S_StartDate , null );
    }

    @Override
    public  Timestamp getStartDate()
    {
        // DataType.getAsDateTime turns the object stored under START_DATE into a Timestamp.
        return DataType.getAsDateTime( this.get(S_StartDate));
    }

    public  Timestamp getStartDateInitialValue()
    {
        // Same Timestamp conversion, applied to the getOldObj value instead of the current one.
        return DataType.getAsDateTime( this.getOldObj(S_StartDate));
    }

    public void initResult(String p_value)
    {
        initProperty( S_Result, p_value );
    }
    /**
     * Title:        结果
     */

    @Override
    public void setResult(String p_value)
    {
        set( S_Result ,p_value );
    }

    public void setResultNull( )
    {
        set( S_Result , null );
    }

    @Override
    public  String getResult()
    {
        return DataType.getAsString( this.get(S_Result));
    }

    public  String getResultInitialValue()
    {
        return DataType.getAsString( this.getOldObj(S_Result));
    }

    public void initInData(String p_value)
    {
        initProperty( S_InData, p_value );
    }
    /**
     * Title:        进数据
     */

    @Override
    public void setInData(String p_value)
    {
        set( S_InData ,p_value );
    }

    public void setInDataNull( )
    {
        set( S_InData , null );
    }

    @Override
    public  String getInData()
    {
        return DataType.getAsString( this.get(S_InData));
    }

    public  String getInDataInitialValue()
    {
        return DataType.getAsString( this.getOldObj(S_InData));
    }

    /**
     * IS_ASYNC is a String, not a boolean; the bean stores any string and does not check it.
     */
    public void initIsAsync(String p_value)
    {
        initProperty( S_IsAsync, p_value );
    }
    /**
     * Title:        是否是异步
     */

    @Override
    public void setIsAsync(String p_value)
    {
        set( S_IsAsync ,p_value );
    }

    public void setIsAsyncNull( )
    {
        set( S_IsAsync , null );
    }

    @Override
    public  String getIsAsync()
    {
        return DataType.getAsString( this.get(S_IsAsync));
    }

    public  String getIsAsyncInitialValue()
    {
        return DataType.getAsString( this.getOldObj(S_IsAsync));
    }

    public void initOutData(String p_value)
    {
        initProperty( S_OutData, p_value );
    }
    /**
     * Title:        出数据
     */

    @Override
    public void setOutData(String p_value)
    {
        set( S_OutData ,p_value );
    }

    public void setOutDataNull( )
    {
        set( S_OutData , null );
    }

    @Override
    public  String getOutData()
    {
        return DataType.getAsString( this.get(S_OutData));
    }

    public  String getOutDataInitialValue()
    {
        return DataType.getAsString( this.getOldObj(S_OutData));
    }

    /**
     * SESSION_ID is a plain String, not tied to any other attribute of this bean.
     */
    public void initSessionId(String p_value)
    {
        initProperty( S_SessionId, p_value );
    }
    /**
     * Title:        会话ID
     */

    @Override
    public void setSessionId(String p_value)
    {
        set( S_SessionId ,p_value );
    }

    public void setSessionIdNull( )
    {
        set( S_SessionId , null );
    }

    @Override
    public  String getSessionId()
    {
        return DataType.getAsString( this.get(S_SessionId));
    }

    public  String getSessionIdInitialValue()
    {
        return DataType.getAsString( this.getOldObj(S_SessionId));
    }

    /**
     * Wraps the long in a Long before storing, since the container holds objects.
     */
    public void initId(long p_value)
    {
        initProperty( S_Id, new Long( p_value) );
    }
    /**
     * Title:        标识
     */

    @Override
    public void setId(long p_value)
    {
        set( S_Id ,new Long( p_value) );
    }

    public void setIdNull( )
    {
        set( S_Id , null );
    }

    /**
     * Primitive return: a null written by setIdNull is mapped to a number by DataType.getAsLong,
     * so callers cannot tell a cleared ID from that number here.
     */
    @Override
    public  long getId()
    {
        return DataType.getAsLong( this.get(S_Id));
    }

    public  long getIdInitialValue()
    {
        return DataType.getAsLong( this.getOldObj(S_Id));
    }

    /**
     * LAST_TASK_ID is stored as a String, the same type as TASK_ID, so no conversion is needed
     * between them.
     */
    public void initLastTaskId(String p_value)
    {
        initProperty( S_LastTaskId, p_value );
    }
    /**
     * Title:        上级任务标识
     */

    @Override
    public void setLastTaskId(String p_value)
    {
        set( S_LastTaskId ,p_value );
    }

    public void setLastTaskIdNull( )
    {
        set( S_LastTaskId , null );
    }

    @Override
    public  String getLastTaskId()
    {
        return DataType.getAsString( this.get(S_LastTaskId));
    }

    public  String getLastTaskIdInitialValue()
    {
        return DataType.getAsString( this.getOldObj(S_LastTaskId));
    }

    /**
     * SERVICE_CODE and SERVICE_TYPE are free strings; nothing here checks them against a list of
     * values.
     */
    public void initServiceCode(String p_value)
    {
        initProperty( S_ServiceCode, p_value );
    }
    /**
     * Title:        服务代码
     */

    @Override
    public void setServiceCode(String p_value)
    {
        set( S_ServiceCode ,p_value );
    }

    public void setServiceCodeNull( )
    {
        set( S_ServiceCode , null );
    }

    @Override
    public  String getServiceCode()
    {
        return DataType.getAsString( this.get(S_ServiceCode));
    }

    public  String getServiceCodeInitialValue()
    {
        return DataType.getAsString( this.getOldObj(S_ServiceCode));
    }

    public void initServiceType(String p_value)
    {
        initProperty( S_ServiceType, p_value );
    }
    /**
     * Title:        服务类型
     */

    @Override
    public void setServiceType(String p_value)
    {
        set( S_ServiceType ,p_value );
    }

    public void setServiceTypeNull( )
    {
        set( S_ServiceType , null );
    }

    @Override
    public  String getServiceType()
    {
        return DataType.getAsString( this.get(S_ServiceType));
    }

    public  String getServiceTypeInitialValue()
    {
        return DataType.getAsString( this.getOldObj(S_ServiceType));
    }

    /**
     * Boxed into an Integer; getExecuteTime converts it back with DataType.getAsInt.
     */
    public void initExecuteTime(int p_value)
    {
        initProperty( S_ExecuteTime, new Integer( p_value) );
    }
    /**
     * Title:        执行用时
     */

    @Override
    public void setExecuteTime(int p_value)
    {
        set( S_ExecuteTime ,new Integer( p_value) );
    }

    public void setExecuteTimeNull( )
    {
        set( S_ExecuteTime , null );
    }

    /**
     * Like getId, a cleared value comes back as whatever number DataType.getAsInt gives for null.
     */
    @Override
    public  int getExecuteTime()
    {
        return DataType.getAsInt( this.get(S_ExecuteTime));
    }

    /**
     * Reads the getOldObj value for EXECUTE_TIME with the same int conversion as getExecuteTime.
     */
    public  int getExecuteTimeInitialValue()
    {
        return DataType.getAsInt( this.getOldObj(S_ExecuteTime));
    }

}
