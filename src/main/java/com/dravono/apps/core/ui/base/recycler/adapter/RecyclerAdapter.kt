package com.dravono.apps.core.ui.base.recycler.adapter

import androidx.recyclerview.widget.DiffUtil
import coloring.AppColoringProvider
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

/**
 * A list drawn by adapter delegates, diffed in the background; the delegates take their colours
 * from [appColoringProvider].
 */
open class RecyclerAdapter<T>(
    diffCallback: DiffUtil.ItemCallback<T>,
    val appColoringProvider: AppColoringProvider,
    vararg delegates: AdapterDelegate<List<T>>,
) : AsyncListDifferDelegationAdapter<T>(diffCallback, *delegates) {
    fun submitList(list: List<T>) {
        items = list
    }
}
