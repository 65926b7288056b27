/*
 * Switches an activity window between full screen and normal using window flags only, with no
 * system UI visibility bits. The constructor snapshots the window's flags. setFullScreen stores
 * the state and, only when it changes, calls applyFullScreen, which either adds FLAG_FULLSCREEN
 * and FLAG_LAYOUT_INSET_DECOR or writes the snapshot back. toggleSystemUiVisible adds or clears
 * the same two flags whatever the full-screen state or the now argument.
 */
package com.duowan.biz.util.systemui;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/**
 * 没有Navigation bar的全屏
 */

public class NoNavUIController implements ISystemUI {
    public boolean fullScreen = false;

    /**
     * Holds the window flags from construction time; leaving full screen writes this whole value
     * back, so any flag changed on the window since then is reverted too.
     */
    public int originalFlags;

    public Window window;

    public NoNavUIController(@NonNull Activity activity) {
        this.window = activity.getWindow();
        originalFlags = window.getAttributes().flags;
    }


    @Override
    public void setOption(IOption option) {
    }

    @Override
    public void toggleSystemUiVisible(boolean visible, boolean now) {
        if (visible) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
        }
    }

    @Override
    public final void setFullScreen(boolean fullScreen) {
        if (this.fullScreen == fullScreen) {
            return;
        }

        this.fullScreen = fullScreen;
        applyFullScreen(fullScreen);
    }

    public final void applyFullScreen(boolean fullScreen) {
        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
        } else {
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.flags = originalFlags;
            window.setAttributes(attrs);
        }
    }
}
