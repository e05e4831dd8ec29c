/*
 * Checks that ExWorkflowTemplateImpl reads a workflow definition from XML, writes it back through
 * getElement and reads that output again with its tasks, joins and variables intact. A second test
 * checks that a workflow built only from name, type and label gets default variables that depend
 * on its type. The vars helper flattens the variable definitions into one string so that each
 * check can compare them in a single assertion.
 */
package com.ai.comframe.vm.template.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ai.comframe.vm.ex.template.impl.ExTaskAutoTemplateImpl;
import com.ai.comframe.vm.template.JoinTemplate;
import com.ai.comframe.vm.template.TaskFinishTemplate;
import com.ai.comframe.vm.template.TaskTemplate;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Test;

public class WorkflowTemplateImplTest {

    /** The README's sample definition. */
    static Element sample() throws Exception {
        // Parses the resource anew on every call, so each test works on its own tree.
        return new SAXReader().read(WorkflowTemplateImplTest.class.getResourceAsStream(
                "/com/ai/comframe/vm/example/open-account.xml")).getRootElement();
    }

    @Test
    public void writtenBackDefinitionLoadsAgainTheSame() throws Exception {
        Element written = new ExWorkflowTemplateImpl("open", null, sample()).getElement();
        ExWorkflowTemplateImpl again = new ExWorkflowTemplateImpl("open", null, written);

        assertEquals("Open account", written.attributeValue("label"));
        assertEquals("process", again.getTaskType());
        assertEquals("[$sysParams java.util.Map in]", vars(again.getElement()));
        assertEquals("system parameters", again.getElement().element("vars").attributeValue("description"));
        TaskTemplate[] tasks = again.getTaskTemplates();
        assertEquals(5, tasks.length);
        // Of the five tasks, only the first is expected as a start task.
        assertArrayEquals(new TaskTemplate[] {tasks[0]}, again.getStartTaskTemplates());
        assertTrue(tasks[4] instanceof TaskFinishTemplate);
        ExTaskAutoTemplateImpl mail = (ExTaskAutoTemplateImpl) tasks[3];
        assertEquals("mail", mail.getLabel());
        assertEquals("SEND_MAIL", mail.getAutoDealBean().getServiceCode());
        assertTrue(mail.getAutoDealBean().isAsync());
        assertTrue(((ExTaskAutoTemplateImpl) tasks[1]).getAutoDealBean().getExDealBean().isHaveReturn());

        // The index-based checks rely on the order in which the joins come back: condition "true"
        // first, then "false", which leads to the finish task.
        JoinTemplate[] decisionJoins = again.getJoinsByTaskA(tasks[1]);
        assertEquals("true", decisionJoins[0].getCondition());
        assertEquals("false", decisionJoins[1].getCondition());
        assertEquals(tasks[4], decisionJoins[1].getTaskTemplateB());
        JoinTemplate[] openJoins = again.getJoinsByTaskA(tasks[2]);
        assertTrue(openJoins[0].isDotted());
        assertEquals(mail, openJoins[0].getTaskTemplateB());
        assertEquals(false, openJoins[1].isDotted());
    }

    @Test
    public void newWorkflowGetsTheDefaultVariablesOfItsType() {
        Element process = new ExWorkflowTemplateImpl("open", null, "process", "Open").getElement();
        assertEquals("Open", process.attributeValue("label"));
        assertEquals("process", process.attributeValue("tasktype"));
        assertEquals("[_TASK_JUGE_RESULT java.lang.String inner, $sysParams java.util.Map in, $busiParams java.util.Map in,"
                + " $returnv java.util.Map out, $bpmContext java.util.Map in]", vars(process));
        // Built with type "workflow" rather than "process": $sysParams, $busiParams and
        // $bpmContext become java.lang.String, while $returnv stays java.util.Map.
        Element workflow = new ExWorkflowTemplateImpl("sub", null, "workflow", "Sub").getElement();
        assertEquals("[_TASK_JUGE_RESULT java.lang.String inner, $sysParams java.lang.String in, $busiParams java.lang.String in,"
                + " $returnv java.util.Map out, $bpmContext java.lang.String in]", vars(workflow));
    }

    /**
     * Reads only direct "vars" children, in document order, so the result looks like "[$sysParams
     * java.util.Map in]"; an absent attribute shows as null.
     */
    private static String vars(Element workflow) {
        List<String> vars = new ArrayList<String>();
        for (Element define : workflow.elements("vars")) {
            vars.add(define.attributeValue("name") + " " + define.attributeValue("datatype") + " " + define.attributeValue("inouttype"));
        }
        return vars.toString();
    }
}
