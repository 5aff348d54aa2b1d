package com.priroza.boutscoring.ui.components.boutscore

import androidx.compose.runtime.MutableState

// Sends the note prefixed with the round it belongs to.
internal class QuickNoteConfirm(
    private val onConfirm: (String) -> Unit,
    private val round: Int,
    private val note: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Reads note.value when clicked, so round 3 with "jab" sends "Round 3: jab".
        onConfirm("Round ${round}: ${note.value}")
    }
}
