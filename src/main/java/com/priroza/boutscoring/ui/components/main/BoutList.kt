/*
 * Shows parsed bouts as a scrolling column of cards, each given its list position, its bout and
 * the open and delete callbacks, with a preview that fills the list with five example bouts.
 */
package com.priroza.boutscoring.ui.components.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.priroza.boutscoring.ui.models.ParsedBout
import com.priroza.boutscoring.ui.theme.BoutScoringTheme

@Composable
fun BoutList(bouts: List<ParsedBout>, goToBout: (Int) -> Unit, deleteBout: (ParsedBout) -> Unit) {
    // The 16 dp spacing goes only between cards; there is no bottom padding, so the last card ends
    // at the list's edge.
    LazyColumn(
        modifier = Modifier.padding(start = 16.dp, top = 6.dp, end = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Items are keyed by bout id, so a card's remembered state stays with its bout when
        // another one is removed.
        items(bouts.size, key = { bouts[it].bout.boutId }) {
            // The lambda's it is the position in the list, not the bout id.
            BoutListCard(it, bouts[it], goToBout, deleteBout)
        }
    }
}

@Composable
@Preview(name = "BoutList")
private fun BoutListPreview() {
    BoutScoringTheme {
        // The fixed 300 dp height makes the five example cards overflow, so the preview shows
        // scrolling.
        Surface(modifier = Modifier.height(300.dp)) {
            BoutList(
                listOf(
                    ParsedBout.example(),
                    ParsedBout.example(),
                    ParsedBout.example(),
                    ParsedBout.example(),
                    ParsedBout.example(),
                ),
                {},
                {}
            )
        }
    }
}
