package com.dravono.apps.feature.meetings

import android.content.Context
import android.content.Intent
import carousel.CarouselParticipant

/**
 * Methods that know how to navigate within this feature module.
 */
interface MeetingNavigator {

    /**
     * Returns the intent that allow navigating to the profile of a specific exhibitor.
     */
    fun createProfileIntent(context: Context, exhibitorId: String, eventId: String): Intent

    /**
     * Returns the meeting intent.
     */
    fun createMeetingIntent(context: Context, chatParticipantId: String, eventId: String, name: String): Intent

    /**
     * Returns the intent that opens the people carousel for a participant.
     */
    fun createPeopleCarouselActivityIntent(
        context: Context,
        participant: CarouselParticipant,
        eventId: String? = null
    ): Intent
}
