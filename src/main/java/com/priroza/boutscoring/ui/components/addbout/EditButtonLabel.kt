/*
 * Supplies the Edit label as a RowScope slot, for use inside a button row.
 */
package com.priroza.boutscoring.ui.components.addbout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.priroza.boutscoring.R

/**
 * It sets no colour or style, so the text takes them from wherever the slot is placed.
 */
internal val EditButtonLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.edit))
}
