/*
 * Persists grade scales and saved GPA results with Gson as JSON strings in two private
 * SharedPreferences files, "grades" and "results". The "grades" file holds one JSON-wrapped list
 * per GradesMode, keyed by the mode's name, plus the selected mode under "gradeMode". Grade reads
 * are lazy: a missing or unparsable entry is replaced by a default scale from GradesRepo, which is
 * also written back. Results are kept as a string set with one JSON string per result. saveResults
 * adds one entry to the set, while saveAllResults replaces the whole set.
 */
package com.fenrenia.gpacalculation.repo

import android.content.Context
import android.content.SharedPreferences
import com.fenrenia.gpacalculation.R
import com.fenrenia.gpacalculation.models.Grade
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppRepoImpl(
    private val context: Context
) : AppRepo {

    override fun getGrades(gradesMode: GradesMode): List<Grade> {
        return getAllGrades(context, gradesMode)
    }

    override fun getHours(): List<Int> {
        return getAllHours()
    }

    /**
     * Always reads the A_MODE list, whatever mode is selected, and keeps its last ten entries;
     * with the 12-entry default scale this drops A and A- and returns B+ through F.
     */
    override fun getAgainGrades(): List<Grade> {
        return getAllGrades(context, GradesMode.A_MODE).takeLast(10)
    }

    /**
     * valueOf throws for a stored name that matches no constant, so runCatching turns that case,
     * like a missing key, into the A_MODE fallback.
     */
    override fun getGradesMode(): GradesMode {
        return getGradesSharedPreferences(context).getString(
            "gradeMode",
            null
        )
            ?.let {
                kotlin.runCatching {
                    GradesMode.valueOf(it)
                }.getOrNull()
            }
            ?: GradesMode.A_MODE
    }

    /**
     * commit writes synchronously on the calling thread and returns only after the disk write.
     */
    override fun setGradesMode(gradesMode: GradesMode) {
        val sharedPreferences = getGradesSharedPreferences(context)
        with(sharedPreferences.edit()) {
            putString("gradeMode", gradesMode.name)
            commit()
        }
    }

    override fun saveGrades(
        mode: GradesMode,
        grades: List<Grade>
    ) {
        val sharedPreferences = getGradesSharedPreferences(context)
        with(sharedPreferences.edit()) {
            // Wrapping the list in Grades produces the {"grades": [...]} shape that getAllGrades
            // parses; any earlier list for this mode is overwritten.
            putString(mode.name, Gson().toJson(Grades(grades)))
            commit()
        }
    }

    override fun saveResults(resultSaved: SavedGPAResult) {
        val sharedPreferences = getResultsSharedPreferences(context)
        with(sharedPreferences.edit()) {
            // If serialization fails, nothing is put, and apply then commits an empty edit.
            runCatching {
                Gson().toJson(resultSaved)
            }
                .getOrNull()
                ?.let {
                    // getStringSet's returned set must not be modified, so "+" builds a new set; a
                    // result whose JSON equals an existing entry is stored only once.
                    putStringSet(
                        "results",
                        sharedPreferences.getStringSet(
                            "results",
                            emptySet()
                        ).orEmpty() + it
                    )
                }
            apply()
        }
    }

    /**
     * Runs on Dispatchers.IO. Entries that fail to parse are dropped, and because a set keeps no
     * order, results are sorted newest date first.
     */
    override suspend fun getSavedResults(): List<SavedGPAResult> =
        withContext(Dispatchers.IO) {
            val sharedPreferences =
                getResultsSharedPreferences(context)

            sharedPreferences.getStringSet(
                "results",
                emptySet()
            ).orEmpty().mapNotNull { savedGPAResultStr ->
                runCatching {
                    Gson().fromJson(savedGPAResultStr, SavedGPAResult::class.java)
                }.getOrNull()
            }.sortedByDescending { it.date }
        }

    /**
     * Replaces the stored set entirely; results serializing to identical JSON collapse into one
     * entry.
     */
    override fun saveAllResults(results: List<SavedGPAResult>) {
        val sharedPreferences =
            getResultsSharedPreferences(context)
        with(sharedPreferences.edit()) {
            putStringSet(
                "results",
                results.mapNotNull { data ->
                    runCatching {
                        Gson().toJson(data)
                    }.getOrNull()
                }.toSet()
            )
            apply()
        }
    }

    /**
     * Two fallbacks lead to the same default: no stored string, or a string that does not parse
     * into a Grades with a list.
     */
    private fun getAllGrades(context: Context, mode: GradesMode): List<Grade> {
        val sharedPreferences = getGradesSharedPreferences(context)
        val grades = sharedPreferences.getString(
            mode.name,
            null
        ) ?: run {
            val defaultGrades = getInitialGrades(mode)
            with(sharedPreferences.edit())
            {
                putString(mode.name, Gson().toJson(Grades(defaultGrades)))
                apply()
            }
            // run is inline, so this return exits getAllGrades itself and skips parsing.
            return defaultGrades
        }

        return kotlin.runCatching {
            Gson().fromJson(
                grades,
                Grades::class.java
            )
        }.getOrNull()?.grades ?: run {
            val defaultGrades = getInitialGrades(mode)
            with(sharedPreferences.edit())
            {
                putString(mode.name, Gson().toJson(Grades(defaultGrades)))
                apply()
            }
            defaultGrades
        }
    }

    /**
     * An id not found in GradesRepo yields an empty list through orEmpty.
     */
    private fun getInitialGrades(mode: GradesMode): List<Grade> {
        return if (mode == GradesMode.A_MODE) {
            GradesRepo.getGradesDataList().find { it.id == R.id.default_grades }?.grades.orEmpty()
        } else {
            GradesRepo.getGradesDataList().find { it.id == R.id.a_plus_grades_default }?.grades.orEmpty()
        }
    }

    /**
     * Yields [6, 5, 4, 3, 2, 1].
     */
    private fun getAllHours() = (1..6).reversed().toList()

    private fun getGradesSharedPreferences(context: Context) =
        context.getSharedPreferences("grades", Context.MODE_PRIVATE)

    private fun getResultsSharedPreferences(context: Context) =
        context.getSharedPreferences("results", Context.MODE_PRIVATE)

    /**
     * SerializedName fixes the JSON key as "grades", so stored data stays readable even if the
     * property is renamed.
     */
    data class Grades(
        @SerializedName("grades")
        val grades: List<Grade>
    )
}
