/*
 * Drives the program details carousel inside MainActivity under Robolectric, reached either from
 * an exhibitor profile row or from the link that Navigator builds. Rx runs at once except for the
 * computation scheduler, which is a TestScheduler, so tests move time by hand to fire timed
 * updates such as a stream start or a subtitle refresh. Rows are read by adapter position from the
 * carousel fragment's list: the player at 0, the title row at 1 and the join button at 2, followed
 * by section headers and linked rows. Tests edit program and stream start times in the class-wide
 * server data.
 */
package com.dravono.apps.feature.sessions.details

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.digitaldealer.R
import com.dravono.apps.android.navigation.Navigator
import com.dravono.apps.android.ui.main.MainActivity
import com.dravono.apps.core.ui.adapter.program.Program
import com.dravono.apps.core.ui.widget.PlayerView
import com.dravono.apps.feature.exhibitors.ExhibitorsActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonPrimitive
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.ZonedDateTime
import testing.ApiServerRule
import testing.AppTestSupport
import testing.AppTestSupport.app
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2400dp")
class ProgramDetailsPresenterTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()
    }

    /**
     * Computation work lands here from setUp on, so nothing timed runs until advanceTimeBy.
     */
    private val clock = TestScheduler()
    private lateinit var main: ActivityController<MainActivity>
    private lateinit var list: RecyclerView

    @Before
    fun setUp() {
        AppTestSupport.runRxAtOnce()
        // Must follow runRxAtOnce, which also sets the computation handler; the later call wins.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        AppTestSupport.signIn("token-ana")
    }

    @After
    fun tearDown() = AppTestSupport.tearDownApp()

    private fun open(programId: String) {
        // The link's saved intent launches MainActivity; its title shows until the server answers,
        // as the p9 test relies on.
        val link = Navigator(app.sharedPreferencesManager).navigateToProgram(app, Program(programId, "Loading title", false))
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(link).savedIntent).setup()
        ShadowLooper.idleMainLooper()
        list = fragment<ProgramCarouselFragment>().requireView().findViewById(R.id.recyclerView)
    }

    /**
     * The carousel and discussion fragments sit in the child fragment manager of the primary
     * navigation fragment; single throws unless exactly one of type F is there.
     */
    private inline fun <reified F> fragment(): F =
        main.get().supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<F>().single()

    private fun row(position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    private fun text(position: Int): String = row(position).findViewById<TextView>(com.dravono.apps.feature.exhibitors.R.id.rowTitle).text.toString()

    private fun subtitle(position: Int): TextView = row(position).findViewById(com.dravono.apps.feature.exhibitors.R.id.rowSubtitle)

    private fun click(view: View) {
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun exhibitorProgramRowOpensTheProgramFromTheServer() {
        val profile = Robolectric.buildActivity(ExhibitorsActivity::class.java, Navigator(app.sharedPreferencesManager).createProfileIntent(app, "g-acme", "e1")).setup().get()
        ShadowLooper.idleMainLooper()
        // Position 7 of the profile list is the program row; its click starts MainActivity, and
        // that started intent is used to build the activity under test.
        profile.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(7)!!.itemView.performClick()
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        ShadowLooper.idleMainLooper()
        list = fragment<ProgramCarouselFragment>().requireView().findViewById(R.id.recyclerView)

        assertEquals("Future of dealerships", main.get().title)
        assertTrue(row(0) is PlayerView)
        assertEquals(row(0).width, row(0).findViewById<View>(R.id.playerCover).width)
        assertEquals("Future of dealerships", text(1))
        assertEquals("Join the roundtable", (row(2) as Button).text.toString())
        // Rows 3 to 8 alternate section headers, which are TextViews themselves, with linked rows
        // whose title is read through rowTitle.
        assertEquals(
            listOf("Exhibitors", "Acme Motors", "Speakers", "Ben Okafor", "Related sessions", "Electric fleets"),
            (3..8).map { (row(it) as? TextView)?.text?.toString() ?: text(it) },
        )
        // The related session's subtitle starts empty; one minute on the test clock fills it with
        // ONLINE.
        assertEquals("", subtitle(6).text.toString())
        clock.advanceTimeBy(1, TimeUnit.MINUTES)
        ShadowLooper.idleMainLooper()
        assertEquals("ONLINE", subtitle(6).text.toString())
        assertTrue(fragment<ProgramCarouselFragment>().requireView().findViewById<View>(R.id.hint).isVisible)

        // Sleeping past one second before the pause makes the view_end event logged on pause carry
        // at least 1 in seconds, together with the tracking id e1.
        Thread.sleep(1100)
        main.pause()
        val analytics = FirebaseAnalytics.getInstance(app)
        assertEquals("view_end", analytics.events.last())
        assertTrue(analytics.eventParams.last().getLong("seconds") >= 1)
        assertEquals("e1", analytics.eventParams.last().getString("tracking_id"))
    }

    @Test
    fun bookmarksJoinAndHint() {
        open("p1")

        // Bookmarking stores p1 on the server under the user, relabels the button and hides the
        // hint.
        click(row(1).findViewById(R.id.bookmarkButton))
        assertTrue(api.server.data().getAsJsonObject("programBookmarks")["u-ana"].asJsonArray.contains(JsonPrimitive("p1")))
        assertEquals("Bookmarked", row(1).findViewById<Button>(R.id.bookmarkButton).text.toString())
        assertFalse(fragment<ProgramCarouselFragment>().requireView().findViewById<View>(R.id.hint).isVisible)

        // After a click, row 4's subtitle reads Bookmarked and row 8's reads Bookmark.
        click(subtitle(4))
        assertEquals("Bookmarked", subtitle(4).text.toString())
        click(subtitle(8))
        assertEquals("Bookmark", subtitle(8).text.toString())

        // The join button navigates to the live discussion destination, whose text names the room
        // for p1.
        click(row(2))
        assertEquals(R.id.liveDiscussionFragment, main.get().navController.currentDestination?.id)
        assertEquals("Roundtable room room-p1", (fragment<LiveDiscussionFragment>().requireView() as TextView).text.toString())
    }

    @Test
    fun signedOutBookmarkAndAFailedLoadOnlyTell() {
        // p9 is absent, so row 0 keeps the title passed in the link and a toast reports the
        // failure.
        open("p9")
        assertEquals("Loading title", text(0))
        assertEquals("No programs with id p9", ShadowToast.getTextOfLatestToast())

        open("p1")
        // Clearing the token signs the user out, so the bookmark click only shows a toast.
        app.sharedPreferencesManager.accessToken = null
        click(row(1).findViewById(R.id.bookmarkButton))
        assertEquals("Log in to bookmark sessions.", ShadowToast.getTextOfLatestToast())
        click(fragment<ProgramCarouselFragment>().requireView().findViewById(R.id.hintDismiss))
        assertFalse(fragment<ProgramCarouselFragment>().requireView().findViewById<View>(R.id.hint).isVisible)
    }

    @Test
    fun futureStreamShowsAtItsStartAndEndedStreamKeepsItsSlot() {
        // The stream of the second program is set to start one second from now, so p2 opens
        // without the player.
        val stream = api.server.data().getAsJsonArray("programs")[1].asJsonObject.getAsJsonObject("stream")
        stream.addProperty("startsAt", ZonedDateTime.now().plusSeconds(1).toString())
        open("p2")
        assertFalse(row(0) is PlayerView)
        // The sleep moves the wall clock past startsAt and the one-second advance fires the
        // scheduled check, after which row 0 is the player.
        Thread.sleep(1100)
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        ShadowLooper.idleMainLooper()
        assertTrue(row(0) is PlayerView)

        open("p3")
        assertTrue(row(0) is PlayerView)

        // Moving both the program and its stream an hour ahead makes p2 open without the player;
        // both values stay in the server for later tests.
        api.server.data().getAsJsonArray("programs")[1].asJsonObject.addProperty("startsAt", ZonedDateTime.now().plusHours(1).toString())
        stream.addProperty("startsAt", ZonedDateTime.now().plusHours(1).toString())
        open("p2")
        assertFalse(row(0) is PlayerView)
    }
}
