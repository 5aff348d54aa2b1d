package com.priroza.boutscoring.data.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * One scored bout. scores maps the 1-based round number to the (red, blue) points of that round;
 * a round missing from the map is unscored.
 */
@Entity
data class Bout(
    @PrimaryKey
    @ColumnInfo(name = "bout_id")
    val boutId: String = UUID.randomUUID().toString(),
    val rounds: Int,
    val scores: Map<Int, Pair<Int, Int>> = emptyMap(),
    @ColumnInfo(name = "bout_info_id")
    val boutInfoId: String,
    @ColumnInfo(name = "red_corner_id")
    val redCornerId: String,
    @ColumnInfo(name = "blue_corner_id")
    val blueCornerId: String,
    @ColumnInfo(name = "created_at")
    val createdAt: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "updated_at")
    val updatedAt: Long = createdAt,
)
