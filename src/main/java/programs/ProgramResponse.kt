/*
 * Mirrors the nested shape of a program response: data, then program, with the roundtable's
 * settings two levels deeper under fragments and roundtableComponent. Parts the program lacks are
 * null.
 */
package programs

import com.dravono.apps.core.ui.adapter.exhibitor.Exhibitor
import org.threeten.bp.ZonedDateTime
import people.PersonRated

/**
 * A program's details as the API gives them.
 */
class ProgramResponse(private val data: Data) {
    fun data() = data

    class Data(val program: Program)

    /**
     * Shares its name with the adapter's Program, so relatedPrograms names that one in full.
     */
    class Program(
        val id: String,
        val title: String,
        val description: String?,
        val location: String?,
        val type: String?,
        val startsAt: ZonedDateTime,
        val endsAt: ZonedDateTime,
        val bookmarked: Boolean,
        val event: Event?,
        val stream: Stream?,
        val roundtable: Roundtable?,
        val exhibitors: List<Exhibitor>?,
        val speakers: List<PersonRated>?,
        val relatedPrograms: List<com.dravono.apps.core.ui.adapter.program.Program>?,
    )

    class Event(val id: String)

    /**
     * A stream's own times may be missing, separately from the program's startsAt and endsAt.
     */
    class Stream(val id: String, val url: String, val startsAt: ZonedDateTime?, val endsAt: ZonedDateTime?)

    class Roundtable(val fragments: Fragments)

    class Fragments(val roundtableComponent: RoundtableComponent)

    class RoundtableComponent(val videoBackgroundImageUrl: String?, val audioOnly: Boolean, val moderatedStage: Boolean)
}
