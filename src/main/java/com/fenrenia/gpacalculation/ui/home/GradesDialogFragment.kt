/*
 * Shows a dialog listing selectable values for one mark row and sends the chosen value back
 * through the shared HomeViewModel. A caller builds it with one of three factories, which store a
 * mode and a row id in the arguments; both are read back from the arguments on each use, so they
 * survive fragment recreation. onCreateView sets up the list and buttons first, and then the mode
 * decides which LiveData fills the list and which extra button shows. Any tap passes the row id
 * and a value to the select method for that mode and closes the dialog.
 */
package com.fenrenia.gpacalculation.ui.home

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrenia.gpacalculation.databinding.DialogGradesBinding
import com.fenrenia.gpacalculation.utils.AnimationUtil
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class GradesDialogFragment : DialogFragment() {

    private lateinit var binding: DialogGradesBinding
    private lateinit var gradesAdapter: GradesAdapter

    /**
     * Scoped to the host activity rather than to this dialog, so selections reach the same
     * HomeViewModel that the home screen uses.
     */
    private val viewModel: HomeViewModel by sharedViewModel()

    private val mode: Int?
        get() = arguments?.getInt(EXTRA_MODE)
    /**
     * Falls back to -1 only when there are no arguments at all; every factory below sets both
     * keys.
     */
    private val rowId: Long
        get() = arguments?.getLong(EXTRA_ROW_ID) ?: -1

    companion object {
        private const val MODE_GRADES = 100
        private const val MODE_HOURS = 200
        private const val MODE_AGAIN_GRADES = 300
        private const val EXTRA_MODE = "extra.mode"
        private const val EXTRA_ROW_ID = "extra.rowId"

        /**
         * Private, so every instance gets its mode from one of the three constants above.
         */
        private fun newInstance(rowId: Long, mode: Int): GradesDialogFragment {
            return GradesDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_MODE, mode)
                    putLong(EXTRA_ROW_ID, rowId)
                }
            }
        }

        fun newInstanceForGrades(rowId: Long) = newInstance(rowId, MODE_GRADES)
        fun newInstanceForHours(rowId: Long) = newInstance(rowId, MODE_HOURS)
        fun newInstanceForAgainGrades(rowId: Long) = newInstance(rowId, MODE_AGAIN_GRADES)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initViews must run before initViewModel, because the observers added there call
        // gradesAdapter.submitList on the lateinit adapter.
        binding = DialogGradesBinding.inflate(inflater, container, false)
        initViews()
        initViewModel()
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Clears the default dialog background, so only what the inflated layout draws is
            // visible.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Each mode observes a different LiveData and sets which extra button is shown. An unknown or
     * missing mode adds no observer, so the list stays empty.
     */
    private fun initViewModel() = when (mode) {
        MODE_GRADES -> {
            binding.gradeBtn.isVisible = true
            binding.noBtn.isGone = true
            AnimationUtil.BounceView(binding.gradeBtn)
            viewModel.gradesLiveData.observe(viewLifecycleOwner) {
                 gradesAdapter.submitList(it)
            }
        }
        MODE_HOURS -> {
            binding.gradeBtn.isGone = true
            binding.noBtn.isGone = true
            viewModel.hoursGradesLiveData.observe(viewLifecycleOwner) {
                gradesAdapter.submitList(it)
            }
        }
        MODE_AGAIN_GRADES -> {
            AnimationUtil.BounceView(binding.noBtn)
            binding.gradeBtn.isGone = true
            binding.noBtn.isVisible = true
            viewModel.againGradesLiveData.observe(viewLifecycleOwner) {
                gradesAdapter.submitList(it)
            }
        }
        else -> Unit
    }

    private fun initViews() {
        // The tapped value goes to the select method that matches the mode. For example, in
        // MODE_HOURS a tap calls selectHourForMarkId(rowId, value). The dialog then closes, even
        // when no mode matched.
        gradesAdapter = GradesAdapter { value ->
            when (mode) {
                MODE_GRADES -> viewModel.selectGradeForMarkId(rowId, value)
                MODE_HOURS -> viewModel.selectHourForMarkId(rowId, value)
                MODE_AGAIN_GRADES -> viewModel.selectAgainGradeForMarkId(rowId, value)
                else -> Unit
            }
            dismiss()
        }
        binding.gradeBtn.setOnClickListener {
            // Sends -1 for the same row in place of a value from the list.
            viewModel.selectGradeForMarkId(rowId, -1)
            dismiss()
        }
        binding.noBtn.setOnClickListener {
            viewModel.selectAgainGradeForMarkId(rowId, -1)
            dismiss()
        }
        binding.gradesRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = gradesAdapter
        }
    }
}
