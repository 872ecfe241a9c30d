/*
 * Maps a MeetingPlace to a virtual or physical MeetingLocation by its isVirtual flag, and both
 * variants carry the same text from PlaceTextGenerator.
 */
package app.meetings.ui

import com.dravono.apps.android.coreapi.fragment.MeetingPlace
import com.dravono.apps.feature.meetings.MeetingLocation
import formatting.PlaceTextGenerator

class MeetingLocationGenerator(private val placeTextGenerator: PlaceTextGenerator) {
    fun toMeetingLocation(meetingPlace: MeetingPlace): MeetingLocation {
        val text = placeTextGenerator.generateText(meetingPlace)

        return if (meetingPlace.isVirtual) {
            MeetingLocation.VirtualLocation(text)
        } else {
            MeetingLocation.PhysicalLocation(text)
        }
    }
}
