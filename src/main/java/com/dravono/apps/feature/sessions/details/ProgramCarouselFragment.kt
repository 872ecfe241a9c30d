/*
 * Shows one program's details as a single flat RecyclerView list and forwards user actions to
 * ProgramDetailsPresenter. onViewCreated sets up the list, swipe refresh and hint. It subscribes
 * to the presenter's state relay so it can open a roundtable room, starts loadProgram from the
 * arguments, and then attaches itself as the view. render flattens each DetailItem into rows,
 * turning each Block into its title string followed by its entries. RowsAdapter then picks a
 * holder from each row's class. Taps on exhibitors and people start other screens through
 * Navigator with the eventId of the loaded session row, and program taps go through
 * Navigator.navigateToProgram.
 */
package com.dravono.apps.feature.sessions.details

import a9.Coloring
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import c9.BaseListAdapter
import c9.RowViewHolder
import com.dravono.apps.android.navigation.Navigator
import com.dravono.apps.core.ui.adapter.exhibitor.Exhibitor
import com.dravono.apps.core.ui.adapter.program.Program
import com.dravono.apps.core.ui.base.BaseFragment
import com.dravono.apps.core.ui.base.BasePresenter
import com.dravono.apps.core.ui.widget.PlayerView
import extensions.inflate
import extensions.toast
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import ka.Person
import people.PersonRated
import res.R
import s8.PeopleViewHolder
import u8.ProgramViewHolder
import z8.ExhibitorViewHolder

/**
 * The program details screen: the view of [ProgramDetailsPresenter] for the program of its
 * arguments. The presenter may show a state from a background thread, so rendering goes to the
 * main thread.
 */
class ProgramCarouselFragment :
    BaseFragment<ProgramDetailsState, ProgramDetailsPresenter>(),
    BasePresenter.View<ProgramDetailsState>,
    ExhibitorViewHolder.Callbacks,
    PeopleViewHolder.Callbacks,
    ProgramViewHolder.Callbacks {
    /**
     * Both lateinit fields are set from outside this class and must be in place before
     * onViewCreated, which reads presenter.
     */
    lateinit var presenter: ProgramDetailsPresenter

    lateinit var navigator: Navigator

    private val adapter = RowsAdapter()
    /**
     * Subscription that opens a roundtable room; it is disposed in onDestroyView.
     */
    private var rooms: Disposable? = null
    /**
     * The last message that was toasted, so a state that repeats the same message does not toast
     * it again.
     */
    private var shownMessage: String? = null
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var hint: View

    /**
     * Read from the first SessionItem among the current rows; it is an empty string until such a
     * row exists or when the session has no event.
     */
    private val eventId: String
        get() = adapter.items.filterIsInstance<SessionItem>().firstOrNull()?.eventId.orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_program, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The palette is set before any row binds, because onBindViewHolder passes the adapter's
        // coloring to every holder.
        adapter.coloring = palette
        view.findViewById<RecyclerView>(R.id.recyclerView).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        swipeRefresh = view.findViewById(R.id.swipeRefresh)
        swipeRefresh.setOnRefreshListener { presenter.onRefresh() }
        hint = view.findViewById(R.id.hint)
        view.findViewById<View>(R.id.hintDismiss).setOnClickListener { presenter.dismissHint() }
        // Observed on the main thread so that navigation runs there. Any state that carries
        // roomData opens the live discussion screen with that room's session id, token and api
        // key.
        rooms = presenter.getStateRelay().observeOn(AndroidSchedulers.mainThread()).subscribe { state ->
            state.roomData?.let {
                findNavController().navigate(R.id.liveDiscussionFragment, bundleOf("sessionId" to it.sessionId, "token" to it.token, "apiKey" to it.apiKey))
            }
        }
        presenter.loadProgram(
            requireArguments().run {
                // id, title, date and time are required, and a missing one throws on !!. location
                // and type may be absent.
                ProgramInitData(getString("id")!!, getString("title")!!, getString("date")!!, getString("time")!!, getString("location"), getString("type"))
            },
        )
        presenter.attachView(this)
    }

    override fun onStart() {
        super.onStart()
        // Asks for a fresh program on every start, including a return from a screen that was
        // opened from this list.
        presenter.refreshProgram(true)
    }

    override fun onResume() {
        super.onResume()
        // View tracking starts on resume and ends on pause, so time spent behind another screen is
        // not counted.
        presenter.trackViewStart()
    }

    override fun onPause() {
        presenter.trackViewEnd()
        super.onPause()
    }

    override fun onDestroyView() {
        // Detaches the presenter and drops the room subscription before the views go, so neither
        // reaches a destroyed view.
        presenter.detachView()
        rooms?.dispose()
        super.onDestroyView()
    }

    override fun render(state: ProgramDetailsState) =
        requireActivity().runOnUiThread {
            requireActivity().title = presenter.displayTitle
            // For example, a session row plus an ExhibitorItem with two exhibitors becomes four
            // rows: the session, the block title, and the two exhibitors.
            adapter.items = state.items.flatMap(::rows)
            hint.isVisible = state.displayHint
            swipeRefresh.isEnabled = presenter.canRefresh()
            swipeRefresh.isRefreshing = state.isLoading
            // Toasts only when the message differs from the last one shown. A null message resets
            // shownMessage, so the same text can toast again later.
            state.message?.takeIf { it != shownMessage }?.let { requireContext().toast(it) }
            shownMessage = state.message
        }

    private fun rows(item: DetailItem): List<Any> =
        when (item) {
            is ExhibitorItem -> listOf(item.exhibitor().title) + item.exhibitor().items
            is PersonItem -> listOf(item.block().title) + item.block().items
            is ProgramItem -> listOf(item.program().title) + item.program().items
            else -> listOf(item)
        }

    /**
     * eventId is empty when no session row is loaded.
     */
    override fun onExhibitorClicked(exhibitor: Exhibitor) = startActivity(navigator.createProfileIntent(requireContext(), exhibitor.id, eventId))

    override fun onExhibitorBookmarkToggled(exhibitor: Exhibitor) = presenter.toggleExhibitorBookmark(exhibitor)

    override fun onPersonClicked(item: Person) =
        startActivity(navigator.createPeopleCarouselActivityIntent(requireContext(), item.carouselParticipant(), eventId))

    override fun onProgramClicked(program: Program) = navigator.navigateToProgram(requireContext(), program).send()

    override fun onProgramBookmarkToggled(program: Program) = presenter.toggleProgramItemBookmark(program)

    /**
     * Plain holder for rows whose view onBindViewHolder fills directly: the stream player, the
     * roundtable button and block titles.
     */
    private class Row(view: View) : RecyclerView.ViewHolder(view)

    private inner class SessionViewHolder(view: View) : RowViewHolder(view) {
        fun bind(item: SessionItem, coloring: Coloring) {
            // With date D, time T, location "Hall A" and status Live, the second line reads "D T ·
            // Hall A · Live". A null location is left out, and trim removes the space when the
            // date or time is blank.
            show(item.title, listOfNotNull("${item.date} ${item.time}".trim(), item.location, item.status.name).joinToString(" · "), coloring)
            itemView.findViewById<Button>(R.id.bookmarkButton).run {
                // A null bookmarked value counts as not bookmarked.
                setText(if (item.bookmarked == true) R.string.common_bookmarked else R.string.common_bookmark)
                setOnClickListener { presenter.toggleProgramBookmark() }
            }
        }
    }

    /**
     * The session, stream and roundtable rows, then each block's title and entries.
     */
    private inner class RowsAdapter : BaseListAdapter<Any, RecyclerView.ViewHolder>() {
        /**
         * View types are indexes into this list, so the numbers in onCreateViewHolder must follow
         * its order. A row whose exact class is not listed, a subclass included, gets -1 and falls
         * to the ProgramViewHolder branch.
         */
        private val types = listOf(SessionItem::class, StreamItem::class, RoundtableItem::class, String::class, Exhibitor::class, PersonRated::class, Program::class)

        /**
         * Rows match only when they are equal, so a changed data class row counts as a new item.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

        override fun getItemViewType(position: Int) = types.indexOf(getItem(position)::class)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                0 -> SessionViewHolder(parent.inflate(R.layout.item_session))
                // The stream row is a PlayerView built in code, full width and as tall as its
                // content.
                1 -> Row(PlayerView(parent.context, null).apply { layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT) })
                2 -> Row(parent.inflate(R.layout.list_item_button))
                3 -> Row(parent.inflate(R.layout.item_header))
                4 -> ExhibitorViewHolder(parent.inflate(R.layout.item_exhibitor), this@ProgramCarouselFragment, showFollowEntity = true)
                5 -> PeopleViewHolder.create(parent, this@ProgramCarouselFragment)
                else -> ProgramViewHolder.create(parent, this@ProgramCarouselFragment)
            }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (val item = getItem(position)) {
                is SessionItem -> (holder as SessionViewHolder).bind(item, coloring)
                is StreamItem -> (holder.itemView as PlayerView).show(item.stream(), null, presenter.isStreamLive(item.stream()))
                is RoundtableItem -> (holder.itemView as Button).run {
                    setText(R.string.program_join_roundtable)
                    // The room that results arrives through the state relay subscription made in
                    // onViewCreated.
                    setOnClickListener { presenter.joinRoundtable() }
                }
                is String -> (holder.itemView as TextView).text = item
                is Exhibitor -> (holder as ExhibitorViewHolder).bind(item, coloring)
                is PersonRated -> (holder as PeopleViewHolder).bind(Person(item.id, item.fullName, item.status?.status?.name), coloring)
                is Program -> (holder as ProgramViewHolder).bind(item, coloring)
            }
        }
    }
}
