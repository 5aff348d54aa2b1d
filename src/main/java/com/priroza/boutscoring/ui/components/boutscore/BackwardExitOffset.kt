/*
 * Exiting content slides one full width right: 1080 wide gives 1080.
 */
package com.priroza.boutscoring.ui.components.boutscore

internal object BackwardExitOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = fullWidth
}
