/*
 * Tests round scoring on the bout screen in its carousel and list views, plus the pure scoring
 * rules and the state helpers behind them. The UI tests seed a five-round bout and open it. They
 * find a round's two score buttons as the clickable siblings of its "Round n" label in the
 * carousel, or the clickable children of its numbered row in the list; index 0 is red and 1 is
 * blue. The last two tests call tryToUpdate, isRoundEnabled, RoundScoreUpdater and NoteAppender
 * directly, without a screen.
 */
package com.priroza.boutscoring

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.priroza.boutscoring.ui.components.boutscore.*
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BoutScoreTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun has(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    private fun waitFor(text: String) = rule.waitUntil(5_000) { has(text) }
    private fun open() {
        waitFor("John Smith")
        rule.onNodeWithText("John Smith").performClick()
        waitFor("Round 1")
    }
    private fun start() {
        seedBouts(bout("John Smith", "Mike Jones", 5))
        ActivityScenario.launch(MainActivity::class.java)
        open()
    }
    private fun page(n: Int) = rule.onAllNodes(hasClickAction() and hasAnySibling(hasText("Round $n")))
    private fun row(n: Int) = rule.onAllNodes(hasClickAction() and hasParent(hasText("$n") and hasClickAction()))
    private fun next(n: Int) {
        // Swipes the pager one page left and waits until the next round's label is composed.
        rule.onNode(hasScrollAction()).performTouchInput { swipeLeft() }
        waitFor("Round $n")
    }
    private fun shows(nodes: SemanticsNodeInteractionCollection, red: String, blue: String) {
        nodes[0].assertTextEquals(red)
        nodes[1].assertTextEquals(blue)
    }

    @Test
    fun carouselScoresClearsAndRefuses() {
        start()
        page(1)[0].performClick()
        next(2)
        page(2)[1].performClick()
        next(3)
        page(3)[0].performClick()
        page(3)[1].performClick()
        // Round 1 is 10-9 and round 2 is 9-10. In round 3, red then blue gives 10-9 and then 10-8,
        // so the totals are 29 and 27.
        rule.onNodeWithText("29").assertExists()
        rule.onNodeWithText("27").assertExists()
        // A long press clears the round back to 0-0.
        page(3)[0].performTouchInput { longClick() }
        shows(page(3), "0", "0")
        next(4)
        // Round 3 was cleared, so round 4 refuses the tap, shows the error and stays 0-0.
        page(4)[0].performClick()
        waitFor("Score the previous round first")
        shows(page(4), "0", "0")
    }

    @Test
    fun listKeepsScoresAcrossSwitchAndReopen() {
        start()
        rule.onNodeWithContentDescription("List view").performClick()
        row(1)[0].performClick()
        // Round 2 is still unscored, so this tap on round 3 is refused, as the check below shows.
        row(3)[0].performClick()
        row(2)[1].performClick()
        shows(row(3), "0", "0")
        rule.onNodeWithContentDescription("Carousel view").performClick()
        shows(page(1), "10", "9")
        // A red tap on a 10-9 round gives 9-9, as in scoringRules.
        page(1)[0].performClick()
        rule.onNodeWithContentDescription("List view").performClick()
        shows(row(1), "9", "9")
        shows(row(2), "9", "10")
        rule.onNodeWithContentDescription("Go back").performClick()
        // 18 is red's card total, 9+9, which shows the change was saved; blue's total is 9+10 =
        // 19.
        waitFor("18")
        open()
        shows(page(1), "9", "9")
        rule.onNodeWithText("19").assertExists()
    }

    @Test
    fun quickNoteIsAddedToNotes() {
        start()
        next(2)
        next(3)
        // Each page has its own note button, so round 3's is picked by its label sibling.
        rule.onNode(hasText("Add quick note") and hasAnySibling(hasText("Round 3"))).performClick()
        rule.onNode(hasSetTextAction()).performTextInput("jab")
        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithContentDescription("Go back").performClick()
        waitFor("Show notes")
        rule.onNodeWithText("Show notes").performClick()
        // The note is stored prefixed with its round number.
        rule.onNodeWithText("Round 3: jab").assertExists()
    }

    @Test
    fun scoringRules() {
        var got: Pair<Int, Int>? = null
        var errors = 0
        fun tap(s: Pair<Int, Int>, first: Boolean, erase: Boolean = false, on: Boolean = true): Pair<Int, Int>? {
            got = null
            // Only the callback's second argument, the new score, is kept. The error callback
            // counts the call and returns a Job.
            tryToUpdate(on, { _, v -> got = v }, 1, s, { errors++; Job() }, first, erase)
            return got
        }
        // On an unscored round the tapped side gets 10 and the other gets 9. On 10-9, a tap lowers
        // the tapped side by one. From 6-9, a red tap gives 10-9.
        assertEquals(10 to 9, tap(0 to 0, true))
        assertEquals(9 to 10, tap(0 to 0, false))
        assertEquals(9 to 9, tap(10 to 9, true))
        assertEquals(10 to 8, tap(10 to 9, false))
        assertEquals(10 to 9, tap(6 to 9, true))
        // Erase gives 0-0 whichever side is named.
        assertEquals(0 to 0, tap(10 to 9, false, true))
        assertEquals(0 to 0, tap(10 to 9, true, true))
        // A disabled round calls the error callback instead of the update, so errors ends at 1
        // from this case alone.
        assertEquals(null, tap(0 to 0, true, on = false))
        assertEquals(1, errors)
        val b = bout("A B", "C D", 5, 0 to 0, 10 to 9, 10 to 0).bout
        // The rounds are scored 0-0, 10-9, 10-0. Index 0 and index 2, which follows the 10-9
        // round, are enabled. Index 1 after 0-0 and index 3 after 10-0 are not, and neither is
        // index 4.
        assertEquals(listOf(true, false, true, false, false), (0..4).map { isRoundEnabled(b, it) })
    }

    @Test
    fun updaterAndAppender() {
        val state = mutableStateOf(bout("A B", "C D", 3))
        var saved = state.value
        // The index is zero-based: 0 writes round 1.
        RoundScoreUpdater({ saved = it }, state)(0, 10 to 9)
        assertEquals(mapOf(1 to (10 to 9)), saved.bout.scores)
        val append = NoteAppender({ saved = it }, state)
        // Notes are trimmed and joined with newlines, and an empty note changes nothing. The final
        // check reads state.value to show that the state is updated as well as the save callback.
        append(" a ")
        assertEquals("a", saved.info.notes)
        append(" b ")
        assertEquals("a\nb", saved.info.notes)
        append("")
        assertEquals("a\nb", state.value.info.notes)
    }
}
