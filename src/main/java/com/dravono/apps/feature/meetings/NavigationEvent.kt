/*
 * Closed set of navigation targets: user or exhibitor details, a chat, and user or exhibitor
 * options popups, each carrying the ids and display data its destination needs.
 */
package com.dravono.apps.feature.meetings

import uimodel.MeetingStatusUi
import participants.ParticipantUser

sealed class NavigationEvent {
    data class OpenUserDetails(
        val personData: ParticipantUser,
    ) : NavigationEvent()

    data class OpenChat(
        val chatParticipantId: String,
        val eventId: String,
        val name: String,
    ) : NavigationEvent()

    data class OpenExhibitorDetails(
        val exhibitorId: String,
        val eventId: String,
    ) : NavigationEvent()

    /**
     * Unlike the exhibitor popup, this one also carries an isUser flag.
     */
    data class OpenUserOptionsPopup(
        val personId: String,
        val name: String,
        val status: MeetingStatusUi,
        val isUser: Boolean,
    ) : NavigationEvent()

    data class OpenExhibitorOptionsPopup(
        val exhibitorId: String,
        val name: String,
        val status: MeetingStatusUi,
    ) : NavigationEvent()
}
