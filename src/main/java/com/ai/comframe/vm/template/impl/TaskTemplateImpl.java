/*
 * Holds the id, label and task type of a task element and writes them back from getElement.
 * toJavaRemark writes a comment line for the task, and toJavaCode writes nothing; subclasses such
 * as the service-calling task override it.
 */
package com.ai.comframe.vm.template.impl;

import com.ai.comframe.vm.template.TaskTemplate;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * A task read from a <task id label tasktype> element. A plain task, such as a start task, calls
 * nothing.
 */
public class TaskTemplateImpl implements TaskTemplate {

    private final long m_taskTemplateId;
    private final String m_label;
    private final String m_taskType;

    public TaskTemplateImpl(Element item) {
        // A missing or non-numeric id throws NumberFormatException, which stops the whole workflow
        // from loading.
        m_taskTemplateId = Long.parseLong(item.attributeValue("id"));
        m_label = item.attributeValue("label");
        m_taskType = item.attributeValue("tasktype");
    }

    @Override
    public long getTaskTemplateId() {
        return m_taskTemplateId;
    }

    @Override
    public String getLabel() {
        return m_label;
    }

    @Override
    public String getTaskType() {
        return m_taskType;
    }

    @Override
    public void toJavaRemark(StringBuffer buffer, int level) {
        TaskNode.appendLevel(buffer, level);
        // At level 1 with label open, this writes two spaces, then //open and a newline.
        buffer.append("//").append(m_label).append("\n");
    }

    @Override
    public void toJavaCode(StringBuffer buffer, int level) {
    }

    public Element getElement() {
        Element task = DocumentHelper.createElement("task");
        task.addAttribute("id", String.valueOf(m_taskTemplateId));
        task.addAttribute("label", m_label);
        task.addAttribute("tasktype", m_taskType);
        return task;
    }
}
