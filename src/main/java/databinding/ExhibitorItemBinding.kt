/*
 * Binds exhibitor_item, a LinearLayout row holding a status icon, an ExhibitorDataView and a
 * remove button, each looked up once when the binding is built.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.dravono.apps.core.ui.widget.ExhibitorDataView
import com.example.feature_meetings.R

/**
 * View binding of exhibitor_item.
 */
class ExhibitorItemBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    /**
     * Non-null declared types make a missing id fail at construction rather than at first use.
     */
    val statusIcon: ImageView = rootView.findViewById(R.id.statusIcon)
    val exhibitorView: ExhibitorDataView = rootView.findViewById(R.id.exhibitorView)
    val removeButton: Button = rootView.findViewById(R.id.removeButton)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflateRoot(R.layout.exhibitor_item, parent, attachToParent))

        /**
         * Throws ClassCastException unless the view is a LinearLayout.
         */
        fun bind(view: View) = ExhibitorItemBinding(view as LinearLayout)
    }
}
