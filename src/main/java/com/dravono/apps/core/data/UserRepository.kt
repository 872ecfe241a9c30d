package com.dravono.apps.core.data

import io.reactivex.Completable
import io.reactivex.rxjava3.core.Observable
import presence.PersonStatus
import java.util.concurrent.TimeUnit

class UserRepository(private val api: ApiClient) {
    private class Status(val personId: String, val status: PersonStatus)

    private class StatusesResponse(val personStatuses: List<Status>)

    /**
     * Asks the platform to email a sign-in link to the address.
     */
    fun requestMagicLink(email: String): Completable =
        Completable.fromCallable { api.send("RequestMagicLink", mapOf("email" to email), Any::class.java) }

    /**
     * The people's presence, as (person id, status): now, then each minute, as the API does not
     * push changes.
     */
    fun observePersonStatuses(): Observable<Pair<String, PersonStatus>> =
        Observable.interval(0, 1, TimeUnit.MINUTES)
            .map { api.send("PersonStatuses", emptyMap(), StatusesResponse::class.java).personStatuses }
            .flatMapIterable { statuses -> statuses.map { it.personId to it.status } }
}
