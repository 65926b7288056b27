/*
 * Places a PushGuideLayout in a system overlay window at the bottom of the screen and removes it
 * when its animation ends. One shared instance, created by the first getInstance call, keeps that
 * call's context and builds the window parameters once in its constructor. show adds at most one
 * guide view at a time. The layout's end listener calls removeGuideView, which clears the
 * reference so a later show builds a fresh layout whose loop count starts again from zero.
 */
package com.duowan.kiwi.push.guide;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.duowan.kiwi.common.RomPreference;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;

/**
 * 通知开启引导动画
 */

public class PushGuideWindowMgr {
    /**
     * Volatile so the double-checked creation in getInstance hands other threads a fully built
     * instance.
     */
    public static volatile PushGuideWindowMgr instance;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public PushGuideLayout guideLayout;
    public Context context;

    public PushGuideWindowMgr(Context context) {
        this.context = context;
        layoutParams = new WindowManager.LayoutParams();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        initWindow(context);
    }

    /**
     * Only the first call's context is kept; later arguments are ignored once the instance exists.
     */
    public static PushGuideWindowMgr getInstance(Context context) {
        if (instance == null) {
            synchronized (PushGuideWindowMgr.class) {
                if (instance == null) {
                    instance = new PushGuideWindowMgr(context);
                }
            }
        }
        return instance;
    }

    /**
     * Levels outside the rule below fall to TYPE_PHONE: below API 19, and API 24 and 25, which are
     * neither at most M nor at least O.
     */
    public int getWindowType() {
        // 4.4~6.0 用 TYPE_TOAST（6.0 的小米除外），8.0 及以上用 TYPE_APPLICATION_OVERLAY，其余用 TYPE_PHONE
        int sdkInt = Build.VERSION.SDK_INT;
        int type = WindowManager.LayoutParams.TYPE_PHONE;
        if (sdkInt >= Build.VERSION_CODES.KITKAT) {
            if (sdkInt <= Build.VERSION_CODES.M) {
                String romType = RomPreference.getMobileRomType();
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.M || !"xiaomi".equals(romType)) {
                    type = WindowManager.LayoutParams.TYPE_TOAST;
                }
            } else if (sdkInt >= Build.VERSION_CODES.O) {
                type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }
        }
        return type;
    }

    public final void initWindow(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.type = getWindowType();
        // The window takes no focus, lets touches outside its bounds pass to what lies beneath,
        // and may extend past screen decorations, so it overlays the app without capturing input
        // beyond its own area.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        initLayoutParams();
    }

    public final void initLayoutParams() {
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    }

    /**
     * Does nothing while a guide is already showing. The view is added to the window before
     * calculateScale and playAnimation run, and one page-view event is reported per guide actually
     * shown.
     */
    public void show() {
        if (guideLayout == null) {
            guideLayout = new PushGuideLayout(context);
            guideLayout.setOnPushGuideAnimationEndListener(new PushGuideLayout.OnPushGuideAnimationEndListener() {
                @Override
                public void onPushGuideAnimationEnd() {
                    removeGuideView();
                }
            });
            windowManager.addView(guideLayout, layoutParams);
            guideLayout.calculateScale();
            guideLayout.playAnimation();
            ServiceCenter.getService(IReportModule.class).event("Pageview/NotificationSwitchGif");
        }
    }

    public void removeGuideView() {
        // A second call does nothing; nulling the field lets the next show create a new guide.
        if (guideLayout != null) {
            windowManager.removeView(guideLayout);
            guideLayout = null;
        }
    }
}
