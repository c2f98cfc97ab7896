/*
 * Bottom sheet fragment that shows theme and language choices, a button that opens
 * SettingsActivity, and a version label. onCreateView inflates the binding first and then wires
 * each section, so the binding must exist before any init call runs. Each toggle group is
 * pre-checked from the current state (the ThemeManager mode, or the default Locale's language).
 * Taps send the new choice back through ThemeManager or LocaleManager. A language change also
 * notifies the HomeViewModel shared with the host activity.
 */
package com.fenrenia.gpacalculation.ui.home.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenrenia.gpacalculation.R
import com.fenrenia.gpacalculation.databinding.SheetSettingsBinding
import com.fenrenia.gpacalculation.managers.LocaleManager
import com.fenrenia.gpacalculation.managers.ThemeManager
import com.fenrenia.gpacalculation.ui.home.HomeViewModel
import com.fenrenia.gpacalculation.ui.settings.SettingsActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Locale

class SettingsBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: SheetSettingsBinding

    /**
     * Koin's sharedViewModel scopes this to the host activity, so refreshLocale reaches the same
     * HomeViewModel instance the home screen uses.
     */
    private val viewModel: HomeViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = SheetSettingsBinding.inflate(inflater, container, false)

        initializeChooseThemeButtons()
        initGradeSettingsButton()
        initVersion()

        return binding.root
    }

    private fun initVersion() {
        // The version text is a literal filled into the R.string.version format placeholder, so it
        // is not read from the build.
        binding.versionTextView.text = getString(R.string.version, "3.3.7")
    }

    private fun initGradeSettingsButton() {
        binding.gradesSettingsBtn.setOnClickListener {
            startActivity(Intent(requireContext(), SettingsActivity::class.java))
        }
    }

    private fun initializeChooseThemeButtons() {
        val mode = ThemeManager.getCurrentThemeMode(requireContext())

        // Each of the three ThemeMode values maps to one toggle button, so the group opens showing
        // the current mode.
        when (mode) {
            ThemeManager.ThemeMode.LIGHT -> {
                binding.themeToggleGroup.check(R.id.theme_light)
            }

            ThemeManager.ThemeMode.DARK -> {
                binding.themeToggleGroup.check(R.id.theme_dark)
            }

            ThemeManager.ThemeMode.SYSTEM -> {
                binding.themeToggleGroup.check(R.id.theme_default)
            }
        }

        // Each theme button applies its mode as soon as it is tapped; there is no confirm step.
        binding.themeLight.setOnClickListener {
            ThemeManager.applyTheme(requireContext(), ThemeManager.ThemeMode.LIGHT)
        }

        binding.themeDark.setOnClickListener {
            ThemeManager.applyTheme(requireContext(), ThemeManager.ThemeMode.DARK)
        }

        binding.themeDefault.setOnClickListener {
            ThemeManager.applyTheme(requireContext(), ThemeManager.ThemeMode.SYSTEM)
        }

        // Language UI
        val currentLanguage = Locale.getDefault().language

        // Only "ar" selects Arabic; any other language, for example "fr", checks English, so
        // exactly one language button is always checked.
        if (currentLanguage == "ar")
            binding.languageToggleGroup.check(R.id.language_arabic)
        else
            binding.languageToggleGroup.check(R.id.language_english)

        binding.languageEnglish.setOnClickListener {
            LocaleManager.changeLocale(requireContext(), Locale.ENGLISH)
            // The locale is changed first and refreshLocale is called afterwards, so the view
            // model refreshes after the new locale is set.
            viewModel.refreshLocale()
        }

        binding.languageArabic.setOnClickListener {
            LocaleManager.changeLocale(requireContext(), Locale("ar"))
            viewModel.refreshLocale()
        }
    }

}
