/*
 * Stores the app's night mode as a ThemeMode name in private shared preferences and passes the
 * matching AppCompatDelegate constant to setDefaultNightMode. applyTheme sets and saves in one
 * step; applyCurrentTheme reads the saved name, falls back to LIGHT when none exists, and
 * reapplies it; getCurrentThemeMode only reads.
 */
package com.fenrenia.gpacalculation.managers

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit

object ThemeManager {

    private const val PREF_NAME = "theme"
    private const val THEME_MODE_KEY = "themeMode"

    enum class ThemeMode(val mode: Int) {
        DARK(AppCompatDelegate.MODE_NIGHT_YES),
        LIGHT(AppCompatDelegate.MODE_NIGHT_NO),
        SYSTEM(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    fun applyTheme(context: Context, themeMode: ThemeMode) {
        AppCompatDelegate.setDefaultNightMode(themeMode.mode)
        getSharedPreferences(context).edit {
            // The enum name, not the Int mode, is stored, so valueOf can rebuild the constant on
            // read.
            putString(THEME_MODE_KEY, themeMode.name)
        }
    }

    fun applyCurrentTheme(context: Context) {
        val savedThemeName = getSharedPreferences(context).getString(THEME_MODE_KEY, null)
        val themeMode = savedThemeName?.let { ThemeMode.valueOf(it) } ?: ThemeMode.LIGHT
        applyTheme(context, themeMode)
    }

    fun getCurrentThemeMode(context: Context): ThemeMode {
        val savedThemeName = getSharedPreferences(context).getString(THEME_MODE_KEY, null)
        return savedThemeName?.let {
            // An unrecognised stored name yields LIGHT instead of an exception.
            runCatching { ThemeMode.valueOf(it) }.getOrNull()
        } ?: ThemeMode.LIGHT
    }

    private fun getSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }
}
