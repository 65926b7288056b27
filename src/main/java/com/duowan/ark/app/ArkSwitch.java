package com.duowan.ark.app;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Named on/off switches of the running app, which the debug HTTP server's admin page lists and
 * sets.
 */
public class ArkSwitch {
    private static final ArkSwitch sInstance = new ArkSwitch();

    private final Map<String, Boolean> mSwitches = new LinkedHashMap<>();

    public static ArkSwitch getInstance() {
        return sInstance;
    }

    public synchronized void setSwitch(String name, boolean on) {
        mSwitches.put(name, on);
    }

    /** The switch's state, or null for a name never set. */
    public synchronized Boolean getSwitch(String name) {
        return mSwitches.get(name);
    }

    public synchronized Set<String> getSwitchNames() {
        return new LinkedHashSet<>(mSwitches.keySet());
    }
}
