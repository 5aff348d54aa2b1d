/*
 * Implements the Room database over four tables: Bout, Fighter, bout_fighter_cross_ref and
 * bout_info. createOpenHelper builds the SQLite helper, and its callback creates, drops, opens and
 * validates those tables. createInvalidationTracker registers the same names so observers learn of
 * writes, and clearAllTables empties them in one transaction. The three DAO accessors each build
 * one DAO lazily and bind it to this database. The table list is repeated in createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables, so a table added
 * or renamed in one place must change in all of them.
 */
package com.priroza.boutscoring.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.priroza.boutscoring.data.dao.BoutDao;
import com.priroza.boutscoring.data.dao.BoutDao_Impl;
import com.priroza.boutscoring.data.dao.BoutFighterCrossRefDao;
import com.priroza.boutscoring.data.dao.BoutFighterCrossRefDao_Impl;
import com.priroza.boutscoring.data.dao.FighterDao;
import com.priroza.boutscoring.data.dao.FighterDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation", "KotlinInternal"})
public final class BoutDatabase_Impl extends BoutDatabase {
  // Each DAO field is volatile so that a thread seeing a non-null value outside the lock in the
  // accessors below also sees the fully built object; the same holds for the next two fields.
  private volatile BoutDao _boutDao;

  private volatile FighterDao _fighterDao;

  private volatile BoutFighterCrossRefDao _boutFighterCrossRefDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 passed to the Delegate is the schema version, and the two strings after the delegate
    // are the hashes RoomOpenHelper checks on open against the value stored in room_master_table;
    // the first is the same string that createAllTables inserts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Bout refers to its bout info and corners only through plain TEXT id columns with no
        // foreign keys, so deleting a Bout row does not remove the matching bout_info row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Bout` (`bout_id` TEXT NOT NULL, `rounds` INTEGER NOT NULL, `scores` TEXT NOT NULL, `bout_info_id` TEXT NOT NULL, `red_corner_id` TEXT NOT NULL, `blue_corner_id` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`bout_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Fighter` (`full_name` TEXT NOT NULL, `display_name` TEXT NOT NULL, PRIMARY KEY(`full_name`))");
        // The composite primary key allows each fighter to be linked to a given bout at most once,
        // and ON DELETE CASCADE removes the link rows when their bout or fighter is deleted, but
        // only on connections where onOpen has switched foreign keys on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bout_fighter_cross_ref` (`bout_id` TEXT NOT NULL, `full_name` TEXT NOT NULL, PRIMARY KEY(`bout_id`, `full_name`), FOREIGN KEY(`bout_id`) REFERENCES `Bout`(`bout_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`full_name`) REFERENCES `Fighter`(`full_name`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Each foreign key column gets its own index so cascading deletes and joins from either
        // side look rows up without scanning the table; the names must match those checked in
        // onValidateSchema.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_bout_fighter_cross_ref_bout_id` ON `bout_fighter_cross_ref` (`bout_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_bout_fighter_cross_ref_full_name` ON `bout_fighter_cross_ref` (`full_name`)");
        // Only winner, win_method, draw_method, no_result_method, weight and date may be NULL; the
        // nullable flags in onValidateSchema must agree with this statement column by column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bout_info` (`bout_info_id` TEXT NOT NULL, `winner` TEXT, `win_method` TEXT, `draw_method` TEXT, `no_result_method` TEXT, `weight` TEXT, `date` TEXT, `location` TEXT NOT NULL, `championship` INTEGER NOT NULL, `notes` TEXT NOT NULL, PRIMARY KEY(`bout_info_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Recording the identity hash lets the next open detect whether the file was built with
        // this same schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2838b81a367c9f3abe51f67cde5978a0')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Bout`");
        db.execSQL("DROP TABLE IF EXISTS `Fighter`");
        db.execSQL("DROP TABLE IF EXISTS `bout_fighter_cross_ref`");
        db.execSQL("DROP TABLE IF EXISTS `bout_info`");
        // mCallbacks is null when no callbacks were registered, hence the null check before
        // notifying them that the tables were dropped.
        final List<? extends RoomDatabase.Callback> _callbacks = BoutDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // This runs only when the database file is first created, after createAllTables has run.
        final List<? extends RoomDatabase.Callback> _callbacks = BoutDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database is stored before the tracker is set up so that later work on this instance
        // uses the open connection.
        BoutDatabase_Impl.this.mDatabase = db;
        // SQLite keeps foreign key enforcement per connection and off by default, so it is
        // switched on at every open; without it the cascades on bout_fighter_cross_ref would not
        // fire.
        db.execSQL("PRAGMA foreign_keys = ON");
        // User callbacks run after this, so they see foreign keys enabled and the tracker ready.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = BoutDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // The schema here has no FTS tables, so there are no sync triggers of its own to drop.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each table is checked the same way: an expected TableInfo is built from columns, foreign
        // keys and indices and compared with TableInfo.read on the live file. The first mismatch
        // returns a failure whose message shows Expected and Found, and the tables are checked in
        // the order Bout, Fighter, cross-ref, bout_info.
        final HashMap<String, TableInfo.Column> _columnsBout = new HashMap<String, TableInfo.Column>(8);
        // The fourth argument is the column's position in the primary key: 1 for a single key
        // column, 0 for a column outside the key.
        _columnsBout.put("bout_id", new TableInfo.Column("bout_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBout.put("rounds", new TableInfo.Column("rounds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBout.put("scores", new TableInfo.Column("scores", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBout.put("bout_info_id", new TableInfo.Column("bout_info_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBout.put("red_corner_id", new TableInfo.Column("red_corner_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBout.put("blue_corner_id", new TableInfo.Column("blue_corner_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBout.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBout.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the CREATE statement for Bout declares no foreign keys or
        // indices; adding one there without adding it here would fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBout = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBout = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBout = new TableInfo("Bout", _columnsBout, _foreignKeysBout, _indicesBout);
        final TableInfo _existingBout = TableInfo.read(db, "Bout");
        if (!_infoBout.equals(_existingBout)) {
          return new RoomOpenHelper.ValidationResult(false, "Bout(com.priroza.boutscoring.data.models.Bout).\n"
                  + " Expected:\n" + _infoBout + "\n"
                  + " Found:\n" + _existingBout);
        }
        final HashMap<String, TableInfo.Column> _columnsFighter = new HashMap<String, TableInfo.Column>(2);
        _columnsFighter.put("full_name", new TableInfo.Column("full_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFighter.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFighter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFighter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFighter = new TableInfo("Fighter", _columnsFighter, _foreignKeysFighter, _indicesFighter);
        final TableInfo _existingFighter = TableInfo.read(db, "Fighter");
        if (!_infoFighter.equals(_existingFighter)) {
          return new RoomOpenHelper.ValidationResult(false, "Fighter(com.priroza.boutscoring.data.models.Fighter).\n"
                  + " Expected:\n" + _infoFighter + "\n"
                  + " Found:\n" + _existingFighter);
        }
        final HashMap<String, TableInfo.Column> _columnsBoutFighterCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsBoutFighterCrossRef.put("bout_id", new TableInfo.Column("bout_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 for full_name and 1 for bout_id mirror the order in PRIMARY KEY(`bout_id`,
        // `full_name`).
        _columnsBoutFighterCrossRef.put("full_name", new TableInfo.Column("full_name", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBoutFighterCrossRef = new HashSet<TableInfo.ForeignKey>(2);
        // The arguments are the referenced table, the ON DELETE action (CASCADE), the ON UPDATE
        // action (NO ACTION), the local columns and the referenced columns, matching the CREATE
        // statement.
        _foreignKeysBoutFighterCrossRef.add(new TableInfo.ForeignKey("Bout", "CASCADE", "NO ACTION", Arrays.asList("bout_id"), Arrays.asList("bout_id")));
        _foreignKeysBoutFighterCrossRef.add(new TableInfo.ForeignKey("Fighter", "CASCADE", "NO ACTION", Arrays.asList("full_name"), Arrays.asList("full_name")));
        final HashSet<TableInfo.Index> _indicesBoutFighterCrossRef = new HashSet<TableInfo.Index>(2);
        // false marks the index as not unique; the names must equal those in the CREATE INDEX
        // statements exactly.
        _indicesBoutFighterCrossRef.add(new TableInfo.Index("index_bout_fighter_cross_ref_bout_id", false, Arrays.asList("bout_id"), Arrays.asList("ASC")));
        _indicesBoutFighterCrossRef.add(new TableInfo.Index("index_bout_fighter_cross_ref_full_name", false, Arrays.asList("full_name"), Arrays.asList("ASC")));
        final TableInfo _infoBoutFighterCrossRef = new TableInfo("bout_fighter_cross_ref", _columnsBoutFighterCrossRef, _foreignKeysBoutFighterCrossRef, _indicesBoutFighterCrossRef);
        final TableInfo _existingBoutFighterCrossRef = TableInfo.read(db, "bout_fighter_cross_ref");
        if (!_infoBoutFighterCrossRef.equals(_existingBoutFighterCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "bout_fighter_cross_ref(com.priroza.boutscoring.data.models.relations.BoutFighterCrossRef).\n"
                  + " Expected:\n" + _infoBoutFighterCrossRef + "\n"
                  + " Found:\n" + _existingBoutFighterCrossRef);
        }
        // Capacity 10 matches the ten columns below; nullable is false only for columns declared
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsBoutInfo = new HashMap<String, TableInfo.Column>(10);
        _columnsBoutInfo.put("bout_info_id", new TableInfo.Column("bout_info_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoutInfo.put("winner", new TableInfo.Column("winner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoutInfo.put("win_method", new TableInfo.Column("win_method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoutInfo.put("draw_method", new TableInfo.Column("draw_method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoutInfo.put("no_result_method", new TableInfo.Column("no_result_method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoutInfo.put("weight", new TableInfo.Column("weight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoutInfo.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoutInfo.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoutInfo.put("championship", new TableInfo.Column("championship", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoutInfo.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBoutInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBoutInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBoutInfo = new TableInfo("bout_info", _columnsBoutInfo, _foreignKeysBoutInfo, _indicesBoutInfo);
        final TableInfo _existingBoutInfo = TableInfo.read(db, "bout_info");
        if (!_infoBoutInfo.equals(_existingBoutInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "bout_info(com.priroza.boutscoring.data.models.BoutInfo).\n"
                  + " Expected:\n" + _infoBoutInfo + "\n"
                  + " Found:\n" + _existingBoutInfo);
        }
        // Reached only when all four tables match, which lets the open proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2838b81a367c9f3abe51f67cde5978a0", "02c068fefc64744d7153c7b4bff75ee8");
    // The file name comes from the DatabaseConfiguration; with a null name SupportSQLiteOpenHelper
    // opens an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views; only the four
    // named tables are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Bout","Fighter","bout_fighter_cross_ref","bout_info");
  }

  @Override
  public void clearAllTables() {
    // Deleting every row can take a long time, so calls from the main thread are rejected.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deferring foreign key checks to commit lets the deletes run in any order; by commit every
      // table is empty, so no reference is left dangling.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `Bout`");
      _db.execSQL("DELETE FROM `Fighter`");
      _db.execSQL("DELETE FROM `bout_fighter_cross_ref`");
      _db.execSQL("DELETE FROM `bout_info`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so a failed delete rolls all four deletes back together.
      super.endTransaction();
      // The full checkpoint moves write-ahead log content into the main file before VACUUM shrinks
      // it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer transaction
      // is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface is mapped to the converter classes its implementation declares, so the
    // database can check at build time that every required type converter was supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BoutDao.class, BoutDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FighterDao.class, FighterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BoutFighterCrossRefDao.class, BoutFighterCrossRefDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations exist, which fits a schema still at version 1.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public BoutDao boutDao() {
    // This is double-checked locking: the fast path reads the volatile field without a lock, and
    // the second check inside synchronized makes two racing threads share one BoutDao_Impl instead
    // of each building its own.
    if (_boutDao != null) {
      return _boutDao;
    } else {
      synchronized(this) {
        if(_boutDao == null) {
          _boutDao = new BoutDao_Impl(this);
        }
        return _boutDao;
      }
    }
  }

  @Override
  public FighterDao fighterDao() {
    // Uses the same lazy single-instance pattern as boutDao, locking on this database.
    if (_fighterDao != null) {
      return _fighterDao;
    } else {
      synchronized(this) {
        if(_fighterDao == null) {
          _fighterDao = new FighterDao_Impl(this);
        }
        return _fighterDao;
      }
    }
  }

  @Override
  public BoutFighterCrossRefDao boutFighterCrossRefDao() {
    // Uses the same lazy single-instance pattern as boutDao for the cross-reference DAO.
    if (_boutFighterCrossRefDao != null) {
      return _boutFighterCrossRefDao;
    } else {
      synchronized(this) {
        if(_boutFighterCrossRefDao == null) {
          _boutFighterCrossRefDao = new BoutFighterCrossRefDao_Impl(this);
        }
        return _boutFighterCrossRefDao;
      }
    }
  }
}
