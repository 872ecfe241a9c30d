/*
 * Shows a Slot as one row that reads "start - end" in HH:mm, colored with the coloring's primary
 * color, and reports a tap on the whole row to Callbacks with that slot.
 */
package com.dravono.apps.feature.myvisits.meet.slot

import a9.Coloring
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.feature.myvisits.meet.Slot
import org.threeten.bp.format.DateTimeFormatter
import pa.SlotBinding

class SlotViewHolder(private val binding: SlotBinding, private val callbacks: Callbacks) : RecyclerView.ViewHolder(binding.root) {
    interface Callbacks {
        fun onSlotClicked(slot: Slot)
    }

    fun bind(slot: Slot, coloring: Coloring) {
        // Each time is formatted in its own ZonedDateTime's zone, so 09:00 to 09:30 reads "09:00 -
        // 09:30".
        val hour = DateTimeFormatter.ofPattern("HH:mm")
        binding.slotTime.text = "${slot.startsAt.format(hour)} - ${slot.endsAt.format(hour)}"
        binding.slotTime.setTextColor(coloring.primaryColor)
        binding.root.setOnClickListener { callbacks.onSlotClicked(slot) }
    }
}
