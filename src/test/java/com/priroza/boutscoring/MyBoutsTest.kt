/*
 * Covers the My bouts list that MainActivity opens on. It checks what a bout card shows, opening a
 * bout and coming back, deleting by long press only after confirmation, and that a delete survives
 * a restart. Tests seed the rows with seedBouts before launch. waitForText polls up to five
 * seconds for an exact count of matching nodes, so a count of 0 waits for something to disappear.
 */
package com.priroza.boutscoring

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import com.priroza.boutscoring.data.models.enums.WinMethod
import com.priroza.boutscoring.data.models.enums.Winner
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyBoutsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * The count must match exactly, not be at least one, so 0 can be used to wait for a removal.
     */
    private fun waitForText(text: String, count: Int = 1) = rule.waitUntil(5_000) {
        rule.onAllNodesWithText(text).fetchSemanticsNodes().size == count
    }

    @Test
    fun startShowsMyBoutsAndTheAddButton() {
        ActivityScenario.launch(MainActivity::class.java)
        rule.onNodeWithText("My bouts").assertExists()
        rule.onNodeWithContentDescription("Add new bout").performClick()
        rule.onNodeWithText("Add new bout").assertExists()
    }

    @Test
    fun cardShowsNamesTotalsBeltResultAndNotes() {
        val scored = bout("John Smith", "Mike Jones", 3, 10 to 9, 9 to 10, 10 to 8)
        seedBouts(scored.copy(info = scored.info.copy(
            championship = true, winner = Winner.RED_CORNER, winMethod = WinMethod.KNOCKOUT, notes = "Great jab",
        )))
        ActivityScenario.launch(MainActivity::class.java)
        waitForText("John Smith")
        rule.onNodeWithText("Mike Jones").assertExists()
        // 29 and 27 are the card totals of 10+9+10 and 9+10+8.
        rule.onNodeWithText("29").assertExists()
        rule.onNodeWithText("27").assertExists()
        rule.onNodeWithContentDescription("Championship bout").assertExists()
        rule.onNodeWithText("W-KO").assertExists()
        // Notes start hidden, and the Show notes and Hide notes buttons toggle them.
        rule.onAllNodesWithText("Great jab").assertCountEquals(0)
        rule.onNodeWithText("Show notes").performClick()
        rule.onNodeWithText("Great jab").assertExists()
        rule.onNodeWithText("Hide notes").performClick()
        waitForText("Great jab", 0)
    }

    @Test
    fun tapOpensTheBoutAndBackReturns() {
        seedBouts(bout("John Smith", "Mike Jones", 4, 10 to 8), bout("Ann Lee", "Kim Park", 6))
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        waitForText("John Smith")
        rule.onNodeWithText("John Smith").performClick()
        rule.onNodeWithText("SMITH").assertExists()
        rule.onNodeWithText("Round 1").assertExists()
        // With round 1 at 10-8, exactly two nodes on the bout screen read 10.
        rule.onAllNodesWithText("10").assertCountEquals(2)
        rule.onNodeWithContentDescription("Settings").performClick()
        rule.onNodeWithText("Bout info").assertExists()
        // System back from Bout info returns to the bout screen, and the toolbar back then returns
        // to the list.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.onNodeWithText("SMITH").assertExists()
        rule.onNodeWithContentDescription("Go back").performClick()
        rule.onNodeWithText("My bouts").assertExists()
        rule.onNodeWithText("Ann Lee").assertExists()
    }

    @Test
    fun longPressDeletesOnlyOnConfirmAndTheDeleteLasts() {
        seedBouts(bout("John Smith", "Mike Jones", 4), bout("Ann Lee", "Kim Park", 6))
        ActivityScenario.launch(MainActivity::class.java)
        waitForText("John Smith")
        rule.onNodeWithText("John Smith").performTouchInput { longClick() }
        rule.onNodeWithText("Delete this bout?").assertExists()
        // Cancel keeps the bout; only Confirm deletes it.
        rule.onNodeWithText("Cancel").performClick()
        rule.onNodeWithText("John Smith").performTouchInput { longClick() }
        rule.onNodeWithText("Confirm").performClick()
        waitForText("John Smith", 0)
        rule.onNodeWithText("Ann Lee").assertExists()
    }

    @Test
    fun boutsComeBackAfterARestart() {
        seedBouts(bout("John Smith", "Mike Jones", 4), bout("Ann Lee", "Kim Park", 6))
        val first = ActivityScenario.launch(MainActivity::class.java)
        waitForText("John Smith")
        rule.onNodeWithText("John Smith").performTouchInput { longClick() }
        rule.onNodeWithText("Confirm").performClick()
        waitForText("John Smith", 0)
        // The new activity reads the list back from the database, so the deleted bout must stay
        // gone.
        first.close()
        ActivityScenario.launch(MainActivity::class.java)
        waitForText("Ann Lee")
        rule.onAllNodesWithText("John Smith").assertCountEquals(0)
    }
}
