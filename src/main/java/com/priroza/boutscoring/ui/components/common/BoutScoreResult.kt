/*
 * Shows a bout's result as a header strip with rounded corners. When the bout has a winner, the
 * text comes from resultText and the background from resultColor for that winner. Both helpers
 * below are pure mappings from enum values to a string or a color.
 */
package com.priroza.boutscoring.ui.components.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.priroza.boutscoring.data.models.BoutInfo
import com.priroza.boutscoring.resultText
import com.priroza.boutscoring.data.models.enums.DrawMethod
import com.priroza.boutscoring.data.models.enums.NoResultMethod
import com.priroza.boutscoring.data.models.enums.WinMethod
import com.priroza.boutscoring.data.models.enums.Winner
import com.priroza.boutscoring.ui.components.boutscore.HeadText
import com.priroza.boutscoring.ui.theme.green
import com.priroza.boutscoring.ui.theme.red

@Composable
fun BoutScoreResult(
    info: BoutInfo,
    modifier: Modifier
) {
    Box(modifier = modifier.clip(RoundedCornerShape(8.dp)), contentAlignment = Alignment.TopStart) {
        // Nothing is drawn inside the box until a winner is set.
        info.winner?.let {
            val result = resultText(info)

            val color = resultColor(it)
            HeadText(
                result,
                modifier = Modifier.fillMaxWidth().background(color ?: MaterialTheme.colorScheme.background),
                Color.Black
            )
        }
    }
}

/**
 * For a WinMethod, a winner abbreviation "X" and a method abbreviation "Y" give "X-Y". Draw and
 * no-result methods show only their own abbreviation, falling back to DRAW or NO_CONTEST when the
 * base is empty. A null winner or an unrecognised method type gives an empty string.
 */
internal fun resultText(winner: Winner?, method: Any?): String {
    val base = when (winner) {
        null -> ""
        else -> winner.abbreviation
    }
    return when (winner) {
        null -> ""
        else -> when (method) {
            null -> base
            is WinMethod -> "$base-${method.abbreviation}"
            is DrawMethod -> if (base == "") DrawMethod.DRAW.abbreviation else method.abbreviation
            is NoResultMethod -> if (base == "") NoResultMethod.NO_CONTEST.abbreviation else method.abbreviation
            else -> ""
        }
    }
}

/**
 * Returns null only for a null winner, which makes the caller fall back to the theme background.
 */
internal fun resultColor(winner: Winner?): Color? {
    return when (winner) {
        null -> null
        Winner.RED_CORNER -> green
        Winner.BLUE_CORNER -> red
        Winner.DRAW, Winner.NO_RESULT -> Color.LightGray
    }
}
