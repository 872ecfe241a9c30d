package com.dravono.apps.feature.meetings

/**
 * Both variants carry only text; the type alone tells a virtual place from a physical one.
 */
sealed class MeetingLocation {

    /**
     * Represents a virtual location with its [text] description.
     */
    internal data class VirtualLocation(val text: String) : MeetingLocation()

    /**
     * Represents a physical location with its [text] description.
     */
    internal data class PhysicalLocation(val text: String) : MeetingLocation()
}
