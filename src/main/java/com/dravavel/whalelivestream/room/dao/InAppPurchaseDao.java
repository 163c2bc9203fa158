/*
 * Declares upsert, list-all, latest-purchase-for-a-login lookup, and delete-by-order-id operations
 * over InAppPurchaseTable rows.
 */
package com.dravavel.whalelivestream.room.dao;

import com.dravavel.whalelivestream.room.table.InAppPurchaseTable;

import java.util.List;

public interface InAppPurchaseDao {

    void insertOrUpdate(InAppPurchaseTable data);

    List<InAppPurchaseTable> findAll();

    InAppPurchaseTable getLatestDataByStatus(String loginId);

    void delete(String orderId);
}
