/*
 * Draws one round of a bout as a bordered row: the first side's score button, then the round
 * number, then the second side's score button. Taps and long presses go through tryToUpdate. For a
 * disabled row it shows the error; otherwise it works out the new scores with roundScore and
 * passes them to the caller's updateRound callback. The row keeps no state of its own, so the
 * shown scores only change when the caller passes back the updated pair.
 */
package com.priroza.boutscoring.ui.components.boutscore

import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job

/**
 * Both scores and colors are ordered first side, then second side. updateRound gets this round's
 * number together with the whole new pair, not just the side that changed.
 */
@Composable
fun RoundRow(
    showErrorSnackbar: () -> Job,
    brush: Brush,
    enabled: Boolean,
    round: Int,
    scores: Pair<Int, Int>,
    colors: Pair<Color, Color>,
    updateRound: (Int, Pair<Int, Int>) -> Unit
) {
    val (firstScore, secondScore) = scores
    // combinedClickable is here only for its long press. The empty onClick means a short tap
    // outside the two buttons does nothing.
    Row(
        modifier = Modifier
            .border(1.dp, brush, shape = RoundedCornerShape(8.dp))
            .combinedClickable(
                // Long press clears the round
                onLongClick = {
                    tryToUpdate(
                        enabled,
                        updateRound,
                        round,
                        scores,
                        showErrorSnackbar, true, true
                    )
                }, onClick = {}
            )
            .padding(vertical = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // isFirst is true, so a tap here lowers the first score; for example, 10-10 becomes 9-10.
        RoundRowButton(
            modifier = Modifier.weight(2f),
            value = firstScore,
            onClick = {
                tryToUpdate(
                    enabled,
                    updateRound,
                    round,
                    scores,
                    showErrorSnackbar,
                    true
                )
            },
            textColor = colors.first
        )
        // The round number sits in the middle at half the width of each button and is centred
        // vertically, unlike the buttons.
        RoundRowText(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            value = round
        )
        // isFirst is false, so a tap here lowers the second score; for example, 10-10 becomes
        // 10-9.
        RoundRowButton(
            modifier = Modifier.weight(2f),
            value = secondScore,
            onClick = {
                tryToUpdate(
                    enabled,
                    updateRound,
                    round,
                    scores,
                    showErrorSnackbar,
                    false
                )
            },
            textColor = colors.second
        )
    }
}

/**
 * Lets roundScore apply its first-side rule to either side by swapping the pair before and after.
 */
private fun <T, U> Pair<T, U>.swap() = Pair(this.second, this.first)

/**
 * Only an enabled row reports a new score. When isEraser is set, isFirst is ignored and the round
 * is reset to 0-0.
 */
internal fun tryToUpdate(
    enabled: Boolean,
    updateRound: (Int, Pair<Int, Int>) -> Unit,
    round: Int,
    scores: Pair<Int, Int>,
    showErrorSnackbar: () -> Job,
    isFirst: Boolean,
    isEraser: Boolean = false
) {
    if (enabled) {
        if (isEraser) {
            updateRound(round, Pair(0, 0))
        } else {
            updateRound(round, roundScore(scores, isFirst))
        }
    } else {
        // A disabled row never changes the score and only shows the error.
        showErrorSnackbar()
    }
}

// Lowers the chosen side's score by one, wrapping from 6 back to 10; an unscored round becomes 10-9
private fun roundScore(scores: Pair<Int, Int>, isFirst: Boolean) =
    (if (!isFirst) scores.swap() else scores)
        .let {
            // Swapping (0,0) leaves it unchanged, so the first tap on the second side gives
            // (10,9), which swaps back to 9-10 rather than 10-9.
            if (it.first == 0 && it.second == 0) {
                Pair(10, 9)
            } else if (it.first == 6) {
                it.copy(first = 10)
            } else {
                it.copy(first = it.first - 1)
            }
        }
        .let {
            // Puts the pair back in its original order. For example, the second side of (10,8)
            // becomes (8,10), then (7,10), then (10,7).
            if (!isFirst) it.swap() else it
        }

@Composable
private fun RoundRowButton(
    modifier: Modifier,
    value: Int,
    textColor: Color,
    onClick: () -> Unit,
) {
    // Using the background colours makes the button look like plain text, and zero content padding
    // keeps the number inside its weighted width.
    Button(
        onClick = onClick,
        modifier = modifier.padding(0.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.background,
            contentColor = MaterialTheme.colorScheme.onBackground
        ),
        contentPadding = PaddingValues(0.dp),
    ) {
        RoundRowText(
            modifier = Modifier.padding(0.dp),
            value = value,
            color = textColor
        )
    }
}

/**
 * Used for both the round number and the score labels; the round number takes the default
 * onBackground colour.
 */
@Composable
private fun RoundRowText(
    modifier: Modifier,
    value: Int,
    color: Color = MaterialTheme.colorScheme.onBackground
) {
    Text(
        text = value.toString(),
        modifier = modifier.padding(0.dp),
        color = color,
        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
        textAlign = TextAlign.Center
    )
}
