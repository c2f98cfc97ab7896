/*
 * Covers saving the home screen as a named result and the saved-results screen that lists, removes
 * and reopens them. Helpers drive the save sheet and its name dialog, then build
 * SavedGradesActivity from the intent home passed to startActivityForResult, so a chosen result
 * can be handed back with receiveResult as a real launch would. Storage is checked through a
 * separate AppRepoImpl on the same application, reading the same preferences as the screens.
 */
package com.fenrenia.gpacalculation.ui.saved

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.fenrenia.gpacalculation.R
import com.fenrenia.gpacalculation.analyticsEvents
import com.fenrenia.gpacalculation.idleMain
import com.fenrenia.gpacalculation.launchHome
import com.fenrenia.gpacalculation.pickGrade
import com.fenrenia.gpacalculation.settle
import com.fenrenia.gpacalculation.repo.AppRepoImpl
import com.fenrenia.gpacalculation.shownTexts
import com.fenrenia.gpacalculation.ui.home.HomeActivity
import com.fenrenia.gpacalculation.ui.home.MarksAdapter
import com.fenrenia.gpacalculation.utils.formatViewDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.Date
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SavedResultsTest {
    /**
     * Kept so a test can recreate home; home must then be fetched from it again.
     */
    private lateinit var controller: ActivityController<HomeActivity>
    private lateinit var home: HomeActivity
    private val repo = AppRepoImpl(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        controller = launchHome()
        home = controller.get()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * getSavedResults suspends, so it is run to completion on this thread.
     */
    private fun stored() = runBlocking { repo.getSavedResults() }

    private fun homeField(id: Int) = home.findViewById<EditText>(id)!!

    private fun marks() = (home.findViewById<RecyclerView>(R.id.marks_recyclerView)!!.adapter as MarksAdapter)

    private fun openSaveSheet(): View {
        shadowOf(home).clickMenuItem(R.id.action_save)
        idleMain()
        // The sheet is found with its class name as fragment tag; requireView throws if it has no
        // view yet.
        return home.supportFragmentManager.findFragmentByTag(SaveGradeSheet::class.java.name)!!.requireView()
    }

    private fun saveAs(name: String) {
        openSaveSheet().findViewById<Button>(R.id.save)!!.performClick()
        idleMain()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Depth-first search for the first EditText among the dialog's views, since the name field
        // is not looked up by id.
        fun editText(view: View): EditText? = view as? EditText
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { editText(group.getChildAt(it)) } }
        editText(dialog.window!!.decorView)!!.setText(name)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleMain()
        // the next save gets a later time
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    private fun pickTwoGrades() {
        home.pickGrade(0, "A")
        home.pickGrade(1, "B+")
    }

    private fun openSaved(): Pair<Intent, SavedGradesActivity> {
        openSaveSheet().findViewById<Button>(R.id.open_saved)!!.performClick()
        idleMain()
        // The intent given to startActivityForResult, used both to build the saved screen and
        // later to match the result back to home.
        val request = shadowOf(home).nextStartedActivityForResult.intent
        val saved = Robolectric.buildActivity(SavedGradesActivity::class.java, request).setup().get()
        // The list may fill after setup, so it polls up to 100 times, 10 ms apart, until the
        // adapter count matches storage; on timeout it returns anyway and the test's own checks
        // fail.
        repeat(100) {
            idleMain()
            if (saved.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter!!.itemCount == stored().size) return request to saved
            Thread.sleep(10)
        }
        return request to saved
    }

    private fun SavedGradesActivity.rows(): RecyclerView = findViewById<RecyclerView>(R.id.recycler_view)!!.also {
        // No real layout pass runs here; an unspecified measure and a fixed 1000 by 2000 layout
        // make the RecyclerView create and bind its visible rows.
        it.measure(0, 0)
        it.layout(0, 0, 1000, 2000)
    }

    @Test
    fun saveIsDisabledWithNothingToSave() {
        assertFalse(openSaveSheet().findViewById<Button>(R.id.save)!!.isEnabled)
        // The sheet is dismissed so that the next openSaveSheet shows one opened after the hours
        // were typed.
        home.supportFragmentManager.findFragmentByTag(SaveGradeSheet::class.java.name)!!
            .let { (it as SaveGradeSheet).dismiss() }
        idleMain()
        // Previous hours alone are enough to enable save.
        homeField(R.id.total_hours_edit_text).setText("30")
        assertTrue(openSaveSheet().findViewById<Button>(R.id.save)!!.isEnabled)
    }

    @Test
    fun saveSheetShownAcrossRecreationStillOpensSavedResults() {
        openSaveSheet()
        // recreate rebuilds home and restores the sheet fragment; its button must still reach the
        // new activity.
        home = controller.recreate().get()
        idleMain()
        home.supportFragmentManager.findFragmentByTag(SaveGradeSheet::class.java.name)!!.requireView()
            .findViewById<Button>(R.id.open_saved)!!.performClick()
        idleMain()
        assertEquals(SavedGradesActivity::class.java.name, shadowOf(home).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun saveStoresTheResultUnderTheGivenName() {
        pickTwoGrades()
        saveAs("Fall 2026")
        assertEquals(home.getString(R.string.saved), ShadowToast.getTextOfLatestToast())
        val result = stored().single()
        assertEquals("Fall 2026", result.name)
        assertEquals(3.665, result.sGpa!!, 0.0)
        assertEquals(6, result.sGpaHours)
        // Without previous hours and GPA, no cumulative figures are stored.
        assertNull(result.oldGpaHours)
        assertNull(result.cGpa)
        assertEquals(4.0, result.maxGpa!!, 0.0)
        // All ten rows are stored, not only the two with grades.
        assertEquals(10, result.marks.size)

        homeField(R.id.total_hours_edit_text).setText("30")
        homeField(R.id.gpa_edit_text).setText("3.0")
        saveAs("Spring 2027")
        val results = stored()
        // Newest first, which relies on the one-second gap that saveAs leaves between saves.
        assertEquals(listOf("Spring 2027", "Fall 2026"), results.map { it.name })
        assertEquals(30, results[0].oldGpaHours)
        assertEquals(3.0, results[0].oldGpa!!, 0.0)
        // (30 × 3.0 + 12 + 9.99) / 36 = 3.111.
        assertEquals(3.111, results[0].cGpa!!, 0.0)
    }

    @Test
    fun savedScreenListsResultsNewestFirstOrShowsTheEmptyView() {
        val (_, empty) = openSaved()
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.empty_layout)!!.visibility)

        pickTwoGrades()
        saveAs("Fall 2026")
        homeField(R.id.total_hours_edit_text).setText("30")
        homeField(R.id.gpa_edit_text).setText("3.0")
        saveAs("Spring 2027")
        val (_, saved) = openSaved()
        assertEquals(View.GONE, saved.findViewById<View>(R.id.empty_layout)!!.visibility)
        // The two saves are one second apart and are expected to format to the same date text.
        val date = formatViewDate(Date(stored()[0].date))
        // Each card lists name, semester GPA, cumulative GPA, credits, date and the remove label;
        // the older save has no cumulative GPA and shows dashes.
        assertEquals(
            listOf("Spring 2027", "Semester GPA: 3.665 / 4", "Cumulative GPA: 3.111 / 4", "Credits: 6", "Saved on $date", "Remove",
                "Fall 2026", "Semester GPA: 3.665 / 4", "Cumulative GPA: - / -", "Credits: 6", "Saved on $date", "Remove"),
            shownTexts(saved.rows())
        )
    }

    @Test
    fun removeDeletesTheResultFromListAndStorage() {
        pickTwoGrades()
        saveAs("Fall 2026")
        saveAs("Spring 2027")
        val (_, saved) = openSaved()
        // Position 0 is the newest save, so removing it leaves only the first one.
        saved.rows().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.close)!!.performClick()
        settle()
        assertEquals(listOf("Fall 2026"), shownTexts(saved.rows()).take(1))
        assertEquals(1, saved.rows().adapter!!.itemCount)

        // Reopening reads storage again, showing the removal was persisted and not only dropped
        // from the adapter.
        val (_, reopened) = openSaved()
        assertEquals(listOf("Fall 2026"), stored().map { it.name })
        assertEquals(1, reopened.rows().adapter!!.itemCount)
    }

    @Test
    fun tappingASavedResultRefillsTheHomeScreen() {
        pickTwoGrades()
        homeField(R.id.total_hours_edit_text).setText("30")
        homeField(R.id.gpa_edit_text).setText("3.0")
        saveAs("Fall 2026")
        // Clearing first makes the refill below come only from the saved result.
        shadowOf(home).clickMenuItem(R.id.action_clear)
        idleMain()

        val (request, saved) = openSaved()
        saved.rows().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleMain()
        assertTrue(saved.isFinishing)
        val result = shadowOf(saved).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(saved).resultCode)
        // Robolectric does not deliver the result by itself; it is passed to home together with
        // the original request intent.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, result)
        idleMain()

        assertEquals(listOf("A", "B+"), marks().items.mapNotNull { it.grade?.gradeName })
        assertEquals("30", homeField(R.id.total_hours_edit_text).text.toString())
        assertEquals("3.0", homeField(R.id.gpa_edit_text).text.toString())
        assertEquals("3.665", home.findViewById<TextView>(R.id.spa_text_view)!!.text.toString())
        assertEquals("3.111", home.findViewById<TextView>(R.id.gpa_text_view)!!.text.toString())
        // Analytics events in the order the steps ran: save, clear, open saved, pick a result.
        assertEquals(listOf("save_grades", "action_clear_clicked", "open_saved_grades", "select_saved_grade"), analyticsEvents())
    }
}
