/*
 * Chooses the first screen by sign-in state, then finishes itself so that Back never returns to
 * it.
 */
package com.dravono.apps.android.ui.splash

import android.os.Bundle
import appstate.AppStateManager
import com.dravono.apps.android.ui.main.MainActivity
import com.dravono.apps.core.ui.base.BaseActivity
import com.dravono.apps.feature.login.welcome.WelcomeActivity

/**
 * The launcher: the main screen for a signed-in user, the welcome screen otherwise.
 */
class SplashActivity : BaseActivity() {
    /**
     * lateinit and read in onCreate, so it must be assigned before onCreate runs.
     */
    lateinit var appStateManager: AppStateManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val next = if (appStateManager.isLoggedIn) MainActivity.createIntent(this) else WelcomeActivity.createIntent(this)
        startActivity(next)
        finish()
    }
}
