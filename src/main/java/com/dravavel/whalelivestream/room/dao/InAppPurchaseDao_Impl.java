/*
 * Implements InAppPurchaseDao on a RoomDatabase with fixed SQL against the in_app_purchase table.
 * The constructor builds two reusable write statements: an INSERT OR REPLACE adapter and a shared
 * DELETE keyed on order_id. Each write runs in its own transaction. Each read maps the eight
 * columns of every cursor row into a new InAppPurchaseTable. The Boolean acknowledged flag is
 * converted to and from an INTEGER, and null is preserved in every nullable column. Both reads
 * order by purchase_time descending, so the most recent purchase comes first.
 */
package com.dravavel.whalelivestream.room.dao;

import android.database.Cursor;

import com.dravavel.whalelivestream.room.table.InAppPurchaseTable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InAppPurchaseDao_Impl implements InAppPurchaseDao {
  // Database that supplies the transactions and compiled statements used by every method.
  private final RoomDatabase __db;

  // Reusable upsert statement; bind() fills its eight placeholders from one InAppPurchaseTable.
  private final EntityInsertionAdapter<InAppPurchaseTable> __insertionAdapterOfInAppPurchaseTable;

  // Shared delete statement that must be released after each acquire, as the delete method does in
  // its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public InAppPurchaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInAppPurchaseTable = new EntityInsertionAdapter<InAppPurchaseTable>(__db) {
      @Override
      public String createQuery() {
        // A row that conflicts with a uniqueness constraint is replaced, so saving the same
        // purchase again overwrites it.
        return "INSERT OR REPLACE INTO `in_app_purchase` (`order_id`,`acknowledged`,`package_name`,`product_id`,`purchase_state`,`purchase_time`,`purchase_token`,`login_id`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InAppPurchaseTable value) {
        if (value.getOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderId());
        }
        // acknowledged is stored as an INTEGER with three states: true becomes 1, false becomes 0,
        // and null becomes SQL NULL.
        final Integer _tmp;
        if (value.getAcknowledged() == null) {
          _tmp = null;
        } else {
          _tmp = value.getAcknowledged() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPackageName());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductId());
        }
        // purchase_state and purchase_time are nullable wrappers widened to long, and they are
        // bound as NULL when absent.
        if (value.getPurchaseState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getPurchaseState());
        }
        if (value.getPurchaseTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getPurchaseTime());
        }
        if (value.getPurchaseToken() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPurchaseToken());
        }
        if (value.getLoginId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLoginId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null orderId binds NULL, which matches no row, so nothing is deleted.
        final String _query = "DELETE FROM in_app_purchase WHERE order_id= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrUpdate(InAppPurchaseTable data) {
    __db.assertNotSuspendingTransaction();
    // The insert commits only when it returns normally; otherwise endTransaction in the finally
    // block rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInAppPurchaseTable.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<InAppPurchaseTable> findAll() {
    // Newest purchase first; SQLite treats NULL as smaller than any value, so rows with no
    // purchase_time sort last under DESC.
    final String _sql = "SELECT * from in_app_purchase ORDER BY purchase_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOrderId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfAcknowledged = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "acknowledged");
      final int _cursorIndexOfPackageName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final int _cursorIndexOfProductId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfPurchaseState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_state");
      final int _cursorIndexOfPurchaseTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_time");
      final int _cursorIndexOfPurchaseToken = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_token");
      final int _cursorIndexOfLoginId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "login_id");
      // An empty table yields an empty list, never null.
      final List<InAppPurchaseTable> _result = new ArrayList<InAppPurchaseTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InAppPurchaseTable _item;
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        final Boolean _tmpAcknowledged;
        final Integer _tmp;
        // NULL is tested first so that a missing flag stays null instead of becoming false; any
        // nonzero value reads as true, so 1 gives true and 0 gives false.
        if (_cursor.isNull(_cursorIndexOfAcknowledged)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfAcknowledged);
        }
        if (_tmp == null) {
          _tmpAcknowledged = null;
        } else {
          _tmpAcknowledged = _tmp != 0;
        }
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        final Integer _tmpPurchaseState;
        // Nullable numeric columns are checked with isNull because getInt and getLong return
        // primitives and cannot carry null.
        if (_cursor.isNull(_cursorIndexOfPurchaseState)) {
          _tmpPurchaseState = null;
        } else {
          _tmpPurchaseState = _cursor.getInt(_cursorIndexOfPurchaseState);
        }
        final Long _tmpPurchaseTime;
        if (_cursor.isNull(_cursorIndexOfPurchaseTime)) {
          _tmpPurchaseTime = null;
        } else {
          _tmpPurchaseTime = _cursor.getLong(_cursorIndexOfPurchaseTime);
        }
        final String _tmpPurchaseToken;
        _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
        final String _tmpLoginId;
        _tmpLoginId = _cursor.getString(_cursorIndexOfLoginId);
        _item = new InAppPurchaseTable(_tmpOrderId,_tmpAcknowledged,_tmpPackageName,_tmpProductId,_tmpPurchaseState,_tmpPurchaseTime,_tmpPurchaseToken,_tmpLoginId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public InAppPurchaseTable getLatestDataByStatus(String loginId) {
    // Filters to one login and takes the largest purchase_time; with times 1000 and 2000 the 2000
    // row wins. A row with NULL time is chosen only if no row for that login has a time.
    final String _sql = "SELECT * FROM in_app_purchase WHERE login_id= ? ORDER BY purchase_time DESC LIMIT 1";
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
      final int _cursorIndexOfOrderId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfAcknowledged = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "acknowledged");
      final int _cursorIndexOfPackageName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final int _cursorIndexOfProductId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfPurchaseState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_state");
      final int _cursorIndexOfPurchaseTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_time");
      final int _cursorIndexOfPurchaseToken = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_token");
      final int _cursorIndexOfLoginId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "login_id");
      final InAppPurchaseTable _result;
      // When no row matches, including when loginId is null, the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        final Boolean _tmpAcknowledged;
        final Integer _tmp;
        // This is the same null-preserving conversion from INTEGER to Boolean that findAll uses.
        if (_cursor.isNull(_cursorIndexOfAcknowledged)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfAcknowledged);
        }
        if (_tmp == null) {
          _tmpAcknowledged = null;
        } else {
          _tmpAcknowledged = _tmp != 0;
        }
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        final Integer _tmpPurchaseState;
        if (_cursor.isNull(_cursorIndexOfPurchaseState)) {
          _tmpPurchaseState = null;
        } else {
          _tmpPurchaseState = _cursor.getInt(_cursorIndexOfPurchaseState);
        }
        final Long _tmpPurchaseTime;
        if (_cursor.isNull(_cursorIndexOfPurchaseTime)) {
          _tmpPurchaseTime = null;
        } else {
          _tmpPurchaseTime = _cursor.getLong(_cursorIndexOfPurchaseTime);
        }
        final String _tmpPurchaseToken;
        _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
        final String _tmpLoginId;
        _tmpLoginId = _cursor.getString(_cursorIndexOfLoginId);
        _result = new InAppPurchaseTable(_tmpOrderId,_tmpAcknowledged,_tmpPackageName,_tmpProductId,_tmpPurchaseState,_tmpPurchaseTime,_tmpPurchaseToken,_tmpLoginId);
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
  public void delete(String orderId) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction begins; release in the finally block frees it
    // for the next delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (orderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderId);
    }
    __db.beginTransaction();
    try {
      // The count of removed rows is discarded, so deleting an unknown order id completes without
      // any signal.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }
}
