/*
 * Declares a typed get and set pair for each field of one instance-log record, so code can fill or
 * read a record through this interface alone; each setter takes the type its getter returns.
 */
package com.ai.comframe.log.ivalues;

import java.sql.Timestamp;

/**
 * Typed values of one instance-log record; BOInstanceLogBean holds them.
 */
public interface IBOInstanceLogValue
{
    public void setStartDate(Timestamp p_value);
    public Timestamp getStartDate();
    public void setState(String p_value);
    public String getState();
    public void setResult(String p_value);
    public String getResult();
    public void setInData(String p_value);
    public String getInData();
    public void setOutData(String p_value);
    public String getOutData();
    public void setSessionId(String p_value);
    public String getSessionId();
    public void setFlowCode(String p_value);
    public String getFlowCode();
    /**
     * The id is a primitive long, unlike the string fields, so it can hold no null through this
     * interface.
     */
    public void setId(long p_value);
    public long getId();
    public void setResultInfo(String p_value);
    public String getResultInfo();
    public void setIsUseMq(String p_value);
    public String getIsUseMq();
    public void setErrorInfo(String p_value);
    public String getErrorInfo();
    public void setExecuteTime(int p_value);
    public int getExecuteTime();
}
