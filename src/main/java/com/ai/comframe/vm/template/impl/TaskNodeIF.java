package com.ai.comframe.vm.template.impl;

import com.ai.comframe.vm.template.JoinTemplate;
import com.ai.comframe.vm.template.TaskTemplate;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The branches of a decision: one node for each condition's join, in the order they were added,
 * and the default branch.
 */
class TaskNodeIF extends TaskNode {

    /**
     * Keeps insertion order, so branches are written in the order they were added.
     * JoinTemplateImpl keys compare by identity.
     */
    private final Map<JoinTemplate, TaskNode> m_caseChild = new LinkedHashMap<JoinTemplate, TaskNode>();
    private TaskNode m_defaultChild;

    public TaskNodeIF(TaskNode parent, TaskTemplate task) {
        super(parent, task);
    }

    public void addCaseChildren(JoinTemplate caseJoin, TaskNode taskNode) {
        m_caseChild.put(caseJoin, taskNode);
    }

    public void setDefaultChildren(TaskNode taskNode) {
        // A second call replaces the earlier default branch.
        m_defaultChild = taskNode;
    }

    public Map<JoinTemplate, TaskNode> getCaseChild() {
        return m_caseChild;
    }

    public TaskNode getDefaultChild() {
        return m_defaultChild;
    }
}
