package com.dravono.apps.core.data

import com.dravono.apps.android.coreapi.JoinEventMutation
import io.reactivex.Single
import model.Event

/**
 * The events the signed-in user takes part in, and those they can find.
 */
class EventsRepository(private val api: ApiClient) {
    data class EventPage(val events: List<Event>, val hasMore: Boolean)

    private class EventsResponse(val events: EventPage)

    fun getEvents(group: String, query: String, offset: Int, count: Int): Single<EventPage> =
        Single.fromCallable {
            val variables = mapOf("group" to group, "query" to query, "offset" to offset, "count" to count)
            api.send("Events", variables, EventsResponse::class.java).events
        }

    fun joinEventByCode(code: String): Single<JoinEventMutation.Data> =
        Single.fromCallable { api.send("JoinEventWithCode", mapOf("code" to code), JoinEventMutation.Data::class.java) }
}
