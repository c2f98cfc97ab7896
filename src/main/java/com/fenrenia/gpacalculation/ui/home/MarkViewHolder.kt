/*
 * Binds one MarkItem to a mark row layout and forwards its three button taps to HomeDelegates.
 */
package com.fenrenia.gpacalculation.ui.home

import androidx.recyclerview.widget.RecyclerView
import com.fenrenia.gpacalculation.databinding.ListItemMarkBinding
import com.fenrenia.gpacalculation.ui.models.MarkItem

class MarkViewHolder(
    private val binding: ListItemMarkBinding,
    homeDelegates: HomeDelegates
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The listeners are set once for each holder and read adapterPosition at tap time, so a
     * recycled holder reports the row it shows now.
     */
    init {

        binding.gradeBtn.setOnClickListener {
            homeDelegates.openGradeDialog(adapterPosition)
        }

        binding.hoursBtn.setOnClickListener {
            homeDelegates.openHoursDialog(adapterPosition)
        }

        binding.againBtn.setOnClickListener {
            homeDelegates.openIsAgainDialog(adapterPosition)
        }
    }

    fun bind(item: MarkItem) {
        binding.mark = item
    }
}
