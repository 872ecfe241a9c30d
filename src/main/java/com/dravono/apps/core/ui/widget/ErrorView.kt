/*
 * A vertical layout filled from view_error whose action button runs a callback with no arguments.
 */
package com.dravono.apps.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import res.R

/**
 * A failed load, with an action to try again.
 */
class ErrorView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_error, this)
    }

    fun setOnActionClickedListener(listener: () -> Unit) {
        // Each call replaces the previous listener on the errorAction button.
        findViewById<Button>(R.id.errorAction).setOnClickListener { listener() }
    }
}
