/*
 * Converts a ParticipantUser into PersonViewData by copying its fields and translating the raw
 * connection status through ConnectionStatus.from.
 */
package com.dravono.apps.feature.meetings

import com.dravono.apps.core.ui.model.ConnectionStatus
import participants.ParticipantUser
import people.PersonViewData

class ParticipantMapper {
    /**
     * The arguments are positional, so their order must match the PersonViewData constructor.
     */
    fun map(personData: ParticipantUser): PersonViewData =
        PersonViewData(
            personData.id,
            personData.userId,
            personData.photoUrl,
            personData.firstName,
            personData.lastName,
            personData.jobTitle,
            personData.company,
            personData.email,
            ConnectionStatus.from(personData.connectionStatus),
            personData.isBlocked,
            personData.isBookmarked,
        )
}
