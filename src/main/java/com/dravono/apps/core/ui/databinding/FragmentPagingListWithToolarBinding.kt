/*
 * Wraps a view whose root is a LinearLayout holding a toolbar layout and a RecyclerView; inflate
 * builds the layout and passes it to bind, and the child views are looked up once, when the
 * binding is created.
 */
package com.dravono.apps.core.ui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import databinding.inflateRoot
import res.R

/**
 * View binding of fragment_paging_list_with_toolbar.
 */
class FragmentPagingListWithToolarBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    val toolbarLayout = ToolbarLayoutBinding.bind(rootView.findViewById(R.id.toolbarLayout))
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recyclerView)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflateRoot(R.layout.fragment_paging_list_with_toolbar, parent, attachToParent))

        /**
         * The cast throws ClassCastException when the root is not a LinearLayout.
         */
        fun bind(view: View) = FragmentPagingListWithToolarBinding(view as LinearLayout)
    }
}
