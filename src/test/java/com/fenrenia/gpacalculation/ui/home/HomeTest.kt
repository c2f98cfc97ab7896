/*
 * Exercises the home screen end to end: grade, hours and retake pickers, typed previous hours and
 * GPA, swipe-to-remove of rows with its one-time hint, and the clear menu action. A fresh
 * HomeActivity is launched before each test, and checks read the semester GPA, cumulative GPA and
 * credits straight from their TextViews, so expected strings include the shown rounding. In the
 * worked numbers below each row has 3 credits, with A at 4.0, B+ at 3.33 and C at 2.0.
 */
package com.fenrenia.gpacalculation.ui.home

import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrenia.gpacalculation.R
import com.fenrenia.gpacalculation.idleMain
import com.fenrenia.gpacalculation.choices
import com.fenrenia.gpacalculation.choose
import com.fenrenia.gpacalculation.launchHome
import com.fenrenia.gpacalculation.pickGrade
import com.fenrenia.gpacalculation.pickerView
import com.fenrenia.gpacalculation.row
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private lateinit var home: HomeActivity

    @Before
    fun setUp() {
        home = launchHome().get()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun text(id: Int) = home.findViewById<TextView>(id)!!.text.toString()
    private fun marks() = home.findViewById<RecyclerView>(R.id.marks_recyclerView)!!

    /**
     * Idles after setText so whatever the change sets off has run before the next read.
     */
    private fun type(id: Int, value: String) {
        home.findViewById<EditText>(id)!!.setText(value)
        idleMain()
    }

    @Test
    fun gradePickerSetsTheRowAndTheSemesterGpa() {
        home.row(0).gradeBtn.performClick()
        assertEquals(listOf("A", "A-", "B+", "B", "B-", "C+", "C", "C-", "D+", "D", "D-", "F"), home.choices())
        home.choose("A")
        home.pickGrade(1, "B+")
        assertEquals("A", home.row(0).gradeBtn.text.toString())
        assertEquals("B+", home.row(1).gradeBtn.text.toString())
        assertTrue(home.row(0).mark!!.selected)
        assertEquals(home.getColor(R.color.colorSelectedSurface), (home.row(0).rowLayout.background as ColorDrawable).color)
        assertEquals(home.getColor(R.color.colorUnSelectedSurface), (home.row(2).rowLayout.background as ColorDrawable).color)
        // (4.0 × 3 + 3.33 × 3) / 6 = 21.99 / 6 = 3.665.
        assertEquals("3.665", text(R.id.spa_text_view))
        assertEquals("6", text(R.id.credits_text_view))

        home.row(1).gradeBtn.performClick()
        // The picker's grade_btn clears the grade; the row is then unselected and left out of the
        // totals.
        home.pickerView().findViewById<Button>(R.id.grade_btn)!!.performClick()
        idleMain()
        assertEquals(home.getString(R.string.gr), home.row(1).gradeBtn.text.toString())
        assertFalse(home.row(1).mark!!.selected)
        assertEquals("4.0", text(R.id.spa_text_view))
        assertEquals("3", text(R.id.credits_text_view))
    }

    @Test
    fun hoursPickerChangesCreditsAndSemesterGpa() {
        home.pickGrade(0, "A")
        home.pickGrade(1, "B+")
        home.row(0).hoursBtn.performClick()
        assertEquals(listOf("6", "5", "4", "3", "2", "1"), home.choices())
        home.choose("4")
        assertEquals("4", home.row(0).hoursBtn.text.toString())
        assertEquals("7", text(R.id.credits_text_view))
        // A now weighs 4 credits: (16 + 9.99) / 7 = 3.7128…, shown to three places as 3.713.
        assertEquals("3.713", text(R.id.spa_text_view))
    }

    @Test
    fun cumulativeGpaCountsPreviousHoursAndRetakes() {
        home.pickGrade(0, "A")
        home.pickGrade(1, "B+")
        type(R.id.total_hours_edit_text, "30")
        type(R.id.gpa_edit_text, "3.0")
        // (30 × 3.0 + 12 + 9.99) / 36 = 111.99 / 36 = 3.111.
        assertEquals("3.111", text(R.id.gpa_text_view))

        home.row(0).againBtn.performClick()
        // Retake choices are the last ten grades of the table, so A and A- are not offered.
        assertEquals(listOf("B+", "B", "B-", "C+", "C", "C-", "D+", "D", "D-", "F"), home.choices())
        home.choose("C")
        assertEquals("C", home.row(0).againBtn.text.toString())
        // A over an earlier C replaces the old attempt: (90 − 6 + 12 + 9.99) / 33 = 3.212.
        assertEquals("3.212", text(R.id.gpa_text_view))

        home.row(0).againBtn.performClick()
        home.pickerView().findViewById<Button>(R.id.no_btn)!!.performClick()
        idleMain()
        assertEquals(home.getString(R.string.no_label), home.row(0).againBtn.text.toString())
        assertEquals("3.111", text(R.id.gpa_text_view))

        // Arabic-Indic digits count as the same 30 hours, so the result stays 3.111.
        type(R.id.total_hours_edit_text, "٣٠")
        assertEquals("3.111", text(R.id.gpa_text_view))
        // A malformed GPA is not taken as a number and the cumulative GPA drops to 0.0.
        type(R.id.gpa_edit_text, "3..0")
        assertEquals("0.0", text(R.id.gpa_text_view))
    }

    private fun tooltips(): List<TextView> {
        // Lets the hint's delayed show run, then collects windows added through the WindowManager
        // whose first child is a shown TextView with the swipe hint.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        val swipeHint = home.getString(R.string.swipe_to_dismiss)
        return Shadow.extract<ShadowWindowManagerImpl>(home.windowManager).views
            .mapNotNull { (it as? ViewGroup)?.getChildAt(0) as? TextView }
            .filter { it.isShown && it.text == swipeHint }
    }

    @Test
    fun swipeRemovesTheRowAndAppendsAFreshOneAfterAOneTimeHint() {
        home.pickGrade(0, "A")
        // The first pick brings up the hint once; clicking it dismisses it and later picks do not
        // bring it back.
        assertEquals(1, tooltips().size)
        tooltips().single().performClick()
        assertEquals(0, tooltips().size)
        home.pickGrade(2, "B+")
        assertEquals(0, tooltips().size)
        val list = marks()
        val target = list.findViewHolderForAdapterPosition(0)!!.itemView
        val y = target.top + target.height / 2f
        val start = SystemClock.uptimeMillis()
        // All events share one down time and the row's vertical centre; only x and the event time
        // vary.
        fun touch(action: Int, x: Float, at: Long) =
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + at, action, x, y, 0))
        // A down at x 20 and ten moves of 60 px every 10 ms reach x 620 at 110 ms, a fast 600 px
        // horizontal drag across the first row.
        touch(MotionEvent.ACTION_DOWN, 20f, 0)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, 20f + it * 60f, it * 10L) }
        touch(MotionEvent.ACTION_UP, 620f, 110)
        // One second of looper time lets delayed work started by the swipe finish.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        idleMain()

        val items = (list.adapter as MarksAdapter).items
        assertEquals(10, items.size)
        // Row #1 is gone and a fresh #11 is appended, keeping ten rows; only B+ on #3 is left,
        // giving 3.33 over 3 credits.
        assertEquals((2..11).map { "#$it" }, items.map { it.name })
        assertEquals("#11", home.row(9).rowCn.text.toString())
        assertEquals("3.33", text(R.id.spa_text_view))
        assertEquals("3", text(R.id.credits_text_view))
    }

    /**
     * A small screen, so row 9 is off screen until scrolled to and the hint must attach to that
     * row.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun firstPickOnAScrolledDownRowShowsTheHintOnThatRow() {
        marks().scrollToPosition(9)
        idleMain()
        home.pickGrade(9, "A")
        assertEquals(1, tooltips().size)
    }

    @Test
    fun clearEmptiesFieldsAndRowsAndTotals() {
        home.pickGrade(0, "A")
        type(R.id.total_hours_edit_text, "30")
        type(R.id.gpa_edit_text, "3.0")
        shadowOf(home).clickMenuItem(R.id.action_clear)
        idleMain()
        assertEquals("", text(R.id.total_hours_edit_text))
        assertEquals("", text(R.id.gpa_edit_text))
        assertTrue((marks().adapter as MarksAdapter).items.none { it.selected || it.grade != null })
        assertEquals(home.getString(R.string.gr), home.row(0).gradeBtn.text.toString())
        assertEquals("0.0", text(R.id.spa_text_view))
        assertEquals("0.0", text(R.id.gpa_text_view))
        assertEquals("0", text(R.id.credits_text_view))
        assertEquals(home.getString(R.string.clear), ShadowToast.getTextOfLatestToast())
    }
}
