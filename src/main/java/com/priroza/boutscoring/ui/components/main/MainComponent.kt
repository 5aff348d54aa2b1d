package com.priroza.boutscoring.ui.components.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.priroza.boutscoring.data.models.Fighter
import com.priroza.boutscoring.ui.models.ParsedBout

@Composable
fun MainComponent(
    bouts: List<ParsedBout>,
    goToBout: (Int) -> Unit,
    deleteBout: (ParsedBout) -> Unit,
    filterBouts: (Fighter) -> Unit
) {
    LazyColumn(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {

        // Items are keyed by bout id. After a delete or filter, any state remembered inside a
        // card stays with its bout rather than with the index.
        items(bouts.size, key = { bouts[it].bout.boutId }) { boutIdx ->
            val bout = bouts[boutIdx]
            BoutListCard(
                index = boutIdx,
                bout = bout,
                goToBout = goToBout,
                deleteBout = deleteBout,
            )
        }
    }
}
