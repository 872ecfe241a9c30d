/*
 * Routes an incoming link intent through a DeepLinkDelegate, then finishes at once, so the
 * activity shows nothing and leaves the back stack.
 */
package com.dravono.apps.android.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import a7.DeepLinkDelegate
import a7.DeepLinkRegistry

class DeepLinkActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val delegate = DeepLinkDelegate(DeepLinkRegistry())
        delegate.dispatchFrom(this)
        finish()
    }
}
