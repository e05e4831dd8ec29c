/*
 * Stand-in for the outside appframe2 framework: a small working replacement of a record whose
 * values are kept under column names.
 */
package com.ai.appframe2.common;

public interface DataContainerInterface {

    void initProperty(String name, Object value);

    void set(String name, Object value);

    Object get(String name);

    Object getOldObj(String name);
}
