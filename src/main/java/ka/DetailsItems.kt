/*
 * Defines the rows of an exhibitor's details list and the plain values that some rows carry.
 * DetailsItem is sealed, so a when over it must cover every row kind listed here; ActionItem is
 * both its own value and a row.
 */
package ka

import com.dravono.apps.core.ui.adapter.exhibitor.Exhibitor
import com.dravono.apps.core.ui.adapter.program.Program
import com.dravono.apps.core.ui.adapter.vh.VideoStream
import com.dravono.apps.core.ui.adapter.vh.document.Document
import com.dravono.apps.core.ui.model.ConnectionStatus
import com.dravono.apps.feature.myvisits.meet.Slot
import people.PersonViewData

/**
 * A row of an exhibitor's details.
 */
sealed class DetailsItem

/**
 * One shared instance with no data, so every list holds the same header object.
 */
object HeaderItem : DetailsItem()

/**
 * The exhibitor's card: banner or stream, logo, name and the main action.
 */
data class InfoSection(
    val name: String,
    val category: String?,
    val location: String?,
    val logo: String?,
    val bannerImageUrl: String?,
    val videoStream: VideoStream?,
    val mapWizeVenueId: String?,
    val meetingSlots: List<Slot>,
    val isChatAvailable: Boolean,
    val isBookmarked: Boolean,
) : DetailsItem()

data class SlotItem(val slot: Slot) : DetailsItem()

data class DescriptionItem(val text: String) : DetailsItem()

data class Person(val id: String, val name: String, val jobTitle: String?) {
    /**
     * Splits the name at the first space: "Ana Maria Silva" gives "Ana" and "Maria Silva", and a
     * name without a space gives an empty last name. Fields not known here are null, not
     * connected, unblocked and not bookmarked.
     */
    fun carouselParticipant() =
        PersonViewData(id, null, null, name.substringBefore(' '), name.substringAfter(' ', ""), jobTitle, null, null, ConnectionStatus.NONE, false, false)
}

data class PeopleItem(val person: Person) : DetailsItem()

data class DocumentItem(val document: Document) : DetailsItem()

data class ExhibitorItem(val exhibitor: Exhibitor) : DetailsItem()

data class ProgramItem(val program: Program) : DetailsItem()

data class Product(val id: String, val name: String)

data class ProductItem(val product: Product) : DetailsItem()

data class Media(val title: String, val url: String)

data class MediaItem(val media: Media) : DetailsItem()

data class Link(val title: String, val url: String)

data class LinkItem(val link: Link) : DetailsItem()

data class Contact(val label: String, val value: String)

data class ContactItem(val contact: Contact) : DetailsItem()

data class Social(val network: String, val url: String)

data class SocialItem(val social: Social) : DetailsItem()

data class ActionItem(val title: String, val url: String) : DetailsItem()
