package com.fenrenia.gpacalculation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The app's start under Robolectric: `mvn -B test -Dtest=StartApp` launches SplashActivity as the
 * launcher would, follows it to HomeActivity and prints the texts the home screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun start() {
        val home = launchHome().get()
        println("== ${home.javaClass.simpleName} ==")
        printTexts(home.window.decorView)
        ShadowDialog.getLatestDialog()?.let { dialog ->
            println("== dialog ==")
            printTexts(dialog.window!!.decorView)
        }
    }

    private fun printTexts(view: View) {
        if (view is TextView && view.isShown && (view.text.isNotEmpty() || view.hint != null)) {
            println(if (view.text.isEmpty()) "[${view.hint}]" else view.text)
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
