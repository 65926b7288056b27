/*
 * Serves MMKV stores as SharedPreferences. A null name returns the default store. A named store
 * gets a one-time migration: the same-named private SharedPreferences file is imported, then
 * cleared, and an int marker is written so that later opens skip the import.
 */
package com.dallevex.fig.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallevex.mtp.utils.Config;
import com.tencent.mmkv.MMKV;

public class MmkvConfigImpl implements Config.IConfig {

    public static String importFlagKey = "mmkv_import";

    @Override
    public SharedPreferences getSpImpl(Context context, String name, boolean multiProcess) {
        MMKV.initialize(context);
        if (name == null){
            return MMKV.defaultMMKV();
        }
        MMKV mmkv;
        if (multiProcess) {
            mmkv = MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE);
        } else {
            mmkv = MMKV.mmkvWithID(name);
        }

        // The -1 default means the marker is absent, so the import runs only while this store has
        // never been marked.
        if (mmkv.getInt(importFlagKey, -1) < 0) {
            SharedPreferences oldSp = context.getSharedPreferences(name,
                    Context.MODE_PRIVATE);
            mmkv.importFromSharedPreferences(oldSp);
            oldSp.edit().clear().apply();
            mmkv.putInt(importFlagKey, 1);
        }
        return mmkv;
    }
}
