package exhibitors

import com.dravono.apps.core.ui.adapter.exhibitor.Exhibitor
import com.dravono.apps.core.ui.adapter.program.Program
import com.dravono.apps.core.ui.adapter.vh.VideoStream
import com.dravono.apps.core.ui.adapter.vh.document.Document
import com.dravono.apps.feature.myvisits.meet.Slot
import ka.ActionItem
import ka.Contact
import ka.ContactItem
import ka.DescriptionItem
import ka.DetailsItem
import ka.DocumentItem
import ka.ExhibitorItem
import ka.HeaderItem
import ka.InfoSection
import ka.Link
import ka.LinkItem
import ka.Media
import ka.MediaItem
import ka.PeopleItem
import ka.Person
import ka.Product
import ka.ProductItem
import ka.ProgramItem
import ka.SlotItem
import ka.Social
import ka.SocialItem

/**
 * An exhibitor's profile as the API gives it; a list it does not have is null.
 */
class ExhibitorDetails(
    val id: String,
    val name: String,
    val category: String?,
    val location: String?,
    val logoUrl: String?,
    val bannerImageUrl: String?,
    val videoStream: VideoStream?,
    val mapwizeVenueId: String?,
    val chatAvailable: Boolean,
    val bookmarked: Boolean,
    val slots: List<Slot>?,
    val description: String?,
    val people: List<Person>?,
    val documents: List<Document>?,
    val linkedExhibitors: List<Exhibitor>?,
    val programs: List<Program>?,
    val products: List<Product>?,
    val media: List<Media>?,
    val links: List<Link>?,
    val contacts: List<Contact>?,
    val socials: List<Social>?,
    val actions: List<ActionItem>?,
) {
    /**
     * The header, the info section, then a row for each part the exhibitor has.
     */
    fun items(): List<DetailsItem> =
        listOf(HeaderItem, InfoSection(name, category, location, logoUrl, bannerImageUrl, videoStream, mapwizeVenueId, slots.orEmpty(), chatAvailable, bookmarked)) +
            slots.orEmpty().map(::SlotItem) + listOfNotNull(description?.let(::DescriptionItem)) + people.orEmpty().map(::PeopleItem) +
            documents.orEmpty().map(::DocumentItem) + linkedExhibitors.orEmpty().map(::ExhibitorItem) + programs.orEmpty().map(::ProgramItem) +
            products.orEmpty().map(::ProductItem) + media.orEmpty().map(::MediaItem) + links.orEmpty().map(::LinkItem) +
            contacts.orEmpty().map(::ContactItem) + socials.orEmpty().map(::SocialItem) + actions.orEmpty()
}
