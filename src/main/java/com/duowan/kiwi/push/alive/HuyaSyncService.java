/*
 * Hosts a sync adapter for the Android sync framework. onCreate builds a single shared
 * HuyaSyncAdapter under syncAdapterLock, and onBind hands its binder to the system. Each sync run
 * then calls update on HuyaAccountProvider.syncUri. onBind reads the static adapter, so it depends
 * on onCreate having run first, which the platform does before binding.
 */
package com.duowan.kiwi.push.alive;

import android.accounts.Account;
import android.app.Service;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

public class HuyaSyncService extends Service {
    /**
     * Static, so one adapter is shared by every service instance in the process. It stays null
     * until the first onCreate.
     */
    public static HuyaSyncAdapter syncAdapter = null;
    public static final Object syncAdapterLock = new Object();

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("HuyaSyncService","Service created");
        // The synchronized check-then-create means at most one adapter is built, even if onCreate
        // runs concurrently.
        synchronized (syncAdapterLock){
            if(syncAdapter == null){
                syncAdapter = new HuyaSyncAdapter(getApplicationContext(),true);
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("HuyaSyncService","Service destroyed");
    }

    public static class HuyaSyncAdapter extends AbstractThreadedSyncAdapter{

        public HuyaSyncAdapter(Context context, boolean autoInitialize) {
            super(context, autoInitialize);
            Log.e("HuyaSyncService","HuyaSyncAdapter created");
        }

        @Override
        public void onPerformSync(Account account, Bundle bundle, String s, ContentProviderClient contentProviderClient,
                SyncResult syncResult) {
            Log.e("HuyaSyncService","HuyaSyncAdapter onPerformSync");
            // Sends empty ContentValues with no selection. The provider ignores both and returns
            // 0, and the result is discarded.
            getContext().getContentResolver().update(HuyaAccountProvider.syncUri,new ContentValues(),null,null);
        }
    }
}
