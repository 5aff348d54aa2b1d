/*
 * Shows the message on the given snackbar host, suspending until it ends and ignoring the result.
 */
package com.priroza.boutscoring.ui.components.boutscore

internal suspend fun showPreviewHorizontalErrorSnackbar(
    snackbarHostState: androidx.compose.material3.SnackbarHostState,
    errorMsg: String,
) {
    snackbarHostState.showSnackbar(message = errorMsg)
}
