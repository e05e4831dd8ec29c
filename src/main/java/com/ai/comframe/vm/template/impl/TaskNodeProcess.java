package com.ai.comframe.vm.template.impl;

import com.ai.comframe.vm.template.WorkflowTemplate;

/**
 * The root of a workflow's execution tree; it has no task of its own.
 */
public class TaskNodeProcess extends TaskNode {

    public TaskNodeProcess(TaskNode parent, WorkflowTemplate workflowTemplate) {
        // Without a task, the root writes only its children, through TaskNode.toJavaCode.
        super(parent, null);
    }
}
