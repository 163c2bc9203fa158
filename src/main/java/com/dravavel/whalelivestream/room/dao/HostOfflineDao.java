/*
 * Declares upsert, list-all, latest-row-for-a-login lookup, and delete-by-channel operations over
 * HostOfflineTable rows.
 */
package com.dravavel.whalelivestream.room.dao;

import com.dravavel.whalelivestream.room.table.HostOfflineTable;

import java.util.List;

public interface HostOfflineDao {

    void insertOrUpdate(HostOfflineTable data);

    List<HostOfflineTable> findAll();

    HostOfflineTable getLatestDataByStatus(String loginId);

    void delete(String channelId);
}
