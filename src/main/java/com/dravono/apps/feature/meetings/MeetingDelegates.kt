package com.dravono.apps.feature.meetings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.dravono.apps.core.ui.base.bottomsheet.BottomSheetMenuItem
import databinding.ListItemButtonBinding

object MeetingDelegates {

    // region Menu item delegate

    fun createDelegate(
        onItemClickListener: (BottomSheetMenuItem) -> Unit,
    ): AdapterDelegate<List<BottomSheetMenuItem>> {
        return buildDelegate(onItemClickListener)
    }

    private fun buildDelegate(
        onItemClickListener: (BottomSheetMenuItem) -> Unit,
    ): AdapterDelegate<List<BottomSheetMenuItem>> {
        return adapterDelegateViewBinding<BottomSheetMenuItem, BottomSheetMenuItem, ListItemButtonBinding>(
            ItemBindingInflater,
        ) {
            // The default tint is resolved once per view holder, not on every bind.
            val tintDefault = ContextCompat.getColorStateList(
                context,
                R.color.meeting_button_tint,
            )
            bind {
                // An item's own tint overrides the default. The same tint colours both the text
                // and the start icon.
                val tint = item.tintList ?: tintDefault
                binding.button.text = item.text
                binding.button.setTextColor(tint)
                TextViewCompat.setCompoundDrawableTintList(binding.button, tint)
                binding.button.setCompoundDrawablesWithIntrinsicBounds(
                    item.iconRes,
                    null,
                    null,
                    null,
                )
                // The listener is replaced on every bind so a recycled row reports the item it
                // currently shows.
                binding.button.setOnClickListener {
                    onItemClickListener(item)
                }
            }
        }
    }

    // endregion

    // region Helpers

    private object ItemBindingInflater : (LayoutInflater, ViewGroup) -> ListItemButtonBinding {
        /**
         * attachToRoot is false because RecyclerView attaches the row itself.
         */
        override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ListItemButtonBinding =
            ListItemButtonBinding.inflate(layoutInflater, root, false)
    }

    // endregion
}
