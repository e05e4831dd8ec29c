/*
 * Holds one instance log record as a DataContainer whose attributes are keyed by the S_ constant
 * strings. The attribute set comes from the ObjectType that the object type factory returns for
 * m_boName when the class is first initialized. Every constructed bean is bound to that shared
 * type, and setObjectType refuses any later change. Each attribute has five methods on one key: an
 * init method that goes through initProperty, a setter and a null setter that go through set, a
 * getter that converts the current value with DataType, and an InitialValue getter that converts
 * what getOldObj returns.
 */
package com.ai.comframe.log.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;
import com.ai.comframe.log.ivalues.IBOInstanceLogValue;

import java.sql.Timestamp;

public class BOInstanceLogBean extends DataContainer implements DataContainerInterface , IBOInstanceLogValue
{
    /**
     * Lookup name given to the object type factory; the static block resolves it once into S_TYPE.
     */
    private static String m_boName = "com.ai.comframe.log.bo.BOInstanceLog";
    /**
     * Attribute keys passed to initProperty, set, get and getOldObj by the accessors below, so
     * changing one string changes which stored attribute all five methods of that attribute reach.
     */
    public static final String S_StartDate = "START_DATE";
    public static final String S_State = "STATE";
    public static final String S_Result = "RESULT";
    public static final String S_InData = "IN_DATA";
    public static final String S_OutData = "OUT_DATA";
    public static final String S_SessionId = "SESSION_ID";
    public static final String S_FlowCode = "FLOW_CODE";
    public static final String S_Id = "ID";
    public static final String S_ResultInfo = "RESULT_INFO";
    public static final String S_IsUseMq = "IS_USE_MQ";
    public static final String S_ErrorInfo = "ERROR_INFO";
    public static final String S_ExecuteTime = "EXECUTE_TIME";

    /**
     * Shared by every instance and written only by the static block in this class; class
     * initialization runs before any constructor, so constructors always see the resolved value.
     */
    public static ObjectType S_TYPE = null;
    static
    {
        // A failed lookup is wrapped in a RuntimeException, which makes class initialization fail,
        // so no bean of this class can be built with an unresolved type.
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
     * Hands the shared S_TYPE to DataContainer, so every instance carries the same object type.
     */
    public BOInstanceLogBean()
        throws AIException
    {
        super(S_TYPE);
    }
    
    /**
     * Returns the shared type without creating an instance, for callers that need only the
     * attribute definition.
     */
    public static ObjectType getObjectTypeStatic() throws AIException
    {
        return S_TYPE;
    }

    /**
     * Always throws AIException, so the type set by the constructor is the one an instance keeps.
     */
    public void setObjectType(ObjectType p_type)
        throws AIException
    {
        throw new AIException("Cannot reset ObjectType");
    }

    /**
     * Records the value through initProperty instead of set; getStartDateInitialValue reads the
     * same key back through getOldObj.
     */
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

    /**
     * Clears the attribute by passing null through set, the same path setStartDate uses.
     */
    public void setStartDateNull( )
    {
        set( S_StartDate , null );
    }

    @Override
    public  Timestamp getStartDate()
    {
        // DataType.getAsDateTime converts whatever object is stored under START_DATE into a
        // Timestamp.
        return DataType.getAsDateTime( this.get(S_StartDate));
    }

    public  Timestamp getStartDateInitialValue()
    {
        // Same conversion, applied to the object getOldObj returns for START_DATE rather than to
        // the current value.
        return DataType.getAsDateTime( this.getOldObj(S_StartDate));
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
        // The stored object is converted with DataType.getAsString, so callers always receive a
        // String.
        return DataType.getAsString( this.get(S_State));
    }

    public  String getStateInitialValue()
    {
        return DataType.getAsString( this.getOldObj(S_State));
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

    /**
     * IN_DATA and OUT_DATA are held as plain strings; the bean does not inspect their content.
     */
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

    public void initFlowCode(String p_value)
    {
        initProperty( S_FlowCode, p_value );
    }
    /**
     * Title:        流程代码
     */

    @Override
    public void setFlowCode(String p_value)
    {
        set( S_FlowCode ,p_value );
    }

    public void setFlowCodeNull( )
    {
        set( S_FlowCode , null );
    }

    @Override
    public  String getFlowCode()
    {
        return DataType.getAsString( this.get(S_FlowCode));
    }

    public  String getFlowCodeInitialValue()
    {
        return DataType.getAsString( this.getOldObj(S_FlowCode));
    }

    /**
     * Boxes the primitive into a Long because the container stores objects.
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
     * Returns a primitive long, so a null written by setIdNull cannot come back as null here;
     * DataType.getAsLong decides which number is returned, and callers cannot tell a cleared ID
     * from that number.
     */
    @Override
    public  long getId()
    {
        return DataType.getAsLong( this.get(S_Id));
    }

    /**
     * Applies the same long conversion to the value getOldObj returns for ID.
     */
    public  long getIdInitialValue()
    {
        return DataType.getAsLong( this.getOldObj(S_Id));
    }

    public void initResultInfo(String p_value)
    {
        initProperty( S_ResultInfo, p_value );
    }
    /**
     * Title:        结果信息
     */

    @Override
    public void setResultInfo(String p_value)
    {
        set( S_ResultInfo ,p_value );
    }

    public void setResultInfoNull( )
    {
        set( S_ResultInfo , null );
    }

    @Override
    public  String getResultInfo()
    {
        return DataType.getAsString( this.get(S_ResultInfo));
    }

    public  String getResultInfoInitialValue()
    {
        return DataType.getAsString( this.getOldObj(S_ResultInfo));
    }

    /**
     * IS_USE_MQ is stored as a String, not a boolean; this bean accepts any string and leaves its
     * meaning to callers.
     */
    public void initIsUseMq(String p_value)
    {
        initProperty( S_IsUseMq, p_value );
    }
    /**
     * Title:        是否使用MQ
     */

    @Override
    public void setIsUseMq(String p_value)
    {
        set( S_IsUseMq ,p_value );
    }

    public void setIsUseMqNull( )
    {
        set( S_IsUseMq , null );
    }

    @Override
    public  String getIsUseMq()
    {
        return DataType.getAsString( this.get(S_IsUseMq));
    }

    public  String getIsUseMqInitialValue()
    {
        return DataType.getAsString( this.getOldObj(S_IsUseMq));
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
     * Boxed into an Integer for storage; getExecuteTime turns it back with DataType.getAsInt.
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
     * Like getId, a primitive result: a null from setExecuteTimeNull is mapped to whatever number
     * DataType.getAsInt gives for it.
     */
    @Override
    public  int getExecuteTime()
    {
        return DataType.getAsInt( this.get(S_ExecuteTime));
    }

    /**
     * Reads the getOldObj value for EXECUTE_TIME with the same int conversion.
     */
    public  int getExecuteTimeInitialValue()
    {
        return DataType.getAsInt( this.getOldObj(S_ExecuteTime));
    }

}
