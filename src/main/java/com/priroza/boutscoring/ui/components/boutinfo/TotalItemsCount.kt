package com.priroza.boutscoring.ui.components.boutinfo

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState

// Supplies the layout info from which the total item count is read.
internal class TotalItemsCount(private val listState: LazyListState) : () -> LazyListLayoutInfo {
    override fun invoke(): LazyListLayoutInfo {
        // Fetched on each call, so the count reflects the latest layout pass.
        return listState.layoutInfo
    }
}
