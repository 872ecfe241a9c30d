package com.dravono.apps.core.ui.base

/**
 * What a screen's pull-to-refresh asks of its presenter.
 */
interface PresenterActions {
    fun onRefresh()

    fun canRefresh(): Boolean
}
