package com.priroza.boutscoring.ui.components.boutscore

import com.priroza.boutscoring.data.models.Bout

/**
 * Scores are copied into a new map, so the Bout held in state is never mutated in place.
 */
internal fun updateRound(bout: Bout, round: Int, values: Pair<Int, Int>) =
    bout.copy(scores = bout.scores.toMutableMap().apply {
        // Overwrites any earlier score for that round.
        this[round] = values
    })

// The first round is always enabled; a later one is disabled while the previous round has a zero
// score or none yet.
internal fun isRoundEnabled(bout: Bout, round: Int): Boolean = round == 0 ||
        (bout.scores[round]?.let { scores -> scores.first != 0 && scores.second != 0 } ?: false)
