package com.dravavel.whalelivestream.room.dao;

import android.database.Cursor;

import com.dravavel.whalelivestream.room.table.HostOfflineTable;

import i2.s.b;
import i2.s.n;
import i2.s.r;
import i2.s.s;
import i2.s.w.a;
import i2.u.a.f;
import i2.u.a.g.h;
import i2.u.a.g.i;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HostOfflineDao_Impl implements HostOfflineDao {
  private final n __db;

  private final b<HostOfflineTable> __insertionAdapterOfHostOfflineTable;

  private final s __preparedStmtOfDelete;

  public HostOfflineDao_Impl(n __db) {
    this.__db = __db;
    this.__insertionAdapterOfHostOfflineTable = new b<HostOfflineTable>(__db) {
      @Override
      public String createQuery() {
        // On a key conflict the old row is replaced as a whole. duration, latest_time_stamp and
        // view_count are primitives and are always bound as numbers, never NULL.
        return "INSERT OR REPLACE INTO `host_offline` (`channel_id`,`duration`,`latest_time_stamp`,`view_count`,`login_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(f stmt, HostOfflineTable value) {
        if (value.getChannelId() == null) {
          ((h) stmt).a.bindNull(1);
        } else {
          ((h) stmt).a.bindString(1, value.getChannelId());
        }
        ((h) stmt).a.bindLong(2, value.getDuration());
        ((h) stmt).a.bindLong(3, value.getLatestTimeStamp());
        ((h) stmt).a.bindLong(4, value.getViewCount());
        if (value.getLoginId() == null) {
          ((h) stmt).a.bindNull(5);
        } else {
          ((h) stmt).a.bindString(5, value.getLoginId());
        }
      }
    };
    this.__preparedStmtOfDelete = new s(__db) {
      @Override
      public String createQuery() {
        // Rows are deleted by channel_id. A null channelId binds NULL, which matches no row.
        final String _query = "DELETE FROM host_offline WHERE channel_id= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrUpdate(HostOfflineTable data) {
    __db.assertNotSuspendingTransaction();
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
    // Descending order, so the newest row comes first. This is the reverse of the gif_content
    // listing.
    final String _sql = "SELECT * from host_offline ORDER BY latest_time_stamp DESC";
    final r _statement = r.l(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = a.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChannelId = i2.r.a.d(_cursor, "channel_id");
      final int _cursorIndexOfDuration = i2.r.a.d(_cursor, "duration");
      final int _cursorIndexOfLatestTimeStamp = i2.r.a.d(_cursor, "latest_time_stamp");
      final int _cursorIndexOfViewCount = i2.r.a.d(_cursor, "view_count");
      final int _cursorIndexOfLoginId = i2.r.a.d(_cursor, "login_id");
      final List<HostOfflineTable> _result = new ArrayList<HostOfflineTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HostOfflineTable _item;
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
        _item = new HostOfflineTable(_tmpChannelId,_tmpDuration,_tmpLatestTimeStamp,_tmpViewCount,_tmpLoginId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.H();
    }
  }

  @Override
  public HostOfflineTable getLatestDataByStatus(String loginId) {
    // The filter is on login_id, not on any status column. A null loginId binds NULL, matches
    // nothing and yields null. Rows with equal latest_time_stamp come back in unspecified order.
    final String _sql = "SELECT * FROM host_offline WHERE login_id= ? ORDER BY latest_time_stamp DESC LIMIT 1";
    final r _statement = r.l(_sql, 1);
    int _argIndex = 1;
    if (loginId == null) {
      _statement.y(_argIndex);
    } else {
      _statement.E(_argIndex, loginId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = a.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChannelId = i2.r.a.d(_cursor, "channel_id");
      final int _cursorIndexOfDuration = i2.r.a.d(_cursor, "duration");
      final int _cursorIndexOfLatestTimeStamp = i2.r.a.d(_cursor, "latest_time_stamp");
      final int _cursorIndexOfViewCount = i2.r.a.d(_cursor, "view_count");
      final int _cursorIndexOfLoginId = i2.r.a.d(_cursor, "login_id");
      final HostOfflineTable _result;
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
        // No row for this login gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.H();
    }
  }

  @Override
  public void delete(String channelId) {
    __db.assertNotSuspendingTransaction();
    final f _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (channelId == null) {
      ((h) _stmt).a.bindNull(_argIndex);
    } else {
      ((h) _stmt).a.bindString(_argIndex, channelId);
    }
    __db.beginTransaction();
    try {
      ((i) _stmt).j();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, so a failed delete still returns the statement for reuse.
      __preparedStmtOfDelete.release(_stmt);
    }
  }
}
