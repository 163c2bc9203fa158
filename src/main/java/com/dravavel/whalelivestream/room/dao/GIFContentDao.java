/*
 * Declares the storage operations for GIF content rows: upsert, list all, lookup by image id,
 * fetch one row, and delete by image id.
 */
package com.dravavel.whalelivestream.room.dao;

import com.dravavel.whalelivestream.room.table.GIFContentTable;

import java.util.List;

public interface GIFContentDao {

    void insertOrUpdate(GIFContentTable data);

    List<GIFContentTable> findAll();

    GIFContentTable getDataById(String imageId);

    GIFContentTable getLatestData();

    void delete(String imageId);
}
