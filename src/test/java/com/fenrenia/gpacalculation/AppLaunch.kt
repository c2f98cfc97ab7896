/*
 * Robolectric helpers shared by the UI tests. launchHome drives the splash activity, checks which
 * activity it started and builds HomeActivity from that same intent. The other helpers reach into
 * the home screen through the main looper, the fragment manager and data binding to read rows and
 * drive the picker dialog. Most of them idle the main looper first or last, so clicks and dialog
 * transactions are processed before the next lookup.
 */
package com.fenrenia.gpacalculation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.fenrenia.gpacalculation.databinding.ListItemMarkBinding
import com.fenrenia.gpacalculation.ui.home.GradesDialogFragment
import com.fenrenia.gpacalculation.ui.home.HomeActivity
import com.fenrenia.gpacalculation.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog

/** Starts the app as the launcher does and follows the splash screen to the home screen. */
fun launchHome(): ActivityController<HomeActivity> {
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    // Robolectric does not start the next activity by itself. The shadow records the intent so the
    // test can check it and reuse it.
    val next = shadowOf(splash).nextStartedActivity
    assertEquals(HomeActivity::class.java.name, next.component!!.className)
    // Passing the recorded intent gives HomeActivity the same extras the splash screen sent.
    val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup()
    idleMain()
    return home
}

/**
 * Runs every task already due on the main looper.
 */
fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

/** The texts of the shown TextViews under view, in layout order; an empty field gives its hint in brackets. */
fun shownTexts(view: View): List<String> = when {
    // A hidden view, or one under a hidden ancestor, contributes nothing, and neither do its
    // children.
    !view.isShown -> emptyList()
    // An empty field with no hint contributes nothing, because listOfNotNull drops the null.
    view is TextView -> listOfNotNull(if (view.text.isEmpty()) view.hint?.let { "[$it]" } else view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

fun HomeActivity.row(position: Int): ListItemMarkBinding = DataBindingUtil.getBinding(
    findViewById<RecyclerView>(R.id.marks_recyclerView)!!.findViewHolderForAdapterPosition(position)!!.itemView
)!!

/** The open grade/hours/retake picker of the home screen. */
fun HomeActivity.pickerView(): ViewGroup {
    idleMain()
    // The dialog must have been added with its class name as the tag; otherwise the lookup gives
    // null and the cast fails.
    val dialog = supportFragmentManager.findFragmentByTag(GradesDialogFragment::class.java.name) as DialogFragment
    return dialog.requireView() as ViewGroup
}

private fun HomeActivity.choiceButtons(): List<Button> {
    val list = pickerView().findViewById<RecyclerView>(R.id.grades_recycler_view)!!
    // Each row's first child is taken as its button, so the row layout must keep the button first.
    // Only rows that are currently laid out are counted.
    return (0 until list.childCount).map { (list.getChildAt(it) as ViewGroup).getChildAt(0) as Button }
}

fun HomeActivity.choices() = choiceButtons().map { it.text.toString() }

fun HomeActivity.choose(name: String) {
    // first throws NoSuchElementException when no shown choice has that text.
    choiceButtons().first { it.text == name }.performClick()
    idleMain()
}

fun HomeActivity.pickGrade(position: Int, name: String) {
    row(position).gradeBtn.performClick()
    choose(name)
}

/** Lets background work (storage reads, list diffs) finish and its results reach the main thread. */
fun settle() = repeat(30) {
    idleMain()
    Thread.sleep(10)
}

/** Names of the analytics events logged so far through the Firebase stand-in. */
fun analyticsEvents(): List<String> = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
