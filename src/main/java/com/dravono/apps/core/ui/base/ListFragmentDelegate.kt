package com.dravono.apps.core.ui.base

import androidx.appcompat.widget.Toolbar

/**
 * A list screen whose layout holds its toolbar.
 */
interface ListFragmentDelegate {
    fun getToolbar(): Toolbar?
}
