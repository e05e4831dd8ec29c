/*
 * Stand-in for the outside appframe2 framework: a small working replacement of its BO type
 * factory. A BO named a.b.C is read from the class-path resource a/b/C.bo, a <bo name="..."> element
 * with one <attr name="..."/> for each attribute, and kept once read.
 */
package com.ai.appframe2.common;

import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class ObjectTypeFactory {

    private final Map<String, ObjectType> m_types = new HashMap<String, ObjectType>();

    public synchronized ObjectType getInstance(String boName) throws AIException {
        ObjectType type = m_types.get(boName);
        if (type != null) {
            return type;
        }
        String resource = boName.replace('.', '/') + ".bo";
        InputStream in = ObjectTypeFactory.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) {
            throw new AIException("Unknown BO " + boName + ": no " + resource + " on the class path");
        }
        try (InputStream stream = in) {
            Element bo = new SAXReader().read(stream).getRootElement();
            Set<String> names = new LinkedHashSet<String>();
            for (Element attr : bo.elements("attr")) {
                names.add(attr.attributeValue("name"));
            }
            type = new ObjectType(bo.attributeValue("name"), names);
        } catch (Exception e) {
            throw new AIException("Cannot read " + resource + ": " + e.getMessage());
        }
        m_types.put(boName, type);
        return type;
    }
}
