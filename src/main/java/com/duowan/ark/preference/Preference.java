package com.duowan.ark.preference;

import com.dallevex.mtp.utils.Config;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.asignal.notify.PropertySet;

/**
 * A value kept in the app's Config under a key: read once on first use, written on every change,
 * and, when a PropertySet is given, announced on the event bus.
 */
public abstract class Preference<T> {
    private final T mDefault;
    private final String mKey;
    private final PropertySet<T> mPropertySet;
    private T mValue;
    private boolean mLoaded;

    public Preference(T defaultValue, String key) {
        this(defaultValue, key, null);
    }

    public Preference(T defaultValue, String key, PropertySet<T> propertySet) {
        mDefault = defaultValue;
        mKey = key;
        mPropertySet = propertySet;
    }

    public abstract T getConfigValue(Config config, String key, T defaultValue);

    public abstract void updateConfig(Config config, String key, T value);

    private static Config config() {
        return Config.getInstance(BaseApp.gContext);
    }

    public synchronized T get() {
        if (!mLoaded) {
            mValue = getConfigValue(config(), mKey, mDefault);
            mLoaded = true;
        }
        return mValue;
    }

    /**
     * @return true if the value changed (and was stored)
     */
    public boolean set(T value) {
        T old;
        synchronized (this) {
            old = get();
            if (old == value || (old != null && old.equals(value))) {
                return false;
            }
            mValue = value;
            updateConfig(config(), mKey, value);
        }
        notifyValueSet(old, value);
        return true;
    }

    public void reset() {
        set(mDefault);
    }

    /**
     * Posts the PropertySet, if any, with these values.
     */
    public void notifyValueSet(T oldValue, T newValue) {
        if (mPropertySet == null) {
            return;
        }
        synchronized (mPropertySet) {
            mPropertySet.oldValue = oldValue;
            mPropertySet.newValue = newValue;
            ArkUtils.send(mPropertySet);
        }
    }
}
