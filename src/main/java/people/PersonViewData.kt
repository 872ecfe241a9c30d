/*
 * A person's display data for carousels. Parcelize generates the parcel code from the constructor
 * properties, so every field must stay parcelable.
 */
package people

import carousel.CarouselParticipant
import com.dravono.apps.core.ui.model.ConnectionStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonViewData(
    val id: String,
    val userId: String?,
    val photoUrl: String?,
    val firstName: String,
    val lastName: String,
    val jobTitle: String?,
    val company: String?,
    val email: String?,
    val connectionStatus: ConnectionStatus,
    val isBlocked: Boolean,
    val isBookmarked: Boolean,
) : CarouselParticipant
