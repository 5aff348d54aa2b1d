package com.priroza.boutscoring.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.priroza.boutscoring.data.models.Bout
import com.priroza.boutscoring.data.models.BoutInfo

/**
 * Bouts and their bout_info rows. Blocking calls: run them off the main thread.
 */
@Dao
interface BoutDao {
    /** Newest first; bouts created in the same millisecond are ordered by id. */
    @Query("SELECT * FROM Bout ORDER BY created_at DESC, bout_id")
    fun getBouts(): List<Bout>

    @Query("SELECT * FROM bout_info WHERE bout_info_id = :boutInfoId")
    fun getBoutInfo(boutInfoId: String): BoutInfo?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBout(bout: Bout)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBoutInfo(boutInfo: BoutInfo)

    @Delete
    fun deleteBout(bout: Bout)

    @Delete
    fun deleteBoutInfo(boutInfo: BoutInfo)
}
