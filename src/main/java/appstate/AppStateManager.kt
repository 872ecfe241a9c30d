/*
 * Tracks sign-in by whether the preferences hold an access token, and tracks the resumed activity
 * through lifecycle callbacks, which arrive only after register is called with the application.
 * foregroundActivity is set on resume and cleared on pause.
 */
package appstate

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.dravono.apps.core.data.PreferencesManager

/**
 * Whether a user is signed in, and which screen is in the foreground.
 */
class AppStateManager(private val preferences: PreferencesManager) : Application.ActivityLifecycleCallbacks {
    /**
     * Read fresh on each access, so clearing the token counts as signed out at once.
     */
    val isLoggedIn: Boolean
        get() = preferences.accessToken != null

    var foregroundActivity: Activity? = null
        private set

    fun register(app: Application) {
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityResumed(activity: Activity) {
        foregroundActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        // The identity check matters when B resumes before A's pause arrives: clearing without it
        // would drop B.
        if (foregroundActivity === activity) foregroundActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
