package logging

import android.util.Log
import crash.CrashReporter

object Logger {
    private const val TAG = "Dravono"

    /**
     * Errors also go to the crash reporter once the app has set one.
     */
    var crashReporter: CrashReporter? = null

    fun i(message: String) {
        Log.i(TAG, message)
    }

    fun e(throwable: Throwable, message: String) {
        Log.e(TAG, message, throwable)
        crashReporter?.report(throwable)
    }
}
