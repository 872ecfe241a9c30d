/*
 * Builds the adapter delegates for the meeting screens: a button delegate for bottom sheet menu
 * items, and delegates for the meeting list's header, exhibitor, user, empty and skeleton rows.
 * Each list delegate claims its rows by ListItem subtype and inflates its own view binding. The
 * header delegate passes the item's countdown state to bindMeetingState, which toggles the
 * countdown, progress and finished views. While the meeting runs, it hooks the progress bar so
 * that updateTimeProgress refreshes the time-left text on each state change. Row clicks go to the
 * listener or callback interfaces passed in by the caller.
 */
package com.dravono.apps.feature.meetings

import a9.Coloring
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import coloring.AppColoringProvider
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.dravono.apps.core.ui.base.bottomsheet.BottomSheetMenuItem
import com.dravono.apps.core.ui.widget.TimeProgressBar
import com.dravono.apps.core.ui.widget.TimeProgressView
import com.dravono.apps.feature.meetings.MeetingCountdownState.Ended
import com.dravono.apps.feature.meetings.MeetingCountdownState.InProgress
import com.dravono.apps.feature.meetings.MeetingCountdownState.Prior
import com.dravono.apps.feature.meetings.MeetingLocation.PhysicalLocation
import com.dravono.apps.feature.meetings.MeetingLocation.VirtualLocation
import databinding.EmptyItemBinding
import databinding.ExhibitorItemBinding
import databinding.HeaderItemBinding
import databinding.ListItemButtonBinding
import databinding.PlaceholderItemBinding
import databinding.UserItemBinding
import delegate.ViewBindingDelegate
import java.util.concurrent.TimeUnit
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime
import resources.TextStyle
import util.TextHighlighter
import util.TimeFormatter
import util.ViewUtils

object MeetingDelegates {

    // region Menu item delegate

    fun createDelegate(
        onItemClickListener: (BottomSheetMenuItem) -> Unit,
    ): AdapterDelegate<List<BottomSheetMenuItem>> {
        // This is the public entry used by MeetingAdapter.
        return buildDelegate(onItemClickListener)
    }

    private fun buildDelegate(
        onItemClickListener: (BottomSheetMenuItem) -> Unit,
    ): AdapterDelegate<List<BottomSheetMenuItem>> {
        // The item type and the list type are both BottomSheetMenuItem, so this delegate takes
        // every row of the menu.
        return adapterDelegateViewBinding<BottomSheetMenuItem, BottomSheetMenuItem, ListItemButtonBinding>(
            ItemBindingInflater,
        ) {
            // The default tint is resolved once per view holder, when it is created, and is reused
            // on every bind.
            val tintDefault = ContextCompat.getColorStateList(
                context,
                R.color.meeting_button_tint,
            )
            bind {
                // A tint set on the item overrides the default, and the text and icon both use the
                // chosen tint.
                val tint = item.tintList ?: tintDefault
                binding.button.text = item.text
                binding.button.setTextColor(tint)
                TextViewCompat.setCompoundDrawableTintList(binding.button, tint)
                // The icon goes in the start slot only; the other three slots are cleared.
                binding.button.setCompoundDrawablesWithIntrinsicBounds(
                    item.iconRes,
                    null,
                    null,
                    null,
                )
                // The listener is replaced on each bind so that a recycled holder reports the item
                // it currently shows.
                binding.button.setOnClickListener {
                    onItemClickListener(item)
                }
            }
        }
    }

    // endregion

    // region Helpers

    private object ItemBindingInflater : (LayoutInflater, ViewGroup) -> ListItemButtonBinding {
        /**
         * The binding is inflated without attaching to the parent, because the RecyclerView
         * attaches item views itself.
         */
        override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ListItemButtonBinding =
            ListItemButtonBinding.inflate(layoutInflater, root, false)
    }

    // endregion

    // region Meeting list delegates

// Row for an exhibitor taking part in the meeting; the name is highlighted when the exhibitor is the organizer
fun createExhibitorDelegate(
    callbacks: ExhibitorParticipantListener,
    appColoringProvider: AppColoringProvider
): AdapterDelegate<List<ListItem>> = ViewBindingDelegate<ExhibitorParticipant, ListItem, ExhibitorItemBinding>({ layoutInflater, parent ->
        ExhibitorItemBinding.inflate(layoutInflater, parent, false)
    }, { item: ListItem, _: List<ListItem>, _: Int
        ->
        item is ExhibitorParticipant
    }, {

        onBind { _ ->
            val highlightedName = if (item.organizer) {
                // Only organizers get the highlighted name, styled with the palette's primary
                // color; other exhibitors show the plain name.
                TextHighlighter.highlight(
                    item.exhibitorData.name,
                    context,
                    TextStyle.HIGHLIGHT,
                    appColoringProvider.palette.primaryColor
                )
            } else {
                item.exhibitorData.name
            }
            // The status icon and its tint both come from the item's MeetingStatusUi.
            binding.statusIcon.setImageResource(item.status.iconRes)
            ViewUtils.tint(binding.statusIcon, item.status.colorRes)
            // Palette colors are applied before bind, so the rendered name, logo, job title and
            // company use the current coloring.
            binding.exhibitorView.renderer.applyColors(appColoringProvider.palette)
            binding.exhibitorView.renderer.bind(
                highlightedName,
                item.exhibitorData.logoUrl,
                item.exhibitorData.jobTitle,
                item.exhibitorData.company
            )
        }

        // These listeners are set once outside onBind. The lambdas read item only when the click
        // happens, not when the listener is set.
        binding.removeButton.setOnClickListener { callbacks.onExhibitorRemoved(item) }
        itemView.setOnClickListener { callbacks.onExhibitorClicked(item) }

    }, { parent ->
        LayoutInflater.from(parent.context)
    })

// Shows the countdown, the progress or the finished text of the header depending on the meeting state
private fun bindMeetingState(
    binding: HeaderItemBinding,
    state: MeetingCountdownState,
    appColoringProvider: AppColoringProvider
) {
    // Visibility
    binding.virtualMeetingFinishedText.isVisible = state is Ended
    // The progress view is shown only while the meeting is in progress. The come-back text needs
    // both the Prior state and its showComeBackText flag.
    binding.timeProgressView.isVisible = state is InProgress
    binding.virtualMeetingNotStartedText.isVisible = state is Prior && state.showComeBackText
    // Configuration
    when (state) {
        is Prior -> {
            // The counter is shown only when a countdown exists. A null countdown resets the view
            // so it shows no stale value.
            binding.counterContainer.isVisible = state.countdown != null
            if (state.countdown == null) {
                binding.countdownView.reset()
            } else {
                // state.countdown is known to be non-null here, because the null case is handled
                // above.
                binding.countdownView.setCountDown(state.countdown.duration)
            }
        }

        is InProgress -> {
            // The countdown is hidden and reset because this holder may have been showing a Prior
            // state before.
            binding.counterContainer.isVisible = false
            binding.countdownView.reset()

            // Configure the time progress view to display the progress
            binding.timeProgressView.progressBar.setTimeRange(state.startDate, state.endDate)
            // This draws the text once immediately, so it does not wait for the first progress-bar
            // state change.
            updateTimeProgress(
                appColoringProvider.palette,
                state.startDate,
                binding.timeProgressView.progressBar.secondsLeft,
                binding.timeProgressView
            )
            // The listener captures this bind's state and binding, and a later bind replaces it.
            // Each progress state change recomputes the time-left text from the bar's secondsLeft.
            binding.timeProgressView.progressBar.setOnStateChangedListener(object :
                TimeProgressBar.OnStateChangedListener {
                override fun onStateChanged(seconds: Long) {
                    updateTimeProgress(
                        appColoringProvider.palette,
                        state.startDate,
                        binding.timeProgressView.progressBar.secondsLeft,
                        binding.timeProgressView
                    )
                }
            })
        }

        // Ended only hides and resets the countdown; the finished text was already made visible
        // above.
        Ended -> {
            binding.counterContainer.isVisible = false
            binding.countdownView.reset()
        }
    }
}

/**
 * Renders the header row with the meeting date and time, a physical or virtual place text, and the
 * countdown or progress state.
 */
fun createHeaderDelegate(appColoringProvider: AppColoringProvider): AdapterDelegate<List<ListItem>> = ViewBindingDelegate<HeaderItem, ListItem, HeaderItemBinding>({ layoutInflater, parent ->
        HeaderItemBinding.inflate(layoutInflater, parent, false)
    }, { item: ListItem, _: List<ListItem>, _: Int
        ->
        item is HeaderItem
    }, {
        onBind {
            binding.meetingDateAndTimeText.text = item.meetingDateAndTime
            // Only the place text that matches the location type is shown; the other is hidden.
            binding.physicalPlaceText.isVisible = item.location is PhysicalLocation
            binding.virtualPlaceText.isVisible = item.location is VirtualLocation
            when (val location = item.location) {
                is PhysicalLocation -> binding.physicalPlaceText.text = location.text
                is VirtualLocation -> binding.virtualPlaceText.text = location.text
            }
            // Runs on every bind, so visibility and listeners are rebuilt for the current status.
            bindMeetingState(binding, item.status, appColoringProvider)
        }
        // A recycled header resets its countdown and progress bar, so that state from this item
        // does not carry into the next bind.
        onViewRecycled {
            binding.countdownView.reset()
            binding.timeProgressView.progressBar.reset()
        }
    }, { parent ->
        LayoutInflater.from(parent.context)
    })
/**
 * Refreshes the progress view's palette and time text. It rewrites the time-left text only when at
 * least one whole minute remains.
 */
private fun updateTimeProgress(
    palette: Coloring,
    time: ZonedDateTime,
    secondsLeft: Long,
    timeProgressView: TimeProgressView
) {
    timeProgressView.progressBar.setPalette(palette)
    // toMinutes truncates. For example, 179 seconds gives 2 and 59 seconds gives 0.
    val minutesLeft = TimeUnit.SECONDS.toMinutes(secondsLeft).toInt()
    // The time text is set from the time argument, which bindMeetingState always passes as the
    // meeting start date.
    timeProgressView.setTimeText(time)
    // Below one minute the time-left text is not updated and keeps whatever it last showed.
    if (minutesLeft != 0) {
        timeProgressView.timeLeftText.text = TimeFormatter.format(
            Duration.ofMinutes(minutesLeft.toLong()),
            timeProgressView.context
        )
    }
}

// Empty
fun createEmptyDelegate(): AdapterDelegate<List<ListItem>> = ViewBindingDelegate<EmptyItem, ListItem, EmptyItemBinding>({ layoutInflater, parent ->
        EmptyItemBinding.inflate(layoutInflater, parent, false)
    }, { item: ListItem, _: List<ListItem>, _: Int
        ->
        item is EmptyItem
    }, { }, { parent ->
        LayoutInflater.from(parent.context)
    })

// Skeleton
fun createPlaceholderDelegate(): AdapterDelegate<List<ListItem>> = ViewBindingDelegate<MeetingItemPlaceholder, ListItem, PlaceholderItemBinding>({ layoutInflater, parent ->
        PlaceholderItemBinding.inflate(layoutInflater, parent, false)
    }, { item: ListItem, _: List<ListItem>, _: Int
        ->
        item is MeetingItemPlaceholder
    }, { }, { parent ->
        LayoutInflater.from(parent.context)
    })

// Participant
fun createUserDelegate(
    callbacks: UserParticipantCallbacks,
    appColoringProvider: AppColoringProvider
): AdapterDelegate<List<ListItem>> = ViewBindingDelegate<UserParticipantItem, ListItem, UserItemBinding>({ layoutInflater, parent ->
        UserItemBinding.inflate(layoutInflater, parent, false)
    }, { item: ListItem, _: List<ListItem>, _: Int
        ->
        item is UserParticipantItem
    }, {
        // The name is highlighted for organizers in the same way as in the exhibitor row.
        onBind { _ ->
            val highlightedName = if (item.isOrganizer) {
                TextHighlighter.highlight(
                    item.fullName,
                    context,
                    TextStyle.HIGHLIGHT,
                    appColoringProvider.palette.primaryColor
                )
            } else {
                item.fullName
            }
            binding.statusIcon.setImageResource(item.status.iconRes)
            ViewUtils.tint(binding.statusIcon, item.status.colorRes)
            // Only the current user's own row shows the eye image; every other row shows the more
            // button instead.
            binding.eyeImage.isVisible = item.isMe
            binding.moreButton.isVisible = !item.isMe
            binding.moreButton.setOnClickListener { callbacks.onUserClicked(item) }
            binding.userDataView.userDataRenderer.applyColors(appColoringProvider.palette)
            binding.userDataView.userDataRenderer.bind(
                highlightedName,
                item.userData.jobTitle,
                item.userData.company,
                item.userData.photoUrl,
                false
            )
        }
        itemView.setOnClickListener { callbacks.onUserRemoved(item) }
    }, { parent ->
        LayoutInflater.from(parent.context)
    })

    // endregion
}
