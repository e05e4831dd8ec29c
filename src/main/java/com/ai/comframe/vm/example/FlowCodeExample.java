package com.ai.comframe.vm.example;

import com.ai.comframe.vm.template.impl.ExWorkflowTemplateImpl;
import com.ai.comframe.vm.template.impl.TaskNodeProcess;

import java.io.File;

import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * Reads the workflow definition file named on the command line and prints the flow's generated
 * code, or the message of the check that refuses the definition.
 */
public class FlowCodeExample {

    public static void main(String[] args) throws Exception {
        // args[0] is required; without it this throws ArrayIndexOutOfBoundsException.
        Element workflow = new SAXReader().read(new File(args[0])).getRootElement();
        TaskNodeProcess workflowNode;
        try {
            // A refused definition throws RuntimeException and only its message is printed. A
            // parse failure above still propagates.
            workflowNode = new ExWorkflowTemplateImpl(workflow.attributeValue("label"), null, workflow).createWorkflowNode();
        } catch (RuntimeException e) {
            System.out.println("Refused: " + e.getMessage());
            return;
        }
        StringBuffer buffer = new StringBuffer();
        workflowNode.toJavaCode(buffer, 0);
        System.out.print(buffer);
    }
}
