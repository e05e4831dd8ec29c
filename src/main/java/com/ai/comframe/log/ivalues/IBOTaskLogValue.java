/*
 * Declares a typed get and set pair for each field of one task-log record, so code can fill or
 * read a record through this interface alone.
 */
package com.ai.comframe.log.ivalues;

import java.sql.Timestamp;

/**
 * Typed values of one task-log record; BOTaskLogBean holds them.
 */
public interface IBOTaskLogValue
{
    public void setReturnInfo(String p_value);
    public String getReturnInfo();
    public void setState(String p_value);
    public String getState();
    /**
     * TaskId and LastTaskId are strings while Id is a long, so the record's own id and the task
     * ids it holds are set through different types.
     */
    public void setTaskId(String p_value);
    public String getTaskId();
    public void setErrorInfo(String p_value);
    public String getErrorInfo();
    public void setLable(String p_value);
    public String getLable();
    public void setStartDate(Timestamp p_value);
    public Timestamp getStartDate();
    public void setResult(String p_value);
    public String getResult();
    public void setInData(String p_value);
    public String getInData();
    /**
     * IsAsync is held as a string, not a boolean.
     */
    public void setIsAsync(String p_value);
    public String getIsAsync();
    public void setOutData(String p_value);
    public String getOutData();
    public void setSessionId(String p_value);
    public String getSessionId();
    public void setId(long p_value);
    public long getId();
    public void setLastTaskId(String p_value);
    public String getLastTaskId();
    public void setServiceCode(String p_value);
    public String getServiceCode();
    public void setServiceType(String p_value);
    public String getServiceType();
    public void setExecuteTime(int p_value);
    public int getExecuteTime();
}
