package com.priroza.boutscoring

import androidx.compose.ui.graphics.Color
import com.priroza.boutscoring.data.models.BoutInfo
import com.priroza.boutscoring.data.models.enums.Winner
import com.priroza.boutscoring.ui.components.common.resultText
import com.priroza.boutscoring.ui.theme.green
import com.priroza.boutscoring.ui.theme.red

/**
 * The result as the pills show it. Each winner kind reads only its own method field, so the other
 * method fields are ignored.
 */
fun resultText(info: BoutInfo): String = when (info.winner) {
    null -> ""
    Winner.RED_CORNER, Winner.BLUE_CORNER -> resultText(info.winner, info.winMethod)
    Winner.DRAW -> resultText(info.winner, info.drawMethod)
    Winner.NO_RESULT -> resultText(info.winner, info.noResultMethod)
}

/**
 * Colours of the red and blue scores, in that order: the side ahead in green, the side behind in
 * red, and both in fallback when level. An unspecified fallback leaves the text's own colour.
 */
fun scoreColors(scores: Pair<Int, Int>, fallback: Color = Color.Unspecified): Pair<Color, Color> =
    when {
        scores.first > scores.second -> green to red
        scores.first < scores.second -> red to green
        else -> fallback to fallback
    }
