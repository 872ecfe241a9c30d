/*
 * Binds empty_item, accepting any root view type and exposing no child views, so bind never casts
 * and only the root is kept.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.example.feature_meetings.R

/**
 * View binding of empty_item.
 */
class EmptyItemBinding private constructor(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * A true attachToParent needs a non-null parent.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflateRoot(R.layout.empty_item, parent, attachToParent))

        fun bind(view: View) = EmptyItemBinding(view)
    }
}
