/*
 * Unit tests of resultText and scoreColors from this package, run without an Android runtime.
 */
package com.priroza.boutscoring

import androidx.compose.ui.graphics.Color
import com.priroza.boutscoring.data.models.BoutInfo
import com.priroza.boutscoring.data.models.enums.DrawMethod
import com.priroza.boutscoring.data.models.enums.NoResultMethod
import com.priroza.boutscoring.data.models.enums.WinMethod
import com.priroza.boutscoring.data.models.enums.Winner
import com.priroza.boutscoring.ui.theme.green
import com.priroza.boutscoring.ui.theme.red
import org.junit.Assert.assertEquals
import org.junit.Test

class ResultsTest {
    @Test
    fun resultTextReadsOnlyTheWinnerKindsMethod() {
        // One info holds a method of each kind, so each winner below shows that only its own
        // kind's method is read.
        val methods = BoutInfo(
            winMethod = WinMethod.KNOCKOUT,
            drawMethod = DrawMethod.MAJORITY_DRAW,
            noResultMethod = NoResultMethod.NO_CONTEST,
        )
        assertEquals("W-KO", resultText(methods.copy(winner = Winner.RED_CORNER)))
        // A blue-corner win reads as L, while a red-corner win reads as W.
        assertEquals("L-UD", resultText(BoutInfo(winner = Winner.BLUE_CORNER, winMethod = WinMethod.UNANIMOUS_DECISION)))
        assertEquals("MDR", resultText(methods.copy(winner = Winner.DRAW)))
        assertEquals("NC", resultText(methods.copy(winner = Winner.NO_RESULT)))
        // With no winner the text is empty, even when methods are set.
        assertEquals("", resultText(methods))
        // Without its own method a winner kind shows its abbreviation alone.
        assertEquals("W", resultText(BoutInfo(winner = Winner.RED_CORNER, drawMethod = DrawMethod.DRAW)))
        assertEquals("D", resultText(BoutInfo(winner = Winner.DRAW, winMethod = WinMethod.KNOCKOUT)))
    }

    @Test
    fun scoreColorsMarkTheSideAheadAndFallBackWhenLevel() {
        // The side ahead gets green and the other side gets red. Level scores return the given
        // fallback for both sides, which is Color.Unspecified when none is passed.
        assertEquals(green to red, scoreColors(29 to 27))
        assertEquals(red to green, scoreColors(9 to 10))
        assertEquals(Color.Gray to Color.Gray, scoreColors(10 to 10, Color.Gray))
        assertEquals(Color.Unspecified to Color.Unspecified, scoreColors(0 to 0))
    }
}
