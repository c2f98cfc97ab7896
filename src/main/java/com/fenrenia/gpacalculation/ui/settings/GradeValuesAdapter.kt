/*
 * Adapter for the grade-value settings list. It diffs submitted Grade lists by id and inflates a
 * GradeValueViewHolder for each created row. It passes the one value-changed callback it was built
 * with into every holder, so edits reach the owner along with their row position.
 */
package com.fenrenia.gpacalculation.ui.settings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.fenrenia.gpacalculation.databinding.ListItemGradeValueBinding
import com.fenrenia.gpacalculation.models.Grade

class GradeValuesAdapter(
    private val onGradeValueChanged: (position: Int, gradeValue: Double) -> Unit,
) :
    ListAdapter<Grade, GradeValueViewHolder>(object : DiffUtil.ItemCallback<Grade>() {
        override fun areItemsTheSame(oldItem: Grade, newItem: Grade): Boolean {
            // Matching by id lets a resubmitted list keep each row in place instead of removing
            // and inserting it again.
            return oldItem.id == newItem.id
        }

        // Contents are never treated as equal, so every item is rebound on each submitted list
        override fun areContentsTheSame(oldItem: Grade, newItem: Grade): Boolean {
            return false
        }
    }) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GradeValueViewHolder {
        // The binding is inflated with attachToParent false, because RecyclerView attaches the row
        // view itself.
        return GradeValueViewHolder(
            ListItemGradeValueBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onGradeValueChanged = onGradeValueChanged
        )
    }

    override fun onBindViewHolder(holder: GradeValueViewHolder, position: Int) {
        // Binding only sets the Grade on the layout, since the text listener was attached when the
        // holder was created.
        holder.bind(getItem(position))
    }
}
