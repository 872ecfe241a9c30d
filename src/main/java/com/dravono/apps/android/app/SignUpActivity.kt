/*
 * Receives tokens from an intent or a registration link and forwards them to the login flow.
 * createIntent packs the two tokens and two flags as extras. onCreate reads them back and leaves
 * when a token is missing; otherwise it starts the intent that LoginNavigator builds and can clear
 * the task.
 */
package com.dravono.apps.android.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.airbnb.deeplinkdispatch.DeepLink
import com.dravono.apps.core.ui.base.BaseActivity
import com.dravono.apps.feature.login.LoginNavigator
import javax.inject.Inject

/**
 * Launches from these links carry only what the link supplies, and without both token extras
 * onCreate finishes.
 */
@DeepLink("clientapp://registration/event", "clientapp://registration/signup", "clientapp://registration/login")
class SignUpActivity : BaseActivity() {
    @Inject
    lateinit var navigator: LoginNavigator

    companion object {
        private const val EXTRA_REFRESH_TOKEN = "refresh_token"
        private const val EXTRA_ACCESS_TOKEN = "access_token"
        private const val EXTRA_SIGNUP = "signup"
        private const val EXTRA_CLEAR_BACK_STACK = "clear_back_stack"

        fun createIntent(
            context: Context,
            refreshToken: String,
            accessToken: String,
            fromSignup: Boolean,
            clearBackStack: Boolean,
        ) = Intent(context, SignUpActivity::class.java).apply {
            putExtra(EXTRA_ACCESS_TOKEN, accessToken)
            putExtra(EXTRA_REFRESH_TOKEN, refreshToken)
            putExtra(EXTRA_SIGNUP, fromSignup)
            putExtra(EXTRA_CLEAR_BACK_STACK, clearBackStack)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val accessToken = intent.getStringExtra(EXTRA_ACCESS_TOKEN)
        val refreshToken = intent.getStringExtra(EXTRA_REFRESH_TOKEN)
        // Both flags default to true when absent, so a launch with neither extra behaves as a
        // sign-up and clears the task.
        val signup = intent.getBooleanExtra(EXTRA_SIGNUP, true)
        val clearBackStack = intent.getBooleanExtra(EXTRA_CLEAR_BACK_STACK, true)

        if (accessToken == null || refreshToken == null) {
            finish()
            return
        }

        navigator
            .createIntent(this, refreshToken, accessToken, signup)
            .apply {
                if (clearBackStack) {
                    // This assignment replaces any flags the navigator put on the intent instead
                    // of adding to them.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            }.also(::startActivity)
    }
}
