/*
 * Number text helpers: digit normalisation before parsing, and fixed three-place formatting.
 */
package com.fenrenia.gpacalculation.utils

import java.util.Locale

object NumberUtils {
    /**
     * Reads Eastern Arabic digits (٠ to ٩) as 0 to 9, so "٣٠" becomes "30". Other characters are
     * kept as they are.
     */
    fun arabicToDecimal(number: String): String {
        return number.map { char ->
            if (char in '٠'..'٩') '0' + (char - '٠') else char
        }.joinToString("")
    }
}

/**
 * Three decimal places, the precision the home screen rounds to: 3.665 gives "3.665", 4.0 gives
 * "4.000", or "4" with trimZeros.
 */
fun Double.toStringAsFixed(trimZeros: Boolean = false): String {
    // Locale.US keeps the separator a dot on every device. Example: 3.5 gives "3.500", and
    // trimZeros turns it into "3.5".
    val fixed = String.format(Locale.US, "%.3f", this)
    return if (trimZeros) fixed.trimEnd('0').trimEnd('.') else fixed
}
