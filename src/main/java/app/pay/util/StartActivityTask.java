/*
 * Starts the pay intent from the task's activity, or, when that is null, logs the fact and falls
 * back to the log session's context. Any throwable is logged, recorded as an activity failure, and
 * turned into the "scheme_failed" result, after which one thread waiting on the lock is woken.
 */
package app.pay.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.pay.log.PayLogger;

public final class StartActivityTask implements Runnable {
    public final Intent intent;
    public final Object lock;
    public final PayTask task;

    public StartActivityTask(PayTask payTask, Intent intent, Object lock) {
        task = payTask;
        this.intent = intent;
        this.lock = lock;
    }

    @Override
    public final void run() {
        try {
            final PayTask task = this.task;
            final Activity activity = task.activity;
            if (activity != null) {
                activity.startActivity(this.intent);
            }
            else {
                PayLogger.logEvent(task.logSession, "biz", "ErrActNull2", "");
                final Context context = this.task.logSession.context;
                // If both the activity and the context are null, nothing starts and no waiter is
                // woken here.
                if (context != null) {
                    context.startActivity(this.intent);
                }
            }
        }
        catch (Throwable t) {
            PayLogger.logError(this.task.logSession, "biz", "ErrActEx2", t);
            ActivityFailureLogger.logActivityFailure("startActivityEx", task.activity, task.logSession);
            synchronized (lock) {
                try {
                    // The result is set inside the lock and before notify, so the waiting thread
                    // wakes to find it.
                    task.result = "scheme_failed";
                    this.lock.notify();
                }
                catch (Throwable t2) {
                    PayLogger.logError(task.logSession, "biz", "BSAResultEx", t2);
                }
            }
        }
    }
}
