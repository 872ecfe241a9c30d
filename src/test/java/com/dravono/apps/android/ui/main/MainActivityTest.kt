/*
 * Opens the main screen as a signed-in user and checks the bottom bar's tabs, tint and badges, and
 * tab navigation. It also covers back handling, start destinations, push messages, session expiry
 * and universal links. Rx runs at once, and open drains the main looper after setup, so data
 * loaded on creation is already shown when a test asserts. select does the same after a tab
 * change. Badge numbers depend on which user's token the API server receives.
 */
package com.dravono.apps.android.ui.main

import android.R.attr.state_checked
import android.content.Intent
import android.net.Uri
import com.dravono.apps.android.digitaldealer.R
import com.dravono.apps.feature.people.mask.NoMask
import com.dravono.apps.feature.people.mask.ProfileMask
import com.google.android.material.navigation.NavigationBarView
import com.dravono.apps.android.notification.DravonoMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import testing.ApiServerRule
import testing.AppTestSupport
import testing.AppTestSupport.app

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()
    }

    @Before
    fun setUp() = AppTestSupport.runRxAtOnce()

    @After
    fun tearDown() = AppTestSupport.tearDownApp()

    /**
     * Signing in before the build means the activity's first requests already carry that user's
     * token.
     */
    private fun open(token: String, intent: Intent = MainActivity.createIntent(app)): ActivityController<MainActivity> {
        AppTestSupport.signIn(token)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { ShadowLooper.idleMainLooper() }
    }

    private val MainActivity.bar: NavigationBarView
        get() = findViewById(R.id.bottomNavigationView)

    private fun MainActivity.select(itemId: Int) {
        bar.selectedItemId = itemId
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun mainScreenShowsTabsBadgesAndNavigates() {
        val activity = open("token-ana").get()
        val bar = activity.bar

        assertEquals(listOf("Community", "Chat", "Notifications", "Me"), (0 until 4).map { bar.menu.getItem(it).title.toString() })
        assertEquals(NavigationBarView.LABEL_VISIBILITY_UNLABELED, bar.labelVisibilityMode)
        val text = activity.coloringProvider.palette.textColor
        // The checked icon uses the palette's text colour; unchecked icons keep an alpha of 127
        // out of 255, about half opacity.
        assertEquals(text, bar.itemIconTintList!!.getColorForState(intArrayOf(state_checked), 0))
        assertEquals(127, bar.itemIconTintList!!.defaultColor ushr 24)

        // The first user has 2 unread chats and 1 notification, and the Me badge stays hidden
        // without a mask.
        assertEquals(2, bar.getBadge(R.id.actionChat)!!.number)
        assertTrue(bar.getBadge(R.id.actionChat)!!.isVisible)
        assertEquals(1, bar.getBadge(R.id.actionNotifications)!!.number)
        assertFalse(bar.getBadge(R.id.actionSettings)!!.isVisible)
        // Start-up also checks for an app update and logs the result.
        assertTrue(ShadowLog.getLogs().any { it.msg == "App update availability report: NO UPDATE AVAILABLE" })

        activity.select(R.id.actionChat)
        assertEquals(R.id.chatListFragment, activity.navController.currentDestination?.id)
        assertTrue(bar.menu.findItem(R.id.actionChat).isChecked)
    }

    @Test
    fun badgesHideAtZeroAndProfileBadgeFollowsTheMask() {
        // The second user has unread chats but no notifications, so that badge hides at zero.
        val activity = open("token-ben").get()
        val bar = activity.bar

        assertTrue(bar.getBadge(R.id.actionChat)!!.isVisible)
        assertFalse(bar.getBadge(R.id.actionNotifications)!!.isVisible)

        // Acting as another profile shows the Me badge, and clearing the mask hides it again.
        activity.maskedPersonCommunicator.setMask(ProfileMask("p-1"))
        assertTrue(bar.getBadge(R.id.actionSettings)!!.isVisible)
        activity.maskedPersonCommunicator.setMask(NoMask)
        assertFalse(bar.getBadge(R.id.actionSettings)!!.isVisible)
    }

    @Test
    fun backGoesHomeFromAnotherTabRootThenFinishes() {
        val activity = open("token-ana").get()
        activity.select(R.id.actionNotifications)

        // The first back from another tab's root returns to the community tab instead of
        // finishing.
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.communityListFragment, activity.navController.currentDestination?.id)
        assertTrue(activity.bar.menu.findItem(R.id.actionCommunity).isChecked)
        assertFalse(activity.isFinishing)

        // Back on the community root, back finishes the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun createIntentOpensTheDestination() {
        // The nav_me destination opens the Me screen and checks the tab whose id is
        // actionSettings.
        val activity = open("token-ana", MainActivity.createIntent(app, R.id.nav_me)).get()

        assertEquals(R.id.meFragment, activity.navController.currentDestination?.id)
        assertTrue(activity.bar.menu.findItem(R.id.actionSettings).isChecked)
    }

    @Test
    fun pushReachesTheShownScreenAndAMaskWithoutChangeShowsNothing() {
        open("token-ana")
        // Pushes go straight to the messaging service's onMessageReceived, and idling lets the
        // posted toast appear.
        val service = Robolectric.buildService(DravonoMessagingService::class.java).create().get()
        fun push(vararg data: Pair<String, String>) {
            service.onMessageReceived(RemoteMessage(mapOf(*data)))
            ShadowLooper.idleMainLooper()
        }

        // A mask push without maskChangedId shows nothing. With one, its message is shown, as it
        // is for a push with no type.
        push("type" to "mask", "message" to "Mask changed")
        assertNull(ShadowToast.getLatestToast())
        push("type" to "mask", "message" to "Now acting as Ana", "maskChangedId" to "mask-1")
        assertEquals("Now acting as Ana", ShadowToast.getTextOfLatestToast())
        push("message" to "New message")
        assertEquals("New message", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun refusedTokenEndsTheSessionOnceAndARequestWithoutTokenDoesNot() {
        // Without a token, the activity's requests do not trigger session expiry.
        Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app)).setup()
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(app).nextStartedActivity)

        open("token-expired")
        // A refused token starts the session-expired screen once, so the second read finds
        // nothing, and it clears the stored access token.
        assertEquals(SessionExpiredActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertNull(shadowOf(app).nextStartedActivity)
        assertNull(app.sharedPreferencesManager.accessToken)
    }

    @Test
    fun universalLinkGoesToTheShownTab() {
        val link = Uri.parse("https://clientapp.app.eventhub.example/events/e1/sessions/s1")
        val activity = open("token-ana", MainActivity.createViewIntent(app, link)).get()

        // handleUniversalLink returns false for this session link.
        assertFalse(activity.handleUniversalLink(link.toString()))
    }
}
