package logging;

/** The logger of the enrollment-upgrade and audio classes: the same levels as {@link Logger2}. */
public final class Logger {
    private Logger() {
    }

    public static void v(String tag, String msg) {
        Logger2.v(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        Logger2.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        Logger2.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Logger2.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Logger2.i(tag, msg);
    }

    public static void info(String tag, String msg) {
        Logger2.i(tag, msg);
    }

    public static void notice(String tag, String msg) {
        Logger2.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Logger2.w(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Logger2.w(tag, msg);
    }

    public static void warnWithCause(String tag, String msg, Throwable tr) {
        Logger2.warn(tag, msg, tr);
    }

    public static void e(String tag, String msg) {
        Logger2.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Logger2.e(tag, msg, tr);
    }

    public static void error(String tag, String msg) {
        Logger2.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable tr) {
        Logger2.e(tag, msg, tr);
    }

    public static void errorWithCause(String tag, String msg, Throwable tr) {
        Logger2.e(tag, msg, tr);
    }

    public static void exception(String tag, String msg, Throwable tr) {
        Logger2.e(tag, msg, tr);
    }
}
