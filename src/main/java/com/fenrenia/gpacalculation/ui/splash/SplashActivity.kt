/*
 * Launch screen that applies the current theme, starts HomeActivity and finishes itself, so Back
 * does not return to it.
 */
package com.fenrenia.gpacalculation.ui.splash

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.fenrenia.gpacalculation.managers.ThemeManager
import com.fenrenia.gpacalculation.ui.home.HomeActivity

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so the activity's window is built with it.
        ThemeManager.applyCurrentTheme(this)
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }
}
