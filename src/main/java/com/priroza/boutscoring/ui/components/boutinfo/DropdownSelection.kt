/*
 * Lets the user choose one string from a list through a dialog. DropdownSelection shows the
 * caller's selectedIndex in a SelectionField, and a tap sets its own showDialog flag, which
 * composes DialogSelector. The dialog keeps a tentative pick of its own. The caller hears of that
 * pick only through onSelectionChanged on confirm. Every way out (cancel, confirm, back or a tap
 * outside) goes through onDismissRequest, which clears the flag. The field shows the new choice
 * only once the caller stores the index and passes it back in.
 */
package com.priroza.boutscoring.ui.components.boutinfo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * A label over a field that shows the selected option, or the placeholder while selectedIndex is
 * null. A click opens a DialogSelector; only its confirm button calls onSelectionChange.
 */
@Composable
fun DropdownSelection(
    label: String,
    placeholder: String,
    options: List<String>,
    selectedIndex: Int?,
    onSelectionChange: (Int) -> Unit,
) {
    // The open state lives here, not with the caller; remember keeps it across recompositions, so
    // the dialog stays up until onDismissRequest sets it false.
    var showDialog by remember { mutableStateOf(false) }
    Column(
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.labelLarge,
            color = Color.Gray,
            fontWeight = FontWeight.SemiBold,
        )
        // A null index and an index outside the list both fall back to the placeholder, because
        // getOrNull returns null: with three options, index 3 shows the placeholder instead of
        // throwing.
        SelectionField(
            text = selectedIndex?.let { options.getOrNull(it) } ?: placeholder,
            onClick = { showDialog = true },
        )
    }
    // DialogSelector is composed only while the flag is set, so closing it drops its remembered
    // pick, and each opening starts again from the current selectedIndex.
    if (showDialog) {
        DialogSelector(
            label = label,
            options = options,
            selectedIndex = selectedIndex,
            onDismissRequest = { showDialog = false },
            onSelectionChanged = onSelectionChange,
        )
    }
}

/**
 * A card that shows text and calls onClick when tapped, styled like CardStyleTextField.
 */
@Composable
internal fun SelectionField(
    text: String,
    onClick: () -> Unit,
) {
    // The clickable modifier covers the whole full-width card, so a tap anywhere on the field
    // opens the dialog.
    OutlinedCard(
        colors = CardDefaults.outlinedCardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 8.dp
        ),
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
    ) {
        // The padding is on the text inside the card, so it also enlarges the tap area.
        Text(
            text = text,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        )
    }
}

/**
 * The options as a list of radio rows, starting at selectedIndex. A pick is kept in the dialog
 * until confirm passes it to onSelectionChanged; confirm and cancel both then call
 * onDismissRequest.
 */
@Composable
fun DialogSelector(
    label: String,
    options: List<String>,
    selectedIndex: Int?,
    onDismissRequest: () -> Unit,
    onSelectionChanged: (Int) -> Unit,
) {
    // The tentative pick starts at selectedIndex and is remembered without a key, so a change of
    // selectedIndex while the dialog is open does not reset it; it stays null while nothing was
    // selected and no row has been tapped.
    var picked by remember { mutableStateOf(selectedIndex) }
    // A back press or a tap outside the card calls only onDismissRequest, so the tentative pick is
    // thrown away, as with cancel.
    Dialog(onDismissRequest = onDismissRequest) {
        Card(shape = RoundedCornerShape(16.dp)) {
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = label,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge
                )
                // Opens scrolled to the selected option, so a long list shows the current pick.
                LazyColumn(
                    modifier = Modifier.weight(1f, fill = false).heightIn(max = 360.dp),
                    state = rememberLazyListState(selectedIndex ?: 0)
                ) {
                    // Rows are built by index, and each row's selectable and radio button compare
                    // picked with that index, so exactly one row looks selected once picked is set
                    // and none while it is null.
                    items(options.size) { index ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .selectable(
                                    selected = picked == index,
                                    onClick = { picked = index },
                                    role = Role.RadioButton
                                ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // With onClick null, the radio button only shows state; the row's
                            // selectable handles the click, so the whole row is one touch target.
                            RadioButton(selected = picked == index, onClick = null)
                            Text(
                                text = options[index],
                                modifier = Modifier.padding(12.dp),
                                style = MaterialTheme.typography.bodyLarge
                            )
                        }
                    }
                }
                // SpaceBetween puts cancel at the left edge and confirm at the right.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Cancel only closes the dialog; onSelectionChanged is not called.
                    Button(
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.secondaryContainer
                        ),
                        onClick = onDismissRequest,
                        shape = RoundedCornerShape(8.dp),
                        modifier = Modifier.height(48.dp),
                        content = DropdownSelectionLambdas.cancelLabel
                    )
                    // The pick is reported before the dialog closes. If picked is still null,
                    // confirm only closes the dialog. An unchanged pick is still reported, so the
                    // caller can receive the same index again.
                    Button(
                        onClick = {
                            picked?.let(onSelectionChanged)
                            onDismissRequest()
                        },
                        shape = RoundedCornerShape(8.dp),
                        modifier = Modifier.height(48.dp),
                        content = DropdownSelectionLambdas.confirmLabel
                    )
                }
            }
        }
    }
}
