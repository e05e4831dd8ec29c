package com.ai.comframe.vm.ex.common.util;

import com.ai.comframe.vm.ex.template.impl.ExTaskAutoTemplateImpl;
import com.ai.comframe.vm.template.JoinTemplate;
import com.ai.comframe.vm.template.TaskTemplate;
import com.ai.comframe.vm.template.WorkflowTemplate;

/**
 * What the joins leaving one task ask of it, for the checks against its task type's rule.
 */
public class WVM {

    private final JoinTemplate[] m_joins;

    public WVM(TaskTemplate task, WorkflowTemplate workflow) {
        m_joins = workflow.getJoinsByTaskA(task);
    }

    /**
     * @return the task has a dotted join
     */
    public boolean isSupportAsync() {
        for (JoinTemplate join : m_joins) {
            if (join.isDotted()) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return the task has two or more plain joins
     */
    public boolean isSupportIF() {
        int plainJoins = 0;
        for (JoinTemplate join : m_joins) {
            if (!join.isDotted()) {
                plainJoins++;
            }
        }
        // Example: joins plain, dotted, plain give two plain joins, so true. A single plain join
        // is just the next step.
        return plainJoins >= 2;
    }

    /**
     * @return a dotted join leads to a task whose deal bean is not asynchronous
     */
    public boolean isErrorAsync() {
        for (JoinTemplate join : m_joins) {
            TaskTemplate target = join.getTaskTemplateB();
            // A dotted join to a task that is not an ExTaskAutoTemplateImpl, such as a finish
            // task, also counts as an error.
            if (join.isDotted() && !(target instanceof ExTaskAutoTemplateImpl
                    && ((ExTaskAutoTemplateImpl) target).getAutoDealBean().isAsync())) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return the task has no join at all
     */
    public boolean notFollowUp() {
        return m_joins.length == 0;
    }
}
