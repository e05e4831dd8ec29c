/*
 * Reads a workflow element into variable definitions, tasks and joins, choosing each task's class
 * from its element, and writes the same structure back with getElement. While reading, tasks are
 * indexed by id so that joins can point at task objects. getJoinsByTaskA then finds a task's
 * outgoing joins by identity. Subclasses supply createWorkflowNode, which turns these tasks and
 * joins into the execution tree that code is generated from.
 */
package com.ai.comframe.vm.template.impl;

import com.ai.comframe.vm.common.ParameterDefine;
import com.ai.comframe.vm.ex.template.impl.ExTaskAutoTemplateImpl;
import com.ai.comframe.vm.template.JoinTemplate;
import com.ai.comframe.vm.template.TaskFinishTemplate;
import com.ai.comframe.vm.template.TaskTemplate;
import com.ai.comframe.vm.template.WorkflowTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * A workflow definition, read from or written as a <workflow label tasktype> element holding its
 * <vars>, <task> and <join> elements.
 */
public abstract class WorkflowTemplateImpl implements WorkflowTemplate {

    /**
     * Protected so that subclasses can add variables; getElement writes them in list order.
     */
    protected List<ParameterDefine> m_vars = new ArrayList<ParameterDefine>();
    private final List<TaskTemplateImpl> m_tasks = new ArrayList<TaskTemplateImpl>();
    private final List<JoinTemplateImpl> m_joins = new ArrayList<JoinTemplateImpl>();
    private String m_label;
    private String m_taskType;

    public WorkflowTemplateImpl(String aWorkflowName, WorkflowTemplate parentWorkflowTemplate, Element item) {
        m_label = item.attributeValue("label");
        m_taskType = item.attributeValue("tasktype");
        // Each vars element becomes a ParameterDefine; an absent attribute leaves its field null.
        for (Element vars : item.elements("vars")) {
            ParameterDefine define = new ParameterDefine();
            define.name = vars.attributeValue("name");
            define.dataType = vars.attributeValue("datatype");
            define.inOutType = vars.attributeValue("inouttype");
            define.description = vars.attributeValue("description");
            m_vars.add(define);
        }
        Map<String, TaskTemplate> tasksById = new HashMap<String, TaskTemplate>();
        for (Element task : item.elements("task")) {
            TaskTemplateImpl template;
            // The finish check comes first, so a finish task with an autodeal child is still a
            // TaskFinishTemplateImpl and its service is not kept.
            if ("finish".equals(task.attributeValue("tasktype"))) {
                template = new TaskFinishTemplateImpl(task);
            } else if (task.element("autodeal") != null) {
                template = new ExTaskAutoTemplateImpl(task);
            } else {
                template = new TaskTemplateImpl(task);
            }
            m_tasks.add(template);
            // Keyed by the raw id text, so a join must name a task exactly as written: taska='01'
            // does not find id='1', although both parse to 1. A repeated id keeps both tasks in
            // m_tasks but maps only the later one.
            tasksById.put(task.attributeValue("id"), template);
        }
        // Joins are read only after every task is indexed, so a join may name a task defined after
        // it.
        for (Element join : item.elements("join")) {
            m_joins.add(new JoinTemplateImpl(join, tasksById));
        }
    }

    public WorkflowTemplateImpl(String aWorkflowName, WorkflowTemplate parentWorkflowTemplate, String workflowType, String aLabel) {
        m_taskType = workflowType;
        m_label = aLabel;
        // A workflow built this way starts with no tasks or joins and holds only the judgement
        // variable.
        addJugeResultParameterDefine();
    }

    /**
     * Builds the execution tree that the flow's code is generated from.
     */
    public abstract TaskNodeProcess createWorkflowNode();

    /**
     * Adds the variable that holds the result of the last judgement.
     */
    public void addJugeResultParameterDefine() {
        ParameterDefine jugeResult = new ParameterDefine();
        jugeResult.name = "_TASK_JUGE_RESULT";
        jugeResult.dataType = "java.lang.String";
        jugeResult.inOutType = "inner";
        jugeResult.description = "result of the last judgement";
        m_vars.add(jugeResult);
    }

    public String getTaskType() {
        return m_taskType;
    }

    public TaskTemplate[] getTaskTemplates() {
        return m_tasks.toArray(new TaskTemplate[0]);
    }

    /**
     * Start tasks are found by task type text, while finish tasks below are found by class, which
     * the constructor chose from that same text.
     */
    public TaskTemplate[] getStartTaskTemplates() {
        List<TaskTemplate> start = new ArrayList<TaskTemplate>();
        for (TaskTemplate task : m_tasks) {
            if ("start".equals(task.getTaskType())) {
                start.add(task);
            }
        }
        return start.toArray(new TaskTemplate[0]);
    }

    public TaskTemplate[] getFinishTaskTemplates() {
        List<TaskTemplate> finish = new ArrayList<TaskTemplate>();
        for (TaskTemplate task : m_tasks) {
            if (task instanceof TaskFinishTemplate) {
                finish.add(task);
            }
        }
        return finish.toArray(new TaskTemplate[0]);
    }

    @Override
    public JoinTemplate[] getJoinsByTaskA(TaskTemplate task) {
        List<JoinTemplate> joins = new ArrayList<JoinTemplate>();
        for (JoinTemplateImpl join : m_joins) {
            // Compares by identity, so the task passed in must be an object from this template; an
            // equal copy matches no join. The result keeps the order of m_joins, which is
            // definition order.
            if (join.getTaskTemplateA() == task) {
                joins.add(join);
            }
        }
        return joins.toArray(new JoinTemplate[0]);
    }

    public Element getElement() {
        Element workflow = DocumentHelper.createElement("workflow");
        workflow.addAttribute("label", m_label);
        workflow.addAttribute("tasktype", m_taskType);
        for (ParameterDefine define : m_vars) {
            workflow.addElement("vars").addAttribute("name", define.name).addAttribute("datatype", define.dataType)
                    .addAttribute("inouttype", define.inOutType).addAttribute("description", define.description);
        }
        for (TaskTemplateImpl task : m_tasks) {
            workflow.add(task.getElement());
        }
        for (JoinTemplateImpl join : m_joins) {
            workflow.add(join.getElement());
        }
        return workflow;
    }
}
