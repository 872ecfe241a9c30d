/*
 * List row model pairing an exhibitor's guest data with its organizer flag and meeting status.
 */
package com.dravono.apps.feature.meetings

import participants.ParticipantGuest
import uimodel.MeetingStatusUi

data class ExhibitorParticipant(
    val exhibitorData: ParticipantGuest,
    val organizer: Boolean,
    val status: MeetingStatusUi,
) : ListItem()
