/*
 * Holds and fills one row of the saved-grades list. create inflates the row layout, the
 * constructor looks up the row's views once, and bind writes the name, semester and cumulative
 * GPA, semester credit hours and save time through resource format strings. The remove and select
 * views are public so the adapter can attach click handlers.
 */
package com.fenrenia.gpacalculation.ui.saved

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrenia.gpacalculation.R
import com.fenrenia.gpacalculation.utils.formatViewDate
import com.fenrenia.gpacalculation.utils.toStringAsFixed
import java.util.Date

class SavedGradeVH(view: View) : RecyclerView.ViewHolder(view) {
    private val name: TextView = view.findViewById(R.id.name)
    private val sGpa: TextView = view.findViewById(R.id.s_gpa)
    private val cGpa: TextView = view.findViewById(R.id.c_gpa)
    private val sHours: TextView = view.findViewById(R.id.s_hours)
    private val saved: TextView = view.findViewById(R.id.saved)
    val remove: View = view.findViewById(R.id.close)
    val select: View = view.findViewById(R.id.select)

    fun bind(item: SavedGrade) {
        val context = itemView.context
        name.text = item.result.name
        // A missing semester GPA shows "-" but the maximum is still printed, e.g. sGpa null and
        // maxGpa 4.0 gives "-" against "4".
        sGpa.text = context.getString(R.string.saved_semester_gpa).format(
            item.result.sGpa?.toStringAsFixed() ?: "-",
            item.result.maxGpa?.toStringAsFixed(trimZeros = true)
        )
        // Unlike the semester line, a missing cumulative GPA hides the maximum too, so both
        // placeholders become "-".
        cGpa.text = context.getString(R.string.saved_cumulative_gpa).format(
            item.result.cGpa?.toStringAsFixed() ?: "-",
            if (item.result.cGpa != null) item.result.maxGpa?.toStringAsFixed(trimZeros = true) else "-"
        )
        sHours.text = context.getString(R.string.saved_semester_credits)
            .format(item.result.sGpaHours?.toString())
        // The stored date is read as epoch milliseconds by Date(Long).
        saved.text = context.getString(R.string.saved_at).format(formatViewDate(Date(item.result.date)))
    }

    companion object {
        fun create(parent: ViewGroup) = SavedGradeVH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_saved_grade, parent, false)
        )
    }
}
