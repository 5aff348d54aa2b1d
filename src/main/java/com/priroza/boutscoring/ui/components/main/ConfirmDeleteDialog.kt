/*
 * A stateless confirmation dialog for deleting one bout; it stays on screen for as long as the
 * caller composes it.
 */
package com.priroza.boutscoring.ui.components.main

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.priroza.boutscoring.R
import com.priroza.boutscoring.ui.models.ParsedBout

/**
 * Asks before a bout is deleted: confirm calls onDelete, cancel or a tap outside calls onDismiss.
 */
@Composable
fun ConfirmDeleteDialog(
    bout: ParsedBout,
    onDismiss: () -> Unit,
    onDelete: () -> Unit,
) {
    // Neither button closes the dialog by itself, so the caller must stop composing it after
    // onDelete or onDismiss. The body names both fighters by full name with the localized vs
    // between them.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.confirm_bout_deletion)) },
        text = {
            Text("${bout.redCorner.fullName} ${stringResource(R.string.vs)} ${bout.blueCorner.fullName}")
        },
        confirmButton = {
            TextButton(onClick = onDelete) { Text(stringResource(R.string.confirm)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) }
        },
    )
}
