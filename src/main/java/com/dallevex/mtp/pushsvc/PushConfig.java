/*
 * A lazily created singleton that reads and resets a long stored under "maxbroad" in the default
 * SharedPreferences of the context passed to setContext.
 */
package com.dallevex.mtp.pushsvc;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PushConfig {
    public static PushConfig instance;
    public Context context;

    /**
     * Later calls return the same instance, whose context stays null until setContext is called.
     */
    public static PushConfig getInstance() {
        if(instance == null)  {
            instance = new PushConfig();
        }
        return instance;
    }

    public static SharedPreferences getSharedPreferences(Context context){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * setContext must run first, because the preferences are looked up from context; a missing key
     * yields 0.
     */
    public long getMaxBroad() {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        long maxbroad = sharedPreferences.getLong("maxbroad", 0L);
        return maxbroad;
    }

    public void resetMaxBroad() {
        SharedPreferences.Editor maxbroad = getSharedPreferences(context).edit();
        maxbroad.putLong("maxbroad", 0L);
        // apply writes to disk asynchronously, but a read made straight afterwards already sees 0
        // in the in-memory preferences.
        maxbroad.apply();
    }

}
