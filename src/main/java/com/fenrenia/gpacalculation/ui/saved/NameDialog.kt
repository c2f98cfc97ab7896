package com.fenrenia.gpacalculation.ui.saved

import android.app.Activity
import android.widget.EditText
import com.fenrenia.gpacalculation.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Asks for the name a result is saved under and hands it to onNameEntered when Save is pressed.
 */
class NameDialog(private val onNameEntered: (String) -> Unit) {
    /**
     * A fresh EditText is built on each show and read only when Save is pressed. The callback gets
     * the raw text, which may be empty or blank and is neither trimmed nor checked. Cancel and
     * dismissal call nothing.
     */
    fun show(activity: Activity) {
        val nameEditText = EditText(activity).apply { setHint(R.string.name_hint) }
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.name_hint)
            .setView(nameEditText)
            .setPositiveButton(R.string.save) { _, _ ->
                onNameEntered(nameEditText.text.toString())
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
