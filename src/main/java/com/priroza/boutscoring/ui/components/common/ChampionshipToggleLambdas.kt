/*
 * Holds a preview composable showing ChampionshipToggle checked, with changes ignored by an empty
 * callback.
 */
package com.priroza.boutscoring.ui.components.common

import androidx.compose.runtime.Composable

object ChampionshipToggleLambdas {
  internal val checkedTogglePreview: @Composable () -> Unit = @Composable { ChampionshipToggle(checked = true,
      onCheckedChange = {}) }
}
