/*
 * Sends one online-status report for each start call while signed in, on the io scheduler, and
 * logs any failure instead of passing it on.
 */
package com.dravono.apps.core.data

import appstate.AppStateManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger
import presence.PersonStatus

/**
 * Reports the signed-in user online to the API when started; signed out, it sends nothing.
 */
class OnlineStatusManager(private val api: ApiClient, private val appStateManager: AppStateManager) {
    var isStarted = false
        private set

    fun start() {
        // Set before the sign-in check, so true means start ran, even when nothing was sent.
        isStarted = true
        if (!appStateManager.isLoggedIn) return
        Completable.fromCallable { api.send("SetOnlineStatus", mapOf("status" to PersonStatus.ONLINE), Any::class.java) }
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = { Logger.e(it, "Error reporting the online status") })
    }
}
