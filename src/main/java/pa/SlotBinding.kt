/*
 * Binds the slot row layout and looks up its time text once, when bind is called; the root must be
 * a LinearLayout, or bind throws ClassCastException.
 */
package pa

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.dravono.apps.feature.exhibitors.R

/**
 * View binding of item_slot.
 */
class SlotBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    val slotTime: TextView = rootView.findViewById(R.id.slotTime)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun bind(view: View) = SlotBinding(view as LinearLayout)
    }
}
