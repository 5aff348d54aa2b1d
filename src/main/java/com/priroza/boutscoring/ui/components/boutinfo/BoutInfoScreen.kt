package com.priroza.boutscoring.ui.components.boutinfo

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.priroza.boutscoring.R
import com.priroza.boutscoring.data.BoutViewModel
import com.priroza.boutscoring.ui.components.common.TopBar

/**
 * The info of boutViewModel's current bout, which must be set. Each change is shown at once from
 * local state, set as the current bout and saved.
 */
@Composable
fun BoutInfoScreen(
    boutViewModel: BoutViewModel,
    goBack: () -> Unit,
) {
    val bout = remember { mutableStateOf(boutViewModel.bout.value!!) }
    Scaffold(
        topBar = { TopBar(stringResource(R.string.bout_info_title), goBack) }
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            BoutInfoComponent(
                boutData = bout.value.info,
                onBoutDataChange = {
                    val b = bout.value.copy(info = it)
                    bout.value = b
                    boutViewModel.bout.value = b
                    boutViewModel.update(b)
                }
            )
        }
    }
}
