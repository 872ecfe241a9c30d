package com.dravono.apps.feature.sessions.details

import com.dravono.apps.core.ui.adapter.exhibitor.Exhibitor
import com.dravono.apps.core.ui.adapter.program.Program
import com.dravono.apps.core.ui.base.BasePresenter
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import people.PersonRated
import presence.PersonStatus
import testing.ApiServerRule
import testing.AppTestSupport
import testing.AppTestSupport.app
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ProgramDetailsPresenterTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()
    }

    private val clock = TestScheduler()
    private val states = mutableListOf<ProgramDetailsState>()
    private val view = object : BasePresenter.View<ProgramDetailsState> {
        override fun render(state: ProgramDetailsState) {
            states += state
        }
    }

    @Before
    fun setUp() {
        AppTestSupport.runRxAtOnce()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        AppTestSupport.signIn("token-ana")
    }

    @After
    fun tearDown() = AppTestSupport.tearDownApp()

    private fun presenter(programId: String) =
        app.component.programDetailsPresenter().apply {
            loadProgram(ProgramInitData(programId, "Loading title", "Mon 1 Jan", "09:00", "Stage A", "TALK"))
            attachView(view)
        }

    private val shown: ProgramDetailsState
        get() = states.last()

    private inline fun <reified T> item(): T = shown.items.filterIsInstance<T>().single()

    @Test
    fun programDetailsLoadJoinBookmarkAndTrack() {
        val presenter = presenter("p1")
        val refreshes = presenter.getStateRelay().test()

        presenter.refreshProgram(true)
        assertEquals(listOf(SessionItem::class, RoundtableItem::class), states[states.size - 2].items.map { it::class })
        assertEquals("Loading title", (states[states.size - 2].items[0] as SessionItem).title)
        assertEquals(
            listOf(StreamItem::class, SessionItem::class, RoundtableItem::class, ExhibitorItem::class, PersonItem::class, ProgramItem::class),
            shown.items.map { it::class },
        )
        assertEquals("Future of dealerships", presenter.displayTitle)
        assertNull(item<SessionItem>().stream)
        assertTrue(shown.displayHint)

        presenter.joinRoundtable()
        val room = refreshes.values().last().roomData!!
        assertEquals(listOf("room-p1", "stand-in-api-key"), listOf(room.sessionId, room.apiKey))
        assertTrue(room.token.startsWith("token-u-ana-"))

        presenter.toggleProgramBookmark()
        assertEquals(true, item<SessionItem>().bookmarked)
        assertFalse(shown.displayHint)

        presenter.trackViewStart()
        Thread.sleep(1100)
        presenter.trackViewEnd()
        val analytics = FirebaseAnalytics.getInstance(app)
        assertEquals("view_end", analytics.events.last())
        assertTrue(analytics.eventParams.last().getLong("seconds") >= 1)
        assertEquals("e1", analytics.eventParams.last().getString("tracking_id"))
    }

    @Test
    fun rowsFollowBookmarksAndPersonStatuses() {
        val presenter = presenter("p1")
        presenter.refreshProgram(true)
        presenter.detachView()
        presenter.attachView(view)
        assertEquals(PersonStatus.ONLINE, (item<PersonItem>().block().items.single() as PersonRated).status?.status)

        presenter.toggleExhibitorBookmark(item<ExhibitorItem>().exhibitor().items.single() as Exhibitor)
        assertTrue((item<ExhibitorItem>().exhibitor().items.single() as Exhibitor).bookmarked)
        presenter.toggleProgramItemBookmark(item<ProgramItem>().program().items.single() as Program)
        assertFalse((item<ProgramItem>().program().items.single() as Program).bookmarked)

        presenter.dismissHint()
        assertFalse(shown.displayHint)
    }

    @Test
    fun signedOutBookmarkAndEarlyRoundtableJoinOnlyTell() {
        val presenter = presenter("p1")
        val refreshes = presenter.getStateRelay().test()

        presenter.joinRoundtable()
        assertEquals(RefreshState(isRefreshing = false, roomData = null), refreshes.values().last())
        assertEquals("Something went wrong. Please try again.", shown.message)

        app.sharedPreferencesManager.accessToken = null
        presenter.toggleProgramBookmark()
        assertEquals("Log in to bookmark sessions.", shown.message)
    }

    @Test
    fun futureStreamWaitsForItsStartAndEndedStreamKeepsItsSlot() {
        val future = presenter("p2")
        future.refreshProgram(true)
        assertTrue(shown.items.none { it is StreamItem })
        val shownBefore = states.size
        clock.advanceTimeBy(100 * 365L, TimeUnit.DAYS)
        assertEquals(shownBefore + 1, states.size)

        presenter("p3").refreshProgram(true)
        assertEquals(StreamItem::class, shown.items.first()::class)
    }
}
