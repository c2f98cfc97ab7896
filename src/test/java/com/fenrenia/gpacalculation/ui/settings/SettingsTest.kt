/*
 * Covers the home settings sheet and SettingsActivity: theme and language choices, the one-time
 * theme shortcut, and editing or replacing the grade table. The home screen is reached through
 * homeController, which tests reassign on relaunch, and the home getter always follows the current
 * controller. Settings are opened from the sheet's button using the intent home started, and the
 * stored outcome is read back through a separate AppRepoImpl, so each test checks both what is
 * shown and what is saved.
 */
package com.fenrenia.gpacalculation.ui.settings

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenrenia.gpacalculation.R
import com.fenrenia.gpacalculation.databinding.ActivitySettingsBinding
import com.fenrenia.gpacalculation.databinding.ActivitySettingsBindingArImpl
import com.fenrenia.gpacalculation.databinding.ActivitySettingsBindingImpl
import com.fenrenia.gpacalculation.databinding.SheetSettingsBinding
import com.fenrenia.gpacalculation.analyticsEvents
import com.fenrenia.gpacalculation.idleMain
import com.fenrenia.gpacalculation.launchHome
import com.fenrenia.gpacalculation.managers.ThemeManager
import com.fenrenia.gpacalculation.choices
import com.fenrenia.gpacalculation.pickGrade
import com.fenrenia.gpacalculation.repo.AppRepoImpl
import com.fenrenia.gpacalculation.repo.GradesMode
import com.fenrenia.gpacalculation.row
import com.fenrenia.gpacalculation.settle
import com.fenrenia.gpacalculation.ui.home.HomeActivity
import com.fenrenia.gpacalculation.ui.home.settings.SettingsBottomSheet
import com.fenrenia.gpacalculation.ui.saved.SavedGradesActivity
import com.fenrenia.gpacalculation.ui.settings.sources.GradesSourcesSheet
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var homeController: ActivityController<HomeActivity>
    /**
     * A getter rather than a stored value, so once homeController is replaced, home means the new
     * activity.
     */
    private val home get() = homeController.get()
    private val repo = AppRepoImpl(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        homeController = launchHome()
    }

    @After
    fun tearDown() {
        // The home screen is paused, stopped and destroyed so it does not outlive the test; the
        // default night mode below is held statically by AppCompatDelegate, not per activity.
        homeController.pause().stop().destroy()
        // the next test starts in the light theme, as a fresh install does
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        stopKoin()
    }

    private fun openSheet(): SheetSettingsBinding {
        shadowOf(home).clickMenuItem(R.id.action_settings)
        idleMain()
        val sheet = home.supportFragmentManager.findFragmentByTag(SettingsBottomSheet::class.java.name)!!
        // The sheet's root view carries its data binding, which gives typed access to its buttons
        // and toggle groups.
        return DataBindingUtil.getBinding(sheet.requireView())!!
    }

    /** Opens SettingsActivity from the sheet's grade-settings button. */
    private fun openSettings(): ActivityController<SettingsActivity> {
        openSheet().gradesSettingsBtn.performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, intent.component!!.className)
        // setup runs create, start and resume; the idle then lets posted work settle before the
        // test reads the screen.
        return Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().also { idleMain() }
    }

    /**
     * The first child of the content frame is the inflated layout root that holds the binding.
     */
    private fun SettingsActivity.binding(): ActivitySettingsBinding =
        DataBindingUtil.findBinding(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!

    /** The grade table as the settings screen shows it, "name value" per row. */
    private fun SettingsActivity.table(): List<String> {
        settle()
        val list = binding().gradesRecyclerView
        // Reads only the children laid out now, not every adapter item.
        return (0 until list.childCount).map {
            // Each row is expected to hold the grade name first and its value field second.
            val row = list.getChildAt(it) as ViewGroup
            "${(row.getChildAt(0) as TextView).text} ${(row.getChildAt(1) as EditText).text}"
        }
    }

    /**
     * findViewHolderForAdapterPosition is null for a row that is not laid out, and the !! then
     * throws.
     */
    private fun SettingsActivity.valueField(position: Int) =
        binding().gradesRecyclerView.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<EditText>(R.id.value_edit_text)!!

    @Test
    fun themeIsPreselectedAppliedSavedAndUsedAtTheNextLaunch() {
        // A fresh install preselects the light theme.
        assertEquals(R.id.theme_light, openSheet().themeToggleGroup.checkedButtonId)
        openSheet().themeDark.performClick()
        idleMain()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(ThemeManager.ThemeMode.DARK, ThemeManager.getCurrentThemeMode(home))

        // Resetting the night mode before relaunching shows that the dark choice is restored from
        // storage, not left over in memory.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        homeController = launchHome()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(R.id.theme_dark, openSheet().themeToggleGroup.checkedButtonId)
        openSheet().themeDefault.performClick()
        // The default button follows the system setting.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun themeShortcutTogglesOnceAndThenDisappears() {
        home.pickGrade(0, "A")
        assertTrue(home.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.action_change_theme).isVisible)
        // One tap turns dark mode on, stores it and logs one analytics event.
        shadowOf(home).clickMenuItem(R.id.action_change_theme)
        idleMain()
        assertEquals(ThemeManager.ThemeMode.DARK, ThemeManager.getCurrentThemeMode(home))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(listOf("action_moon_clicked"), analyticsEvents())
        // the recreated screen keeps its rows
        assertEquals("A", home.row(0).gradeBtn.text.toString())
        assertEquals("4.0", home.findViewById<TextView>(R.id.spa_text_view)!!.text.toString())

        homeController = launchHome()
        // After the shortcut has been used once, the next launch hides it.
        assertFalse(home.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.action_change_theme).isVisible)
    }

    @Test
    fun arabicRestartsHomeRightToLeftAndOpensTheOtherScreensInArabic() {
        assertEquals(R.id.language_english, openSheet().languageToggleGroup.checkedButtonId)
        openSheet().languageArabic.performClick()
        idleMain()
        // Choosing Arabic finishes home and starts HomeActivity again; the new instance is built
        // from that intent.
        assertTrue(home.isFinishing)
        val restart = shadowOf(home).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, restart.component!!.className)
        val arabicHome = Robolectric.buildActivity(HomeActivity::class.java, restart).setup().get()
        assertEquals("ar", arabicHome.resources.configuration.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabicHome.window.decorView.layoutDirection)
        assertEquals("المعدل الفصلي", arabicHome.findViewById<TextView>(R.id.textView2)!!.text.toString())

        // The settings and saved screens, built without any intent, still pick up the stored
        // language.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Data binding names its classes after the layout variant, so ArImpl means an
        // Arabic-qualified layout was inflated.
        assertTrue(settings.binding() is ActivitySettingsBindingArImpl)
        val saved = Robolectric.buildActivity(SavedGradesActivity::class.java).setup().get()
        assertEquals("ar", saved.resources.configuration.locales[0].language)

        homeController = launchHome()
        openSheet().languageEnglish.performClick()
        idleMain()
        val english = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Back in English the default layout is used again, checked against both binding classes.
        assertTrue(english.binding() is ActivitySettingsBindingImpl && english.binding() !is ActivitySettingsBindingArImpl)
    }

    @Test
    fun sheetShowsTheVersionAndOpensGradeSettings() {
        assertEquals(home.getString(R.string.version, "3.3.7"), openSheet().versionTextView.text.toString())
        openSettings()
    }

    @Test
    fun editedGradeValueIsStoredAndUsedByHome() {
        home.pickGrade(0, "A-")
        assertEquals("3.67", home.findViewById<TextView>(R.id.spa_text_view)!!.text.toString())
        // Home is paused as if covered by settings, so resuming it later, as on return, picks up
        // the new value.
        homeController.pause()
        val settings = openSettings().get()
        assertEquals("A 4.0", settings.table()[0])
        assertEquals("A- 3.67", settings.table()[1])

        // Text that is not a number leaves the stored value as it was.
        settings.valueField(1).setText("abc")
        assertEquals(3.67, repo.getGrades(GradesMode.A_MODE)[1].gradePoints, 0.0)
        // A valid value is stored as soon as it is typed, with no save step.
        settings.valueField(1).setText("3.7")
        assertEquals(3.7, repo.getGrades(GradesMode.A_MODE)[1].gradePoints, 0.0)

        homeController.resume()
        idleMain()
        // A- alone over 3 credits now shows 3.7 instead of 3.67.
        assertEquals("3.7", home.findViewById<TextView>(R.id.spa_text_view)!!.text.toString())
    }

    @Test
    fun modeToggleSwitchesTheTableAndHomePicker() {
        homeController.pause()
        val settings = openSettings().get()
        assertEquals(R.id.mode_a, settings.binding().modeToggleGroup.checkedButtonId)
        settings.binding().modeAPlus.performClick()
        assertEquals(listOf("A+ 4.33", "A 4.0"), settings.table().take(2))
        assertEquals(13, settings.binding().gradesRecyclerView.adapter!!.itemCount)
        // The mode switch is stored at once.
        assertEquals(GradesMode.A_PLUS_MODE, repo.getGradesMode())

        homeController.resume()
        idleMain()
        home.row(0).gradeBtn.performClick()
        // After resuming, home's picker offers the A+ table.
        assertEquals(listOf("A+", "A", "A-"), home.choices().take(3))
    }

    @Test
    fun builtInTableIsStoredUnderItsModeAndShown() {
        val settings = openSettings().get()
        settings.binding().modeAPlus.performClick()
        // Applying a form opens the sheet of built-in tables, six entries in its menu.
        settings.binding().applyFormBtn.performClick()
        idleMain()
        val sheet = settings.supportFragmentManager.findFragmentByTag(GradesSourcesSheet::class.java.name)!!
        val navigation = sheet.requireView().findViewById<NavigationView>(R.id.navigationView)!!
        assertEquals(6, navigation.menu.size())
        // performIdentifierAction selects the entry as a tap would.
        navigation.menu.performIdentifierAction(R.id.nnu_grades, 0)
        idleMain()

        // The chosen built-in table belongs to A mode, so picking it while in A+ mode switches the
        // mode back to A and writes the table under A_MODE.
        assertEquals(GradesMode.A_MODE, repo.getGradesMode())
        assertEquals(3.7, repo.getGrades(GradesMode.A_MODE)[1].gradePoints, 0.0)
        assertEquals(R.id.mode_a, settings.binding().modeToggleGroup.checkedButtonId)
        assertEquals(listOf("A 4.0", "A- 3.7", "B+ 3.3"), settings.table().take(3))
    }
}
