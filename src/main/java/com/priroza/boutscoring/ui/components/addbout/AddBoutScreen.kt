/*
 * Lays out the add-bout screen: a top bar whose back action calls goBack, and a scrollable body
 * holding AddBoutComponent, which receives the screen's snackbar state and goToBoutScore.
 */
package com.priroza.boutscoring.ui.components.addbout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.priroza.boutscoring.R
import com.priroza.boutscoring.ui.components.common.TopBar
import com.priroza.boutscoring.ui.models.ParsedBout

@Composable
fun AddBoutScreenContent(
    goBack: () -> Unit,
    goToBoutScore: (ParsedBout) -> Unit,
) {
    // Remembered so the same host state survives recomposition; the component posts its messages
    // through it, and they appear in this scaffold's snackbar host.
    val snackbarHostState = remember { SnackbarHostState() }

    Scaffold(
        topBar = { TopBar(stringResource(R.string.add_new_bout_title), goBack) },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { contentPadding ->
        // Scrolls when the fields and settings do not fit, e.g. on small screens or with the
        // keyboard open.
        Box(
            modifier = Modifier
                .padding(contentPadding)
                .verticalScroll(rememberScrollState())
        ) {
            // goToBoutScore passes straight through, so this screen never handles a ParsedBout
            // itself.
            AddBoutComponent(snackbarHostState, goToBoutScore)
        }
    }
}
