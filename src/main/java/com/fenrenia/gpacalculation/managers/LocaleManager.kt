package com.fenrenia.gpacalculation.managers

import android.content.Context
import android.content.res.Configuration
import androidx.core.content.edit
import java.util.Locale

/**
 * Manages locale changes in the application.
 * This object is responsible for saving, retrieving, and applying locale changes.
 */
object LocaleManager {

    private const val PREF_NAME = "LocaleManager.Pref"
    private const val SELECTED_LANGUAGE = "LocaleManager.SelectedLanguage"

    /**
     * Wraps the provided context with a new context that has the updated locale configuration.
     *
     * @param context The original context.
     * @return A new context with the correct locale, or the original context if no preference is found.
     */
    fun wrapContext(context: Context?): Context? {
        // A null context is passed straight back without reading preferences.
        if (context == null) return null
        var newContext = context
        val locale = createLocaleFromSavedLanguage(context)

        if (locale != null) {
            // This changes the process-wide default locale, so later number and date formatting
            // follows the saved language too, not only resources.
            Locale.setDefault(locale)
            val config = Configuration()
            config.setLocale(locale)
            // Create a new context with the updated configuration
            newContext = context.createConfigurationContext(config)
        }
        // If no language has been saved, the caller gets the same context back unchanged.
        return newContext
    }

    /**
     * Overrides the locale of the given context and of its application context.
     * It directly modifies the Resources configuration, which can have application-wide effects.
     *
     * @param context The context whose resources are updated.
     */
    fun overrideLocale(context: Context) {
        val locale = createLocaleFromSavedLanguage(context)
        if (locale != null) {
            Locale.setDefault(locale)
            val config = Configuration()
            config.setLocale(locale)
            // Apply configuration to the context's resources
            context.resources.updateConfiguration(config, context.resources.displayMetrics)
            // Ensure the application context also gets updated
            if (context != context.applicationContext) {
                 context.applicationContext.resources.updateConfiguration(config, context.applicationContext.resources.displayMetrics)
            }
        }
    }

    /**
     * Saves the new language selection.
     *
     * @param context The context, usually from an Activity.
     * @param locale The new locale to set.
     */
    fun changeLocale(context: Context, locale: Locale) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // commit = true writes before returning, so a restart right after reads the new value.
        // Only the language code is kept: Locale("en", "US") is saved as "en".
        prefs.edit(commit = true) { putString(SELECTED_LANGUAGE, locale.language) }
    }

    private fun createLocaleFromSavedLanguage(context: Context): Locale? {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val language = prefs.getString(SELECTED_LANGUAGE, null)
        // Null means no language was ever chosen, and callers then leave the locale untouched.
        return language?.let { Locale(it) }
    }
}
