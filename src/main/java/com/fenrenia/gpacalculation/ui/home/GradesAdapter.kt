/*
 * Feeds Grade items to picker rows. ListAdapter diffs each submitted list off the main thread,
 * matching rows by id and redrawing a row when equals reports a difference. Every new holder gets
 * the same onGradeSelected callback, and binding hands the holder the item at its position.
 */
package com.fenrenia.gpacalculation.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.fenrenia.gpacalculation.databinding.ListItemGradeBinding
import com.fenrenia.gpacalculation.models.Grade

/**
 * The choices of the picker dialog. onGradeSelected gets the tapped row's index in the list.
 */
class GradesAdapter(
    private val onGradeSelected: (index: Int) -> Unit
) : ListAdapter<Grade, GradeViewHolder>(object : DiffUtil.ItemCallback<Grade>() {
    override fun areItemsTheSame(oldItem: Grade, newItem: Grade) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Grade, newItem: Grade) = oldItem == newItem
}) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GradeViewHolder {
        return GradeViewHolder(
            ListItemGradeBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onGradeSelected
        )
    }

    override fun onBindViewHolder(holder: GradeViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
