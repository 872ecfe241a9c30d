/*
 * Drives the exhibitor profile screen under Robolectric against the class's API server, checking
 * which row kinds the list builds from server data and what its rows and buttons start or send.
 * Each test signs in and makes Rx run at once in setUp. It then opens the screen through the
 * profile intent that Navigator builds, and idles the main looper so the list is laid out before
 * rows are read by adapter position. One server serves the whole class, so edits a test makes to
 * its data stay for tests that run after it.
 */
package com.dravono.apps.feature.exhibitors

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.navigation.Navigator
import com.dravono.apps.android.ui.mapwize.MapwizeActivity
import com.dravono.apps.core.ui.web.web.WebViewActivity
import com.dravono.apps.core.ui.widget.BookmarkSparkButton
import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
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
import org.robolectric.shadows.ShadowToast
import testing.ApiServerRule
import testing.AppTestSupport
import testing.AppTestSupport.app

@RunWith(RobolectricTestRunner::class)
class ExhibitorDetailsAdapterTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()
    }

    /**
     * Set anew by each open, so row and info always read from the screen opened last.
     */
    private lateinit var list: RecyclerView

    @Before
    fun setUp() {
        AppTestSupport.runRxAtOnce()
        AppTestSupport.signIn("token-ana")
    }

    @After
    fun tearDown() = AppTestSupport.tearDownApp()

    private fun open(exhibitorId: String): ExhibitorsActivity {
        val intent = Navigator(app.sharedPreferencesManager).createProfileIntent(app, exhibitorId, "e1")
        return Robolectric.buildActivity(ExhibitorsActivity::class.java, intent).setup().get().also {
            list = it.findViewById(R.id.recyclerView)
            // Runs the posted layout work; without it findViewHolderForAdapterPosition can return
            // null and the !! in row throws.
            ShadowLooper.idleMainLooper()
        }
    }

    /**
     * single throws if the id is missing from the server's exhibitors array or appears twice.
     */
    private fun exhibitor(id: String): JsonObject =
        api.server.data().getAsJsonArray("exhibitors").map { it.asJsonObject }.single { it["id"].asString == id }

    /**
     * Only laid-out holders are found, so a position off screen throws here, which is why the
     * first test asks for a tall h2400dp screen.
     */
    private fun row(position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Position 1 is the info section, per the holder order asserted in the first test, so the
     * name, main button, bookmark and map views are all read from it.
     */
    private fun <T : View> info(id: Int): T = row(1).findViewById(id)

    /**
     * Each call takes the next started intent off the application's queue, so it returns what the
     * preceding click started.
     */
    private fun started() = shadowOf(app).nextStartedActivity

    /**
     * With every row bound, mapping each position to its holder class and keeping distinct names,
     * which keeps first occurrences, gives the section order; a kind that repeats counts once.
     */
    @Test
    @Config(qualifiers = "h2400dp")
    fun profileListsTheExhibitorFromTheServer() {
        open("g-acme")

        assertEquals("Acme Motors", info<TextView>(R.id.name).text.toString())
        assertEquals("15:00 - 15:30", row(2).findViewById<TextView>(R.id.slotTime).text.toString())
        assertEquals(
            listOf("HeaderViewHolder", "InfoSectionViewHolder", "SlotViewHolder", "DescriptionViewHolder", "PeopleViewHolder", "DocumentViewHolder", "ExhibitorViewHolder",
                "ProgramViewHolder", "ProductViewHolder", "MediaViewHolder", "LinkViewHolder", "ContactViewHolder", "SocialViewHolder", "ActionViewHolder"),
            (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.javaClass.simpleName }.distinct(),
        )

        // Positions 5 and 6 hold the document row and the linked exhibitor row, which open a web
        // view with the document URL and another profile by exhibitor id.
        row(5).performClick()
        assertEquals("https://docs.eventhub.example/acme-prices.pdf", started().getStringExtra(WebViewActivity.EXTRA_URL))
        row(6).performClick()
        assertEquals("g-volt", started().getStringExtra(Navigator.EXTRA_EXHIBITOR_ID))
    }

    @Test
    fun talkNowBookmarkSlotAndMapActThroughTheApp() {
        open("g-acme")

        info<Button>(R.id.mainButton).run {
            assertEquals("Talk now", text.toString())
            performClick()
        }
        // The talk button starts the chat room with the exhibitor's id and display name as extras.
        val chat = started()
        assertEquals(ChatRoomActivity::class.java.name, chat.component?.className)
        assertEquals("g-acme", chat.getStringExtra(Navigator.EXTRA_PARTICIPANT_ID))
        assertEquals("Acme Motors", chat.getStringExtra(Navigator.EXTRA_NAME))

        info<View>(R.id.bookmarkFabButton).performClick()
        // Idling lets the bookmark request reach the server before the test reads the user's
        // bookmark array from it.
        ShadowLooper.idleMainLooper()
        assertTrue(api.server.data().getAsJsonObject("exhibitorBookmarks")["u-ana"].asJsonArray.contains(JsonPrimitive("g-acme")))
        assertTrue(info<BookmarkSparkButton>(R.id.bookmarkSparkButton).isChecked)

        info<View>(R.id.meetingFabButton).performClick()
        ShadowLooper.idleMainLooper()
        // The meeting button scrolls the list so the first slot row, position 2, becomes the first
        // visible item.
        assertEquals(2, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        // A slot click sends a meeting request; the server records its slot id and a toast
        // confirms it.
        row(2).performClick()
        assertEquals("Your meeting request was sent.", ShadowToast.getTextOfLatestToast())
        assertEquals("slot-1", api.server.data().getAsJsonArray("meetingRequests")[0].asJsonObject["slotId"].asString)

        // After the scroll to the slots the info row may be off screen, so scrolling back and
        // idling rebinds it before seeOnMap is found.
        list.scrollToPosition(0)
        ShadowLooper.idleMainLooper()
        info<View>(R.id.seeOnMap).performClick()
        val map = started()
        assertEquals(MapwizeActivity::class.java.name, map.component?.className)
        assertEquals("venue-paris-expo", map.getStringExtra(Navigator.EXTRA_VENUE_ID))
    }

    @Test
    fun mainButtonFollowsChatThenSlotsThenBookmarkAndAFailureRetries() {
        // With a slot added this exhibitor's main button offers booking; removing it below makes
        // the button fall back to bookmarking and also undoes the edit for later tests.
        exhibitor("g-volt").add("slots", JsonParser.parseString("[{\"id\":\"s2\",\"startsAt\":\"2027-03-02T16:00Z\",\"endsAt\":\"2027-03-02T16:30Z\"}]"))
        open("g-volt")
        assertEquals("Book a meeting", info<Button>(R.id.mainButton).text.toString())
        assertFalse(info<View>(R.id.seeOnMap).isVisible)

        exhibitor("g-volt").remove("slots")
        open("g-volt")
        info<Button>(R.id.mainButton).run {
            assertEquals("Bookmark", text.toString())
            performClick()
        }
        ShadowLooper.idleMainLooper()
        assertEquals("Bookmarked", info<Button>(R.id.mainButton).text.toString())

        // g-none is not in the server data, so the load fails and the error view shows.
        val activity = open("g-none")
        val errorView = activity.findViewById<View>(R.id.errorView)
        assertTrue(errorView.isVisible)
        // Adding a copy of g-volt under the id g-none makes the retry succeed, so the error view
        // hides and the copied name fills the info row.
        api.server.data().getAsJsonArray("exhibitors").add(exhibitor("g-volt").deepCopy().apply { addProperty("id", "g-none") })
        errorView.findViewById<View>(R.id.errorAction).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(errorView.isVisible)
        assertEquals("Volt Parts", info<TextView>(R.id.name).text.toString())
    }
}
