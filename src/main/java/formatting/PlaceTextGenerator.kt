/*
 * Turns a meeting place into display text, which is just its name.
 */
package formatting

import com.dravono.apps.android.coreapi.fragment.MeetingPlace

class PlaceTextGenerator {
    fun generateText(place: MeetingPlace): String = place.name
}
