package com.priroza.boutscoring.data.models.enums

import androidx.annotation.StringRes
import com.priroza.boutscoring.R

/**
 * The result is read from the red corner's side: a red win is a W, a blue win an L.
 */
enum class Winner(val abbreviation: String, @StringRes val displayName: Int) {
    RED_CORNER("W", R.string.red_corner),
    BLUE_CORNER("L", R.string.blue_corner),
    DRAW("D", R.string.draw),
    NO_RESULT("NC", R.string.no_contest),
}
