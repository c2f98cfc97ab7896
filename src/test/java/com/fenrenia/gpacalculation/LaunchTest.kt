/*
 * Checks the launch path end to end: splash leads to home, whose list reports ten items and lays
 * out all ten rows. stopKoin after each test lets the next launch call startKoin again, because a
 * second start while one is running throws.
 */
package com.fenrenia.gpacalculation

import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun splashOpensHomeWithTenMarkRows() {
        val home = launchHome().get()
        val rows = home.findViewById<RecyclerView>(R.id.marks_recyclerView)
        assertEquals(10, rows.adapter!!.itemCount)
        assertEquals(10, rows.childCount)
    }
}
