/*
 * Joins bouts and fighters many to many: each row pairs a bout id with a fighter's full name, the
 * pair is the key so a link is stored once, both columns are indexed, and deleting a bout or a
 * fighter deletes its links.
 */
package com.priroza.boutscoring.data.models.relations

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.priroza.boutscoring.data.models.Bout
import com.priroza.boutscoring.data.models.Fighter

@Entity(
    tableName = "bout_fighter_cross_ref",
    primaryKeys = ["bout_id", "full_name"],
    indices = [Index("bout_id"), Index("full_name")],
    foreignKeys = [
        ForeignKey(Bout::class, ["bout_id"], ["bout_id"], onDelete = ForeignKey.CASCADE),
        ForeignKey(Fighter::class, ["full_name"], ["full_name"], onDelete = ForeignKey.CASCADE),
    ],
)
data class BoutFighterCrossRef(
    @ColumnInfo(name = "bout_id")
    val boutId: String,
    @ColumnInfo(name = "full_name")
    val fullName: String,
)
