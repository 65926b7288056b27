/*
 * Keeps one row of monitor report counters in an SQLite table named report_result, reached through
 * a lazily created process-wide helper. isCacheExist tells whether any row is stored, so a caller
 * can choose between insertReportResult, which appends a row, and updateReportResult, which
 * overwrites the counters. queryReportResult reads them back into a MonitorReportResult. The four
 * data methods are synchronized on the helper instance, so they never interleave on it. Errors are
 * logged and swallowed: insert returns normally, isCacheExist answers false, query returns null
 * and update returns false.
 */
package com.duowan.monitor.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.duowan.monitor.mode.MonitorReportResult;
import com.dallevex.mtp.api.MTPApi;

public class MonitorResultDBHelper extends SQLiteOpenHelper {
    private static final String TAG = "MonitorResultDBHelper";

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * to a helper whose construction is still in progress.
     */
    public static volatile MonitorResultDBHelper instance;

    /**
     * Only the first call's context is used to build the helper; contexts passed on later calls
     * are ignored.
     */
    public static MonitorResultDBHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (MonitorResultDBHelper.class) {
                if (instance == null) {
                    instance = new MonitorResultDBHelper(context);
                }
            }
        }
        return instance;
    }

    public MonitorResultDBHelper(Context context) {
        // Opens the database file named report_result at schema version 1 with the default cursor
        // factory.
        super(context, "report_result", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order is relied on by queryReportResult: id is index 0, totalCount index 1 and so
        // on through avgTime at index 9.
        db.execSQL("CREATE TABLE IF NOT EXISTS " +
                "report_result(id INTEGER PRIMARY KEY AUTOINCREMENT ,totalCount integer, requestCount integer, failCount integer, successCount integer, " +
                "diskTotal integer, diskSuccessCount integer, diskFailCount integer, diskStartCount integer, avgTime Long)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Each call adds a new row with bound arguments, leaving any existing rows in place; a failure
     * is logged and the elapsed time is logged either way.
     */
    public synchronized void insertReportResult(MonitorReportResult monitorReportResult) {
        long beginTime = System.currentTimeMillis();
        try {
            SQLiteDatabase database = getWritableDatabase();
            database.execSQL("INSERT INTO report_result(totalCount,requestCount , failCount, successCount , " +
                            "diskTotal , diskSuccessCount, diskFailCount, diskStartCount,avgTime)" +
                            " VALUES(?,?,?,?,?,?,?,?,?)",
                    new Object[]{monitorReportResult.getTotalCount(), monitorReportResult.getRequestCount(), monitorReportResult.getFailCount(),
                            monitorReportResult.getSuccessCount(), monitorReportResult.getDiskTotal(), monitorReportResult.getDiskSuccessCount(),
                            monitorReportResult.getDiskFailCount(), monitorReportResult.getDiskStartCount(), monitorReportResult.getAvgTime()});

        } catch (Exception e) {
            MTPApi.LOGGER.error(TAG, "insertReportResult " + e.getMessage());
            e.printStackTrace();
        } finally {
            MTPApi.LOGGER.info(TAG, "insertReportResult CostTime:" + (System.currentTimeMillis() - beginTime) + " result = " + monitorReportResult.toString());
        }
    }

    /**
     * Once set to true by isCacheExist it stays true in the shown code, so later checks skip the
     * database entirely.
     */
    public volatile boolean cacheExist = false;

    /**
     * Scans the table and answers true as soon as a first row exists; a table with no rows or a
     * failed query gives false.
     */
    public synchronized boolean isCacheExist() {
        if (cacheExist) {
            return true;
        }
        boolean exist = true;
        long beginTime = System.currentTimeMillis();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = getWritableDatabase();
            cursor = database.rawQuery("SELECT * FROM report_result", null);
            // moveToNext on a fresh cursor is false only when the result set is empty.
            if (!cursor.moveToNext()) {
                exist = false;
            } else {
                cacheExist = true;
            }

        } catch (Exception e) {
            MTPApi.LOGGER.error(TAG, e.getMessage());
            e.printStackTrace();
            // A failing query is treated the same as an empty table, and cacheExist stays false so
            // the next call retries.
            exist = false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            MTPApi.LOGGER.debug(TAG, "isCacheExist CostTime:" + (System.currentTimeMillis() - beginTime));
        }
        return exist;
    }

    /**
     * Returns the first row the query yields, or null when the table is empty or the read fails.
     */
    public synchronized MonitorReportResult queryReportResult() {
        long beginTime = System.currentTimeMillis();
        Cursor cursor = null;
        MonitorReportResult monitorReportResult = null;
        try {
            SQLiteDatabase database = getWritableDatabase();
            cursor = database.rawQuery("SELECT * FROM report_result", null);
            if (cursor.moveToNext()) {
                // Starts from an all-zero object and fills it by column index: index 0 is the
                // autoincrement id and is skipped, so getInt(1) is totalCount and getLong(9) is
                // avgTime.
                monitorReportResult = new MonitorReportResult(0, 0, 0, 0, 0, 0, 0, 0, 0L);
                monitorReportResult.setTotalCount(cursor.getInt(1));
                monitorReportResult.setRequestCount(cursor.getInt(2));
                monitorReportResult.setFailCount(cursor.getInt(3));
                monitorReportResult.setSuccessCount(cursor.getInt(4));
                monitorReportResult.setDiskTotal(cursor.getInt(5));
                monitorReportResult.setDiskSuccessCount(cursor.getInt(6));
                monitorReportResult.setDiskFailCount(cursor.getInt(7));
                monitorReportResult.setDiskStartCount(cursor.getInt(8));
                monitorReportResult.setAvgTime(cursor.getLong(9));
                MTPApi.LOGGER.debug(TAG, " queryReportResult result = " + monitorReportResult.toString());
            }

        } catch (Exception e) {
            MTPApi.LOGGER.error(TAG, "queryReportResult " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            MTPApi.LOGGER.debug(TAG,  "queryReportResult CostTime:" + (System.currentTimeMillis() - beginTime));
        }
        return monitorReportResult;
    }

    public synchronized boolean updateReportResult(MonitorReportResult monitorReportResult) {
        long beginTime = System.currentTimeMillis();
        StringBuilder sql = new StringBuilder();
        // The values are numbers written straight into the SQL text. With no WHERE clause, every
        // row in the table takes these values.
        sql.append("UPDATE  report_result  SET totalCount=").append(monitorReportResult.getTotalCount())
                .append(",requestCount=").append(monitorReportResult.getRequestCount())
                .append(",failCount= ").append(monitorReportResult.getFailCount())
                .append(",successCount=").append(monitorReportResult.getSuccessCount())
                .append(",diskTotal=").append(monitorReportResult.getDiskTotal())
                .append(",diskSuccessCount=").append(monitorReportResult.getDiskSuccessCount())
                .append(",diskFailCount=").append(monitorReportResult.getDiskFailCount())
                .append(",diskStartCount=").append(monitorReportResult.getDiskStartCount())
                .append(",avgTime=").append(monitorReportResult.getAvgTime());
        try {
            SQLiteDatabase database = getWritableDatabase();
            // execSQL reports no row count, so an update on an empty table changes nothing and
            // still leads to a true result.
            database.execSQL(sql.toString());
        } catch (Exception e) {
            MTPApi.LOGGER.error(TAG, "updateReportResult" + e.getMessage());
            e.printStackTrace();
            // The finally block below still logs the cost before false is returned.
            return false;
        } finally {
            MTPApi.LOGGER.debug(TAG, "updateReportResult CostTime:" + (System.currentTimeMillis() - beginTime) + " result = " + monitorReportResult.toString());
        }
        return true;
    }
}
