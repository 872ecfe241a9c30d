package com.dravono.apps.core.ui.base

import a9.Coloring
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import coloring.AppColoringProvider
import com.dravono.apps.core.ui.navigation.AppNavigator
import injector.HasInjector
import k9.BaseNotification
import l9.DeepLinkRegistrar

/**
 * Every screen: its members come from the application's injector, its colours from the app's
 * coloring, and a universal link it is opened with goes to its [UniversalLinkHandler].
 */
abstract class BaseActivity : AppCompatActivity() {
    lateinit var appNavigator: AppNavigator

    lateinit var coloringProvider: AppColoringProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as HasInjector).getActivityInjector().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        applyColoring(coloringProvider.palette)
        if (savedInstanceState == null) handleLinkIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleLinkIntent(intent)
    }

    open fun applyColoring(coloring: Coloring) {
        window.statusBarColor = coloring.primaryColor
    }

    /**
     * The default handling: the notification's message shows over the screen.
     */
    open fun handleNotification(notification: BaseNotification) {
        Toast.makeText(this, notification.message, Toast.LENGTH_LONG).show()
    }

    private fun handleLinkIntent(intent: Intent) {
        val uri = intent.data ?: return
        if (intent.action == Intent.ACTION_VIEW && DeepLinkRegistrar.isUniversalLink(uri)) {
            (this as? UniversalLinkHandler)?.handleUniversalLink(uri.toString())
        }
    }
}
