/*
 * Checks how AppRepoImpl reads back stored settings and results when what is stored is odd: an
 * unknown mode name, an unparsable grade table, a customised table under another mode, and a
 * result set holding duplicates and junk. Each test writes straight into the SharedPreferences
 * files the repo reads, then compares the repo's answers against the built-in tables.
 */
package com.fenrenia.gpacalculation.repo

import com.fenrenia.gpacalculation.R
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppRepoImplTest {
    private val context = RuntimeEnvironment.getApplication()
    private val repo = AppRepoImpl(context)
    /**
     * Mode 0 is MODE_PRIVATE; the repo reads this same "grades" file, so edits made here reach it.
     */
    private val grades = context.getSharedPreferences("grades", 0)

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * The built-in table with the given id; single throws unless exactly one entry has that id.
     */
    private fun table(id: Int) = GradesRepo.getGradesDataList().single { it.id == id }.grades

    @Test
    fun unknownStoredModeFallsBackToAMode() {
        grades.edit().putString("gradeMode", "B_MODE").commit()
        assertEquals(GradesMode.A_MODE, repo.getGradesMode())
    }

    @Test
    fun unreadableStoredTableIsReplacedByTheModeDefault() {
        grades.edit().putString(GradesMode.A_PLUS_MODE.name, "{broken").commit()
        assertEquals(table(R.id.a_plus_grades_default), repo.getGrades(GradesMode.A_PLUS_MODE))
        assertEquals(
            table(R.id.a_plus_grades_default),
            Gson().fromJson(grades.getString(GradesMode.A_PLUS_MODE.name, null), AppRepoImpl.Grades::class.java).grades
        )
    }

    @Test
    fun retakeListIsTheLastTenGradesOfTheAModeTable() {
        repo.saveGrades(GradesMode.A_PLUS_MODE, table(R.id.a_plus_grades_4_2))
        repo.setGradesMode(GradesMode.A_PLUS_MODE)
        assertEquals(table(R.id.default_grades).takeLast(10), repo.getAgainGrades())
    }

    @Test
    fun storedResultsSkipUnreadableOnesAndCollapseIdenticalOnes() {
        val result = SavedGPAResult(1, "Fall 2026", emptyList(), 3, null, null, 4.0, null, 4.0, 1)
        repo.saveResults(result)
        repo.saveResults(result)
        val results = context.getSharedPreferences("results", 0)
        // The set returned by getStringSet must not be changed in place, so `+` builds a new set
        // with one unreadable entry added.
        results.edit().putStringSet("results", results.getStringSet("results", null)!! + "{not json").commit()
        assertEquals(listOf(result), runBlocking { repo.getSavedResults() })
    }
}
