/*
 * Renders one bout's scoring body as a column: a header row with both fighters' names around
 * either a championship belt or a "VS" label, then a row with each fighter's summed score flanking
 * a result pill, and finally an animated area whose contents depend on the carousel mode. The
 * entry function wraps its arguments in a small holder class and calls its Content. The holder
 * keeps no remembered state, so the display comes from the bout and from carouselMode. The
 * snackbar and bout-update callbacks are only passed on to CarouselOrListContent.
 */
package com.priroza.boutscoring.ui.components.boutscore

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.priroza.boutscoring.R
import com.priroza.boutscoring.resultText
import com.priroza.boutscoring.scoreColors
import com.priroza.boutscoring.ui.components.common.Pill
import com.priroza.boutscoring.ui.components.common.resultColor
import com.priroza.boutscoring.ui.models.ParsedBout
import kotlinx.coroutines.Job

/**
 * Content of BoutScoreContent.
 *
 * Top part: fighter names, scores, and result pill (not affected by carousel)
 *
 * Bottom part: scores view and interaction affected by the current carousel view state
 */
private class BoutScoreBodyContent(
    private val bout: ParsedBout,
    private val carouselMode: MutableState<Boolean>,
    private val showErrorSnackbar: () -> Job,
    private val updateBout: (ParsedBout) -> Unit
) {
    @Composable
    fun Content() {
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Names take weight 2 on each side and the middle item weight 1, so the centre
                // item gets one fifth of the row width.
                HeadText(bout.redCorner.displayName, Modifier.weight(2f))
                // A championship bout shows the belt image, with a localized content description,
                // in place of the "VS" text.
                if (bout.info.championship) {
                    Image(
                        painter = painterResource(id = R.drawable.belt),
                        contentDescription = stringResource(id = R.string.championship_bout),
                        modifier = Modifier
                            .height(28.dp)
                            .weight(1f)
                    )
                } else {
                    Text(
                        stringResource(R.string.vs).uppercase(),
                        Modifier.weight(1f),
                        color = Color.Gray,
                        fontStyle = FontStyle.Italic,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleLarge,
                    )
                }
                HeadText(bout.blueCorner.displayName, Modifier.weight(2f))
            }
            Row(
                modifier = Modifier.padding(bottom = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Totals come from adding the first and second values of each round's pair across
                // all entries of the scores map. For example, rounds (10,9), (9,10) and (10,8)
                // give 29 to 27. An empty map gives 0 to 0.
                val score = bout.bout.scores.values.sumOf { it.first } to bout.bout.scores.values.sumOf { it.second }
                val scoreColor = scoreColors(score)
                ScoreText(score.first, Modifier.weight(2f), scoreColor.first)
                // The pill's weight of 1.25 against 2 on each side makes this centre slot wider
                // than the "VS" slot in the row above.
                Pill(resultText(bout.info), Modifier.weight(1.25f), resultColor(bout.info.winner))
                ScoreText(score.second, Modifier.weight(2f), scoreColor.second)
            }
            // Bottom part
            AnimatedContent(
                targetState = carouselMode.value,
                transitionSpec = ModeContentTransform,
                label = "BoutScoreScreen",
            ) { mode ->
                with(CarouselOrListContent(bout, showErrorSnackbar, updateBout)) { Content(mode) }
            }
        }
    }
}

/**
 * BoutScoreScreen's body: the content above for this bout and mode.
 */
@Composable
internal fun BoutScoreBody(
    bout: ParsedBout,
    carouselMode: MutableState<Boolean>,
    showErrorSnackbar: () -> Job,
    updateBout: (ParsedBout) -> Unit,
) {
    // A new holder is built on every recomposition. This is harmless because all the state it
    // reads comes from its arguments.
    BoutScoreBodyContent(bout, carouselMode, showErrorSnackbar, updateBout).Content()
}
