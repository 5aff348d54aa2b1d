package com.priroza.boutscoring.data

import androidx.room.TypeConverter

/**
 * Bout.scores as TEXT: "round:red-blue" pairs joined by commas in round order, e.g.
 * "1:10-9,2:9-10". An empty map is "". Scores are never negative, so '-' only separates.
 */
class Converters {
    @TypeConverter
    fun scoresToString(scores: Map<Int, Pair<Int, Int>>): String =
        scores.toSortedMap().entries.joinToString(",") { (round, score) ->
            "$round:${score.first}-${score.second}"
        }

    @TypeConverter
    fun stringToScores(value: String): Map<Int, Pair<Int, Int>> =
        if (value.isEmpty()) {
            emptyMap()
        } else {
            value.split(",").associate { entry ->
                val (round, score) = entry.split(":")
                val (red, blue) = score.split("-")
                round.toInt() to (red.toInt() to blue.toInt())
            }
        }
}
