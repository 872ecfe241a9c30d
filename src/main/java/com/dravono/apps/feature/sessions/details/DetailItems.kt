/*
 * Defines the rows of the program details list: the session, its stream, the roundtable entry, and
 * three wrappers that each hold a titled Block of exhibitors, people or programs. Each row has a
 * string id. StreamItem takes its id from the stream; every other kind returns a fixed string.
 */
package com.dravono.apps.feature.sessions.details

import com.dravono.apps.core.ui.adapter.vh.VideoStream

/**
 * A row of the program details.
 */
sealed class DetailItem {
    /**
     * Fixed per kind, except StreamItem, which returns the stream's id.
     */
    abstract val id: String
}

/**
 * A titled group of entries (exhibitors, people or programs).
 */
data class Block(val title: String, val items: List<Any>)

/**
 * SectionGenerator sets this by comparing the current time with the program's start and end; it
 * never produces None.
 */
enum class SessionStatus {
    None,
    Upcoming,
    Live,
    Ended,
}

data class SessionItem(
    val title: String,
    val description: String?,
    val date: String,
    val isLive: Boolean,
    val status: SessionStatus,
    val speakersCount: Int,
    val time: String,
    val location: String?,
    val coverUrl: String?,
    val eventId: String?,
    val programId: String?,
    val bookmarked: Boolean?,
    val stream: VideoStream?,
    val type: String?,
) : DetailItem() {
    override val id: String
        get() = "session"
}

/**
 * The stream is private, so callers reach it and its start and end through the accessor functions.
 */
data class StreamItem(private val stream: VideoStream, val refreshVideo: Boolean = true) : DetailItem() {
    override val id: String
        get() = stream.id

    fun stream() = stream

    fun startsAt() = stream.startsAt

    fun endsAt() = stream.endsAt
}

object RoundtableItem : DetailItem() {
    override val id: String
        get() = "roundtable"
}

/**
 * The three Block wrappers differ only in their id and accessor name; the fragment flattens each
 * one into its title followed by its entries.
 */
data class ProgramItem(private val block: Block) : DetailItem() {
    override val id: String
        get() = "programs"

    fun program() = block
}

data class ExhibitorItem(private val block: Block) : DetailItem() {
    override val id: String
        get() = "exhibitors"

    fun exhibitor() = block
}

data class PersonItem(private val block: Block) : DetailItem() {
    override val id: String
        get() = "people"

    fun block() = block
}
