/*
 * Supplies shared composable lambdas for the top bar: empty action slots, a back-arrow icon and a
 * preview that combines them.
 */
package com.priroza.boutscoring.ui.components.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.priroza.boutscoring.R

object TopBarLambdas {
  internal val noActions: @Composable RowScope.() -> Unit = { }

  internal val backIcon: @Composable () -> Unit = @Composable {
      // The description is read from string resources, so screen readers announce it in the app's
      // language.
      Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.go_back)) }

  internal val previewActions: @Composable RowScope.() -> Unit = { }

  internal val topBarPreview: @Composable () -> Unit = @Composable {
      // Renders TopBar titled "Title" with a no-op second argument and no action buttons.
      TopBar("Title", {}, TopBarLambdas.previewActions) }
}
