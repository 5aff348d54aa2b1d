/*
 * Sample screen content that passes two empty lambdas as its callbacks.
 */
package com.priroza.boutscoring.ui.components.addbout

import androidx.compose.runtime.Composable

internal val AddBoutScreenPreviewContent: @Composable () -> Unit = {
    AddBoutScreenContent({},
        {})
}
