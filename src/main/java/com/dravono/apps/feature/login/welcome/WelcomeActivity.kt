package com.dravono.apps.feature.login.welcome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravono.apps.android.digitaldealer.R
import com.dravono.apps.core.ui.base.BaseActivity

/**
 * The signed-out start: the user signs in through the link sent by the platform.
 */
class WelcomeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
    }

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, WelcomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
