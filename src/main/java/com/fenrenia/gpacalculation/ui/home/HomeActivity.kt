/*
 * Runs the GPA calculator's home screen, where the user fills rows of marks plus an optional
 * earlier GPA and total hours, and the totals are recomputed on every change. The rows live in
 * marksAdapter.items, which calculateAll, saveResults, the save menu and the swipe handler all
 * read or replace. Row lists from the view model replace the adapter's items, while per-row grade,
 * retake and hour events edit single rows, and each path ends in calculateAll, whose results come
 * back through the hours, SPA and GPA LiveData. onCreate must run initAdapters before initViews,
 * since initViews hands the lateinit marksAdapter to the RecyclerView.
 */
package com.fenrenia.gpacalculation.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.ViewUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.fenrenia.gpacalculation.R
import com.fenrenia.gpacalculation.databinding.ActivityHomeBinding
import com.fenrenia.gpacalculation.managers.AppManager
import com.fenrenia.gpacalculation.managers.LocaleManager
import com.fenrenia.gpacalculation.managers.ThemeManager
import com.fenrenia.gpacalculation.repo.SavedGPAResult
import com.fenrenia.gpacalculation.ui.home.settings.SettingsBottomSheet
import com.fenrenia.gpacalculation.ui.saved.NameDialog
import com.fenrenia.gpacalculation.ui.saved.SaveGradeSheet
import com.fenrenia.gpacalculation.ui.saved.SavedGradesActivity
import com.fenrenia.gpacalculation.ui.settings.SettingsActivity
import com.fenrenia.gpacalculation.utils.EventObserver
import com.fenrenia.gpacalculation.utils.NumberUtils
import com.fenrenia.gpacalculation.utils.doOneTime
import com.fenrenia.gpacalculation.utils.hasBeenHandled
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import it.sephiroth.android.library.xtooltip.ClosePolicy
import it.sephiroth.android.library.xtooltip.Tooltip
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeActivity : AppCompatActivity(), HomeDelegates {

    /**
     * Resolved lazily through Koin on first access, so it is first created inside onCreate when
     * initViewModel subscribes.
     */
    private val viewModel by viewModel<HomeViewModel>()
    /**
     * Each grade, retake or hour change calls increment on it, and onDestroy disposes it.
     */
    private val adController = AdController()
    /**
     * Holds the last "cleared" toast so that a quick second clear cancels it before showing a new
     * one, instead of queueing them.
     */
    private var toast: Toast? = null
    private lateinit var binding: ActivityHomeBinding
    private lateinit var marksAdapter: MarksAdapter

    /**
     * Registered as a property initializer because an activity result launcher has to be
     * registered before the activity is started. A cancelled result, or one without the
     * EXTRA_SELECTED_GRADE parcelable, leaves the screen unchanged.
     */
    private val savedGradesResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val savedGPAResult =
                    data?.getParcelableExtra<SavedGPAResult>("EXTRA_SELECTED_GRADE")
                        ?: return@registerForActivityResult
                fillResults(savedGPAResult)
            }
        }

    /**
     * Replaces the rows in place and refills both fields. A null oldGpa or oldGpaHours reaches
     * setText as null, which leaves that field empty. Each setText also fires that field's
     * TextWatcher, so calculateAll runs several times and the last run uses the fully loaded rows.
     */
    private fun fillResults(savedGPAResult: SavedGPAResult) {
        marksAdapter.items.clear()
        marksAdapter.items.addAll(savedGPAResult.marks)
        marksAdapter.notifyDataSetChanged()
        binding.totalHoursEditText.setText(savedGPAResult.oldGpaHours?.toString())
        binding.gpaEditText.setText(savedGPAResult.oldGpa?.toString())
        calculateAll()
    }

    /**
     * initAdapters must come before initViews, and both before initViewModel, because observers
     * may write to marksAdapter as soon as they are registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        setSupportActionBar(binding.toolbar)
        initAdapters()
        initViews()
        initViewModel()
        showWelcomeViews()
        fetchRemoteConfig()
        showAds()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copied into an ArrayList because the Bundle API only accepts ArrayList for parcelable
        // lists.
        outState.putParcelableArrayList("STATE_MARKS", ArrayList(marksAdapter.items))
    }

    /**
     * Runs after onStart, where the observer has set the initial rows, so a recreated screen
     * (rotation, theme change) gets back the rows it had. onResume then recalculates.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // When the key is missing, the method returns early and the rows set by the observer stay
        // in place.
        marksAdapter.items = savedInstanceState.getParcelableArrayList("STATE_MARKS") ?: return
        marksAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        // Disposes the ad controller before super.onDestroy, while the activity is still alive.
        adController.dispose()
        super.onDestroy()
    }

    private fun fetchRemoteConfig() {
        // Both listeners are empty, so a failed fetch is silent and any activated values only
        // matter to code that reads remote config later.
        Firebase.remoteConfig.fetchAndActivate()
            .addOnFailureListener {}
            .addOnSuccessListener {}
    }

    private fun showAds() {
        adController.init(this)

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The theme item is hidden once hasBeenHandled reports KEY_CHANGE_THEME, the key that the
        // theme action passes to doOneTime.
        menu?.findItem(R.id.action_change_theme)?.isVisible = !hasBeenHandled(KEY_CHANGE_THEME)
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Every branch falls through to super, so the returned value is the superclass's, even for
     * items handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_settings -> {
                SettingsBottomSheet()
                    .show(supportFragmentManager, SettingsBottomSheet::class.java.name)
            }
            R.id.action_clear -> {
                clearAll()
                Firebase.analytics.logEvent("action_clear_clicked", null)
            }
            R.id.action_change_theme -> {
                // The block is empty; the call only records KEY_CHANGE_THEME, which
                // onPrepareOptionsMenu checks.
                doOneTime(KEY_CHANGE_THEME) {}
                val currentTheme = ThemeManager.getCurrentThemeMode(this)
                // Any mode other than DARK switches to DARK, so a light or other non-dark mode
                // turns dark on the first tap.
                val newTheme =
                    if (currentTheme == ThemeManager.ThemeMode.DARK) {
                        ThemeManager.ThemeMode.LIGHT
                    } else {
                        ThemeManager.ThemeMode.DARK
                    }
                ThemeManager.applyTheme(this, newTheme)
                Firebase.analytics.logEvent("action_moon_clicked", null)
            }
            R.id.action_save -> {
                // The save action is offered only when there is something to save
                val showActions =
                    !(binding.gpaEditText.text.isNullOrEmpty() &&
                            binding.totalHoursEditText.text.isNullOrEmpty() &&
                            marksAdapter.items.none { it.selected })
                SaveGradeSheet.instance(showActions)
                    .show(supportFragmentManager, SaveGradeSheet::class.java.name)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The view model refreshes first and the totals are then recalculated from the adapter's
        // current rows, so a screen coming back from settings shows up-to-date values.
        viewModel.refreshAll()
        calculateAll()
    }

    override fun attachBaseContext(newBase: Context?) {
        // The wrapped context is installed before any resource lookup, so strings and layouts load
        // in the locale that LocaleManager picks.
        super.attachBaseContext(LocaleManager.wrapContext(newBase))
    }

    override fun onBackPressed() {
        // Passes KEY_EXIT_APP with two blocks, one for the default back behaviour and one for the
        // exit dialog. doOneTime decides which block runs.
        doOneTime(KEY_EXIT_APP, {
            super.onBackPressed()
        }, {
            showExitAppDialog(this)
        })
    }

    private fun initViewModel() {
        // toMutableList gives the adapter its own copy, so later edits and swipes do not change
        // the list held by the LiveData.
        viewModel.markItemsLiveData.observe(this) { marks ->
            marksAdapter.items = marks.toMutableList()
            marksAdapter.notifyDataSetChanged()
            calculateAll()
        }

        // The event pair's first value is a row id, as the lookup below compares it with each
        // item's id, and its second value is the new grade.
        viewModel.changeGradeLiveData.observe(this, EventObserver { result ->
            if (result != null) {
                marksAdapter.changeGrade(result.first, result.second)
                calculateAll()
                adController.increment()
                doOneTime(KEY_TOOLTIP) {
                    // Finds the changed row's position by id. For example, if id 42 is the third
                    // row, the result is 2, and if no row has that id it stays -1.
                    val selectedItemPos = marksAdapter.items
                        .mapIndexed { index, markWrapper -> index to markWrapper }
                        .firstOrNull { markWrapper ->
                            markWrapper.second.id == result.first
                        }?.first ?: -1

                    if (selectedItemPos > -1) {
                        // findViewHolderForAdapterPosition returns null for a row that is scrolled
                        // off-screen, so in that case no tooltip appears.
                        binding.marksRecyclerView.findViewHolderForAdapterPosition(selectedItemPos)
                            ?.let { showSwipeToCancelTooltip(it.itemView) }
                    }
                }
            }
        })

        viewModel.changeAgainGradeLiveData.observe(this, EventObserver { result ->
            if (result != null) {
                marksAdapter.changeAgainGrade(result.first, result.second)
                calculateAll()
                adController.increment()
            }
        })

        viewModel.changeHourLiveData.observe(this, EventObserver { result ->
            if (result != null) {
                marksAdapter.changeHour(result.first, result.second)
                calculateAll()
                adController.increment()
            }
        })

        viewModel.hoursLiveData.observe(this) { hour ->
            binding.creditsTextView.text = hour.toString()
        }

        viewModel.spaLiveData.observe(this) { spa ->
            binding.spaTextView.text = spa.toString()
        }

        viewModel.gpaLiveData.observe(this) { gpa ->
            binding.gpaTextView.text = gpa.toString()
        }

        // Restarts this screen with its own intent and finishes the old one, so attachBaseContext
        // wraps the new instance with the new locale.
        viewModel.refreshLocaleLiveData.observe(this, EventObserver {
            startActivity(intent)
            finish()
        })
    }

    private fun showWelcomeViews() {
        // The welcome dialog goes through doOneTime under KEY_WELCOME. Its neutral button opens
        // SettingsActivity after dismissing.
        doOneTime(KEY_WELCOME) {
            val messageBuilder = MaterialAlertDialogBuilder(this@HomeActivity)
            val dialog = messageBuilder.setMessage(R.string.welcome_message)
                .setPositiveButton(R.string.ok) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                .setNeutralButton(R.string.edit_grades) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    val intent = Intent(this, SettingsActivity::class.java)
                    startActivity(intent)
                }
                .create()
            dialog.show()
        }
    }

    private fun showSwipeToCancelTooltip(view: View) {
        // Skips the tooltip entirely in right-to-left layouts.
        if (ViewUtils.isLayoutRtl(binding.root)) return
        // Handler() posts to this thread's looper, and the tooltip is built 100 ms later, anchored
        // above the row's view.
        Handler().postDelayed({
            Tooltip.Builder(this)
                .anchor(view)
                .text(R.string.swipe_to_dismiss)
                .arrow(true)
                .floatingAnimation(Tooltip.Animation.DEFAULT)
                .closePolicy(ClosePolicy.TOUCH_ANYWHERE_CONSUME)
                .overlay(false)
                .create()
                .show(binding.root, Tooltip.Gravity.TOP)
        }, 100)

    }

    /**
     * The positive button closes the screen with finish, and the neutral button hands off to
     * AppManager.openGooglePlayApp. Dismissing the dialog any other way keeps the screen open.
     */
    private fun showExitAppDialog(context: Context) {
        val messageBuilder = MaterialAlertDialogBuilder(context)
        val dialog = messageBuilder.setTitle(R.string.dialog_rating_message)
            .setPositiveButton(R.string.no_exit_app) { dialog, _ ->
                dialog.dismiss()
                finish()
            }
            .setNeutralButton(R.string.dialog_rate_app_btn_label) { dialog, _ ->
                dialog.dismiss()
                AppManager.openGooglePlayApp(this)
            }
            .create()
        dialog.show()
    }

    /**
     * Both fields pass through NumberUtils.arabicToDecimal before parsing. Text that still fails
     * to parse becomes null, such as an empty field or "3.5" in the hours field, which toIntOrNull
     * rejects.
     */
    private fun calculateAll() {
        val totalHours =
            NumberUtils.arabicToDecimal(binding.totalHoursEditText.text.toString()).toIntOrNull()
        val gpa =
            NumberUtils.arabicToDecimal(binding.gpaEditText.text.toString()).toDoubleOrNull()
        viewModel.calculate(marksAdapter.items, totalHours, gpa)
    }

    private fun initViews() {
        binding.marksRecyclerView.apply {
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(this@HomeActivity)
            adapter = marksAdapter
        }
        ItemTouchHelper(markTouchHelper)
            .attachToRecyclerView(binding.marksRecyclerView)
        // Recalculates after every edit, including programmatic setText calls from clearAll and
        // fillResults.
        binding.gpaEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                calculateAll()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.totalHoursEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                calculateAll()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.footerLayout.setOnClickListener {
            AppManager.showRatingAppDialog(this)
        }

        // A SaveGradeSheet gets its callbacks at attach time. One that the fragment manager
        // restored in super.onCreate attached before this listener, so it is wired below.
        val fragmentCallback = object : FragmentOnAttachListener {
            // The same callback serves new attachments and the restored sheet found below, so both
            // get identical save and open handlers.
            override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
                if (fragment is SaveGradeSheet) {
                    // Saving first asks for a name through NameDialog, and only a confirmed name
                    // reaches saveResults.
                    fragment.onSaveClicked = {
                        NameDialog { name ->
                            saveResults(name)
                        }.show(this@HomeActivity)
                    }
                    // Uses the launcher registered at construction, so the chosen result comes
                    // back through savedGradesResult.
                    fragment.onOpenClicked = {
                        val intent = Intent(this@HomeActivity, SavedGradesActivity::class.java)
                        savedGradesResult.launch(intent)
                    }
                }
            }
        }
        supportFragmentManager.addFragmentOnAttachListener(fragmentCallback)
        supportFragmentManager.findFragmentByTag(SaveGradeSheet::class.java.name)
            ?.let { fragmentCallback.onAttachFragment(supportFragmentManager, it) }
    }

    /**
     * Drag directions are declared, but onMove always returns false, so rows cannot be reordered.
     * Only left or right swipes act.
     */
    private val markTouchHelper =
        object :
            ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The position is NO_POSITION (-1) when the holder is no longer bound, and the
                // swipe is then ignored.
                val pos = viewHolder.bindingAdapterPosition
                if (pos > -1) {
                    // Works on a copy and reassigns it, rather than removing from the current list
                    // object in place.
                    val items = marksAdapter.items.toMutableList()
                    items.removeAt(pos)
                    marksAdapter.items = items
                    marksAdapter.notifyItemRemoved(pos)
                    // Append a fresh row so the list keeps its length
                    marksAdapter.items = marksAdapter.items.toMutableList()
                        .apply {
                            // The new row is numbered one past the last row's mark number, or 1
                            // when the list is empty or the last mark is null. With rows 1 to 6
                            // and row 3 swiped away, the last is still 6, so the new row is 7.
                            val newItemIndex = (lastOrNull()?.mark?.number ?: 0) + 1
                            add(viewModel.generateMarkWithNumber(newItemIndex))
                        }
                    marksAdapter.notifyItemInserted(marksAdapter.items.lastIndex)
                    calculateAll()
                }
            }
        }

    /**
     * Parses both fields exactly as calculateAll does, so saved values match the totals on screen.
     * The toast appears right after the call, whatever the save's outcome.
     */
    private fun saveResults(name: String) {
        val totalHours =
            NumberUtils.arabicToDecimal(binding.totalHoursEditText.text.toString()).toIntOrNull()
        val gpa =
            NumberUtils.arabicToDecimal(binding.gpaEditText.text.toString()).toDoubleOrNull()
        viewModel.saveResults(name, marksAdapter.items, totalHours, gpa)
        Toast.makeText(this, getString(R.string.saved), Toast.LENGTH_SHORT).show()
    }

    private fun clearAll() {
        binding.gpaEditText.setText("")
        binding.totalHoursEditText.setText("")
        val newItems = viewModel.getInitialMarkItems().toMutableList()
        // Compares with the current rows before replacing them, so a full rebind is skipped when
        // the list already equals the initial rows by equals.
        val isEquals = (newItems == marksAdapter.items)
        marksAdapter.items = newItems
        if (!isEquals) {
            marksAdapter.notifyDataSetChanged()
        }
        calculateAll()
        toast?.cancel()
        toast = Toast.makeText(this, R.string.clear, Toast.LENGTH_SHORT)
        toast?.show()
    }

    private fun initAdapters() {
        // The adapter receives the activity itself, which implements the HomeDelegates dialog
        // methods below.
        marksAdapter = MarksAdapter(
            this
        )
    }

    override fun openGradeDialog(position: Int) {
        // A position outside the rows returns without opening anything. All three dialog methods
        // share one fragment tag.
        val itemId = marksAdapter.items.getOrNull(position)?.id ?: return
        GradesDialogFragment.newInstanceForGrades(itemId)
            .show(supportFragmentManager, GradesDialogFragment::class.java.name)
    }

    override fun openHoursDialog(position: Int) {
        val itemId = marksAdapter.items.getOrNull(position)?.id ?: return
        GradesDialogFragment.newInstanceForHours(itemId)
            .show(supportFragmentManager, GradesDialogFragment::class.java.name)
    }

    override fun openIsAgainDialog(position: Int) {
        val itemId = marksAdapter.items.getOrNull(position)?.id ?: return
        GradesDialogFragment.newInstanceForAgainGrades(itemId)
            .show(supportFragmentManager, GradesDialogFragment::class.java.name)
    }

    companion object {
        /**
         * Distinct keys for doOneTime and hasBeenHandled, so each one-time action is tracked on
         * its own.
         */
        private const val KEY_WELCOME = 100
        private const val KEY_EXIT_APP = 200
        private const val KEY_TOOLTIP = 300
        private const val KEY_CHANGE_THEME = 400
    }
}
