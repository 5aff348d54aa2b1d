/*
 * Stores one fighter per full name, which is the row key, next to the shorter name shown on
 * screen.
 */
package com.priroza.boutscoring.data.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Fighter(
    @PrimaryKey
    @ColumnInfo(name = "full_name")
    val fullName: String,
    @ColumnInfo(name = "display_name")
    val displayName: String,
)
