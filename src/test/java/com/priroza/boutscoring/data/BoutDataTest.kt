/*
 * Tests the Room database directly on an in-memory instance, built fresh for each test and closed
 * after it. It checks the scores text converter, that saving a bout again replaces its rows, and
 * that deleting a bout removes it and its info but leaves the other bouts. save writes the four
 * rows in one transaction, with the fighters and the info before the bout row that refers to them.
 */
package com.priroza.boutscoring.data

import androidx.room.Room
import com.priroza.boutscoring.data.models.enums.DrawMethod
import com.priroza.boutscoring.data.models.enums.Winner
import com.priroza.boutscoring.ui.models.ParsedBout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BoutDataTest {
    private lateinit var db: BoutDatabase

    @Before
    fun open() {
        // In memory, so nothing carries over between tests. Main-thread queries let the DAO calls
        // run inline.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BoutDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() = db.close()

    /** The writes of BoutViewModel.update. */
    private fun save(parsedBout: ParsedBout) = db.runInTransaction {
        db.fighterDao().insertFighter(parsedBout.redCorner)
        db.fighterDao().insertFighter(parsedBout.blueCorner)
        db.boutDao().insertBoutInfo(parsedBout.info)
        db.boutDao().insertBout(parsedBout.bout)
    }

    /**
     * The fighter names differ for each createdAt, which keeps the fighter rows apart. createdAt
     * also sets the list order checked in the delete test.
     */
    private fun bout(createdAt: Long) = ParsedBout.fromInputData(4, "A $createdAt", "A", "B $createdAt", "B", false, null)
        .let { it.copy(bout = it.bout.copy(createdAt = createdAt, updatedAt = createdAt)) }

    @Test
    fun scoresConverterRoundTrips() {
        val converters = Converters()
        val scores = mapOf(12 to (10 to 8), 1 to (10 to 9), 10 to (9 to 10), 2 to (0 to 0))
        // Entries are written as round:red-blue, sorted by round and joined with commas, whatever
        // the map's order.
        assertEquals("1:10-9,2:0-0,10:9-10,12:10-8", converters.scoresToString(scores))
        assertEquals(scores, converters.stringToScores(converters.scoresToString(scores)))
        // An empty map and an empty string convert into each other.
        assertEquals("", converters.scoresToString(emptyMap()))
        assertEquals(emptyMap<Int, Pair<Int, Int>>(), converters.stringToScores(""))
    }

    @Test
    fun savingTwiceReplacesTheRows() {
        val first = ParsedBout.example()
        save(first)
        assertEquals(first.info, db.boutDao().getBoutInfo(first.info.boutInfoId))

        val info = first.info.copy(
            winner = Winner.DRAW,
            winMethod = null,
            drawMethod = DrawMethod.SPLIT_DRAW,
            weight = null,
            date = "2024-05-18",
            location = "Riyadh",
            championship = false,
            notes = "Round 1: jab",
        )
        // The bout and info ids stay the same while their values change, so the second save must
        // overwrite rather than add.
        val second = first.copy(bout = first.bout.copy(scores = first.bout.scores + (12 to (10 to 8))), info = info)
        save(second)

        // Only one bout row is left, and it holds the second save's scores.
        assertEquals(listOf(second.bout), db.boutDao().getBouts())
        assertEquals(info, db.boutDao().getBoutInfo(info.boutInfoId))
        // The fighter row is still readable by full name after both saves.
        assertEquals(first.blueCorner, db.fighterDao().getFighter(first.blueCorner.fullName))
    }

    @Test
    fun deleteRemovesTheBoutAndItsInfoOnly() {
        val (old, gone, new) = listOf(bout(1), bout(2), bout(3))
        listOf(old, gone, new).forEach(::save)

        db.runInTransaction {
            db.boutDao().deleteBout(gone.bout)
            db.boutDao().deleteBoutInfo(gone.info)
        }

        // getBouts lists the newest createdAt first, here 3 then 1.
        assertEquals(listOf(new.bout, old.bout), db.boutDao().getBouts())
        assertNull(db.boutDao().getBoutInfo(gone.info.boutInfoId))
        assertEquals(old.info, db.boutDao().getBoutInfo(old.info.boutInfoId))
    }
}
