/*
 * Reads and writes rows of the player_offline table through Room for PlayerOfflineDao. An
 * insertion adapter binds the five columns of a PlayerOfflineTable for an insert-or-replace. A
 * shared delete statement is borrowed and returned on each call, and both writes run inside a
 * database transaction. The two reads build SQL queries, resolve columns by name, and turn each
 * cursor row into a PlayerOfflineTable. Every method blocks and first asserts that it is not
 * inside a suspending transaction.
 */
package com.dravavel.whalelivestream.room.dao;

import android.database.Cursor;

import com.dravavel.whalelivestream.room.table.PlayerOfflineTable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class PlayerOfflineDao_Impl implements PlayerOfflineDao {
  private final RoomDatabase __db;

  /**
   * Built once and reused; because the SQL is INSERT OR REPLACE, a row that breaks a uniqueness
   * constraint of the table replaces the old row instead of failing.
   */
  private final EntityInsertionAdapter<PlayerOfflineTable> __insertionAdapterOfPlayerOfflineTable;

  /**
   * Compiled once; each delete call must acquire it and release it again, which delete does in its
   * finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public PlayerOfflineDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayerOfflineTable = new EntityInsertionAdapter<PlayerOfflineTable>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 5 used in bind below.
        return "INSERT OR REPLACE INTO `player_offline` (`ref_no`,`channel_id`,`duration`,`latest_time_stamp`,`login_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayerOfflineTable value) {
        // Nullable strings are bound with bindNull rather than passed to bindString as null; the
        // channel id and login id follow the same pattern.
        if (value.getRefNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRefNo());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChannelId());
        }
        // Duration and timestamp are primitive longs, so they have no null case.
        stmt.bindLong(3, value.getDuration());
        stmt.bindLong(4, value.getLatestTimeStamp());
        if (value.getLoginId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLoginId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM player_offline WHERE ref_no= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrUpdate(final PlayerOfflineTable data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlayerOfflineTable.insert(data);
      // Marking success before endTransaction makes it commit; if insert throws, this line is
      // skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String refNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // A null refNo binds NULL, and since ref_no = NULL is never true in SQL, no row is deleted.
    if (refNo == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, refNo);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows returned by executeUpdateDelete is ignored, so deleting a refNo
      // that is not stored does nothing and reports nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the next delete can reuse the statement.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<PlayerOfflineTable> findAll() {
    // Newest rows come first, so a row stamped 2000 is listed before one stamped 1000.
    final String _sql = "SELECT * from player_offline ORDER BY latest_time_stamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments ask for no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfRefNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ref_no");
      final int _cursorIndexOfChannelId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfLatestTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "latest_time_stamp");
      final int _cursorIndexOfLoginId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "login_id");
      // Sized to the row count; an empty table yields an empty list, not null.
      final List<PlayerOfflineTable> _result = new ArrayList<PlayerOfflineTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayerOfflineTable _item;
        final String _tmpRefNo;
        _tmpRefNo = _cursor.getString(_cursorIndexOfRefNo);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final long _tmpLatestTimeStamp;
        _tmpLatestTimeStamp = _cursor.getLong(_cursorIndexOfLatestTimeStamp);
        final String _tmpLoginId;
        _tmpLoginId = _cursor.getString(_cursorIndexOfLoginId);
        _item = new PlayerOfflineTable(_tmpRefNo,_tmpChannelId,_tmpDuration,_tmpLatestTimeStamp,_tmpLoginId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query still run when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PlayerOfflineTable getLatestDataByStatus(final String loginId) {
    // Only the newest row for the login is read, by timestamp descending and LIMIT 1.
    final String _sql = "SELECT * FROM player_offline WHERE login_id= ? ORDER BY latest_time_stamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null loginId binds NULL; login_id = NULL matches no row, so the method then returns null.
    if (loginId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRefNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ref_no");
      final int _cursorIndexOfChannelId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfLatestTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "latest_time_stamp");
      final int _cursorIndexOfLoginId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "login_id");
      final PlayerOfflineTable _result;
      // With no matching row, moveToFirst is false and the result is null.
      if(_cursor.moveToFirst()) {
        final String _tmpRefNo;
        _tmpRefNo = _cursor.getString(_cursorIndexOfRefNo);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final long _tmpLatestTimeStamp;
        _tmpLatestTimeStamp = _cursor.getLong(_cursorIndexOfLatestTimeStamp);
        final String _tmpLoginId;
        _tmpLoginId = _cursor.getString(_cursorIndexOfLoginId);
        _result = new PlayerOfflineTable(_tmpRefNo,_tmpChannelId,_tmpDuration,_tmpLatestTimeStamp,_tmpLoginId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
