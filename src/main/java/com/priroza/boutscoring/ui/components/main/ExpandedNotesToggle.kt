/*
 * Wraps a Compose boolean state in a no-argument function that flips it on each call.
 */
package com.priroza.boutscoring.ui.components.main

import androidx.compose.runtime.MutableState

private class ExpandedNotesToggle(
    private val expandedNotes: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Writing a new value makes Compose recompose whatever reads this state.
        expandedNotes.value = !expandedNotes.value
    }
}
