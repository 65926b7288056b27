package com.duowan.ark.def;

import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.DependencyProperty;

/**
 * Shared properties of the running app that NetworkModule keeps current.
 */
public class Properties {

    /** Whether a network connection is up; a change is also posted as NetworkAvailableSet. */
    public static final DependencyProperty<Boolean> networkAvailable = new DependencyProperty<Boolean>(true) {
        @Override
        public boolean set(Boolean value) {
            Boolean old = get();
            boolean changed = super.set(value);
            if (changed) {
                ArkUtils.send(new ArkProperties.NetworkAvailableSet<>(old, value));
            }
            return changed;
        }
    };

    /** The kind of connection, as NetworkUtils names it. */
    public static final DependencyProperty<String> networkType = new DependencyProperty<>("");
}
