/*
 * Binds the exhibitor's header card: name, category, location, a banner image or video, the logo,
 * and a main button whose action depends on chat availability, meeting slots and bookmark state.
 * Clicks go to the callbacks of the adapter passed in. bind sets content and visibility first and
 * calls bindActionButton last, so the button and FAB visibility chosen there win over the earlier
 * settings. The location icon tint is queued with post and applied after bind returns.
 */
package com.dravono.apps.feature.exhibitors.details.recycler

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import c9.BindableViewHolder
import com.dravono.apps.feature.exhibitors.R
import com.dravono.apps.feature.exhibitors.details.model.InfoSection
import ja.ExhibitorInfoBinding
import a9.Coloring
import l9.applyColoring
import l9.getColorCompat
import l9.loadImage
import l9.roundCorners
import l9.styledText

class InfoSectionViewHolder(
  binding: ExhibitorInfoBinding,
  private val parentAdapter: ExhibitorDetailsAdapter
) : BindableViewHolder<InfoSection>(binding.root) {
  private val logoImage = binding.logoImage
  private val bookmarkFab = binding.bookmarkFabButton
  private val meetingFab = binding.meetingFabButton
  private val bookmarkSparkButton = binding.bookmarkSparkButton
  private val mainButton = binding.mainButton
  private val nameText = binding.name
  private val groupText = binding.group
  private val locationText = binding.location
  private val seeOnMapButton = binding.seeOnMap
  private val bannerCard = binding.bannerCard
  private val playerView = binding.playerView
  private val bannerImage = binding.bannerImage
  private val logoSpace = binding.logoSpace
  private val logoBorder = binding.logoBorder

  /**
   * These listeners do not depend on the item, so they are set once at construction, not on every
   * bind.
   */
  init {
    listOf(bookmarkFab, bookmarkSparkButton).forEach { bookmarkView ->
      bookmarkView.setOnClickListener { onSparkBookmarkClick(it) }
    }
  }

  private fun onBookmarkClick(v: View) {
    parentAdapter.callbacks.onBookmarkToggled()
  }

  /**
   * An unchecked spark button is checked on click, but a checked one is left as is. The toggle
   * callback fires in both cases. The next bind resets isChecked from item.isBookmarked.
   */
  private fun onSparkBookmarkClick(v: View) {
    if (!bookmarkSparkButton.isChecked) bookmarkSparkButton.toggle()
    parentAdapter.callbacks.onBookmarkToggled()
  }

  /**
   * Acts only when both the venue id and the location are set, the same condition that makes the
   * map button visible in bind.
   */
  private fun onSeeOnMapClick(item: InfoSection, v: View) {
    item.mapWizeVenueId?.let { mapwizeId ->
      item.location?.let {
        parentAdapter.callbacks.onMapVenueClicked(mapwizeId)
      }
    }
  }

  private fun onMeetingSlotsClick(item: InfoSection, v: View) {
    parentAdapter.callbacks.openMeetingSlots(item.meetingSlots)
  }

  private fun updateLocationTint() {
    // Index 0 is the drawable at the left of the text. It may be null, and then only the text
    // color changes.
    locationText.compoundDrawables[0]?.setColorFilter(
      ContextCompat.getColor(itemView.context, R.color.exhibitor_icon),
      PorterDuff.Mode.SRC_ATOP
    )
    locationText.setTextColor(ContextCompat.getColor(itemView.context, R.color.exhibitor_icon))
  }

  /**
   * Picks one of three modes. Chat available shows "talk now", with the meeting FAB shown only if
   * slots exist. Otherwise, if slots exist, it shows "book meeting" and hides the meeting FAB.
   * Otherwise it shows a bookmark toggle and hides all three FABs. For example, no chat and two
   * slots gives the book-meeting button with both bookmark views visible.
   */
  private fun bindActionButton(item: InfoSection, coloring: Coloring) {
    if (item.isChatAvailable) {
      mainButton.text = itemView.context.getString(R.string.common_talk_now).styledText(
        context = itemView.context,
        textColor = R.drawable.exhibitor_button_text_talk,
        strokeColor = -1
      )
      mainButton.isActivated = false
      mainButton.setOnClickListener { onTalkNowClick(it) }
      meetingFab.visibility =
        if (item.meetingSlots.isNotEmpty()) View.VISIBLE
        else View.GONE
      listOf(bookmarkFab, bookmarkSparkButton).forEach {
        it.visibility = View.VISIBLE
      }
    } else if (item.meetingSlots.isNotEmpty()) {
      mainButton.text =
        itemView.context.getString(R.string.book_meeting_button).styledText(
          context = itemView.context,
          textColor = R.drawable.exhibitor_button_text_meeting
        )
      mainButton.isActivated = false
      mainButton.setOnClickListener { onBookClick(item, it) }
      meetingFab.visibility = View.GONE
      listOf(bookmarkFab, bookmarkSparkButton).forEach {
        it.visibility = View.VISIBLE
      }
    } else {
      // isActivated tracks the bookmark state only in this mode; the other two modes clear it.
      mainButton.isActivated = item.isBookmarked
      mainButton.setOnClickListener { onBookmarkClick(it) }
      // A bookmarked exhibitor gets a primary-color stroke; an unbookmarked one gets the exhibitor
      // accent stroke.
      mainButton.text = if (item.isBookmarked) {
        itemView.context.getString(R.string.common_bookmarked).styledText(
          context = itemView.context,
          textColor = R.drawable.exhibitor_button_text_bookmarked,
          strokeColor = coloring.primaryColor
        )
      } else {
        itemView.context.getString(R.string.common_bookmark).styledText(
          context = itemView.context,
          textColor = R.drawable.exhibitor_button_text_bookmark,
          strokeColor = ContextCompat.getColor(itemView.context, R.color.exhibitor_accent)
        )
      }
      listOf(bookmarkFab, bookmarkSparkButton, meetingFab).forEach {
        it.visibility = View.GONE
      }
    }
  }

  private fun onTalkNowClick(v: View) {
    parentAdapter.callbacks.onTalkNowClicked()
  }

  private fun onBookClick(item: InfoSection, v: View) {
    parentAdapter.callbacks.openMeetingSlots(item.meetingSlots)
  }

  /**
   * Every bind sets visibility and listeners explicitly, because a recycled holder keeps the state
   * left by the previous item.
   */
  override fun bind(item: InfoSection, coloring: Coloring) {
    super.bind(item, coloring)

    if (item.videoStream != null) {
      playerView.show(item.videoStream, item.bannerImageUrl, true)
    }

    nameText.text = item.name
    locationText.text = item.location
    groupText.text = item.category
    bannerImage.loadImage(item.bannerImageUrl)
    logoImage.loadImage(item.logo)
    logoImage.clipToOutline = true
    locationText.isVisible = item.location != null
    groupText.isVisible = item.category != null
    // The card shows if either media exists. Video takes priority: with both a stream and a banner
    // URL, the player is shown, the image is hidden, and the URL is only passed to the player.
    bannerCard.isVisible = item.videoStream != null || item.bannerImageUrl != null
    playerView.isVisible = item.videoStream != null
    bannerImage.isVisible = item.videoStream == null && item.bannerImageUrl != null
    seeOnMapButton.isVisible = item.mapWizeVenueId != null && item.location != null
    // These three FAB settings are always overwritten by bindActionButton at the end of bind, and
    // the loop below also overrides the spark button's line above.
    meetingFab.isVisible = item.meetingSlots?.isNotEmpty() == true
    bookmarkSparkButton.isVisible = item.meetingSlots?.isNotEmpty() != true
    logoImage.isVisible = item.logo != null
    listOf(bookmarkFab, bookmarkSparkButton).forEach {
      it.isVisible = item.meetingSlots?.isNotEmpty() == true
    }

    // Both views get the same visibility, so both passes set the same outline provider. A logo
    // over a banner or video gets the background outline. Without media, the logo is unframed.
    listOf(logoSpace, logoBorder).forEach {
      it.isVisible = (item.bannerImageUrl != null || item.videoStream != null) && item.logo != null
      if (it.isVisible) {
        logoImage.outlineProvider = ViewOutlineProvider.BACKGROUND
      } else {
        logoImage.outlineProvider = null
      }
    }
    // A framed logo gets square corners (0dp); a logo with no banner or video gets 24dp rounded
    // corners.
    if (logoSpace.isVisible) {
      logoImage.roundCorners(cornerRadiusDP = 0.0f)
    } else {
      logoImage.roundCorners(cornerRadiusDP = 24.0f)
    }

    // Set again on each bind so the click uses this item's venue id and location.
    listOf(locationText, seeOnMapButton).forEach {
      it.setOnClickListener { view -> onSeeOnMapClick(item, view) }
    }

    meetingFab.setOnClickListener { onMeetingSlotsClick(item, it) }

    mainButton.applyColoring(coloring)

    // The bookmark FAB icon uses the primary color when bookmarked, otherwise the exhibitor icon
    // color.
    val fabTint = if (item.isBookmarked) coloring.primaryColor else itemView.context.getColorCompat(R.color.exhibitor_icon)
    bookmarkFab.imageTintList = ColorStateList.valueOf(fabTint)
    bookmarkSparkButton.setColors(coloring.primaryColor, coloring.primaryColor)
    bookmarkSparkButton.setActiveImageTint(coloring.primaryColor)
    // Resets any checked state left by an earlier spark-button click to the item's actual bookmark
    // state.
    bookmarkSparkButton.isChecked = item.isBookmarked
    listOf(nameText, groupText, locationText).forEach {
      it.setTextColor(coloring.textColor)
    }
    playerView.setColoring(coloring)
    // Queued with post, so the tint runs after bind returns rather than inline.
    locationText.post { updateLocationTint() }
    bindActionButton(item, coloring)
  }
}
