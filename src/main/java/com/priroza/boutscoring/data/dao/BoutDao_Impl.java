/*
 * Implements BoutDao on a RoomDatabase. Each write runs a prepared INSERT OR REPLACE or DELETE
 * statement held in an adapter built once in the constructor. Each read runs a query and maps
 * cursor columns, found by name, into a Bout or a BoutInfo. Bout.scores passes through Converters
 * in both directions, enum columns hold constant names, and championship is stored as 0 or 1. Each
 * write method opens its own transaction, which nests inside any the caller holds, such as
 * BoutViewModel's runInTransaction.
 */
package com.priroza.boutscoring.data.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.priroza.boutscoring.data.Converters;
import com.priroza.boutscoring.data.models.Bout;
import com.priroza.boutscoring.data.models.BoutInfo;
import com.priroza.boutscoring.data.models.enums.DrawMethod;
import com.priroza.boutscoring.data.models.enums.NoResultMethod;
import com.priroza.boutscoring.data.models.enums.WeightClass;
import com.priroza.boutscoring.data.models.enums.WinMethod;
import com.priroza.boutscoring.data.models.enums.Winner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * One instance serves one database; its adapters and converter are created once and reused by
 * every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BoutDao_Impl implements BoutDao {
  // The database that runs every statement and query, and that owns each write's transaction.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Bout> __insertionAdapterOfBout;

  // Converters has no fields, so this one instance handles scores for every insert and read.
  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter<BoutInfo> __insertionAdapterOfBoutInfo;

  private final EntityDeletionOrUpdateAdapter<Bout> __deletionAdapterOfBout;

  private final EntityDeletionOrUpdateAdapter<BoutInfo> __deletionAdapterOfBoutInfo;

  public BoutDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The bind indices must follow the column order in the SQL: 1 is bout_id and 8 is updated_at.
    // With REPLACE, a Bout whose bout_id already exists overwrites the stored row, which is how
    // BoutViewModel.update saves an edited bout.
    this.__insertionAdapterOfBout = new EntityInsertionAdapter<Bout>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Bout` (`bout_id`,`rounds`,`scores`,`bout_info_id`,`red_corner_id`,`blue_corner_id`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Bout entity) {
        statement.bindString(1, entity.getBoutId());
        statement.bindLong(2, entity.getRounds());
        // scores is stored as text. For example, {2:(9,10), 1:(10,9)} becomes "1:10-9,2:9-10", and
        // an empty map binds the empty string, not NULL.
        final String _tmp = __converters.scoresToString(entity.getScores());
        statement.bindString(3, _tmp);
        statement.bindString(4, entity.getBoutInfoId());
        statement.bindString(5, entity.getRedCornerId());
        statement.bindString(6, entity.getBlueCornerId());
        // Both timestamps are epoch milliseconds. updated_at is whatever the caller set, and
        // BoutViewModel.update sets it to the current time.
        statement.bindLong(7, entity.getCreatedAt());
        statement.bindLong(8, entity.getUpdatedAt());
      }
    };
    // The winner, the three method columns, weight and date bind NULL when unset, so getBoutInfo
    // reads them back as null. location and notes are bound as strings with no null check.
    this.__insertionAdapterOfBoutInfo = new EntityInsertionAdapter<BoutInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `bout_info` (`bout_info_id`,`winner`,`win_method`,`draw_method`,`no_result_method`,`weight`,`date`,`location`,`championship`,`notes`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BoutInfo entity) {
        statement.bindString(1, entity.getBoutInfoId());
        if (entity.getWinner() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, __Winner_enumToString(entity.getWinner()));
        }
        if (entity.getWinMethod() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, __WinMethod_enumToString(entity.getWinMethod()));
        }
        if (entity.getDrawMethod() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, __DrawMethod_enumToString(entity.getDrawMethod()));
        }
        if (entity.getNoResultMethod() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, __NoResultMethod_enumToString(entity.getNoResultMethod()));
        }
        if (entity.getWeight() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, __WeightClass_enumToString(entity.getWeight()));
        }
        if (entity.getDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDate());
        }
        statement.bindString(8, entity.getLocation());
        // championship is written as 1 for true and 0 for false.
        final int _tmp = entity.getChampionship() ? 1 : 0;
        statement.bindLong(9, _tmp);
        statement.bindString(10, entity.getNotes());
      }
    };
    // The delete matches on bout_id alone, so other fields of the passed Bout do not matter. An id
    // with no row deletes nothing and raises no error.
    this.__deletionAdapterOfBout = new EntityDeletionOrUpdateAdapter<Bout>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `Bout` WHERE `bout_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Bout entity) {
        statement.bindString(1, entity.getBoutId());
      }
    };
    // Same as the Bout delete, matched on bout_info_id alone.
    this.__deletionAdapterOfBoutInfo = new EntityDeletionOrUpdateAdapter<BoutInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `bout_info` WHERE `bout_info_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BoutInfo entity) {
        statement.bindString(1, entity.getBoutInfoId());
      }
    };
  }

  @Override
  public void insertBout(final Bout bout) {
    // assertNotSuspendingTransaction fails fast inside a coroutine-based Room transaction.
    // setTransactionSuccessful is reached only when the insert returns, so a throwing insert is
    // rolled back by endTransaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBout.insert(bout);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBoutInfo(final BoutInfo boutInfo) {
    // BoutViewModel.update calls this before insertBout inside one outer transaction, so the info
    // row and the bout row commit together or not at all.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBoutInfo.insert(boutInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBout(final Bout bout) {
    // Same transaction pattern as insertBout; a throwing delete rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBout.handle(bout);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBoutInfo(final BoutInfo boutInfo) {
    // BoutViewModel.delete runs deleteBout and then this inside one outer transaction, so both
    // rows go together.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBoutInfo.handle(boutInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Bout> getBouts() {
    final String _sql = "SELECT * FROM Bout ORDER BY created_at DESC, bout_id";
    // The second argument is the number of bound parameters, none here. The query object is pooled
    // and handed back by release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once before the loop. A missing column throws on the first
      // call, before any row is mapped.
      final int _cursorIndexOfBoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "bout_id");
      final int _cursorIndexOfRounds = CursorUtil.getColumnIndexOrThrow(_cursor, "rounds");
      final int _cursorIndexOfScores = CursorUtil.getColumnIndexOrThrow(_cursor, "scores");
      final int _cursorIndexOfBoutInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "bout_info_id");
      final int _cursorIndexOfRedCornerId = CursorUtil.getColumnIndexOrThrow(_cursor, "red_corner_id");
      final int _cursorIndexOfBlueCornerId = CursorUtil.getColumnIndexOrThrow(_cursor, "blue_corner_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      // The list is sized to the row count; an empty table gives an empty list, not null.
      final List<Bout> _result = new ArrayList<Bout>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Bout _item;
        final String _tmpBoutId = _cursor.getString(_cursorIndexOfBoutId);
        final int _tmpRounds = _cursor.getInt(_cursorIndexOfRounds);
        final String _tmp = _cursor.getString(_cursorIndexOfScores);
        // The stored text is parsed back into the map, and "" gives an empty map, meaning no round
        // is scored.
        final Map<Integer, Pair<Integer, Integer>> _tmpScores = __converters.stringToScores(_tmp);
        final String _tmpBoutInfoId = _cursor.getString(_cursorIndexOfBoutInfoId);
        final String _tmpRedCornerId = _cursor.getString(_cursorIndexOfRedCornerId);
        final String _tmpBlueCornerId = _cursor.getString(_cursorIndexOfBlueCornerId);
        final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item = new Bout(_tmpBoutId, _tmpRounds, _tmpScores, _tmpBoutInfoId, _tmpRedCornerId, _tmpBlueCornerId, _tmpCreatedAt, _tmpUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BoutInfo getBoutInfo(final String boutInfoId) {
    final String _sql = "SELECT * FROM bout_info WHERE bout_info_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite parameters count from 1, so the id binds to index 1.
    int _argIndex = 1;
    _statement.bindString(_argIndex, boutInfoId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBoutInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "bout_info_id");
      final int _cursorIndexOfWinner = CursorUtil.getColumnIndexOrThrow(_cursor, "winner");
      final int _cursorIndexOfWinMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "win_method");
      final int _cursorIndexOfDrawMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "draw_method");
      final int _cursorIndexOfNoResultMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "no_result_method");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfChampionship = CursorUtil.getColumnIndexOrThrow(_cursor, "championship");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final BoutInfo _result;
      // bout_info_id is the key, so there is at most one row, and only the first is read. When no
      // row matches, the result is null.
      if (_cursor.moveToFirst()) {
        final String _tmpBoutInfoId = _cursor.getString(_cursorIndexOfBoutInfoId);
        final Winner _tmpWinner;
        // Each nullable column is checked with isNull first, so a NULL reads as null instead of
        // being passed to valueOf.
        if (_cursor.isNull(_cursorIndexOfWinner)) {
          _tmpWinner = null;
        } else {
          _tmpWinner = __Winner_stringToEnum(_cursor.getString(_cursorIndexOfWinner));
        }
        final WinMethod _tmpWinMethod;
        if (_cursor.isNull(_cursorIndexOfWinMethod)) {
          _tmpWinMethod = null;
        } else {
          _tmpWinMethod = __WinMethod_stringToEnum(_cursor.getString(_cursorIndexOfWinMethod));
        }
        final DrawMethod _tmpDrawMethod;
        if (_cursor.isNull(_cursorIndexOfDrawMethod)) {
          _tmpDrawMethod = null;
        } else {
          _tmpDrawMethod = __DrawMethod_stringToEnum(_cursor.getString(_cursorIndexOfDrawMethod));
        }
        final NoResultMethod _tmpNoResultMethod;
        if (_cursor.isNull(_cursorIndexOfNoResultMethod)) {
          _tmpNoResultMethod = null;
        } else {
          _tmpNoResultMethod = __NoResultMethod_stringToEnum(_cursor.getString(_cursorIndexOfNoResultMethod));
        }
        final WeightClass _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = __WeightClass_stringToEnum(_cursor.getString(_cursorIndexOfWeight));
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        // Any nonzero value reads as true, which matches the 1 or 0 that the insert adapter
        // writes.
        final int _tmp = _cursor.getInt(_cursorIndexOfChampionship);
        final boolean _tmpChampionship = _tmp != 0;
        final String _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        _result = new BoutInfo(_tmpBoutInfoId, _tmpWinner, _tmpWinMethod, _tmpDrawMethod, _tmpNoResultMethod, _tmpWeight, _tmpDate, _tmpLocation, _tmpChampionship, _tmpNotes);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because no converter has to be supplied from outside; Converters is
  // instantiated in this class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Enums are stored by name, Room's default. An unknown name throws IllegalArgumentException.
  private String __Winner_enumToString(@NonNull final Winner _value) {
    return _value.name();
  }

  // Renaming a Winner constant changes the name it is stored under, so rows saved under the old
  // name no longer read.
  private Winner __Winner_stringToEnum(@NonNull final String _value) {
    return Winner.valueOf(_value);
  }

  private String __WinMethod_enumToString(@NonNull final WinMethod _value) {
    return _value.name();
  }

  private WinMethod __WinMethod_stringToEnum(@NonNull final String _value) {
    return WinMethod.valueOf(_value);
  }

  private String __DrawMethod_enumToString(@NonNull final DrawMethod _value) {
    return _value.name();
  }

  private DrawMethod __DrawMethod_stringToEnum(@NonNull final String _value) {
    return DrawMethod.valueOf(_value);
  }

  private String __NoResultMethod_enumToString(@NonNull final NoResultMethod _value) {
    return _value.name();
  }

  private NoResultMethod __NoResultMethod_stringToEnum(@NonNull final String _value) {
    return NoResultMethod.valueOf(_value);
  }

  private String __WeightClass_enumToString(@NonNull final WeightClass _value) {
    return _value.name();
  }

  // Same name-based reading as the other enums, applied to the weight column.
  private WeightClass __WeightClass_stringToEnum(@NonNull final String _value) {
    return WeightClass.valueOf(_value);
  }
}
