/*
 * A Compose form that collects each corner's full and display name, an optional weight class, a
 * championship flag and a round count, then builds a ParsedBout and hands it to the caller. Each
 * corner keeps its two text values in a two-element list held in remembered state. Edits go
 * through updateCornerValues, so that typing a full name also rewrites the display name from the
 * surname. Validation runs only when the continue button is pressed: blank names or an unpicked
 * round count show a snackbar from a launched coroutine. Otherwise the selected indices are
 * resolved to values and passed to goToBoutScore.
 */
package com.priroza.boutscoring.ui.components.addbout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.priroza.boutscoring.R
import com.priroza.boutscoring.data.models.enums.WeightClass
import com.priroza.boutscoring.ui.components.boutinfo.DropdownSelection
import com.priroza.boutscoring.ui.components.common.ChampionshipToggle
import com.priroza.boutscoring.ui.models.ParsedBout
import com.priroza.boutscoring.ui.theme.blueContainerDark
import com.priroza.boutscoring.ui.theme.BoutScoringTheme
import com.priroza.boutscoring.ui.theme.redContainerDark

import kotlinx.coroutines.launch

@Composable
fun AddBoutComponent(
    snackbarHostState: SnackbarHostState,
    goToBoutScore: (ParsedBout) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // These strings are resolved during composition because stringResource is composable and
    // cannot be called from inside the onContinue click lambda.
    val fillAllFieldsMessage = stringResource(R.string.fill_all_fields)
    val selectRoundsFirstMessage = stringResource(R.string.select_rounds_first)

    // Index 0 holds the full name and index 1 the display name; both start empty, so the blank
    // check in onContinue fails until both are filled.
    var redCornerValues by remember { mutableStateOf(List(2) { "" }) }
    var blueCornerValues by remember { mutableStateOf(List(2) { "" }) }

    // -1 marks that no round count is picked yet, and onContinue rejects it before indexing
    // rounds.
    var selectedRoundsIndex by remember { mutableIntStateOf(-1) }
    // The selected index maps into this list, so index 2 means a 5-round bout.
    val rounds = listOf(3, 4, 5, 6, 8, 10, 12, 15)
    var championship by remember { mutableStateOf(false) }

    // Weight class selection — index into the WeightClass enum entries (optional)
    var selectedWeightIndex by remember { mutableStateOf<Int?>(null) }
    // The dropdown options and the lookup in onContinue both come from this same list, so a
    // dropdown index always maps to the matching enum entry.
    val weightClassOptions = WeightClass.entries

    // Checks run in order, names before rounds, so one press shows at most one snackbar message.
    val onContinue: () -> Unit = {
        if (redCornerValues.any { it.isBlank() } || blueCornerValues.any { it.isBlank() }) {
            coroutineScope.launch {
                snackbarHostState.showSnackbar(fillAllFieldsMessage)
            }
        } else if (selectedRoundsIndex == -1) {
            coroutineScope.launch {
                snackbarHostState.showSnackbar(selectRoundsFirstMessage)
            }
        } else {
            // With no selection the weight class stays null, since it is optional.
            val weightClass = selectedWeightIndex?.let { weightClassOptions[it] }

            val parsedBout = ParsedBout.fromInputData(
                selectedRounds = rounds[selectedRoundsIndex],
                redCornerFullName = redCornerValues[0],
                redCornerDisplayName = redCornerValues[1],
                blueCornerFullName = blueCornerValues[0],
                blueCornerDisplayName = blueCornerValues[1],
                championship = championship,
                weightClass = weightClass,
            )

            goToBoutScore(parsedBout)
        }
    }

    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxHeight(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        AddBoutInputFieldGroup(
            value = redCornerValues,
            label = stringResource(R.string.red_corner_full_name),
            color = redContainerDark,
            onValueChange = { i, newValue ->
                redCornerValues =
                    updateCornerValues(redCornerValues, i, newValue)
            }
        )

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.vs).uppercase(),
            style = MaterialTheme.typography.titleLarge,
            textAlign = TextAlign.Center,
            fontStyle = FontStyle.Italic,
            fontWeight = FontWeight.Bold,
            color = Color.Gray
        )

        AddBoutInputFieldGroup(
            value = blueCornerValues,
            label = stringResource(R.string.blue_corner_full_name),
            color = blueContainerDark,
            onValueChange = { i, newValue ->
                blueCornerValues =
                    updateCornerValues(blueCornerValues, i, newValue)
            }
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.bout_settings).uppercase(),
            style = MaterialTheme.typography.labelLarge,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.75f)
        )

        HorizontalDivider()

        ChampionshipToggle(championship) {
            championship = !championship
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Weight class dropdown (optional)
        val weightClassLabel = stringResource(R.string.weight_dropdown_label)
        val selectWeightClassText = stringResource(R.string.select_weight_class)
        DropdownSelection(
            label = weightClassLabel,
            placeholder = selectWeightClassText,
            options = weightClassOptions.map { WeightClass.displayName(it) },
            selectedIndex = selectedWeightIndex,
            onSelectionChange = { selectedWeightIndex = it }
        )

        Spacer(modifier = Modifier.height(8.dp))

        RoundSelector(rounds, selectedRoundsIndex) { selectedRoundsIndex = it }

        Spacer(modifier = Modifier.height(8.dp))

        ElevatedButton(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            onClick = onContinue,
            colors = ButtonDefaults.buttonColors(),
            contentPadding = PaddingValues(16.dp),
            elevation = ButtonDefaults.buttonElevation(defaultElevation = 8.dp)
        ) {
            Text(
                text = stringResource(R.string.go_to_bout),
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}

/**
 * Shows a label above a ButtonGroup of round counts and reports the chosen index, not the round
 * value, back to the caller.
 */
@Composable
private fun RoundSelector(
    rounds: List<Int>,
    selectedRoundsIndex: Int,
    onSelectedRoundsIndexChange: (Int) -> Unit
) {
    Column {
        Text(
            text = stringResource(R.string.number_of_rounds),
            style = MaterialTheme.typography.labelLarge
        )

        ButtonGroup(
            values = rounds,
            selectedIndex = selectedRoundsIndex,
            onClick = onSelectedRoundsIndexChange
        )
    }
}

/**
 * Index 1 edits only the display name; any other index is treated as a full-name edit, which
 * overwrites the display name as well.
 */
private fun updateCornerValues(values: List<String>, index: Int, newValue: String): List<String> {
    val mutableValues = values.toMutableList()
    return when (index) {
        1 -> updateDisplayName(mutableValues, newValue)
        else -> updateFullName(mutableValues, newValue)
    }
}

/**
 * Example: "john smith jr" splits into ["john","smith","jr"], and since "jr" is a suffix, the
 * display name becomes "SMITH JR" and the full name becomes "John Smith Jr". Only the first letter
 * of each word is uppercased, so the rest keeps its typed case.
 */
private fun updateFullName(values: MutableList<String>, value: String): List<String> {
    val parts = value.split(" ")
    val suffixes = listOf("JR", "SR", "II", "III")
    val capitalizeFirstLetter: (String) -> CharSequence =
        { s: String -> if (s.isNotEmpty()) s.substring(0, 1).uppercase() + s.substring(1) else s }

    when {
        // split always yields at least one element, so last() cannot throw. The suffix match
        // ignores case, and input of just "jr" gives takeLast(2) = ["jr"] and the display name
        // "JR".
        parts.last().isNotEmpty() && suffixes.contains(parts.last().uppercase()) -> {
            values[1] = parts.takeLast(2).joinToString(" ").uppercase()
            values[0] = parts.joinToString(" ", transform = capitalizeFirstLetter)
        }

        else -> {
            // A trailing space leaves an empty last part, so the last non-blank word is used
            // instead. For example, "mary ann " gives "ANN", while the full name keeps its
            // trailing space. Empty or all-space input yields an empty display name.
            values[1] = parts.lastOrNull { it.isNotBlank() }?.uppercase() ?: ""
            values[0] = parts.joinToString(" ", transform = capitalizeFirstLetter)
        }
    }

    return values
}

/**
 * A manual display-name edit is uppercased and leaves the full name untouched, but the next
 * full-name edit overwrites it.
 */
private fun updateDisplayName(values: MutableList<String>, value: String): List<String> {
    values[1] = value.uppercase()
    return values
}

@Preview(showBackground = true)
@Composable
private fun AddBoutComponentPreview() {
    // The preview supplies its own snackbar state and a no-op navigation callback, so the form
    // renders on its own.
    val snackBarState = remember { SnackbarHostState() }
    BoutScoringTheme {
        AddBoutComponent(
            snackbarHostState = snackBarState,
            goToBoutScore = {}
        )
    }
}
