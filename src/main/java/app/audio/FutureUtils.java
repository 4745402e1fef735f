package app.audio;

import java.util.concurrent.Future;

import logging.Logger2;

public abstract class FutureUtils {

    public static final void cancel(Future<?> future) {
        y0.Result result;
        if (future != null) {
            Object outcome;
            try {
                y0.Result.Companion companion = y0.Result.Companion;
                if (!future.isDone()) {
                    future.cancel(true);
                }
                y0.Unit unit = y0.Unit.INSTANCE;
                outcome = y0.Result.constructor_impl(unit);
            } catch (Throwable th) {
                y0.Result.Companion companion2 = y0.Result.Companion;
                outcome = y0.Result.constructor_impl(y0.ResultHelper.createFailure(th));
            }
            result = y0.Result.box_impl(outcome);
        } else {
            result = null;
        }
        String message = String.valueOf(result);
        Logger2.info("FutureUtils", message);
    }
}
