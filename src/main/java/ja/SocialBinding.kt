/*
 * Binds the social row layout and exposes only its root, which must be a LinearLayout, or bind
 * throws ClassCastException.
 */
package ja

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of item_social.
 */
class SocialBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun bind(view: View) = SocialBinding(view as LinearLayout)
    }
}
