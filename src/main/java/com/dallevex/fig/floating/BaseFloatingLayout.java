/*
 * Base class for a draggable overlay view that is positioned through WindowManager.LayoutParams.
 * The touch listener moves mParams by deltas in raw screen coordinates and keeps Y between the
 * status bar and the bottom of the display. On release it either pulls the window back inside the
 * horizontal bounds or, when the window is dragged more than half its width past an edge, hides
 * it, with an animated slide during touch handling. Position and size are then saved through
 * FloatingWindowManager. mParams must be set before any touch or layout call, and mlayout must be
 * set before hiding. Subclasses customise the behaviour through the empty hooks and the boolean
 * policy methods.
 */
package com.dallevex.fig.floating;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dallevex.mtp.utils.DensityUtil;

public abstract class BaseFloatingLayout extends FrameLayout {

    public static final String TAG = BaseFloatingLayout.class.getSimpleName();
    public boolean mHasReleased = false;
    public ValueAnimator mAnimator;
    public boolean mIsRightSlider = true;
    /**
     * Static, so it is computed once when the class loads, and FloatingWindowManager must already
     * hold an application by then; the value is -1 when the platform dimension is missing.
     */
    public static final int mStatusBarHeight = getStatusBarHeight();
    public boolean isMove; // 窗口是否被移动
    public int mStartX; // 手指按下时的x坐标
    public int mStartY; // 手指按下时的y坐标
    public int mStopX; // 手指松开时的x坐标
    public int mStopY; // 手指松开时的y坐标
    /**
     * Example: a window 400 px wide is dismissed once 200 px or more of it lies beyond a screen
     * edge.
     */
    public static final float FLOATING_SLIDE_CLOSE_UNIT = 0.5f; // 滑出窗口宽度的该比例时关闭
    public static final float FLOAT_UNIT = 1.0f; // 动画单位
    public static final int FLOATING_SLIDE_ANIM_TIMER = 300; // 动画总时长
    public static final float FLOATING_SLIDE_ANIM_SUM_TIMER_UNIT = 1f; // 动画进度单位
    public int sCustomBarYOffset; // 自定义栏的Y偏移
    public int mTouchCurrentX; // 当前触摸点的屏幕x坐标
    public int mTouchCurrentY; // 当前触摸点的屏幕y坐标
    public int mTouchStartX; // 上次触摸点的屏幕x坐标
    public int mTouchStartY; // 上次触摸点的屏幕y坐标
    public WindowManager.LayoutParams mParams;
    public ViewGroup mlayout;
    public WindowManager mWindowManager;

    public BaseFloatingLayout(@NonNull Context context) {
        super(context);
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Starts as the screen height minus 50dp, converted with the application's density.
        sCustomBarYOffset = OrientationListener.getInstance().getScreenHeight() - DensityUtil.dip2px(FloatingWindowManager.getInstance().getApplication(), 50);
    }

    public BaseFloatingLayout(@NonNull Context context, WindowManager.LayoutParams params) {
        super(context);
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.mParams = params;
        sCustomBarYOffset = OrientationListener.getInstance().getScreenHeight() - DensityUtil.dip2px(FloatingWindowManager.getInstance().getApplication(), 50);
    }

    // 获取手机屏幕的高度
    private int getDisplayHeight() {
        // Without a window service, falls back to the height tracked by OrientationListener.
        if (mWindowManager == null) {
            return OrientationListener.getInstance().getScreenHeight();
        }
        Point outSize = new Point();
        // getRealSize covers the full physical display, including system bars, in the current
        // rotation.
        mWindowManager.getDefaultDisplay().getRealSize(outSize);
        return outSize.y;
    }


    /**
     * 滑动，隐藏Floating窗口
     *
     * @param isRightSlider true：右隐藏，false：左隐藏
     * @return 是否关闭了窗口
     */
    public boolean closeFloatingByDx(boolean isRightSlider, int dx, boolean isEdit) {
        FloatingWindowManager.getInstance().getLogApi().info(TAG, "close floating isRight: " + isRightSlider);
        // Stored because the slide animation reads this field on each frame to choose its
        // direction.
        mIsRightSlider = isRightSlider;
        // onAboutToCloseBySlide always returns true, so true means the window is closing; false
        // tells the caller to clamp it back on screen.
        if (isSlideDismissEnable() && dx >= getWindowWidth() * FLOATING_SLIDE_CLOSE_UNIT) {
            return onAboutToCloseBySlide(dx, isEdit);
        }
        return false;
    }

    /**
     * 根据窗口位置关闭窗口或将其移回屏幕内
     */
    public void closeFloatingIfNeed(boolean isEdit) {
        int floatingX = mParams.x;
        int maxXInFullScreen = getMaxXOffset();
        // Side is chosen by the window's centre. Example: x 700, width 400, display 1080 gives 900
        // > 540, so right.
        boolean isRightSlide = floatingX + mParams.width / 2 > getDisplayWidth() / 2;
        FloatingWindowManager.getInstance().getLogApi().debug(TAG, "floatingX = %d, getWindowWidth() = %d", floatingX, getWindowWidth());
        // 左边滑动
        if (floatingX < 0) {
            // A negative x is the distance hidden past the left edge. Example: x -250 with width
            // 400 gives dx 250 ≥ 200, so the window closes.
            boolean floatLose = closeFloatingByDx(isRightSlide, -floatingX, isEdit);
            if (!floatLose) { // 当前这里就关闭，最少也得有一条边在屏幕可见区域
                mParams.x = 0;
            }
        } else if (floatingX > maxXInFullScreen) {
            // Example: display 1080, width 400, so the max is 680. With x 800 the overshoot is 120
            // < 200, so x is clamped to 680.
            boolean floatRight = closeFloatingByDx(isRightSlide, floatingX - maxXInFullScreen, isEdit);
            if (!floatRight) { // 当前这里就关闭，最少也得有一条边在屏幕可见区域
                mParams.x = maxXInFullScreen;
            }
        } else if (isAutoAttachSide()) {
            // When enabled, a window fully on screen snaps to the nearer side edge.
            mParams.x = isRightSlide ? maxXInFullScreen : 0;
        }

        // After destroy() no layout updates happen. Only the bottom bound is enforced here because
        // dragging already enforces the top one.
        if (!hasReleased()) {
            int maxYInFullScreen = getMaxYOffset();
            if (mParams.y > maxYInFullScreen) {
                mParams.y = maxYInFullScreen;
            }
            FloatingWindowManager.getInstance().getLogApi().debug(TAG, "mParams.x:%d, mParams.y:%d, maxYInFullScreen:%d", mParams.x, mParams.y, maxYInFullScreen);
            updateFloatingViewLayout();
            updateWindow();
        }
    }

    public boolean isFloatingLayoutShown() {
        return mlayout != null && mlayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Handles dragging itself, then passes every event to the gesture detector so taps can still
     * be recognised.
     */
    public class FloatingListener implements OnTouchListener {

        public GestureDetector gestureDetector = new GestureDetector(FloatingWindowManager.getInstance().getApplication(), new MyOnGestureListener());

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 获取相对屏幕的坐标，即以屏幕左上角为原点
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Reset on each new gesture; ACTION_UP decides again whether this gesture was
                    // a drag.
                    isMove = false;
                    // Raw coordinates are screen-based and drive both the drag deltas and the
                    // tap-versus-drag test.
                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();
                    // mStartX/Y stay fixed for the whole gesture, unlike mTouchStartX/Y, which
                    // follow each move.
                    mStartX = (int) event.getRawX();
                    mStartY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 获取相对屏幕的坐标，即以屏幕左上角为原点
                    mTouchCurrentX = (int) event.getRawX();
                    mTouchCurrentY = (int) event.getRawY();
                    // Adds only the motion since the previous event. Example: raw x goes from 100
                    // to 112, so x grows by 12.
                    mParams.x += mTouchCurrentX - mTouchStartX;
                    mParams.y += mTouchCurrentY - mTouchStartY;
                    if (mParams.y < getMinYOffset()) {
                        mParams.y = getMinYOffset();
                    }
                    // Keeps the window's bottom edge on the display.
                    int maxYInFullScreen = getDisplayHeight() - getWindowHeight();
                    if (mParams.y > maxYInFullScreen) {
                        mParams.y = maxYInFullScreen;
                    }
                    if (isSlideDismissEnable()) {
                        onSlide(v);
                    }

                    if (!hasReleased()) {
                        updateFloatingViewLayout();
                    }
                    // Rebases the reference point so the next move is not counted twice.
                    mTouchStartX = mTouchCurrentX;
                    mTouchStartY = mTouchCurrentY;
                    break;
                case MotionEvent.ACTION_UP:
                    mStopX = (int) event.getRawX();
                    mStopY = (int) event.getRawY();
                    // true selects the animated slide-out when the window is far enough off
                    // screen.
                    closeFloatingIfNeed(true);
                    // A change of 3 px or more on either axis counts as a drag; for example, down
                    // (100,100) and up (102,104) is a drag. The gesture callbacks read isMove to
                    // suppress tap actions.
                    if (!mHasReleased && (Math.abs(mStartX - mStopX) >= 3 || Math.abs(mStartY - mStopY) >= 3)) {
                        isMove = true;
                        onSlided();
                    }
                    FloatingWindowManager.getInstance().getLogApi().debug(TAG, "slider close start remember position");
                    // Runs on every release, including one that closes the window.
                    savePositionInfo();
                    break;
            }
            try {
                // The detector's result becomes the listener's result; if it throws, the error is
                // logged and the event is reported as not consumed.
                return gestureDetector.onTouchEvent(event);
            } catch (Exception e) {
                FloatingWindowManager.getInstance().getLogApi().error(TAG, "onTouchEvent failed", e);
                return false;
            }
        }
    }

    public void savePositionInfo() {
        // Saves the clamped X rather than mParams.x, which may be off screen during a slide-out.
        int newPosX = resetFloatingXPositionIfNeed();
        FloatingPositionInfo info = new FloatingPositionInfo(newPosX, mParams.y, getWindowWidth(), getWindowHeight());
        FloatingWindowManager.getInstance().savePositionInfo(info);
    }

    public class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener {//继承自SimpleOnGestureListener监听器

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Taps are ignored when the gesture was a drag.
            if (!isMove()) {
                BaseFloatingLayout.this.onDoubleTap();
            }
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {

            if (!isMove()) {
                BaseFloatingLayout.this.onSingleTapConfirmed();
            }
            return super.onSingleTapConfirmed(e);
        }

    }


    /**
     * Hook for subclasses; does nothing here.
     */
    public void onSingleTapConfirmed() {

    }


    public void onDoubleTap() {

    }


    public boolean isMove() {
        return isMove;
    }


    /**
     * 窗口滑出足够距离时关闭窗口
     *
     * @param sliddingLen   滑动的长度
     */
    public boolean onAboutToCloseBySlide(int sliddingLen, boolean isEdit) {
        // During touch release the window slides out with an animation; otherwise it is hidden at
        // once.
        if (isEdit) {
            // Created once and reused by later closes; only the duration changes.
            if (mAnimator == null) {
                mAnimator = ValueAnimator.ofFloat(0.0f, 1.0f); // 执行的剩余进度
                mAnimator.setInterpolator(new AccelerateInterpolator());
                mAnimator.setRepeatCount(0);
                mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Each frame is posted to the main looper, which moves the window one
                        // step.
                        new Handler(Looper.getMainLooper()).post(() -> hideFloatingByDirection(mIsRightSlider, animation.getAnimatedValue(), animation.getDuration()));
                    }
                });
            }

            float maxLength = getWindowWidth() * FLOATING_SLIDE_CLOSE_UNIT;
            // Example: width 400, so maxLength is 200. A slide of 250 gives 300 × (1 − 0.25) = 225
            // ms, and a slide of 200 gives 300 ms.
            long duration = (long) (FLOATING_SLIDE_ANIM_TIMER * ((FLOAT_UNIT - ((float) sliddingLen - maxLength) / maxLength))); // 缓慢结束，还剩余 （1 - X）
            FloatingWindowManager.getInstance().getLogApi().debug(TAG, "duration : " + duration);
            // Large slides make the duration negative; for example, a slide of 600 gives −300,
            // which is raised to 0.
            mAnimator.setDuration(duration < 0 ? 0 : duration);
            mAnimator.start();
        } else {
            endHideFloating();
        }
        return true;
    }

    public void updateFloatingViewLayout() {
        try {
            // Failures such as a view not attached to the window manager are logged and swallowed.
            mWindowManager.updateViewLayout(this, mParams);
        } catch (Exception e) {
            FloatingWindowManager.getInstance().getLogApi().error(TAG, "updataViewLayout exception!!", e);
        }
    }


    public void updateFloatingLayout() {
        // Skips the update while there is no inner layout.
        if (mlayout == null) {
            FloatingWindowManager.getInstance().getLogApi().debug(TAG, "resetFloatingXPositionIfNeed");
            return;
        }
        updateFloatingViewLayout();
    }

    public void updateWindow() {

    }

    public void setCustomBarHeight(int customBarHeight) {
        this.sCustomBarYOffset = customBarHeight;
    }

    public static int getStatusBarHeight() {
        Resources resources = FloatingWindowManager.getInstance().getApplication().getResources();
        // Looks up the platform's own "status_bar_height" dimension.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0
                ?
                resources.getDimensionPixelSize(resourceId)
                :
                -1;
    }


    // 最小Y的偏移
    public int getMinYOffset() {
        return mStatusBarHeight;
    }

    // 默认X的偏移
    public int getDefaultXOffset() {
        // Default position is the bottom-right corner. Example: display 1080×2340 with window
        // 400×225 gives (680, 2115).
        return getDisplayWidth() - getWindowWidth();
    }

    // 默认Y的偏移
    public int getDefaultYOffset() {
        return getDisplayHeight() - getWindowHeight();
    }

    // 最小X的偏移
    public int getMinXOffset() {
        return 0;
    }

    // 最大X的偏移
    public int getMaxXOffset() {
        // The largest x that keeps the right edge on screen.
        return getDisplayWidth() - getWindowWidth();
    }

    public int getMaxYOffset() {
        return getDisplayHeight() - getWindowHeight();
    }

    // 手机屏幕宽度
    public int getDisplayWidth() {
        if (mWindowManager == null) {
            return OrientationListener.getInstance().getScreenWidth();
        }
        Point outSize = new Point();
        mWindowManager.getDefaultDisplay().getRealSize(outSize);
        return outSize.x;
    }

    public int getWindowHeight() {
        return mParams.height;
    }

    public int getWindowWidth() {
        return mParams.width;
    }

    public int getFloatingHeight() {
        // 16:9 height of the 60%-width floating size. Example: width 1080 gives 648 × 364 (364.5
        // is truncated).
        return (int) (getDisplayWidth() * 0.6f * 9 / 16);
    }

    public int getFloatingWidth() {
        return (int) (getDisplayWidth() * 0.6f);
    }

    /**
     * Only overshoot past the right or bottom edge is corrected; negative x or y is left as is.
     */
    public void resetPosition() {
        if (!hasReleased()) {
            int maxXInFullScreen = getMaxXOffset();
            if (mParams.x > maxXInFullScreen) {
                mParams.x = maxXInFullScreen;
            }
            int maxYInFullScreen = getMaxYOffset();
            if (mParams.y > maxYInFullScreen) {
                mParams.y = maxYInFullScreen;
            }
            FloatingWindowManager.getInstance().getLogApi().debug(TAG, "mParams.x:%d, mParams.y:%d, maxYInFullScreen:%d", mParams.x, mParams.y, maxYInFullScreen);
            updateFloatingViewLayout();
            updateWindow();
        }
    }

    /**
     * Returns the clamped x without changing mParams. Example: with max 680, x −50 gives 0 and x
     * 900 gives 680.
     */
    public int resetFloatingXPositionIfNeed() {
        int maxXInFullScreen = getMaxXOffset();
        int floatingX = mParams.x;
        int newPosX = floatingX;
        if (floatingX < 0) {
            newPosX = 0;
        } else if (floatingX > maxXInFullScreen) {
            newPosX = maxXInFullScreen;
        }
        return newPosX;
    }

    public boolean hasReleased() {
        return mHasReleased;
    }

    public void onSlided() {

    }

    public void onSlide(View v) {

    }

    public void endHideFloating() {
        // Hides before saving, and needs mlayout to be set.
        closeFloatingWindow();
        savePositionInfo();
        FloatingWindowManager.getInstance().getLogApi().debug(TAG, "slider close close");
    }

    private void hideFloatingByDirection(boolean isRightSlider, Object value, long duration) {
        String val = value.toString();
        try {
            Float valf = Float.parseFloat(val);
            if (valf == null) {
                valf = FLOATING_SLIDE_ANIM_SUM_TIMER_UNIT;
            }

            // The step is added to the current x on every frame rather than setting an absolute
            // offset. Example: value 0.5, duration 225 and width 400 give 75 px.
            float dx = getSliderDxThisTime(duration, valf);
            if (isRightSlider) {
                mParams.x += dx;
            } else {
                mParams.x -= dx;
            }
            updateFloatingLayout();
            // The final frame, and any parsing failure below, completes the hide.
            if (valf >= 1) {
                endHideFloating();
            }
        } catch (Exception e) {
            endHideFloating();
        }
    }

    private float getSliderDxThisTime(long duration, float val) {
        // Because the unit constants are 1, this reduces to val × duration / 300 × width × 0.5.
        return (val * FLOATING_SLIDE_ANIM_SUM_TIMER_UNIT) / (FLOATING_SLIDE_ANIM_SUM_TIMER_UNIT) * ((duration * FLOATING_SLIDE_ANIM_SUM_TIMER_UNIT) / FLOATING_SLIDE_ANIM_TIMER * (getWindowWidth() * FLOATING_SLIDE_CLOSE_UNIT));
    }

    public void setWindowParams(WindowManager.LayoutParams params) {
        // The same object is passed to updateViewLayout, so later edits to mParams apply to it.
        mParams = params;
    }

    public void closeFloatingWindow() {
        // Only hides the inner layout; this view stays added to the window manager.
        mlayout.setVisibility(GONE);
    }

    public void destroy() {
        // Afterwards, drag, release and resetPosition no longer update the layout, and release
        // stops reporting drags.
        mHasReleased = true;
    }

    public boolean isRememberPositionInfo() {
        return true;
    }

    public boolean isSlideDismissEnable() {
        return true;
    }

    public boolean isAutoAttachSide() {
        return false;
    }

}
