package com.dravono.apps.core.data

import io.reactivex.Completable

class UserRepository(private val api: ApiClient) {
    /**
     * Asks the platform to email a sign-in link to the address.
     */
    fun requestMagicLink(email: String): Completable =
        Completable.fromCallable { api.send("RequestMagicLink", mapOf("email" to email), Any::class.java) }
}
