/*
 * Names the two scale families; A_PLUS_MODE scales add an A+ grade.
 */
package com.fenrenia.gpacalculation.repo

enum class GradesMode {
    A_MODE,
    A_PLUS_MODE
}
