/*
 * Stores a preview lambda that renders BoutInfoComponent with the example bout's info and a no-op
 * change callback, so edits are discarded.
 */
package com.priroza.boutscoring.ui.components.boutinfo

import androidx.compose.runtime.Composable
import com.priroza.boutscoring.ui.models.ParsedBout

internal object BoutInfoComponentLambdas {
    internal val boutInfoComponentPreview: @Composable () -> Unit = @Composable {
        BoutInfoComponent(
            boutData = ParsedBout.example().info.copy(),
            onBoutDataChange = {}
        )
    }
}
