/*
 * Ties a grade scale to its resource id and GradesMode.
 */
package com.fenrenia.gpacalculation.repo

import com.fenrenia.gpacalculation.models.Grade

data class GradesData(
    val id: Int,
    val gradesMode: GradesMode,
    val grades: List<Grade>
)
