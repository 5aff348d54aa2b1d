/*
 * Wraps a scope, snackbar host and message into a callable that launches the error snackbar.
 */
package com.priroza.boutscoring.ui.components.boutscore

import kotlinx.coroutines.launch

private class LaunchPreviewErrorSnackbar(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val snackbarHostState: androidx.compose.material3.SnackbarHostState,
    private val errorMsg: String,
) : () -> kotlinx.coroutines.Job {
    /**
     * Returns the launched Job at once, while the snackbar suspends inside it.
     */
    override fun invoke(): kotlinx.coroutines.Job = scope.launch { showPreviewErrorSnackbar(snackbarHostState, errorMsg) }
}
