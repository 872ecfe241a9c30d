package u5

import android.app.Application
import io.reactivex.plugins.RxJavaPlugins
import logging.Logger

/**
 * Process-wide set-up: errors that no RxJava subscriber can take any more are logged instead of
 * crashing the app.
 */
object ProcessInitializer {
    fun init(app: Application) {
        RxJavaPlugins.setErrorHandler { Logger.e(it, "Undeliverable RxJava 2 error in ${app.packageName}") }
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler { Logger.e(it, "Undeliverable RxJava 3 error in ${app.packageName}") }
    }
}
