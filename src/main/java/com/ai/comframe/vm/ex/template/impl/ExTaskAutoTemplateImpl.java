/*
 * Extends a plain task with the service it calls. The service comes from the task's autodeal
 * child, and getElement writes it back under the same attribute names, so a task survives a round
 * trip. toJavaCode writes only the call expression, and ExTaskNode adds the assignment and the
 * semicolon.
 */
package com.ai.comframe.vm.ex.template.impl;

import com.ai.comframe.vm.template.impl.TaskTemplateImpl;

import org.dom4j.Element;

/**
 * A task that calls a service, read from a <task> element with an
 * <autodeal servicecode async havereturn> child.
 */
public class ExTaskAutoTemplateImpl extends TaskTemplateImpl {

    private final AutoDealBean m_autoDealBean;

    public ExTaskAutoTemplateImpl(Element item) {
        super(item);
        // The autodeal child must exist, or the next line throws NullPointerException;
        // WorkflowTemplateImpl builds this class only when it does.
        Element autoDeal = item.element("autodeal");
        // A missing or non-true async or havereturn attribute reads as false.
        m_autoDealBean = new AutoDealBean(autoDeal.attributeValue("servicecode"),
                Boolean.parseBoolean(autoDeal.attributeValue("async")),
                new ExDealBean(Boolean.parseBoolean(autoDeal.attributeValue("havereturn"))));
    }

    public AutoDealBean getAutoDealBean() {
        return m_autoDealBean;
    }

    /**
     * Writes the expression that calls the service with the flow's context parameters.
     */
    @Override
    public void toJavaCode(StringBuffer buffer, int level) {
        // Level is not used. For service code CHECK_CREDIT, synchronous, this writes
        // com.ai.comframe.vm.ex.common.util.AOPUtil.invoke("CHECK_CREDIT",false,$sysParams,$busiParams,$bpmContext)
        // with no semicolon.
        buffer.append("com.ai.comframe.vm.ex.common.util.AOPUtil.invoke(\"").append(m_autoDealBean.getServiceCode())
                .append("\",").append(m_autoDealBean.isAsync()).append(",$sysParams,$busiParams,$bpmContext)");
    }

    @Override
    public Element getElement() {
        Element task = super.getElement();
        // Appends the autodeal child to the element that super built, writing the booleans as true
        // or false text that the constructor reads back.
        task.addElement("autodeal").addAttribute("servicecode", m_autoDealBean.getServiceCode())
                .addAttribute("async", String.valueOf(m_autoDealBean.isAsync()))
                .addAttribute("havereturn", String.valueOf(m_autoDealBean.getExDealBean().isHaveReturn()));
        return task;
    }

    /**
     * The service a task calls, and whether the call is asynchronous.
     */
    public static class AutoDealBean {

        private final String m_serviceCode;
        private final boolean m_async;
        private final ExDealBean m_exDealBean;

        public AutoDealBean(String serviceCode, boolean async, ExDealBean exDealBean) {
            m_serviceCode = serviceCode;
            m_async = async;
            m_exDealBean = exDealBean;
        }

        public String getServiceCode() {
            return m_serviceCode;
        }

        public boolean isAsync() {
            return m_async;
        }

        public ExDealBean getExDealBean() {
            return m_exDealBean;
        }
    }

    /**
     * Whether the called service returns a value.
     */
    public static class ExDealBean {

        private final boolean m_haveReturn;

        public ExDealBean(boolean haveReturn) {
            m_haveReturn = haveReturn;
        }

        public boolean isHaveReturn() {
            return m_haveReturn;
        }
    }
}
