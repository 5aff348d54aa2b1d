/*
 * Shows an error message in the given snackbar host, suspending until it is dismissed.
 */
package com.priroza.boutscoring.ui.components.boutscore

import androidx.compose.material3.SnackbarHostState

private suspend fun showErrorSnackbarMessage(snackbarHostState: SnackbarHostState, errorMsg: String) {
    snackbarHostState.showSnackbar(message = errorMsg)
}
