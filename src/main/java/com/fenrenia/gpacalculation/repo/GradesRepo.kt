/*
 * Supplies a fixed catalog of six grade scales, each a GradesData carrying a resource id, its
 * GradesMode and its list of letter grades with point values. Three scales belong to A_MODE and
 * three to A_PLUS_MODE. AppRepoImpl.getInitialGrades looks up default_grades for A_MODE and
 * a_plus_grades_default for A_PLUS_MODE to seed storage when nothing valid is saved. In every
 * list, grades run from the highest points down, and their ids increase. A_PLUS_MODE lists put A+
 * at id 0, so A through F keep the ids 1 to 12 that the A_MODE lists use.
 */
package com.fenrenia.gpacalculation.repo

import com.fenrenia.gpacalculation.R
import com.fenrenia.gpacalculation.models.Grade

/**
 * Holds no state: every value comes from the function below, so nothing here changes at runtime,
 * and edits to a user's stored scale never touch these lists. A change to these values only
 * reaches users whose stored entry is missing or unparsable, because AppRepoImpl reads them only
 * as a fallback and otherwise keeps the saved copy.
 */
object GradesRepo {
    /**
     * Builds a new list on every call, and callers search it linearly with find, which returns the
     * first entry whose id matches. Two precision styles appear. Some scales use two decimals,
     * such as A- 3.67 and B+ 3.33. Others use one decimal, such as A- 3.7 and B+ 3.3. So a B-
     * earns 2.67 under default_grades but 2.7 under nnu_grades, and switching scales shifts
     * results by a few hundredths per grade.
     */
    fun getGradesDataList(): List<GradesData> {
        // Entries in order: aaup_grades (A_MODE, two decimals), nnu_grades (A_MODE, one decimal),
        // a_plus_grades_default (A+ at 4.33), a_plus_grades_4_1 (A+ at 4.0, two decimals),
        // a_plus_grades_4_2 (A+ at 4.0, one decimal) and default_grades (A_MODE, two decimals, F
        // at 0.0). In the two 4_x scales, A+ and A both give 4.0. So an A+ adds nothing over an A
        // there, whereas a_plus_grades_default gives it 0.33 more.
        return listOf(
            GradesData(
                id = R.id.aaup_grades,
                gradesMode = GradesMode.A_MODE,
                grades = listOf(
                    Grade(
                        1,
                        gradePoints = 4.0,
                        gradeName = "A"
                    ),
                    Grade(
                        2,
                        gradePoints = 3.67,
                        gradeName = "A-"
                    ),
                    Grade(
                        3,
                        gradePoints = 3.33,
                        gradeName = "B+"
                    ),
                    Grade(
                        4,
                        gradePoints = 3.0,
                        gradeName = "B"
                    ),
                    Grade(
                        5,
                        gradePoints = 2.67,
                        gradeName = "B-"
                    ),
                    Grade(
                        6,
                        gradePoints = 2.33,
                        gradeName = "C+"
                    ),
                    Grade(
                        7,
                        gradePoints = 2.0,
                        gradeName = "C"
                    ),
                    Grade(
                        8,
                        gradePoints = 1.67,
                        gradeName = "C-"
                    ),
                    Grade(
                        9,
                        gradePoints = 1.33, gradeName = "D+"
                    ),
                    Grade(
                        10,
                        gradePoints = 1.0,
                        gradeName = "D"
                    ),
                    Grade(
                        11,
                        gradePoints = 0.67,
                        gradeName = "D-"
                    ),
                    Grade(
                        12,
                        gradePoints = 0.35,
                        gradeName = "F"
                    )
                )
            ),
            GradesData(
                id = R.id.nnu_grades,
                gradesMode = GradesMode.A_MODE,
                grades = listOf(
                    Grade(1, gradePoints = 4.0, gradeName = "A"),
                    Grade(2, gradePoints = 3.7, gradeName = "A-"),
                    Grade(3, gradePoints = 3.3, gradeName = "B+"),
                    Grade(4, gradePoints = 3.0, gradeName = "B"),
                    Grade(5, gradePoints = 2.7, gradeName = "B-"),
                    Grade(6, gradePoints = 2.3, gradeName = "C+"),
                    Grade(7, gradePoints = 2.0, gradeName = "C"),
                    Grade(8, gradePoints = 1.7, gradeName = "C-"),
                    Grade(9, gradePoints = 1.3, gradeName = "D+"),
                    Grade(10, gradePoints = 1.0, gradeName = "D"),
                    Grade(11, gradePoints = 0.7, gradeName = "D-"),
                    Grade(12, gradePoints = 0.0, gradeName = "F")
                )
            ),
            GradesData(
                id = R.id.a_plus_grades_default,
                gradesMode = GradesMode.A_PLUS_MODE,
                grades = listOf(
                    Grade(0, gradePoints = 4.33, gradeName = "A+"),
                    Grade(1, gradePoints = 4.0, gradeName = "A"),
                    Grade(2, gradePoints = 3.67, gradeName = "A-"),
                    Grade(3, gradePoints = 3.33, gradeName = "B+"),
                    Grade(4, gradePoints = 3.0, gradeName = "B"),
                    Grade(5, gradePoints = 2.67, gradeName = "B-"),
                    Grade(6, gradePoints = 2.33, gradeName = "C+"),
                    Grade(7, gradePoints = 2.0, gradeName = "C"),
                    Grade(8, gradePoints = 1.67, gradeName = "C-"),
                    Grade(9, gradePoints = 1.33, gradeName = "D+"),
                    Grade(10, gradePoints = 1.0, gradeName = "D"),
                    Grade(11, gradePoints = 0.67, gradeName = "D-"),
                    Grade(12, gradePoints = 0.0, gradeName = "F")
                )
            ),
            GradesData(
                id = R.id.a_plus_grades_4_1,
                gradesMode = GradesMode.A_PLUS_MODE,
                grades = listOf(
                    Grade(0, gradePoints = 4.0, gradeName = "A+"),
                    Grade(1, gradePoints = 4.0, gradeName = "A"),
                    Grade(2, gradePoints = 3.67, gradeName = "A-"),
                    Grade(3, gradePoints = 3.33, gradeName = "B+"),
                    Grade(4, gradePoints = 3.0, gradeName = "B"),
                    Grade(5, gradePoints = 2.67, gradeName = "B-"),
                    Grade(6, gradePoints = 2.33, gradeName = "C+"),
                    Grade(7, gradePoints = 2.0, gradeName = "C"),
                    Grade(8, gradePoints = 1.67, gradeName = "C-"),
                    Grade(9, gradePoints = 1.33, gradeName = "D+"),
                    Grade(10, gradePoints = 1.0, gradeName = "D"),
                    Grade(11, gradePoints = 0.67, gradeName = "D-"),
                    Grade(12, gradePoints = 0.0, gradeName = "F")
                )
            ),
            GradesData(
                id = R.id.a_plus_grades_4_2,
                gradesMode = GradesMode.A_PLUS_MODE,
                grades = listOf(
                    Grade(0, gradePoints = 4.0, gradeName = "A+"),
                    Grade(1, gradePoints = 4.0, gradeName = "A"),
                    Grade(2, gradePoints = 3.7, gradeName = "A-"),
                    Grade(3, gradePoints = 3.3, gradeName = "B+"),
                    Grade(4, gradePoints = 3.0, gradeName = "B"),
                    Grade(5, gradePoints = 2.7, gradeName = "B-"),
                    Grade(6, gradePoints = 2.3, gradeName = "C+"),
                    Grade(7, gradePoints = 2.0, gradeName = "C"),
                    Grade(8, gradePoints = 1.7, gradeName = "C-"),
                    Grade(9, gradePoints = 1.3, gradeName = "D+"),
                    Grade(10, gradePoints = 1.0, gradeName = "D"),
                    Grade(11, gradePoints = 0.7, gradeName = "D-"),
                    Grade(12, gradePoints = 0.0, gradeName = "F")
                )
            ),
            GradesData(
                id = R.id.default_grades,
                gradesMode = GradesMode.A_MODE,
                grades = listOf(
                    Grade(1, gradePoints = 4.0, gradeName = "A"),
                    Grade(2, gradePoints = 3.67, gradeName = "A-"),
                    Grade(3, gradePoints = 3.33, gradeName = "B+"),
                    Grade(4, gradePoints = 3.0, gradeName = "B"),
                    Grade(5, gradePoints = 2.67, gradeName = "B-"),
                    Grade(6, gradePoints = 2.33, gradeName = "C+"),
                    Grade(7, gradePoints = 2.0, gradeName = "C"),
                    Grade(8, gradePoints = 1.67, gradeName = "C-"),
                    Grade(9, gradePoints = 1.33, gradeName = "D+"),
                    Grade(10, gradePoints = 1.0, gradeName = "D"),
                    Grade(11, gradePoints = 0.67, gradeName = "D-"),
                    Grade(12, gradePoints = 0.0, gradeName = "F")
                )
            )
        )
    }
}
