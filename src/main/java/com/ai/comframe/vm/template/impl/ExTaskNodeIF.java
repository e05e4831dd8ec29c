/*
 * Emits the Java source for a decision task: the task's call result, a Map, is reduced to a
 * condition string and matched in an if/else-if chain against each case branch, ending in the
 * default branch or a logged warning. addCaseChildren and setDefaultChildren store branches in a
 * wrapped TaskNodeIF that toJavaCode reads back, so every branch must be added before code is
 * generated.
 */
package com.ai.comframe.vm.template.impl;

import com.ai.comframe.locale.ComframeLocaleFactory;
import com.ai.comframe.vm.ex.template.impl.ExTaskAutoTemplateImpl;
import com.ai.comframe.vm.template.JoinTemplate;
import com.ai.comframe.vm.template.TaskTemplate;

import java.util.Iterator;
import java.util.Map;

/**
 * 任务节点的决策模板对应的执行节点，提供了addCaseChildren 方法用来管理决策模板的任务子节点，包括cond（condition）和defaultCond
 */
class ExTaskNodeIF extends ExTaskNode {

    /**
     * Built with the same parent and task as this node and used only to hold the case and default
     * branches.
     */
    private TaskNodeIF taskNodeIF; 

    /**
     * @param parent TaskNode
     * @param task TaskTemplate
     */
    public ExTaskNodeIF(TaskNode parent, TaskTemplate task) {
        super(parent, task);
        taskNodeIF = new TaskNodeIF(parent, task);
    }

    /**
     * @param caseJoin JoinTemplate
     * @param taskNode ExTaskNode
     */
    public void addCaseChildren(JoinTemplate caseJoin, ExTaskNode taskNode) {
        taskNodeIF.addCaseChildren(caseJoin, taskNode);
    }

    /**
     * @param taskNode ExTaskNode
     */
    public void setDefaultChildren(ExTaskNode taskNode) {
        taskNodeIF.setDefaultChildren(taskNode);
    }

    /**
     * @param taskAutoTemplate ExTaskAutoTemplateImpl
     * @param buffer StringBuffer
     * @param invokeCode String
     */
    @Override
    protected void processReturnCore(ExTaskAutoTemplateImpl taskAutoTemplate, StringBuffer buffer, String invokeCode) {
    }

    /**
     * 生成对AutoDealBean的调用代码
     */
    protected void processReturnCore1(ExTaskAutoTemplateImpl taskAutoTemplate, StringBuffer buffer, String invokeCode) {
        // The $lastTaskId context entry is emitted only when the bean is not async.
        if (!taskAutoTemplate.getAutoDealBean().isAsync()) {
            setBPMContext(buffer, "$lastTaskId", "\"" + taskAutoTemplate.getTaskTemplateId() + "\"");
        }
        // Here invokeCode is the decision map variable, so $returnv receives that map and is
        // tagged with the bean's service code under FLOW_RESULT_SRV_CODE.
        if (taskAutoTemplate.getAutoDealBean().getExDealBean().isHaveReturn()) {
            buffer.append("$returnv").append(" = ").append(invokeCode).append(";\n");
            buffer.append(
                    "$returnv.put(\"FLOW_RESULT_SRV_CODE\",\"" + taskAutoTemplate.getAutoDealBean().getServiceCode() + "\");\n");
        }
    }

    /**
     * 生成当前任务节点的代码
     *
     * @param buffer StringBuffer
     * @param level int
     */
    @Override
    public void toJavaCode(StringBuffer buffer, int level) {
        m_task.toJavaRemark(buffer, level);
        boolean isFirst = true;
        appendLevel(buffer, level);

        // Per-task names keep several decision nodes apart in one generated body: template id 12
        // gives decisionCond12Map and decisionCond12.
        String dsCond = "decisionCond" + m_task.getTaskTemplateId();
        //TaskNodeIF 仍然执行AutoDealBean对象来初始化
        processCode(m_task, buffer, dsCond + "Map");

        buffer.append("java.util.Map ").append(dsCond).append("Map").append(" = (java.util.Map)");
        m_task.toJavaCode(buffer, level);
        buffer.append(";\n");
        // Must follow the declaration above, since the emitted $returnv line reads the map
        // variable declared there.
        processReturnCore1((ExTaskAutoTemplateImpl)m_task, buffer, dsCond + "Map");
        processAsyncTask(buffer, level);

        buffer.append("\nString ").append(dsCond).append(" = String.valueOf(").append(
                "com.ai.comframe.vm.ex.common.util.AOPUtil.transIfConditionForMap(").append(dsCond).append("Map)");
        buffer.append(");\n");

        Iterator it = taskNodeIF.getCaseChild().entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry me = (Map.Entry) it.next();
            JoinTemplate caseJoin = (JoinTemplate) me.getKey();
            ExTaskNode caseNode = (ExTaskNode) me.getValue();
            appendLevel(buffer, level);
            // The first case opens with if and later ones chain with else if; cases true then
            // false emit if(decisionCond12.equals("true")){...} else
            // if(decisionCond12.equals("false")){...}.
            if (isFirst) {
                buffer.append("if(");
                isFirst = false;
            } else {
                buffer.append("else if(");
            }
            buffer.append(dsCond + ".equals(\"" + caseJoin.getCondition() + "\")");
            buffer.append("){\n");

            // Only the placeholder's children are emitted, one level deeper; the placeholder has
            // no template of its own and produces no code.
            for (int i = 0; i < caseNode.m_child.size(); i++) {
                caseNode.m_child.get(i).toJavaCode(buffer, level + 1);
            }
            appendLevel(buffer, level);
            buffer.append("}\n");

        }
        appendLevel(buffer, level);
        // Without a default branch, an unmatched condition only logs a warning carrying the task
        // label; with one, the default placeholder's children form the else body.
        if (taskNodeIF.getDefaultChild() == null) {
            buffer.append(
                    "else{logger.warn(\"" + m_task.getLabel() +
                                  ComframeLocaleFactory.getResource("com.ai.appframe2.vm.template.impl.TaskNode.toJavaCode_noMatchCond") +
                                   "\");}\n");
        } else {
            buffer.append("else{\n");
            for (int i = 0; i < taskNodeIF.getDefaultChild().m_child.size(); i++) {
                taskNodeIF.getDefaultChild().m_child.get(i).toJavaCode(buffer, level + 1);
            }
            appendLevel(buffer, level);
            buffer.append("}\n");
        }
    }

}
