/*
 * Lets the user pick a bout date from a dialog: a field shows the stored date, and the dialog
 * shows either a month's day grid or a list of years, switched by the month title. The dialog
 * keeps the draft selection and the shown month in two state holders that the header, grid and
 * year list change directly. The stored date changes only through onDateSelected, which writes a
 * yyyy-MM-dd string into a copy of the BoutInfo.
 */
package com.priroza.boutscoring.ui.components.boutinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Today
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.priroza.boutscoring.R
import com.priroza.boutscoring.data.models.BoutInfo
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale

/**
 * Shows the bout's date, or a prompt while it has none, and opens the picker on a click. Confirm
 * and the today button store the date as yyyy-MM-dd; cancel keeps the old one.
 */
@Composable
fun BoutDateSelector(
    boutData: BoutInfo,
    onBoutDataChanged: (BoutInfo) -> Unit,
) {
    // Set by a click on the field, and cleared by a dismiss and by any date selection.
    var showPicker by remember { mutableStateOf(false) }
    // LocalDate.toString gives the ISO yyyy-MM-dd form that BoutDatePickerDialog later parses
    // back; the picker closes in the same step, so the today button saves and closes at once.
    val onDateSelected: (LocalDate) -> Unit = {
        onBoutDataChanged(boutData.copy(date = it.toString()))
        showPicker = false
    }
    // Shows the stored string as it is, without reformatting.
    SelectionField(
        text = boutData.date ?: stringResource(R.string.choose_date),
        onClick = { showPicker = true },
    )
    // With no stored date the picker opens on today, but nothing is saved until a date is chosen.
    BoutDatePickerDialog(
        showPicker = showPicker,
        onDateSelected = onDateSelected,
        onDismiss = { showPicker = false },
        onToDay = { onDateSelected(LocalDate.now()) },
        initialDate = boutData.date ?: LocalDate.now().toString(),
    )
}

/**
 * Shown only while showPicker is true, opening on initialDate (yyyy-MM-dd). The picker state
 * starts anew each time it is shown. The icon at the top calls onToDay.
 */
@Composable
fun BoutDatePickerDialog(
    showPicker: Boolean,
    onDateSelected: (LocalDate) -> Unit,
    onDismiss: () -> Unit,
    onToDay: () -> Unit,
    initialDate: String,
) {
    if (!showPicker) return
    // LocalDate.parse accepts only the ISO form and throws DateTimeParseException on anything
    // else, so initialDate must be yyyy-MM-dd.
    val date = remember(initialDate) { LocalDate.parse(initialDate) }
    // Keyed on date, so a new initialDate resets the draft selection and, on the next line, the
    // shown month to that date's month.
    val selectedDate = remember(date) { mutableStateOf(date) }
    val currentMonth = remember(date) { mutableStateOf(YearMonth.from(date)) }
    // Not keyed, but created anew with each showing, so the dialog always opens on the day grid.
    var calendarGrid by remember { mutableStateOf(true) }
    // Today's date also describes the today icon, which has no label of its own.
    val today = LocalDate.now().toString()
    Dialog(onDismissRequest = onDismiss) {
        Card(shape = RoundedCornerShape(16.dp)) {
            // TopEnd alignment lays the today button over the top end corner of the picker
            // content.
            Box(contentAlignment = Alignment.TopEnd) {
                // The state holders go in as objects rather than values, so changes made inside
                // reach this dialog's state directly.
                DatePickerContent(
                    calendarGrid = calendarGrid,
                    onSwitchView = { calendarGrid = !calendarGrid },
                    currentMonth = currentMonth,
                    selectedDate = selectedDate,
                    onDismiss = onDismiss,
                    onConfirm = onDateSelected
                )
                // The draft selection plays no part here; the caller's onToDay decides which date
                // is used.
                IconButton(onClick = onToDay, modifier = Modifier.padding(8.dp)) {
                    Icon(imageVector = Icons.Filled.Today, contentDescription = today)
                }
            }
        }
    }
}

/**
 * The month header, whose title switches between the day grid and a list of years, and below it
 * the day grid of currentMonth (a tap sets selectedDate) or the year list (a tap moves
 * currentMonth to that year and switches back).
 */
@Composable
internal fun DateViewContent(
    onSwitchView: () -> Unit,
    currentMonth: MutableState<YearMonth>,
    selectedDate: MutableState<LocalDate>,
    showCalendarGrid: Boolean,
) {
    val month = currentMonth.value
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The arrows work in both views; in the year list, stepping back from January also
            // moves the highlighted year.
            IconButton(
                onClick = { currentMonth.value = month.minusMonths(1) },
                content = BoutDateSelectorLambdas.previousMonthIcon
            )
            TextButton(onClick = onSwitchView) {
                // ofPattern uses the default locale, so the month name follows the device
                // language.
                Text(month.format(DateTimeFormatter.ofPattern("MMMM yyyy")))
                // A down arrow while the grid shows, an up arrow while the year list shows.
                if (showCalendarGrid) BoutDateSelectorLambdas.downArrowIcon()
                else BoutDateSelectorLambdas.upArrowIcon()
            }
            IconButton(
                onClick = { currentMonth.value = month.plusMonths(1) },
                content = BoutDateSelectorLambdas.nextMonthIcon
            )
        }
        // Picking a year keeps the shown month, so March of one year becomes March of the picked
        // year, then returns to the grid; the draft selection stays until a day is tapped.
        if (showCalendarGrid) DayGrid(month, selectedDate)
        else YearList(month, onYearClick = {
            currentMonth.value = month.withYear(it)
            onSwitchView()
        })
    }
}

/**
 * Weekday initials, then the days in weeks that start on the locale's first day of the week.
 */
@Composable
private fun DayGrid(month: YearMonth, selectedDate: MutableState<LocalDate>) {
    // The locale decides the week start, for example Sunday in the United States and Monday in
    // much of Europe.
    val firstDay = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    // Empty cells before the 1st, so each day falls in its weekday's column.
    val offset = (month.atDay(1).dayOfWeek.value - firstDay.value + 7) % 7
    // Worked example: a month starting on a Wednesday (3) with weeks starting on Sunday (7) gives
    // offset (3 - 7 + 7) % 7 = 3, so three nulls come before the 1st, and a 31-day month then has
    // 34 cells.
    val cells = List(offset) { null } + (1..month.lengthOfMonth()).map { month.atDay(it) }
    Column {
        Row(modifier = Modifier.fillMaxWidth()) {
            // plus wraps round the week, so a Sunday start runs Sunday, Monday and on to Saturday.
            repeat(7) {
                Text(
                    text = firstDay.plus(it.toLong()).getDisplayName(TextStyle.NARROW, Locale.getDefault()),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
        // Rows of seven; the last row may be short, so 34 cells give four full rows and one of
        // six, and getOrNull pads it with spacers so every column keeps the same width.
        cells.chunked(7).forEach { week ->
            Row(modifier = Modifier.fillMaxWidth()) {
                (0 until 7).map { week.getOrNull(it) }.forEach { day ->
                    if (day == null) Spacer(modifier = Modifier.weight(1f))
                    else {
                        // Compares whole dates, so the highlight shows only in the selected date's
                        // own month.
                        val selected = day == selectedDate.value
                        // A tap only moves the draft selection; nothing reaches BoutInfo until the
                        // confirm action.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .aspectRatio(1f)
                                .clip(CircleShape)
                                .background(if (selected) MaterialTheme.colorScheme.primary else Color.Transparent)
                                .clickable { selectedDate.value = day },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = day.dayOfMonth.toString(),
                                color = if (selected) MaterialTheme.colorScheme.onPrimary
                                else MaterialTheme.colorScheme.onSurface
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The years from 1900 to next year, opened at the shown one.
 */
@Composable
private fun YearList(month: YearMonth, onYearClick: (Int) -> Unit) {
    // Ends at next year, so a later year, which the month arrows can reach, has no entry.
    val years = (1900..LocalDate.now().year + 1).toList()
    // Opens with the shown year third from the top; the clamp keeps the earliest years in range,
    // and a year missing from the list gives indexOf -1, so the list opens at its top.
    LazyColumn(
        modifier = Modifier.height(280.dp),
        state = rememberLazyListState((years.indexOf(month.year) - 2).coerceAtLeast(0))
    ) {
        items(years) { year ->
            Text(
                text = year.toString(),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onYearClick(year) }
                    .padding(12.dp),
                textAlign = TextAlign.Center,
                color = if (year == month.year) MaterialTheme.colorScheme.primary
                else MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}
