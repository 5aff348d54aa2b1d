package com.priroza.boutscoring.data.dao

import androidx.room.Dao

/**
 * The bout_fighter_cross_ref table. Nothing reads or writes it yet, so it has no members.
 */
@Dao
interface BoutFighterCrossRefDao
