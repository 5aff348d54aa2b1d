/*
 * A callable that opens the quick-note dialog by setting the shared flag to true, and never resets
 * it.
 */
package com.priroza.boutscoring.ui.components.boutscore

internal class OpenQuickNoteFromPagerPrimary(
    private val showQuickNoteDialog: androidx.compose.runtime.MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showQuickNoteDialog.value = true
    }
}
