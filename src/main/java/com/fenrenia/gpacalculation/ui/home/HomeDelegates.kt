/*
 * Lets a mark row ask its host to open one of three dialogs.
 */
package com.fenrenia.gpacalculation.ui.home

interface HomeDelegates {
    fun openGradeDialog(position: Int)
    fun openHoursDialog(position: Int)
    fun openIsAgainDialog(position: Int)
}
