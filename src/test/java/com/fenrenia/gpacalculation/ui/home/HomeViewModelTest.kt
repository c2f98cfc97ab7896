/*
 * Tests HomeViewModel's arithmetic without any screen: rows are built from the A_MODE table of a
 * real AppRepoImpl, every row has 3 credits, and results are read from the LiveData values
 * straight after calculate, which the tests rely on being set during that call.
 */
package com.fenrenia.gpacalculation.ui.home

import com.fenrenia.gpacalculation.models.Mark
import com.fenrenia.gpacalculation.repo.AppRepoImpl
import com.fenrenia.gpacalculation.repo.GradesMode
import com.fenrenia.gpacalculation.ui.models.MarkItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    private val repo = AppRepoImpl(RuntimeEnvironment.getApplication())
    private val viewModel = HomeViewModel(repo)
    private val grades = repo.getGrades(GradesMode.A_MODE).associateBy { it.gradeName }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * grades[...] is null for an unknown name, which builds a row without a grade.
     */
    private fun row(number: Int, grade: String, again: String? = null, selected: Boolean = true) =
        MarkItem(Mark(number.toLong(), number, grades[grade], again?.let { grades[it] }, 3), selected)

    private fun cumulative(marks: List<MarkItem>, oldHours: Int?, oldGpa: Double?): Double? {
        viewModel.calculate(marks, oldHours, oldGpa)
        return viewModel.gpaLiveData.value
    }

    @Test
    fun retakeNotAboveTheOldGradeCountsBothAttempts() {
        // improved: C to A replaces the old attempt, (90 - 6 + 12 + 9.99) / 33
        assertEquals(3.212, cumulative(listOf(row(1, "A", "C"), row(2, "B+")), 30, 3.0)!!, 0.0)
        // not improved: A again after A counts as a new course, (90 + 12 + 9.99) / 36
        assertEquals(3.111, cumulative(listOf(row(1, "A", "A"), row(2, "B+")), 30, 3.0)!!, 0.0)
    }

    @Test
    fun cumulativeStaysZeroWithoutPreviousHoursOrGpa() {
        val marks = listOf(row(1, "A"))
        // Zero or missing previous hours, or a missing previous GPA, give 0.0 rather than the
        // semester figure.
        assertEquals(0.0, cumulative(marks, 0, 3.0)!!, 0.0)
        assertEquals(0.0, cumulative(marks, 30, null)!!, 0.0)
        assertEquals(0.0, cumulative(marks, null, 3.0)!!, 0.0)
    }

    @Test
    fun unselectedRowIsLeftOut() {
        viewModel.calculate(listOf(row(1, "A", selected = false), row(2, "B+")))
        // Only B+ remains: 9.99 / 3 = 3.33 over 3 credits.
        assertEquals(3.33, viewModel.spaLiveData.value!!, 0.0)
        assertEquals(3, viewModel.hoursLiveData.value)
    }

}
