/*
 * Shows SavedGrade rows in a RecyclerView, diffing updates with SavedGradeDiff, and forwards each
 * row's remove and select taps to callbacks the owner may set. Click listeners are attached once
 * per created holder and look up the item by the holder's position at tap time, not at bind time.
 */
package com.fenrenia.gpacalculation.ui.saved

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class SavedGradesAdapter : ListAdapter<SavedGrade, SavedGradeVH>(SavedGradeDiff) {
    var onRemoveClicked: ((SavedGrade) -> Unit)? = null
    var onSelectClicked: ((SavedGrade) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedGradeVH {
        return SavedGradeVH.create(parent).apply {
            remove.setOnClickListener {
                // A position of -1 (RecyclerView.NO_POSITION) means the holder is no longer tied
                // to an item, so the tap is ignored.
                if (bindingAdapterPosition != -1)
                    onRemoveClicked?.invoke(getItem(bindingAdapterPosition))
            }
            select.setOnClickListener {
                if (bindingAdapterPosition != -1) {
                    onSelectClicked?.invoke(getItem(bindingAdapterPosition))
                    Firebase.analytics.logEvent("select_saved_grade", null)
                }
            }
        }
    }


    override fun onBindViewHolder(holder: SavedGradeVH, position: Int) {
        holder.bind(getItem(position))
    }
}
