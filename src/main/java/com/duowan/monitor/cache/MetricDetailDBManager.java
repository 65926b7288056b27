/*
 * Stores metric records in the SQLite table metric_data through a helper bound to a database name
 * built from the key, and serves batches back for upload. The writeDbEnable flag gates saving,
 * send-state updates, reading and deleting; counting and the two cleanup passes run regardless.
 * Records are inserted as unsent, read back by ascending id, marked after each send attempt and
 * deleted by uuid. Cleanup drops rows older than cacheValidTime or trims the lowest-id rows while
 * the file exceeds a size cap. Most public methods are synchronized on the instance, and database
 * errors are logged rather than thrown.
 */
package com.duowan.monitor.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.dallevex.mtp.api.MTPApi;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MetricDetailDBManager implements IDiskCacheManager {


    public MetricDetailDBHelper dbHelper;

    /**
     * Static, so every manager in the process shares it: setCacheValidTime on one instance changes
     * expiry for all of them. The default is 15 days in ms (86400000 * 15 = 1,296,000,000, which
     * still fits in int before the cast).
     */
    public static long cacheValidTime = (long) (86400000 * 15);

    /**
     * Defaults to true, so records are stored until a caller turns writing off.
     */
    public boolean writeDbEnable = true;


    public MetricDetailDBManager(Context context, String key) {
        // Each key gets its own database name, so managers for different keys never share rows.
        dbHelper = new MetricDetailDBHelper(context, key + "_huya_monitors");
    }

    /**
     * @param writeDbEnable 是否允许写数据库
     */
    @Override
    public void setWriteDbEnable(boolean writeDbEnable) {
        this.writeDbEnable = writeDbEnable;
        MTPApi.LOGGER.error("MetricDetailDBManager", "writeDbEnable: " + writeDbEnable);
    }


    /**
     * 将metric数据在一个事务中批量存储到数据库中
     *
     * @param metrics 数据
     */
    @Override
    public synchronized void saveMetrics(List<MetricData> metrics) {
        // With writes disabled the batch is dropped here without any signal to the caller.
        if (!writeDbEnable) {
            MTPApi.LOGGER.error("MetricDetailDBManager", "saveMetricList writeDbEnable: " + writeDbEnable);
            return;
        }
        MTPApi.LOGGER.debug("MetricDetailDBManager", "saveMetricList = " + metrics.size());

        long start = System.currentTimeMillis();
        SQLiteDatabase db = null;
        SQLiteStatement sqLiteStatement = null;
        try {
            db = dbHelper.getWritableDatabase();
            sqLiteStatement = db.compileStatement("INSERT INTO metric_data" +
                    "( uuid,content , createTime, lastSendTime , sendCount , isSuccess) VALUES(?,?,?,?,?,?)");
            // All inserts share one transaction. endTransaction in finally commits only if
            // setTransactionSuccessful was reached, so an exception on any row rolls back the
            // whole batch.
            db.beginTransaction();
            for (MetricData metric : metrics) {
                sqLiteStatement.bindString(1, metric.getUuid());
                sqLiteStatement.bindBlob(2, metric.getData());
                sqLiteStatement.bindLong(3, metric.getCreateTime());
                // New rows start with lastSendTime, sendCount and isSuccess at 0, the unsent state
                // that updateSendState later changes.
                sqLiteStatement.bindLong(4, 0);
                sqLiteStatement.bindLong(5, 0);
                sqLiteStatement.bindLong(6, 0);
                sqLiteStatement.executeInsert();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            MTPApi.LOGGER.error("MetricDetailDBManager", "saveMetricList " + e.getMessage());
            e.printStackTrace();
        } finally {
            // Closing the statement and ending the transaction are wrapped so that a failure here
            // cannot escape from finally.
            try {
                if (sqLiteStatement != null) {
                    sqLiteStatement.close();
                }
                if (db != null) {
                    db.endTransaction();
                }
                MTPApi.LOGGER.info("MetricDetailDBManager", "saveMetricList CostTime:" + (System.currentTimeMillis() - start));
            } catch (Exception e) {
            }

        }
    }

    /**
     * 设置缓存数据的有效期
     *
     * @param time ms
     */
    @Override
    public void setCacheValidTime(long time) {
        // Zero or negative values are ignored, and the previous validity period stays in force.
        if (time <= 0) return;
        cacheValidTime = time;
        MTPApi.LOGGER.info("MetricDetailDBManager", "cache valid time: " + time);
    }


    /**
     * 更新数据库中发送成功或者失败的字段，并记录发送时间和发送次数
     *
     * @param uuids     uuid集合
     * @param isSuccess 是否发送成功
     */
    @Override
    public synchronized boolean updateSendState(Object[] uuids, boolean isSuccess) {
        // Returns false without touching the database when writes are disabled.
        if (!writeDbEnable) return false;

        long start = System.currentTimeMillis();

        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // Each IN list holds at most 400 uuids, which bounds the number of placeholders per
            // statement. With 1000 uuids the loop sends indices 999..600 and then 599..200, taking
            // from the end via --totalLength, and the tail block sends 0..199. Exactly 400 uuids
            // skip the loop and go out as one tail batch. An empty array runs no statement and
            // still returns true.
            final int sqlLimit = 400;
            int totalLength = uuids.length;
            while (totalLength > sqlLimit) {
                Object[] strs = new Object[sqlLimit];
                // The success flag and the current time are inlined as literals, while the uuids
                // go through bound arguments. sendCount is incremented on every attempt, whether
                // it succeeded or not.
                StringBuilder sqlBuilder = new StringBuilder("UPDATE  metric_data  SET isSuccess=")
                        .append(isSuccess ? "1" : "0")
                        .append(",lastSendTime= ")
                        .append(String.valueOf(System.currentTimeMillis()))
                        .append(",sendCount=sendCount+1")
                        .append(" WHERE  uuid in(");

                for (int i = 0; i < sqlLimit; i++) {
                    sqlBuilder.append("?");
                    strs[i] = uuids[--totalLength];
                    sqlBuilder.append(",");
                }
                // Removes the trailing comma left by the loop, giving IN(?,?,...,?).
                sqlBuilder.deleteCharAt(sqlBuilder.lastIndexOf(","));

                db.execSQL(sqlBuilder.append(")").toString(), strs);

            }

            if (totalLength > 0) {
                Object[] strs = new Object[totalLength];
                StringBuilder sqlBuilder = new StringBuilder("UPDATE  metric_data  SET isSuccess=")
                        .append(isSuccess ? "1" : "0")
                        .append(",lastSendTime= ")
                        .append(String.valueOf(System.currentTimeMillis()))
                        .append(",sendCount=sendCount+1")
                        .append(" WHERE  uuid in(");

                for (int i = 0; i < totalLength; i++) {
                    sqlBuilder.append("?");
                    // Here commas go only between placeholders, so no trimming is needed.
                    if (i < totalLength - 1)
                        sqlBuilder.append(",");
                    strs[i] = uuids[i];
                }
                db.execSQL(sqlBuilder.append(")").toString(), strs);
            }
            db.close();
        } catch (Exception e) {
            MTPApi.LOGGER.error("MetricDetailDBManager", "updateDbMetricData " + e.getMessage());
            e.printStackTrace();
            // A SQL error ends here with false. Batches that already ran stay applied, since no
            // transaction wraps them.
            return false;
        } finally {
            MTPApi.LOGGER.debug("MetricDetailDBManager", "updateDbMetricData CostTime:" + (System.currentTimeMillis() - start));
        }

        return true;
    }

    /**
     * 当数据库文件大小超过15M时 每次删除400条数据 直到数据库文件的大小不超过15M
     */
    @Override
    public synchronized void cleanOverSizeData() {

        long start = System.currentTimeMillis();

        SQLiteDatabase db = null;
        try {
            // The path comes from the open database. An empty path or a missing file ends the pass
            // without deleting anything.
            String path = dbHelper.getWritableDatabase().getPath();
            if (TextUtils.isEmpty(path)) return;

            File dbFile = new File(path);
            if (!dbFile.exists()) return;

            long curDbSize = dbFile.length();

            db = dbHelper.getWritableDatabase();
            // The cap is 15 * 1024 * 1024 = 15,728,640 bytes. Each pass removes the 400 lowest-id
            // rows and re-reads the file length, so the loop continues until the measured size is
            // at or below the cap.
            while (curDbSize > 15 * 1024 * 1024) { //大于15M 每次删除400行直到 不大于15M
                db.execSQL("DELETE FROM metric_data WHERE rowid IN (SELECT rowid FROM metric_data ORDER BY id LIMIT 400)");
                curDbSize = dbFile.length();
                MTPApi.LOGGER.debug("MetricDetailDBManager", "size = " + curDbSize);
            }
        } catch (Exception e) {
            MTPApi.LOGGER.error("MetricDetailDBManager", "cleanOverSizeData " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (db != null) db.close();

            MTPApi.LOGGER.info("MetricDetailDBManager", "cleanOverSizeData CostTime:" + (System.currentTimeMillis() - start));
        }
    }

    @Override
    public synchronized void cleanExpiredData() {
        long start = System.currentTimeMillis();
        // The cutoff is now minus the validity period. With the 15-day default, a row whose
        // createTime is older than 15 days is deleted, and one exactly at the cutoff stays because
        // of the strict <.
        long time = start - cacheValidTime;

        try {
            dbHelper.getWritableDatabase().execSQL("DELETE FROM metric_data WHERE createTime<?", new Object[]{time});
        } catch (Exception e) {
            MTPApi.LOGGER.error("MetricDetailDBManager", "cleanExpiredData " + e.getMessage());
            e.printStackTrace();
        } finally {
            MTPApi.LOGGER.info("MetricDetailDBManager", "cleanExpiredData CostTime:" + (System.currentTimeMillis() - start));
        }
    }


    @Override
    public synchronized Collection<MetricData> getMetrics(int limit, long ftime) {
        // Returns null, not an empty list, when writes are disabled, so callers must check for
        // null. On a query error they instead get whatever rows were collected before the failure.
        if (!writeDbEnable) {
            MTPApi.LOGGER.info("MetricDetailDBManager", "getMetricList null writeDbEnable = " + writeDbEnable);

            return null;
        }

        List<MetricData> data = new ArrayList<>();

        Cursor cursor = null;

        long start = System.currentTimeMillis();

        try {
            // Only rows created at or before ftime are returned, in ascending id order, capped at
            // limit. Both bound values are passed as strings.
            cursor = dbHelper.getWritableDatabase().rawQuery(
                    "SELECT id,uuid,content , createTime, lastSendTime , sendCount , isSuccess FROM metric_data  WHERE  createTime <=? ORDER BY id  limit ?"
                    , new String[]{String.valueOf(ftime), String.valueOf(limit)});

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Columns are read by position in the SELECT order: 0 id, 1 uuid, 2 content, 3
                    // createTime, 4 lastSendTime, 5 sendCount, 6 isSuccess.
                    MetricData metricData = new MetricData();
                    metricData.setId(cursor.getLong(0));
                    metricData.setUuid(cursor.getString(1));
                    metricData.setData(cursor.getBlob(2));
                    metricData.setCreateTime(cursor.getLong(3));
                    metricData.setLastSendTime(cursor.getLong(4));
                    metricData.setId(cursor.getInt(5));
                    metricData.setSuccess(cursor.getInt(6));
                    data.add(metricData);
                }
            }
        } catch (Exception e) {
            MTPApi.LOGGER.error("MetricDetailDBManager", "getMetricList " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
            MTPApi.LOGGER.info("MetricDetailDBManager", "getMetricList CostTime:" + (System.currentTimeMillis() - start));
        }

        return data;
    }


    /**
     * Ignores writeDbEnable. Returns 0 when the query fails.
     */
    @Override
    public synchronized long getCount() {
        Cursor cursor = null;
        long id = 0;
        try {
            // Opens a readable handle, unlike the other methods. count(id) skips any row whose id
            // is null.
            cursor = dbHelper.getReadableDatabase().rawQuery("select count(id) from metric_data", null);

            cursor.moveToFirst();
            id = cursor.getLong(0);

            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            MTPApi.LOGGER.error("MetricDetailDBManager", "getCount " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return id;
    }


    @Override
    public synchronized boolean deleteMetrics(Object[] uuids) {
        // uuids must be non-null, because its length is read before the try block.
        if (!writeDbEnable) return false;
        MTPApi.LOGGER.debug("MetricDetailDBManager", "deleteDbCache uuids length: " + uuids.length);

        long start = System.currentTimeMillis();
        int totalLength = uuids.length;

        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();

            // Uses the same 400-uuid batching as updateSendState: full batches are taken from the
            // end of the array, then the first remaining entries go out in one last statement.
            // Each batch runs on its own, so an error leaves earlier deletes in place and the
            // method returns false.
            int sqlLimit = 400;
            while (totalLength > sqlLimit) {

                Object[] strs = new Object[sqlLimit];
                StringBuilder sqlBuilder = new StringBuilder("DELETE FROM metric_data WHERE uuid IN(");

                for (int i = 0; i < sqlLimit; i++) {
                    sqlBuilder.append("?");
                    strs[i] = uuids[--totalLength];
                    sqlBuilder.append(",");
                }
                sqlBuilder.deleteCharAt(sqlBuilder.lastIndexOf(","));

                database.execSQL(sqlBuilder.append(")").toString(), strs);
            }

            if (totalLength > 0) {
                Object[] strs = new Object[totalLength];
                StringBuilder sqlBuilder = new StringBuilder("DELETE FROM metric_data WHERE uuid IN(");

                for (int i = 0; i < totalLength; i++) {

                    sqlBuilder.append("?");
                    if (i < totalLength - 1)
                        sqlBuilder.append(",");
                    strs[i] = uuids[i];
                }
                database.execSQL(sqlBuilder.append(")").toString(), strs);
            }
            database.close();
        } catch (Exception e) {
            MTPApi.LOGGER.error("MetricDetailDBManager", "delete " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            MTPApi.LOGGER.info("MetricDetailDBManager", "delete CostTime:" + (System.currentTimeMillis() - start));
        }


        return true;
    }
}
