/*
 * Binds the exhibitor card layout. Each child view is looked up by id once, when bind is called,
 * and the fields then hand out those same views for the card to fill.
 */
package ja

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.dravono.apps.core.ui.widget.BookmarkSparkButton
import com.dravono.apps.core.ui.widget.PlayerView
import com.dravono.apps.feature.exhibitors.R

/**
 * View binding of item_info_section.
 */
class ExhibitorInfoBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    /**
     * The ids come from this feature's R, so the layout being bound must be the feature's own item
     * layout and hold every one of these ids.
     */
    val logoImage: ImageView = rootView.findViewById(R.id.logoImage)
    val bookmarkFabButton: ImageButton = rootView.findViewById(R.id.bookmarkFabButton)
    val meetingFabButton: ImageButton = rootView.findViewById(R.id.meetingFabButton)
    val bookmarkSparkButton: BookmarkSparkButton = rootView.findViewById(R.id.bookmarkSparkButton)
    val mainButton: Button = rootView.findViewById(R.id.mainButton)
    val name: TextView = rootView.findViewById(R.id.name)
    val group: TextView = rootView.findViewById(R.id.group)
    val location: TextView = rootView.findViewById(R.id.location)
    val seeOnMap: Button = rootView.findViewById(R.id.seeOnMap)
    val bannerCard: FrameLayout = rootView.findViewById(R.id.bannerCard)
    val playerView: PlayerView = rootView.findViewById(R.id.playerView)
    val bannerImage: ImageView = rootView.findViewById(R.id.bannerImage)
    val logoSpace: View = rootView.findViewById(R.id.logoSpace)
    val logoBorder: View = rootView.findViewById(R.id.logoBorder)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * The cast limits bind to a view whose root is a LinearLayout; any other view throws
         * ClassCastException.
         */
        fun bind(view: View) = ExhibitorInfoBinding(view as LinearLayout)
    }
}
