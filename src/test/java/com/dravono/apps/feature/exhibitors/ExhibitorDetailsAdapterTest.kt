package com.dravono.apps.feature.exhibitors

import a9.Coloring
import android.view.ContextThemeWrapper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.Button
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.core.ui.adapter.exhibitor.Exhibitor
import com.dravono.apps.core.ui.adapter.program.Program
import com.dravono.apps.core.ui.adapter.vh.VideoStream
import com.dravono.apps.core.ui.adapter.vh.document.Document
import com.dravono.apps.feature.exhibitors.details.recycler.ExhibitorDetailsAdapter
import com.dravono.apps.feature.myvisits.meet.Slot
import ka.ActionItem
import ka.Contact
import ka.ContactItem
import ka.DescriptionItem
import ka.DocumentItem
import ka.ExhibitorItem
import ka.HeaderItem
import ka.InfoSection
import ka.Link
import ka.LinkItem
import ka.Media
import ka.MediaItem
import ka.PeopleItem
import ka.Person
import ka.Product
import ka.ProductItem
import ka.ProgramItem
import ka.Social
import ka.SlotItem
import ka.SocialItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.ZonedDateTime
import testing.AppTestSupport
import testing.AppTestSupport.app

@RunWith(RobolectricTestRunner::class)
class ExhibitorDetailsAdapterTest {
    private val calls = mutableListOf<String>()
    private val slot = Slot("s1", ZonedDateTime.parse("2027-03-02T10:00Z"), ZonedDateTime.parse("2027-03-02T10:30Z"))
    private val document = Document("d1", "Price list", "https://docs.example/prices.pdf")
    private val info = InfoSection("Acme Motors", "Cars", "Hall 4", null, null, null, "venue-1", emptyList(), false, false)

    private val callbacks = object : ExhibitorDetailsAdapter.Callbacks {
        override fun openMeetingSlots(meetingSlots: List<Slot>) { calls += "slots:${meetingSlots.size}" }
        override fun onTalkNowClicked() { calls += "talk" }
        override fun onBookmarkToggled() { calls += "bookmark" }
        override fun onDocumentClicked(document: Document) { calls += "document:${document.id}" }
        override fun onMapVenueClicked(mapwizeId: String) { calls += "map:$mapwizeId" }
        override fun onProgramBookmarkToggled(program: Program) = Unit
        override fun onExhibitorClicked(exhibitor: Exhibitor) = Unit
        override fun onPersonClicked(item: Person) = Unit
        override fun onProgramClicked(program: Program) = Unit
        override fun onSlotClicked(slot: Slot) = Unit
        override fun onDescriptionClicked(item: DescriptionItem) = Unit
        override fun onProductClicked(item: Product) = Unit
        override fun onSocialClicked(item: Social) = Unit
        override fun onActionClicked(item: ActionItem) = Unit
        override fun onMediaClicked(item: Media) = Unit
    }

    @After
    fun tearDown() = AppTestSupport.tearDownApp()

    private fun show(vararg items: ka.DetailsItem): RecyclerView {
        val context = ContextThemeWrapper(app, com.dravono.apps.android.digitaldealer.R.style.AppTheme)
        val adapter = ExhibitorDetailsAdapter(callbacks).apply {
            coloring = Coloring(0xFF1565C0.toInt(), 0xFF212121.toInt())
            this.items = items.toList()
        }
        return RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 20000)
        }
    }

    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    private fun RecyclerView.mainButton(): Button = row(0).findViewById(R.id.mainButton)

    @Test
    fun everyItemTypeGetsItsRow() {
        val list = show(
            HeaderItem, info, SlotItem(slot), DescriptionItem("Cars since 1950"), PeopleItem(Person("p1", "Ana Lima", "Sales")),
            DocumentItem(document), ExhibitorItem(Exhibitor("x2", "Partner", null, true)), ProgramItem(Program("p3", "Electric fleets", false)),
            ProductItem(Product("pr1", "Roadster")), MediaItem(Media("Showreel", "https://media.example/1")), LinkItem(Link("Website", "https://acme.example")),
            ContactItem(Contact("Phone", "+33 1 23")), SocialItem(Social("LinkedIn", "https://linkedin.example/acme")), ActionItem("Visit", "https://acme.example/visit"),
        )

        assertEquals(14, list.childCount)
        assertEquals(
            listOf("HeaderViewHolder", "InfoSectionViewHolder", "SlotViewHolder", "DescriptionViewHolder", "PeopleViewHolder", "DocumentViewHolder", "ExhibitorViewHolder",
                "ProgramViewHolder", "ProductViewHolder", "MediaViewHolder", "LinkViewHolder", "ContactViewHolder", "SocialViewHolder", "ActionViewHolder"),
            (0 until 14).map { list.findViewHolderForAdapterPosition(it)!!.javaClass.simpleName },
        )
        assertEquals("10:00 - 10:30", list.row(2).findViewById<android.widget.TextView>(R.id.slotTime).text.toString())

        list.row(5).performClick()
        assertEquals(listOf("document:d1"), calls)
    }

    @Test
    fun infoSectionButtonFollowsChatThenSlotsThenBookmark() {
        show(info.copy(isChatAvailable = true, meetingSlots = listOf(slot))).mainButton().run {
            assertEquals("Talk now", text.toString())
            performClick()
        }
        show(info.copy(meetingSlots = listOf(slot))).mainButton().run {
            assertEquals("Book a meeting", text.toString())
            performClick()
        }
        show(info).mainButton().run {
            assertEquals("Bookmark", text.toString())
            assertFalse(isActivated)
            performClick()
        }
        val bookmarked = show(info.copy(isBookmarked = true)).mainButton()
        assertEquals("Bookmarked", bookmarked.text.toString())
        assertTrue(bookmarked.isActivated)

        assertEquals(listOf("talk", "slots:1", "bookmark"), calls)
    }

    @Test
    fun seeOnMapNeedsVenueAndLocation() {
        val list = show(info)
        val seeOnMap = list.row(0).findViewById<View>(R.id.seeOnMap)
        assertTrue(seeOnMap.isVisible)
        seeOnMap.performClick()
        assertEquals(listOf("map:venue-1"), calls)

        assertFalse(show(info.copy(location = null)).row(0).findViewById<View>(R.id.seeOnMap).isVisible)
        val stream = VideoStream("v1", "https://video.example/live", null, null)
        val withStream = show(info.copy(videoStream = stream)).row(0)
        assertTrue(withStream.findViewById<View>(R.id.playerView).isVisible)
        assertFalse(withStream.findViewById<View>(R.id.bannerImage).isVisible)
    }
}
