/*
 * Prints, instead of asserting, what the home screen shows after a normal launch, then the texts
 * of the newest dialog if one was built; Koin is stopped after the run so a later test can start
 * it again.
 */
package com.fenrenia.gpacalculation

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
        shownTexts(home.window.decorView).forEach(::println)
        // getLatestDialog is null when no dialog was created, and then nothing more is printed.
        ShadowDialog.getLatestDialog()?.let { dialog ->
            println("== dialog ==")
            shownTexts(dialog.window!!.decorView).forEach(::println)
        }
    }
}
