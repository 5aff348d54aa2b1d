/*
 * A full-width row with the championship label on the left and a switch on the right. It holds no
 * state: the switch shows checked and reports each flip through onCheckedChange, so it moves only
 * once the caller stores the new value.
 */
package com.priroza.boutscoring.ui.components.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.priroza.boutscoring.R

@Composable
fun ChampionshipToggle(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.championship_bout),
            style = MaterialTheme.typography.bodyLarge
        )
        // The switch passes the new value, the opposite of checked, to the callback.
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}
