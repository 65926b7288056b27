/*
 * Owns the single overlay window that holds the heads-up card. The first getInstance call builds
 * the window parameters from that caller's context. show then adds a HeadsUpLayout the first time
 * and rebinds it on later calls, so at most one card is attached through this manager. A card
 * leaves either by slideOut, which animates it upward and then calls hideWindow, or by hideWindow
 * directly. hideWindow removes the view, stops its timeout and clears the field, so the next show
 * builds a new card.
 */
package com.duowan.kiwi.push.fakepush;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.system.SystemUI;
import com.duowan.kiwi.common.RomPreference;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class PushFloatingWindowMgr{
    public static final String TAG = "PushFloatingWindowMgr";

    public Context context;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public HeadsUpLayout headsUpLayout;

    /**
     * volatile together with the locked second check in getInstance means only one manager is
     * built, even when several first calls happen at once.
     */
    public volatile static PushFloatingWindowMgr instance = null;

    /**
     * Only the first caller's context is kept; contexts passed on later calls are ignored.
     */
    public static PushFloatingWindowMgr getInstance(Context context) {
        if (null == instance) {
            synchronized (PushFloatingWindowMgr.class) {
                if (null == instance) {
                    instance = new PushFloatingWindowMgr(context);
                }
            }
        }
        return instance;
    }

    public PushFloatingWindowMgr(Context context) {
        layoutParams = new WindowManager.LayoutParams();
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        initWindow(context);
    }

    /**
     * Slides the card's content 700 px up over 700 ms and removes the window at the end. A card
     * with no parent is left alone, so a second dismissal after hideWindow does nothing.
     */
    public void slideOut(final HeadsUpLayout headsUpLayout) {
        if (headsUpLayout == null) {
            return;
        }
        if (headsUpLayout.getParent() != null) {
            final ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(headsUpLayout.mLayout, "translationY", 0, -700f);
            translationAnimator.setDuration(700);
            translationAnimator.start();
            translationAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    hideWindow();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
    }

    /**
     * TYPE_PHONE is the fallback below API 19 and on API 24 and 25, while API 26 and above use
     * TYPE_APPLICATION_OVERLAY.
     */
    public int getWindowType() {
        int type = WindowManager.LayoutParams.TYPE_PHONE;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                String specialDevice = RomPreference.getMobileRomType();
                // On API 19 to 22 this always switches to the toast type. On API 23 it does so
                // unless the ROM type equals the string checked here, in which case TYPE_PHONE is
                // kept.
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.M || !("xiaomi".equals(specialDevice))) {
                    type = WindowManager.LayoutParams.TYPE_TOAST;
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }
        }

        return type;
    }

    public void hideWindow() {
        try {
            if (headsUpLayout != null) {
                // removeView runs before the field is cleared. If it throws, the field keeps the
                // card and the error is logged and passed to crashIfDebug.
                windowManager.removeView(headsUpLayout);
                headsUpLayout.cancelAutoDismiss();
                headsUpLayout = null;
            }
        } catch (Exception e) {
            KLog.error(TAG, e);
            ArkUtils.crashIfDebug(TAG,"hidePushFloatingWindow exception");
        }
    }


    public final void initLayoutParams() {
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.x = 0;
        // Offsetting y by the status bar height places the card just below the status bar, centred
        // across the full width.
        layoutParams.y = SystemUI.getStatusBarHeight(BaseApp.gContext);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
    }

    public final void initWindow(final Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.type = getWindowType();
        // Not focusable and not touch-modal, so keys and touches outside the card still reach
        // whatever is underneath. LAYOUT_IN_SCREEN and LAYOUT_NO_LIMITS let y be measured from the
        // top of the screen.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED |
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        initLayoutParams();
    }

    public void show(PushFloatingBean bean) {
        if (headsUpLayout == null) {
            headsUpLayout = new HeadsUpLayout(context);
            // The view is added only once per card; later calls reuse it and just rebind the bean.
            windowManager.addView(headsUpLayout, layoutParams);
        }
        headsUpLayout.updateView(bean);
        // A page-view event is reported on every show, including rebinds of an existing card.
        ServiceCenter.getService(IReportModule.class).event("Pageview/Push/Window");
    }

}
