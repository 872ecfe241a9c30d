package com.dravono.apps.core.ui.base

import androidx.appcompat.widget.Toolbar

/**
 * A screen that brings its own toolbar.
 */
interface ToolbarHost {
    val toolbar: Toolbar
}
