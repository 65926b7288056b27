package com.facebook.react.bridge;

import android.content.res.AssetManager;

/**
 * Stand-in for React Native's JSBundleLoaderDelegate, which no registry here serves: only the members this project
 * calls. Where a bundle loader hands the scripts to load.
 */
public interface JSBundleLoaderDelegate {
    void loadScriptFromAssets(AssetManager assetManager, String assetURL, boolean loadSynchronously);

    void loadScriptFromFile(String fileName, String sourceURL, boolean loadSynchronously);
}
