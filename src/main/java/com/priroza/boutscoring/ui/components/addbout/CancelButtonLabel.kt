/*
 * Supplies the Cancel label as a RowScope slot, for use inside a button row.
 */
package com.priroza.boutscoring.ui.components.addbout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.priroza.boutscoring.R

/**
 * The colour is onSecondaryContainer from the current MaterialTheme, so it follows whichever theme
 * wraps the caller.
 */
internal val CancelButtonLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.cancel), color = MaterialTheme.colorScheme.onSecondaryContainer)
}
