/*
 * Reads the event group type the list screen needs from its argument Bundle under the key "type".
 * fromBundle throws IllegalArgumentException when the key is absent or holds null.
 */
package com.dravono.apps.feature.community.event.list

import android.os.Bundle
import android.os.Parcelable
import com.dravono.apps.feature.community.model.EventGroupType
import java.io.Serializable

data class EventListFragmentArgs(
    val type: EventGroupType
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventListFragmentArgs {
            // The class loader is set so the Bundle can rebuild the stored EventGroupType value.
            bundle.classLoader = EventListFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("type")) {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val type: EventGroupType? = when {
                // If EventGroupType is neither Parcelable nor Serializable this throws
                // UnsupportedOperationException; a value of another type under "type" fails the
                // cast.
                Parcelable::class.java.isAssignableFrom(EventGroupType::class.java) || Serializable::class.java.isAssignableFrom(EventGroupType::class.java) -> bundle.get("type") as EventGroupType?
                else -> throw UnsupportedOperationException(EventGroupType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (type == null) {
                throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            }
            return EventListFragmentArgs(type)
        }
    }
}
