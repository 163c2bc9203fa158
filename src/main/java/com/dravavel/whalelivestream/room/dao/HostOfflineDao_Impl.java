/*
 * Implements HostOfflineDao on a RoomDatabase using fixed SQL against the host_offline table. The
 * constructor builds two reusable write statements: an INSERT OR REPLACE adapter and a shared
 * DELETE keyed on channel_id. Each write runs in its own transaction. Each read binds its
 * arguments, maps every cursor row's five columns into a new HostOfflineTable, and always closes
 * the cursor and releases the query. Both reads sort by latest_time_stamp descending, so the
 * newest rows come first.
 */
package com.dravavel.whalelivestream.room.dao;

import android.database.Cursor;

import com.dravavel.whalelivestream.room.table.HostOfflineTable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HostOfflineDao_Impl implements HostOfflineDao {
  // Database that supplies the transactions and compiled statements for every method.
  private final RoomDatabase __db;

  // Reusable upsert statement whose bind() fills the five placeholders from one HostOfflineTable.
  private final EntityInsertionAdapter<HostOfflineTable> __insertionAdapterOfHostOfflineTable;

  // Shared delete statement; each acquire() must be matched by a release(), which the delete
  // method does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public HostOfflineDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHostOfflineTable = new EntityInsertionAdapter<HostOfflineTable>(__db) {
      @Override
      public String createQuery() {
        // A row that conflicts with a uniqueness constraint is replaced rather than rejected, so
        // repeated saves update the stored row.
        return "INSERT OR REPLACE INTO `host_offline` (`channel_id`,`duration`,`latest_time_stamp`,`view_count`,`login_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HostOfflineTable value) {
        // Only channel_id and login_id are null-checked; duration, latest_time_stamp and
        // view_count are bound directly as longs.
        if (value.getChannelId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChannelId());
        }
        stmt.bindLong(2, value.getDuration());
        stmt.bindLong(3, value.getLatestTimeStamp());
        stmt.bindLong(4, value.getViewCount());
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
        // A null channelId binds NULL, which never equals anything in SQL, so nothing is removed.
        final String _query = "DELETE FROM host_offline WHERE channel_id= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrUpdate(HostOfflineTable data) {
    __db.assertNotSuspendingTransaction();
    // The write commits only if insert returns normally; an exception skips
    // setTransactionSuccessful and endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHostOfflineTable.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<HostOfflineTable> findAll() {
    // Descending order lists the newest first; timestamps 100, 300 and 200 come back as 300, 200,
    // 100.
    final String _sql = "SELECT * from host_offline ORDER BY latest_time_stamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChannelId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfLatestTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "latest_time_stamp");
      final int _cursorIndexOfViewCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "view_count");
      final int _cursorIndexOfLoginId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "login_id");
      // An empty table yields an empty list, not null.
      final List<HostOfflineTable> _result = new ArrayList<HostOfflineTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HostOfflineTable _item;
        final String _tmpChannelId;
        // The numeric columns are read without isNull checks, matching the unchecked binding on
        // insert.
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final long _tmpLatestTimeStamp;
        _tmpLatestTimeStamp = _cursor.getLong(_cursorIndexOfLatestTimeStamp);
        final int _tmpViewCount;
        _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        final String _tmpLoginId;
        _tmpLoginId = _cursor.getString(_cursorIndexOfLoginId);
        _item = new HostOfflineTable(_tmpChannelId,_tmpDuration,_tmpLatestTimeStamp,_tmpViewCount,_tmpLoginId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HostOfflineTable getLatestDataByStatus(String loginId) {
    // Keeps only rows for this login and then takes the highest latest_time_stamp; for a login
    // with rows stamped 50 and 90, the 90 row is returned.
    final String _sql = "SELECT * FROM host_offline WHERE login_id= ? ORDER BY latest_time_stamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (loginId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChannelId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfLatestTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "latest_time_stamp");
      final int _cursorIndexOfViewCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "view_count");
      final int _cursorIndexOfLoginId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "login_id");
      final HostOfflineTable _result;
      // No matching row, including when loginId is null, gives a null result.
      if(_cursor.moveToFirst()) {
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final long _tmpLatestTimeStamp;
        _tmpLatestTimeStamp = _cursor.getLong(_cursorIndexOfLatestTimeStamp);
        final int _tmpViewCount;
        _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        final String _tmpLoginId;
        _tmpLoginId = _cursor.getString(_cursorIndexOfLoginId);
        _result = new HostOfflineTable(_tmpChannelId,_tmpDuration,_tmpLatestTimeStamp,_tmpViewCount,_tmpLoginId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(String channelId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound outside the transaction; the finally block returns it to
    // the shared slot.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (channelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelId);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is ignored, so deleting a missing channel raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }
}
