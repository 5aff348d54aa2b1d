/*
 * Draws a controlled text input that sits inside an elevated outlined card, with an optional gray
 * label above it and a faded hint while the text is empty. The field keeps no text state of its
 * own: it shows `value` and reports each edit through `onValueChange`, so the caller must store
 * the new text and pass it back for typing to appear. The preview renders a blank and a filled
 * instance side by side, with a switch that flips both between single-line and multi-line mode.
 */
package com.priroza.boutscoring.ui.components.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.priroza.boutscoring.ui.theme.BoutScoringTheme

/**
 * The caller's `modifier` is applied to the card rather than the outer box, so size constraints
 * such as `requiredWidth` limit the card while the label column keeps its own width.
 */
@Composable
fun CardStyleTextField(
    labelText: String? = null,
    hintText: String,
    value: String,
    singleLine: Boolean,
    modifier: Modifier,
    onValueChange: (String) -> Unit,
) {
    // `imePadding` adds bottom padding equal to the on-screen keyboard's height, which keeps the
    // field from being covered while typing.
    Box(
        modifier = Modifier
            .imePadding(),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // A null label adds no row at all, so the 6.dp column spacing appears only when a
            // label is present.
            labelText?.let {
                Text(
                    text = it,
                    style = MaterialTheme.typography.labelLarge,
                    color = Color.Gray,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            OutlinedCard(
                colors = CardDefaults.outlinedCardColors(
                    containerColor = MaterialTheme.colorScheme.surfaceVariant
                ),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 8.dp
                ),
                modifier = modifier
                    .fillMaxWidth()
                    // Clicks on the card are consumed without any action
                    .clickable(enabled = true, onClick = {})
            ) {
                // Because `value` is passed straight through, an empty `onValueChange` (as in the
                // preview) leaves the shown text fixed no matter what is typed.
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    singleLine = singleLine,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Sentences
                    ),
                    textStyle = MaterialTheme
                        .typography
                        .bodyMedium
                        .copy(color = MaterialTheme.colorScheme.onSurfaceVariant),
                    decorationBox = { innerTextField ->
                        if (value.isEmpty()) {
                            // The hint appears only while `value` is empty, for example "" shows
                            // it and "Text..." hides it; half alpha separates it from real text in
                            // the same color.
                            Text(
                                text = hintText,
                                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
                            )
                        }
                        innerTextField()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                )
            }
        }
    }
}

/**
 * Previews both states of the field and lets the switch toggle line mode interactively.
 */
@Preview
@Composable
private fun CardStyleTextFieldPreview() {
    BoutScoringTheme {
        // Both preview fields read this single flag, so one switch changes them together.
        var isSingleLine by remember { mutableStateOf(false) }
        Column {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = "Blank text field",
                color = MaterialTheme.colorScheme.onPrimary
            )
            Spacer(modifier = Modifier.height(8.dp))
            // With an empty value this instance shows the "W" hint.
            CardStyleTextField(
                labelText = "Preview",
                hintText = "W",
                value = "",
                singleLine = isSingleLine,
                modifier = Modifier,
            ) { }
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Filled text field",
                    color = MaterialTheme.colorScheme.onPrimary,
                    modifier = Modifier.padding(end = 24.dp)
                )
                // A non-empty value hides the hint, and the fixed 200.dp width keeps the field
                // from pushing the row's label off screen.
                CardStyleTextField(
                    labelText = "Preview",
                    hintText = "W",
                    value = "Text...",
                    singleLine = isSingleLine,
                    modifier = Modifier.requiredWidth(200.dp)
                ) { }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "Single line: ",
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold
                )
                // Toggling negates the current flag rather than using the passed checked value;
                // both give the same result here.
                Switch(
                    checked = isSingleLine,
                    onCheckedChange = { isSingleLine = !isSingleLine },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = MaterialTheme.colorScheme.primary,
                        checkedTrackColor = Color.Gray,
                    )
                )
            }
        }
    }
}
