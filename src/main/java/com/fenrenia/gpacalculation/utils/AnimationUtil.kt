/*
 * Plays the bubble animation on a view through a bounce interpolator (amplitude 0.2, frequency
 * 20), so the view overshoots and settles quickly.
 */
package com.fenrenia.gpacalculation.utils

import android.view.View
import android.view.animation.AnimationUtils

import com.fenrenia.gpacalculation.R

object AnimationUtil {
    fun BounceView(view: View) {
        val myAnim = AnimationUtils.loadAnimation(view.context, R.anim.bubble)
        val interpolator = MyBounceInterpolator(.2, 20.0)
        myAnim.interpolator = interpolator
        view.startAnimation(myAnim)
    }
}
