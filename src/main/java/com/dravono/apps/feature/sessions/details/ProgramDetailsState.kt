package com.dravono.apps.feature.sessions.details

data class ProgramDetailsState(
    val items: List<DetailItem>,
    val displayHint: Boolean,
    val message: String? = null,
    val isLoading: Boolean = false,
)

/**
 * What the list of programs already knows of a program, shown until its details load.
 */
data class ProgramInitData(
    val id: String,
    val title: String,
    val date: String,
    val time: String,
    val location: String?,
    val type: String?,
)

/**
 * A roundtable join in progress, or the room joined.
 */
data class RefreshState(val isRefreshing: Boolean, val roomData: RoundtableRoom?)

data class RoundtableRoom(
    val id: String,
    val coverUrl: String?,
    val sessionId: String,
    val token: String,
    val apiKey: String,
    val isAudioOnly: Boolean,
    val moderatedStage: Boolean,
)
