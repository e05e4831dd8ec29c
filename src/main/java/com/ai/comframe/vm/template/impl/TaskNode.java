package com.ai.comframe.vm.template.impl;

import com.ai.comframe.vm.template.TaskTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the execution tree built from a workflow definition; its children run in order.
 */
public class TaskNode {

    protected TaskTemplate m_task;
    protected List<TaskNode> m_child = new ArrayList<TaskNode>();

    /**
     * @param parent TaskNode
     * @param task the node's task, or null for a node that only holds children
     */
    public TaskNode(TaskNode parent, TaskTemplate task) {
        // The parent is not kept, so a node cannot reach its parent.
        m_task = task;
    }

    public void addChild(TaskNode child) {
        m_child.add(child);
    }

    /**
     * Indents by two spaces a level.
     */
    static void appendLevel(StringBuffer buffer, int level) {
        // Example: level 2 writes four spaces.
        for (int i = 0; i < level; i++) {
            buffer.append("  ");
        }
    }

    /**
     * Writes the code of the children in order.
     */
    public void toJavaCode(StringBuffer buffer, int level) {
        // Children are written at this node's own level; nothing here adds indentation.
        for (TaskNode child : m_child) {
            child.toJavaCode(buffer, level);
        }
    }
}
