/*
 * Holds a mutable list of MarkItem rows for a RecyclerView and updates single rows in place. Each
 * change method finds the first row with a matching id, replaces it with a copied item, and
 * notifies only that position. An unknown id changes nothing.
 */
package com.fenrenia.gpacalculation.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenrenia.gpacalculation.databinding.ListItemMarkBinding
import com.fenrenia.gpacalculation.models.Grade
import com.fenrenia.gpacalculation.ui.models.MarkItem

class MarksAdapter(private val homeDelegates: HomeDelegates) :
    RecyclerView.Adapter<MarkViewHolder>() {

    /**
     * Assigning a new list here makes no notify call.
     */
    var items: MutableList<MarkItem> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarkViewHolder {
        return MarkViewHolder(
            ListItemMarkBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), homeDelegates
        )
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: MarkViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun changeGrade(rowId: Long, grade: Grade?) {
        val itemIndex = items.indexOfFirst { it.id == rowId }
        if (itemIndex >= 0) {
            val mark = items[itemIndex].mark.copy(grade = grade)
            // Builds a new MarkItem whose second argument is true only when a grade is set. For
            // example, a null grade gives MarkItem(mark, false).
            items[itemIndex] = MarkItem(mark, grade != null)
            notifyItemChanged(itemIndex)
        }
    }

    fun changeHour(rowId: Long, hour: Int) {
        val itemIndex = items.indexOfFirst { it.id == rowId }
        if (itemIndex >= 0) {
            val item = items[itemIndex]
            // copy keeps every other field and changes only the mark's hours.
            items[itemIndex] =
                item.copy(mark = item.mark.copy(hours = hour))
            notifyItemChanged(itemIndex)
        }
    }

    fun changeAgainGrade(rowId: Long, grade: Grade?) {
        val itemIndex = items.indexOfFirst { it.id == rowId }
        if (itemIndex >= 0) {
            val item = items[itemIndex]
            // Stores the grade in the mark's isAgain field, and a null grade is stored as null.
            items[itemIndex] =
                item.copy(mark = item.mark.copy(isAgain = grade))
            notifyItemChanged(itemIndex)
        }
    }
}
