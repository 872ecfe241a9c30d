package com.dravono.apps.core.ui.model

import presence.PersonStatus

/**
 * How a person's presence shows: online people are reachable now.
 */
data class PersonStatusModel(val status: PersonStatus, val isReachable: Boolean) {
    companion object {
        fun of(status: PersonStatus) = PersonStatusModel(status, status == PersonStatus.ONLINE)
    }
}
