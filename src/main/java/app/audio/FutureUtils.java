/*
 * Cancels a future with interruption unless it has already finished, then logs the outcome: a
 * success text built around kotlin.Unit, the Kotlin failure wrapper of any thrown Throwable, or
 * "null" when no future was passed.
 */
package app.audio;

import java.util.concurrent.Future;

import logging.Logger2;

public abstract class FutureUtils {

    public static final void cancel(Future<?> future) {
        Object result;
        if (future != null) {
            Object outcome;
            try {
                if (!future.isDone()) {
                    future.cancel(true);
                }
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                outcome = "Success(" + unit + ")";
            } catch (Throwable th) {
                outcome = kotlin.ResultKt.createFailure(th);
            }
            result = outcome;
        } else {
            result = null;
        }
        String message = String.valueOf(result);
        Logger2.info("FutureUtils", message);
    }
}
