/*
 * Lists saved grade results and lets the user pick or delete one. It observes the view model's
 * LiveData, hands each list to SavedGradesAdapter and shows the empty layout when the list is null
 * or empty. Selecting a row returns its result to the calling activity as EXTRA_SELECTED_GRADE
 * with RESULT_OK and then finishes. Removing a row is passed to the view model. The LocaleManager
 * locale is applied when the base context is attached and again on configuration changes.
 */
package com.fenrenia.gpacalculation.ui.saved

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.fenrenia.gpacalculation.R
import com.fenrenia.gpacalculation.databinding.ActivitySavedGradesBinding
import com.fenrenia.gpacalculation.managers.LocaleManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class SavedGradesActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySavedGradesBinding
    private val viewModel: SavedGradesViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_saved_grades)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.saved_grades)

        val emptyLayout: View = findViewById(R.id.empty_layout)
        val list: RecyclerView = findViewById(R.id.recycler_view)
        val adapter = SavedGradesAdapter()
        list.adapter = adapter
        // Tied to this activity's lifecycle, so updates arrive only while it is started and stop
        // when it is destroyed.
        viewModel.savedGradesLiveData.observe(this, Observer {
            adapter.submitList(it)
            // isNullOrEmpty also covers a null emission, which shows the empty layout.
            emptyLayout.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
        })
        adapter.onSelectClicked = {
            val intent = Intent()
                .putExtra("EXTRA_SELECTED_GRADE", it.result)
            setResult(RESULT_OK, intent)
            finish()
        }
        adapter.onRemoveClicked = {
            viewModel.removeGrade(it)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Reports every menu item as handled; only the home arrow acts, by going back.
        return true
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.wrapContext(newBase))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleManager.overrideLocale(this)
    }
}
