package z6

import com.dravono.apps.core.data.ComponentData
import io.reactivex.rxkotlin.subscribeBy
import logging.Logger
import s9.SchedulerProvider

/**
 * Loads what the screens read at once when the main screen opens: the signed-in user.
 */
class DataPreloader(private val componentData: ComponentData, private val schedulerProvider: SchedulerProvider) {
    fun preloadData() {
        componentData.getMe()
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribeBy(onError = { Logger.e(it, "Error preloading the signed-in user") })
    }
}
