package com.priroza.boutscoring.ui.components.common

import androidx.compose.runtime.Composable

object `ComposableSingletons$ChampionshipToggleKt` {
  /**
   * Shows the toggle checked; changes are ignored, so it stays on.
   */
  internal val `lambda-1`: @Composable () -> Unit = @Composable { ChampionshipToggle(checked = true,
      onCheckedChange = {}) }
}
