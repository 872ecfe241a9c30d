package com.dravono.apps.core.data

import com.dravono.apps.data.model.SelfUser
import io.reactivex.Observable

/**
 * The signed-in user's data.
 */
class ComponentData(private val api: ApiClient) {
    private class MeResponse(val me: SelfUser)

    var currentUser: SelfUser? = null

    /**
     * Fetches the signed-in user from the API and keeps it as [currentUser].
     */
    fun getMe(): Observable<SelfUser> =
        Observable.fromCallable { api.send("Me", emptyMap(), MeResponse::class.java).me }
            .doOnNext { currentUser = it }
}
