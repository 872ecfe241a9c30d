package com.dravono.apps.core.ui.paging

/**
 * The last row of a paged list: loading while more pages are coming.
 */
interface LoadingFooter {
    val isLoading: Boolean
}
