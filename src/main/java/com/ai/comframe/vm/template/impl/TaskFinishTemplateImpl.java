package com.ai.comframe.vm.template.impl;

import com.ai.comframe.vm.template.TaskFinishTemplate;

import org.dom4j.Element;

/**
 * A task of type finish, which ends the workflow.
 */
public class TaskFinishTemplateImpl extends TaskTemplateImpl implements TaskFinishTemplate {

    /**
     * WorkflowTemplateImpl builds this for tasktype finish, even when the task has an autodeal
     * child.
     */
    public TaskFinishTemplateImpl(Element item) {
        super(item);
    }
}
