/*
 * Turns a workflow template's graph into a tree of task nodes for code generation and adds the
 * system parameters that generated code uses. createWorkflowNode checks the graph shape, then
 * walks it from the start task's single outgoing join through fillChildNew. fillChildNew looks up
 * each task type in the WVMRulesConfig rule table, validates the task and either appends a plain
 * node or hands decision tasks to handleTaskIf. handleTaskIf validates the branch conditions and
 * recurses into each branch under a placeholder node, so the walk alternates between the two
 * methods until finish tasks end each path.
 */
package com.ai.comframe.vm.template.impl;

import com.ai.comframe.locale.ComframeLocaleFactory;
import com.ai.comframe.vm.common.ParameterDefine;
import com.ai.comframe.vm.common.WVMRulesConfig;
import com.ai.comframe.vm.ex.common.util.WVM;
import com.ai.comframe.vm.template.JoinTemplate;
import com.ai.comframe.vm.template.TaskFinishTemplate;
import com.ai.comframe.vm.template.TaskTemplate;
import com.ai.comframe.vm.template.WorkflowTemplate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.dom4j.Element;

public class ExWorkflowTemplateImpl extends WorkflowTemplateImpl {

    public ExWorkflowTemplateImpl(String aWorkflowName, WorkflowTemplate parentWorkflowTemplate, Element item) {
        super(aWorkflowName, parentWorkflowTemplate, item);
    }

    public ExWorkflowTemplateImpl(String aWorkflowName, WorkflowTemplate parentWorkflowTemplate, String workflowType, String aLabel) {
        super(aWorkflowName, parentWorkflowTemplate, workflowType, aLabel);
    }

    /**
     * @see com.ai.comframe.vm.template.impl.WorkflowTemplateImpl#createWorkflowNode()
     */
    @Override
    public TaskNodeProcess createWorkflowNode() {
        TaskTemplate start[] = this.getStartTaskTemplates();
        // Exactly one start and one finish task are required; zero or several of either throws
        // with a localized message.
        if (start.length == 0) {
            throw new RuntimeException(ComframeLocaleFactory.getResource(
                "com.ai.appframe2.vm.template.impl.WorkflowTemplateImpl.checkFlowLogic_processNoStartNode"));
        } else if (start.length > 1) {
            throw new RuntimeException(ComframeLocaleFactory.getResource(
                "com.ai.appframe2.vm.template.impl.WorkflowTemplateImpl.checkFlowLogic_processMoreStartNode"));
        }
        TaskTemplate end[] = this.getFinishTaskTemplates();
        if (end.length == 0) {
            throw new RuntimeException(ComframeLocaleFactory.getResource(
                "com.ai.appframe2.vm.template.impl.WorkflowTemplateImpl.checkFlowLogic_processNoFinishNode"));
        } else if (end.length > 1) {
            throw new RuntimeException(ComframeLocaleFactory.getResource(
                "com.ai.appframe2.vm.template.impl.WorkflowTemplateImpl.checkFlowLogic_processMoreFinishNode"));
        }
        TaskTemplate task[] = this.getTaskTemplates();
        // A total of exactly two tasks means only the start and finish exist, leaving nothing to
        // generate.
        if (task.length == 2) {
            throw new RuntimeException(ComframeLocaleFactory.getResource(
                "com.ai.appframe2.vm.template.impl.WorkflowTemplateImpl.createWorkflowNode_processOnlyStartEndNode"));
        }
        TaskTemplate startTask = start[0];
        JoinTemplate joins[] = this.getJoinsByTaskA(startTask);
        // The start task must have exactly one outgoing join, because the tree has a single entry
        // point.
        if (joins.length != 1) {
            throw new RuntimeException(startTask.getTaskType() +
                                       ComframeLocaleFactory.getResource(
                "com.ai.appframe2.vm.template.impl.JoinTemplateImpl.checkFlowLogic_node") +
                                       startTask.getLabel() +
                                       ComframeLocaleFactory.getResource(
                "com.ai.appframe2.vm.template.impl.WorkflowTemplateImpl.createWorkflowNode_onlyOneLine"));
        }

        // The root has no parent; every node built by the recursion hangs below it.
        TaskNodeProcess workflowNode = new EXTaskNodeProcess(null, this);

        //增加开始节点后续任务节点的递归，表达流程图中的连线
        Map<String, WVMRulesConfig.Rule> rules = WVMRulesConfig.getInstance().getRuls();
        // The start task itself has no rule check of its own; recursion begins at its join's
        // target with the rule table read once.
        fillChildNew(workflowNode, joins[0].getTaskTemplateB(), rules, false);
        return workflowNode;
    }

    /**
     * 规则表由调用方传入，递归时不必每次重新获取
     * @param parentNode TaskNode
     * @param template TaskTemplate
     * @param rules Map
     * @param isDotted boolean
     */
    private void fillChildNew(TaskNode parentNode, TaskTemplate template, Map<String, WVMRulesConfig.Rule> rules, boolean isDotted) {
        // Finish tasks end a path and add no node, so the recursion stops at every finish
        // template.
        if (template instanceof TaskFinishTemplate) {
            //如果是流程的最终节点， 不需要加入流程模版中了
            return;
        }
        
        WVM wvm = new WVM(template, this);
        // Rules are keyed by task type; a type with no rule falls to the final else branch and
        // throws.
        WVMRulesConfig.Rule rule = rules.get(template.getTaskType());
        if (rule != null) {
            // Each failing WVM check throws a RuntimeException naming the task type and label:
            // async use the rule does not allow, a condition the rule does not allow, the
            // isErrorAsync case and the notFollowUp case.
            if (wvm.isSupportAsync()) {
                if (!rule.isSupportAsync()) {
                    throw new RuntimeException(template.getTaskType() + "_" + template.getLabel()+":\ufffd\ufffd\u05a7\ufffd\ufffd\ufffd\uccbd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
                }
            }
            if (wvm.isSupportIF()) {
                if (!rule.isSupportIf()) {
                    throw new RuntimeException(template.getTaskType() + "_" + template.getLabel()+":\ufffd\ufffd\u05a7\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
                }
            }
            if (wvm.isErrorAsync()) {
                throw new RuntimeException(template.getTaskType() + "_" + template.getLabel()+":\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\uccbd\ufffd\ufffd\ufffd\ufffd");
            }
            if (wvm.notFollowUp()) {
                throw new RuntimeException(template.getTaskType() + "_" + template.getLabel()+":\u00fb\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
            }
            // Whether a task becomes a decision node depends on the rule's isSupportIf, not on the
            // WVM isSupportIF check above.
            if (rule.isSupportIf()) {//如果支持条件判断，这个节点做的就是决策节点
                handleTaskIf(parentNode, template, rules);
            }
            else {
                //除了IF节点，其他的节点都是ExTaskNode的类型
                ExTaskNode taskNode = new ExTaskNode(parentNode, template);
                // A task reached over a dotted join stays out of the parent's sequence; its
                // predecessor attaches it as an async child in the loop below.
                if (!isDotted) {//如果是异步任务，就不加入了
                    parentNode.addChild(taskNode);
                }

                JoinTemplate joins[] = this.getJoinsByTaskA(template);

                // Successors are recursed with the same parentNode, so a straight chain A to B to
                // C becomes three sibling children of one parent in walk order rather than nested
                // nodes.
                for (JoinTemplate join : joins) {
                    //当前的parentNode其实还是当前template的父节点
                    fillChildNew(parentNode, join.getTaskTemplateB(), rules, join.isDotted());
                    if (join.isDotted()) {//如果是异步任务，放到异步结构里
                        // A dotted target is both walked, so its own successors are reached, and
                        // wrapped in a fresh ExTaskNode as an async child of this task.
                        taskNode.addAsyncChild(new ExTaskNode(taskNode, join.getTaskTemplateB()));
                    }
                }
            }
        }
        else {
            throw new RuntimeException(template.getTaskType()+":"+template.getLabel()+"\u00fb\ufffd\ufffd\ufffd\ufffdWVMRulesConfig.xml\ufffd\ufffd\ufffd\u00f9\ufffd\ufffd\ufffd\ufffd\u00bc");
        }
    }

    /**
     * 如果当前节点支持条件判断，其下面连接的大都类似这样的结构
     *          if:条件判断节点
     *          |________true
     *          |________default 或者false
     * @param parentNode TaskNode
     * @param template TaskTemplate
     * @param rules Map
     */
    private void handleTaskIf(TaskNode parentNode, TaskTemplate template, Map<String, WVMRulesConfig.Rule> rules) {
        JoinTemplate joins[] = this.getJoinsByTaskA(template);

        // Solid joins become branches; dotted joins become async children and are exempt from the
        // condition checks below.
        List<JoinTemplate> ifJoins = new ArrayList<JoinTemplate>();
        List<JoinTemplate> asyncJoins = new ArrayList<JoinTemplate>();
        for (JoinTemplate join : joins) {
            if (!join.isDotted()) {//非异步任务，我们先把if后连接的都归到ifJoins中
                ifJoins.add(join);
            }
            else {//异步先放到一边
                asyncJoins.add(join);
            }
        }

        // One solid branch throws; zero solid branches skip every check and yield a decision node
        // with no cases.
        if (ifJoins.size() == 1) {//只有一条分支连线时不允许
            throw new RuntimeException(template.getTaskType() + "_" + template.getLabel()+":\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u04bb\ufffd\ufffd\ufffd\u0436\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u04bb\ufffd\ufffd" + "default" + "\ufffd\ufffd\ufffd\ufffd");
        }
        else if (ifJoins.size() > 1) {//大于1个，表示条件判断
            //条件不能为空也不能重复；没有default时只能是true和false两个条件
            Set<String> filterCond = new HashSet<String>();
            // Each condition must be non-empty and unique; HashSet.add returning false marks a
            // repeated condition.
            for (JoinTemplate join : ifJoins) {
                if (StringUtils.isEmpty(join.getCondition())) {//没有配置条件
                    throw new RuntimeException(template.getTaskType() + "_" + template.getLabel()+":\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
                }
                if (!filterCond.add(join.getCondition())) {//表达式重复了
                    throw new RuntimeException(template.getTaskType() + "_" + template.getLabel() + ":"+join.getCondition()+"\ufffd\ufffd\ufffd\ufffd\ufffd\u0638\ufffd");
                }
            }
            // Without a branch named default, the set must be exactly true and false: conditions
            // A, B, default pass; true, false pass; A, B or true, yes throw.
            if (!filterCond.contains("default")) {//不包含default，这时候只能有两个
                if (filterCond.size() != 2) {
                    throw new RuntimeException(template.getTaskType() + "_" + template.getLabel()+":\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd" +
                    		"default");
                }
                else {//如果是两个，其中的值必须只能是true和false
                    if (!(filterCond.contains("true") && filterCond.contains("false"))) {
                        throw new RuntimeException(template.getTaskType() + "_" + template.getLabel()+":\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd" +
                                "default");
                    }
                }
            }
        }
        // The decision node is added to the parent before its branches are filled, so it keeps its
        // place in the parent's sequence.
        ExTaskNodeIF ifNode = new ExTaskNodeIF(parentNode, template);
        parentNode.addChild(ifNode);
        ExTaskNode taskNode = null;
        for (JoinTemplate join : ifJoins) {
            taskNode = new ExTaskNode(ifNode, null);//ExTaskNodeIF下面的子节点，不是一个实际的AutoDealBean对象，只代表流程条件判别中的条件
            // A join whose condition is default in any letter case becomes the default branch;
            // every other join becomes a case keyed by the join itself.
            if (!"default".equalsIgnoreCase(join.getCondition())) {//如果不是default，
                ifNode.addCaseChildren(join, taskNode);//放入一个case
            }
            else {//为default
                ifNode.setDefaultChildren(taskNode);//设置default
            }
            // Branch tasks are appended to the placeholder, whose children ExTaskNodeIF.toJavaCode
            // later emits inside the matching if block; join.isDotted() is false for every join in
            // ifJoins.
            fillChildNew(taskNode, join.getTaskTemplateB(), rules, join.isDotted());
        }

        // Dotted targets are only attached as async children; their successors are not walked from
        // here.
        for (JoinTemplate join : asyncJoins) {
            ifNode.addAsyncChild(new ExTaskNode(ifNode, join.getTaskTemplateB()));
        }
    }

    @Override
    public void addJugeResultParameterDefine() {
        //添加系统参数定义
        super.addJugeResultParameterDefine();
        // The three input parameters are typed String when the task type is workflow and Map
        // otherwise; $returnv is a Map output in both cases.
        ParameterDefine sysParams = new ParameterDefine();
        sysParams.name = "$sysParams";

        //如果是workflow的话，
        if ("workflow".equals(this.getTaskType())) {
            sysParams.dataType = "java.lang.String";
        }
        else {
            sysParams.dataType = "java.util.Map";
        }
        sysParams.inOutType = ParameterDefine.PARAMETER_TYPE_IN;
        sysParams.description = "\u03f5\u0373\ufffd\ufffd\ufffd\ufffd";

        ParameterDefine busiParams = new ParameterDefine();
        busiParams.name = "$busiParams";
        //如果是workflow的话，
        if ("workflow".equals(this.getTaskType())) {
            busiParams.dataType = "java.lang.String";
        }
        else {
            busiParams.dataType = "java.util.Map";
        }
        busiParams.inOutType = ParameterDefine.PARAMETER_TYPE_IN;
        busiParams.description = "\u04b5\ufffd\ufffd\ufffd\ufffd\ufffd";

        ParameterDefine bpmContextParams = new ParameterDefine();
        bpmContextParams.name = "$bpmContext";
        //如果是workflow的话，
        if ("workflow".equals(this.getTaskType())) {
            bpmContextParams.dataType = "java.lang.String";
        }
        else {
            bpmContextParams.dataType = "java.util.Map";
        }
        bpmContextParams.inOutType = ParameterDefine.PARAMETER_TYPE_IN;
        bpmContextParams.description = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u0132\ufffd\ufffd\ufffd";

        ParameterDefine returnParams = new ParameterDefine();
        returnParams.name = "$returnv";
        returnParams.dataType = "java.util.Map";
        returnParams.inOutType = ParameterDefine.PARAMETER_TYPE_OUT;
        returnParams.description = "\ufffd\ufffd\ufffd\u0337\ufffd\ufffd\ufffd\u05b5";

        // Added after the superclass's parameters, in the order sys, busi, return, bpmContext.
        m_vars.add(sysParams);
        m_vars.add(busiParams);
        m_vars.add(returnParams);
        m_vars.add(bpmContextParams);
    }

    @Override
    public Element getElement() {
        return super.getElement();
    }
}
