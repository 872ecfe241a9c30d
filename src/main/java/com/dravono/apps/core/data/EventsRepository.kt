/*
 * Wraps ApiClient calls by operation name in Rx sources whose blocking send runs only on
 * subscription. Each call reads its answer through a response class whose field name matches the
 * data key. Successful bookmark toggles are also pushed through a relay. Events and joining by
 * code return RxJava 2 Singles, and the other calls return RxJava 3 types.
 */
package com.dravono.apps.core.data

import com.dravono.apps.android.coreapi.JoinEventMutation
import com.dravono.apps.android.coreapi.JoinRoundtableMutation
import com.jakewharton.rxrelay3.PublishRelay
import exhibitors.ExhibitorDetails
import io.reactivex.Single
import model.Event
import programs.ProgramResponse

/**
 * The events the signed-in user takes part in, and those they can find.
 */
class EventsRepository(private val api: ApiClient) {
    /**
     * Gson fills this from the events field of the answer. hasMore tells the caller whether to ask
     * for another page.
     */
    data class EventPage(val events: List<Event>, val hasMore: Boolean) {
        companion object {
            /**
             * Nothing loaded yet, everything still to come.
             */
            val FIRST = EventPage(emptyList(), hasMore = true)
        }
    }

    /**
     * Each private response class mirrors one operation's data object, so Gson fills its single
     * field by name.
     */
    private class EventsResponse(val events: EventPage)

    private class BookmarkResponse(val toggleProgramBookmark: Boolean)

    private class ExhibitorResponse(val exhibitor: ExhibitorDetails)

    private class MeetingRequestResponse(val requestMeeting: Boolean)

    /**
     * A program the user rated.
     */
    data class RatedProgram(val id: String)

    /**
     * Publish relays hold no value, so a subscriber sees only the changes accepted after it
     * subscribes.
     */
    private val ratedPrograms = PublishRelay.create<RatedProgram>()
    private val programBookmarks = PublishRelay.create<Pair<String, Boolean>>()

    val ratedProgramObservable: io.reactivex.rxjava3.core.Observable<RatedProgram>
        get() = ratedPrograms

    /**
     * Each bookmark change made through this repository, as (program id, bookmarked).
     */
    fun programBookmarkObservable(): io.reactivex.rxjava3.core.Observable<Pair<String, Boolean>> = programBookmarks

    fun getProgramDetails(programId: String): io.reactivex.rxjava3.core.Observable<ProgramResponse> =
        io.reactivex.rxjava3.core.Observable.fromCallable {
            ProgramResponse(api.send("ProgramDetails", mapOf("id" to programId), ProgramResponse.Data::class.java))
        }

    fun toggleBookmarkProgram(programId: String): io.reactivex.rxjava3.core.Single<Boolean> =
        io.reactivex.rxjava3.core.Single.fromCallable {
            // doOnSuccess relays the id with the API's answer only after a successful call, so a
            // failed toggle relays nothing.
            api.send("ToggleProgramBookmark", mapOf("id" to programId), BookmarkResponse::class.java).toggleProgramBookmark
        }.doOnSuccess { programBookmarks.accept(programId to it) }

    fun joinRoundtable(programId: String): io.reactivex.rxjava3.core.Single<JoinRoundtableMutation.Data> =
        io.reactivex.rxjava3.core.Single.fromCallable { api.send("JoinRoundtable", mapOf("id" to programId), JoinRoundtableMutation.Data::class.java) }

    fun getExhibitor(exhibitorId: String): io.reactivex.rxjava3.core.Observable<ExhibitorDetails> =
        io.reactivex.rxjava3.core.Observable.fromCallable { api.send("Exhibitor", mapOf("id" to exhibitorId), ExhibitorResponse::class.java).exhibitor }

    /**
     * Asks the exhibitor for a meeting in one of its free slots.
     */
    fun requestMeeting(exhibitorId: String, slotId: String): io.reactivex.rxjava3.core.Completable =
        io.reactivex.rxjava3.core.Completable.fromCallable {
            // Completable.fromCallable ignores the returned value, so only an error thrown by send
            // makes it fail.
            api.send("RequestMeeting", mapOf("exhibitorId" to exhibitorId, "slotId" to slotId), MeetingRequestResponse::class.java)
        }

    fun getEvents(group: String, query: String, offset: Int, count: Int): Single<EventPage> =
        Single.fromCallable {
            // For example, offset 20 with count 10 asks for the third page of ten matching group
            // and query.
            val variables = mapOf("group" to group, "query" to query, "offset" to offset, "count" to count)
            api.send("Events", variables, EventsResponse::class.java).events
        }

    /**
     * Errors from the API reach the Single as onError, through the ApiException that send throws.
     */
    fun joinEventByCode(code: String): Single<JoinEventMutation.Data> =
        Single.fromCallable { api.send("JoinEventWithCode", mapOf("code" to code), JoinEventMutation.Data::class.java) }
}
