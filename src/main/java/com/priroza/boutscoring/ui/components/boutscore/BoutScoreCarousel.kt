/*
 * Scores a bout round by round in a horizontal pager, one page per round. A remembered copy of the
 * bout is shared by a RoundScoreUpdater and a NoteAppender, both built with updateBout, and each
 * page reads its round from that copy. Taps and long presses on the two square score buttons go
 * through tryToUpdate along with the page's enabled flag and the snackbar callback. Each page also
 * owns a quick-note dialog, whose flag and draft text are remembered per page.
 */
package com.priroza.boutscoring.ui.components.boutscore

import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.priroza.boutscoring.R
import com.priroza.boutscoring.scoreColors
import com.priroza.boutscoring.ui.models.ParsedBout
import com.priroza.boutscoring.ui.theme.blue
import com.priroza.boutscoring.ui.theme.red
import kotlinx.coroutines.Job

/**
 * One page per round: both scores as big buttons (tap scores, long press clears) and a quick note
 * for the round.
 */
@Composable
internal fun BoutScoreCarousel(
    bout: ParsedBout,
    showErrorSnackbar: () -> Job,
    updateBout: (ParsedBout) -> Unit,
) {
    // Score and note changes build on this copy, so each one sees the one before it.
    val boutState = remember(bout) { mutableStateOf(bout) }
    // Keyed on boutState and updateBout: a new bout gives a new boutState through remember(bout),
    // so the updater is rebuilt with it.
    val roundScoreUpdater = remember(boutState, updateBout) {
        RoundScoreUpdater(updateBout, boutState)
    }
    // It uses the same keys as the updater, so both hold the same boutState.
    val noteAppender = remember(boutState, updateBout) { NoteAppender(updateBout, boutState) }
    // The page count comes from the bout's round count; pages are 0-based, so a three-round bout
    // has pages 0 to 2.
    val pagerState = rememberPagerState { bout.bout.rounds }

    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize(),
        verticalAlignment = Alignment.Top,
    ) { page ->
        // The page is the 0-based round index, as RoundScoreUpdater and isRoundEnabled take it.
        val scores = boutState.value.bout.scores[page + 1] ?: Pair(0, 0)
        // The colors come in the same first/second order as scores; the fallback is the theme's
        // onBackground, which BoutScoreList also passes.
        val colors = scoreColors(scores, fallback = MaterialTheme.colorScheme.onBackground)
        // Enabled is worked out from the shared copy and the 0-based page, and is only handed to
        // tryToUpdate; the buttons themselves stay clickable.
        val enabled = isRoundEnabled(boutState.value.bout, page)
        // The dialog flag and the draft note are remembered inside the page content, so each page
        // has its own, and a page that leaves composition loses both.
        val showQuickNoteDialog = remember { mutableStateOf(false) }
        val note = remember { mutableStateOf("") }
        // RoundRow's rules: the tapped side is scored, a long press clears the round.
        val score = { isFirst: Boolean, isEraser: Boolean ->
            tryToUpdate(
                enabled, roundScoreUpdater, page, scores, showErrorSnackbar, isFirst, isEraser
            )
        }

        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                stringResource(R.string.round_i, page + 1),
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )
            // Equal weights make the two buttons equally wide, with red on the left and blue on
            // the right; the aspect ratio makes each one square.
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // isFirst true picks the pair's first value, the red corner; a long press also
                // passes isEraser true.
                CarouselScoreButton(
                    modifier = Modifier.weight(1f),
                    score = scores.first,
                    textColor = colors.first,
                    borderColor = red,
                    onClick = { score(true, false) },
                    onLongClick = { score(true, true) },
                )
                CarouselScoreButton(
                    modifier = Modifier.weight(1f),
                    score = scores.second,
                    textColor = colors.second,
                    borderColor = blue,
                    onClick = { score(false, false) },
                    onLongClick = { score(false, true) },
                )
            }
            // It is remembered on the page's dialog flag, so the same handler object is reused
            // across recompositions; as the button's onClick, it is called with no arguments.
            val openQuickNote = remember(showQuickNoteDialog) {
                OpenQuickNoteFromPagerPrimary(showQuickNoteDialog)
            }
            Button(onClick = openQuickNote) {
                Text(stringResource(R.string.add_quick_note))
            }
        }

        // Both dismiss paths only clear the flag and leave note untouched, so reopening on the
        // same page shows the unsent draft; only confirm empties it.
        if (showQuickNoteDialog.value) {
            Dialog(onDismissRequest = { showQuickNoteDialog.value = false }) {
                Card(shape = RoundedCornerShape(16.dp)) {
                    // The content gets the page's note state and the 1-based round, and the value
                    // it confirms goes straight to noteAppender.
                    QuickNoteDialogContent(
                        note = note,
                        onDismiss = { showQuickNoteDialog.value = false },
                        onConfirm = {
                            noteAppender(it)
                            // The note is added, so the next one starts empty.
                            note.value = ""
                            showQuickNoteDialog.value = false
                        },
                        round = page + 1,
                    )
                }
            }
        }
    }
}

/**
 * A square box with rounded corners and a colored border that shows one score. combinedClickable
 * tells a tap from a long press and gives the box the Button role. The clip comes before the
 * border and the click handler, so the press ripple stays inside the rounded corners.
 */
@Composable
private fun CarouselScoreButton(
    modifier: Modifier,
    score: Int,
    textColor: Color,
    borderColor: Color,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .clip(RoundedCornerShape(16.dp))
            .border(2.dp, borderColor, RoundedCornerShape(16.dp))
            .combinedClickable(role = Role.Button, onLongClick = onLongClick, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        ScoreText(score, Modifier, textColor)
    }
}
