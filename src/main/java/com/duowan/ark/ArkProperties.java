package com.duowan.ark;

import com.duowan.ark.asignal.notify.PropertySet;

/**
 * Events the base framework posts when one of its shared properties changes.
 */
public class ArkProperties {

    /**
     * Posted on the event bus when Properties.networkAvailable changes.
     */
    public static class NetworkAvailableSet<T> extends PropertySet<T> {
        public NetworkAvailableSet(T oldValue, T newValue) {
            this.oldValue = oldValue;
            this.newValue = newValue;
        }
    }
}
