/*
 * Shows a bottom sheet with two actions: saving the current grades and opening saved ones. The
 * instance factory stores canSave in the arguments bundle, onCreate reads it back, and initViews
 * uses it to enable the save button, so a sheet built any other way cannot save. Callers assign
 * onSaveClicked and onOpenClicked before showing the sheet. Each button dismisses the sheet, runs
 * its callback if one is set, then logs an analytics event.
 */
package com.fenrenia.gpacalculation.ui.saved

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenrenia.gpacalculation.databinding.SheetSaveBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class SaveGradeSheet : BottomSheetDialogFragment() {
    private lateinit var binding: SheetSaveBinding
    /**
     * Defaults to false, so without arguments the save button stays disabled.
     */
    private var canSave: Boolean = false
    /**
     * Held only on this instance, not in the arguments bundle; when null, a click just dismisses
     * and logs.
     */
    var onSaveClicked: (() -> Unit)? = null
    var onOpenClicked: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        canSave = arguments?.getBoolean(ARG_CAN_SAVE, false) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SheetSaveBinding.inflate(inflater, container, false)
        initViews()
        return binding.root
    }

    private fun initViews() {
        binding.save.isEnabled = canSave
        binding.save.setOnClickListener {
            dismiss()
            onSaveClicked?.invoke()
            Firebase.analytics.logEvent("save_grades", null)
        }
        binding.openSaved.setOnClickListener {
            dismiss()
            onOpenClicked?.invoke()
            Firebase.analytics.logEvent("open_saved_grades", null)
        }
    }

    companion object {
        private const val ARG_CAN_SAVE = "ARG_CAN_SAVE"

        fun instance(canSave: Boolean): SaveGradeSheet {
            val sheet = SaveGradeSheet()
            val bundle = Bundle()
            bundle.putBoolean(ARG_CAN_SAVE, canSave)
            sheet.arguments = bundle
            return sheet
        }
    }
}
