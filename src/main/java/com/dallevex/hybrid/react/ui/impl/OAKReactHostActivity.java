/*
 * Hosts React pages. It supplies OAKReactFragmentController as its controller and a toolbar host
 * whose @Callback-tagged methods serve NavigationBar and RNShare calls. Each NavigationBar handler
 * reads its params with fallback defaults, posts the styling work to the main handler and then
 * resolves the promise with null. The caller is therefore resolved before the style is actually
 * applied.
 */
package com.dallevex.hybrid.react.ui.impl;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentController;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentHostCallback;
import com.dallevex.hybrid.framework.ui.CrossPlatformHostActivity;
import com.dallevex.hybrid.framework.ui.CrossPlatformToolbarHost;
import com.dallevex.hybrid.framework.ui.DayNightColor;
import com.dallevex.hybrid.react.controller.Callback;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ThreadCenter;

/**
 * Rn 页面宿主 Activity
 */
public class OAKReactHostActivity extends CrossPlatformHostActivity {

    @NonNull
    @Override
    public CrossPlatformFragmentController createController(@NonNull CrossPlatformFragmentHostCallback hostCallback) {
        // Each call builds a new controller bound to the given host callback.
        return new OAKReactFragmentController(hostCallback);
    }

    @Override
    public CrossPlatformToolbarHost createToolbarHost() {
        // Each handler is tagged with a module and func pair through @Callback. The private apply
        // methods hold the work that runs on the main handler.
        return new AbsCrossPlatformToolbarHost() {

            @Callback(module = "NavigationBar", func = "setupBackButton")
            public final void setupBackButton(ReadableMap params, Promise promise) {
                // When the keys are absent, the button stays visible and the color defaults to
                // opaque black, 0xFF000000.
                boolean hidden = ReactHelper.getBoolean(params, "hidden", false);
                int color = ReactHelper.getInt(params, "color", 0xFF000000);
                // hidden and color are captured as effectively final locals, so the posted lambda
                // applies the values read here even though it runs later on the main thread.
                ThreadCenter.getMainHandler().post(() -> {
                    this.applyBackButtonStyle(hidden, color);
                });
                // The promise may be null. When present, it is resolved right after posting,
                // before applyBackButtonStyle runs.
                if (promise != null) {
                    promise.resolve(null);
                }

            }

            private void applyBackButtonStyle(boolean hidden, int color) {
                // hidden is inverted into a visible flag. The same color is used for both the day
                // and night values of DayNightColor.
                this.setBackButtonStyle(!hidden, new DayNightColor(color, color));
            }

            @Callback(module = "NavigationBar", func = "setupTitle")
            public final void setupTitle(ReadableMap params, Promise promise) {
                // A missing text stays null and is passed to setTitleStyle as is.
                String text = ReactHelper.getString(params, "text", null);
                int color = ReactHelper.getInt(params, "color", 0xFF000000);
                ThreadCenter.getMainHandler().post(() -> {
                    this.applyTitleStyle(text, color);
                });
                if (promise != null) {
                    promise.resolve(null);
                }

            }

            private void applyTitleStyle(String text, int color) {
                this.setTitleStyle(text, new DayNightColor(color, color));
            }

            @Callback(module = "NavigationBar", func = "setupBar")
            public final void setupBar(ReadableMap params, Promise promise) {
                // Here the default is -1, which as an ARGB int is 0xFFFFFFFF, opaque white, unlike
                // the black defaults of the other handlers.
                int color = ReactHelper.getInt(params, "color", -1);
                ThreadCenter.getMainHandler().post(() -> {
                    this.applyBarStyle(color);
                });
                if (promise != null) {
                    promise.resolve(null);
                }

            }

            private void applyBarStyle(int color) {
                this.setActionBarStyle(new DayNightColor(color, color));
            }

            @Callback(module = "NavigationBar", func = "setupShareButton")
            public final void setupShareButton(ReadableMap params, Promise promise) {
                boolean hidden = ReactHelper.getBoolean(params, "hidden", false);
                int color = ReactHelper.getInt(params, "color", 0xFF000000);
                ThreadCenter.getMainHandler().post(() -> {
                    this.applyShareButtonStyle(hidden, color);
                });
                if (promise != null) {
                    promise.resolve(null);
                }

            }

            private void applyShareButtonStyle(boolean hidden, int color) {
                // As with the back button, hidden true becomes false for visibility, and one color
                // serves both day and night.
                this.setShareButtonStyle(!hidden, new DayNightColor(color, color));
            }

            @Callback(module = "RNShare", func = "setShareInfo")
            public final void setShareInfo(ReadableMap params, Promise promise) {
                // params is never read, so nothing from the share info reaches the toolbar. The
                // promise is only resolved with null.
                if (promise != null) {
                    promise.resolve(null);
                }

            }
        };
    }
}
