/*
 * Bottom sheet whose navigation view lists grade sources. Picking an item finds the GradesRepo
 * entry whose id equals the menu item id, hands it to the shared SettingsViewModel and closes the
 * sheet.
 */
package com.fenrenia.gpacalculation.ui.settings.sources

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenrenia.gpacalculation.databinding.SheetGradesSourceBinding
import com.fenrenia.gpacalculation.repo.GradesRepo
import com.fenrenia.gpacalculation.ui.settings.SettingsViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class GradesSourcesSheet : BottomSheetDialogFragment() {

    /**
     * Scoped to the host activity, so values applied here reach the settings screen that opened
     * the sheet.
     */
    private val viewModel: SettingsViewModel by sharedViewModel()

    private lateinit var binding: SheetGradesSourceBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SheetGradesSourceBinding.inflate(inflater, container, false)
        initViews()
        return binding.root
    }

    private fun initViews() {
        binding.navigationView.setNavigationItemSelectedListener {
            // Menu item ids must match the entry ids; an unmatched id applies nothing but still
            // dismisses the sheet.
            GradesRepo.getGradesDataList().find { gd -> gd.id == it.itemId }?.let { gradesData ->
                viewModel.applyFromGradesData(gradesData)
            }
            dismiss()
            true
        }
    }

}
