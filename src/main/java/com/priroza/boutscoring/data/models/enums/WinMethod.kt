/*
 * Lists the ways a fight can be won, each with its short code and display-name resource; the
 * method dropdown offers them for either corner's win, in this declared order.
 */
package com.priroza.boutscoring.data.models.enums

import androidx.annotation.StringRes
import com.priroza.boutscoring.R

enum class WinMethod(val abbreviation: String, @StringRes val displayName: Int) {
    KNOCKOUT("KO", R.string.knockout),
    TECHNICAL_KNOCKOUT("TKO", R.string.technical_knockout),
    UNANIMOUS_DECISION("UD", R.string.unanimous_decision),
    MAJORITY_DECISION("MD", R.string.majority_decision),
    SPLIT_DECISION("SD", R.string.split_decision),
    TECHNICAL_DECISION("TD", R.string.technical_decision),
    POINTS("PTS", R.string.points),
    RETIRED("RTD", R.string.retired),
    DISQUALIFICATION("DQ", R.string.disqualification),
}
