/*
 * A state that may carry an error message; null means no error.
 */
package com.dravono.apps.core.ui.base

interface ErrorViewState {
    val errorMessage: String?
}
