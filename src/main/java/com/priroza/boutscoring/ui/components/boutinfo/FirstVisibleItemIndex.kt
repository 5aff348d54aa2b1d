/*
 * Wraps a LazyListState as a no-argument function that reads its current first visible item index
 * on each call.
 */
package com.priroza.boutscoring.ui.components.boutinfo

import androidx.compose.foundation.lazy.LazyListState

internal class FirstVisibleItemIndex(private val listState: LazyListState) : () -> Int {
    override fun invoke(): Int {
        return listState.firstVisibleItemIndex
    }
}
