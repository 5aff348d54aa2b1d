package com.priroza.boutscoring.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.priroza.boutscoring.data.dao.BoutDao
import com.priroza.boutscoring.data.dao.BoutFighterCrossRefDao
import com.priroza.boutscoring.data.dao.FighterDao
import com.priroza.boutscoring.data.models.Bout
import com.priroza.boutscoring.data.models.BoutInfo
import com.priroza.boutscoring.data.models.Fighter
import com.priroza.boutscoring.data.models.relations.BoutFighterCrossRef

/**
 * The app's Room database. Its schema is BoutDatabase_Impl.java (Room's generated form, kept as
 * source); Room.databaseBuilder finds that class by name, so no annotation processor runs.
 */
@Database(
    entities = [Bout::class, Fighter::class, BoutFighterCrossRef::class, BoutInfo::class],
    version = 1,
    exportSchema = false,
)
@TypeConverters(Converters::class)
abstract class BoutDatabase : RoomDatabase() {
    abstract fun boutDao(): BoutDao

    abstract fun fighterDao(): FighterDao

    abstract fun boutFighterCrossRefDao(): BoutFighterCrossRefDao
}
