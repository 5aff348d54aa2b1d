/*
 * Shows one bout for scoring: one header with the corner names and championship flag, another with
 * the totals, and a lazy list with one row per round. When a row is edited, its callback rebuilds
 * the bout's scores through updateRound. The result goes into this component's own state so the
 * screen redraws, and the new bout is passed to update. The rows only read from that state and the
 * edit callback only writes to it.
 */
package com.priroza.boutscoring.ui.components.boutscore

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

import com.priroza.boutscoring.scoreColors
import com.priroza.boutscoring.ui.models.ParsedBout
import com.priroza.boutscoring.ui.theme.blue
import com.priroza.boutscoring.ui.theme.red

@Composable
fun BoutScoreComponent(
    snackbarHostState: SnackbarHostState,
    boutParam: ParsedBout,
    update: (parsedBout: ParsedBout) -> Unit
) {
    // Remembered without a key, so a later boutParam is ignored while this stays in composition;
    // edits go to this local copy and are reported through update.
    var bout by remember { mutableStateOf(boutParam) }
    // One red-to-blue gradient is built on each recomposition, and every round row draws with the
    // same one.
    val brush = Brush.horizontalGradient(
        colors = listOf(
            red,
            blue
        )
    )

    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        HeaderNames(
            bout.redCorner.displayName,
            bout.blueCorner.displayName,
            bout.info.championship
        )
        HeaderScores(
            score = bout.bout,
            info = bout.info
        )

        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Round indices are 0-based, but score keys are 1-based: index 0 reads and shows round
            // 1.
            items(bout.bout.rounds) { round ->
                val isRoundEnabled =
                    isRoundEnabled(
                        bout = bout.bout,
                        round = round
                    )
                // A round with no key in scores shows as 0-0, and scoreColors sees a level pair,
                // so both sides use onBackground. For example, with scores {1:(10,9)}, round 1
                // shows red's 10 in green and blue's 9 in red, and round 2 shows 0-0 in
                // onBackground.
                RoundRow(
                    snackbarHostState = snackbarHostState,
                    brush = brush,
                    isRoundEnabled = isRoundEnabled,
                    round = round + 1,
                    scores = bout.bout.scores[round + 1] ?: Pair(0, 0),
                    colors = scoreColors(
                        scores = bout.bout.scores[round + 1] ?: Pair(0, 0),
                        fallback = MaterialTheme.colorScheme.onBackground
                    )
                ) { round, values ->
                    bout = bout.copy(
                        bout = updateRound(
                            bout = bout.bout,
                            round = round,
                            values = values
                        )
                    )
                    // bout is read back after the assignment, so update receives the copy that
                    // already holds the new round, not the previous one.
                    update(bout)
                }
            }
        }
    }
}
