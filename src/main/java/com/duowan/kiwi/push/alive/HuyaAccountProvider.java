/*
 * A content provider that only reacts in update. There it checks for a lock file on external
 * storage and logs whether it exists. query, getType and insert return null, and delete and update
 * return 0. HuyaSyncService's adapter calls update on syncUri each time a sync runs.
 */
package com.duowan.kiwi.push.alive;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public class HuyaAccountProvider extends ContentProvider {
    public static final Uri syncUri = Uri.parse("content://com.duowan.kiwi.sync.provider/data");
    /**
     * The path is computed once, when the class loads, from the external storage root. The file's
     * presence is read as the sync account being open.
     */
    public static final String syncLockFilePath =
            Environment.getExternalStorageDirectory().getAbsolutePath()+"/kiwi/sync.lock";

    @Override
    public boolean onCreate() {
        return false;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] strings, @Nullable String s, @Nullable String[] strings1,
            @Nullable String s1) {
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String s, @Nullable String[] strings) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String s,
            @Nullable String[] strings) {
        // The file is checked fresh on every call, so creating or removing it takes effect on the
        // next sync.
        boolean isSyncAccountOpen = new File(syncLockFilePath).exists();
        Log.e("HuyaAccountProvider","isSyncAccountOpen="+isSyncAccountOpen);
        // A missing lock file and a missing context log the same message, and neither stops the
        // method. update returns 0 in every case.
        if (!isSyncAccountOpen || getContext() == null) {
            Log.e("HuyaAccountProvider","getContext=null");
        }
        return 0;
    }
}
