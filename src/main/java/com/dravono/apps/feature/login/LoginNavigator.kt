package com.dravono.apps.feature.login

import android.content.Context
import android.content.Intent

interface LoginNavigator {
    /**
     * Keeps the signed-in session and gives the intent of the screen that follows the login.
     */
    fun createIntent(context: Context, refreshToken: String, accessToken: String, fromSignup: Boolean): Intent
}
