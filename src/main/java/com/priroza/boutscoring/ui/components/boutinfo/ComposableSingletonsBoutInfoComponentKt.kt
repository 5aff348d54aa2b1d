package com.priroza.boutscoring.ui.components.boutinfo

import androidx.compose.runtime.Composable
import com.priroza.boutscoring.ui.models.ParsedBout

@Suppress("TestFunctionName")
internal object `ComposableSingletons$BoutInfoComponentKt` {
    internal val lambda_1: @Composable () -> Unit = @Composable {
        // No-op change handler, so the example info is never replaced.
        BoutInfoComponent(
            boutData = ParsedBout.example().info.copy(),
            onBoutDataChange = {}
        )
    }
}
