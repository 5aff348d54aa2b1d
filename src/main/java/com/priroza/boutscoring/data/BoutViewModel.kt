package com.priroza.boutscoring.data

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.priroza.boutscoring.ui.models.ParsedBout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable

/**
 * The bout being scored or viewed, and the saved bouts. Room work runs on one IO thread at a
 * time, in call order, so a later save never lands before an earlier one. That work is not tied
 * to viewModelScope, so a save made just before the activity finishes still lands.
 */
class BoutViewModel(private val database: BoutDatabase) : ViewModel() {
    @OptIn(ExperimentalCoroutinesApi::class)
    private val io = CoroutineScope(Dispatchers.IO.limitedParallelism(1))
    private val savedBouts = mutableStateOf(emptyList<ParsedBout>())

    val bout: MutableState<ParsedBout?> = mutableStateOf(null)

    /** Saved bouts, newest first. */
    val bouts: State<List<ParsedBout>> = savedBouts

    init {
        // Nothing to write: loads the saved bouts.
        write {}
    }

    /** Saves both fighters, the info and the bout (insert or replace), then reloads bouts. */
    fun update(parsedBout: ParsedBout) {
        write {
            database.fighterDao().insertFighter(parsedBout.redCorner)
            database.fighterDao().insertFighter(parsedBout.blueCorner)
            database.boutDao().insertBoutInfo(parsedBout.info)
            database.boutDao().insertBout(parsedBout.bout.copy(updatedAt = System.currentTimeMillis()))
        }
    }

    /** Removes the bout and its bout_info row, then reloads bouts. */
    fun delete(parsedBout: ParsedBout) {
        write {
            database.boutDao().deleteBout(parsedBout.bout)
            database.boutDao().deleteBoutInfo(parsedBout.info)
        }
    }

    private fun write(block: () -> Unit) {
        io.launch {
            database.runInTransaction(Runnable(block))
            val loaded = database.runInTransaction(Callable { load() })
            withContext(Dispatchers.Main) { savedBouts.value = loaded }
        }
    }

    private fun load(): List<ParsedBout> = database.boutDao().getBouts().map { bout ->
        ParsedBout(
            bout = bout,
            info = database.boutDao().getBoutInfo(bout.boutInfoId)!!,
            redCorner = database.fighterDao().getFighter(bout.redCornerId)!!,
            blueCorner = database.fighterDao().getFighter(bout.blueCornerId)!!,
        )
    }

    override fun onCleared() {
        // Queued behind the Room work already started, so that work never meets a closed database.
        io.launch { database.close() }
    }
}
