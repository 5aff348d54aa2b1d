/*
 * Builds the name entry for one corner: a field for the full name, the display name under it, and
 * an edit button that opens a dialog for the display name. Both values travel in one two-entry
 * list, and every edit goes out through onValueChange with the index it changes, 0 for the full
 * name and 1 for the display name, so the caller owns the stored values. The dialog keeps its own
 * draft and hands it back only on save.
 */
package com.priroza.boutscoring.ui.components.addbout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.priroza.boutscoring.R
import com.priroza.boutscoring.ui.components.common.CardStyleTextField

/**
 * Full name field (index 0 of value) with the derived display name (index 1) below it. A bar in
 * the corner's color runs along the start of the group.
 */
@Composable
fun AddBoutInputFieldGroup(
    value: List<String>,
    label: String,
    color: Color,
    onValueChange: (Int, String) -> Unit,
) {
    // Held with remember, not saved across configuration changes, so recreating the activity
    // closes an open dialog.
    var showEditDialog by remember { mutableStateOf(false) }

    // drawBehind paints a 4 dp bar the group's full height at the start, and the 12 dp start
    // padding keeps the content clear of it.
    Column(
        modifier = Modifier
            .drawBehind { drawRect(color, size = Size(4.dp.toPx(), size.height)) }
            .padding(start = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // value must hold at least two entries; reading index 0 or 1 here and below throws on a
        // shorter list.
        CardStyleTextField(
            labelText = label,
            hintText = stringResource(R.string.enter_name),
            value = value[0],
            singleLine = true,
            modifier = Modifier,
        ) { onValueChange(0, it) }

        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.will_be_displayed_as),
                style = MaterialTheme.typography.bodySmall,
                color = Color.Gray,
            )
            Text(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .weight(1f),
                text = value[1],
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.Bold,
            )
            // Only opens the dialog; the display name changes only through the dialog's save.
            TextButton(onClick = { showEditDialog = true }, content = EditButtonLabel)
        }
    }

    if (showEditDialog) {
        // Save reports index 1 and then closes; dismissing closes without reporting anything.
        EditDisplayDialog(
            fullName = value[0],
            displayName = value[1],
            onDismiss = { showEditDialog = false },
            onConfirm = {
                onValueChange(1, it)
                showEditDialog = false
            },
        )
    }
}

/**
 * Edits a copy of displayName; only save hands it to onConfirm. The copy is remembered while the
 * dialog is shown, so each opening starts from the current display name.
 */
@Composable
fun EditDisplayDialog(
    fullName: String,
    displayName: String,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    var newDisplayName by remember { mutableStateOf(displayName) }

    Dialog(onDismissRequest = onDismiss) {
        Card {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(
                    text = stringResource(R.string.edit_display_name),
                    style = MaterialTheme.typography.titleLarge,
                )
                Text(
                    text = fullName,
                    style = MaterialTheme.typography.bodyMedium,
                    color = Color.Gray,
                )
                // Typing changes only the draft, not the caller's value.
                CardStyleTextField(
                    labelText = stringResource(R.string.corner_display_name),
                    hintText = stringResource(R.string.enter_name),
                    value = newDisplayName,
                    singleLine = true,
                    modifier = Modifier,
                ) { newDisplayName = it }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
                ) {
                    // Cancel does the same as tapping outside or pressing back: it closes and
                    // drops the draft.
                    FilledTonalButton(onClick = onDismiss, content = CancelButtonLabel)
                    // Save hands over the draft as typed, with no trimming or check, so an empty
                    // name is passed on too.
                    Button(
                        onClick = { onConfirm(newDisplayName) },
                        content = SaveButtonLabel,
                    )
                }
            }
        }
    }
}
