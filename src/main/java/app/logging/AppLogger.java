/*
 * Sends messages and exceptions to Log.e under one tag, through a single shared instance.
 */
package app.logging;

import android.util.Log;

/** Writes the app's errors to the platform log. */
public class AppLogger {
    public static final String TAG = "AppLogger";
    private static final AppLogger instance = new AppLogger();

    public static AppLogger getInstance() {
        return instance;
    }

    public void logError(String message) {
        Log.e(TAG, message);
    }

    public void logException(Exception e) {
        // Passing the exception itself also prints its stack trace.
        Log.e(TAG, e.toString(), e);
    }
}
