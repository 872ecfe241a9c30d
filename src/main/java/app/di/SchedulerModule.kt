/*
 * Dagger module that bundles the RxJava schedulers into one SchedulerProvider: the io and
 * computation pools, the Android main thread, and a single shared worker thread.
 */
package app.di

import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.schedulers.Schedulers
import threading.SchedulerProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

@Module
class SchedulerModule {

    @Provides
    fun provideSchedulers(): SchedulerProvider =
        SchedulerProvider(
            io = Schedulers.io(),
            main = AndroidSchedulers.mainThread(),
            computation = Schedulers.computation(),
            single = Schedulers.single()
        )
}
