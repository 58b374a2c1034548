/*
 * Receives a pay result string, stores it on the task and wakes one thread waiting on the shared
 * lock; a throwable raised by notify is logged, not rethrown.
 */
package app.pay.util;

import com.alipay.sdk.app.APayEntranceActivity;

import app.pay.log.PayLogger;

public final class PayResultCallback implements APayEntranceActivity.a_2 {
    public final PayTask task;
    public final Object lock;

    public PayResultCallback(PayTask payTask, Object lock) {
        task = payTask;
        this.lock = lock;
    }

    @Override
    public final void a(final String result) {
        // The result is stored before notifying, so the woken thread can read it.
        task.result = result;
        synchronized (lock) {
            try {
                lock.notify();
            }
            catch (Throwable t) {
                PayLogger.logError(task.logSession, "biz", "BSAResultEx",
                    t);
            }
        }
    }
}
