package com.ai.comframe.vm.common;

/**
 * One variable of a workflow, written as a <vars> element.
 */
public class ParameterDefine {

    public static final String PARAMETER_TYPE_IN = "in";
    public static final String PARAMETER_TYPE_OUT = "out";

    public String name;
    public String dataType;
    /**
     * Besides the two constants, WorkflowTemplateImpl also stores "inner" here.
     */
    public String inOutType;
    public String description;
}
