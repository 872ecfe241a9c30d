/*
 * Follows registration deep links from DeepLinkActivity into SignUpActivity and on to the main
 * screen. It checks the stored tokens, the back-stack flags and links that start nothing, then the
 * session-expired screen's button. Each step builds one activity and reads the next intent
 * Robolectric recorded on the application, which is null when nothing was started.
 */
package com.dravono.apps.android.app

import android.content.Intent
import android.net.Uri
import com.dravono.apps.android.ui.main.MainActivity
import com.dravono.apps.android.ui.main.SessionExpiredActivity
import com.dravono.apps.feature.login.welcome.WelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppTestSupport
import testing.AppTestSupport.app
import android.widget.Button
import com.dravono.apps.android.digitaldealer.R

@RunWith(RobolectricTestRunner::class)
class SignInDeepLinkTest {
    @After
    fun tearDown() = AppTestSupport.tearDownApp()

    /**
     * Returns the intent DeepLinkActivity started, or null for a link it does not handle.
     */
    private fun openLink(link: String): Intent? {
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        return shadowOf(app).nextStartedActivity
    }

    /**
     * Returns the sign-up activity together with what it started, so a test can also check whether
     * it finished.
     */
    private fun signUp(intent: Intent): Pair<SignUpActivity, Intent?> {
        val activity = Robolectric.buildActivity(SignUpActivity::class.java, intent).setup().get()
        return activity to shadowOf(app).nextStartedActivity
    }

    @Test
    fun loginLinkStoresTheSessionAndOpensTheMainScreen() {
        val signUpIntent = openLink("clientapp://registration/login?access_token=A&refresh_token=R")!!
        assertEquals(SignUpActivity::class.java.name, signUpIntent.component?.className)

        val (_, next) = signUp(signUpIntent)

        assertEquals(MainActivity::class.java.name, next?.component?.className)
        // By default the main screen replaces the whole task, so back cannot return to sign-up.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next?.flags)
        assertEquals("A", app.sharedPreferencesManager.accessToken)
        assertEquals("R", app.sharedPreferencesManager.refreshToken)
        assertTrue(app.appStateManager.isLoggedIn)
    }

    @Test
    fun signupAndEventLinksKeepTheBackStackWhenAsked() {
        val (_, next) = signUp(openLink("clientapp://registration/signup?access_token=A&refresh_token=R&clear_back_stack=false")!!)
        // With clear_back_stack=false both flags are dropped, which leaves the existing task in
        // place.
        assertEquals(0, next?.flags)

        // The event path also ends on the main screen.
        val (_, fromEvent) = signUp(openLink("clientapp://registration/event?access_token=B&refresh_token=S")!!)
        assertEquals(MainActivity::class.java.name, fromEvent?.component?.className)
    }

    @Test
    fun linkWithoutTokenOrUnknownLinkStartsNothing() {
        // Without an access token, the sign-up activity finishes and starts nothing.
        val (activity, next) = signUp(openLink("clientapp://registration/login?refresh_token=R")!!)
        assertTrue(activity.isFinishing)
        assertNull(next)

        assertNull(openLink("clientapp://registration/unknown?access_token=A&refresh_token=R"))
    }

    @Test
    fun sessionExpiredButtonIsTintedAndOpensWelcome() {
        val activity = Robolectric.buildActivity(SessionExpiredActivity::class.java, SessionExpiredActivity.createIntent(app)).setup().get()
        val button = activity.findViewById<Button>(R.id.btnGoToLogin)

        // The button's tint comes from the coloring palette's primary colour.
        assertEquals(activity.coloringProvider.palette.primaryColor, button.backgroundTintList?.defaultColor)
        button.performClick()
        assertEquals(WelcomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
