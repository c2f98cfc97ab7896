/*
 * Pairs a saved GPA result with its id for list rows.
 */
package com.fenrenia.gpacalculation.ui.saved

import com.fenrenia.gpacalculation.repo.SavedGPAResult

data class SavedGrade(
    val id: Long,
    val result: SavedGPAResult,
)
