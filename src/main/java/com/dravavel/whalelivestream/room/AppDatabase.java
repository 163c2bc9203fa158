/*
 * Defines the Room database with four DAOs and hands out one process-wide instance through
 * Companion.getDatabase. The instance is built lazily with double-checked locking on the
 * Companion, allows main-thread queries and registers three migrations that take a version 1
 * database to version 4, each adding one table. Migration SQL goes through queryLog, so a failing
 * statement is printed and the upgrade continues.
 */
package com.dravavel.whalelivestream.room;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.room.dao.GIFContentDao;
import com.dravavel.whalelivestream.room.dao.HostOfflineDao;
import com.dravavel.whalelivestream.room.dao.InAppPurchaseDao;
import com.dravavel.whalelivestream.room.dao.PlayerOfflineDao;
import com.netease.nimlib.R;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AppDatabase extends RoomDatabase {
    public abstract PlayerOfflineDao playerOfflineDao();

    public abstract HostOfflineDao hostOfflineDao();

    public abstract InAppPurchaseDao inAppPurchaseDao();

    public abstract GIFContentDao gifContentDao();

    /**
     * Volatile so a thread taking the unlocked fast path in getDatabase sees a fully built
     * database.
     */
    private static volatile AppDatabase INSTANCE;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private static final Migration MIGRATION_2;
        private static final Migration MIGRATION_3;
        private static final Migration MIGRATION_4;

        // Runs the statement and only logs failures, so a migration step never aborts
        private final void queryLog(SupportSQLiteDatabase supportSQLiteDatabase, String args, String sql) {
            try {
                ((SupportSQLiteDatabase) supportSQLiteDatabase).execSQL(sql);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Reads INSTANCE once outside the lock and again inside it, so concurrent first calls
         * build only one database.
         */
        public final AppDatabase getDatabase() {
            AppDatabase appDatabase = INSTANCE;
            if (appDatabase != null)
                return appDatabase;
            synchronized(this) {
                AppDatabase existing = INSTANCE;
                if (existing != null)
                    return existing;
                // The file name is the app_name string from the imported R class with ".db"
                // appended.
                RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(
                    MyApplication.getInstance().getApplicationContext(),
                    AppDatabase.class,
                    MyApplication.getInstance().getString(R.string.app_name) + ".db"
                );
                // Lets DAO calls run on the main thread without Room rejecting them; this also
                // lets clearAllTables pass its main-thread check.
                builder.allowMainThreadQueries();
                // Room chains these by start and end version, so a version 1 file runs all three
                // in order and a version 3 file runs only MIGRATION_4; the tables they create must
                // match what AppDatabase_Impl validates after migrating.
                builder.addMigrations(new Migration[] {MIGRATION_2, MIGRATION_3, MIGRATION_4});
                RoomDatabase roomDatabase = builder.build();
                AppDatabase db = (AppDatabase) roomDatabase;
                INSTANCE = db;
                return db;
            }
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {}

        private Companion() {}

        static {
            // Built in the Companion's static initializer, so they exist before getDatabase can
            // pass them to the builder.
            MIGRATION_2 = new Migration(1, 2) {
                @Override
                public void migrate(SupportSQLiteDatabase database) {
                    // IF NOT EXISTS keeps the step harmless when the table is already there.
                    AppDatabase.Companion.queryLog(database, null, "CREATE TABLE IF NOT EXISTS 'host_offline' ('channel_id' TEXT NOT NULL, 'duration' INTEGER NOT NULL, 'latest_time_stamp' INTEGER NOT NULL, 'view_count' INTEGER NOT NULL, 'login_id' TEXT NOT NULL,  PRIMARY KEY('channel_id'))");
                }
            };
            MIGRATION_3 = new Migration(2, 3) {
                @Override
                public void migrate(SupportSQLiteDatabase database) {
                    AppDatabase.Companion.queryLog(database, null, "CREATE TABLE IF NOT EXISTS 'in_app_purchase' ('order_id' TEXT NOT NULL, 'acknowledged' INTEGER, 'package_name' TEXT, 'product_id' TEXT, 'purchase_state' INTEGER, 'purchase_time' INTEGER, 'purchase_token' TEXT, 'login_id' TEXT NOT NULL,  PRIMARY KEY('order_id'))");
                }
            };
            MIGRATION_4 = new Migration(3, 4) {
                @Override
                public void migrate(SupportSQLiteDatabase database) {
                    AppDatabase.Companion.queryLog(database, null, "CREATE TABLE IF NOT EXISTS 'gif_content' ('imageId' TEXT NOT NULL, 'animationDownloadUrl' TEXT, 'animationUrl' TEXT, 'latestTimeStamp' INTEGER NOT NULL, 'version' INTEGER,  PRIMARY KEY('imageId'))");
                }
            };
        }
    }
}
