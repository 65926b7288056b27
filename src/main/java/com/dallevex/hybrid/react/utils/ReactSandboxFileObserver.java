/*
 * Watches one fixed bundle path for every kind of file event and writes each event code and path
 * to the debug log. get returns a single shared observer for that path and creates it on first
 * use. Events arrive only after startWatching is called on it.
 */
package com.dallevex.hybrid.react.utils;

import android.os.FileObserver;

import androidx.annotation.Nullable;

import com.dallevex.hybrid.react.ReactLog;

public class ReactSandboxFileObserver extends FileObserver {

    private static final String FILE_PATH = "/storage/emulated/0/Android/data/com.example.app/files/sandbox/" +
            "app-Base_b88c7383ef774c156ea484ef4207b031.bundle";
    /**
     * volatile makes the double-checked creation in get publish a fully built observer to other
     * threads.
     */
    private static volatile ReactSandboxFileObserver sReactSandboxFileObserver;

    public static ReactSandboxFileObserver get() {
        if (sReactSandboxFileObserver == null) {
            synchronized (ReactSandboxFileObserver.class) {
                if (sReactSandboxFileObserver == null) {
                    sReactSandboxFileObserver = new ReactSandboxFileObserver(FILE_PATH);
                }
            }
        }
        return sReactSandboxFileObserver;
    }

    public ReactSandboxFileObserver(String path) {
        super(path, ALL_EVENTS);
    }

    @Override
    public void onEvent(int event, @Nullable String path) {
        // path is relative to the watched path and may be null.
        ReactLog.debug("VIPER", "[ReactSandboxFileObserver] %d - %s", event, path);
    }

}
