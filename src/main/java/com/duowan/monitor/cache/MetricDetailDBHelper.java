package com.duowan.monitor.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the database of stored metric details that {@link MetricDetailDBManager} reads and writes:
 * one row per encoded detail, with its send state.
 */
public class MetricDetailDBHelper extends SQLiteOpenHelper {

    private static final int VERSION = 1;

    public MetricDetailDBHelper(Context context, String name) {
        super(context, name, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS metric_data (id INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT,"
                + " content BLOB, createTime INTEGER, lastSendTime INTEGER, sendCount INTEGER DEFAULT 0,"
                + " isSuccess INTEGER DEFAULT 0)");
        db.execSQL("CREATE INDEX IF NOT EXISTS metric_data_uuid ON metric_data (uuid)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
