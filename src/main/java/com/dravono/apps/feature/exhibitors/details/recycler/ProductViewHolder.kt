/*
 * Binds a Product's name into the shared detail-row layout through RowViewHolder.show, with null
 * as the second value and no click lambda.
 */
package com.dravono.apps.feature.exhibitors.details.recycler

import a9.Coloring
import android.view.View
import android.view.ViewGroup
import c9.RowViewHolder
import com.dravono.apps.feature.exhibitors.R
import extensions.inflate
import ka.Product

class ProductViewHolder(view: View, callbacks: Callbacks) : RowViewHolder(view) {
    /**
     * Declares no members, and the constructor does not keep the instance it is given.
     */
    interface Callbacks

    fun bind(item: Product, coloring: Coloring) = show(item.name, null, coloring)

    companion object {
        fun create(parent: ViewGroup, callbacks: Callbacks) = ProductViewHolder(parent.inflate(R.layout.item_detail_row), callbacks)
    }
}
