/*
 * Wraps a scope, snackbar host and message into a callable that launches the small
 * horizontal-layout error snackbar.
 */
package com.priroza.boutscoring.ui.components.boutscore

import kotlinx.coroutines.launch

private class LaunchPreviewHorizontalSmallErrorSnackbar(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val snackbarHostState: androidx.compose.material3.SnackbarHostState,
    private val errorMsg: String,
) : () -> kotlinx.coroutines.Job {
    /**
     * The message is fixed at construction, so every call shows the same text.
     */
    override fun invoke(): kotlinx.coroutines.Job =
        scope.launch {
            showPreviewHorizontalSmallErrorSnackbar(snackbarHostState, errorMsg)
        }
}
