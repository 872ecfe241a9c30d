package crash

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Sends the app's errors to Crashlytics.
 */
class CrashReporter(private val crashlytics: FirebaseCrashlytics) {
    fun report(throwable: Throwable) {
        crashlytics.recordException(throwable)
    }
}
