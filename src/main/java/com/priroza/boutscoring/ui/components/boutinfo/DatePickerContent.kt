/*
 * Shows a titled date-selection panel: a view that animates between the calendar grid and the
 * other layout of DateViewContent, followed by cancel and confirm buttons. The caller owns the
 * visible month, the selected date and the view flag, and only passes them in. DateViewContent
 * edits the two MutableState values in place, and the confirm button reads the selected date at
 * the moment of the click.
 */
package com.priroza.boutscoring.ui.components.boutinfo

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.priroza.boutscoring.R
import java.time.LocalDate
import java.time.YearMonth

/**
 * Keeps no state of its own. Switching views goes through onSwitchView, which must change
 * calendarGrid for the animation to run, and the result is reported only through onDismiss or
 * onConfirm.
 */
@Composable
internal fun DatePickerContent(
    calendarGrid: Boolean,
    onSwitchView: () -> Unit,
    currentMonth: MutableState<YearMonth>,
    selectedDate: MutableState<LocalDate>,
    onDismiss: () -> Unit,
    onConfirm: (LocalDate) -> Unit
) {
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.select_fight_date),
            modifier = Modifier
                .padding(
                    bottom = 24.dp
                )
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )

        // The content uses the lambda's showCalendarGrid, not calendarGrid, so the outgoing view
        // keeps drawing its old mode while it animates out.
        AnimatedContent(
            targetState = calendarGrid,
            label = "CalendarTransition"
        ) { showCalendarGrid ->

            DateViewContent(
                onSwitchView = onSwitchView,
                currentMonth = currentMonth,
                selectedDate = selectedDate,
                showCalendarGrid = showCalendarGrid,
            )
        }
        Spacer(
            modifier = Modifier
                .height(24.dp)
        )
        // SpaceBetween puts cancel at the start edge and confirm at the end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Cancel reports no date.
            Button(
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.secondaryContainer
                ),
                onClick = onDismiss,
                shape = RoundedCornerShape(8.dp),
                modifier = Modifier
                    .height(48.dp)
            )
            {
                Text(
                    stringResource(R.string.cancel)
                )
            }
            // The remembered lambda holds the MutableState object rather than its value, so it
            // still passes the latest selection even though it is rebuilt only when onConfirm
            // changes.
            Button(
                onClick = remember(onConfirm) {
                    { onConfirm(selectedDate.value) }
                },
                modifier = Modifier
                    .height(48.dp),
                shape = RoundedCornerShape(8.dp)
            )
            {
                Text(
                    style = MaterialTheme.typography.labelLarge,
                    text = stringResource(R.string.confirm_selection)
                )
            }
        }
    }
}
