/*
 * Shows a person as a detail row by passing show the name and the job title, which may be null; a
 * click on the row is reported to the callbacks with that person.
 */
package s8

import a9.Coloring
import android.view.View
import android.view.ViewGroup
import c9.RowViewHolder
import com.dravono.apps.feature.exhibitors.R
import extensions.inflate
import ka.Person

class PeopleViewHolder(view: View, private val callbacks: Callbacks) : RowViewHolder(view) {
    interface Callbacks {
        fun onPersonClicked(item: Person)
    }

    fun bind(item: Person, coloring: Coloring) = show(item.name, item.jobTitle, coloring) { callbacks.onPersonClicked(item) }

    companion object {
        fun create(parent: ViewGroup, callbacks: Callbacks) = PeopleViewHolder(parent.inflate(R.layout.item_detail_row), callbacks)
    }
}
