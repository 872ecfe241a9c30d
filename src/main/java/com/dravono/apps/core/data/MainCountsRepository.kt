package com.dravono.apps.core.data

import io.reactivex.Single

/**
 * The unread chats and notifications of the signed-in user.
 */
class MainCountsRepository(private val api: ApiClient) {
    class MainCounts(val chatsCount: Int, val notificationsCount: Int)

    private class Response(val mainCounts: MainCounts)

    fun getMainCounts(): Single<MainCounts> =
        Single.fromCallable { api.send("MainCounts", emptyMap(), Response::class.java).mainCounts }
}
