/*
 * Holds one process-wide IListWatcher, chosen once at class load: the timing watcher on snapshot
 * builds, the empty release watcher otherwise.
 */
package com.duowan.kiwi.listframe.component.watcher;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkValue;

public class ListWatcherFactory {
    public static IListWatcher watcher;
    static {
        if (ArkValue.isSnapshot()) {
            watcher = new ListLineWatcher();
        } else {
            watcher = new ReleaseListLineWatcher();
        }
    }

    @NonNull
    public static IListWatcher getWatcher() {
        return watcher;
    }
}
