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

@Suppress("TestFunctionName")
internal object `ComposableSingletons$BoutDateSelectorKt` {
    /**
     * Paired with lambda_2 to step the calendar back and forward by one month.
     */
    internal val lambda_1: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
            contentDescription = stringResource(R.string.previous_month)
        )
    }

    internal val lambda_2: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = stringResource(R.string.next_month)
        )
    }

    internal val lambda_3: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = stringResource(R.string.cancel),
            color = MaterialTheme.colorScheme.onSecondaryContainer
        )
    }

    internal val lambda_4: @Composable RowScope.() -> Unit = @Composable {
        Text(text = stringResource(R.string.confirm_selection))
    }

    /**
     * One left-arrow vector serves both directions: rotating 90 degrees clockwise points it up,
     * and lambda_6 rotates it -90 to point down.
     */
    internal val lambda_5: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
            contentDescription = stringResource(R.string.previous),
            modifier = Modifier.rotate(90f)
        )
    }

    internal val lambda_6: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
            contentDescription = stringResource(R.string.previous),
            modifier = Modifier.rotate(-90f)
        )
    }

    /**
     * Built once with showPicker true and once with false (lambda_8), so both visibility states
     * can be rendered; the callbacks do nothing.
     */
    internal val lambda_7: @Composable () -> Unit = @Composable {
        // initialDate is passed as a year-month-day string, not as a date object.
        BoutDatePickerDialog(
            showPicker = true,
            onDateSelected = {},
            onDismiss = {},
            onToDay = {},
            initialDate = "2026-01-01"

        )
    }

    internal val lambda_8: @Composable () -> Unit = @Composable {
        BoutDatePickerDialog(
            showPicker = false,
            onDateSelected = {},
            onDismiss = {},
            onToDay = {},
            initialDate = "2026-01-01"

        )
    }

    internal val lambda_9: @Composable () -> Unit = @Composable {
        // No-op change handler, so the selector keeps showing the example bout's info.
        BoutDateSelector(
            boutData = ParsedBout.example().info.copy(),
            onBoutDataChanged = {}
        )
    }
}
