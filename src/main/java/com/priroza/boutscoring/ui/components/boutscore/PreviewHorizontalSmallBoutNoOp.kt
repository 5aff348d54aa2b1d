/*
 * A bout callback that takes any bout and leaves everything unchanged.
 */
package com.priroza.boutscoring.ui.components.boutscore

import com.priroza.boutscoring.ui.models.ParsedBout

private object PreviewHorizontalSmallBoutNoOp : (ParsedBout) -> Unit {
    override fun invoke(it: ParsedBout) { }
}
