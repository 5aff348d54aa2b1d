/*
 * Sample edit dialog fed two sample strings and two empty callbacks.
 */
package com.priroza.boutscoring.ui.components.addbout

import androidx.compose.runtime.Composable

internal val EditDisplayDialogPreviewContent: @Composable () -> Unit = {
    EditDisplayDialog(
        "Oleksandr Usyk", "USYK", {}, {})
}
