/*
 * Holds the saved grades as LiveData for the screen. On creation it loads results from AppRepo
 * once and wraps each as a SavedGrade keyed by its id. A removal updates the visible list at once,
 * then rewrites storage in the background.
 */
package com.fenrenia.gpacalculation.ui.saved

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenrenia.gpacalculation.repo.AppRepo

import kotlinx.coroutines.launch

class SavedGradesViewModel(
    private val appRepo: AppRepo
) : ViewModel() {
    private val _savedGradesLiveData = MutableLiveData<List<SavedGrade>>()
    val savedGradesLiveData: LiveData<List<SavedGrade>> = _savedGradesLiveData

    init {
        viewModelScope.launch {
            val savedGrades = appRepo.getSavedResults()
            _savedGradesLiveData.value = savedGrades.map {
                SavedGrade(it.id, it)
            }
        }
    }

    fun removeGrade(savedGrade: SavedGrade) {
        val currentList = _savedGradesLiveData.value
        // minus drops the first element equal to savedGrade. If the initial load has not finished,
        // the value stays null.
        val newList = currentList?.minus(savedGrade)
        _savedGradesLiveData.value = newList

        viewModelScope.launch {
            // Storage is read again and filtered by id rather than taken from the LiveData list,
            // so the write does not depend on what is currently shown.
            val savedGrades = appRepo.getSavedResults()
            val listAfterRemove = savedGrades.filter { it.id != savedGrade.id }
            appRepo.saveAllResults(listAfterRemove)
        }
    }
}
