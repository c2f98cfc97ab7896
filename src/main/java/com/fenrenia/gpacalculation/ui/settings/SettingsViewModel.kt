/*
 * Holds the settings screen's grade list and grading mode, loading both from AppRepo when created
 * and writing each change back. gradesMode and editedGrades mirror what the LiveData last
 * published, so edits can be applied without reading the LiveData. loadGrades refreshes both the
 * published list and editedGrades for the current mode. Every mode change, whether from the toggle
 * or from applied GradesData, stores the mode and then reloads the grades for it.
 */
package com.fenrenia.gpacalculation.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenrenia.gpacalculation.models.Grade
import com.fenrenia.gpacalculation.repo.AppRepo
import com.fenrenia.gpacalculation.repo.GradesData
import com.fenrenia.gpacalculation.repo.GradesMode
import kotlinx.coroutines.launch

class SettingsViewModel(private val appRepo: AppRepo) : ViewModel() {
    private val _gradesLiveData = MutableLiveData<List<Grade>>()
    val gradesLiveData: LiveData<List<Grade>> = _gradesLiveData

    private val _gradesModeLiveData = MutableLiveData<GradesMode>()
    val gradesModeLiveData: LiveData<GradesMode> = _gradesModeLiveData
    /**
     * Stays null until loadGradesMode finishes or a mode is chosen; readers fall back to the repo
     * or A_MODE.
     */
    private var gradesMode: GradesMode? = null
    private var editedGrades: MutableList<Grade> = mutableListOf()

    init {
        loadGrades()
        // Both loads run as separate coroutines, so loadGrades may still find gradesMode null and
        // ask the repo for the mode itself.
        loadGradesMode()
    }

    private fun loadGradesMode() {
        viewModelScope.launch {
            _gradesModeLiveData.value = appRepo.getGradesMode()
            gradesMode = appRepo.getGradesMode()
        }
    }

    private fun loadGrades() {
        viewModelScope.launch {
            val grades = appRepo.getGrades(gradesMode ?: appRepo.getGradesMode())
            _gradesLiveData.value = grades
            // A separate list, so edits made in place do not alter the list already published to
            // the LiveData.
            editedGrades = grades.toMutableList()
        }
    }

    fun changeGradeValue(position: Int, value: Double) {
        // With 5 grades, position 5 or -1 returns without editing or saving.
        if (position < 0 || editedGrades.size <= position) return
        editedGrades[position] = editedGrades[position].copy(
            gradePoints = value
        )
        viewModelScope.launch {
            // Saves the whole list; if the mode has not loaded yet, it is stored under A_MODE.
            appRepo.saveGrades(gradesMode ?: GradesMode.A_MODE, editedGrades)
        }
    }

    fun changeGradesMode(gradesMode: GradesMode) {
        // Clicking the already selected mode does nothing.
        if (this.gradesMode == gradesMode) return
        this.gradesMode = gradesMode
        viewModelScope.launch {
            _gradesModeLiveData.value = gradesMode
            appRepo.setGradesMode(gradesMode)
            // gradesMode was set before launching, so this reload fetches the new mode's grades.
            loadGrades()
        }
    }

    fun applyFromGradesData(gradesData: GradesData) {
        viewModelScope.launch {
            // Grades are saved before the reload, which asks for the same mode that was just
            // saved.
            appRepo.saveGrades(gradesData.gradesMode, gradesData.grades)
            gradesMode = gradesData.gradesMode
            appRepo.setGradesMode(gradesData.gradesMode)
            loadGrades()
            _gradesModeLiveData.value = gradesMode
        }
    }

}
