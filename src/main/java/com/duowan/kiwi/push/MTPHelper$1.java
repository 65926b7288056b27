package com.duowan.kiwi.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.utils.Config;

public final class MTPHelper$1 implements Config.IConfig {

    @Override
    public SharedPreferences getSpImpl(Context context, String name, boolean ignored) {
        // Always uses the application context in private mode (0); the boolean argument is
        // ignored.
        return MTPApi.CONTEXT.getApplicationContext().getSharedPreferences(name, 0);
    }
}
