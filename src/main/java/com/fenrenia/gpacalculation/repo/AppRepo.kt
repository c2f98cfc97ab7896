/*
 * Contract for grade lists kept per GradesMode, the selected mode, the getAgainGrades and getHours
 * lists, and saved GPA results; only getSavedResults suspends, so it needs a coroutine.
 */
package com.fenrenia.gpacalculation.repo

import com.fenrenia.gpacalculation.models.Grade

interface AppRepo {
    fun getGrades(gradesMode: GradesMode): List<Grade>
    fun getGradesMode(): GradesMode
    fun setGradesMode(gradesMode: GradesMode)
    fun saveGrades(mode: GradesMode, grades: List<Grade>)
    fun getAgainGrades(): List<Grade>
    fun getHours(): List<Int>

    fun saveResults(resultSaved: SavedGPAResult)

    suspend fun getSavedResults(): List<SavedGPAResult>
    fun saveAllResults(results: List<SavedGPAResult>)

}
