/*
 * Bundles one bout row with its info row and both fighter rows, so screens and tests pass them as
 * one value. fromInputData builds all four from the add-screen input and links them: the bout
 * refers to the info by its id and to each corner by that fighter's full name. example builds on
 * fromInputData, then copies in three scored rounds and a result.
 */
package com.priroza.boutscoring.ui.models

import com.priroza.boutscoring.data.models.Bout
import com.priroza.boutscoring.data.models.BoutInfo
import com.priroza.boutscoring.data.models.Fighter
import com.priroza.boutscoring.data.models.enums.WeightClass
import com.priroza.boutscoring.data.models.enums.WinMethod
import com.priroza.boutscoring.data.models.enums.Winner

/**
 * A bout with its info row and both fighters, as the screens show it.
 */
data class ParsedBout(
    val bout: Bout,
    val info: BoutInfo,
    val redCorner: Fighter,
    val blueCorner: Fighter,
) {
    companion object {
        /**
         * The new bout has no scored round.
         */
        fun fromInputData(
            selectedRounds: Int,
            redCornerFullName: String,
            redCornerDisplayName: String,
            blueCornerFullName: String,
            blueCornerDisplayName: String,
            championship: Boolean,
            weightClass: WeightClass?,
        ): ParsedBout {
            val redCorner = Fighter(redCornerFullName, redCornerDisplayName)
            val blueCorner = Fighter(blueCornerFullName, blueCornerDisplayName)
            val info = BoutInfo(championship = championship, weight = weightClass)
            // The info's id is read right after BoutInfo is built, so it must already be set by
            // the constructor. Each corner id is the fighter's full name, so two fighters with the
            // same full name give the same id.
            val bout = Bout(
                rounds = selectedRounds,
                boutInfoId = info.boutInfoId,
                redCornerId = redCorner.fullName,
                blueCornerId = blueCorner.fullName,
            )
            return ParsedBout(bout, info, redCorner, blueCorner)
        }

        fun example(): ParsedBout = fromInputData(
            selectedRounds = 12,
            redCornerFullName = "Oleksandr Usyk",
            redCornerDisplayName = "USYK",
            blueCornerFullName = "Tyson Fury",
            blueCornerDisplayName = "FURY",
            championship = true,
            weightClass = WeightClass.HEAVY,
        ).let {
            // copy keeps the ids that fromInputData linked and changes only the scores and the
            // result. Traced, the three rounds total 10+9+10 = 29 for red and 9+10+9 = 28 for
            // blue.
            it.copy(
                bout = it.bout.copy(scores = mapOf(1 to (10 to 9), 2 to (9 to 10), 3 to (10 to 9))),
                info = it.info.copy(winner = Winner.RED_CORNER, winMethod = WinMethod.SPLIT_DECISION),
            )
        }
    }
}
