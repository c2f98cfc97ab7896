/*
 * Shows an editable list of grade point values and a two-button toggle between grading modes,
 * forwarding every change to SettingsViewModel and redrawing from its LiveData. onCreate inflates
 * the data-binding layout, then initViews builds the adapter before initViewModel starts
 * observing, because the observers call adapter.submitList and would otherwise hit an
 * uninitialized lateinit. The apply button opens a GradesSourcesSheet. The locale from
 * LocaleManager is applied when the base context is attached and again after each configuration
 * change.
 */
package com.fenrenia.gpacalculation.ui.settings

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrenia.gpacalculation.R
import com.fenrenia.gpacalculation.databinding.ActivitySettingsBinding
import com.fenrenia.gpacalculation.managers.LocaleManager
import com.fenrenia.gpacalculation.repo.GradesMode
import com.fenrenia.gpacalculation.ui.settings.sources.GradesSourcesSheet
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsActivity : AppCompatActivity() {

    private val viewModel: SettingsViewModel by viewModel()

    private lateinit var adapter: GradeValuesAdapter
    /**
     * Assigned in onCreate; any access before that throws because it is lateinit.
     */
    private lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.edit_grades)

        initViews()
        initViewModel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow, enabled in onCreate, is handled as a back press.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> true
        }
    }

    /**
     * Runs before onCreate, so getString and all resources use the context returned by
     * LocaleManager.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LocaleManager.wrapContext(newBase))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the locale override to this activity after a configuration change it handles
        // itself.
        LocaleManager.overrideLocale(this)
    }

    private fun initViewModel() {
        viewModel.gradesLiveData.observe(this, Observer {
            adapter.submitList(it)
        })

        // Any mode other than A_MODE checks the A-plus button.
        viewModel.gradesModeLiveData.observe(this, Observer {
            if (it == GradesMode.A_MODE) {
                binding.modeToggleGroup.check(R.id.mode_a)
            } else {
                binding.modeToggleGroup.check(R.id.mode_a_plus)
            }
        })
    }

    private fun onSavePressed() {

    }

    private fun onApplyPressed() {
        // A new sheet is created on each press, tagged with its class name in the fragment
        // manager.
        val gradesSourcesSheet = GradesSourcesSheet()
        gradesSourcesSheet.show(supportFragmentManager, GradesSourcesSheet::class.java.name)
    }

    private fun initViews() {
        // The adapter reports the row index and its new value; the view model ignores indices
        // outside its current list.
        adapter = GradeValuesAdapter { gradeIndex, gradeValue ->
            viewModel.changeGradeValue(gradeIndex, gradeValue)
        }
        binding.applyFormBtn.setOnClickListener {
            onApplyPressed()
        }

        binding.gradesRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@SettingsActivity)
            adapter = this@SettingsActivity.adapter
        }

        // Mode changes come from button clicks, not toggle-group check events, so the observer's
        // programmatic check() calls do not feed back into changeGradesMode.
        binding.modeA.setOnClickListener {
            viewModel.changeGradesMode(GradesMode.A_MODE)
        }

        binding.modeAPlus.setOnClickListener {
            viewModel.changeGradesMode(GradesMode.A_PLUS_MODE)
        }
    }
}
