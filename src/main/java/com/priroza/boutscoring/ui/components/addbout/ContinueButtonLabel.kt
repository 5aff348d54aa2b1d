/*
 * Supplies the Continue label as a RowScope slot, for use inside a button row.
 */
package com.priroza.boutscoring.ui.components.addbout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.priroza.boutscoring.R

/**
 * Unlike the Cancel, Edit and Save labels, this one sets bodyLarge style and bold weight, while
 * its colour is left to the surrounding content.
 */
internal val ContinueButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.continue_text),
        style = MaterialTheme.typography.bodyLarge,
        fontWeight = FontWeight.Bold
    )
}
