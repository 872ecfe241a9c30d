/*
 * Declares how to build the login screen's intent from a context.
 */
package com.dravono.apps.core.ui.navigation

import android.content.Context
import android.content.Intent

interface AppNavigator {
    fun createLoginIntent(context: Context): Intent
}
