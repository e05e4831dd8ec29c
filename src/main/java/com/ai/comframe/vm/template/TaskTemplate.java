package com.ai.comframe.vm.template;

/**
 * One task of a workflow definition.
 */
public interface TaskTemplate {

    /**
     * ExTaskNode writes this id, quoted, as $lastTaskId in the generated code.
     */
    long getTaskTemplateId();

    String getLabel();

    String getTaskType();

    /**
     * Writes a comment line naming the task, indented to the level.
     */
    void toJavaRemark(StringBuffer buffer, int level);

    /**
     * Writes the expression that calls the task's service; a task that calls nothing writes none.
     */
    void toJavaCode(StringBuffer buffer, int level);
}
