/*
 * Stand-in for the outside appframe2 framework: a small working replacement of its checked
 * exception, with only what this project calls.
 */
package com.ai.appframe2.common;

public class AIException extends Exception {

    public AIException(String message) {
        super(message);
    }
}
