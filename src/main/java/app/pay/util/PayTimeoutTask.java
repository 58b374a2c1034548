/*
 * Runs when a pay activity should have started. If the task's log session is still open, it logs
 * that the activity was not created. When the config enables timeouts, it also marks the session
 * timed out and passes a cancelled result to the callback.
 */
package app.pay.util;

import com.alipay.sdk.app.APayEntranceActivity;

import app.pay.config.PayConfigHolder;
import app.pay.log.PayLogger;
import app.pay.result.StatusCodes;
import app.pay.session.LogSession;

public final class PayTimeoutTask implements Runnable {
    public final PayTask task;
    public final APayEntranceActivity.a_2 callback;

    public PayTimeoutTask(PayTask task, APayEntranceActivity.a_2 callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final LogSession logSession = task.logSession;
        // With a null or closed session nothing is logged or reported.
        if (logSession != null && !logSession.closed) {
            PayLogger.logEvent(logSession, "biz", "ErrActNotCreated", "");
            if (PayConfigHolder.getConfig().timeoutEnabled) {
                task.logSession.timedOut = true;
                final String cancelledResult = StatusCodes.getCancelledResult();
                callback.a(cancelledResult);
            }
        }
    }
}
