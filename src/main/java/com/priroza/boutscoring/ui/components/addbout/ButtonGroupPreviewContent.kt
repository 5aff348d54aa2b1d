/*
 * Button group sample over seven numbers, with 1 and an empty handler.
 */
package com.priroza.boutscoring.ui.components.addbout

import androidx.compose.runtime.Composable

internal val ButtonGroupPreviewContent: @Composable () -> Unit = {
    ButtonGroup(listOf(3, 5, 6, 8, 10, 12, 15), 1) {}
}
