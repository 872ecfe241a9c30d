package com.dravono.apps.core.ui.base.list

/**
 * A list screen's state: the rows it shows.
 */
interface ListState<I> {
    val items: List<I>
}
