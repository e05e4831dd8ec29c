package com.ai.comframe.vm.template;

/**
 * Marks the task that ends a workflow.
 */
public interface TaskFinishTemplate extends TaskTemplate {
}
