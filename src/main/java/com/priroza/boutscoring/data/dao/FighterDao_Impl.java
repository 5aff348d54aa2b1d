/*
 * Implements FighterDao on a RoomDatabase. insertFighter runs an INSERT OR REPLACE statement that
 * is prepared once in the constructor, inside its own transaction. getFighter looks up a single
 * row by full_name and maps it into a Fighter.
 */
package com.priroza.boutscoring.data.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.priroza.boutscoring.data.models.Fighter;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FighterDao_Impl implements FighterDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Fighter> __insertionAdapterOfFighter;

  public FighterDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR REPLACE, saving a fighter that is already stored overwrites its row.
    // BoutViewModel.update saves both corners on every edit, and a conflicting key never makes
    // that fail.
    this.__insertionAdapterOfFighter = new EntityInsertionAdapter<Fighter>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Fighter` (`full_name`,`display_name`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Fighter entity) {
        statement.bindString(1, entity.getFullName());
        statement.bindString(2, entity.getDisplayName());
      }
    };
  }

  @Override
  public void insertFighter(final Fighter fighter) {
    // This fails fast inside a coroutine-based Room transaction. A throwing insert skips
    // setTransactionSuccessful and is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFighter.insert(fighter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Fighter getFighter(final String fullName) {
    final String _sql = "SELECT * FROM Fighter WHERE full_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The name binds to the single parameter at index 1.
    _statement.bindString(_argIndex, fullName);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final Fighter _result;
      // Only the first row is read, and a name with no row returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        final String _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _result = new Fighter(_tmpFullName, _tmpDisplayName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because no converter has to be supplied; both columns are plain strings.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
