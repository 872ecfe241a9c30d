/*
 * Loads one exhibitor from eventsRepository on the io scheduler, shows its rows in
 * ExhibitorDetailsAdapter on the main thread, and shows ErrorView with a retry when the load
 * fails. adapter.items is the screen's only copy of the data: bookmark toggles send the shown item
 * to a use case and swap it for the answered one through replace. Other row callbacks open web
 * pages, profiles, meetings, programs or the venue map. Every subscription goes into disposables,
 * which onDestroy clears.
 */
package com.dravono.apps.feature.exhibitors

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.navigation.Navigator
import com.dravono.apps.android.ui.mapwize.MapwizeActivity
import com.dravono.apps.core.data.EventsRepository
import com.dravono.apps.core.ui.adapter.exhibitor.Exhibitor
import com.dravono.apps.core.ui.adapter.program.BookmarkProgramUseCase
import com.dravono.apps.core.ui.adapter.program.Program
import com.dravono.apps.core.ui.adapter.vh.document.Document
import com.dravono.apps.core.ui.base.BaseActivity
import com.dravono.apps.core.ui.web.web.WebViewActivity
import com.dravono.apps.core.ui.widget.ErrorView
import com.dravono.apps.feature.exhibitors.details.recycler.ExhibitorDetailsAdapter
import com.dravono.apps.feature.myvisits.meet.Slot
import exhibitors.BookmarkExhibitorUseCase
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import ka.ActionItem
import ka.DetailsItem
import ka.ExhibitorItem
import ka.InfoSection
import ka.Media
import ka.Person
import ka.ProgramItem
import ka.SlotItem
import ka.Social
import threading.SchedulerProvider

/**
 * An exhibitor's profile: its details from the API, for the extras of [Navigator.createProfileIntent].
 */
class ExhibitorsActivity : BaseActivity(), ExhibitorDetailsAdapter.Callbacks {
    /**
     * All five injected fields must be set before onCreate, which calls load at once.
     */
    lateinit var navigator: Navigator
    lateinit var eventsRepository: EventsRepository
    lateinit var bookmarkExhibitorUseCase: BookmarkExhibitorUseCase
    lateinit var bookmarkProgramUseCase: BookmarkProgramUseCase
    lateinit var schedulerProvider: SchedulerProvider

    /**
     * Built at construction with this activity as its callbacks.
     */
    private val adapter = ExhibitorDetailsAdapter(this)
    /**
     * Holds every request so that onDestroy can cancel the ones still running.
     */
    private val disposables = CompositeDisposable()
    private lateinit var recyclerView: RecyclerView
    private lateinit var errorView: ErrorView

    /**
     * Read from the intent on each access; !! throws when the extra is missing.
     */
    private val exhibitorId: String
        get() = intent.getStringExtra(Navigator.EXTRA_EXHIBITOR_ID)!!

    private val eventId: String
        get() = intent.getStringExtra(Navigator.EXTRA_EVENT_ID)!!

    /**
     * single throws unless exactly one InfoSection is shown, so the callbacks that use it need the
     * loaded list.
     */
    private val info: InfoSection
        get() = adapter.items.filterIsInstance<InfoSection>().single()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exhibitor)
        recyclerView = findViewById(R.id.recyclerView)
        errorView = findViewById(R.id.errorView)
        // Set before any rows are bound.
        adapter.coloring = coloringProvider.palette
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // Retry reruns the whole load.
        errorView.setOnActionClickedListener(::load)
        load()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    private fun load() {
        // On failure only the error view appears; rows already shown stay.
        eventsRepository.getExhibitor(exhibitorId).onMain().subscribeBy(onError = { errorView.isVisible = true }) {
            errorView.isVisible = false
            title = it.name
            adapter.items = it.items()
        }.addTo(disposables)
    }

    private fun <T : Any> io.reactivex.rxjava3.core.Observable<T>.onMain() = subscribeOn(schedulerProvider.io).observeOn(schedulerProvider.main)

    /**
     * Hands the request's answer to [onAnswer] on the main thread; a failure toasts the generic error.
     */
    private fun <T : Any> io.reactivex.rxjava3.core.Observable<T>.answer(onAnswer: (T) -> Unit) {
        // Registered in disposables, so no answer arrives after onDestroy.
        onMain().subscribeBy(onError = { toast(R.string.error_generic) }, onNext = onAnswer).addTo(disposables)
    }

    private fun replace(old: DetailsItem, new: DetailsItem) {
        // Swaps every item equal to old; if none matches, for example after a reload changed it,
        // the rows keep their content.
        adapter.items = adapter.items.map { if (it == old) new else it }
    }

    private fun toast(text: Int) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

    private fun openWeb(url: String, title: String) = startActivity(WebViewActivity.createIntent(this, url, title))

    /**
     * Scrolls the first SlotItem to the top; indexOfFirst gives -1 when there is none.
     */
    override fun openMeetingSlots(meetingSlots: List<Slot>) {
        (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(adapter.items.indexOfFirst { it is SlotItem }, 0)
    }

    /**
     * info requires the loaded list.
     */
    override fun onTalkNowClicked() = startActivity(navigator.createMeetingIntent(this, exhibitorId, eventId, info.name))

    override fun onBookmarkToggled() {
        // Kept so replace can find the row as it was when the toggle started; the copy changes
        // only isBookmarked.
        val shown = info
        bookmarkExhibitorUseCase.toggleExhibitorBookmark(Exhibitor(exhibitorId, shown.name, shown.logo, shown.isBookmarked))
            .answer { replace(shown, shown.copy(isBookmarked = it.bookmarked)) }
    }

    override fun onSlotClicked(slot: Slot) {
        // Same threading as onMain; only success or failure of the answer is used, not its value.
        eventsRepository.requestMeeting(exhibitorId, slot.id).subscribeOn(schedulerProvider.io).observeOn(schedulerProvider.main)
            .subscribeBy(onError = { toast(R.string.error_generic) }) { toast(R.string.exhibitor_meeting_requested) }
            .addTo(disposables)
    }

    override fun onExhibitorClicked(exhibitor: Exhibitor) = startActivity(navigator.createProfileIntent(this, exhibitor.id, eventId))

    /**
     * The row is found by building an ExhibitorItem from the tapped exhibitor, so it must equal
     * the shown one.
     */
    override fun onExhibitorBookmarkToggled(exhibitor: Exhibitor) =
        bookmarkExhibitorUseCase.toggleExhibitorBookmark(exhibitor).answer { replace(ExhibitorItem(exhibitor), ExhibitorItem(it)) }

    override fun onPersonClicked(item: Person) = startActivity(navigator.createPeopleCarouselActivityIntent(this, item.carouselParticipant(), eventId))

    /**
     * Same pattern for program rows.
     */
    override fun onProgramBookmarkToggled(program: Program) =
        bookmarkProgramUseCase.toggleBookmarkProgram(program).answer { replace(ProgramItem(program), ProgramItem(it)) }

    override fun onProgramClicked(program: Program) = navigator.navigateToProgram(this, program).send()

    /**
     * Each link opens in WebViewActivity, titled with the document name, media title, social
     * network or action title.
     */
    override fun onDocumentClicked(document: Document) = openWeb(document.url, document.name)

    override fun onMediaClicked(item: Media) = openWeb(item.url, item.title)

    override fun onSocialClicked(item: Social) = openWeb(item.url, item.network)

    override fun onActionClicked(item: ActionItem) = openWeb(item.url, item.title)

    /**
     * The venue id travels as the EXTRA_VENUE_ID extra.
     */
    override fun onMapVenueClicked(mapwizeId: String) =
        startActivity(Intent(this, MapwizeActivity::class.java).putExtra(Navigator.EXTRA_VENUE_ID, mapwizeId))
}
