package com.dravavel.whalelivestream.room.dao;

import com.dravavel.whalelivestream.room.table.PlayerOfflineTable;

import java.util.List;

public interface PlayerOfflineDao {

    void insertOrUpdate(PlayerOfflineTable data);

    List<PlayerOfflineTable> findAll();

    PlayerOfflineTable getLatestDataByStatus(String loginId);

    /**
     * Deletes by refNo, while the lookup above filters by loginId.
     */
    void delete(String refNo);
}
