package com.priroza.boutscoring.ui.components.boutinfo

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState

// Supplies the layout info from which the visible item count is read.
internal class VisibleItemsCount(private val listState: LazyListState) : () -> LazyListLayoutInfo {
    override fun invoke(): LazyListLayoutInfo {
        // Fetched on each call rather than at construction, so it matches the latest layout.
        return listState.layoutInfo
    }
}
