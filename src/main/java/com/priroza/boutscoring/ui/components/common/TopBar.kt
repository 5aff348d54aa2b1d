/*
 * Wraps Material3's TopAppBar, which needs the experimental opt-in, into one call that takes a
 * title, an up handler and optional actions.
 */
package com.priroza.boutscoring.ui.components.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * The screens' top bar: an up arrow that calls onUpClick, the title, and the screen's actions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(
    title: String,
    onUpClick: () -> Unit,
    actions: @Composable RowScope.() -> Unit = TopBarLambdas.noActions,
) {
    // The back icon comes from TopBarLambdas, and the default actions add nothing to the bar.
    TopAppBar(
        title = { Text(title, fontWeight = FontWeight.Bold) },
        navigationIcon = {
            IconButton(onClick = onUpClick, content = TopBarLambdas.backIcon)
        },
        actions = actions,
    )
}
