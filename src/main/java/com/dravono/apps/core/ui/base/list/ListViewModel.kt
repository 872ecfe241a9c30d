package com.dravono.apps.core.ui.base.list

import com.dravono.apps.core.ui.base.BaseViewModel

/**
 * A paged list: the next page is asked for when the list nears its end.
 */
abstract class ListViewModel<I, S : ListState<I>> : BaseViewModel<S>() {
    abstract fun loadNextPage()
}
