/*
 * Closes a resource without letting a close failure hide an earlier one. With no prior cause, a
 * close error propagates to the caller. Otherwise the close error is handed to
 * Kotlin's addSuppressed together with that cause.
 */
package app.io;

import java.io.Closeable;

import kotlin.ExceptionsKt;

public abstract class Closer {
    public static final void closeAndSuppress(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeFailure) {
                    ExceptionsKt.addSuppressed(cause, closeFailure);
                }
            }
        } catch (Throwable thrown) {
            // Rethrown without wrapping, so a checked IOException from close reaches the caller
            // unchanged even though no throws clause declares it.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable, checked ones included, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
