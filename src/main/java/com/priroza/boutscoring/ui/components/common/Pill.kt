/*
 * Draws a short label as a single Text whose modifiers give it a fully rounded background, a
 * border and inner padding.
 */
package com.priroza.boutscoring.ui.components.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * A rounded label. A null background gives the theme background; the text is black on a light
 * background and white on a dark one.
 */
@Composable
fun Pill(
    text: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color?,
    borderColor: Color = Color.Transparent,
) {
    // A 50 percent corner size rounds both ends fully, whatever the pill's height.
    val shape = RoundedCornerShape(50)
    val background = backgroundColor ?: MaterialTheme.colorScheme.background
    // The padding comes after clip, background and border, so it lies inside the colored shape.
    // The text color follows the background's luminance: white (1.0) gets black text, and pure red
    // (about 0.21) gets white. maxLines keeps the label to one line.
    Text(
        text = text,
        modifier = modifier
            .clip(shape)
            .background(background)
            .border(1.dp, borderColor, shape)
            .padding(horizontal = 12.dp, vertical = 4.dp),
        color = if (background.luminance() > 0.5f) Color.Black else Color.White,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelLarge,
        maxLines = 1,
    )
}
