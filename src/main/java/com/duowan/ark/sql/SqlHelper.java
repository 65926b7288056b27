/*
 * Stores and reads ORMLite entities in one SQLite database per process. Every public call goes
 * through dao(), which takes the singleton from get() and makes sure the entity's table exists
 * before handing out its DAO. The sync calls catch SQLException, log it and return false or an
 * empty list; the async one runs a sync one on KHandlerThread and drops its result.
 */
package com.duowan.ark.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's local database (ORMLite). Each @DatabaseTable class gets its table on first use; the
 * sync calls run on the caller's thread, the async ones on a background pool. Failures are logged
 * and give empty results.
 */
public class SqlHelper extends OrmLiteSqliteOpenHelper {
    private static final String TAG = "SqlHelper";
    private static final String DB_NAME = "ark.db";
    private static final int DB_VERSION = 1;
    /**
     * Built by the first get() and kept for the life of the process.
     */
    private static SqlHelper sInstance;

    /**
     * Entity classes whose table this instance has already ensured; guarded by locking the set
     * itself.
     */
    private final Set<Class<?>> mTables = new HashSet<>();

    private SqlHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    private static synchronized SqlHelper get(Context context) {
        if (sInstance == null) {
            // Keeps the application context, so the instance does not hold on to the first
            // caller's context, such as an Activity.
            sInstance = new SqlHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Left empty because dao() creates each table on first use.
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }

    /**
     * The DAO of a table class; its table is created if it isn't there yet.
     */
    public static <T, ID> Dao<T, ID> dao(Context context, Class<T> clazz) throws SQLException {
        SqlHelper helper = get(context);
        synchronized (helper.mTables) {
            if (!helper.mTables.contains(clazz)) {
                // The check and the creation share the lock, so two threads asking for a new class
                // at once don't both create it; if creation throws, the class is not recorded and
                // the next call tries again.
                TableUtils.createTableIfNotExists(helper.getConnectionSource(), clazz);
                helper.mTables.add(clazz);
            }
        }
        return helper.getDao(clazz);
    }

    @SuppressWarnings("unchecked")
    public static <T> boolean syncCreateOrUpdate(Context context, T data) {
        try {
            // The runtime class picks the table, so a subclass instance goes to the subclass's
            // table; only SQLException is caught.
            dao(context, (Class<T>) data.getClass()).createOrUpdate(data);
            return true;
        } catch (SQLException e) {
            KLog.error(TAG, "createOrUpdate " + data.getClass().getSimpleName() + " failed", e);
            return false;
        }
    }

    public static <T> void asyncCreateOrUpdate(final Context context, final T data) {
        KHandlerThread.runAsync(new Runnable() {
            @Override
            public void run() {
                syncCreateOrUpdate(context, data);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public static <T> boolean syncDelete(Context context, T data) {
        try {
            dao(context, (Class<T>) data.getClass()).delete(data);
            return true;
        } catch (SQLException e) {
            KLog.error(TAG, "delete " + data.getClass().getSimpleName() + " failed", e);
            return false;
        }
    }

    public static <T> List<T> syncQueryForAll(Context context, Class<T> clazz) {
        try {
            return dao(context, clazz).queryForAll();
        } catch (SQLException e) {
            KLog.error(TAG, "queryForAll " + clazz.getSimpleName() + " failed", e);
            // A fresh empty list, so a failed query looks the same as an empty table.
            return new ArrayList<>();
        }
    }
}
