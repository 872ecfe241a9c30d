/*
 * Walks the community event screens inside the main activity. It covers the paged event list and
 * its footer, the debounced search, the list for signed-out users, joining by code or by email
 * link, the support page, and universal links to events and exhibitors. open enters a screen by
 * clicking the community home button with the given text. fragment finds the single fragment of a
 * type hosted by the navigation host. The screen height qualifier fixes how many rows are laid
 * out, and the loaded counts follow the API server's data.
 */
package com.dravono.apps.feature.community.event

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.navigation.NavDeepLinkBuilder
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.navigation.Navigator
import com.dravono.apps.android.ui.main.MainActivity
import com.dravono.apps.core.ui.web.web.WebViewActivity
import com.dravono.apps.feature.community.event.join.JoinEventFragment
import com.dravono.apps.feature.community.event.list.EventItem
import com.dravono.apps.feature.community.event.list.EventListFragment
import com.dravono.apps.feature.community.event.list.FooterItem
import com.dravono.apps.feature.community.list.CommunityListFragment
import com.dravono.apps.feature.exhibitors.ExhibitorsActivity
import community.R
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
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import testing.ApiServerRule
import testing.AppTestSupport
import testing.AppTestSupport.app
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class EventListAndJoinTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()
    }

    private lateinit var activity: MainActivity

    @Before
    fun setUp() = AppTestSupport.runRxAtOnce()

    @After
    fun tearDown() = AppTestSupport.tearDownApp()

    /**
     * A null token opens the screens signed out; otherwise the user is signed in before the
     * activity is built.
     */
    private fun open(entry: String, token: String? = "token-ana") {
        token?.let(AppTestSupport::signIn)
        activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app)).setup().get()
        ShadowLooper.idleMainLooper()
        // Every child of the community home must be a button, and exactly one must carry the entry
        // text, or single throws.
        val home = fragment<CommunityListFragment>().requireView() as ViewGroup
        (0 until home.childCount).map { home.getChildAt(it) as Button }.single { it.text == entry }.performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Looks only among the children of the primary navigation fragment, so it sees just the screen
     * hosted there now, and throws unless exactly one fragment matches.
     */
    private inline fun <reified F> fragment(): F =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<F>().single()

    private fun eventList() = fragment<EventListFragment>()

    @Test
    fun eventListPagesAndOpensEventDetails() {
        open("Upcoming events")
        val list = eventList()

        assertEquals("Upcoming events", list.getToolbar()!!.title)
        // The first page holds 10 events, and the footer shows loading because more may follow.
        assertEquals(10, list.viewModel.state.events.size)
        assertEquals(FooterItem(isLoading = true), list.getListAdapter().items.last())

        // Scrolling far past the end loads the next page: 4 more events make 14, and the footer
        // stops loading.
        list.recyclerView.scrollBy(0, 100_000)
        ShadowLooper.idleMainLooper()
        assertEquals(14, list.viewModel.state.events.size)
        assertEquals(FooterItem(isLoading = false), list.getListAdapter().items.last())

        list.recyclerView.scrollBy(0, -100_000)
        // Clicking the row at position 1 opens event details with that event's id and name as
        // arguments.
        list.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(com.dravono.apps.android.digitaldealer.R.id.eventDetailsFragment, activity.navController.currentDestination?.id)
        val args = activity.navController.currentBackStackEntry!!.arguments!!
        assertEquals("e1", args.getString("eventId"))
        assertEquals("Auto Expo 2027", args.getString("eventName"))

        // Selecting the community tab from the details returns to the community list.
        activity.bar().selectedItemId = com.dravono.apps.android.digitaldealer.R.id.actionCommunity
        assertEquals(com.dravono.apps.android.digitaldealer.R.id.communityListFragment, activity.navController.currentDestination?.id)
    }

    private fun MainActivity.bar(): com.google.android.material.navigation.NavigationBarView = findViewById(com.dravono.apps.android.digitaldealer.R.id.bottomNavigationView)

    @Test
    fun searchFiltersAfterOneSecond() {
        // The computation scheduler is replaced before the screen opens, so the search debounce
        // runs on this clock. The main-thread scheduler is replaced only after opening, so the
        // initial load is not held back.
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        open("Upcoming events")
        val main = TestScheduler()
        io.reactivex.rxjava3.android.plugins.RxAndroidPlugins.setMainThreadSchedulerHandler { main }
        val list = eventList()
        val search = list.getToolbar()!!.menu.findItem(R.id.action_search)
        assertTrue(search.isVisible)

        list.onOptionsItemSelected(search)
        (search.actionView as SearchView).setQuery("expo", false)
        // At 999 ms the debounce has not fired. At 1000 ms it has, but the query reaches the state
        // only when the main scheduler runs its queued action.
        clock.advanceTimeBy(999, TimeUnit.MILLISECONDS)
        assertEquals("", list.viewModel.state.query)
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS)
        assertEquals("", list.viewModel.state.query)
        main.triggerActions()
        assertEquals(listOf("Auto Expo 2027"), list.viewModel.state.events.map { it.name })

        (search.actionView as SearchView).setQuery("zzz", false)
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        main.triggerActions()
        ShadowLooper.idleMainLooper()
        // A query with no results hides the search action.
        assertFalse(list.getToolbar()!!.menu.findItem(R.id.action_search).isVisible)

        // Once the list has left the screen, a new query no longer reaches its state, which keeps
        // the last query.
        activity.navController.popBackStack()
        ShadowLooper.idleMainLooper()
        (search.actionView as SearchView).setQuery("truck", false)
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        main.triggerActions()
        assertEquals("zzz", list.viewModel.state.query)
    }

    @Test
    fun suggestedListHidesSearchAndGuestTitleDiffers() {
        // Opened signed out, this entry lists events but offers no search.
        open("Popular events", token = null)
        val list = eventList()

        assertEquals("Popular events", list.getToolbar()!!.title)
        assertTrue(list.getListAdapter().items.any { it is EventItem })
        assertFalse(list.getToolbar()!!.menu.findItem(R.id.action_search).isVisible)
    }

    /**
     * Types into the given card's input, taps its join button and returns the latest toast text,
     * which may come from an earlier call if no new toast shows.
     */
    private fun join(card: Int, text: String): CharSequence? {
        val view = fragment<JoinEventFragment>().requireView().findViewById<View>(card)
        view.findViewById<EditText>(R.id.codeInput).setText(text)
        view.findViewById<View>(R.id.joinButton).performClick()
        ShadowLooper.idleMainLooper()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun joinWithCodeOrEmailLink() {
        open("Join an event")

        // A code that is too short and an unknown code both read as invalid, and a code already
        // joined starts nothing.
        assertEquals("This event code is not valid.", join(R.id.codeCard, "AB"))
        assertEquals("You already joined this event.", join(R.id.codeCard, "EXPO27"))
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertEquals("This event code is not valid.", join(R.id.codeCard, "NOPE99"))

        // A new code joins the event and opens the main screen, with that event's id in the
        // navigation deep-link arguments.
        assertEquals("You joined the event.", join(R.id.codeCard, "TRUCK1"))
        val event = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, event.component?.className)
        assertEquals("e2", event.getBundleExtra(NavDeepLinkBuilderKeys.ARGS)?.getString("eventId"))

        // An address without a domain is refused.
        assertEquals("This email address is not valid.", join(R.id.emailCard, "ana@"))
        val toasts = ShadowToast.shownToastCount()
        // A valid address shows exactly one more toast, starts nothing, and is recorded by the
        // server as the latest sign-in link request.
        assertEquals("We sent you a sign-in link. Check your email.", join(R.id.emailCard, "ana.lima@example.com"))
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertEquals("ana.lima@example.com", api.server.data().getAsJsonArray("magicLinkRequests").last().asString)
    }

    @Test
    fun supportOpensThePageWithTheUsersDetails() {
        open("Join an event")
        val fragment = fragment<JoinEventFragment>()

        // The support page URL carries the signed-in user's email, first name and last name as
        // query parameters, with the @ percent-encoded.
        fragment.onOptionsItemSelected(RoboMenuItem(R.id.action_support))
        val page = shadowOf(app).nextStartedActivity

        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        assertEquals(
            "https://support.eventhub.example/contact?email=ana.lima%40example.com&firstname=Ana&lastname=Lima",
            page.getStringExtra(WebViewActivity.EXTRA_URL),
        )
    }

    @Test
    fun universalLinksOpenEventDetailsAndTheExhibitorProfile() {
        AppTestSupport.signIn("token-ana")
        val links = "https://clientapp.app.eventhub.example/events/e1"
        // An event universal link opens event details directly in the main activity.
        activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createViewIntent(app, Uri.parse(links))).setup().get()
        assertEquals(com.dravono.apps.android.digitaldealer.R.id.eventDetailsFragment, activity.navController.currentDestination?.id)
        assertEquals("e1", activity.navController.currentBackStackEntry!!.arguments!!.getString("eventId"))

        // A link to an exhibitor under the event starts the exhibitors activity with the
        // exhibitor's id instead.
        Robolectric.buildActivity(MainActivity::class.java, MainActivity.createViewIntent(app, Uri.parse("$links/exhibitors/g-acme"))).setup()
        val profile = shadowOf(app).nextStartedActivity
        assertEquals(ExhibitorsActivity::class.java.name, profile.component?.className)
        assertEquals("g-acme", profile.getStringExtra(Navigator.EXTRA_EXHIBITOR_ID))
    }

    private object NavDeepLinkBuilderKeys {
        /**
         * Key of the argument bundle that a navigation deep-link intent carries; the join test
         * reads the event id through it.
         */
        const val ARGS = "android-support-nav:controller:deepLinkExtras"
    }
}
