/*
 * Stateless, so one instance serves every list. A row with the same id is redrawn when equals
 * finds the two values differ.
 */
package com.fenrenia.gpacalculation.ui.saved

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows match by the id a result is stored under.
 */
object SavedGradeDiff : DiffUtil.ItemCallback<SavedGrade>() {
    override fun areItemsTheSame(oldItem: SavedGrade, newItem: SavedGrade) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: SavedGrade, newItem: SavedGrade) = oldItem == newItem
}
