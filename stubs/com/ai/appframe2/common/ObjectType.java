/*
 * Stand-in for the outside appframe2 framework: a small working replacement of a BO type, holding
 * the BO's name and the names of its attributes.
 */
package com.ai.appframe2.common;

import java.util.Set;

public class ObjectType {

    private final String m_name;
    private final Set<String> m_propertyNames;

    public ObjectType(String name, Set<String> propertyNames) {
        m_name = name;
        m_propertyNames = propertyNames;
    }

    public String getName() {
        return m_name;
    }

    public boolean hasProperty(String name) {
        return m_propertyNames.contains(name);
    }
}
