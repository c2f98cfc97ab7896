/*
 * Drives the home screen's one-off dialogs, store links and interstitial ads through Robolectric.
 * Each test launches HomeActivity, presses dialog buttons and idles the main looper so click
 * handlers finish before the checks. A second launchHome within one test sees the state stored by
 * the first, which is how once-only behaviour is tested. Ads are observed only through log lines
 * under the InterstitialAd tag.
 */
package com.fenrenia.gpacalculation.ui.home

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fenrenia.gpacalculation.R
import com.fenrenia.gpacalculation.choose
import com.fenrenia.gpacalculation.idleMain
import com.fenrenia.gpacalculation.launchHome
import com.fenrenia.gpacalculation.pickGrade
import com.fenrenia.gpacalculation.row
import com.fenrenia.gpacalculation.ui.settings.SettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppFlowsTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * The latest dialog created, not necessarily still showing; comparing it with assertSame tells
     * whether a new dialog was built since.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun assertOpensStorePage(home: HomeActivity) {
        // nextStartedActivity takes the intent off the queue, so each call sees a newer start or
        // null.
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("market://details?id=com.fenrenia.gpacalculation"), intent.data)
    }

    @Test
    fun welcomeDialogShowsOnceAndOffersGradeSettings() {
        var home = launchHome().get()
        val welcome = latestDialog()
        assertTrue(welcome.isShowing)
        welcome.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        idleMain()
        assertFalse(welcome.isShowing)
        assertEquals(SettingsActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        // A relaunch must neither show the welcome dialog again nor start settings, since the
        // latest dialog is still the first one.
        home = launchHome().get()
        assertSame(welcome, latestDialog())
        assertEquals(null, shadowOf(home).nextStartedActivity)
    }

    @Test
    fun firstBackAsksForARatingAndLaterBacksLeaveAtOnce() {
        var home = launchHome().get()
        home.onBackPressed()
        val rating = latestDialog()
        assertFalse(home.isFinishing)
        rating.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        idleMain()
        assertOpensStorePage(home)
        // Once the rating dialog has been answered, back finishes at once without building a new
        // dialog.
        home.onBackPressed()
        assertSame(rating, latestDialog())
        assertTrue(home.isFinishing)

        home = launchHome().get()
        home.onBackPressed()
        assertSame(rating, latestDialog())
        assertTrue(home.isFinishing)
    }

    @Test
    fun noExitClosesTheApp() {
        val home = launchHome().get()
        home.onBackPressed()
        // The positive button of the dialog shown on back finishes the home screen.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleMain()
        assertTrue(home.isFinishing)
    }

    @Test
    fun footerAsksForARating() {
        val home = launchHome().get()
        home.findViewById<android.view.View>(R.id.footer_layout)!!.performClick()
        assertEquals(home.getString(R.string.dialog_rating_message), latestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleMain()
        assertOpensStorePage(home)
    }

    @Test
    fun everyPickShowsAnAdAtTheUnsetThresholdAndPreloadsTheNext() {
        val home = launchHome().get()
        // Keeps only the word before " ad " in each log message, such as Loaded or Showing.
        fun adLog() = ShadowLog.getLogsForTag("InterstitialAd").map { it.msg.substringBefore(" ad ") }
        assertEquals(listOf("Loaded"), adLog())
        home.pickGrade(0, "A")
        assertEquals(listOf("Loaded", "Showing", "Loaded"), adLog())
        home.row(0).hoursBtn.performClick()
        home.choose("4")
        home.row(0).againBtn.performClick()
        home.choose("C")
        idleMain()
        // Three picks (grade, hours, retake) give one Loaded followed by three Showing and Loaded
        // pairs, seven entries in all.
        assertEquals(listOf("Loaded") + List(3) { listOf("Showing", "Loaded") }.flatten(), adLog())
    }
}
