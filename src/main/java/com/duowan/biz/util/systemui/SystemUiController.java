/*
 * Moves the status bar, navigation bar, display cutout and a status-bar-height placeholder view
 * between three modes: portrait, landscape with bars shown, and landscape with bars hidden.
 * setFullScreen flips the fullScreen flag and enters hidden landscape or portrait.
 * toggleSystemUiVisible acts only while fullScreen is true, switching between the two landscape
 * modes either at once or from a task posted to the main thread. Every change goes through
 * updateSystemUiMode, and the optional IOption gates cutout drawing and suppresses the
 * placeholder.
 */
package com.duowan.biz.util.systemui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;

/**
 * 此类用来管理App中的状态栏，导航栏的显示和隐藏
 */
public class SystemUiController implements ISystemUI {
    private static final String TAG = "SystemUiController";

    public Window window;

    public ViewGroup decorView;

    public View statusBarPlaceholder;//状态栏高度占位view

    public Context context;
    /**
     * Gates toggleSystemUiVisible: while this is false every toggle is dropped, including one
     * already posted to the main thread.
     */
    public boolean fullScreen = false;

    /**
     * This can stay null, and every read checks for that. With no option, the cutout mode is never
     * changed and the placeholder is allowed to show.
     */
    public IOption option;

    /**
     * 系统状态栏、导航栏状态
     */
    public enum SystemUiMode {
        /**
         * 竖屏：显示、透明状态栏
         */
        SYSTEM_UI_MODE_PORTRAIT,
        /**
         * 横屏：显示 状态栏 和 导航栏
         */
        SYSTEM_UI_MODE_LANDSCAPE_SHOW,
        /**
         * 横屏：隐藏 状态栏 和 导航栏
         */
        SYSTEM_UI_MODE_LANDSCAPE_HIDE,
    }

    public SystemUiController(@NonNull Activity activity) {
        context = activity;
        window = activity.getWindow();

        decorView = (ViewGroup) window.getDecorView();

        // This runs from the constructor, so a subclass override of getPlaceholderColor executes
        // before that subclass's own field initializers.
        addStatusBarPlaceholder();
    }

    @Override
    public void setOption(IOption option) {
        this.option = option;
    }

    @Override
    public void toggleSystemUiVisible(boolean visible, boolean now) {
        KLog.info(TAG, "toggleSystemUiVisible, visible:%s, commitNow:%s", visible, now);
        if (!fullScreen) {
            KLog.info("toggleSystemUiVisible return, cause: mFullScreen == false");
            return;
        }
        final SystemUiMode uiMode = visible ? SystemUiMode.SYSTEM_UI_MODE_LANDSCAPE_SHOW : SystemUiMode.SYSTEM_UI_MODE_LANDSCAPE_HIDE;
        if (now) {
            updateSystemUiMode(uiMode);
        } else {
            // On the deferred path the mode is captured now and applied later on the main thread,
            // so fullScreen is checked again when the task runs in case setFullScreen(false) came
            // in between.
            KHandlerThread.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (!fullScreen) {
                        KLog.info(TAG, "toggleSystemUiVisible skipped, cause: mFullScreen == false");
                        return;
                    }
                    dispatchSystemUiMode(SystemUiController.this, uiMode);
                }
            });
        }
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
        KLog.info(TAG, "setFullScreen, %s", fullScreen);
        if (this.fullScreen == fullScreen) {
            KLog.info(TAG, "setFullScreen return cause: mFullScreen == fullScreen");
            return;
        }

        this.fullScreen = fullScreen;

        if (fullScreen) {
            turnLandscape();
        } else {
            turnPortrait();
        }
    }

    public int getStatusBarHeight() {
        Resources resources = context.getResources();
        //获取status_bar_height资源的ID
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform dimension is missing, which gives -1 here.
        // Otherwise the size is in pixels; for example, a 24dp bar at density 3 gives 72.
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            return resources.getDimensionPixelSize(resourceId);
        }
        return -1;
    }

    public static void dispatchSystemUiMode(SystemUiController controller, SystemUiMode mode) {
        controller.updateSystemUiMode(mode);
    }

    /**
     * The controller creates one placeholder, spanning the width and starting GONE at WRAP_CONTENT
     * height. That height marks that the real status bar height has not yet been measured.
     */
    public final void addStatusBarPlaceholder() {
        statusBarPlaceholder = new View(context);
        statusBarPlaceholder.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        statusBarPlaceholder.setBackgroundColor(getPlaceholderColor());
        statusBarPlaceholder.setVisibility(View.GONE);
        decorView.addView(statusBarPlaceholder);
    }

    /**
     * 28以上平台设定。需要时绘制刘海屏区域
     */
    public final void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams windowLp, boolean needDraw) {
        // Acts only on API 28 and above, and only when an option allows it. needDraw true lets
        // content extend into the cutout on short edges, and false restores the default mode. The
        // window is written only when the mode actually differs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (option != null && option.isDisplayCutoutAllowed()) {
                //全屏模式
                int mode = needDraw ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
                //需要重新改变模式才调用接口
                if (windowLp.layoutInDisplayCutoutMode != mode) {
                    windowLp.layoutInDisplayCutoutMode = mode;
                    window.setAttributes(windowLp);
                }
            }
        }
    }

    /**
     * 子类可以复写此方法返回不同的颜色
     */
    public int getPlaceholderColor() {
        return Color.BLACK;
    }

    public final void showStatusBarPlaceholder() {
        // When the option forces the status bar, the placeholder is left untouched and no height
        // is measured.
        if (option != null && option.isStatusBarForced()) {
            return;
        }
        ViewGroup.LayoutParams lp = statusBarPlaceholder.getLayoutParams();
        // Only on the first call is WRAP_CONTENT replaced by the measured height, for example 72;
        // later calls find 72 and skip the lookup.
        if (lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {//是否已经设置过高度，没有设置，则获取高度，重新设置高度
            lp.height = getStatusBarHeight();
            statusBarPlaceholder.setLayoutParams(lp);
        }
        statusBarPlaceholder.setVisibility(View.VISIBLE);
    }

    public final void turnLandscape() {
        KLog.info(TAG, "turnLandscape");
        // Applies the mode first, then sets the translucent status flag on API 19 and above;
        // turnPortrait undoes both in the same order.
        updateSystemUiMode(SystemUiMode.SYSTEM_UI_MODE_LANDSCAPE_HIDE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public final void turnPortrait() {
        KLog.info(TAG, "turnPortrait");
        updateSystemUiMode(SystemUiMode.SYSTEM_UI_MODE_PORTRAIT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public final void updateSystemUiMode(@NonNull SystemUiMode systemUiMode) {
        KLog.info(TAG, "updateSystemUiMode, systemUiMode:%s", systemUiMode);
        switch (systemUiMode) {
            case SYSTEM_UI_MODE_PORTRAIT:
                //恢复window的flags属性为原状态。
                WindowManager.LayoutParams attrs = window.getAttributes();
                // Portrait leaves the full-screen and no-limits layout. It clears all visibility
                // bits so both bars return, restores the default cutout mode and hides the
                // placeholder.
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                window.setAttributes(attrs);
                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                //清除decorView对systemUi的设置
                decorView.setSystemUiVisibility(0);
                //设置刘海屏绘制区域，恢复到原样
                setLayoutInDisplayCutoutMode(attrs, false);
                statusBarPlaceholder.setVisibility(View.GONE);
                break;
            case SYSTEM_UI_MODE_LANDSCAPE_SHOW:
                attrs = window.getAttributes();
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                window.setAttributes(attrs);
                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                // The bars stay visible but content is laid out behind them, so the placeholder
                // then takes the status bar's height to keep content from sitting under it.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                //设置刘海屏绘制区域到全屏区域
                setLayoutInDisplayCutoutMode(attrs, true);

                showStatusBarPlaceholder();//显示占位符
                break;
            case SYSTEM_UI_MODE_LANDSCAPE_HIDE:
                attrs = window.getAttributes();
                // Hidden landscape uses a full-screen window with no layout limits and hides both
                // bars in sticky immersive mode, so a swipe reveals them only briefly. The
                // placeholder is hidden because no status bar shows.
                attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                window.setAttributes(attrs);
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                //window.getDecorView()是activity的根布局view
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                //设置刘海屏绘制区域到全屏区域
                setLayoutInDisplayCutoutMode(attrs, true);
                statusBarPlaceholder.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
