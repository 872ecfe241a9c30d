/*
 * Makes a document row holder by inflating the detail-row layout into the parent. The tap listener
 * is set afterwards through setOnDocumentClickListener.
 */
package com.dravono.apps.core.ui.adapter.vh.document

import android.view.View
import android.view.ViewGroup
import com.dravono.apps.feature.exhibitors.R
import extensions.inflate

class DocumentViewHolder(view: View) : BaseDocumentViewHolder(view) {
    companion object {
        fun create(parent: ViewGroup, callbacks: Callbacks) = DocumentViewHolder(parent.inflate(R.layout.item_detail_row))
    }
}
