/*
 * Renders a row of equal-width cards, one per integer, and reports taps by list position.
 * ButtonGroup turns each value into a private RoundButton and disables the card whose index equals
 * selectedIndex. The caller keeps the selection and feeds the tapped index back in as
 * selectedIndex.
 */
package com.priroza.boutscoring.ui.components.addbout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.priroza.boutscoring.ui.theme.BoutScoringTheme

@Composable
fun ButtonGroup(
    values: List<Int>,
    selectedIndex: Int,
    onClick: (Int) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f splits the row evenly, so five values get five equal cards with four 4dp gaps
        // between them. If selectedIndex matches no index, for example -1, every card stays
        // enabled. A disabled card ignores taps, so tapping the selected card does not call
        // onClick.
        values.forEachIndexed { index, item ->
            RoundButton(
                modifier = Modifier.weight(1f),
                value = item.toString(),
                onClick = { onClick(index) },
                // The selected button is shown disabled (highlighted)
                enabled = selectedIndex != index
            )
        }
    }
}

@Composable
private fun RoundButton(
    modifier: Modifier,
    enabled: Boolean,
    value: String,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(8.dp)

    // The selection highlight lives in the disabled colors: a card that is not enabled draws
    // primary behind onPrimary text.
    val colors = CardDefaults.elevatedCardColors(
        containerColor = MaterialTheme.colorScheme.surfaceVariant,
        contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
        disabledContainerColor = MaterialTheme.colorScheme.primary,
        disabledContentColor = MaterialTheme.colorScheme.onPrimary
    )
    val elevation = CardDefaults.cardElevation(
        defaultElevation = 8.dp
    )
    ElevatedCard(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        elevation = elevation,
        shape = shape,
        colors = colors
    ) {
        // With maxLines = 1, a long value is cut off rather than wrapping, so all cards stay one
        // line tall.
        Text(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth(),
            style = MaterialTheme.typography.bodyMedium,
            text = value,
            fontWeight = if (enabled) FontWeight.Normal else FontWeight.Bold,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}

@Preview
@Composable
private fun ButtonGroupPreview() {
    BoutScoringTheme {
        // Index 2 selects the value 3.
        ButtonGroup(values = listOf(1, 2, 3, 4, 5), selectedIndex = 2, onClick = {})
    }
}
