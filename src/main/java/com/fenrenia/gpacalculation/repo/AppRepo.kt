package com.fenrenia.gpacalculation.repo

import com.fenrenia.gpacalculation.models.Grade

interface AppRepo {
    fun getGrades(gradesMode: GradesMode): List<Grade>
    var gradesMode: GradesMode
    fun saveGrades(mode: GradesMode, grades: List<Grade>)
    val againGrades: List<Grade>
    val hours: List<Int>

    fun saveResults(resultSaved: SavedGPAResult)

    /**
     * This is the only suspending member. All the other reads and writes are plain blocking calls.
     */
    suspend fun getSavedResults(): List<SavedGPAResult>
    fun saveAllResults(results: List<SavedGPAResult>)

}
