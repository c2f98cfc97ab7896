/*
 * Interpolator computing 1 − e^(−t/amplitude)·cos(frequency·t). It gives 0 at t = 0, swings around
 * 1 and settles there, and a smaller amplitude damps the swings faster.
 */
package com.fenrenia.gpacalculation.utils

import android.view.animation.Interpolator
import kotlin.math.cos

class MyBounceInterpolator(
    private val amplitude: Double = 1.0,
    private val frequency: Double = 10.0
) : Interpolator {
    override fun getInterpolation(time: Float): Float {
        return (-1f * Math.pow(
            Math.E,
            -time / amplitude
        ) * cos(frequency * time) + 1).toFloat()
    }
}
