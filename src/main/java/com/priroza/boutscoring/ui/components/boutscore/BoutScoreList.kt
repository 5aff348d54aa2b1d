/*
 * Shows every round of a bout as a RoundRow in a lazy list, reading scores from the 1-based map; a
 * missing round shows 0-0. Each change is built with updateRound on the bout passed into this
 * call, and the whole bout goes to updateBout. There is no local copy, so the rows show a change
 * only once the caller passes the new bout back.
 */
package com.priroza.boutscoring.ui.components.boutscore

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import com.priroza.boutscoring.scoreColors
import com.priroza.boutscoring.ui.models.ParsedBout
import com.priroza.boutscoring.ui.theme.blue
import com.priroza.boutscoring.ui.theme.red
import kotlinx.coroutines.Job

/**
 * Every round as a RoundRow; a refused round shows the error snackbar, each change goes to
 * updateBout.
 */
@Composable
internal fun BoutScoreList(
    bout: ParsedBout,
    showErrorSnackbar: () -> Job,
    updateBout: (ParsedBout) -> Unit,
) {
    // One red-to-blue gradient is made per composition and shared by every row.
    val brush = Brush.horizontalGradient(
        colors = listOf(
            red,
            blue
        )
    )

    LazyColumn(
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Indices are 0-based, score keys 1-based: index 0 reads and shows round 1.
        items(bout.bout.rounds) { index ->
            val scores = bout.bout.scores[index + 1] ?: Pair(0, 0)
            // isRoundEnabled gets the 0-based index while RoundRow gets the 1-based round; the
            // round that the callback returns goes to updateRound as received.
            RoundRow(
                showErrorSnackbar = showErrorSnackbar,
                brush = brush,
                enabled = isRoundEnabled(bout = bout.bout, round = index),
                round = index + 1,
                scores = scores,
                colors = scoreColors(
                    scores = scores,
                    fallback = MaterialTheme.colorScheme.onBackground
                )
            ) { round, values ->
                updateBout(
                    bout.copy(bout = updateRound(bout = bout.bout, round = round, values = values))
                )
            }
        }
    }
}
