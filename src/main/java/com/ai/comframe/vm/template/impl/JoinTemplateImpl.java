/*
 * Resolves a join's two task ids through a map built from the workflow's tasks, so the tasks must
 * be read before the joins; getElement writes the ids back from the resolved tasks.
 */
package com.ai.comframe.vm.template.impl;

import com.ai.comframe.vm.template.JoinTemplate;
import com.ai.comframe.vm.template.TaskTemplate;

import java.util.Map;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * A join read from a <join taska taskb condition dotted> element, its tasks looked up by id.
 */
public class JoinTemplateImpl implements JoinTemplate {

    private final TaskTemplate m_taskTemplateA;
    private final TaskTemplate m_taskTemplateB;
    private final String m_condition;
    private final boolean m_dotted;

    public JoinTemplateImpl(Element item, Map<String, TaskTemplate> tasksById) {
        // An id not in the map leaves the task null, and getElement then throws
        // NullPointerException.
        m_taskTemplateA = tasksById.get(item.attributeValue("taska"));
        m_taskTemplateB = tasksById.get(item.attributeValue("taskb"));
        m_condition = item.attributeValue("condition");
        // Only the text true, in any case, makes the join dotted.
        m_dotted = Boolean.parseBoolean(item.attributeValue("dotted"));
    }

    public TaskTemplate getTaskTemplateA() {
        return m_taskTemplateA;
    }

    @Override
    public TaskTemplate getTaskTemplateB() {
        return m_taskTemplateB;
    }

    @Override
    public String getCondition() {
        return m_condition;
    }

    @Override
    public boolean isDotted() {
        return m_dotted;
    }

    public Element getElement() {
        Element join = DocumentHelper.createElement("join");
        join.addAttribute("taska", String.valueOf(m_taskTemplateA.getTaskTemplateId()));
        join.addAttribute("taskb", String.valueOf(m_taskTemplateB.getTaskTemplateId()));
        // dom4j drops an attribute given a null value, so a join read without a condition is
        // written without one.
        join.addAttribute("condition", m_condition);
        join.addAttribute("dotted", String.valueOf(m_dotted));
        return join;
    }
}
