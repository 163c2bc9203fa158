/*
 * Implements AppDatabase on top of Room's runtime: it lazily creates one instance of each DAO,
 * builds the SQLite open helper, and supplies the invalidation tracker and a full table wipe. The
 * open helper's delegate creates the four tables plus room_master_table on a fresh file, drops
 * them for destructive migration, removes FTS sync triggers before migrating, and checks the
 * resulting schema column by column. Schema version 4 and the identity hash tie this code to the
 * migrations in AppDatabase and to the hash row written on creation.
 */
package com.dravavel.whalelivestream.room;

import android.database.Cursor;

import com.dravavel.whalelivestream.room.dao.GIFContentDao;
import com.dravavel.whalelivestream.room.dao.GIFContentDao_Impl;
import com.dravavel.whalelivestream.room.dao.HostOfflineDao;
import com.dravavel.whalelivestream.room.dao.HostOfflineDao_Impl;
import com.dravavel.whalelivestream.room.dao.InAppPurchaseDao;
import com.dravavel.whalelivestream.room.dao.InAppPurchaseDao_Impl;
import com.dravavel.whalelivestream.room.dao.PlayerOfflineDao;
import com.dravavel.whalelivestream.room.dao.PlayerOfflineDao_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {

    // region abstract函数的实现
    private volatile PlayerOfflineDao _playerOfflineDao;

    /**
     * Returns the cached DAO on the unlocked fast path; otherwise checks again under the lock so
     * only one PlayerOfflineDao_Impl is created, and it is bound to this database.
     */
    @Override
    public PlayerOfflineDao playerOfflineDao() {
        PlayerOfflineDao _result;
        if (this._playerOfflineDao != null) {
            return this._playerOfflineDao;
        } else {
            synchronized(this) {
                if(this._playerOfflineDao == null) {
                    this._playerOfflineDao = new PlayerOfflineDao_Impl(AppDatabase_Impl.this);
                }
                _result = this._playerOfflineDao;
            }
        }
        return _result;
    }

    /**
     * Like the other DAO fields, volatile so the unlocked read sees a fully constructed DAO.
     */
    private volatile HostOfflineDao _hostOfflineDao;

    /**
     * All four getters lock on the database instance itself, so a first call to one briefly blocks
     * first calls to the others.
     */
    @Override
    public HostOfflineDao hostOfflineDao() {
        HostOfflineDao _result;
        if (this._hostOfflineDao != null) {
            return this._hostOfflineDao;
        } else {
            synchronized(this) {
                if(this._hostOfflineDao == null) {
                    this._hostOfflineDao = new HostOfflineDao_Impl(AppDatabase_Impl.this);
                }
                _result = this._hostOfflineDao;
            }
        }
        return _result;
    }

    /**
     * Null until inAppPurchaseDao first runs; nothing resets it afterwards.
     */
    private volatile InAppPurchaseDao _inAppPurchaseDao;

    @Override
    public InAppPurchaseDao inAppPurchaseDao() {
        InAppPurchaseDao _result;
        if (this._inAppPurchaseDao != null) {
            return this._inAppPurchaseDao;
        } else {
            synchronized(this) {
                if(this._inAppPurchaseDao == null) {
                    this._inAppPurchaseDao = new InAppPurchaseDao_Impl(AppDatabase_Impl.this);
                }
                _result = this._inAppPurchaseDao;
            }
        }
        return _result;
    }

    /**
     * Set once on the first gifContentDao call and kept for the life of this database object.
     */
    private volatile GIFContentDao _gIFContentDao;

    @Override
    public GIFContentDao gifContentDao() {
        GIFContentDao _result;
        if (this._gIFContentDao != null) {
            return this._gIFContentDao;
        } else {
            synchronized(this) {
                if(this._gIFContentDao == null) {
                    this._gIFContentDao = new GIFContentDao_Impl(AppDatabase_Impl.this);
                }
                _result = this._gIFContentDao;
            }
        }
        return _result;
    }
    // endregion

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // Delegate version 4 is the schema version; it must equal the end version of MIGRATION_4
        // so a version 3 file can be upgraded to it.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Runs for a new file and after dropAllTables: all four tables are created at the
                // current schema directly, without any migration.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `player_offline` (`ref_no` TEXT NOT NULL, `channel_id` TEXT NOT NULL, `duration` INTEGER NOT NULL, `latest_time_stamp` INTEGER NOT NULL, `login_id` TEXT NOT NULL, PRIMARY KEY(`ref_no`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `host_offline` (`channel_id` TEXT NOT NULL, `duration` INTEGER NOT NULL, `latest_time_stamp` INTEGER NOT NULL, `view_count` INTEGER NOT NULL, `login_id` TEXT NOT NULL, PRIMARY KEY(`channel_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `in_app_purchase` (`order_id` TEXT NOT NULL, `acknowledged` INTEGER, `package_name` TEXT, `product_id` TEXT, `purchase_state` INTEGER, `purchase_time` INTEGER, `purchase_token` TEXT, `login_id` TEXT NOT NULL, PRIMARY KEY(`order_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `gif_content` (`imageId` TEXT NOT NULL, `animationDownloadUrl` TEXT, `animationUrl` TEXT, `latestTimeStamp` INTEGER NOT NULL, `version` INTEGER, PRIMARY KEY(`imageId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the same identity hash that is passed as the first hash argument below;
                // on later opens Room compares the stored value with the passed ones.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '885fa490b81b3aa8bde3281548be2bb3')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops the four tables and then tells each registered RoomDatabase callback about
                // the destructive migration.
                _db.execSQL("DROP TABLE IF EXISTS `player_offline`");
                _db.execSQL("DROP TABLE IF EXISTS `host_offline`");
                _db.execSQL("DROP TABLE IF EXISTS `in_app_purchase`");
                _db.execSQL("DROP TABLE IF EXISTS `gif_content`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Called after the tables exist; only forwards to registered callbacks.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The opened database is stored and the invalidation tracker set up before
                // callbacks run, so a callback that queries finds both ready.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                ArrayList<String> _dropSql = new ArrayList<>();
                // Trigger names are all read and the cursor closed before any DROP runs, so the
                // schema is not altered while sqlite_master is being read.
                final Cursor _cursor = _db.query(new SimpleSQLiteQuery("SELECT name FROM sqlite_master WHERE type = 'trigger'"));

                try {
                    while (_cursor.moveToNext()) {
                        _dropSql.add(_cursor.getString(0));
                    }
                } finally {
                    _cursor.close();
                }
                for (String _triggerName : _dropSql) {
                    // Only triggers with this prefix are dropped; any other trigger survives the
                    // migration.
                    if (_triggerName.startsWith("room_fts_content_sync_")) {
                        _db.execSQL("DROP TRIGGER IF EXISTS " + _triggerName);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {}

            // Compares each expected table with what TableInfo.read finds in the file, in the
            // order player_offline, host_offline, in_app_purchase, gif_content, and returns at the
            // first mismatch with both descriptions in the message. Room calls this after running
            // migrations, so the migration SQL must produce exactly these columns.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _playerOfflineColumns = new HashMap<>(5);
                // Column arguments are name, SQL type, not-null flag and primary-key position:
                // ref_no with true and 1 is the NOT NULL first and only key column, while 0 marks
                // a column outside the key; no default value is expected.
                _playerOfflineColumns.put("ref_no", new TableInfo.Column("ref_no", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _playerOfflineColumns.put("channel_id", new TableInfo.Column("channel_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _playerOfflineColumns.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _playerOfflineColumns.put("latest_time_stamp", new TableInfo.Column("latest_time_stamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _playerOfflineColumns.put("login_id", new TableInfo.Column("login_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));

                // Empty sets: the expected table declares no foreign keys or indices.
                final HashSet<TableInfo.ForeignKey> _playerOfflineForeignKeys = new HashSet<>(0);
                final HashSet<TableInfo.Index> _playerOfflineIndices = new HashSet<>(0);
                final TableInfo _playerOfflineInfo = new TableInfo("player_offline", _playerOfflineColumns, _playerOfflineForeignKeys, _playerOfflineIndices);
                final TableInfo _existingPlayerOffline = TableInfo.read(_db, "player_offline");

                String _message = null;
                // TableInfo.read on a missing table yields no columns, so a table whose migration
                // statement failed in queryLog is reported here rather than at migration time.
                if (!_playerOfflineInfo.equals(_existingPlayerOffline)) {
                    _message = "player_offline(com.dravavel.whalelivestream.room.table.PlayerOfflineTable).\n Expected:\n" + _playerOfflineInfo + "\n Found:\n" + _existingPlayerOffline;
                    return new RoomOpenHelper.ValidationResult(false, _message);
                }

                final HashMap<String, TableInfo.Column> _hostOfflineColumns = new HashMap<>(5);
                // Here channel_id, not ref_no, is the primary key, matching the host_offline SQL
                // in createAllTables and MIGRATION_2.
                _hostOfflineColumns.put("channel_id", new TableInfo.Column("channel_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _hostOfflineColumns.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _hostOfflineColumns.put("latest_time_stamp", new TableInfo.Column("latest_time_stamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _hostOfflineColumns.put("view_count", new TableInfo.Column("view_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _hostOfflineColumns.put("login_id", new TableInfo.Column("login_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));

                final HashSet<TableInfo.ForeignKey> _hostOfflineForeignKeys = new HashSet<>(0);
                final HashSet<TableInfo.Index> _hostOfflineIndices = new HashSet<>(0);
                final TableInfo _hostOfflineInfo = new TableInfo("host_offline", _hostOfflineColumns, _hostOfflineForeignKeys, _hostOfflineIndices);
                final TableInfo _existingHostOffline = TableInfo.read(_db, "host_offline");

                if (!_hostOfflineInfo.equals(_existingHostOffline)) {
                    _message = "host_offline(com.dravavel.whalelivestream.room.table.HostOfflineTable).\n Expected:\n" + _hostOfflineInfo + "\n Found:\n" + _existingHostOffline;
                    return new RoomOpenHelper.ValidationResult(false, _message);
                }

                final HashMap<String, TableInfo.Column> _inAppPurchaseColumns = new HashMap<>(8);
                // Only order_id and login_id are NOT NULL; the six other columns pass false and
                // may hold null, as in the MIGRATION_3 SQL.
                _inAppPurchaseColumns.put("order_id", new TableInfo.Column("order_id", "TEXT", true, 1,null, TableInfo.CREATED_FROM_ENTITY));
                _inAppPurchaseColumns.put("acknowledged", new TableInfo.Column("acknowledged", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _inAppPurchaseColumns.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _inAppPurchaseColumns.put("product_id", new TableInfo.Column("product_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _inAppPurchaseColumns.put("purchase_state", new TableInfo.Column("purchase_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _inAppPurchaseColumns.put("purchase_time", new TableInfo.Column("purchase_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _inAppPurchaseColumns.put("purchase_token", new TableInfo.Column("purchase_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _inAppPurchaseColumns.put("login_id", new TableInfo.Column("login_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));

                final HashSet<TableInfo.ForeignKey> _inAppPurchaseForeignKeys = new HashSet<>(0);
                final HashSet<TableInfo.Index> _inAppPurchaseIndices = new HashSet<>(0);
                final TableInfo _inAppPurchaseInfo = new TableInfo("in_app_purchase", _inAppPurchaseColumns, _inAppPurchaseForeignKeys, _inAppPurchaseIndices);
                final TableInfo _existingInAppPurchase = TableInfo.read(_db, "in_app_purchase");

                if (!_inAppPurchaseInfo.equals(_existingInAppPurchase)) {
                    _message = "in_app_purchase(com.dravavel.whalelivestream.room.table.InAppPurchaseTable).\n Expected:\n" + _inAppPurchaseInfo + "\n Found:\n" + _existingInAppPurchase;
                    return new RoomOpenHelper.ValidationResult(false, _message);
                }

                final HashMap<String, TableInfo.Column> _gifContentColumns = new HashMap<>(5);
                // Column names here are camelCase rather than snake_case and must match
                // MIGRATION_4's SQL exactly, since names are compared literally.
                _gifContentColumns.put("imageId", new TableInfo.Column("imageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _gifContentColumns.put("animationDownloadUrl", new TableInfo.Column("animationDownloadUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _gifContentColumns.put("animationUrl", new TableInfo.Column("animationUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _gifContentColumns.put("latestTimeStamp", new TableInfo.Column("latestTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _gifContentColumns.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));

                final HashSet<TableInfo.ForeignKey> _gifContentForeignKeys = new HashSet<>(0);
                final HashSet<TableInfo.Index> _gifContentIndices = new HashSet<>(0);
                final TableInfo _gifContentInfo = new TableInfo("gif_content", _gifContentColumns, _gifContentForeignKeys, _gifContentIndices);
                final TableInfo _existingGifContent = TableInfo.read(_db, "gif_content");

                if (!_gifContentInfo.equals(_existingGifContent)) {
                    _message = "gif_content(com.dravavel.whalelivestream.room.table.GIFContentTable).\n Expected:\n" + _gifContentInfo + "\n Found:\n" + _existingGifContent;
                    return new RoomOpenHelper.ValidationResult(false, _message);
                }

                // Reached only when all four tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "885fa490b81b3aa8bde3281548be2bb3", "05f5ed50a6cc82102d101662e7556ef5");

        // Uses the file name carried in the configuration, which getDatabase set to the app name
        // plus ".db", and the callback built above.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();

        // The configured factory builds the helper; the delegate's methods run when that helper
        // opens the file.
        return ((SupportSQLiteOpenHelper.Factory)configuration.sqliteOpenHelperFactory).create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Empty maps: no shadow tables and no views, so invalidation covers exactly the four
        // listed tables, and a table left off this list never notifies observers.
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[] {
            "player_offline",
            "host_offline",
            "in_app_purchase",
            "gif_content"
        });
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries, which
        // AppDatabase's getDatabase does.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The four deletes share one transaction, so a failure part way leaves every table as
            // it was.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `player_offline`");
            _db.execSQL("DELETE FROM `host_offline`");
            _db.execSQL("DELETE FROM `in_app_purchase`");
            _db.execSQL("DELETE FROM `gif_content`");
            super.setTransactionSuccessful();
        }
        finally {
            // endTransaction rolls back unless setTransactionSuccessful ran; the WAL checkpoint
            // and VACUUM then run even after a failed delete.
            super.endTransaction();
            // A full checkpoint moves write-ahead log pages into the main file before VACUUM
            // rebuilds it to release freed space.
            _db.query(new SimpleSQLiteQuery("PRAGMA wal_checkpoint(FULL)")).close();
            // VACUUM fails inside a transaction, so it is skipped while an outer transaction is
            // still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
