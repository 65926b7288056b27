/*
 * A FrameLayout that hosts game controls and does three jobs. When a dragged control reports its
 * rectangle, it either previews adding it to a group control under that rectangle, or merges it
 * with an overlapping single control into a new group. It also places a temporary joystick at the
 * touch point for half-screen touches relayed by FigHalfTouchHandle, forwarding down, move and up
 * to it and removing it on up. While a control is set through setInterceptView, it takes over all
 * touches to drag that control within the panel bounds.
 */
package com.dallevex.fig.gamingroom.impl.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.CloudGame.GameControl;
import com.dallevex.fig.gamingroom.impl.FigGamingRoomControlModule;
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer;
import com.dallevex.fig.gamingroom.impl.interactive.control.FigGameControl;
import com.dallevex.fig.gamingroom.impl.interactive.control.FigGroupControl;
import com.dallevex.fig.gamingroom.impl.interactive.control.FigJoystickControl;
import com.dallevex.fig.gamingroom.impl.interactive.touch.FigHalfTouchHandle;
import com.dallevex.fig.gamingroom.log.FigLogManager;

import java.util.ArrayList;
import java.util.List;

public class FigSupportGroupControlLayout extends FrameLayout implements FigHalfTouchHandle.OnFigHalfTouchHandleListener {

    public static final String TAG = "FigSupportGroupControlLayout";
    /**
     * Tag given to the temporary half-screen joystick so it can be told apart from configured
     * controls.
     */
    public static final String HALF_TAG = "half_tag";


    /**
     * Temporary joystick, non-null only between a half-screen down and up; its presence gates
     * forwarding of move and up events.
     */
    public FigGameControl mHalfAddView;


    public FigSupportGroupControlLayout(@NonNull Context context) {
        this(context, null);
    }

    public FigSupportGroupControlLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FigSupportGroupControlLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Walks children from the top-most (last added) down and skips the reporting view. The
     * hasExecInGroup flag allows at most one preview or merge per report, and every group child
     * that does not preview is told to exit preview. When isGroup is false, all groups exit
     * preview and single controls are ignored.
     */
    public void childReportLocation(FigGameControl view, Rect rect, boolean isGroup) {
        boolean hasExecInGroup = false;
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child == view) {
                continue;
            }
            if (child instanceof FigGroupControl) {
                //组合控件检测自己区域内是否进入预组合控件
                if (isGroup && ((FigGroupControl) child).isEnterPreAddCombinationScreen(rect) && !hasExecInGroup) {
                    FigLogManager.INSTANCE.debug(TAG, "进入重叠区域");
                    ((FigGroupControl) child).enterPreAddCombination(view, (rect.left + rect.right) * 1.0f / 2, (rect.top + rect.bottom) * 1.0f / 2, false);
                    hasExecInGroup = true;
                } else {
                    FigLogManager.INSTANCE.debug(TAG, "不在重叠区域" + rect);
                    ((FigGroupControl) child).exitPreAddCombination();
                }
                continue;
            }
            //检测普通单控件是否重合
            if (child instanceof FigGameControl && isGroup) {
                if (child != view && ((FigGameControl) child).isOverlapping(view) && !hasExecInGroup) {
                    FigLogManager.INSTANCE.debug(TAG, "重合了");
                    // The group is built from the overlapped control's info before that control is
                    // deleted, so the info is still readable here.
                    FigGroupControl groupControl = FigConfigTransfer.INSTANCE.onAddGroupControl(((FigGameControl) child).getGroupInfo());
                    //重合控件
                    GameControl lastInfo = ((FigGameControl) child).getGroupInfo();
                    //移除原有控件
                    FigConfigTransfer.INSTANCE.onControlDelete((Long) child.getTag(), true);
                    // The overlapped control becomes the group's attach view and the dragged
                    // control's info becomes its only data; both original views are deleted by
                    // tag, so their tags must be Long.
                    groupControl.setAttachView(lastInfo);
                    GameControl currentInfo = view.getGroupInfo();
                    FigConfigTransfer.INSTANCE.onControlDelete((Long) view.getTag(), true);
                    List<GameControl> gameControls = new ArrayList<>();
                    gameControls.add(currentInfo);
                    groupControl.setDatas(gameControls);
                    groupControl.enterEdit();
                    hasExecInGroup = true;
                }
            }
        }
    }


    /**
     * Rebases the event into the joystick's own coordinates by subtracting the margins it was
     * placed with, e.g. a touch at (400, 300) with margins (340, 240) arrives as (60, 60). The
     * copy is recycled right after dispatch.
     */
    public final void forwardHalfTouch(MotionEvent ev) {
        if (mHalfAddView == null) {
            return;
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mHalfAddView.getLayoutParams();
        MotionEvent event = MotionEvent.obtain(
                ev.getDownTime(),
                ev.getEventTime(),
                ev.getAction(),
                ev.getX() - lp.leftMargin,
                ev.getY() - lp.topMargin,
                ev.getMetaState()
        );
        mHalfAddView.onTouchEvent(event);
        event.recycle();
    }

    @Override
    public void onActionDown(MotionEvent event) {
        // Without a half-screen config no joystick is created, so the later move and up callbacks
        // return early.
        GameControl config = FigGamingRoomControlModule.INSTANCE.getHalfGameControl();
        if (config == null) {
            return;
        }
        FigLogManager.INSTANCE.debug(TAG, "左半屏down");
        //down，add view
        mHalfAddView = new FigJoystickControl(getContext());
        mHalfAddView.initWithConfig(config);
        mHalfAddView.onControlAlphaChanged(FigGamingRoomControlModule.INSTANCE.getSafetyControlAlpha());
        mHalfAddView.setTag(HALF_TAG);
        Size size = FigConfigTransfer.INSTANCE.getHalfGameControlSize();
        FigLogManager.INSTANCE.debug(TAG, "half size " + size);
        LayoutParams params = new LayoutParams(size.getWidth(), size.getHeight());
        // Centres the joystick on the finger, e.g. size 120x120 touched at (400, 300) gives
        // margins (340, 240).
        params.leftMargin = (int) (event.getX() - size.getWidth() / 2);
        params.topMargin = (int) (event.getY() - size.getHeight() / 2);

        addView(mHalfAddView, params);
        // The down is forwarded immediately after adding so the joystick tracks from the first
        // event; the original half-screen control is then hidden until up.
        forwardHalfTouch(event);
        //隐藏原来半屏
        FigConfigTransfer.INSTANCE.changeHalfControlVisible(false);
    }

    @Override
    public void onActionMove(MotionEvent originalEvent, MotionEvent event) {
        if (mHalfAddView == null) {
            return;
        }
        FigLogManager.INSTANCE.debug(TAG, "左半屏move");
        forwardHalfTouch(event);
    }

    @Override
    public void onActionUP(MotionEvent originalEvent, MotionEvent event) {
        if (mHalfAddView == null) {
            return;
        }
        FigLogManager.INSTANCE.debug(TAG, "左半屏up");
        forwardHalfTouch(event);
        // Removing and nulling makes further moves and ups no-ops until the next down; the
        // original half-screen control is then shown again.
        removeView(mHalfAddView);
        mHalfAddView = null;
        //显示原来半屏
        FigConfigTransfer.INSTANCE.changeHalfControlVisible(true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Half-screen touches reach this view only while it is attached; detaching clears the
        // listener.
        FigHalfTouchHandle.INSTANCE.setHalfTouchHandleListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FigHalfTouchHandle.INSTANCE.setHalfTouchHandleListener(null);
    }

    /**
     * Control being dragged on behalf of a child; while set, every touch is intercepted from the
     * children and handled in onTouchEvent.
     */
    public FigGameControl mInterceptControl;

    public void setInterceptView(FigGameControl control) {
        mInterceptControl = control;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mInterceptControl != null) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mInterceptControl != null) {
            // The control is centred on the finger horizontally, while y is clamped to the panel,
            // e.g. panel top 100, height 80 and finger y 120 give y 80, raised to 100.
            mInterceptControl.setX(event.getX() - mInterceptControl.getWidth() / 2);
            float y = event.getY() - mInterceptControl.getHeight() / 2;
            if (y < GamingRoomInteractionView.Companion.getPanelTop()) {
                y = GamingRoomInteractionView.Companion.getPanelTop();
            } else if (y + mInterceptControl.getHeight() > GamingRoomInteractionView.Companion.getPanelBottom()) {
                y = GamingRoomInteractionView.Companion.getPanelBottom() - mInterceptControl.getHeight();
            }
            mInterceptControl.setY(y);
            // Each move lets the control report its new position so grouping checks run during the
            // drag.
            mInterceptControl.reportParentLocation();
            // Only a plain ACTION_UP ends the drag, resetting the control and clearing the
            // intercept so children get touches again.
            if (MotionEvent.ACTION_UP == event.getAction()) {
                //结束拦截，复位
                mInterceptControl.onActionUp();
                mInterceptControl = null;
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Commits any pending pre-add preview on every group child; it is distinct from the half-touch
     * listener's onActionUP.
     */
    public void onActionUp() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child instanceof FigGroupControl) {
                ((FigGroupControl) child).donePreAddCombination();
            }
        }
    }

}
