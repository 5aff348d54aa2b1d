/*
 * Shows the localized confirm-selection string as a single Text for use inside a Row.
 */
package com.priroza.boutscoring.ui.components.boutinfo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.priroza.boutscoring.R

object ConfirmSelectionLabel {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = stringResource(R.string.confirm_selection)
        )
    }
}
