/*
 * Stand-in for the outside appframe2 framework: a small working replacement of its generic record.
 * initProperty keeps the initial value of a column, set the current one; get reads the current
 * value (the initial one until a set), getOldObj the initial one. A column that the record's
 * ObjectType lacks is refused.
 */
package com.ai.appframe2.bo;

import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.ObjectType;

import java.util.HashMap;
import java.util.Map;

public class DataContainer implements DataContainerInterface {

    private final ObjectType m_type;
    private final Map<String, Object> m_initialValues = new HashMap<String, Object>();
    private final Map<String, Object> m_currentValues = new HashMap<String, Object>();

    public DataContainer(ObjectType type) {
        m_type = type;
    }

    @Override
    public void initProperty(String name, Object value) {
        m_initialValues.put(checkName(name), value);
    }

    @Override
    public void set(String name, Object value) {
        m_currentValues.put(checkName(name), value);
    }

    @Override
    public Object get(String name) {
        return m_currentValues.containsKey(checkName(name)) ? m_currentValues.get(name) : m_initialValues.get(name);
    }

    @Override
    public Object getOldObj(String name) {
        return m_initialValues.get(checkName(name));
    }

    private String checkName(String name) {
        if (!m_type.hasProperty(name)) {
            throw new IllegalArgumentException(m_type.getName() + " has no column " + name);
        }
        return name;
    }
}
