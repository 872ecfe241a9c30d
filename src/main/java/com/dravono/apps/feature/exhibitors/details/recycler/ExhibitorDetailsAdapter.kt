/*
 * Shows an exhibitor's detail screen as one list of mixed rows, each DetailsItem subtype getting
 * its own view holder. getItemViewType maps an item's subtype to an int, onCreateViewHolder builds
 * the holder for that int, and onBindViewHolder checks the subtype again and casts the holder to
 * match, so all three must stay in step. All holders send their clicks to the single Callbacks
 * instance given to the adapter. The info section holder gets the adapter itself and reaches the
 * callbacks through it.
 */
package com.dravono.apps.feature.exhibitors.details.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import c9.BaseListAdapter
import com.dravono.apps.core.ui.adapter.vh.document.BaseDocumentViewHolder
import com.dravono.apps.core.ui.adapter.vh.document.Document
import com.dravono.apps.core.ui.adapter.vh.document.DocumentViewHolder
import com.dravono.apps.feature.exhibitors.R
import com.dravono.apps.feature.exhibitors.details.model.InfoSection
import com.dravono.apps.feature.myvisits.meet.Slot
import com.dravono.apps.feature.myvisits.meet.slot.SlotViewHolder
import common.HeaderViewHolder
import extensions.inflate
import ja.ExhibitorInfoBinding
import ja.SocialBinding
import ka.ActionItem
import ka.ContactItem
import ka.DescriptionItem
import ka.DetailsItem
import ka.DocumentItem
import ka.ExhibitorItem
import ka.HeaderItem
import ka.LinkItem
import ka.MediaItem
import ka.PeopleItem
import ka.ProductItem
import ka.ProgramItem
import ka.SlotItem
import ka.SocialItem
import pa.SlotBinding
import s8.PeopleViewHolder
import u8.BaseProgramViewHolder.ProgramCallbacks
import u8.ProgramViewHolder
import v8.ContactViewHolder
import w8.LinkViewHolder
import q8.MediaViewHolder
import z8.ExhibitorViewHolder

class ExhibitorDetailsAdapter(
  val callbacks: Callbacks
) :
  BaseListAdapter<DetailsItem, RecyclerView.ViewHolder>() {

  /**
   * View type ids; the numbers only need to be distinct and to match between getItemViewType and
   * onCreateViewHolder.
   */
  companion object {
    private val TYPE_HEADER = 0
    private val TYPE_EXHIBITOR_INFO_SECTION = 1
    private val TYPE_SLOT = 2
    private val TYPE_DESCRIPTION = 3
    private val TYPE_CONTACT_PERSON = 4
    private val TYPE_DOCUMENTS = 5
    private val TYPE_EXHIBITOR = 6
    private val TYPE_PROGRAMS = 7
    private val TYPE_PRODUCT = 8
    private val TYPE_MEDIA = 9
    private val TYPE_LINK = 10
    private val TYPE_CONTACT = 11
    private val TYPE_SOCIAL = 12
    private val TYPE_ACTION = 13
  }

  /**
   * Exhibitor rows match by exhibitor id. Every other row matches on class alone, so two
   * ProductItem rows count as the same item, and the diff then tells them apart only by content
   * comparison.
   */
  override fun areItemsTheSame(oldItem: DetailsItem, newItem: DetailsItem): Boolean {
    return if (oldItem is ExhibitorItem && newItem is ExhibitorItem) {
      oldItem.exhibitor.id == newItem.exhibitor.id
    } else {
      oldItem::class == newItem::class
    }
  }

  /**
   * Any id not listed here throws IllegalArgumentException, so a new item type needs a branch here
   * as well as in getItemViewType.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      TYPE_HEADER -> HeaderViewHolder(parent.inflate(R.layout.item_header))
      // This holder is passed the adapter, not the callbacks, and reads callbacks from it at click
      // time.
      TYPE_EXHIBITOR_INFO_SECTION -> {
        InfoSectionViewHolder(
          ExhibitorInfoBinding.bind(parent.inflate(R.layout.item_info_section)),
          this
        )
      }
      TYPE_SLOT -> {
        SlotViewHolder(
          SlotBinding.bind(parent.inflate(R.layout.item_slot)),
          callbacks
        )
      }
      TYPE_DESCRIPTION -> DescriptionViewHolder.create(parent, callbacks)
      TYPE_CONTACT_PERSON -> PeopleViewHolder.create(parent, callbacks)
      TYPE_DOCUMENTS -> DocumentViewHolder.create(parent, callbacks)
      // showFollowEntity is set to true for every exhibitor row in this list.
      TYPE_EXHIBITOR -> {
        ExhibitorViewHolder(
          parent.inflate(R.layout.item_exhibitor),
          callbacks,
          showFollowEntity = true
        )
      }
      TYPE_PROGRAMS -> ProgramViewHolder.create(parent, callbacks)
      TYPE_PRODUCT -> ProductViewHolder.create(parent, callbacks)
      TYPE_MEDIA -> MediaViewHolder.create(parent, callbacks)
      TYPE_LINK -> LinkViewHolder.create(parent)
      TYPE_CONTACT -> ContactViewHolder.create(parent)
      TYPE_SOCIAL -> {
        SocialBinding.bind(parent.inflate(R.layout.item_social))
        SocialViewHolder.create(parent, callbacks)
      }
      TYPE_ACTION -> ActionViewHolder.create(parent, callbacks)
      else -> throw IllegalArgumentException("Not supported view type: $viewType")
    }
  }

  /**
   * The when has no else branch, so every DetailsItem subtype must be listed here for it to
   * compile.
   */
  override fun getItemViewType(position: Int): Int {
    return when (getItem(position)) {
      is HeaderItem -> TYPE_HEADER
      is InfoSection -> TYPE_EXHIBITOR_INFO_SECTION
      is SlotItem -> TYPE_SLOT
      is DescriptionItem -> TYPE_DESCRIPTION
      is PeopleItem -> TYPE_CONTACT_PERSON
      is DocumentItem -> TYPE_DOCUMENTS
      is ExhibitorItem -> TYPE_EXHIBITOR
      is ProgramItem -> TYPE_PROGRAMS
      is ProductItem -> TYPE_PRODUCT
      is MediaItem -> TYPE_MEDIA
      is LinkItem -> TYPE_LINK
      is ContactItem -> TYPE_CONTACT
      is SocialItem -> TYPE_SOCIAL
      is ActionItem -> TYPE_ACTION
    }
  }

  /**
   * Each cast relies on getItemViewType having chosen the holder for the same subtype at this
   * position. Every branch passes the adapter's current coloring.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (val item = getItem(position)) {
      is HeaderItem -> (holder as HeaderViewHolder).bind(coloring)
      is InfoSection -> (holder as InfoSectionViewHolder).bind(item, coloring)
      is SlotItem -> (holder as SlotViewHolder).bind(item.slot, coloring)
      is DescriptionItem -> (holder as DescriptionViewHolder).bind(item, coloring)
      is PeopleItem -> (holder as PeopleViewHolder).bind(item.person, coloring)
      is DocumentItem -> {
        (holder as DocumentViewHolder).apply {
          bind(item.document, coloring)
          // The listener is set again on each bind, replacing the previous one. It forwards only
          // the document and drops the second argument.
          setOnDocumentClickListener { document, _ ->
            callbacks.onDocumentClicked(document)
          }
        }
      }
      is ExhibitorItem -> (holder as ExhibitorViewHolder).bind(item.exhibitor, coloring)
      is ProgramItem -> (holder as ProgramViewHolder).bind(item.program, coloring)
      is ProductItem -> (holder as ProductViewHolder).bind(item.product, coloring)
      is MediaItem -> (holder as MediaViewHolder).bind(item.media, coloring)
      is LinkItem -> (holder as LinkViewHolder).bind(item.link, coloring)
      is ContactItem -> (holder as ContactViewHolder).bind(item.contact, coloring)
      is SocialItem -> (holder as SocialViewHolder).bind(item.social, coloring)
      is ActionItem -> (holder as ActionViewHolder).bind(item, coloring)
    }
  }

  /**
   * Merges the callback interfaces of every holder type so one object can be handed to all of
   * them. The five methods declared here are called by the info section holder and by document
   * rows.
   */
  interface Callbacks : ProgramCallbacks,
    ExhibitorViewHolder.Callbacks,
    PeopleViewHolder.Callbacks,
    ProgramViewHolder.Callbacks,
    SlotViewHolder.Callbacks,
    DescriptionViewHolder.Callbacks,
    ProductViewHolder.Callbacks,
    SocialViewHolder.Callbacks,
    BaseDocumentViewHolder.Callbacks,
    ActionViewHolder.Callbacks,
    MediaViewHolder.Callbacks {
    fun openMeetingSlots(meetingSlots: List<Slot>)
    fun onTalkNowClicked()
    fun onBookmarkToggled()
    fun onDocumentClicked(document: Document)
    fun onMapVenueClicked(mapwizeId: String)
  }
}
