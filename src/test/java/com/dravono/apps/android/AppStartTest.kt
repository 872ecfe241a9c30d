/*
 * Starts the application under Robolectric and checks what start-up configures and where the
 * splash screen sends a signed-out or signed-in user. It also checks that an online status reaches
 * the API server, what the application's interface returns, and how Gson handles dates. Each test
 * tears the app down afterwards, so sign-in and started-activity state do not carry into the next
 * test.
 */
package com.dravono.apps.android

import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.WorkManager
import app.di.AppModule
import com.dravono.apps.android.digitaldealer.R
import com.dravono.apps.android.ui.main.MainActivity
import com.dravono.apps.android.ui.splash.SplashActivity
import com.dravono.apps.feature.login.welcome.WelcomeActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.realm.Realm
import l9.DeepLinkRegistrar
import logging.Logger
import oc.ImageLoader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import s7.TrackingHelper
import testing.ApiServerRule
import testing.AppTestSupport
import testing.AppTestSupport.app

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val api = ApiServerRule()
    }

    @After
    fun tearDown() = AppTestSupport.tearDownApp()

    /**
     * The splash finishes itself at once and hands over to another activity, whose intent is
     * returned.
     */
    private fun splashOpens(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(splash.isFinishing)
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun startSetsUpTheAppAndTheSplashOpensWelcomeWhenSignedOut() {
        // A schema change drops the local database instead of failing on migration.
        assertTrue(Realm.getDefaultInstance().configuration.shouldDeleteRealmIfMigrationNeeded())
        assertEquals(app.getString(R.string.universal_link_event), DeepLinkRegistrar.uriPatterns.first())
        assertEquals(6, DeepLinkRegistrar.transactionPatterns.size)
        val analytics = FirebaseAnalytics.getInstance(app)
        assertTrue(analytics.isCollectionEnabled)
        // The env user property tags analytics with the prod environment.
        assertEquals("prod", analytics.userProperties["env"])
        // Throws if WorkManager was not initialised during start-up.
        WorkManager.getInstance(app)
        assertEquals(app, ImageLoader.instance.context)
        assertTrue(TrackingHelper.isEnabled)
        assertEquals("com.dravono.apps.android.digitaldealer", TrackingHelper.config?.applicationId)
        assertTrue(app.onlineStatusManager.isStarted)
        val error = IllegalStateException("failed")
        // Logging an error with a throwable also records that throwable in Crashlytics.
        Logger.e(error, "Something failed")
        assertTrue(FirebaseCrashlytics.getInstance().recorded.contains(error))
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())

        assertEquals(WelcomeActivity::class.java.name, splashOpens().component?.className)
    }

    @Test
    fun splashOpensTheMainScreenWhenSignedIn() {
        AppTestSupport.signIn("token-ana")

        assertEquals(MainActivity::class.java.name, splashOpens().component?.className)
    }

    @Test
    fun startWhileSignedInReportsTheUserOnline() {
        // Reads the server's recorded status for the first user's person id; it is null until a
        // status is sent.
        fun anaStatus() = api.server.data().getAsJsonArray("personStatuses").map { it.asJsonObject }.firstOrNull { it["personId"].asString == "p-ana" }
        assertNull(anaStatus())

        // Rx runs at once, so the status request has finished before the assertion reads the
        // server.
        AppTestSupport.runRxAtOnce()
        AppTestSupport.signIn("token-ana")
        app.onlineStatusManager.start()
        assertEquals("ONLINE", anaStatus()!!["status"].asString)
    }

    @Test
    fun appInterfaceAnswers() {
        assertEquals("https://api.eventhub.example", app.getApiUrl())
        assertEquals("4.28.0-1", app.getVersionName())
        assertEquals("com.dravono.apps.android.digitaldealer", app.getApplicationId())
        assertEquals(WelcomeActivity::class.java.name, app.getWelcomeIntent(app).component?.className)
        assertEquals(MainActivity::class.java.name, app.getMainIntent(app).component?.className)
        // Only checks that loading a system font family does not throw.
        app.loadTypeface("sans-serif")
        assertEquals(app.getComponentData(), app.getDataComponent().componentData)
    }

    @Test
    fun gsonWritesAndReadsZonedDateTimeKeepingNulls() {
        class Slot(val start: ZonedDateTime?, val end: ZonedDateTime?)
        val gson = AppModule().provideGson()
        val start = ZonedDateTime.of(2026, 3, 2, 10, 0, 0, 0, ZoneId.of("Europe/Paris"))

        // Nulls are written out, and the date keeps both its offset and its zone id, so reading it
        // back gives an equal value.
        val json = gson.toJson(Slot(start, null))
        val read = gson.fromJson(json, Slot::class.java)

        assertEquals("""{"start":"2026-03-02T10:00+01:00[Europe/Paris]","end":null}""", json)
        assertEquals(start, read.start)
        assertEquals(null, read.end)
    }
}
