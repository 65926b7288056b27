/*
 * React Native native module that gives JavaScript one constant, "currentTheme", set to "light" or
 * "dark" from the night-mode bits of an Android configuration. The context is taken from the
 * current activity, then the React application context, then HYReact.getApplication().
 */
package com.dallevex.hybrid.react.theme;

import android.content.Context;
import android.content.res.Configuration;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.common.MapBuilder;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * @Description: RN主题模块
 */
public class HYRNThemeModule extends ReactContextBaseJavaModule {

    private static final String TAG = "HYRNThemeModule";
    private static final String REACT_CLASS = "HYRNThemeModule";

    public HYRNThemeModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        Context context = getCurrentActivity();
        if (context == null) {
            context = getReactApplicationContext();
        }
        if (context == null) {
            context = HYReact.getApplication();
        }

        int currentMode;

        try {
            // Masking keeps only the night bits: uiMode 0x21 (night yes, normal type) & 0x30 gives
            // 0x20, so the result is "dark".
            currentMode = context.getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK;
        } catch (Exception e) {
            ReactLog.error(TAG, "get uiMode failed %s", e);
            // Any failure, including a null context from every fallback, falls back to light.
            currentMode = Configuration.UI_MODE_NIGHT_NO;
        }
        // Only UI_MODE_NIGHT_NO counts as light, so UI_MODE_NIGHT_UNDEFINED reports "dark".
        final boolean isLightMode = (currentMode == Configuration.UI_MODE_NIGHT_NO);

        return MapBuilder.of(
                "currentTheme",
                isLightMode ? "light" : "dark");
    }

    @Override
    public String getName() {
        // JavaScript finds this module by this name.
        return REACT_CLASS;
    }
}
