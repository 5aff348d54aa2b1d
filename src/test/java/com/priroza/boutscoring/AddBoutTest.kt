/*
 * Drives the add-bout screen of MainActivity through Compose semantics under Robolectric, from the
 * list's add button to a saved bout. Each test opens the form and fills the two name fields by
 * index. It then checks one of three things: the derived display names, one of the two refusals
 * for missing input, or the whole path through scoring and back to the list. waitForText polls up
 * to five seconds where a result arrives later, as after navigation or a database read.
 */
package com.priroza.boutscoring

import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddBoutTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun waitForText(text: String) =
        rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * field indexes the text-input nodes in tree order; the tests use 0 for the red full name and
     * 1 for the blue one.
     */
    private fun type(field: Int, text: String) =
        rule.onAllNodes(hasSetTextAction())[field].performTextReplacement(text)

    /**
     * Scrolls first because the target may sit below the visible part of the form.
     */
    private fun tap(text: String) = rule.onNodeWithText(text).performScrollTo().performClick()

    private fun open() = rule.onNodeWithContentDescription("Add new bout").performClick()

    @Test
    fun addBoutScoresAndListsIt() {
        open()
        type(0, "john smith jr")
        type(1, "mike jones")
        rule.onNodeWithText("SMITH JR").assertExists()
        // The second Edit opens the blue display name; the typed "iron mike" must then show
        // uppercased as IRON MIKE.
        rule.onAllNodesWithText("Edit")[1].performScrollTo().performClick()
        rule.onNode(hasSetTextAction() and hasText("JONES")).performTextReplacement("iron mike")
        rule.onNodeWithText("Save").performClick()
        rule.onNodeWithText("IRON MIKE").assertExists()
        // The only toggleable node is the championship switch, checked later by the belt's content
        // description.
        rule.onNode(isToggleable()).performScrollTo().performClick().assertIsOn()
        tap("Select weight class")
        rule.onNodeWithText("Flyweight (112 lb)").performClick()
        rule.onNodeWithText("Confirm").performClick()
        rule.onNodeWithText("Flyweight (112 lb)").assertExists()
        // Five rounds are chosen here, so the list view later has rows 1 to 5 and no row 6.
        tap("5")
        tap("Go to bout")
        rule.onNodeWithText("SMITH JR").assertExists()
        rule.onNodeWithText("IRON MIKE").assertExists()
        rule.onNodeWithContentDescription("Championship bout").assertExists()
        rule.onNodeWithText("Round 1").assertExists()
        rule.onNodeWithContentDescription("List view").performClick()
        (1..5).forEach { rule.onNodeWithText("$it").assertExists() }
        rule.onNodeWithText("6").assertDoesNotExist()
        // The first clickable 0 is round 1's red score. One tap on an unscored round makes it
        // 10-9, and the list card later shows those totals.
        rule.onAllNodes(hasText("0") and hasClickAction())[0].performClick()
        rule.onNodeWithContentDescription("Settings").performClick()
        rule.onNodeWithText("Flyweight (112 lb)").assertExists()
        // Two backs: from settings to the bout, then from the bout to the list.
        repeat(2) { rule.onNodeWithContentDescription("Go back").performClick() }
        waitForText("John Smith Jr")
        rule.onNodeWithText("Mike Jones").assertExists()
        // The card totals come from the saved scores, so waiting for 10 also waits for the write
        // to land.
        waitForText("10")
        rule.onNodeWithText("9").assertExists()
    }

    @Test
    fun blankNameAsksToFillAllFields() {
        open()
        type(0, "john smith")
        tap("5")
        tap("Go to bout")
        // Only the red name is filled, so the form refuses to go on.
        waitForText("Please fill in all fields")
    }

    @Test
    fun noRoundsAsksForThemFirst() {
        open()
        type(0, "john smith")
        type(1, "mike jones")
        // Both names are filled but no round count is chosen.
        tap("Go to bout")
        waitForText("Select the number of rounds first")
    }

    @Test
    fun fullNameGivesDisplayName() {
        open()
        // Each pair is a typed full name and the display name expected. The surname is uppercased,
        // a suffix such as jr or Iii stays after it, and a single word, even with a trailing
        // space, is used alone.
        listOf(
            "john smith jr" to "SMITH JR", "john smith Iii" to "SMITH III", "jr" to "JR",
            "john " to "JOHN", "john smith" to "SMITH",
        ).forEach { (name, shown) ->
            type(0, name)
            rule.onNodeWithText(shown).assertExists()
        }
        // The full-name field shows the last typing capitalized word by word.
        rule.onNode(hasSetTextAction() and hasText("John Smith")).assertExists()
    }
}
