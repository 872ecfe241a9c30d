package com.dravono.apps.android.coreapi

/**
 * The answer to joining an event with its code: the event (none for an unknown code), and
 * whether the user was in it already.
 */
class JoinEventMutation {
    class Data(val core_joinEventWithCode: Core_joinEventWithCode)

    class Core_joinEventWithCode(val alreadyInEvent: Boolean?, val event: Event?)

    class Event(val fragments: Fragments)

    class Fragments(val eventBasicInfo: EventBasicInfo?)

    class EventBasicInfo(val id: String, val community: Community?)

    class Community(val id: String)
}
