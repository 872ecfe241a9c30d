package logging

import android.util.Log

object Logger {
    private const val TAG = "Dravono"

    fun i(message: String) {
        Log.i(TAG, message)
    }

    fun e(throwable: Throwable, message: String) {
        Log.e(TAG, message, throwable)
    }
}
