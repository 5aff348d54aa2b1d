/*
 * Holds one composable that shows CardStyleTextField with fixed sample text and error styling.
 */
package com.priroza.boutscoring.ui.components.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object `ComposableSingletons$CardStyleTextFieldKt` {
  /**
   * The empty callback drops edits, so the value stays fixed.
   */
  internal val `lambda-1`: @Composable () -> Unit = @Composable { CardStyleTextField(label = "Label", hint =
      "Hint text", value = "Value", isError = true, modifier = Modifier, onValueChanged = {}) }
}
