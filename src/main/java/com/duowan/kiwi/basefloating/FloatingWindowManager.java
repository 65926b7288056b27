/*
 * Owns the single overlay window: adds a BaseFloatingLayout to WindowManager with one static
 * LayoutParams object, sizes and places it from a remembered position, and removes it again. The
 * same LayoutParams instance is handed to the layout, so the layout's dragging and clamping and
 * this class's restorePosition all edit one object. Position and size are persisted as a
 * serialized string in the FloatingPreferences store and kept in memory after the first save or
 * load. Orientation changes are routed to the layout's resetPosition, so the window stays inside
 * the new bounds.
 */
package com.duowan.kiwi.basefloating;

import android.content.Context;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.basefloating.permission.RomManager;
import com.dallevex.mtp.utils.Config;
import com.raldavex.collections.ArrayEx;

import org.jetbrains.annotations.NotNull;

public class FloatingWindowManager implements OrientationListener.OrientationCallback {

    /**
     * Static and shared with the layout; its width and height must be set before positions are
     * clamped, because the max offsets are derived from them.
     */
    public static WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

    public WindowManager windowManager;

    public BaseFloatingLayout floatingLayout;
    /**
     * In-memory copy of the last saved or loaded position; once it is set, storage is no longer
     * read.
     */
    private FloatingPositionInfo positionInfo;

    private volatile static FloatingWindowManager instance;

    /**
     * Lazy double-checked singleton; the volatile field makes the published instance visible to
     * other threads.
     */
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


    /**
     * 初始化悬浮窗并添加到窗口
     *
     * @param context        上下文
     * @param floatingLayout 承载的悬浮view节点
     */
    public void initWindow(Context context, @NotNull BaseFloatingLayout floatingLayout) {
        KLog.info("FloatingWindowManager", "enter initWindow");
        // The layout is stored first because the sizing and clamping below call back into it.
        this.floatingLayout = floatingLayout;

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams.format = PixelFormat.RGBA_8888;// 背景透明
        layoutParams.type = RomManager.getInstance().getRequestCode();
        // Not focusable and not touch-modal, so key events and touches outside the window go to
        // the windows underneath; the layout flags let the window sit partly beyond the screen,
        // which slide-closing needs.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;

        try {
            // Order matters: the layout gets the params first, size and position are computed next
            // so clamping uses the new width and height, and only then is the view added. A failed
            // add is only logged.
            this.floatingLayout.setWindowParams(layoutParams);
            updateWindowParams();
            windowManager.addView(this.floatingLayout, layoutParams);
        } catch (Exception e) {
            KLog.error("FloatingWindowManager", "addView fail:" + e);
        }

        // The orientation callback is registered even if adding the view failed.
        OrientationListener.getInstance().setCallback(this);
    }

    public synchronized void updateWindowParams() {
        // Width and height are set before restorePosition, whose limits depend on them; missing
        // entries default to 0.
        int[] floatingSize = getFloatingSize();
        layoutParams.width = ArrayEx.get(floatingSize, 0, 0);
        layoutParams.height = ArrayEx.get(floatingSize, 1, 0);
        FloatingPositionInfo info = loadPositionInfo();
        restorePosition(info);
    }

    @Override
    public void onOrientationChanged() {
        if (floatingLayout != null) {
            floatingLayout.resetPosition();
        }
    }

    /**
     * 是否正在显示
     *
     * @return true 正在显示
     */
    public boolean isFloatingShown() {
        return floatingLayout != null && floatingLayout.isFloatingLayoutShown();
    }

    /**
     * Synchronized with updateWindowParams, so teardown and resizing do not interleave.
     */
    public synchronized void destroy() {
        KLog.info("FloatingWindowManager", "enter destroy");
        OrientationListener.getInstance().release();
        if (windowManager != null && floatingLayout != null) {
            // Marking the layout released first stops its drag and clamp code from pushing updates
            // to a removed view.
            floatingLayout.destroy();
            try {
                windowManager.removeView(floatingLayout);
            } catch (Exception e) {
                KLog.error("FloatingWindowManager", "low version could be exception when com.duowan.kiwi.floatingvideo.view is different width ViewAncestor e: " + e);
            }
            // The layout is cleared only when both it and the window manager exist; the static
            // layoutParams is kept for the next initWindow.
            floatingLayout = null;
        }
    }

    public void restorePosition(FloatingPositionInfo oldInfo) {
        // With no saved position, or with a zero saved size, the window starts in the bottom-right
        // corner.
        if (oldInfo == null || oldInfo.getWidth() == 0 || oldInfo.getHeight() == 0) {
            layoutParams.x = floatingLayout.getDefaultXOffset();
            layoutParams.y = floatingLayout.getDefaultYOffset();
        } else {
            layoutParams.x = computeXPosition(oldInfo);
            layoutParams.y = oldInfo.getY();
        }

        // Top-left gravity makes x and y plain offsets from the screen's top-left corner.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;

        // x is clamped to [0, maxX] and y to [minY, maxY]; the minimum is applied last, so it wins
        // when the window is taller than the available space.
        int maxValue = layoutParams.x - floatingLayout.getMaxXOffset();
        if (maxValue > 0) {
            layoutParams.x -= maxValue;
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
     * 悬浮窗在右侧时保持其右边缘位置
     *
     * @param oldInfo 保存的info
     * @return 获取X得绝对坐标
     */
    private int computeXPosition(@NonNull FloatingPositionInfo oldInfo) {
        int floatingX = oldInfo.getX();
        int floatWidth = oldInfo.getWidth();
        // 如果悬浮窗在右侧
        if ((floatWidth / 2 + floatingX) > (floatingLayout.getDisplayWidth() / 2)) {
            floatingX = floatingX + floatWidth - ArrayEx.get(getFloatingSize(), 0, 0);
        }
        int maxx = floatingLayout.getMaxXOffset();
        return floatingX < 0 ? 0 : (floatingX > maxx ? maxx : floatingX);
    }

    public int[] getFloatingSize() {
        // A saved size wins; with no saved info or a zero dimension, the layout's default of 60%
        // width at 16:9 is used.
        FloatingPositionInfo info = loadPositionInfo();
        return (info == null || info.getWidth() == 0 || info.getHeight() == 0) ?
                new int[]{
                        floatingLayout.getFloatingWidth(),
                        floatingLayout.getFloatingHeight()
                } : new int[]{info.getWidth(), info.getHeight()};
    }

    /**
     * 记录悬浮窗的位置和大小
     *
     * @param info 悬浮窗位置信息, 包括坐标和宽高
     */
    void savePositionInfo(FloatingPositionInfo info) {

        // Null info is ignored and leaves the cache unchanged.
        if (info == null) {
            KLog.info("FloatingWindowManager", "info is null");
            return;
        }
        String floatingPositionInfo = info.serialize();
        KLog.debug("FloatingWindowManager", "enter saveFloatingPositionInfo, %s", floatingPositionInfo);
        // Persisted under one key and cached, so later loads in this process skip storage.
        Config.getInstance(BaseApp.gContext, "FloatingPreferences").setString("floatingPosition", floatingPositionInfo);

        positionInfo = info;
    }

    private FloatingPositionInfo loadPositionInfo() {

        // A layout that does not remember positions gets null, which sends callers to the
        // defaults.
        if (floatingLayout != null && !floatingLayout.isRememberPositionInfo()) {
            return null;
        }

        if (positionInfo != null) {
            return positionInfo;
        }

        FloatingPositionInfo info = null;
        String floatingPositionInfo = Config.getInstance(BaseApp.gContext, "FloatingPreferences").getString("floatingPosition", null);

        // Nothing stored yields null; otherwise the deserialized result is cached as it is.
        if (TextUtils.isEmpty(floatingPositionInfo)) {
            return null;
        }

        info = FloatingPositionInfo.deserialize(floatingPositionInfo);
        KLog.debug("FloatingWindowManager", "enter getFloatingPositionInfo, %s", floatingPositionInfo);

        positionInfo = info;
        return positionInfo;
    }


}
