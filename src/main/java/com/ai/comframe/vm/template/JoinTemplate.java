package com.ai.comframe.vm.template;

/**
 * A line from one task (A) to the next (B).
 */
public interface JoinTemplate {

    /**
     * The branch condition when A is a decision; null when none is set.
     */
    String getCondition();

    /**
     * WVM inspects B to check that a dotted join leads to an asynchronous call.
     */
    TaskTemplate getTaskTemplateB();

    /**
     * A dotted line starts B asynchronously.
     */
    boolean isDotted();
}
