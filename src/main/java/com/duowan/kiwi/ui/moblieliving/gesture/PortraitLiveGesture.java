/*
 * Classifies a touch sequence as a tap or a scroll and reports it to optional praise, horizontal
 * and vertical listeners. setupTouchListener routes a view's touches into a GestureDetector that
 * drives these callbacks. onDown records the raw start coordinates, and the first onScroll fixes
 * the axis. On finger up or cancel, the touch listener reports the stop distance and then resets.
 * Direction and down coordinates are per-instance state shared by all of these steps.
 */
package com.duowan.kiwi.ui.moblieliving.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.duowan.ark.util.KLog;

public class PortraitLiveGesture extends GestureDetector.SimpleOnGestureListener {

    public interface PraiseActionEvent {
        void onPraise();
    }
    public void setPraiseActionEvent(PraiseActionEvent praiseActionEvent) {
        this.praiseActionListener = praiseActionEvent;
    }
    private PraiseActionEvent praiseActionListener;

    public interface HorizontalScrollEvent {
        void onScrolling(MotionEvent startEvent, MotionEvent endEvent, boolean isLeft);
        void onScrollStop(float distance, boolean isLeft);
    }
    public void setHorizontalScrollEvent(HorizontalScrollEvent horizontalScrollEvent) {
        this.horizontalScrollListener = horizontalScrollEvent;
    }
    private HorizontalScrollEvent horizontalScrollListener;

    public interface VerticalScrollEvent {
        void onScrolling(MotionEvent startEvent, MotionEvent endEvent, boolean isDown);
        void onScrollStop(float distance, boolean isDown);
    }
    public void setVerticalScrollEvent(VerticalScrollEvent verticalScrollEvent) {
        this.verticalScrollListener = verticalScrollEvent;
    }
    private VerticalScrollEvent verticalScrollListener;

    /**
     * 滚动方向
     */
    public enum ScrollDirection {
        /**
         * Only the value field is compared in this class; INVALID means no axis has been chosen
         * yet for the current touch.
         */
        INVALID(-1), HORIZONTAL_LEFT(1), HORIZONTAL_RIGHT(2), VERTICAL_UP(3), VERTICAL_DOWN(4);

        int value;
        ScrollDirection(int v) {
            this.value = v;
        }
    }

    private ScrollDirection scrollDirection = ScrollDirection.INVALID;

    private GestureDetector gestureDetector;

    // 按下时的原始坐标，用于计算抬起时的滑动距离
    private float downRawX = 0.0f, downRawY = 0.0f;

    public PortraitLiveGesture(Context context) {
        gestureDetector = new GestureDetector(context, this);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        scrollDirection = ScrollDirection.INVALID;
        downRawX = e.getRawX();
        downRawY = e.getRawY();
        // Returning true makes the GestureDetector keep delivering scroll and tap callbacks for
        // this touch.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Only the down coordinates are cleared here; the touch listener has already reset the
        // direction on the up event before the detector sees it.
        resetState(false);
        if (praiseActionListener != null) {
            praiseActionListener.onPraise();
        }
        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onScroll(MotionEvent startEvent, MotionEvent endEvent, float distanceX, float distanceY) {
        if (startEvent == null || endEvent == null) return super.onScroll(startEvent, endEvent, distanceX, distanceY);

        // The axis is chosen once per touch from the larger displacement: moving 120 px in x and
        // 40 px in y gives horizontal, and ties go vertical.
        if (scrollDirection.value == ScrollDirection.INVALID.value) {
            if (Math.abs(startEvent.getRawX() - endEvent.getRawX()) > Math.abs(startEvent.getRawY() - endEvent.getRawY())) {
                updateScrollDirection(startEvent.getRawX(), endEvent.getRawX(), true);
            } else {
                updateScrollDirection(startEvent.getRawY(), endEvent.getRawY(), false);
            }
        }

        KLog.debug("PortraitLiveGesture", "mScrollDirection.vale=%d", scrollDirection.value);
        if (scrollDirection.value == ScrollDirection.HORIZONTAL_LEFT.value || scrollDirection.value == ScrollDirection.HORIZONTAL_RIGHT.value) {
            if (horizontalScrollListener != null) {
                horizontalScrollListener.onScrolling(startEvent, endEvent, scrollDirection.value == ScrollDirection.HORIZONTAL_LEFT.value);
            }
        } else {
            if (verticalScrollListener != null) {
                // On the vertical axis, up or down is recomputed on every scroll from the start y
                // to the current y, so reversing the finger flips isDown; the horizontal axis
                // keeps its first side.
                updateScrollDirection(startEvent.getRawY(), endEvent.getRawY(), false);
                verticalScrollListener.onScrolling(startEvent, endEvent, scrollDirection.value == ScrollDirection.VERTICAL_DOWN.value);
            }
        }

        return super.onScroll(startEvent, endEvent, distanceX, distanceY);
    }

    public void setupTouchListener(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (gestureDetector == null) return false;

                // This runs before the detector sees the event, so the down position is still
                // recorded: pressing at x 800 and lifting at x 500 reports -300 with isLeft true.
                if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_CANCEL == event.getAction()) { // 这里可能是onScroll移动后返回
                    if ((scrollDirection.value == ScrollDirection.HORIZONTAL_LEFT.value || scrollDirection.value == ScrollDirection.HORIZONTAL_RIGHT.value)
                            && horizontalScrollListener != null) {
                        horizontalScrollListener.onScrollStop(event.getRawX() - downRawX, scrollDirection.value == ScrollDirection.HORIZONTAL_LEFT.value);
                    } else if ((scrollDirection.value == ScrollDirection.VERTICAL_DOWN.value || scrollDirection.value == ScrollDirection.VERTICAL_UP.value)
                            && verticalScrollListener != null) {
                        verticalScrollListener.onScrollStop(event.getRawY() - downRawY, scrollDirection.value == ScrollDirection.VERTICAL_DOWN.value);
                    }
                    // Clears the direction and coordinates after reporting, so a following tap
                    // callback cannot reuse this touch's state.
                    resetState(true);
                }

                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    /**
     * 恢复状态
     * @param isClear 是否完全初始化
     */
    private void resetState(boolean isClear) {
        downRawX = 0.0f;
        downRawY = 0.0f;
        if (isClear) {
            scrollDirection = ScrollDirection.INVALID;
        }
    }

    /**
     * A start greater than the end means the finger moved toward smaller coordinates, which gives
     * left or up; equal values count as right or down.
     */
    private void updateScrollDirection(float xOrY, float rawX, boolean isH) {
        if (xOrY > rawX) { // 左划或上划
            scrollDirection = isH ? ScrollDirection.HORIZONTAL_LEFT : ScrollDirection.VERTICAL_UP;
        } else {   // 右划或下划
            scrollDirection = isH ? ScrollDirection.HORIZONTAL_RIGHT : ScrollDirection.VERTICAL_DOWN;
        }
    }
}
