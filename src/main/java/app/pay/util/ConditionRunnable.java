/*
 * Wraps a task so that its condition variable opens once the task ends, whether it returns or
 * throws, releasing any thread blocked on that condition.
 */
package app.pay.util;

import android.os.ConditionVariable;

public final class ConditionRunnable implements Runnable {
    public final Runnable task;
    public final ConditionVariable condition;

    public ConditionRunnable(final Runnable task, final ConditionVariable condition) {
        this.task = task;
        this.condition = condition;
    }

    @Override
    public final void run() {
        try {
            this.task.run();
        }
        finally {
            this.condition.open();
        }
    }
}
