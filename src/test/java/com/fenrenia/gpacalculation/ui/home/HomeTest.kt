package com.fenrenia.gpacalculation.ui.home

import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.fenrenia.gpacalculation.R
import com.fenrenia.gpacalculation.databinding.ListItemMarkBinding
import com.fenrenia.gpacalculation.idleMain
import com.fenrenia.gpacalculation.launchHome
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

    private fun row(position: Int): ListItemMarkBinding =
        DataBindingUtil.getBinding(marks().findViewHolderForAdapterPosition(position)!!.itemView)!!

    private fun dialogView(): ViewGroup {
        idleMain()
        val dialog = home.supportFragmentManager
            .findFragmentByTag(GradesDialogFragment::class.java.name) as DialogFragment
        return dialog.requireView() as ViewGroup
    }

    private fun choices(): List<String> {
        val list = dialogView().findViewById<RecyclerView>(R.id.grades_recycler_view)!!
        return (0 until list.childCount).map {
            ((list.getChildAt(it) as ViewGroup).getChildAt(0) as Button).text.toString()
        }
    }

    private fun choose(name: String) {
        val list = dialogView().findViewById<RecyclerView>(R.id.grades_recycler_view)!!
        (0 until list.childCount).map { (list.getChildAt(it) as ViewGroup).getChildAt(0) as Button }
            .first { it.text == name }.performClick()
        idleMain()
    }

    private fun pickGrade(position: Int, name: String) {
        row(position).gradeBtn.performClick()
        choose(name)
    }

    private fun type(id: Int, value: String) {
        home.findViewById<EditText>(id)!!.setText(value)
        idleMain()
    }

    @Test
    fun gradePickerSetsTheRowAndTheSemesterGpa() {
        row(0).gradeBtn.performClick()
        assertEquals(listOf("A", "A-", "B+", "B", "B-", "C+", "C", "C-", "D+", "D", "D-", "F"), choices())
        choose("A")
        pickGrade(1, "B+")
        assertEquals("A", row(0).gradeBtn.text.toString())
        assertEquals("B+", row(1).gradeBtn.text.toString())
        assertTrue(row(0).mark!!.selected)
        assertEquals(home.getColor(R.color.colorSelectedSurface), (row(0).rowLayout.background as ColorDrawable).color)
        assertEquals(home.getColor(R.color.colorUnSelectedSurface), (row(2).rowLayout.background as ColorDrawable).color)
        assertEquals("3.665", text(R.id.spa_text_view))
        assertEquals("6", text(R.id.credits_text_view))

        row(1).gradeBtn.performClick()
        dialogView().findViewById<Button>(R.id.grade_btn)!!.performClick()
        idleMain()
        assertEquals(home.getString(R.string.gr), row(1).gradeBtn.text.toString())
        assertFalse(row(1).mark!!.selected)
        assertEquals("4.0", text(R.id.spa_text_view))
        assertEquals("3", text(R.id.credits_text_view))
    }

    @Test
    fun hoursPickerChangesCreditsAndSemesterGpa() {
        pickGrade(0, "A")
        pickGrade(1, "B+")
        row(0).hoursBtn.performClick()
        assertEquals(listOf("6", "5", "4", "3", "2", "1"), choices())
        choose("4")
        assertEquals("4", row(0).hoursBtn.text.toString())
        assertEquals("7", text(R.id.credits_text_view))
        assertEquals("3.713", text(R.id.spa_text_view))
    }

    @Test
    fun cumulativeGpaCountsPreviousHoursAndRetakes() {
        pickGrade(0, "A")
        pickGrade(1, "B+")
        type(R.id.total_hours_edit_text, "30")
        type(R.id.gpa_edit_text, "3.0")
        assertEquals("3.111", text(R.id.gpa_text_view))

        row(0).againBtn.performClick()
        assertEquals(listOf("B+", "B", "B-", "C+", "C", "C-", "D+", "D", "D-", "F"), choices())
        choose("C")
        assertEquals("C", row(0).againBtn.text.toString())
        assertEquals("3.212", text(R.id.gpa_text_view))

        row(0).againBtn.performClick()
        dialogView().findViewById<Button>(R.id.no_btn)!!.performClick()
        idleMain()
        assertEquals(home.getString(R.string.no_label), row(0).againBtn.text.toString())
        assertEquals("3.111", text(R.id.gpa_text_view))

        type(R.id.total_hours_edit_text, "٣٠")
        assertEquals("3.111", text(R.id.gpa_text_view))
        type(R.id.gpa_edit_text, "3..0")
        assertEquals("0.0", text(R.id.gpa_text_view))
    }

    private fun tooltips(): List<TextView> {
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        val swipeHint = home.getString(R.string.swipe_to_dismiss)
        return Shadow.extract<ShadowWindowManagerImpl>(home.windowManager).views
            .mapNotNull { (it as? ViewGroup)?.getChildAt(0) as? TextView }
            .filter { it.isShown && it.text == swipeHint }
    }

    @Test
    fun swipeRemovesTheRowAndAppendsAFreshOneAfterAOneTimeHint() {
        pickGrade(0, "A")
        assertEquals(1, tooltips().size)
        tooltips().single().performClick()
        assertEquals(0, tooltips().size)
        pickGrade(2, "B+")
        assertEquals(0, tooltips().size)
        val list = marks()
        val target = list.findViewHolderForAdapterPosition(0)!!.itemView
        val y = target.top + target.height / 2f
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, at: Long) =
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + at, action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, 20f, 0)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, 20f + it * 60f, it * 10L) }
        touch(MotionEvent.ACTION_UP, 620f, 110)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        idleMain()

        val items = (list.adapter as MarksAdapter).items
        assertEquals(10, items.size)
        assertEquals((2..11).map { "#$it" }, items.map { it.name })
        assertEquals("#11", row(9).rowCn.text.toString())
        assertEquals("3.33", text(R.id.spa_text_view))
        assertEquals("3", text(R.id.credits_text_view))
    }

    @Test
    fun clearEmptiesFieldsAndRowsAndTotals() {
        pickGrade(0, "A")
        type(R.id.total_hours_edit_text, "30")
        type(R.id.gpa_edit_text, "3.0")
        shadowOf(home).clickMenuItem(R.id.action_clear)
        idleMain()
        assertEquals("", text(R.id.total_hours_edit_text))
        assertEquals("", text(R.id.gpa_edit_text))
        assertTrue((marks().adapter as MarksAdapter).items.none { it.selected || it.grade != null })
        assertEquals(home.getString(R.string.gr), row(0).gradeBtn.text.toString())
        assertEquals("0.0", text(R.id.spa_text_view))
        assertEquals("0.0", text(R.id.gpa_text_view))
        assertEquals("0", text(R.id.credits_text_view))
        assertEquals(home.getString(R.string.clear), ShadowToast.getTextOfLatestToast())
    }
}
