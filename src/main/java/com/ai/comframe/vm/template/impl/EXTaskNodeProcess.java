package com.ai.comframe.vm.template.impl;

import com.ai.comframe.vm.template.WorkflowTemplate;

/**
 * The root of the tree that ExWorkflowTemplateImpl builds; its children are ExTaskNodes.
 */
class EXTaskNodeProcess extends TaskNodeProcess {

    public EXTaskNodeProcess(TaskNode parent, WorkflowTemplate workflowTemplate) {
        // Adds no behaviour; only the root's type differs from TaskNodeProcess.
        super(parent, workflowTemplate);
    }
}
