package com.ai.comframe.vm.template;

/**
 * A workflow definition: its tasks and the joins between them.
 */
public interface WorkflowTemplate {

    /**
     * The joins that leave the task, in definition order.
     */
    JoinTemplate[] getJoinsByTaskA(TaskTemplate task);
}
