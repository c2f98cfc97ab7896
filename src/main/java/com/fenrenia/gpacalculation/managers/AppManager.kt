/*
 * Store helpers shared by the screens. One starts a VIEW intent on a market: URI built from this
 * package name. The other shows a rating prompt whose positive button closes the dialog and then
 * calls that same helper.
 */
package com.fenrenia.gpacalculation.managers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.fenrenia.gpacalculation.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object AppManager {
    /**
     * Opens this app's page in the store app.
     */
    fun openGooglePlayApp(context: Context) {
        // If no installed app handles the market: scheme, startActivity throws
        // ActivityNotFoundException, and this method lets it propagate.
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
        )
    }

    /**
     * Asks the user to rate the app; the rate button opens the store page.
     */
    fun showRatingAppDialog(activity: Activity) {
        MaterialAlertDialogBuilder(activity)
            .setMessage(R.string.dialog_rating_message)
            .setPositiveButton(R.string.dialog_rate_app_btn_label) { dialog, _ ->
                dialog.dismiss()
                openGooglePlayApp(activity)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
