/*
 * Tells DiffUtil when two list rows are the same row and when their contents changed.
 */
package diff

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.dravono.apps.feature.meetings.ExhibitorParticipant
import com.dravono.apps.feature.meetings.ListItem
import com.dravono.apps.feature.meetings.UserParticipantItem

/**
 * Participant rows are the same row when they show the same person; other rows when equal.
 */
object ListItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    /**
     * The id checks apply only when both rows share a type. For example, a user row that keeps id
     * 7 but gets a new name is the same row with changed contents.
     */
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
        when {
            oldItem is UserParticipantItem && newItem is UserParticipantItem -> oldItem.userData.id == newItem.userData.id
            oldItem is ExhibitorParticipant && newItem is ExhibitorParticipant -> oldItem.exhibitorData.id == newItem.exhibitorData.id
            else -> oldItem == newItem
        }

    /**
     * The comparison relies on ListItem's equals.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem == newItem
}
