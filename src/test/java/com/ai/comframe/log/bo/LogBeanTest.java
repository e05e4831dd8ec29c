/*
 * Checks how the two log beans track values and what they refuse. An init call sets a field's
 * initial value, a later set changes only its current value, and clearing a field nulls a string
 * or zeroes a long while its initial value stays. The last test expects an AIException for
 * changing a bean's object type or for asking the factory for an unknown BO. It expects an
 * IllegalArgumentException for setting a column that belongs to the other bean.
 */
package com.ai.comframe.log.bo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.ServiceManager;

import org.junit.Test;

public class LogBeanTest {

    @Test
    public void instanceLogKeepsInitialAndCurrentValues() throws Exception {
        BOInstanceLogBean log = new BOInstanceLogBean();
        log.initId(7);
        log.initState("U");
        log.setState("F");
        log.setFlowCode("OPEN");
        log.setExecuteTime(120);
        assertEquals(7, log.getId());
        assertEquals("F", log.getState());
        assertEquals("U", log.getStateInitialValue());
        assertEquals("OPEN", log.getFlowCode());
        assertEquals(120, log.getExecuteTime());
        log.setStateNull();
        log.setIdNull();
        assertNull(log.getState());
        // After setIdNull the long getter reads 0, not the initial 7.
        assertEquals(0, log.getId());
        assertEquals(7, log.getIdInitialValue());
    }

    @Test
    public void taskLogKeepsInitialAndCurrentValues() throws Exception {
        BOTaskLogBean log = new BOTaskLogBean();
        log.initLable("open");
        log.initLastTaskId("2");
        log.setLable("open account");
        log.setServiceCode("OPEN_ACCOUNT");
        log.setId(8);
        assertEquals("open account", log.getLable());
        assertEquals("open", log.getLableInitialValue());
        assertEquals("2", log.getLastTaskId());
        assertEquals("OPEN_ACCOUNT", log.getServiceCode());
        assertEquals(8, log.getId());
        // Id was set but never initialised, so its initial value is the default 0.
        assertEquals(0, log.getIdInitialValue());
    }

    @Test
    public void refusesAnotherTypeAnUnknownColumnAndAnUnknownBo() throws Exception {
        BOTaskLogBean log = new BOTaskLogBean();
        try {
            log.setObjectType(BOInstanceLogBean.getObjectTypeStatic());
            fail("the type was reset");
        } catch (AIException expected) {
        }
        try {
            log.set(BOInstanceLogBean.S_FlowCode, "OPEN");
            fail("a column of another BO was taken");
        } catch (IllegalArgumentException expected) {
        }
        try {
            ServiceManager.getObjectTypeFactory().getInstance("com.ai.comframe.log.bo.BONoSuchLog");
            fail("an unknown BO was found");
        } catch (AIException expected) {
        }
    }
}
