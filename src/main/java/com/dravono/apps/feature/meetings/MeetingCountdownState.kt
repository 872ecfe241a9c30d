package com.dravono.apps.feature.meetings

import gf.t_2

/**
 * Prior may have no countdown. Ended carries no data, so a single shared instance is used.
 */
internal sealed class MeetingCountdownState {

    data class Prior(
        val showComeBackText: Boolean,
        val countdown: Countdown?
    ) :
        MeetingCountdownState()

    data class InProgress(
        val startDate: t_2,
        val endDate: t_2
    ) : MeetingCountdownState()

    object Ended : MeetingCountdownState()
}
