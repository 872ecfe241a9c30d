/*
 * Shows the session-expired screen with a single button that opens the login screen. The button is
 * tinted with the current primary color whenever coloring is applied.
 */
package com.dravono.apps.android.ui.main

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.dravono.apps.android.digitaldealer.R
import com.dravono.apps.core.ui.base.BaseActivity
import a9.Coloring
import l9.toColorStateList

class SessionExpiredActivity : BaseActivity() {

    private fun navigateToLogin(view: View) {
        startActivity(appNavigator.createLoginIntent(this))
    }

    override fun applyColoring(coloring: Coloring) {
        super.applyColoring(coloring)

        findViewById<Button>(R.id.btnGoToLogin).run {
            backgroundTintList = coloring.primaryColor.toColorStateList()
            // SRC_IN recolors the button background, keeping its shape.
            backgroundTintMode = PorterDuff.Mode.SRC_IN
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_session_expired)
        findViewById<Button>(R.id.btnGoToLogin)
            .setOnClickListener(::navigateToLogin)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SessionExpiredActivity::class.java).apply {
                // Clearing the task drops every earlier screen, so back from here cannot return to
                // a screen from the expired session.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        }
    }
}
