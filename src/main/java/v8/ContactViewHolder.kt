/*
 * Passes the contact's value, then its label, with the coloring to the row holder's show; create
 * inflates the shared detail-row layout into the parent.
 */
package v8

import a9.Coloring
import android.view.View
import android.view.ViewGroup
import c9.RowViewHolder
import com.dravono.apps.feature.exhibitors.R
import extensions.inflate
import ka.Contact

class ContactViewHolder(view: View) : RowViewHolder(view) {
    fun bind(item: Contact, coloring: Coloring) = show(item.value, item.label, coloring)

    companion object {
        fun create(parent: ViewGroup) = ContactViewHolder(parent.inflate(R.layout.item_detail_row))
    }
}
