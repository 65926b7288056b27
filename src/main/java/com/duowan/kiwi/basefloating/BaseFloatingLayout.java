/*
 * Base for a draggable overlay window: a FrameLayout added through WindowManager, whose position
 * and size live in a WindowManager.LayoutParams that is changed in place. FloatingListener turns
 * raw touch moves into x/y shifts and clamps y to the screen. On release it calls
 * closeFloatingIfNeed, which either snaps x back inside the screen or hides the window once it has
 * been pushed more than half its width past an edge, optionally with an accelerating slide. Each
 * position change is pushed with updateViewLayout, and on release or close the position is saved
 * through FloatingWindowManager. Subclasses hook in through onSlide, onSlided, the tap callbacks,
 * updateWindow and the switches isAutoAttachSide, isRememberPositionInfo and isSlideDismissEnable.
 */
package com.duowan.kiwi.basefloating;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.dallevex.mtp.utils.DensityUtil;
import com.raldavex.number.NumberEx;

/**
 * 悬浮窗的基类，如果需要添加一个悬浮窗功能，继承自这个类就可以了
 */
public abstract class BaseFloatingLayout extends FrameLayout {
    private static final String TAG = "BaseFloatingLayout";
    /**
     * Full progress of the close animation; the animator runs from 0 to this value, and hiding
     * ends once it is reached.
     */
    public static final float FLOAT_UNIT = 1.0f;
    private static final float FLOATING_SLIDE_ANIM_SUM_TIMER_UNIT = 1.0f;
    //超过半个宽度，开始触发关闭
    private static final float FLOATING_SLIDE_CLOSE_UNIT = 0.5f;
    /**
     * Longest slide-close duration in ms; closes that start further past the threshold get a
     * shorter share of it.
     */
    private static final int FLOATING_SLIDE_ANIM_TIMER = 300;
    /**
     * Read once when the class loads, so BaseApp.gContext must already be set by then; it becomes
     * the lowest allowed y, and -1 if the system dimension is missing.
     */
    private static final int mStatusBarHeight = getStatusBarHeight();
    /**
     * Created on the first animated close and reused afterwards.
     */
    private ValueAnimator mAnimator;
    //false 时代表left,true时代表right
    private boolean mIsRightSlider = true;
    /**
     * Position and size of the overlay; dragging and clamping change it in place and then push it
     * to WindowManager, so it must be set before any touch or clamp.
     */
    public WindowManager.LayoutParams mParams;
    public WindowManager mWindowManager;
    /**
     * Content view whose visibility decides whether the overlay counts as shown; closing only
     * hides it, so it must be non-null before a close.
     */
    public ViewGroup mlayout;
    /**
     * Set by destroy(); once true, dragging, clamping and resetPosition stop pushing layout
     * updates.
     */
    private boolean mHasReleased = false;
    /**
     * Starts at the screen height minus 50dp; setCustomBarHeight replaces it.
     */
    public int sCustomBarYOffset;
    /**
     * Last raw screen touch point; each move shifts the window by the change since this point and
     * then advances it.
     */
    private int mTouchStartX;
    private int mTouchStartY;
    /**
     * View-local coordinates at ACTION_DOWN, compared with those at ACTION_UP to tell a tap from a
     * drag.
     */
    private int mStartX;
    private int mTouchCurrentX;
    private int mTouchCurrentY;
    private int mStartY;
    private int mStopX;
    private int mStopY;
    /**
     * True once the last gesture moved 3 px or more; the tap callbacks are suppressed while it is
     * set.
     */
    private boolean isMove;

    /**
     * mParams stays null here and must be supplied through setWindowParams before the window is
     * dragged or clamped.
     */
    public BaseFloatingLayout(@NonNull Context context) {
        super(context);

        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        sCustomBarYOffset = OrientationListener.getInstance().getScreenHeight() - DensityUtil.dip2px(BaseApp.gContext, 50);
    }

    public BaseFloatingLayout(@NonNull Context context, WindowManager.LayoutParams params) {
        super(context);

        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mParams = params;
        sCustomBarYOffset = OrientationListener.getInstance().getScreenHeight() - DensityUtil.dip2px(BaseApp.gContext, 50);
    }

    public void setWindowParams(WindowManager.LayoutParams params) {
        mParams = params;
    }

    /**
     * Only marks the layout released; FloatingWindowManager.destroy calls this before removing the
     * view from the window.
     */
    public void destroy() {
        mHasReleased = true;
    }

    public boolean isMove() {
        return isMove;
    }

    public boolean hasReleased() {
        return mHasReleased;
    }

    /*
     * 检查是否需要悬浮窗收起
     */
    public void closeFloatingIfNeed(final boolean isFlexible) {
        int flaotingX = mParams.x;
        int maxXInFullScreen = getMaxXOffset();
        // The side is decided by the window's center against the screen's center: on a 1080-wide
        // screen, a 648-wide window at x=500 has its center at 824 > 540, so it counts as right.
        boolean isRightOfScreen = mParams.width / 2 + flaotingX > getDisplayWidth() / 2;
        KLog.debug(TAG, "floatingX = %d, getWindowWidth() = %d", flaotingX, getWindowWidth());
        //需要考虑边界滑动， 左右区分，关闭滑动的判断
        if (flaotingX < 0) {
            // The overflow is -x past the left edge and x − maxX past the right edge; if it is too
            // small to close, x snaps back to that edge. Inside the screen, x only moves when
            // isAutoAttachSide is true.
            if (!closeFloatingByDx(isRightOfScreen, -flaotingX, isFlexible)) {
                mParams.x = 0;
            }
        } else if (flaotingX > maxXInFullScreen) {
            if (!closeFloatingByDx(isRightOfScreen, flaotingX - maxXInFullScreen, isFlexible)) {
                mParams.x = maxXInFullScreen;
            }
        } else if (isAutoAttachSide()) {
            //重置位置为最近的边缘边上
            mParams.x = isRightOfScreen ? maxXInFullScreen : 0;
        }

        if (!hasReleased()) {
            // Only the bottom limit of y is enforced here; the top limit is enforced while
            // dragging.
            int maxYInFullScreen = getMaxYOffset();
            if (mParams.y > maxYInFullScreen) {
                mParams.y = maxYInFullScreen;
            }
            KLog.debug(TAG, "mParams.x:%d, mParams.y:%d, maxYInFullScreen:%d", mParams.x, mParams.y, maxYInFullScreen);
            // Pushes the clamped params to WindowManager, then gives subclasses the updateWindow
            // hook.
            updateFloatingViewLayout();

            updateWindow();
        }
    }

    /**
     * Hook for subclasses after a position push; it does nothing here.
     */
    public void updateWindow() {

    }

    //当窗口超过整个区域的时候重置窗口位置
    public void resetPosition() {
        // FloatingWindowManager calls this on orientation change; it pulls the window back inside
        // the new bounds, clamping only the right and bottom edges.
        if (hasReleased()) {
            return;
        }
        int maxXInFullScreen = getMaxXOffset();
        if (mParams.x > maxXInFullScreen) {
            mParams.x = maxXInFullScreen;
        }

        int maxYInFullScreen = getMaxYOffset();
        if (mParams.y > maxYInFullScreen) {
            mParams.y = maxYInFullScreen;
        }
        KLog.debug(TAG, "mParams.x:%d, mParams.y:%d, maxYInFullScreen:%d", mParams.x, mParams.y, maxYInFullScreen);
        updateFloatingViewLayout();

        updateWindow();
    }

    protected int getWindowWidth() {
        return mParams.width;
    }

    protected int getWindowHeight() {
        return mParams.height;
    }

    /**
     * Stores the value into sCustomBarYOffset.
     */
    public void setCustomBarHeight(int customYOffset) {
        sCustomBarYOffset = customYOffset;
    }

    protected void savePositionInfo() {
        // x is saved clamped into [0, maxX] without changing mParams, so a window dragged partly
        // off screen is remembered fully on screen; y, width and height are saved as they are.
        int xPosition = resetFloatingXPositionIfNeed();
        FloatingPositionInfo info = new FloatingPositionInfo(xPosition,
                mParams.y, getWindowWidth(),
                getWindowHeight());
        FloatingWindowManager.getInstance().savePositionInfo(info);
    }

    /**
     * X的位置不能超过最大边界
     */
    protected int resetFloatingXPositionIfNeed() {
        int maxXOffset = getMaxXOffset();

        // For example, with maxX 432: x=-50 gives 0, x=500 gives 432, and x=200 stays 200.
        return mParams.x < 0 ? 0 : (mParams.x > maxXOffset ? maxXOffset : mParams.x);
    }

    public boolean isFloatingLayoutShown() {
        // A null mlayout counts as not shown.
        return mlayout != null && mlayout.getVisibility() == View.VISIBLE;
    }

    /**
     * 当关闭类型是滑动操作导致的，悬浮窗需要在这里根据某些规则设置移动一段距离
     *
     * @param isSliderCloseRight 区分滑动的位置在悬浮窗的左边还是右边
     * @param slideDistance      最终滑动距离
     * @param isFlexible         是否以动画关闭
     * @return false 说明是不符合关闭要求，需要归位
     */
    public boolean closeFloatingByDx(boolean isSliderCloseRight, int slideDistance, boolean isFlexible) {
        KLog.info(TAG, "close floating isRight: " + isSliderCloseRight);
        // The side is stored before the threshold check because the animation listener reads it on
        // every frame.
        mIsRightSlider = isSliderCloseRight;
        // Closing needs at least half the window width past the edge: with width 600, an overflow
        // of 299 snaps back and 300 closes.
        if (!isSlideDismissEnable() || slideDistance < getWindowWidth() * FLOATING_SLIDE_CLOSE_UNIT) {
            return false;
        }
        return onAboutToCloseBySlide(slideDistance, isFlexible);
    }

    /**
     * Always returns true, so closeFloatingIfNeed leaves x where it is and the window slides or
     * hides from its current spot.
     */
    protected boolean onAboutToCloseBySlide(int slideDistance, boolean isFlexible) {
        if (isFlexible) {
            // The animator and its listener are built only once; later closes just change the
            // duration and restart it.
            if (mAnimator == null) {
                mAnimator = ValueAnimator.ofFloat(0.0f, FLOAT_UNIT);
                mAnimator.setInterpolator(new AccelerateInterpolator());
                mAnimator.setRepeatCount(0);
                mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(final ValueAnimator animation) {
                        // Each frame's work is posted to the main thread, where the window params
                        // are changed.
                        KHandlerThread.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                hideFloatingByDirection(mIsRightSlider, animation.getAnimatedValue(),
                                        animation.getDuration());
                            }
                        });

                    }
                });
            }

            //根据距离缩放duration
            float endPointX = getWindowWidth() * FLOATING_SLIDE_CLOSE_UNIT;
            float currentDistanceX = slideDistance - getWindowWidth() * FLOATING_SLIDE_CLOSE_UNIT;
            // The further past the threshold, the shorter the animation: width 600 gives endPointX
            // 300; an overflow of 400 is 100 past it, so the ratio is 1 − 100/300 ≈ 0.67 and the
            // duration about 200 ms. At twice the threshold or more, the ratio is 0 or below and
            // the duration is clamped to 0.
            float ratioUnit = FLOATING_SLIDE_ANIM_SUM_TIMER_UNIT - currentDistanceX / endPointX;
            long curDuration = (long) (FLOATING_SLIDE_ANIM_TIMER * ratioUnit);
            KLog.debug(TAG, "duration : " + curDuration);
            mAnimator.setDuration(curDuration < 0 ? 0 : curDuration);
            mAnimator.start();

        } else {
            // Without animation, the window is hidden and its position saved at once.
            endHideFloating();
        }
        return true;
    }

    private void hideFloatingByDirection(boolean isRightSlider, Object floatUnitFinalVelue, long duration) {
        // The animated value arrives as an Object; it is parsed from its text with 0 as the
        // default, and a null result is treated as the end of the animation.
        String floatValue = floatUnitFinalVelue.toString();
        try {
            Float curFloat = NumberEx.parseFloat(floatValue, 0.0f);
            if (curFloat == null) {
                curFloat = FLOAT_UNIT;
            }
            float curDistanceX = getSliderDxThisTime(duration, curFloat);
            // A right-side close moves x further right and a left-side close moves it left,
            // carrying the window off that screen edge.
            if (isRightSlider) {
                mParams.x += curDistanceX;//只需要虚拟x起点往右走
            } else {
                mParams.x -= curDistanceX;
            }

            updateFloatingLayout();
            //动画走完后完成关闭
            if (curFloat >= FLOAT_UNIT) {
                // Finishes the close on the last frame, when the animated value reaches 1.
                endHideFloating();
            }
        } catch (Exception e) {
            // Any failure while sliding ends the close immediately, so the window is not left
            // half-moved.
            endHideFloating();
        }
    }

    public void updateFloatingLayout() {
        // Skips the push when no content view is set.
        if (mlayout == null) {
            KLog.debug(TAG, "resetFloatingXPositionIfNeed");
            return;
        }
        updateFloatingViewLayout();
    }

    public void updateFloatingViewLayout() {
        try {
            // Failures, such as the view not being attached, are logged and handed to
            // ArkUtils.crashIfDebug rather than thrown.
            mWindowManager.updateViewLayout(BaseFloatingLayout.this, mParams);
        } catch (Exception ex) {
            KLog.error(TAG, "updataViewLayout exception!!", ex);
            ArkUtils.crashIfDebug(TAG, "updataViewLayout failed!");
        }
    }

    /**
     * slider动画关闭，按照滑动float变化的比为按duration缩小
     */
    private float getSliderDxThisTime(long duration, float floatUnit) {
        // The shift applied on one frame is fraction × (duration/300) × half the width; at
        // fraction 0.5, 200 ms and width 600, that is 0.5 × 0.667 × 300 = 100 px.
        return floatUnit / FLOAT_UNIT
                * ((duration * FLOAT_UNIT / FLOATING_SLIDE_ANIM_TIMER) * (getWindowWidth() * FLOATING_SLIDE_CLOSE_UNIT));
    }

    public void endHideFloating() {
        // Hides first and then saves, so the saved x is clamped back onto the screen.
        closeFloatingWindow();
        savePositionInfo();
        KLog.debug(TAG, "slider close close");
    }

    protected void closeFloatingWindow() {
        //关闭的时候不删除windowView，只隐藏
        mlayout.setVisibility(View.GONE);
    }

    public int getFloatingWidth() {
        // The default width is 60% of the display width.
        return (int) (getDisplayWidth() * 0.6f);
    }

    public int getFloatingHeight() {
        // The default height keeps 16:9 on that width: a 1080-wide display gives 648 × 364 (364.5
        // truncated).
        return (int) ((getDisplayWidth() * 0.6f) * 9 / 16);
    }

    public int getDefaultYOffset() {
        // Together with getDefaultXOffset, this places a new window in the bottom-right corner.
        return getDisplayHeight() - getWindowHeight();
    }

    public int getDefaultXOffset() {
        return getDisplayWidth() - getWindowWidth();
    }

    public int getMaxXOffset() {
        // Right limit for x that keeps the whole window on screen; it is negative when the window
        // is wider than the display.
        return getDisplayWidth() - getWindowWidth();
    }

    public int getMinXOffset() {
        return 0;
    }

    //Y轴也需要判断极限
    public int getMaxYOffset() {
        // Bottom limit for y that keeps the whole window on screen.
        return getDisplayHeight() - getWindowHeight();
    }

    public int getMinYOffset() {
        // The top limit is the status bar height, or -1 when that dimension cannot be found.
        return mStatusBarHeight;
    }

    public int getDisplayWidth() {
        // Falls back to the screen width from OrientationListener when no WindowManager was
        // obtained; otherwise it uses the full real display size, which includes the system bars.
        if (mWindowManager == null) {
            return OrientationListener.getInstance().getScreenWidth();
        }
        Point outSize = new Point();
        mWindowManager.getDefaultDisplay().getRealSize(outSize);
        return outSize.x;
    }

    private int getDisplayHeight() {
        if (mWindowManager == null) {
            return OrientationListener.getInstance().getScreenHeight();
        }
        Point outSize = new Point();
        mWindowManager.getDefaultDisplay().getRealSize(outSize);
        return outSize.y;
    }

    /**
     * 获取状态栏高度
     */
    private static int getStatusBarHeight() {
        int result = 0;
        // Looks up the dimension by name in the platform's resources; a non-positive id means it
        // is absent and yields -1.
        int resourceId = BaseApp.gContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = BaseApp.gContext.getResources().getDimensionPixelSize(resourceId);
        } else {
            result = -1;
        }
        return result;
    }

    /**
     * Subclasses return true to snap to the nearest side edge whenever the window is released
     * inside the screen.
     */
    public boolean isAutoAttachSide() {
        return false;
    }

    /**
     * Returning false makes FloatingWindowManager ignore saved positions and sizes.
     */
    public boolean isRememberPositionInfo() {
        return true;
    }

    /**
     * 是否能滑动关闭
     */
    public boolean isSlideDismissEnable() {
        // When false, dragging skips onSlide and releases past an edge always snap back.
        return true;
    }

    //悬浮点击监听
    public class FloatingListener implements View.OnTouchListener {
        /**
         * The gesture detector runs alongside the manual drag handling, so taps and double taps
         * are still recognised.
         */
        private GestureDetector gestureDetector = new GestureDetector(BaseApp.gContext, new MyOnGestureListener());

        @Override
        public boolean onTouch(View view, MotionEvent event) {

            switch (event.getAction()) {
                // A new gesture clears isMove and records both the raw screen start point and the
                // view-local start point.
                case MotionEvent.ACTION_DOWN:
                    isMove = false;
                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();
                    mStartX = (int) event.getX();
                    mStartY = (int) event.getY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    mTouchCurrentX = (int) event.getRawX();
                    mTouchCurrentY = (int) event.getRawY();
                    // Raw coordinates keep the delta correct while the view itself moves; x is not
                    // clamped, so the window can be dragged past either side for slide-closing.
                    mParams.x += mTouchCurrentX - mTouchStartX;
                    mParams.y += mTouchCurrentY - mTouchStartY;

                    // y is held between the status bar and the bottom edge during the drag.
                    if (mParams.y < getMinYOffset()) {
                        mParams.y = getMinYOffset();
                    }
                    int maxYOffset = getDisplayHeight() - getWindowHeight();
                    if (mParams.y > maxYOffset) {
                        mParams.y = maxYOffset;
                    }
                    if (isSlideDismissEnable()) {
                        onSlide(view);
                    }

                    if (!hasReleased()) {
                        updateFloatingViewLayout();
                    }
                    // Advancing the start point makes each move apply only the change since the
                    // last event.
                    mTouchStartX = mTouchCurrentX;
                    mTouchStartY = mTouchCurrentY;
                    break;

                case MotionEvent.ACTION_UP:
                    // These local coordinates are compared with the down point; a difference of 3
                    // px or more on either axis counts as a drag.
                    mStopX = (int) event.getX();
                    mStopY = (int) event.getY();
                    // On release, the window either snaps back or slide-closes with animation.
                    closeFloatingIfNeed(true);
                    //使用起点和终点的位置差距大约3去判定为滑动
                    if (!mHasReleased && (Math.abs(mStartX - mStopX) >= 3
                            || Math.abs(mStartY - mStopY) >= 3)) {
                        isMove = true;
                        onSlided();
                    }
                    // 以上代码用于区分点击还是滑动事件
                    KLog.debug(TAG, "slider close start remember position");
                    // The position is saved on every release, taps included.
                    savePositionInfo();
                    break;
            }

            try {
                // Every event, moves included, is also fed to the detector; its result becomes the
                // listener's return value, and an exception there is logged and returns false.
                return gestureDetector.onTouchEvent(event);
            } catch (Exception ex) {
                KLog.error(TAG, "onTouchEvent failed", ex);
                ArkUtils.crashIfDebug(TAG, "onTouchEventFailed");
                return false;
            }
        }
    }

    /**
     * The tap hooks are called only when the gesture did not move.
     */
    public void onDoubleTap() {

    }

    public void onSingleTapConfirmed() {

    }

    /**
     * Called on each drag move when slide dismiss is enabled, after y is clamped and before the
     * layout push.
     */
    public void onSlide(View view) {

    }

    /**
     * Called after a release that counted as a drag and did not release the layout.
     */
    public void onSlided() {

    }

    /**
     * Forwards confirmed single taps and double taps to the layout unless the gesture was a drag.
     */
    class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (!isMove()) {
                BaseFloatingLayout.this.onSingleTapConfirmed();
            }
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (!isMove()) {
                BaseFloatingLayout.this.onDoubleTap();
            }
            return super.onDoubleTap(e);
        }
    }
}
