/*
 * Shows a footer row's progress spinner only while its item is loading, tinted with the theme's
 * primary colour when a theme is given.
 */
package com.dravono.apps.core.ui.paging

import a9.Coloring
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import extensions.inflate
import res.R

class LoadingFooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val progress: ProgressBar = view.findViewById(R.id.footerProgress)

    fun bind(item: LoadingFooter, theme: Coloring?) {
        // A false value sets GONE, so the spinner takes no space.
        progress.isVisible = item.isLoading
        // A null theme keeps whatever tint the recycled view already had.
        theme?.let { progress.indeterminateTintList = ColorStateList.valueOf(it.primaryColor) }
    }

    companion object {
        fun create(parent: ViewGroup) = LoadingFooterViewHolder(parent.inflate(R.layout.item_loading_footer))
    }
}
