/*
 * Appends a trimmed note to the bout's notes, separated by a newline, then stores the new bout in
 * the shared state and reports it through update.
 */
package com.priroza.boutscoring.ui.components.boutscore

import com.priroza.boutscoring.ui.models.ParsedBout

internal class NoteAppender(
    private val update: (ParsedBout) -> Unit,
    private val boutState: androidx.compose.runtime.MutableState<ParsedBout>,
) : (String) -> Unit {
    override fun invoke(note: String) {
        var newNotesVal = boutState.value.info.notes
        // A blank note passes this check, trims to nothing and still adds a newline to existing
        // notes.
        if (note.isNotEmpty()) {
            if (newNotesVal.isEmpty()) {
                newNotesVal = note.trim()
            } else {
                newNotesVal =
                    newNotesVal + "\n" + note.trim()
            }
        }
        boutState.value =
            boutState.value.copy(
                info =
                    boutState.value.info.copy(
                        notes = newNotesVal,
                    ),
            )
        update(boutState.value)
    }
}
