package com.duowan.ark;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;

/**
 * The app's extended base-framework settings (such as the debug HTTP server's switch and ports):
 * the JSON object of the asset "ark.config", read once; null when the app ships none.
 */
public class ArkExtConfig {
    public static final String ASSET_NAME = "ark.config";

    private JSONObject mConfig;
    private boolean mLoaded;

    public synchronized JSONObject getConfig() {
        if (!mLoaded && ArkValue.gContext != null) {
            mLoaded = true;
            try (InputStream in = ArkValue.gContext.getAssets().open(ASSET_NAME)) {
                mConfig = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
            } catch (IOException | JSONException e) {
                mConfig = null;
            }
        }
        return mConfig;
    }
}
