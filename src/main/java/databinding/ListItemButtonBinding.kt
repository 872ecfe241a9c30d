/*
 * Binds list_item_button, whose whole layout is a single Button.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.viewbinding.ViewBinding
import com.example.feature_meetings.R

/**
 * View binding of list_item_button.
 */
class ListItemButtonBinding private constructor(private val rootView: Button) : ViewBinding {
    /**
     * The root itself, exposed under the button name; no lookup happens, so there is no id to
     * miss.
     */
    val button: Button = rootView

    override fun getRoot(): Button = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflateRoot(R.layout.list_item_button, parent, attachToParent))

        /**
         * Throws ClassCastException unless the view is a Button.
         */
        fun bind(view: View) = ListItemButtonBinding(view as Button)
    }
}
