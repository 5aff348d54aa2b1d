/*
 * Entering content starts one full width left: 1080 wide gives -1080.
 */
package com.priroza.boutscoring.ui.components.boutscore

internal object BackwardEnterOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = -fullWidth
}
