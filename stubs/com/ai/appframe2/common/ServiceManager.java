/*
 * Stand-in for the outside appframe2 framework: a small working replacement of its service
 * registry, serving the one BO type factory.
 */
package com.ai.appframe2.common;

public class ServiceManager {

    private static final ObjectTypeFactory OBJECT_TYPE_FACTORY = new ObjectTypeFactory();

    public static ObjectTypeFactory getObjectTypeFactory() {
        return OBJECT_TYPE_FACTORY;
    }
}
