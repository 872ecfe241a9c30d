/*
 * Binds header_item, a LinearLayout holding text views for date and time, physical and virtual
 * place and two virtual-meeting states. It also holds a counter container with a CountdownView and
 * a TimeProgressView. All eight views are looked up once in the constructor.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.dravono.apps.core.ui.widget.CountdownView
import com.dravono.apps.core.ui.widget.TimeProgressView
import com.example.feature_meetings.R

/**
 * View binding of header_item.
 */
class HeaderItemBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    /**
     * Each declared non-null type fails at construction, not on first use, if its id is missing
     * from the layout.
     */
    val meetingDateAndTimeText: TextView = rootView.findViewById(R.id.meetingDateAndTimeText)
    val physicalPlaceText: TextView = rootView.findViewById(R.id.physicalPlaceText)
    val virtualPlaceText: TextView = rootView.findViewById(R.id.virtualPlaceText)
    val virtualMeetingNotStartedText: TextView = rootView.findViewById(R.id.virtualMeetingNotStartedText)
    val virtualMeetingFinishedText: TextView = rootView.findViewById(R.id.virtualMeetingFinishedText)
    val counterContainer: LinearLayout = rootView.findViewById(R.id.counterContainer)
    val countdownView: CountdownView = rootView.findViewById(R.id.countdownView)
    val timeProgressView: TimeProgressView = rootView.findViewById(R.id.timeProgressView)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflateRoot(R.layout.header_item, parent, attachToParent))

        /**
         * Throws ClassCastException unless the view is a LinearLayout.
         */
        fun bind(view: View) = HeaderItemBinding(view as LinearLayout)
    }
}
