/*
 * Holds composable button labels and previews for the two selection components, DropdownSelection
 * and DialogSelector. The labels take a RowScope receiver so they can sit in Row-based button
 * slots. Both previews build their option lists from enum entries in declaration order and pass
 * callbacks that do nothing, so the shown selection never changes.
 */
package com.priroza.boutscoring.ui.components.boutinfo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.priroza.boutscoring.R
import com.priroza.boutscoring.data.models.enums.WeightClass
import com.priroza.boutscoring.data.models.enums.Winner

internal object DropdownSelectionLambdas {
    /**
     * Cancel is tinted onSecondaryContainer, while confirm in confirmLabel keeps the default text
     * color.
     */
    internal val cancelLabel: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = stringResource(R.string.cancel),
            color = MaterialTheme.colorScheme.onSecondaryContainer
        )
    }

    /**
     * Kept separate from the identical label in BoutDateSelectorLambdas, so changing one does not
     * restyle the other.
     */
    internal val confirmLabel: @Composable RowScope.() -> Unit = @Composable {
        Text(text = stringResource(R.string.confirm_selection))
    }

    internal val dropdownSelectionPreview: @Composable () -> Unit = @Composable {
        // Options follow Winner.entries declaration order, so selectedIndex 0 is the first
        // declared entry.
        DropdownSelection(
            label = stringResource(R.string.result_dropdown_label),
            placeholder = stringResource(R.string.select_result),
            options = Winner.entries.map { stringResource(it.displayName) },
            selectedIndex = 0,
            onSelectionChange = {}
        )
    }

    internal val dialogSelectorPreview: @Composable () -> Unit = @Composable {
        DialogSelector(
            label = stringResource(R.string.select_weight_class),
            options = WeightClass.entries.map { WeightClass.displayName(it) },
            selectedIndex = 5,
            onDismissRequest = {},
            onSelectionChanged = {}
        )
    }
}
