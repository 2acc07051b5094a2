/*
 * Writes a throwable's text and stack trace to logcat at error level, under one tag.
 */
package unnamed;

import android.util.Log;

public class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    public static void logError(Throwable throwable) {
        Log.e(TAG, throwable.toString(), throwable);
    }
}
