package com.dravono.apps.core.ui.adapter.vh.document

import a9.Coloring
import android.view.View
import c9.RowViewHolder

/**
 * A document row; a tap goes to the listener set with [setOnDocumentClickListener].
 */
open class BaseDocumentViewHolder(view: View) : RowViewHolder(view) {
    interface Callbacks

    private var listener: ((Document, Int) -> Unit)? = null

    fun setOnDocumentClickListener(listener: (Document, Int) -> Unit) {
        this.listener = listener
    }

    fun bind(document: Document, coloring: Coloring) {
        show(document.name, null, coloring) { listener?.invoke(document, bindingAdapterPosition) }
    }
}
