/*
 * Stand-in for ua.at.tsvetkov.util.logger.Log (tsvetkov TAO logger), which is not served here.
 * Writes to android.util.Log; a message without a tag is tagged with the calling class.
 */
package ua.at.tsvetkov.util.logger;

public final class Log {

    private Log() {
    }

    public static void d(String message) {
        android.util.Log.d(callerTag(), String.valueOf(message));
    }

    public static void d(String tag, String message) {
        android.util.Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, String.valueOf(message));
    }

    private static String callerTag() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        if (stack.length < 3) {
            return "Log";
        }
        String className = stack[2].getClassName();
        return className.substring(className.lastIndexOf('.') + 1);
    }
}
