/*
 * Checks the bout info screen reached from a bout's settings button. It covers the result, method,
 * weight class, date, location and notes that the screen saves, and how the date picker's Cancel
 * and Confirm behave. It also tests the pure helpers that list method options and reset the method
 * when the winner changes. The UI tests seed the database before launching MainActivity, so each
 * starts from a list already holding the bout. openInfo then goes from the list to the bout to
 * settings, in that order.
 */
package com.priroza.boutscoring

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.priroza.boutscoring.data.models.BoutInfo
import com.priroza.boutscoring.data.models.enums.DrawMethod
import com.priroza.boutscoring.data.models.enums.NoResultMethod
import com.priroza.boutscoring.data.models.enums.WinMethod
import com.priroza.boutscoring.data.models.enums.Winner
import com.priroza.boutscoring.ui.components.boutinfo.methodOptions
import com.priroza.boutscoring.ui.components.boutinfo.withWinner
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BoutInfoTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun tap(vararg texts: String) = texts.forEach { rule.onNodeWithText(it).performClick() }

    private fun waitFor(text: String) =
        rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun back() = rule.onNodeWithContentDescription("Go back").performClick()

    private fun openInfo() {
        waitFor("John Smith")
        tap("John Smith")
        rule.onNodeWithContentDescription("Settings").performClick()
    }

    @Test
    fun infoIsSavedAndShown() {
        seedBouts(bout("John Smith", "Mike Jones", 3, 10 to 9))
        // Day 15 two months back matches the two Previous month taps and the tap on 15 below;
        // toString gives the ISO year-month-day text the screen shows.
        val date = LocalDate.now().minusMonths(2).withDayOfMonth(15).toString()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        openInfo()
        // The winner is chosen before the method because the method options depend on the winner's
        // kind.
        tap("Select result", "Red corner", "Confirm", "Select method", "Knockout", "Confirm")
        tap("Select weight class", "Flyweight (112 lb)", "Confirm", "Choose date")
        repeat(2) { rule.onNodeWithContentDescription("Previous month").performClick() }
        tap("15", "Confirm")
        rule.onNodeWithText("Where did the bout take place?").performTextInput("Vegas")
        rule.onNodeWithText("Write your notes here").performTextInput("Great jab")
        back()
        // W-KO is the red-corner knockout, as the bout screen abbreviates it.
        rule.onNodeWithText("W-KO").assertExists()
        back()
        waitFor("Show notes")
        // Closing and relaunching the activity shows the values were written to the database, not
        // just held in memory.
        scenario.close()
        ActivityScenario.launch(MainActivity::class.java)
        waitFor("W-KO")
        tap("Show notes")
        rule.onNodeWithText("Great jab").assertExists()
        openInfo()
        listOf(date, "Flyweight (112 lb)", "Vegas").forEach { rule.onNodeWithText(it).assertExists() }
    }

    @Test
    fun cancelKeepsDate() {
        val b = bout("John Smith", "Mike Jones", 3)
        seedBouts(b.copy(info = b.info.copy(date = "2024-03-10")))
        ActivityScenario.launch(MainActivity::class.java)
        openInfo()
        // Tapping the shown date opens the picker.
        tap("2024-03-10")
        rule.onNodeWithContentDescription("Previous month").performClick()
        // Cancel must leave the saved date as it was, even after a day was picked.
        tap("15", "Cancel")
        rule.onNodeWithText("2024-03-10").assertExists()
        // The month title opens the year list. Picking 2023 keeps March, so day 15 gives
        // 2023-03-15.
        tap("2024-03-10", "March 2024", "2023", "15", "Confirm")
        rule.onNodeWithText("2023-03-15").assertExists()
    }

    @Test
    fun methodsFollowWinnerKind() {
        // Either corner winning offers every WinMethod in declaration order, while a draw or no
        // result offers the entries of its own enum.
        assertEquals(WinMethod.entries, methodOptions(Winner.RED_CORNER).map { it.first })
        assertEquals(WinMethod.entries, methodOptions(Winner.BLUE_CORNER).map { it.first })
        assertEquals(DrawMethod.entries, methodOptions(Winner.DRAW).map { it.first })
        assertEquals(NoResultMethod.entries, methodOptions(Winner.NO_RESULT).map { it.first })
        val red = BoutInfo(winner = Winner.RED_CORNER, winMethod = WinMethod.KNOCKOUT)
        // Switching the winner between the two corners keeps the win method.
        assertEquals(BoutInfo(red.boutInfoId, Winner.BLUE_CORNER, WinMethod.KNOCKOUT), withWinner(red, Winner.BLUE_CORNER))
        // Switching to a draw drops the win method, and every other field stays at its default.
        assertEquals(BoutInfo(red.boutInfoId, Winner.DRAW), withWinner(red, Winner.DRAW))
    }
}
