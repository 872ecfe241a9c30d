/*
 * On creation, publishes zero counts at once. It then fetches the chat and notification counts on
 * the io scheduler and replaces the state with them. A failed fetch is only logged, so the zeros
 * stay shown.
 */
package com.dravono.apps.android.ui.main

import com.dravono.apps.core.data.MainCountsRepository
import com.dravono.apps.core.ui.base.BaseViewModel
import io.reactivex.rxkotlin.subscribeBy
import logging.Logger

/**
 * The unread chat and notification counts of the tab bar.
 */
class MainViewModel(private val countsRepository: MainCountsRepository) : BaseViewModel<MainViewState>() {
    override fun onCreate() {
        updateState(MainViewState())
        addDisposable(
            countsRepository.getMainCounts()
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribeBy(
                    onError = { Logger.e(it, "Error loading the main screen counts") },
                    onSuccess = { updateState(MainViewState(it.chatsCount, it.notificationsCount)) },
                ),
        )
    }
}
