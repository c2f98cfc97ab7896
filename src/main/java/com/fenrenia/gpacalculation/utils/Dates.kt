/*
 * Formats a date for display as day, short month name and four-digit year in the device's default
 * locale.
 */
package com.fenrenia.gpacalculation.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun formatViewDate(date: Date): String {
    return SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(date)
}
