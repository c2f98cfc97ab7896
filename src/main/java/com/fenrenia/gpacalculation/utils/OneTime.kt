/*
 * Keeps run-once flags in a private preferences file, storing each Int key as its decimal string.
 * doOneTime checks the flag, writes it with a synchronous commit, and only then runs the action.
 * An action that throws, or a crash partway through it, therefore never runs again for that key.
 */
package com.fenrenia.gpacalculation.utils

import android.content.Context
import androidx.core.content.edit

private const val PREF_NAME = "one_time"

/**
 * True once doOneTime has run its action for this key, in this launch or an earlier one.
 */
fun Context.hasBeenHandled(key: Int): Boolean =
    getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(key.toString(), false)

/**
 * Runs action the first time ever for this key and nothing afterwards.
 */
fun Context.doOneTime(key: Int, action: () -> Unit) = doOneTime(key, {}, action)

/**
 * Runs action the first time ever for this key, and otherwise on every later call. The key is
 * marked handled before action runs.
 */
fun Context.doOneTime(key: Int, otherwise: () -> Unit, action: () -> Unit) {
    if (hasBeenHandled(key)) {
        otherwise()
        return
    }
    getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit(commit = true) {
        putBoolean(key.toString(), true)
    }
    action()
}
