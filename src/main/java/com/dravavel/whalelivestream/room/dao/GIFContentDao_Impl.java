/*
 * Implements GIFContentDao on a RoomDatabase by running fixed SQL against the gif_content table.
 * The constructor builds two reusable write statements: an INSERT OR REPLACE adapter and a shared
 * DELETE. Each write runs inside its own transaction. Each read acquires a RoomSQLiteQuery and
 * binds its arguments. It then walks a Cursor, copies each row's five columns into a new
 * GIFContentTable, and closes the cursor and releases the query in a finally block. Every public
 * method first calls assertNotSuspendingTransaction, so these blocking calls are checked against
 * being made inside a suspending transaction.
 */
package com.dravavel.whalelivestream.room.dao;

import android.database.Cursor;

import com.dravavel.whalelivestream.room.table.GIFContentTable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GIFContentDao_Impl implements GIFContentDao {
  // Database that supplies the transactions and compiled statements that every method below uses.
  private final RoomDatabase __db;

  // Reusable upsert statement; its bind() maps one GIFContentTable onto the five placeholders of
  // the query it creates.
  private final EntityInsertionAdapter<GIFContentTable> __insertionAdapterOfGIFContentTable;

  // Reusable delete statement; acquire() hands out the compiled statement and release() returns
  // it, so each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public GIFContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGIFContentTable = new EntityInsertionAdapter<GIFContentTable>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that violates a uniqueness constraint is deleted and this one is
        // inserted in its place, so saving the same key twice leaves one row.
        return "INSERT OR REPLACE INTO `gif_content` (`imageId`,`animationDownloadUrl`,`animationUrl`,`latestTimeStamp`,`version`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GIFContentTable value) {
        if (value.getImageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getImageId());
        }
        if (value.getAnimationDownloadUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAnimationDownloadUrl());
        }
        if (value.getAnimationUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAnimationUrl());
        }
        // latestTimeStamp is bound with no null check, unlike the other four columns.
        stmt.bindLong(4, value.getLatestTimeStamp());
        // version is a nullable Integer widened to long for binding; the readers below use isNull
        // to turn a NULL back into null.
        if (value.getVersion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getVersion());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null imageId binds NULL, and "imageId = NULL" is never true in SQL, so such a call
        // deletes nothing.
        final String _query = "DELETE FROM gif_content WHERE imageId= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrUpdate(GIFContentTable data) {
    __db.assertNotSuspendingTransaction();
    // The transaction is marked successful only after insert returns; if insert throws,
    // endTransaction in the finally block rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGIFContentTable.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GIFContentTable> findAll() {
    // Ascending order puts the smallest timestamp first; rows stamped 100, 300 and 200 come back
    // as 100, 200, 300.
    final String _sql = "SELECT * from gif_content ORDER BY latestTimeStamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments request no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop; getColumnIndexOrThrow throws
      // if a column is missing from the result.
      final int _cursorIndexOfImageId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfAnimationDownloadUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "animationDownloadUrl");
      final int _cursorIndexOfAnimationUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "animationUrl");
      final int _cursorIndexOfLatestTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "latestTimeStamp");
      final int _cursorIndexOfVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // The list is sized to the row count, so an empty table yields an empty list, never null.
      final List<GIFContentTable> _result = new ArrayList<GIFContentTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GIFContentTable _item;
        final String _tmpImageId;
        _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        final String _tmpAnimationDownloadUrl;
        _tmpAnimationDownloadUrl = _cursor.getString(_cursorIndexOfAnimationDownloadUrl);
        final String _tmpAnimationUrl;
        _tmpAnimationUrl = _cursor.getString(_cursorIndexOfAnimationUrl);
        final long _tmpLatestTimeStamp;
        _tmpLatestTimeStamp = _cursor.getLong(_cursorIndexOfLatestTimeStamp);
        final Integer _tmpVersion;
        // version is checked for NULL first because getInt returns a primitive and cannot
        // represent a missing value.
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        _item = new GIFContentTable(_tmpImageId,_tmpAnimationDownloadUrl,_tmpAnimationUrl,_tmpLatestTimeStamp,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GIFContentTable getDataById(String imageId) {
    // LIMIT 1 yields at most one row; a null imageId matches nothing, so the method returns null.
    final String _sql = "SELECT * FROM gif_content WHERE imageId= ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (imageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, imageId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfImageId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfAnimationDownloadUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "animationDownloadUrl");
      final int _cursorIndexOfAnimationUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "animationUrl");
      final int _cursorIndexOfLatestTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "latestTimeStamp");
      final int _cursorIndexOfVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final GIFContentTable _result;
      // moveToFirst is false when no row matched, which leads to a null result that callers must
      // handle.
      if(_cursor.moveToFirst()) {
        final String _tmpImageId;
        _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        final String _tmpAnimationDownloadUrl;
        _tmpAnimationDownloadUrl = _cursor.getString(_cursorIndexOfAnimationDownloadUrl);
        final String _tmpAnimationUrl;
        _tmpAnimationUrl = _cursor.getString(_cursorIndexOfAnimationUrl);
        final long _tmpLatestTimeStamp;
        _tmpLatestTimeStamp = _cursor.getLong(_cursorIndexOfLatestTimeStamp);
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        _result = new GIFContentTable(_tmpImageId,_tmpAnimationDownloadUrl,_tmpAnimationUrl,_tmpLatestTimeStamp,_tmpVersion);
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
  public GIFContentTable getLatestData() {
    // The ascending sort means this returns the row with the smallest latestTimeStamp; with rows
    // 100, 200 and 300 it returns the 100 row, and an empty table gives null.
    final String _sql = "SELECT * FROM gif_content ORDER BY latestTimeStamp ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfImageId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfAnimationDownloadUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "animationDownloadUrl");
      final int _cursorIndexOfAnimationUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "animationUrl");
      final int _cursorIndexOfLatestTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "latestTimeStamp");
      final int _cursorIndexOfVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final GIFContentTable _result;
      if(_cursor.moveToFirst()) {
        final String _tmpImageId;
        _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        final String _tmpAnimationDownloadUrl;
        _tmpAnimationDownloadUrl = _cursor.getString(_cursorIndexOfAnimationDownloadUrl);
        final String _tmpAnimationUrl;
        _tmpAnimationUrl = _cursor.getString(_cursorIndexOfAnimationUrl);
        final long _tmpLatestTimeStamp;
        _tmpLatestTimeStamp = _cursor.getLong(_cursorIndexOfLatestTimeStamp);
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        _result = new GIFContentTable(_tmpImageId,_tmpAnimationDownloadUrl,_tmpAnimationUrl,_tmpLatestTimeStamp,_tmpVersion);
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
  public void delete(String imageId) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts; release in the finally block returns
    // it even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (imageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imageId);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so deleting an id that is not stored completes
      // silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }
}
