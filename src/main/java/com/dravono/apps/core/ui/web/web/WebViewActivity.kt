/*
 * Shows the page at the intent's URL extra in an AdvancedWebFragment, titled with the optional
 * title extra; createIntent builds the intent with both extras.
 */
package com.dravono.apps.core.ui.web.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import b7.AdvancedWebFragment
import res.R

/**
 * A web page on its own screen.
 */
class WebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        // A null title, which createIntent stores when given none, leaves the default title in
        // place.
        intent.getStringExtra(EXTRA_TITLE)?.let(::setTitle)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.webContainer, AdvancedWebFragment.newInstance(intent.getStringExtra(EXTRA_URL)!!))
                .commit()
        }
    }

    companion object {
        const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"

        fun createIntent(context: Context, url: String, title: String?): Intent =
            Intent(context, WebViewActivity::class.java).putExtra(EXTRA_URL, url).putExtra(EXTRA_TITLE, title)
    }
}
