/*
 * Sample content for the add-bout input field group: a two-item name list, the red-corner label
 * resource, a dark red container colour and a callback that ignores both its arguments.
 */
package com.priroza.boutscoring.ui.components.addbout

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.priroza.boutscoring.R
import com.priroza.boutscoring.ui.theme.redContainerDark

internal val AddBoutInputFieldGroupPreviewContent: @Composable () -> Unit = {
    AddBoutInputFieldGroup(listOf("Okesandr Usyk", "USYK"),
        stringResource(R.string.red_corner_full_name),
        redContainerDark,
        { _, _ -> })
}
