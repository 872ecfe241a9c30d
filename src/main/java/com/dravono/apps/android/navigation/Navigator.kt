package com.dravono.apps.android.navigation

import android.content.Context
import android.content.Intent
import com.dravono.apps.android.ui.main.MainActivity
import com.dravono.apps.core.data.PreferencesManager
import com.dravono.apps.core.ui.navigation.AppNavigator
import com.dravono.apps.feature.login.LoginNavigator
import com.dravono.apps.feature.login.welcome.WelcomeActivity
import provider.NavigationProvider

/**
 * The app's navigation between features.
 */
class Navigator(private val preferences: PreferencesManager) : AppNavigator, LoginNavigator, NavigationProvider {
    override fun createLoginIntent(context: Context): Intent = WelcomeActivity.createIntent(context)

    override fun createIntent(context: Context, refreshToken: String, accessToken: String, fromSignup: Boolean): Intent {
        preferences.accessToken = accessToken
        preferences.refreshToken = refreshToken
        return Intent(context, MainActivity::class.java)
    }
}
