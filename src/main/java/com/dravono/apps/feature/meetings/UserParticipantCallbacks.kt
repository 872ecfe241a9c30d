/*
 * Click and removal handlers for a user participant list row.
 */
package com.dravono.apps.feature.meetings

interface UserParticipantCallbacks {
    fun onUserClicked(userParticipant: UserParticipantItem)

    fun onUserRemoved(userParticipant: UserParticipantItem)
}
