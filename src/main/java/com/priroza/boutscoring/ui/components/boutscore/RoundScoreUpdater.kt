/*
 * Replaces one round's score pair in the bout held in shared state, then hands the new bout to the
 * update callback.
 */
package com.priroza.boutscoring.ui.components.boutscore

import com.priroza.boutscoring.ui.models.ParsedBout

internal class RoundScoreUpdater(
    private val update: (ParsedBout) -> Unit,
    private val boutState: androidx.compose.runtime.MutableState<ParsedBout>,
) : (Int, Pair<Int, Int>) -> Unit {
    override fun invoke(
        index: Int,
        values: Pair<Int, Int>,
    ) {
        boutState.value =
            boutState.value.copy(
                bout =
                    updateRound(
                        boutState.value.bout,
                        index + 1,
                        values,
                    ),
            )
        update(boutState.value)
    }
}
