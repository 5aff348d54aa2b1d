package com.priroza.boutscoring.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.priroza.boutscoring.data.models.Fighter

/**
 * Fighters, keyed by full name. Blocking calls: run them off the main thread.
 */
@Dao
interface FighterDao {
    @Query("SELECT * FROM Fighter WHERE full_name = :fullName")
    fun getFighter(fullName: String): Fighter?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFighter(fighter: Fighter)
}
