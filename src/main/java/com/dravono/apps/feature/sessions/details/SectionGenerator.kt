/*
 * Builds the rows of a program's details from a ProgramResponse. It derives the session status by
 * comparing the date provider's current time with the program's start and end, and formats day and
 * hour in the default locale. It returns rows in a fixed order and drops any that are absent:
 * stream, session and roundtable come first, then exhibitors, speakers and related programs as
 * titled blocks.
 */
package com.dravono.apps.feature.sessions.details

import com.dravono.apps.android.digitaldealer.R
import com.dravono.apps.core.ui.adapter.vh.VideoStream
import java.util.Locale
import org.threeten.bp.format.DateTimeFormatter
import programs.ProgramResponse
import util.DateProvider
import util.StringResources

/**
 * The rows of a program's details: its stream, the session, its roundtable, then its exhibitors,
 * speakers and related programs when it has any.
 */
class SectionGenerator(private val dateProvider: DateProvider, private val strings: StringResources) {
    /**
     * The locale is read once, at construction, so this instance does not pick up a later locale
     * change.
     */
    private val day = DateTimeFormatter.ofPattern("EEE d MMM", Locale.getDefault())
    private val hour = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())

    fun generate(response: ProgramResponse): List<DetailItem> {
        val program = response.data().program
        val now = dateProvider.now()
        // For a program from 10:00 to 11:00, the status is Upcoming at 09:59, Live at 10:30, and
        // Ended at 11:00, because isBefore excludes the end itself.
        val status = when {
            now.isBefore(program.startsAt) -> SessionStatus.Upcoming
            now.isBefore(program.endsAt) -> SessionStatus.Live
            else -> SessionStatus.Ended
        }
        // The same VideoStream feeds both the stream row and the session row.
        val stream = program.stream?.let { VideoStream(it.id, it.url, it.startsAt, it.endsAt) }
        val session =
            SessionItem(
                program.title,
                program.description,
                program.startsAt.format(day),
                status == SessionStatus.Live,
                status,
                program.speakers.orEmpty().size,
                "${program.startsAt.format(hour)} - ${program.endsAt.format(hour)}",
                program.location,
                program.roundtable?.fragments?.roundtableComponent?.videoBackgroundImageUrl,
                program.event?.id,
                program.id,
                program.bookmarked,
                stream,
                type = program.type,
            )
        return listOfNotNull(
            stream?.let(::StreamItem),
            session,
            program.roundtable?.let { RoundtableItem },
            block(R.string.program_exhibitors, program.exhibitors)?.let(::ExhibitorItem),
            block(R.string.program_speakers, program.speakers)?.let(::PersonItem),
            block(R.string.program_related, program.relatedPrograms)?.let(::ProgramItem),
        )
    }

    /**
     * A null or empty list gives no block, so that section's row is left out of the result.
     */
    private fun block(title: Int, items: List<Any>?): Block? = items?.takeIf { it.isNotEmpty() }?.let { Block(strings.getString(title), it) }
}
