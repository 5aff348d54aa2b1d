/*
 * Supplies the Save label as a RowScope slot, for use inside a button row.
 */
package com.priroza.boutscoring.ui.components.addbout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.priroza.boutscoring.R

/**
 * The text is read from string resources, so it follows the device locale, while colour and style
 * come from the caller.
 */
internal val SaveButtonLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.save))
}
