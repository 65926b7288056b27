/*
 * Places a single floating overlay view in the system window layer and keeps its size and position
 * on screen. init must run first to supply the Application, logger and listener. initWindow then
 * fills the shared static layoutParams, sizes and positions the layout through refreshLayout, adds
 * it to the WindowManager and subscribes to orientation changes. The last position is cached in
 * positionInfo and saved as JSON through Config, so a later window can reopen where it was left.
 * destroyWindow undoes the registration and removal, and destroyOnMainThread moves that work to
 * the main thread when needed.
 */
package com.dallevex.fig.floating;

import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dallevex.fig.floating.permission.IFloatingListener;
import com.dallevex.fig.floating.permission.RomManager;
import com.dallevex.mtp.utils.Config;

import org.jetbrains.annotations.NotNull;

public class FloatingWindowManager implements OrientationListener.OrientationCallback {
    private static final String TAG = "FloatingWindowManager";
    private static final String FLOATING_PREFERENCES = "FloatingPreferences";
    private static final String FLOATING_POSITION = "floatingPosition";
    /**
     * Created lazily by getInstance with double-checked locking; volatile so another thread never
     * sees a partly built manager.
     */
    public volatile static FloatingWindowManager instance;

    public WindowManager windowManager;

    public BaseFloatingLayout floatingLayout;

    /**
     * Static, so every manager instance shares the same parameters; initWindow, refreshLayout and
     * applyPosition all write into it before addView.
     */
    public static WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

    /**
     * Cache of the last read or saved position; once set, getFloatingPositionInfo returns it
     * without reading preferences again.
     */
    public FloatingPositionInfo positionInfo;
    /**
     * Started in the constructor; RomManager posts its ROM detection onto this thread's looper.
     */
    public final HandlerThread handlerThread = new HandlerThread("FloatingWindowManager");
    /**
     * Bound to the main looper, so destroyOnMainThread can move teardown onto the UI thread.
     */
    public Handler handler;

    public FloatingWindowManager() {
        handler = new Handler(Looper.getMainLooper());
        handlerThread.start();
    }

    public static void destroyInstance(FloatingWindowManager manager) {
        manager.destroyWindow();
    }

    public static FloatingWindowManager getInstance() {
        if (instance == null) {
            synchronized (FloatingWindowManager.class) {
                if (instance == null) {
                    instance = new FloatingWindowManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void onOrientationChanged() {
        // Lets the layout recompute its position after rotation; does nothing when no window is
        // attached.
        if (floatingLayout != null) {
            floatingLayout.resetPosition();
        }
    }

    /**
     * Orientation callbacks are unregistered first, then the view is destroyed and removed. A
     * removeView failure is logged, not thrown, and floatingLayout is cleared either way so
     * isShowing reports false.
     */
    public final synchronized void destroyWindow() {
        logApi.info(TAG, "enter destroy");

        OrientationListener.getInstance().unregister();
        if (windowManager != null && floatingLayout != null) {
            floatingLayout.destroy();
            try {
                windowManager.removeView(floatingLayout);
            } catch (Exception e) {
                logApi.error(TAG, "low version could be exception when com.duowan.kiwi.floatingvideo.view is different width ViewAncestor e: " + e);
            }
            floatingLayout = null;
        }
    }

    public void destroyOnMainThread() {
        // Off the main thread the teardown is posted to the main-looper handler and runs later; on
        // it, destroyWindow runs at once.
        if (!(Looper.myLooper() == Looper.getMainLooper())) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    destroyInstance(FloatingWindowManager.this);
                }
            });
        } else {
            destroyWindow();
        }
    }

    /**
     * Set by init; initWindow refuses to run while application is null.
     */
    public volatile Application application = null;
    public volatile IFloatingLogApi logApi = null;
    public volatile IFloatingListener floatingListener = null;

    public Application getApplication() {
        return application;
    }

    public IFloatingListener getFloatingListener() {
        return floatingListener;
    }

    public final FloatingPositionInfo getFloatingPositionInfo() {
        // A layout that does not remember its position always gets null, so callers fall back to
        // default offsets; with no layout attached, the stored value is still returned.
        if (floatingLayout != null && !floatingLayout.isRememberPositionInfo()) {
            return null;
        }
        if (positionInfo != null) {
            return positionInfo;
        }
        // Reads the saved JSON only on a cache miss; null or empty means nothing was ever saved.
        String floatingPositionJson = Config.getInstance(application, FLOATING_PREFERENCES).getString(FLOATING_POSITION, null);

        if (TextUtils.isEmpty(floatingPositionJson)) {
            return null;
        }

        FloatingPositionInfo positionInfo = FloatingPositionInfo.fromJson2(floatingPositionJson);

        logApi.debug(TAG, "enter getFloatingPositionInfo, %s", floatingPositionJson);
        this.positionInfo = positionInfo;
        return positionInfo;
    }

    /**
     * Keeps the window against the screen half it was saved on. Example: display 1080 wide (middle
     * 540), saved posX 700 and width 300 give middle 850, so it is right-anchored: x = 700 + 300 -
     * 200 = 800 for a current width of 200, keeping the right edge at 1000. The result is then
     * clamped to 0..maxXOffset.
     */
    public final int clampXPosition(@NonNull FloatingPositionInfo info) {
        int xOffset = info.getPosX();
        int width = info.getWidth();
        int middle = xOffset + width / 2;
        int screenMiddle = floatingLayout.getDisplayWidth() / 2;
        if (middle > screenMiddle) {
            xOffset = xOffset + width - getFloatingSize()[0];
        }

        int maxXOffset = floatingLayout.getMaxXOffset();
        //pos非法
        if ((xOffset < 0)) {
            xOffset = 0;
        } else if (xOffset > maxXOffset) {
            xOffset = maxXOffset;
        }
        return xOffset;
    }


    /**
     * Uses the saved width and height when both are non-zero, otherwise the layout's own floating
     * size.
     */
    public int[] getFloatingSize() {
        FloatingPositionInfo info = getFloatingPositionInfo();
        int[] size = null;

        if (info == null || info.getWidth() == 0 || info.getHeight() == 0) {
            size = new int[2];
            size[0] = floatingLayout.getFloatingWidth();
            size[1] = floatingLayout.getFloatingHeight();
        } else {
            size = new int[2];
            size[0] = info.getWidth();
            size[1] = info.getHeight();
        }

        return size;
    }

    @NotNull
    public IFloatingLogApi getLogApi() {
        return logApi;
    }

    /**
     * Must run before initWindow; also starts ROM detection on the background thread through
     * RomManager.
     */
    public void init(@NotNull Application context, IFloatingListener listener, @NotNull IFloatingLogApi logApi) {
        this.application = context;
        this.logApi = logApi;
        this.floatingListener = listener;
        RomManager.getInstance().recordRomInfo();
    }

    /**
     * Missing or zero-sized info uses the layout's default offsets; otherwise x comes from
     * clampXPosition. With TOP|LEFT gravity, x is then clamped to 0..maxXOffset and y to
     * minYOffset..maxYOffset.
     */
    public void applyPosition(FloatingPositionInfo info) {
        if (info == null || info.getWidth() == 0 || info.getHeight() == 0) {
            layoutParams.x = floatingLayout.getDefaultXOffset();
            layoutParams.y = floatingLayout.getDefaultYOffset();
        } else {
            layoutParams.x = clampXPosition(info);
            layoutParams.y = info.getPosY();
        }
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;

        int maxXOffset = floatingLayout.getMaxXOffset();
        if (layoutParams.x - maxXOffset > 0) {
            // Net effect is setting x to maxXOffset.
            layoutParams.x = layoutParams.x - (layoutParams.x - maxXOffset);
        }
        if (layoutParams.x < 0) {
            layoutParams.x = 0;
        }

        int maxYOffset = floatingLayout.getMaxYOffset();
        if (layoutParams.y > maxYOffset) {
            layoutParams.y = maxYOffset;
        }

        int minYOffset = floatingLayout.getMinYOffset();
        if (layoutParams.y < minYOffset) {
            layoutParams.y = minYOffset;
        }
    }

    /**
     * Size is written before position, and both read the same cached position info.
     */
    public synchronized void refreshLayout() {
        int[] size = getFloatingSize();
        layoutParams.width = size[0];
        layoutParams.height = size[1];

        FloatingPositionInfo positionInfo = getFloatingPositionInfo();
        applyPosition(positionInfo);
    }

    public void initWindow(Context context, @NotNull BaseFloatingLayout floatingLayout) {
        // Without init there is no Application for preferences, so no window is created; the error
        // is logged only if a logger exists.
        if (application == null) {
            if (logApi != null) {
                logApi.error(TAG, "initWindow error");
            }
            return;
        }

        logApi.info(TAG, "enter initWindow");

        this.floatingLayout = floatingLayout;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        layoutParams.format = PixelFormat.RGBA_8888;
        // Window type comes from RomManager, which picks it by API level and detected ROM.
        layoutParams.type = RomManager.getInstance().getRomRequestCode();

        // Lets the overlay span the whole screen and pass touches outside it to windows below,
        // without taking input focus.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        try {
            this.floatingLayout.setWindowParams(layoutParams);
            refreshLayout();
            windowManager.addView(this.floatingLayout, layoutParams);
        } catch (Exception e) {
            logApi.error(TAG, "addView fail:" + e);
        }
        // Registration happens even when addView failed.
        OrientationListener.getInstance().register(this);
    }

    public boolean isShowing() {
        return floatingLayout != null && floatingLayout.isFloatingLayoutShown();
    }

    /**
     * Saves and caches in one step, so the next getFloatingPositionInfo returns this object
     * without parsing; null info leaves both untouched.
     */
    public void savePositionInfo(FloatingPositionInfo info) {
        if (info == null) {
            logApi.info(TAG, "info is null");
            return;
        }
        String json = info.toJson2();
        logApi.debug(TAG, "enter saveFloatingPositionInfo, %s", json);
        Config.getInstance(application, FLOATING_PREFERENCES).setString(FLOATING_POSITION, json);
        positionInfo = info;
    }

}
