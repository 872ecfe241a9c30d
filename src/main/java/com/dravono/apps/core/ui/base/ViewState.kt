package com.dravono.apps.core.ui.base

/**
 * A screen state; a non-null errorMessage is a failure to show.
 */
interface ViewState : ErrorViewState
