/*
 * Shows one meeting's participants in a list and turns list taps, option-sheet choices and
 * view-model navigation events into dialogs and new screens. The view model is built for the
 * meeting id read from the fragment arguments, through an injected factory. render switches which
 * views are visible by the state's type and then fills that view. User and exhibitor option sheets
 * report back under separate request keys, and while a sheet is open a mask overlay highlights the
 * row it concerns.
 */
package com.dravono.apps.feature.meetings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.feature_meetings.R
import com.example.feature_meetings.databinding.FragmentMeetingBinding
import com.dravono.apps.core.ui.base.BaseMviFragment
import com.dravono.apps.core.ui.base.ToolbarHost
import com.dravono.apps.core.ui.base.bottomsheet.BottomSheetResults
import com.dravono.apps.core.ui.base.viewBinding
import javax.inject.Inject

class MeetingFragment : BaseMviFragment<MeetingViewState, MeetingViewModel>(), ToolbarHost {

    /**
     * Read only inside MeetingViewModelFactory.create, so injection must finish before the view
     * model is first requested, or the lateinit access throws.
     */
    @Inject
    lateinit var meetingViewModelFactory: MeetingViewModel.Factory

    @Inject
    internal lateinit var navigator: MeetingNavigator

    override val toolbar: Toolbar
        get() = binding.appBarLayoutIncluded.toolbarIncluded.toolbarView

    /**
     * Throws if the fragment has no arguments or lacks the meeting id, so instances must come from
     * newInstance.
     */
    private val meetingId: String by lazy {
        requireNotNull(requireArguments().getString(ARG_MEETING_ID))
    }

    /**
     * Clears the recyclerView's adapter when the binding is released.
     */
    private var binding: FragmentMeetingBinding by viewBinding { it.recyclerView.adapter = null }

    /**
     * The adapter is kept for the fragment's whole life, while the binding release detaches it
     * from the old RecyclerView. The callbacks forward only the tapped participant's id to the
     * view model.
     */
    private val adapter = MeetingsAdapter(this, object : MeetingsCallbacks {
        override fun onExhibitorClicked(participant: ExhibitorParticipant) {
            viewModel.onExhibitorClicked(participant.exhibitorData.id)
        }

        override fun onExhibitorRemoved(participant: ExhibitorParticipant) {
            viewModel.onExhibitorRemoved(participant.exhibitorData.id)
        }

        override fun onUserClicked(participant: UserParticipantItem) {
            viewModel.onUserClicked(participant.userData.id)
        }

        override fun onUserRemoved(participant: UserParticipantItem) {
            viewModel.onUserRemoved(participant.userData.id)
        }
    })

    /**
     * ViewModelProvider scoped to this fragment hands back the existing instance on later calls,
     * so the factory runs only when no view model exists yet.
     */
    override fun createViewModel(): MeetingViewModel =
        ViewModelProvider(
            this,
            MeetingViewModelFactory(
                this,
                arguments,
                this
            )
        )[MeetingViewModel::class.java]

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be set here, because the toolbar getter and everything in onViewCreated
        // read it.
        return FragmentMeetingBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    /**
     * The toolbar comes from the binding, so it can only become the support action bar after
     * onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        super.onViewCreated(view, savedInstanceState)
        // The first callback focuses the mask on the matching row, the second hides the mask, and
        // the third maps the chosen option: option_one removes the user, option_two opens a chat;
        // any other id is ignored.
        BottomSheetResults.listen(
            this@MeetingFragment,
            REQUEST_KEY_USER_OPTIONS,
            { identifier -> showMaskOverlay(findUserView(identifier.id)) },
            { binding.maskOverlay.hideMask() },
            { param, optionId ->
                when (optionId) {
                    R.id.option_one -> viewModel.onUserRemoved(param.id)
                    R.id.option_two -> viewModel.onUserChat(param.id)
                }
            }
        )
        // For exhibitors option_one opens details, the same as tapping the row, and option_two
        // opens a chat.
        BottomSheetResults.listen(
            this@MeetingFragment,
            REQUEST_KEY_EXHIBITOR_OPTIONS,
            { identifier -> showMaskOverlay(findExhibitorView(identifier.id)) },
            { binding.maskOverlay.hideMask() },
            { param, optionId ->
                when (optionId) {
                    R.id.option_one -> viewModel.onExhibitorClicked(param.id)
                    R.id.option_two -> viewModel.onExhibitorChat(param.id)
                }
            }
        )

        binding.recyclerView.adapter = adapter
        // With saved state the load is skipped, leaving the view model's existing state to be
        // rendered.
        if (savedInstanceState == null) {
            viewModel.load()
        }
        // Observed with the view's lifecycle, so events stop arriving once the view is destroyed.
        viewModel.navigationEvents.observe(viewLifecycleOwner) { handleEvent(it) }
    }

    private fun findExhibitorView(
        exhibitorId: String,
    ): View? {
        // indexOfFirst gives -1 when no row has this id, for example after removal; getChildViewAt
        // turns that into null.
        val index = adapter.items.indexOfFirst {
            (it as? ExhibitorParticipant)?.exhibitorData?.id == exhibitorId
        }
        return getChildViewAt(index)
    }

    private fun findUserView(
        userId: String,
    ): View? {
        val index = adapter.items.indexOfFirst {
            (it as? UserParticipantItem)?.userData?.id == userId
        }
        return getChildViewAt(index)
    }

    /**
     * findViewHolderForAdapterPosition also returns null for a row that is not currently laid out,
     * e.g. scrolled off-screen.
     */
    private fun getChildViewAt(index: Int): View? {
        if (index < 0) return null
        return binding.recyclerView.findViewHolderForAdapterPosition(index)?.itemView
    }

    @Suppress("MagicNumber")
    private fun handleEvent(event: NavigationEvent) {
        when (event) {
            is NavigationEvent.OpenChat ->
                launchMeetingIntent(event)
            is NavigationEvent.OpenUserDetails ->
                launchPeopleCarousel(event)
            is NavigationEvent.OpenExhibitorDetails -> {
                startActivity(navigator.createProfileIntent(requireContext(), event.exhibitorId, event.eventId))
            }
            is NavigationEvent.OpenUserOptionsPopup -> {
                // isUser picks which options menu is shown; the request key decides which listener
                // from onViewCreated receives the choice.
                ParticipantDetailsDialog.newInstance(
                    if (event.isUser) R.menu.participant_options else R.menu.participant_options_alternate,
                    MeetingSummary(event.personId, event.name, event.status),
                    REQUEST_KEY_USER_OPTIONS,
                ).show(childFragmentManager, "participantDialog")
            }
            is NavigationEvent.OpenExhibitorOptionsPopup ->
                ParticipantDetailsDialog.newInstance(
                    R.menu.participant_options,
                    MeetingSummary(event.exhibitorId, event.name, event.status),
                    REQUEST_KEY_EXHIBITOR_OPTIONS,
                ).show(childFragmentManager, "participantDialog")
        }
    }

    private fun launchMeetingIntent(event: NavigationEvent.OpenChat) {
        startActivity(
            navigator.createMeetingIntent(
                context = requireContext(),
                chatParticipantId = event.chatParticipantId,
                eventId = event.eventId,
                name = event.name
            )
        )
    }

    private fun launchPeopleCarousel(event: NavigationEvent.OpenUserDetails) {
        val personData = event.personData
        startActivity(
            navigator.createPeopleCarouselActivityIntent(
                context = requireContext(),
                participant = ParticipantMapper().map(personData)
            )
        )
    }

    /**
     * Visibility of the no-access panel, error view and swipe-refresh container is set from the
     * state type first; the when then fills the visible part.
     */
    override fun render(state: MeetingViewState) {
        binding.noAccessIncluded.root.isVisible = state is MeetingViewState.Empty
        binding.errorView.isVisible = state is MeetingViewState.Error
        binding.swipeRefresh.isVisible = state is MeetingViewState.Loaded ||
            state is MeetingViewState.Loading

        when {
            state is MeetingViewState.Loaded -> {
                adapter.submitList(state.meetingItems)
                setToolbarTitle(state.title)
            }
            // Loading shows a single EmptyItem placeholder and clears the title until content
            // arrives.
            state is MeetingViewState.Loading -> {
                binding.recyclerView.isVisible = true
                adapter.submitList(listOf(EmptyItem))
                setToolbarTitle("")
            }
            // The no-access button closes the whole host activity rather than just this fragment.
            state == MeetingViewState.Empty -> {
                binding.noAccessIncluded.root.isVisible = true
                binding.noAccessIncluded.button.setOnClickListener { requireActivity().finish() }
            }
            // Retrying goes back through the view model, which is expected to emit a new state.
            state is MeetingViewState.Error ->
                binding.errorView.setOnActionClickedListener { viewModel.retry() }
        }
    }

    private fun setToolbarTitle(title: String) {
        // Both titles are set so the activity and the toolbar stay in step.
        requireActivity().title = title
        toolbar.title = title
    }

    /**
     * With no target, because the row is missing or not on screen, the mask is cleared instead of
     * focused.
     */
    private fun showMaskOverlay(target: View?) {
        if (target != null) {
            binding.maskOverlay.focusOn(
                MaskOverlayView.FocusTarget(
                    target,
                    radius = resources.getDimensionPixelSize(R.dimen.focus_radius),
                    verticalInset = resources.getDimensionPixelSize(
                        R.dimen.focus_vertical_inset
                    )
                )
            )
        } else {
            binding.maskOverlay.clearMask()
        }
    }

    companion object {

        private const val ARG_EVENT_NAME = "eventName"
        private const val ARG_MEETING_ID = "meetingId"

        /**
         * Each key pairs a ParticipantDetailsDialog with the matching listener registered in
         * onViewCreated.
         */
        private const val REQUEST_KEY_USER_OPTIONS = "userParticipant"
        private const val REQUEST_KEY_EXHIBITOR_OPTIONS = "exhibitorParticipant"

        /**
         * Creates a new instance of MeetingFragment.
         *
         * @param eventName The name of the event that hosts this meeting.
         * @param meetingId The unique id of the meeting.
         */
        fun newInstance(eventName: String, meetingId: String) =
            MeetingFragment().apply {
                arguments = createArguments(eventName, meetingId)
            }

        /**
         * Only the meeting id is read back by this class, through the lazy meetingId.
         */
        private fun createArguments(eventName: String, meetingId: String): Bundle {
            val bundle = Bundle()
            bundle.putString(ARG_EVENT_NAME, eventName)
            bundle.putString(ARG_MEETING_ID, meetingId)
            return bundle
        }
    }

    /**
     * [ViewModelProvider.Factory] that creates a new instance of [MeetingViewModel] for the
     * meetingId read from the fragment's arguments.
     */
    class MeetingViewModelFactory(
        owner: Fragment,
        bundle: Bundle?,
        private val meetingFragment: MeetingFragment
    ) : AbstractSavedStateViewModelFactory(owner, bundle) {
        /**
         * key, modelClass and handle are ignored; the instance always comes from the injected
         * factory for this fragment's meeting id, and the unchecked cast holds only when
         * MeetingViewModel is requested, as createViewModel does.
         */
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T =
            meetingFragment.meetingViewModelFactory.create(
                meetingFragment.meetingId
            ) as T
    }
}
