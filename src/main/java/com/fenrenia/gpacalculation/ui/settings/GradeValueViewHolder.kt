/*
 * Row holder for editing one grade's numeric value. bind hands the Grade to the data-binding
 * layout, and each text edit is parsed and reported with the row's position through the callback.
 * The text watcher is installed once at construction and stays with the holder across rebinds.
 */
package com.fenrenia.gpacalculation.ui.settings

import android.text.Editable
import android.text.TextWatcher

import androidx.recyclerview.widget.RecyclerView

import com.fenrenia.gpacalculation.databinding.ListItemGradeValueBinding
import com.fenrenia.gpacalculation.models.Grade
import com.fenrenia.gpacalculation.utils.NumberUtils

class GradeValueViewHolder(
    private val binding: ListItemGradeValueBinding,
    private val onGradeValueChanged: (position: Int, gradeValue: Double) -> Unit,
) :
    RecyclerView.ViewHolder(binding.root) {


    init {
        binding.valueEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // stub
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // stub
            }

            override fun afterTextChanged(s: Editable?) {
                // The text passes through NumberUtils.arabicToDecimal before parsing. Text that is
                // not a valid Double, such as "" or "-", gives null, and no callback fires.
                s?.toString()?.let { NumberUtils.arabicToDecimal(it) }?.toDoubleOrNull()
                    ?.let {
                        // The position is read when the edit happens rather than captured at bind,
                        // so it reflects where the holder is now.
                        onGradeValueChanged(adapterPosition, it)
                    }
            }
        })
    }


    fun bind(grade: Grade) {
        binding.grade = grade
    }
}
