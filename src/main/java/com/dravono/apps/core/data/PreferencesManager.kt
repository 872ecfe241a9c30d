/*
 * Keeps the tokens, a hint flag and the theme mode in the app's private shared preferences file.
 * Reads go straight to the preferences. Writes use apply, which updates memory at once and saves
 * to disk in the background.
 */
package com.dravono.apps.core.data

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate

class PreferencesManager(context: Context) {
    private val preferences = context.getSharedPreferences("dravono", Context.MODE_PRIVATE)

    /**
     * Setting null removes the key.
     */
    var accessToken: String?
        get() = preferences.getString("access_token", null)
        set(value) = preferences.edit().putString("access_token", value).apply()

    var refreshToken: String?
        get() = preferences.getString("refresh_token", null)
        set(value) = preferences.edit().putString("refresh_token", value).apply()

    var alreadyLaunchedProgramHint: Boolean
        get() = preferences.getBoolean("program_hint_launched", false)
        set(value) = preferences.edit().putBoolean("program_hint_launched", value).apply()

    fun getThemeMode(): Int = preferences.getInt("theme_mode", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
}
