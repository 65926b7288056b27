/*
 * Keeps range rows in SQLite through an SQLiteOpenHelper at version 1. Every method is
 * synchronized on the DAO, so calls from download threads run one at a time. Rows are keyed by
 * (tag, id): insert replaces a row with the same key, update changes only finished, and delete
 * removes every row of a tag.
 */
package com.aspsine.multithreaddownload.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The ranges table in the app's "download.db": one row per range, keyed by task tag and range id.
 */
public class ThreadInfoDao {
    private static final String TABLE = "thread_info";

    private final SQLiteOpenHelper helper;

    public ThreadInfoDao(Context context) {
        helper = new SQLiteOpenHelper(context, "download.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER, tag TEXT, uri TEXT, start INTEGER, "
                        + "end_pos INTEGER, finished INTEGER, PRIMARY KEY (tag, id))");
            }

            // With the version fixed at 1, SQLiteOpenHelper has no upgrade to run, so this never
            // does anything.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public synchronized void insert(DownloadThreadInfo info) {
        ContentValues values = new ContentValues();
        values.put("id", info.getId());
        values.put("tag", info.getTag());
        values.put("uri", info.getUri());
        values.put("start", info.getStart());
        values.put("end_pos", info.getEnd());
        values.put("finished", info.getFinished());
        // CONFLICT_REPLACE makes saving a range again overwrite its row instead of failing on the
        // primary key.
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void delete(String tag) {
        helper.getWritableDatabase().delete(TABLE, "tag = ?", new String[]{tag});
    }

    public synchronized void update(String tag, int threadId, long finished) {
        ContentValues values = new ContentValues();
        values.put("finished", finished);
        // Only an existing row is changed; if none matches tag and id, nothing is written.
        helper.getWritableDatabase().update(TABLE, values, "tag = ? AND id = ?", new String[]{tag, String.valueOf(threadId)});
    }

    public synchronized boolean exists(String tag, int threadId) {
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"id"}, "tag = ? AND id = ?",
                new String[]{tag, String.valueOf(threadId)}, null, null, null)) {
            // True when at least one row matches.
            return cursor.moveToFirst();
        }
    }

    public synchronized boolean hasThreadInfos(String tag) {
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"id"}, "tag = ?",
                new String[]{tag}, null, null, null)) {
            return cursor.moveToFirst();
        }
    }

    public synchronized List<DownloadThreadInfo> getThreadInfos(String tag) {
        List<DownloadThreadInfo> infos = new ArrayList<>();
        // Rows come back ordered by id. DownloaderImpl assigns ids in byte order, so the ranges
        // are returned in file order.
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"id", "tag", "uri", "start", "end_pos", "finished"},
                "tag = ?", new String[]{tag}, null, null, "id")) {
            while (cursor.moveToNext()) {
                // Columns are read by index in the order of the projection above, so the two lists
                // must change together.
                infos.add(new DownloadThreadInfo(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                        cursor.getLong(3), cursor.getLong(4), cursor.getLong(5)));
            }
        }
        // An empty list, not null, when the tag has no rows.
        return infos;
    }
}
