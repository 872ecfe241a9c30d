/*
 * Drives the meeting screen under Robolectric: MeetingActivity hosts one MeetingFragment whose
 * header shows date, place and a timing state, and whose list holds participant rows with an
 * options sheet. Each test signs in and makes Rx run at once. It then opens the activity with an
 * event name and meeting id and idles until the fragment has loaded from the class's API server.
 * Helpers reach into the fragment's view and into its child fragment manager, where the sheet is
 * shown under the participantDialog tag. Tests add meetings to the shared server data, and those
 * additions remain for later tests in the class.
 */
package com.dravono.apps.feature.meetings

import android.content.Intent
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.navigation.Navigator
import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity
import com.dravono.apps.feature.exhibitors.ExhibitorsActivity
import com.dravono.apps.feature.people.list.PeopleListActivity
import com.example.feature_meetings.R
import com.google.gson.JsonObject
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.ZonedDateTime
import people.PersonViewData
import testing.ApiServerRule
import testing.AppTestSupport
import testing.AppTestSupport.app

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class MeetingActivityTest {
    companion object {
        /**
         * One server, started once through this static class rule, backs all tests here.
         */
        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()
    }

    @Before
    fun setUp() {
        AppTestSupport.runRxAtOnce()
        AppTestSupport.signIn("token-ana")
    }

    @After
    fun tearDown() = AppTestSupport.tearDownApp()

    /**
     * Replaced by every open; fragment, find, row and sheet always act on the activity opened
     * last.
     */
    private lateinit var activity: MeetingActivity

    private fun open(meetingId: String) {
        val intent = Intent(app, MeetingActivity::class.java)
            .putExtra(MeetingActivity.EXTRA_EVENT_NAME, "Auto Expo")
            .putExtra(MeetingActivity.EXTRA_MEETING_ID, meetingId)
        activity = Robolectric.buildActivity(MeetingActivity::class.java, intent).setup().get()
        idle()
    }

    /**
     * Twenty rounds of idling with a 5 ms sleep between them give work that finishes off the main
     * thread time to post back, so one idle call alone may not be enough.
     */
    private fun idle() {
        repeat(20) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
    }

    /**
     * single throws if the activity holds no MeetingFragment or more than one.
     */
    private val fragment: MeetingFragment
        get() = activity.supportFragmentManager.fragments.filterIsInstance<MeetingFragment>().single()

    private fun <T : View> find(id: Int): T = fragment.requireView().findViewById(id)

    private fun row(position: Int): View =
        find<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * The cast throws if no sheet was shown under that tag.
     */
    private fun sheet(): ParticipantDetailsDialog =
        fragment.childFragmentManager.findFragmentByTag("participantDialog") as ParticipantDetailsDialog

    /**
     * The sheet's views live in its dialog window's decor view, not in the fragment's own view.
     */
    private fun sheetView(): View = sheet().dialog!!.window!!.decorView

    /**
     * Clicks a sheet option by adapter position and idles so its action and the sheet's closing
     * have run before the test checks them.
     */
    private fun chooseInSheet(option: Int) {
        val menu = sheetView().findViewById<RecyclerView>(R.id.menuRecycler)
        menu.findViewHolderForAdapterPosition(option)!!.itemView.performClick()
        idle()
    }

    @Test
    fun meetingScreenShowsTitleHeaderAndParticipantRows() {
        open("m1")

        assertEquals("Group meeting", fragment.toolbar.title)
        assertEquals("Tue 2 Mar, 10:00 - 11:00", find<TextView>(R.id.meetingDateAndTimeText).text.toString())
        assertEquals("Hall 4, stand B12", find<TextView>(R.id.physicalPlaceText).text.toString())
        assertFalse(find<View>(R.id.virtualPlaceText).isVisible)
        // m1 gives six list items; rows 2 to 5 are participants, so two rows come before them.
        assertEquals(6, find<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)

        // The signed-in user's own row has exactly one StyleSpan on the name, shows the eye icon
        // and hides the more button, while another user's row has a plain name and a more button.
        val own = row(2)
        val ownName = own.findViewById<TextView>(R.id.participantName).text as Spanned
        assertEquals("Ana Lima", ownName.toString())
        assertEquals(1, ownName.getSpans(0, ownName.length, StyleSpan::class.java).size)
        assertTrue(own.findViewById<View>(R.id.eyeImage).isVisible)
        assertFalse(own.findViewById<View>(R.id.moreButton).isVisible)
        val other = row(3)
        assertFalse(other.findViewById<TextView>(R.id.participantName).text is Spanned)
        assertTrue(other.findViewById<View>(R.id.moreButton).isVisible)
        assertEquals("Acme Motors", row(5).findViewById<TextView>(R.id.participantName).text.toString())
    }

    @Test
    fun headerCountsDownShowsProgressOrTheEnd() {
        // Copies of the first meeting get start and end times relative to now and a virtual place,
        // so each header state is reached without a fixed clock.
        val meetings = api.server.data().getAsJsonArray("meetings")
        val now = ZonedDateTime.now()
        fun add(id: String, start: ZonedDateTime, end: ZonedDateTime) =
            meetings.add(
                (meetings[0].deepCopy() as JsonObject).apply {
                    addProperty("id", id)
                    addProperty("startDateTime", start.toString())
                    addProperty("endDateTime", end.toString())
                    getAsJsonObject("place").addProperty("isVirtual", true)
                },
            )
        add("soon", now.plusMinutes(30), now.plusMinutes(60))
        add("running", now.minusMinutes(10), now.plusMinutes(20))
        add("ended", now.minusMinutes(60), now.minusMinutes(30))

        open("soon")
        assertTrue(find<View>(R.id.counterContainer).isVisible && find<View>(R.id.virtualMeetingNotStartedText).isVisible)
        // A start 30 minutes ahead shows as 29: because some time passes between building the data
        // and rendering, so the countdown is already under 30:00.
        assertTrue(find<TextView>(R.id.countdownView).text.startsWith("29:"))
        // Shown because isVirtual was set on the copy, unlike m1, where this text is hidden.
        assertTrue(find<View>(R.id.virtualPlaceText).isVisible)
        // Started 10 minutes ago with 20 left, so the progress view and a minutes-left text
        // replace the countdown.
        open("running")
        assertTrue(find<View>(R.id.timeProgressView).isVisible)
        assertFalse(find<View>(R.id.counterContainer).isVisible)
        assertTrue(find<TextView>(R.id.timeLeftText).text.endsWith("min left"))
        // Ended 30 minutes ago, so only the finished text shows.
        open("ended")
        assertTrue(find<View>(R.id.virtualMeetingFinishedText).isVisible)
        assertFalse(find<View>(R.id.timeProgressView).isVisible)
    }

    @Test
    fun hiddenMeetingShowsNoAccessAndFailureRetries() {
        // For m2 the no-access view shows instead of the meeting, and its button finishes the
        // activity.
        open("m2")
        val noAccess = find<View>(R.id.noAccessIncluded)
        assertTrue(noAccess.isVisible)
        noAccess.findViewById<Button>(R.id.button).performClick()
        assertTrue(activity.isFinishing)

        // m9 is absent from the server data, so the load fails; a copy of the first meeting added
        // as m9 lets the error action reload it with the copied title.
        open("m9")
        assertTrue(find<View>(R.id.errorView).isVisible)
        val copy = api.server.data().getAsJsonArray("meetings")[0].deepCopy() as JsonObject
        api.server.data().getAsJsonArray("meetings").add(copy.apply { addProperty("id", "m9") })
        find<View>(R.id.errorAction).performClick()
        idle()
        assertFalse(find<View>(R.id.errorView).isVisible)
        assertEquals("Group meeting", fragment.toolbar.title)
    }

    @Test
    fun userRowOpensTheCarouselAndItsSheetOpensTheChat() {
        open("m1")

        // Clicking another user's row opens the people carousel with that person passed as a
        // parcelable extra.
        row(3).performClick()
        val carousel = shadowOf(app).nextStartedActivity
        assertEquals(PeopleListActivity::class.java.name, carousel.component?.className)
        assertEquals("p-ben", carousel.getParcelableExtra<PersonViewData>(Navigator.EXTRA_PARTICIPANT)?.id)

        // The more button opens the sheet, whose header states the participant's answer and which
        // holds two options; the mask overlay is visible while it is open.
        row(3).findViewById<View>(R.id.moreButton).performClick()
        idle()
        assertEquals("Ben Okafor has not answered yet", sheetView().findViewById<TextView>(R.id.menuButton).text.toString())
        assertEquals(2, sheetView().findViewById<RecyclerView>(R.id.menuRecycler).adapter!!.itemCount)
        assertTrue(find<View>(R.id.maskOverlay).isVisible)

        // Option 1 starts the chat with the participant's user id, which differs from the person
        // id given to the carousel, and the overlay hides once the sheet closes.
        chooseInSheet(1)
        val chat = shadowOf(app).nextStartedActivity
        assertEquals(ChatRoomActivity::class.java.name, chat.component?.className)
        assertEquals("u-ben", chat.getStringExtra(Navigator.EXTRA_PARTICIPANT_ID))
        assertFalse(find<View>(R.id.maskOverlay).isVisible)

        // The next participant's sheet offers only one option.
        row(4).findViewById<View>(R.id.moreButton).performClick()
        idle()
        assertEquals(1, sheetView().findViewById<RecyclerView>(R.id.menuRecycler).adapter!!.itemCount)
    }

    @Test
    fun exhibitorRowOpensTheProfileAndItsSheetToo() {
        open("m1")

        // The exhibitor row opens the exhibitor profile with its exhibitor id and the event id e1.
        row(5).performClick()
        val profile = shadowOf(app).nextStartedActivity
        assertEquals(ExhibitorsActivity::class.java.name, profile.component?.className)
        assertEquals("g-acme", profile.getStringExtra(Navigator.EXTRA_EXHIBITOR_ID))
        assertEquals("e1", profile.getStringExtra(Navigator.EXTRA_EVENT_ID))

        // On the exhibitor row the sheet opens from removeButton, and its option 0 opens the
        // profile again.
        row(5).findViewById<View>(R.id.removeButton).performClick()
        idle()
        assertEquals("Acme Motors confirmed", sheetView().findViewById<TextView>(R.id.menuButton).text.toString())
        chooseInSheet(0)
        assertEquals(ExhibitorsActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
