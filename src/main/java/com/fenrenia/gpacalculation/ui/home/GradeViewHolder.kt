/*
 * Binds one Grade to a list row through data binding and reports taps on its grade button to
 * onGradeSelected, using the row's adapter position at the moment of the tap.
 */
package com.fenrenia.gpacalculation.ui.home

import androidx.recyclerview.widget.RecyclerView
import com.fenrenia.gpacalculation.databinding.ListItemGradeBinding
import com.fenrenia.gpacalculation.models.Grade

class GradeViewHolder(
    private val binding: ListItemGradeBinding,
    private val onGradeSelected: (index: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.gradeBtn.setOnClickListener { onGradeSelected(adapterPosition) }
    }

    fun bind(item: Grade) {
        binding.grade = item
    }

}
