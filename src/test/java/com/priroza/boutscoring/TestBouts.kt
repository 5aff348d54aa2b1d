package com.priroza.boutscoring

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.priroza.boutscoring.data.BoutDatabase
import com.priroza.boutscoring.ui.models.ParsedBout

/**
 * Saves bouts into the app's database file, as an earlier run of the app would have, before
 * MainActivity starts.
 */
fun seedBouts(vararg bouts: ParsedBout) {
    val database = Room.databaseBuilder(
        ApplicationProvider.getApplicationContext(), BoutDatabase::class.java, "bouts.db"
    ).allowMainThreadQueries().build()
    bouts.forEach {
        database.fighterDao().insertFighter(it.redCorner)
        database.fighterDao().insertFighter(it.blueCorner)
        database.boutDao().insertBoutInfo(it.info)
        database.boutDao().insertBout(it.bout)
    }
    database.close()
}

/** A new bout as the add screen makes it, with the given round scores. */
fun bout(red: String, blue: String, rounds: Int, vararg scores: Pair<Int, Int>): ParsedBout =
    ParsedBout.fromInputData(rounds, red, red.substringAfterLast(' ').uppercase(), blue,
        blue.substringAfterLast(' ').uppercase(), false, null).let {
        it.copy(bout = it.bout.copy(scores = scores.withIndex().associate { (i, s) -> i + 1 to s }))
    }
