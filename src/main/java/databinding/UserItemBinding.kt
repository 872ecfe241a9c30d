/*
 * Binds user_item, a LinearLayout row holding a status icon, a UserDataView, an eye image and a
 * more button, each looked up once when the binding is built.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.dravono.apps.core.ui.widget.UserDataView
import com.example.feature_meetings.R

/**
 * View binding of user_item.
 */
class UserItemBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    /**
     * Non-null declared types make a missing id fail at construction rather than at first use.
     */
    val statusIcon: ImageView = rootView.findViewById(R.id.statusIcon)
    val userDataView: UserDataView = rootView.findViewById(R.id.userDataView)
    val eyeImage: ImageView = rootView.findViewById(R.id.eyeImage)
    val moreButton: Button = rootView.findViewById(R.id.moreButton)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflateRoot(R.layout.user_item, parent, attachToParent))

        /**
         * Throws ClassCastException unless the view is a LinearLayout.
         */
        fun bind(view: View) = UserItemBinding(view as LinearLayout)
    }
}
