/*
 * Holds the composable slot contents used around the bout date selector: month arrows, dialog
 * button labels, rotated arrow icons, and previews. Each one is a single val in an object, so
 * every reference reads the same lambda instead of building a new one on each recomposition. The
 * two label lambdas take a RowScope receiver, so they can only be invoked inside a Row-based slot
 * such as button content. The preview lambdas render BoutDatePickerDialog and BoutDateSelector
 * with fixed inputs and callbacks that do nothing.
 */
package com.priroza.boutscoring.ui.components.boutinfo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import com.priroza.boutscoring.R
import com.priroza.boutscoring.ui.models.ParsedBout

internal object BoutDateSelectorLambdas {
    /**
     * Paired with nextMonthIcon to step the calendar back and forward by one month.
     */
    internal val previousMonthIcon: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
            contentDescription = stringResource(R.string.previous_month)
        )
    }

    /**
     * Mirrors previousMonthIcon with the right arrow, and its content description comes from a
     * string resource so screen readers announce the direction.
     */
    internal val nextMonthIcon: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = stringResource(R.string.next_month)
        )
    }

    /**
     * The tint is read from MaterialTheme at composition time, so it follows whichever color
     * scheme is active.
     */
    internal val cancelLabel: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = stringResource(R.string.cancel),
            color = MaterialTheme.colorScheme.onSecondaryContainer
        )
    }

    /**
     * No color is passed, so Text falls back to the surrounding content color.
     */
    internal val confirmLabel: @Composable RowScope.() -> Unit = @Composable {
        Text(text = stringResource(R.string.confirm_selection))
    }

    /**
     * One left-arrow vector serves both directions: rotating 90 degrees clockwise points it up,
     * and downArrowIcon rotates it -90 to point down.
     */
    internal val upArrowIcon: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
            contentDescription = stringResource(R.string.previous),
            modifier = Modifier.rotate(90f)
        )
    }

    internal val downArrowIcon: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
            contentDescription = stringResource(R.string.previous),
            modifier = Modifier.rotate(-90f)
        )
    }

    /**
     * Built once with showPicker true and once with false (hiddenPickerPreview), so both
     * visibility states can be rendered; the callbacks do nothing.
     */
    internal val shownPickerPreview: @Composable () -> Unit = @Composable {
        BoutDatePickerDialog(
            showPicker = true,
            onDateSelected = {},
            onDismiss = {},
            onToDay = {},
            initialDate = "2026-01-01"

        )
    }

    internal val hiddenPickerPreview: @Composable () -> Unit = @Composable {
        BoutDatePickerDialog(
            showPicker = false,
            onDateSelected = {},
            onDismiss = {},
            onToDay = {},
            initialDate = "2026-01-01"

        )
    }

    /**
     * Renders the selector with the example bout's info; because onBoutDataChanged does nothing,
     * picked dates are not kept.
     */
    internal val dateSelectorPreview: @Composable () -> Unit = @Composable {
        BoutDateSelector(
            boutData = ParsedBout.example().info.copy(),
            onBoutDataChanged = {}
        )
    }
}
