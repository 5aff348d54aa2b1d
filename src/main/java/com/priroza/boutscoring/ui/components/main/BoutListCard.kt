/*
 * Renders one saved bout as a list card with corner labels, fighter names, per-corner score
 * totals, an optional cumulative score graph, and pills for notes and the result. BoutListCard
 * holds the only local UI state: whether the delete confirmation is open and whether the notes are
 * expanded. A tap passes the card's index to goToBout. A long press plays haptic feedback and
 * opens the dialog, which calls deleteBout only on confirm. BottomPills receives the expanded flag
 * and a toggle callback rather than owning them, and the other private composables are stateless
 * text and shape pieces.
 */
package com.priroza.boutscoring.ui.components.main

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.priroza.boutscoring.R
import com.priroza.boutscoring.data.models.Bout
import com.priroza.boutscoring.data.models.BoutInfo
import com.priroza.boutscoring.data.models.Fighter
import com.priroza.boutscoring.data.models.enums.WinMethod
import com.priroza.boutscoring.data.models.enums.Winner
import com.priroza.boutscoring.resultText
import com.priroza.boutscoring.ui.components.common.Pill
import com.priroza.boutscoring.ui.components.common.resultColor
import com.priroza.boutscoring.ui.models.ParsedBout
import com.priroza.boutscoring.ui.theme.BoutScoringTheme
import com.priroza.boutscoring.ui.theme.blueContainerDark
import com.priroza.boutscoring.ui.theme.redContainerDark

@Composable
fun BoutListCard(
    index: Int,
    bout: ParsedBout,
    goToBout: (Int) -> Unit,
    deleteBout: (ParsedBout) -> Unit,
) {
    val haptics = LocalHapticFeedback.current
    // Both flags are remembered without keys, so they survive recomposition of this card but are
    // not reset if a different bout is later passed to the same call site.
    var openAlertDialog by remember { mutableStateOf(false) }
    var expandedNotes by remember { mutableStateOf(false) }
    // The dialog exists only while the flag is true. Both dismissing and deleting clear the flag,
    // and on delete the callback runs first.
    if (openAlertDialog) {
        ConfirmDeleteDialog(
            bout = bout,
            onDismiss = { openAlertDialog = false },
            onDelete = {
                deleteBout(bout)
                openAlertDialog = false
            },
        )
    }
    // combinedClickable separates a tap, which navigates, from a long press, which vibrates and
    // then shows the delete confirmation.
    Card(
        modifier = Modifier.fillMaxWidth().combinedClickable(
            onClick = { goToBout(index) },
            onLongClick = {
                haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                openAlertDialog = true
            },
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 10.dp),
    ) {
        // Totals are summed from the per-round pairs (first is red, second is blue). In the
        // preview that gives red 0+1+2+0+0+5=8 and blue 1+2+0+4+0+5=12.
        // An empty map gives 0 to 0.
        val redTotal = bout.bout.scores.values.sumOf { it.first }
        val blueTotal = bout.bout.scores.values.sumOf { it.second }
        // The two corner accents are placed before the content column in the Box, so they are
        // drawn underneath it and the text paints over them.
        Box {
            CornerAccent(redContainerDark, Alignment.TopStart, Modifier.align(Alignment.TopStart))
            CornerAccent(blueContainerDark, Alignment.TopEnd, Modifier.align(Alignment.TopEnd))
            Column(modifier = Modifier.padding(16.dp)) {
                Column(modifier = Modifier.padding(top = 8.dp).fillMaxWidth()) {
                    // The three rows share a 3:1:3 weight layout. When the bout is a championship,
                    // the middle slot is the unweighted belt image, so its width is measured first
                    // and the two weight-3 headers split what remains equally.
                    Row {
                        CornerHeader(stringResource(R.string.red_corner), redContainerDark, Modifier.weight(3f))
                        if (bout.info.championship) {
                            Image(
                                painterResource(R.drawable.belt),
                                stringResource(R.string.championship_bout),
                                modifier = Modifier.height(20.dp),
                            )
                        } else {
                            Spacer(modifier = Modifier.weight(1f))
                        }
                        CornerHeader(
                            stringResource(R.string.blue_corner),
                            blueContainerDark,
                            Modifier.weight(3f),
                            align = TextAlign.End,
                        )
                    }
                    // The gray VS text fills the weight-1 middle slot, so the names line up under
                    // their corner headers.
                    Row {
                        FighterName(bout.redCorner.fullName, redContainerDark, Modifier.weight(3f))
                        Text(
                            stringResource(R.string.vs).uppercase(),
                            modifier = Modifier.weight(1f),
                            color = Color.Gray,
                            fontStyle = FontStyle.Italic,
                            fontWeight = FontWeight.ExtraBold,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.headlineSmall,
                        )
                        FighterName(bout.blueCorner.fullName, blueContainerDark, Modifier.weight(3f), align = TextAlign.End)
                    }
                    // The scores row keeps the same 3:1:3 split with an empty weight-1 spacer, so
                    // each total sits under its fighter's name.
                    Row {
                        CornerScore(redTotal, redContainerDark, Modifier.weight(3f))
                        Spacer(modifier = Modifier.weight(1f))
                        CornerScore(blueTotal, blueContainerDark, Modifier.weight(3f), align = TextAlign.End)
                    }
                }
                Box {
                    // The graph appears only if at least one round has both scores nonzero. Rounds
                    // like (0,1) and (2,0) alone give no graph. The surrounding Box is composed
                    // either way and is simply empty then.
                    if (bout.bout.scores.values.any { it.first != 0 && it.second != 0 }) {
                        CumulativeScoreGraph(scores = bout.bout.scores, modifier = Modifier.padding(top = 12.dp))
                    }
                }
                // The card owns expandedNotes, and the lambda flips it, so the panel and the pill
                // label both follow one value.
                BottomPills(bout.info, expandedNotes) { expandedNotes = !expandedNotes }
            }
        }
    }
}

/**
 * Shared by both header labels. The row passes the weight through modifier, and the blue side
 * passes TextAlign.End so its text hugs the right edge.
 */
@Composable private fun CornerHeader(text: String, color: Color, modifier: Modifier = Modifier, align: TextAlign = TextAlign.Start) {
    Text(
        text = text.uppercase(),
        modifier = modifier,
        color = color,
        fontWeight = FontWeight.Bold,
        textAlign = align,
        style = MaterialTheme.typography.labelMedium,
    )
}

@Composable private fun FighterName(text: String, color: Color, modifier: Modifier = Modifier, align: TextAlign = TextAlign.Start) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontWeight = FontWeight.W600,
        textAlign = align,
        style = MaterialTheme.typography.headlineSmall,
    )
}

/**
 * Shows the summed total as plain digits. A bout with no scored rounds shows 0 on both sides.
 */
@Composable private fun CornerScore(score: Int, color: Color, modifier: Modifier = Modifier, align: TextAlign = TextAlign.Start) {
    Text(
        text = score.toString(),
        modifier = modifier,
        color = color,
        fontWeight = FontWeight.W900,
        textAlign = align,
        style = MaterialTheme.typography.headlineSmall,
    )
}

/**
 * Draws a divider, an animated notes panel, and up to two pills. Only the notes pill is clickable,
 * and its label switches between the show and hide strings based on notesExpanded.
 */
@Composable private fun BottomPills(info: BoutInfo, notesExpanded: Boolean, onClickNotes: () -> Unit) {
    val hasNotes = info.notes.isNotEmpty()
    val hasWinner = info.winner != null
    // With no notes and no winner, nothing is emitted, not even the divider, so the card ends at
    // the score rows or the graph.
    if (!hasNotes && !hasWinner) return
    HorizontalDivider(
        modifier = Modifier.padding(top = 6.dp),
    )
    // The panel fades and expands in, and fades and shrinks out, whenever the card toggles the
    // flag.
    AnimatedVisibility(
        visible = notesExpanded,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically(),
    ) {
        // Modifier order matters here. Clip comes before background so the fill gets rounded
        // corners, and the second padding comes after background so it insets the text inside the
        // filled area.
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant)
                .padding(12.dp),
        ) {
            Text(
                info.notes,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
    // The pills are aligned to opposite top corners of one full-width Box. If only one is present,
    // it stays on its own side instead of moving to the center.
    Box(modifier = Modifier.padding(top = 8.dp).fillMaxWidth()) {
        if (hasNotes) {
            Pill(
                text = stringResource(if (notesExpanded) R.string.hide_notes else R.string.show_notes),
                modifier = Modifier.clickable(onClick = onClickNotes).align(Alignment.TopStart),
                backgroundColor = MaterialTheme.colorScheme.surfaceColorAtElevation(100.dp),
                borderColor = MaterialTheme.colorScheme.onSurface,
            )
        }
        if (hasWinner) {
            Pill(
                text = resultText(info),
                modifier = Modifier.align(Alignment.TopEnd),
                backgroundColor = resultColor(info.winner),
            )
        }
    }
}

/**
 * On a 30dp square, cutting one corner by the full 30dp removes everything past the diagonal. For
 * example, a bottomEnd cut runs from (0,30) to (30,0), leaving the triangle (0,0), (30,0), (0,30).
 * Any alignment other than the two top corners gets a zero cut and stays a full square.
 */
@Composable private fun CornerAccent(color: Color, corner: Alignment, modifier: Modifier = Modifier) {
    val size = 30.dp
    // Cut the inner corner so the accent forms a triangle in the card's corner
    val shape = when (corner) {
        // The cut names start and end, so it follows the layout direction as the alignment does.
        Alignment.TopStart -> CutCornerShape(bottomEnd = size)
        Alignment.TopEnd -> CutCornerShape(bottomStart = size)
        else -> CutCornerShape(0.dp)
    }
    // Clip is applied before background so the color fills only the triangle and not the whole
    // square.
    Box(modifier = modifier.size(size).clip(shape).background(color))
}

/**
 * The sample exercises every branch. The championship flag shows the belt, rounds 2 and 6 have
 * both scores nonzero so the graph is drawn, and non-empty notes plus a winner produce both pills.
 */
@Preview(showBackground = true)
@Composable private fun BoutListCardPreview() {
    BoutScoringTheme {
        BoutListCard(
            index = 1,
            bout = ParsedBout(
                bout = Bout(
                    rounds = 6,
                    scores = mapOf(
                        1 to (0 to 1),
                        2 to (1 to 2),
                        3 to (2 to 0),
                        4 to (0 to 4),
                        5 to (0 to 0),
                        6 to (5 to 5),
                    ),
                    boutInfoId = "preview",
                    redCornerId = "John Doe",
                    blueCornerId = "Richard Roe",
                ),
                info = BoutInfo(
                    winner = Winner.BLUE_CORNER,
                    championship = true,
                    winMethod = WinMethod.UNANIMOUS_DECISION,
                    notes = "This bout showed incredible footwork and defensive reflexes by the Red fighter.",
                ),
                redCorner = Fighter(
                    fullName = "John Doe",
                    displayName = "DOE",
                ),
                blueCorner = Fighter(
                    fullName = "Richard Roe",
                    displayName = "ROE",
                ),
            ),
            goToBout = { },
            deleteBout = { },
        )
    }
}
