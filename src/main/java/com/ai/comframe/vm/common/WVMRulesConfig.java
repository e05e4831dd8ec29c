/*
 * Loads the rule file once, when the class initialises, into a map from task type to a pair of
 * flags; callers take the single instance and look a task type up in that map.
 */
package com.ai.comframe.vm.common;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * The rules of WVMRulesConfig.xml on the class path: for each task type, whether its task may start
 * asynchronous tasks and whether it may branch on conditions.
 */
public class WVMRulesConfig {

    private static final WVMRulesConfig INSTANCE = new WVMRulesConfig();

    private final Map<String, Rule> m_rules = new HashMap<String, Rule>();

    private WVMRulesConfig() {
        try (InputStream in = WVMRulesConfig.class.getResourceAsStream("/WVMRulesConfig.xml")) {
            for (Element rule : new SAXReader().read(in).getRootElement().elements("rule")) {
                // Boolean.parseBoolean gives false for a missing or non-true attribute, and a
                // later rule with the same tasktype replaces an earlier one.
                m_rules.put(rule.attributeValue("tasktype"), new Rule(
                        Boolean.parseBoolean(rule.attributeValue("async")), Boolean.parseBoolean(rule.attributeValue("if"))));
            }
        } catch (Exception e) {
            // Thrown from the static initialiser, this surfaces as ExceptionInInitializerError at
            // the first use of the class.
            throw new RuntimeException("Cannot read WVMRulesConfig.xml", e);
        }
    }

    public static WVMRulesConfig getInstance() {
        return INSTANCE;
    }

    /**
     * @return task type -> its rule
     */
    public Map<String, Rule> getRuls() {
        // Returns the map itself, shared by every caller.
        return m_rules;
    }

    public static class Rule {

        private final boolean m_supportAsync;
        private final boolean m_supportIf;

        public Rule(boolean supportAsync, boolean supportIf) {
            m_supportAsync = supportAsync;
            m_supportIf = supportIf;
        }

        public boolean isSupportAsync() {
            return m_supportAsync;
        }

        public boolean isSupportIf() {
            return m_supportIf;
        }
    }
}
