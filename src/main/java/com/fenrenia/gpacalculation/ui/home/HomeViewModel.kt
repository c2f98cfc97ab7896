/*
 * Holds the state of a GPA calculator screen: grade, credit-hour and retake-grade choice lists
 * loaded from AppRepo, the list of course rows, and the computed semester average, cumulative GPA
 * and hour total, all exposed as LiveData. The screen turns spinner positions into grade or hour
 * choices through the select methods, which post one-shot Event pairs keyed by mark id. calculate
 * reloads the grades for the current mode, runs the weighted-average math and posts rounded
 * results. saveResults stores whatever calculate last posted, so it should follow a calculate
 * call.
 */
package com.fenrenia.gpacalculation.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenrenia.gpacalculation.models.Grade
import com.fenrenia.gpacalculation.models.Mark
import com.fenrenia.gpacalculation.repo.AppRepo
import com.fenrenia.gpacalculation.repo.SavedGPAResult
import com.fenrenia.gpacalculation.ui.models.MarkItem
import com.fenrenia.gpacalculation.utils.Event
import kotlinx.coroutines.launch
import kotlin.math.pow
import kotlin.math.roundToLong

class HomeViewModel(private val appRepo: AppRepo) : ViewModel() {
    private val _spa = MutableLiveData<Double>()
    val spaLiveData: LiveData<Double> get() = _spa

    private val _gpa = MutableLiveData<Double>()
    val gpaLiveData: LiveData<Double> get() = _gpa

    private val _hours = MutableLiveData<Int>()
    val hoursLiveData: LiveData<Int> get() = _hours

    private val _changeGradeLiveData = MutableLiveData<Event<Pair<Long, Grade?>>>()
    val changeGradeLiveData: LiveData<Event<Pair<Long, Grade?>>> get() = _changeGradeLiveData

    private val _changeAgainGradeLiveData = MutableLiveData<Event<Pair<Long, Grade?>>>()
    val changeAgainGradeLiveData: LiveData<Event<Pair<Long, Grade?>>> get() = _changeAgainGradeLiveData

    private val _changeHourLiveData = MutableLiveData<Event<Pair<Long, Int>>>()
    val changeHourLiveData: LiveData<Event<Pair<Long, Int>>> get() = _changeHourLiveData

    /**
     * Built during construction, so the row list is never null; it starts with ten rows numbered 1
     * through 10.
     */
    private val _marks = MutableLiveData<List<MarkItem>>(getInitialMarkItems())
    val markItemsLiveData: LiveData<List<MarkItem>> get() = _marks

    private val _grades = MutableLiveData<List<Grade>>()
    val gradesLiveData: LiveData<List<Grade>> get() = _grades

    private val _hoursGrades = MutableLiveData<List<Grade>>()
    val hoursGradesLiveData: LiveData<List<Grade>> get() = _hoursGrades

    private val _againGrades = MutableLiveData<List<Grade>>()
    val againGradesLiveData: LiveData<List<Grade>> get() = _againGrades

    private val _refreshLocaleLiveData = MutableLiveData<Event<Unit>>()
    val refreshLocaleLiveData: LiveData<Event<Unit>> get() = _refreshLocaleLiveData

    /**
     * Seeding zeros means observers see 0 rather than nothing before the first calculate; the
     * three loads run as separate coroutines and may finish in any order.
     */
    init {
        _hours.value = 0
        _spa.value = 0.0
        _gpa.value = 0.0
        loadGrades()
        loadHours()
        loadAgainGrades()
    }

    fun refreshAll() {
        viewModelScope.launch {
            loadGrades()
            loadHours()
            loadAgainGrades()
        }
    }

    fun refreshLocale() {
        _refreshLocaleLiveData.value = Event(Unit)
    }

    private fun loadGrades() = viewModelScope.launch {
        val grades = appRepo.getGrades(appRepo.getGradesMode())
        _grades.value = grades
    }

    private fun loadHours() = viewModelScope.launch {
        // Each hour value becomes a Grade whose id, label and points all carry the number, e.g. 3
        // becomes Grade(3, "3", 3.0), so hours can reuse the grade spinner model.
        val hours = appRepo.getHours().map { Grade(it.toLong(), it.toString(), it.toDouble()) }
        _hoursGrades.value = hours
    }

    private fun loadAgainGrades() = viewModelScope.launch {
        val grades = appRepo.getAgainGrades()
        _againGrades.value = grades
    }

    fun calculate(
        marks: List<MarkItem>,
        oldGpaHours: Int? = null,
        oldGpa: Double? = null
    ) = viewModelScope.launch {
        // Grades are fetched fresh here rather than taken from gradesLiveData, so the calculation
        // does not depend on loadGrades having finished.
        val grades = appRepo.getGrades(appRepo.getGradesMode())
        val gpaResult = calculateGpa(grades, marks, oldGpaHours, oldGpa)
        _hours.value = gpaResult.spaHours
        _spa.value = gpaResult.spa.roundPlaces()
        _gpa.value = gpaResult.gpa.roundPlaces()
    }

    fun saveResults(
        name: String,
        marks: List<MarkItem>,
        oldGpaHours: Int? = null,
        oldGpa: Double? = null
    ) {
        viewModelScope.launch {
            // The highest gradePoints in the current mode becomes maxGpa, giving the saved result
            // its scale; it is null if the mode has no grades.
            val highestGrade = appRepo
                .getGrades(appRepo.getGradesMode())
                .maxByOrNull {
                    it.gradePoints
                }
            // The id and the date both come from the current time in milliseconds; the hours,
            // semester average and GPA are the LiveData values at this moment.
            val savedGpaResult = SavedGPAResult(
                id = System.currentTimeMillis(),
                name = name,
                marks = marks,
                sGpaHours = hoursLiveData.value,
                oldGpaHours = oldGpaHours,
                oldGpa = oldGpa,
                sGpa = spaLiveData.value,
                cGpa = if (oldGpa != null) {
                    gpaLiveData.value
                } else {
                    null
                },
                maxGpa = highestGrade?.gradePoints,
                date = System.currentTimeMillis()
            )
            appRepo.saveResults(savedGpaResult)
        }
    }

    /**
     * Scales, rounds to the nearest whole number and scales back, e.g. 3.18181 becomes 3181.81,
     * then 3182, then 3.182.
     */
    private fun Double.roundPlaces(places: Int = 3): Double {
        val pow = 10.0.pow(places.toDouble())
        return (pow * this).roundToLong().toDouble() / pow
    }

    fun getInitialMarkItems(): List<MarkItem> {
        return (0 until 10).map { generateMarkWithNumber(it + 1) }
    }

    fun generateMarkWithNumber(number: Int): MarkItem {
        return MarkItem(Mark(number.toLong(), number, null, null, 3), false)
    }

    fun selectGradeForMarkId(id: Long, position: Int) {
        // A position outside the loaded list, or a list not yet loaded, posts a null grade for
        // that mark.
        val grade = gradesLiveData.value?.getOrNull(position)
        _changeGradeLiveData.value = Event(id to grade)
    }

    fun selectHourForMarkId(id: Long, position: Int) {
        val hour = hoursGradesLiveData.value?.getOrNull(position)
        // Unlike the grade selectors, an unknown position posts nothing, so the mark's hours stay
        // as they were.
        if (hour != null) {
            _changeHourLiveData.value = Event(id to hour.gradePoints.toInt())
        }
    }

    fun selectAgainGradeForMarkId(id: Long, position: Int) {
        val grade = againGradesLiveData.value?.getOrNull(position)
        _changeAgainGradeLiveData.value = Event(id to grade)
    }

    private fun calculateGpa(
        grades: List<Grade>,
        marks: List<MarkItem>,
        oldGpaHours: Int?,
        oldGpa: Double?
    ): GPAResult {
        // Each row's grade and retake grade are re-resolved by id against the current grade list,
        // so a stale or unmatched grade becomes null and the row is then dropped by the filter.
        val gradedMarks = marks.map { markItem ->
            val markGrade = markItem.mark.grade
            val againGrade = markItem.mark.isAgain
            markItem.copy(
                mark = markItem.mark.copy(
                    grade = grades.firstOrNull { markGrade != null && it.id == markGrade.id },
                    isAgain = grades.firstOrNull { againGrade != null && it.id == againGrade.id }
                ),
            )
        }.filter {
            it.selected && it.grade != null
        }

        val spaHours = gradedMarks.sumOf {
            it.hours
        }

        val spaHoursWithGrades = gradedMarks.sumOf {
            (it.grade?.gradePoints ?: 0.0) * it.hours
        }
        // Weighted average, e.g. a 3-hour 4.0 and a 2-hour 3.0 give 18 / 5 = 3.6; no hours or no
        // points give 0.0.
        val spa = if (spaHours != 0 && spaHoursWithGrades != 0.0) spaHoursWithGrades / spaHours else 0.0

        // Stays 0.0 unless a nonzero earlier hour count and an earlier GPA are both given.
        var gpa = 0.0

        if (oldGpaHours != null && oldGpaHours != 0 && oldGpa != null) {

            // Courses retaken with a better grade: the earlier attempt is replaced by the new one
            val marksImprovedGrades = gradedMarks.filter { markItem ->
                markItem.isAgain?.gradePoints?.let {
                    it < (markItem.grade?.gradePoints ?: 0.0)
                } ?: false
            }


            val sumOfImprovedMarksHoursWithAgainGrades = marksImprovedGrades.sumOf {
                it.isAgain?.gradePoints?.times(it.hours) ?: 0.0
            }
            val sumOfImprovedMarksHours = marksImprovedGrades.sumOf {
                it.hours
            }
            val sumOfImprovedMarksHoursWithGrades = marksImprovedGrades.sumOf {
                it.hours * (it.grade?.gradePoints ?: 0.0)
            }

            // The earlier point total is the old hours times the old GPA, with each improved
            // course's old points swapped for its new points, e.g. 30 × 3.0 − 3 × 2.0 + 3 × 4.0 =
            // 96.
            val oldGpaHoursWithoutImproving =
                oldGpaHours * oldGpa - sumOfImprovedMarksHoursWithAgainGrades + sumOfImprovedMarksHoursWithGrades
            // The improved courses are already counted in the old total, so their points are
            // removed from this semester's total, e.g. 21 − 12 = 9.
            val nowGpaHoursWithImproving = spaHoursWithGrades - sumOfImprovedMarksHoursWithGrades

            // Retaken hours are already in the old hours, so they are subtracted to avoid counting
            // them twice, e.g. 30 + 6 − 3 = 33, giving a GPA of 105 / 33, which rounds to 3.182.
            val newTotalHours = (oldGpaHours + spaHours - sumOfImprovedMarksHours).toDouble()

            gpa = (oldGpaHoursWithoutImproving + nowGpaHoursWithImproving) / newTotalHours

        }

        return GPAResult(spaHours, spa, gpa)
    }

    private data class GPAResult(
        val spaHours: Int,
        val spa: Double,
        val gpa: Double
    )

}
