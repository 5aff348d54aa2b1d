/*
 * Edits every field of a bout's info in one scrolling column, where each control hands a changed
 * copy of the BoutInfo up through onBoutDataChange. The result dropdown decides which list the
 * method dropdown offers: withWinner drops stored methods of other kinds, and withMethod stores
 * the chosen method in the field of its own kind, both built on methodOptions.
 */
package com.priroza.boutscoring.ui.components.boutinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.priroza.boutscoring.R
import com.priroza.boutscoring.data.models.BoutInfo
import com.priroza.boutscoring.data.models.enums.DrawMethod
import com.priroza.boutscoring.data.models.enums.NoResultMethod
import com.priroza.boutscoring.data.models.enums.WeightClass
import com.priroza.boutscoring.data.models.enums.WinMethod
import com.priroza.boutscoring.data.models.enums.Winner
import com.priroza.boutscoring.ui.components.common.CardStyleTextField
import com.priroza.boutscoring.ui.components.common.ChampionshipToggle

/**
 * Every field of the info. Each change passes a changed copy of boutData to onBoutDataChange; the
 * method dropdown shows only once a winner is set.
 */
@Composable
fun BoutInfoComponent(
    boutData: BoutInfo,
    onBoutDataChange: (BoutInfo) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Ordinals double as list positions because the options are built from entries in
        // declaration order; a null winner leaves the placeholder showing.
        DropdownSelection(
            label = stringResource(R.string.result_dropdown_label),
            placeholder = stringResource(R.string.select_result),
            options = Winner.entries.map { stringResource(it.displayName) },
            selectedIndex = boutData.winner?.ordinal,
            onSelectionChange = { onBoutDataChange(withWinner(boutData, Winner.entries[it])) }
        )

        boutData.winner?.let { winner ->
            val methods = methodOptions(winner)
            // Selects the first option equal to any stored method; only the field of the options'
            // own kind can match, and no match (-1) becomes null, which shows the placeholder.
            DropdownSelection(
                label = stringResource(R.string.method_dropdown_label),
                placeholder = stringResource(R.string.select_method),
                options = methods.map { stringResource(it.second) },
                selectedIndex = methods
                    .indexOfFirst { it.first in listOf(boutData.winMethod, boutData.drawMethod, boutData.noResultMethod) }
                    .takeIf { it >= 0 },
                onSelectionChange = { onBoutDataChange(withMethod(boutData, methods[it].first)) }
            )
        }

        // Labels come from WeightClass.displayName, so each class shows with its limit.
        DropdownSelection(
            label = stringResource(R.string.weight_dropdown_label),
            placeholder = stringResource(R.string.select_weight_class),
            options = WeightClass.entries.map { WeightClass.displayName(it) },
            selectedIndex = boutData.weight?.ordinal,
            onSelectionChange = { onBoutDataChange(boutData.copy(weight = WeightClass.entries[it])) }
        )

        // Date changes go straight to onBoutDataChange; the selector makes its own copy.
        BoutDateSelector(
            boutData = boutData,
            onBoutDataChanged = onBoutDataChange
        )

        // Each keystroke sends a whole copy, and the field shows boutData.location as the caller
        // passes it back.
        CardStyleTextField(
            labelText = stringResource(R.string.location),
            hintText = stringResource(R.string.location_label),
            value = boutData.location,
            singleLine = true,
            modifier = Modifier,
        ) { onBoutDataChange(boutData.copy(location = it)) }

        // The toggle's new value replaces championship in a copy.
        ChampionshipToggle(boutData.championship) {
            onBoutDataChange(boutData.copy(championship = it))
        }

        // Multi-line, with a 160 dp minimum height so the notes box stays tall while empty.
        CardStyleTextField(
            labelText = stringResource(R.string.notes),
            hintText = stringResource(R.string.notes_label),
            value = boutData.notes,
            singleLine = false,
            modifier = Modifier.defaultMinSize(minHeight = 160.dp),
        ) { onBoutDataChange(boutData.copy(notes = it)) }
    }
}

/**
 * The methods a winner kind can have, each with its display name: a win for either corner, a draw
 * or no result. The method dropdown lists them in this order.
 */
internal fun methodOptions(winner: Winner): List<Pair<Enum<*>, Int>> = when (winner) {
    // A win for either corner draws on the same nine win methods; the second half of each pair is
    // the string resource for the label.
    Winner.RED_CORNER, Winner.BLUE_CORNER -> WinMethod.entries.map { it to it.displayName }
    Winner.DRAW -> DrawMethod.entries.map { it to it.displayName }
    Winner.NO_RESULT -> NoResultMethod.entries.map { it to it.displayName }
}

/**
 * Sets the winner and keeps only the method fields its kind can have, so a red win turned into a
 * blue one keeps its method, while a change to a draw clears it.
 */
internal fun withWinner(info: BoutInfo, winner: Winner): BoutInfo {
    // Each of the three fields is tested against the new kind's list, not only the one in use, and
    // a null field stays null.
    val methods = methodOptions(winner).map { it.first }
    return info.copy(
        winner = winner,
        winMethod = info.winMethod?.takeIf { it in methods },
        drawMethod = info.drawMethod?.takeIf { it in methods },
        noResultMethod = info.noResultMethod?.takeIf { it in methods },
    )
}

/**
 * Stores the method in the field of its kind.
 */
internal fun withMethod(info: BoutInfo, method: Enum<*>): BoutInfo = when (method) {
    is WinMethod -> info.copy(winMethod = method)
    is DrawMethod -> info.copy(drawMethod = method)
    is NoResultMethod -> info.copy(noResultMethod = method)
    else -> info
}
