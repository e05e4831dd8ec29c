package com.ai.comframe.vm.template.impl;

import com.ai.comframe.vm.ex.template.impl.ExTaskAutoTemplateImpl;
import com.ai.comframe.vm.template.TaskTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * A task of the execution tree with the tasks it starts asynchronously. A node with no task stands
 * for one branch of a decision and only holds that branch's tasks.
 */
class ExTaskNode extends TaskNode {

    /**
     * These are written after the task's own call, at the same level, not inside a block.
     */
    protected List<ExTaskNode> m_asyncChild = new ArrayList<ExTaskNode>();

    public ExTaskNode(TaskNode parent, TaskTemplate task) {
        super(parent, task);
    }

    public void addAsyncChild(ExTaskNode taskNode) {
        m_asyncChild.add(taskNode);
    }

    /**
     * Writes the task's remark, its call when it calls a service, then the tasks it starts
     * asynchronously.
     */
    @Override
    public void toJavaCode(StringBuffer buffer, int level) {
        m_task.toJavaRemark(buffer, level);
        // Only service-calling tasks write a call. Other tasks write just the remark, but their
        // asynchronous children are still written.
        if (m_task instanceof ExTaskAutoTemplateImpl) {
            StringBuffer code = new StringBuffer();
            // Written to a separate buffer first, so that processCode can wrap the call in an
            // assignment.
            m_task.toJavaCode(code, level);
            // Indents only the first generated line. Example: after "  $bpmContext.put(...)" the
            // call or the $returnv lines start unindented.
            appendLevel(buffer, level);
            processCode(m_task, buffer, code.toString());
        }
        processAsyncTask(buffer, level);
    }

    protected void processCode(TaskTemplate task, StringBuffer buffer, String invokeCode) {
        // Casts without a check; in this class it is only reached after toJavaCode has seen an
        // ExTaskAutoTemplateImpl.
        processReturnCore((ExTaskAutoTemplateImpl) task, buffer, invokeCode);
    }

    /**
     * Writes the call; a synchronous call records the task as the last one, and a call with a
     * return keeps its result in $returnv.
     */
    protected void processReturnCore(ExTaskAutoTemplateImpl taskAutoTemplate, StringBuffer buffer, String invokeCode) {
        // An asynchronous call leaves $lastTaskId at the earlier synchronous task. Example:
        // asynchronous mail after open keeps it at "3".
        if (!taskAutoTemplate.getAutoDealBean().isAsync()) {
            setBPMContext(buffer, "$lastTaskId", "\"" + taskAutoTemplate.getTaskTemplateId() + "\"");
        }
        if (taskAutoTemplate.getAutoDealBean().getExDealBean().isHaveReturn()) {
            buffer.append("$returnv").append(" = ").append(invokeCode).append(";\n");
            buffer.append(
                    "$returnv.put(\"FLOW_RESULT_SRV_CODE\",\"" + taskAutoTemplate.getAutoDealBean().getServiceCode() + "\");\n");
        } else {
            buffer.append(invokeCode).append(";\n");
        }
    }

    protected void setBPMContext(StringBuffer buffer, String key, String value) {
        buffer.append("$bpmContext.put(\"").append(key).append("\",").append(value).append(");\n");
    }

    protected void processAsyncTask(StringBuffer buffer, int level) {
        for (ExTaskNode asyncChild : m_asyncChild) {
            asyncChild.toJavaCode(buffer, level);
        }
    }
}
