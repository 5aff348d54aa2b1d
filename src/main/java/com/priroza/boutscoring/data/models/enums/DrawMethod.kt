/*
 * Lists the kinds of draw, each pairing a short code with the string resource that names it in the
 * interface.
 */
package com.priroza.boutscoring.data.models.enums

import androidx.annotation.StringRes
import com.priroza.boutscoring.R

enum class DrawMethod(val abbreviation: String, @StringRes val displayName: Int) {
    DRAW("D", R.string.draw),
    MAJORITY_DRAW("MDR", R.string.majority_draw),
    SPLIT_DRAW("SDR", R.string.split_draw),
    TECHNICAL_DRAW("TDR", R.string.technical_draw),
}
