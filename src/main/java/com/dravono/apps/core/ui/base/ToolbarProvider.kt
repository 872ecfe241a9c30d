package com.dravono.apps.core.ui.base

import androidx.appcompat.widget.Toolbar

/**
 * A screen whose layout may hold a toolbar.
 */
interface ToolbarProvider {
    val toolbar: Toolbar?
}
