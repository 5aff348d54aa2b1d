package com.priroza.boutscoring.ui.components.boutscore

/**
 * Horizontal slide offsets used by the mode switch transition.
 */
internal object ForwardEnterOffset : (Int) -> Int {
    /**
     * A positive offset starts the incoming content one full width right of its resting place.
     */
    override fun invoke(fullWidth: Int): Int = fullWidth
}
