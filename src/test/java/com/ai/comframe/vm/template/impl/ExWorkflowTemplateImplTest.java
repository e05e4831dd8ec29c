/*
 * Builds workflows from small XML strings and checks the execution tree, the refusal messages and
 * the generated code of the extended workflow template. Helpers write tasks and joins with fixed
 * ids, and build lets any refusal escape as a RuntimeException. refusal returns that exception's
 * message, or fails the test when the workflow is accepted. Refusal tests compare message prefixes
 * and require every message in a group to differ, so each case must fail a distinct check.
 */
package com.ai.comframe.vm.template.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ai.comframe.vm.template.JoinTemplate;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.dom4j.DocumentHelper;
import org.junit.Test;

public class ExWorkflowTemplateImplTest {

    /**
     * Start task id 1 and finish task id 9 are the ids the join helpers refer to in every test.
     */
    private static final String START = "<task id='1' label='begin' tasktype='start'/>";
    private static final String FINISH = "<task id='9' label='end' tasktype='finish'/>";
    /**
     * Task id 2 is a decision that calls service CHECK synchronously and keeps its return value.
     */
    private static final String DECISION = "<task id='2' label='check' tasktype='decision'>"
            + "<autodeal servicecode='CHECK' async='false' havereturn='true'/></task>";
    private static final String CALL = "com.ai.comframe.vm.ex.common.util.AOPUtil.invoke";

    /**
     * The service code is the label in upper case: auto(3, "open", false, false) gives task 3 with
     * service OPEN, synchronous and with no return.
     */
    private static String auto(int id, String label, boolean async, boolean haveReturn) {
        return "<task id='" + id + "' label='" + label + "' tasktype='auto'><autodeal servicecode='" + label.toUpperCase()
                + "' async='" + async + "' havereturn='" + haveReturn + "'/></task>";
    }

    /**
     * join(1, 3, "") gives <join taska='1' taskb='3' />; more carries extra attributes such as
     * condition or dotted.
     */
    private static String join(int taskA, int taskB, String more) {
        return "<join taska='" + taskA + "' taskb='" + taskB + "' " + more + "/>";
    }

    private static TaskNodeProcess build(String tasksAndJoins) throws Exception {
        return new ExWorkflowTemplateImpl("test", null, DocumentHelper.parseText(
                "<workflow label='test' tasktype='process'>" + tasksAndJoins + "</workflow>").getRootElement()).createWorkflowNode();
    }

    private static String refusal(String tasksAndJoins) throws Exception {
        try {
            build(tasksAndJoins);
        } catch (RuntimeException e) {
            return e.getMessage();
        }
        throw new AssertionError("accepted: " + tasksAndJoins);
    }

    @Test
    public void sampleBuildsDecisionAfterStartWithBranchesAndAsyncChild() throws Exception {
        TaskNodeProcess root = new ExWorkflowTemplateImpl("open", null, WorkflowTemplateImplTest.sample()).createWorkflowNode();
        assertEquals(1, root.m_child.size());
        ExTaskNodeIF decision = (ExTaskNodeIF) root.m_child.get(0);
        // The decision node keeps its branches in a private field, read here by reflection.
        Field branches = ExTaskNodeIF.class.getDeclaredField("taskNodeIF");
        branches.setAccessible(true);
        TaskNodeIF taskNodeIF = (TaskNodeIF) branches.get(decision);
        List<String> conditions = new ArrayList<String>();
        for (JoinTemplate join : taskNodeIF.getCaseChild().keySet()) {
            conditions.add(join.getCondition());
        }
        // Case branches keep the order of their joins: true before false.
        assertEquals("[true, false]", conditions.toString());
        assertNull(taskNodeIF.getDefaultChild());
        ExTaskNode open = (ExTaskNode) taskNodeIF.getCaseChild().values().iterator().next().m_child.get(0);
        assertEquals("open", open.m_task.getLabel());
        assertEquals(1, open.m_asyncChild.size());
        assertEquals("mail", open.m_asyncChild.get(0).m_task.getLabel());
    }

    @Test
    public void refusesWorkflowWithoutOneStartOneFinishAndOneFirstJoin() throws Exception {
        String open = auto(3, "open", false, false);
        assertEquals("The workflow has no start task", refusal(open + FINISH + join(3, 9, "")));
        assertEquals("The workflow has more than one start task",
                refusal(START + "<task id='5' label='again' tasktype='start'/>" + FINISH));
        assertEquals("The workflow has no finish task", refusal(START + open + join(1, 3, "")));
        assertEquals("The workflow has more than one finish task",
                refusal(START + FINISH + "<task id='8' label='stop' tasktype='finish'/>"));
        // Start joined straight to finish has no task between them, and the workflow is refused.
        assertEquals("The workflow has only a start task and a finish task", refusal(START + FINISH + join(1, 9, "")));
        assertEquals("start task begin must have exactly one join",
                refusal(START + open + FINISH + join(1, 3, "") + join(1, 9, "")));
    }

    @Test
    public void refusesTasksTheRulesDoNotAllow() throws Exception {
        String head = START + auto(3, "open", false, false) + FINISH;
        // Cases in order: a manual task, an auto task with two plain joins, an auto task whose
        // dotted join leads to a synchronous task, and an auto task with no outgoing join.
        String[] refusals = {
            refusal(START + "<task id='3' label='sign' tasktype='manual'/>" + FINISH + join(1, 3, "") + join(3, 9, "")),
            refusal(head + join(1, 3, "") + join(3, 9, "") + join(3, 9, "")),
            refusal(head + auto(4, "mail", false, false) + join(1, 3, "") + join(3, 4, "dotted='true'") + join(3, 9, "")
                    + join(4, 9, "")),
            refusal(head + join(1, 3, "")),
        };
        // The manual task's message starts with manual:sign and the others with auto_open:, both
        // naming the type and label of the refused task.
        assertTrue(refusals[0], refusals[0].startsWith("manual:sign"));
        for (int i = 1; i < refusals.length; i++) {
            assertTrue(refusals[i], refusals[i].startsWith("auto_open:"));
        }
        assertEquals(refusals.length, new HashSet<String>(Arrays.asList(refusals)).size());
    }

    @Test
    public void refusesDecisionBranchesWithoutTrueAndFalseOrDefault() throws Exception {
        String head = START + DECISION + auto(3, "open", false, false) + FINISH + join(1, 2, "") + join(3, 9, "");
        // Cases in order: only a true branch, a plain join beside a true branch, two true
        // branches, and conditions other than true, false or default.
        String[] refusals = {
            refusal(head + join(2, 3, "condition='true'")),
            refusal(head + join(2, 3, "") + join(2, 9, "condition='true'")),
            refusal(head + join(2, 3, "condition='true'") + join(2, 9, "condition='true'")),
            refusal(head + join(2, 3, "condition='yes'") + join(2, 9, "condition='no'")),
        };
        for (String refusal : refusals) {
            assertTrue(refusal, refusal.startsWith("decision_check:"));
        }
        // With two true branches, the message goes on with true after the prefix.
        assertTrue(refusals[2], refusals[2].startsWith("decision_check:true"));
        assertEquals(refusals.length, new HashSet<String>(Arrays.asList(refusals)).size());
    }

    @Test
    public void sampleGeneratesDecisionWithBranchCallsAndAsyncCall() throws Exception {
        StringBuffer code = new StringBuffer();
        new ExWorkflowTemplateImpl("open", null, WorkflowTemplateImplTest.sample()).createWorkflowNode().toJavaCode(code, 0);
        // The decision's result goes to decisionCond2Map, named by its task id, then through
        // $returnv to a string that is compared with each condition. In a branch, ExTaskNode
        // indents the remark and the line before the call, so the lastTaskId put is indented and
        // the open call is not. The asynchronous mail call writes no put, so the indent falls on
        // the call itself.
        assertEquals("//check credit\n"
                + "java.util.Map decisionCond2Map = (java.util.Map)" + CALL
                + "(\"CHECK_CREDIT\",false,$sysParams,$busiParams,$bpmContext);\n"
                + "$bpmContext.put(\"$lastTaskId\",\"2\");\n"
                + "$returnv = decisionCond2Map;\n"
                + "$returnv.put(\"FLOW_RESULT_SRV_CODE\",\"CHECK_CREDIT\");\n"
                + "\n"
                + "String decisionCond2 = String.valueOf("
                + "com.ai.comframe.vm.ex.common.util.AOPUtil.transIfConditionForMap(decisionCond2Map));\n"
                + "if(decisionCond2.equals(\"true\")){\n"
                + "  //open\n"
                + "  $bpmContext.put(\"$lastTaskId\",\"3\");\n"
                + CALL + "(\"OPEN_ACCOUNT\",false,$sysParams,$busiParams,$bpmContext);\n"
                + "  //mail\n"
                + "  " + CALL + "(\"SEND_MAIL\",true,$sysParams,$busiParams,$bpmContext);\n"
                + "}\n"
                + "else if(decisionCond2.equals(\"false\")){\n"
                + "}\n"
                + "else{logger.warn(\"check credit: no condition matched\");}\n", code.toString());
    }

    @Test
    public void defaultBranchCallsStandInTheElseBlock() throws Exception {
        StringBuffer code = new StringBuffer();
        build(START + DECISION + auto(3, "open", false, false) + auto(4, "refuse", false, true) + FINISH + join(1, 2, "")
                + join(2, 3, "condition='true'") + join(2, 4, "condition='default'") + join(3, 9, "") + join(4, 9, ""))
                .toJavaCode(code, 0);
        // A default join becomes the else block; refuse returns a value, so its call is written as
        // the unindented $returnv assignment after the indented lastTaskId put.
        assertTrue(code.toString(), code.toString().endsWith("else{\n"
                + "  //refuse\n"
                + "  $bpmContext.put(\"$lastTaskId\",\"4\");\n"
                + "$returnv = " + CALL + "(\"REFUSE\",false,$sysParams,$busiParams,$bpmContext);\n"
                + "$returnv.put(\"FLOW_RESULT_SRV_CODE\",\"REFUSE\");\n"
                + "}\n"));
    }
}
