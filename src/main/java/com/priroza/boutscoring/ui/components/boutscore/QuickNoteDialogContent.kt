/*
 * Renders the quick-note dialog body: a centered title, a multi-line text field bound to the
 * caller's note state, and a row with cancel and confirm buttons. Typing writes straight into the
 * shared MutableState, so the caller owns the draft and sees every edit. Confirm goes through
 * QuickNoteConfirm, which reads the note only when tapped and passes onConfirm the text prefixed
 * with the round, so round 2 and "jab landed" become "Round 2: jab landed". Cancel only calls
 * onDismiss and leaves the note as it is.
 */
package com.priroza.boutscoring.ui.components.boutscore

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.priroza.boutscoring.R
import com.priroza.boutscoring.ui.components.common.CardStyleTextField

@Composable
internal fun QuickNoteDialogContent(
    note: MutableState<String>,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
    round: Int,
) {
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource(R.string.add_quick_note),
            Modifier
                .padding(bottom = 24.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge,
        )
        CardStyleTextField(
            hintText = stringResource(R.string.add_quick_note),
            value = note.value,
            onValueChange = remember { { newNote -> note.value = newNote } },
            singleLine = false,
            modifier = Modifier
                .defaultMinSize(minHeight = 200.dp)
                .fillMaxWidth(),
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Both buttons take weight(1f), so they split the row's width equally after the 8dp
            // gap.
            Button(
                onDismiss,
                Modifier
                    .height(48.dp)
                    .weight(1f),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.secondaryContainer,
                ),
                content = { Text(stringResource(android.R.string.cancel)) },
            )
            // Keyed on onConfirm and round so a new callback or round builds a fresh
            // QuickNoteConfirm; note needs no key because its value is read at tap time, so the
            // latest text is always sent.
            val confirmNote = remember(onConfirm,
                round) { QuickNoteConfirm(onConfirm, round, note) }
            Button(
                confirmNote,
                Modifier
                    .height(48.dp)
                    .weight(1f),
                shape = RoundedCornerShape(8.dp),
                content = { Text(stringResource(android.R.string.ok)) },
            )
        }
    }
}
