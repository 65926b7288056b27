/*
 * Keeps one shared record of mouse state for the player view and forwards input to a single
 * MouseMoveListener. Virtual-key and touch-screen presses raise a shared hold counter and releases
 * lower it; while it is nonzero, perspective-control calls are dropped. Virtual-key positions are
 * converted into the player view's unscaled coordinates by getRealPosition, and each move reports
 * its offset from the previous point.
 */
package com.dallevex.fig.gamingroom.impl.interactive.touch;

import android.view.View;
import android.view.ViewConfiguration;

import com.dallevex.fig.gamingroom.impl.player.FigGamingRoomPlayerScaler;
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager;
import com.dallevex.fig.gamingroom.log.FigLogManager;

public class MouseInfoManager {

    public static MouseInfoManager instance;

    /**
     * Absolute position: the offsets last passed to setMouseInfo plus mouseX and mouseY.
     */
    public float mouseAbsX;
    public float mouseAbsY;
    public float mouseX;
    public float mouseY;

    /**
     * True until setLayoutDone is called; resetMousePosition sets it back.
     */
    public boolean firstLayout = true;

    public boolean mouseEnabled = true;

    public MouseMoveListener moveListener;

    public float getMouseAbsX() {
        return mouseAbsX;
    }

    public float getMouseAbsY() {
        return mouseAbsY;
    }

    public float getMouseX() {
        return mouseX;
    }

    public float getMouseY() {
        return mouseY;
    }

    /**
     * Creates the instance on first call, checking again inside the class lock so that two callers
     * passing the first null check together still create only one.
     */
    public static MouseInfoManager getInstance() {
        if (instance == null) {
            synchronized (MouseInfoManager.class) {
                if (instance == null) {
                    instance = new MouseInfoManager();
                }
            }
        }
        return instance;
    }

    /**
     * Whether a touch-screen or movable control is currently held down
     */
    public boolean isActive() {
        return mTouchScreenAndMovableControlCount != 0;
    }

    public boolean isFirstLayout() {
        FigLogManager.INSTANCE.info("MouseInfoManager", "isFirstLayout:" + firstLayout);
        return firstLayout;
    }

    public void setLayoutDone() {
        firstLayout = false;
        FigLogManager.INSTANCE.info("MouseInfoManager", "layoutDone");
    }

    public boolean isMouseEnabled() {
        return mouseEnabled;
    }


    public void onAttach() {
    }

    /**
     * Last virtual-key point in player-view coordinates; each move reports its offset from here,
     * and a release sets both to -1.
     */
    public float mTouchDownX;
    public float mTouchDownY;

    /**
     * Count of touches and virtual keys currently held; isActive and both perspective methods read
     * it, and it is expected never to drop below zero.
     */
    public int mTouchScreenAndMovableControlCount = 0;

    /**
     * Counts the press, then stores the converted press point as the base for the next move delta.
     */
    public void onVirtualKeyDown(float x, float y) {
        mTouchScreenAndMovableControlCount++;
        if (mTouchScreenAndMovableControlCount < 0) {
            FigLogManager.INSTANCE.error("MouseInfoManager", "不应该小于0 mTouchScreenAndMovableControlCount=" + mTouchScreenAndMovableControlCount);
        }
        FigLogManager.INSTANCE.debug("MouseInfoManager", "虚拟按键 onActionDown，此时有%s个索引", mTouchScreenAndMovableControlCount);
        float[] realPos = getRealPosition(x, y);
        if (realPos != null) {
            mTouchDownX = realPos[0];
            mTouchDownY = realPos[1];
            FigLogManager.INSTANCE.debug("MouseInfoManager", "mTouchDownX:" + mTouchDownX + "  mTouchDownY:" + mTouchDownY);
        }

    }


    /**
     * Reports the offset since the last point, then makes the new point the base, so deltas are
     * incremental: with the base at 100, moves to 130 and then 150 report 30 and then 20. Without
     * a listener nothing is reported or stored.
     */
    public void onVirtualKeyMove(float x, float y) {
        if (moveListener != null) {
            float[] realPos = getRealPosition(x, y);
            moveListener.onMouseMove(realPos[0] - mTouchDownX, realPos[1] - mTouchDownY);
            FigLogManager.INSTANCE.debug("MouseInfoManager", "realPos[0]:" + realPos[0] + "  realPos[1]:" + realPos[1]);
            mTouchDownX = realPos[0];
            mTouchDownY = realPos[1];
        }
    }

    /**
     * Lowers the hold count even without a listener; with one, it reports the last offset and
     * resets the base to -1.
     */
    public void onVirtualKeyUp(float x, float y) {
        mTouchScreenAndMovableControlCount--;
        if (mTouchScreenAndMovableControlCount < 0) {
            FigLogManager.INSTANCE.error("MouseInfoManager", "不应该小于0 mTouchScreenAndMovableControlCount=" + mTouchScreenAndMovableControlCount);
        }
        FigLogManager.INSTANCE.debug("MouseInfoManager", "虚拟按键 onActionUp，此时有%s个索引", mTouchScreenAndMovableControlCount);
        if (moveListener != null) {
            float[] realPos = getRealPosition(x, y);
            moveListener.onMouseMove(realPos[0] - mTouchDownX, realPos[1] - mTouchDownY);
            FigLogManager.INSTANCE.debug("MouseInfoManager", "realPos[0]:" + realPos[0] + "  realPos[1]:" + realPos[1]);
            mTouchDownX = -1;
            mTouchDownY = -1;
        }
    }

    public void dispatchButtonAction(final float x, final float y, final MouseButtonAction action, boolean down) {
        if (moveListener != null) {
            moveListener.onMouseButton(x, y, action, down);
        }

    }

    /**
     * 模拟透视控制
     */
    public void controlPerspective(final float motionX, final float motionY) {
        // Dropped while any touch or virtual key is held.
        if (mTouchScreenAndMovableControlCount != 0) {
            FigLogManager.INSTANCE.debug("MouseInfoManager", "perspectiveControl mTouchScreenAndMovableControlCount不为0");
            return;
        }
        if (moveListener != null) {
            moveListener.onPerspectiveControl(motionX, motionY);
        }
    }


    /**
     * Same guard as controlPerspective, but it always sends the pair 0.5, 0.5.
     */
    public void controlPerspectiveCenter() {
        if (mTouchScreenAndMovableControlCount != 0) {
            FigLogManager.INSTANCE.debug("MouseInfoManager", "perspectiveControl mTouchScreenAndMovableControlCount不为0");
            return;
        }
        if (moveListener != null) {
            moveListener.onPerspectiveControl(0.5f, 0.5f);
        }
    }

    /**
     * Restores only the layout and enabled flags; stored coordinates stay as they are.
     */
    public void resetMousePosition() {
        firstLayout = true;
        mouseEnabled = true;
        FigLogManager.INSTANCE.info("MouseInfoManager", "resetMousePosition");
    }

    public void onDetach() {
    }

    /**
     * mouseX and mouseY are replaced only on a layout change, and this happens before the absolute
     * position is computed, so the new values feed it: with mouseX stored as 10, a call with
     * mouseX 20, mouseAbsX 5 and both flags true gives mouseAbsX 25.
     */
    public void setMouseInfo(float mouseX, float mouseY, boolean hasResetAbsX, final float mouseAbsX, final float mouseAbsY, final boolean layoutChange) {

        if (layoutChange) {
            this.mouseX = mouseX;
            this.mouseY = mouseY;
        }
        if (hasResetAbsX) {
            this.mouseAbsX = mouseAbsX + this.mouseX;
            this.mouseAbsY = mouseAbsY + this.mouseY;

        }
        FigLogManager.INSTANCE.info("MouseInfoManager", "setMouseInfo %s, %s, %s, %s", this.mouseX, this.mouseY, this.mouseAbsX, this.mouseAbsY);

    }

    public void setMouseMoveListener(MouseMoveListener listener) {
        this.moveListener = listener;
    }

    public void setMouseEnabled(boolean enabled) {
        this.mouseEnabled = enabled;
    }


    public enum MouseButtonAction {
        /**
         * 右键
         */
        RIGHT_CLICK,
        /**
         * 左键点击事件
         */
        LEFT_CLICK,
        /**
         * 移动事件
         */
        LEFT_MOVE,
        /**
         * 鼠标右键按住不放
         */
        RIGHT_DOWN,
        /**
         * 鼠标右键抬起
         */
        RIGHT_UP
    }

    public void onTouchScreenActionDown() {
        mTouchScreenAndMovableControlCount++;
        if (mTouchScreenAndMovableControlCount < 0) {
            FigLogManager.INSTANCE.error("MouseInfoManager", "不应该小于0 mTouchScreenAndMovableControlCount=" + mTouchScreenAndMovableControlCount);
        }
        FigLogManager.INSTANCE.debug("MouseInfoManager", "touchScreenActionDown，此时有%s个索引", mTouchScreenAndMovableControlCount);
    }

    /**
     * The decrement runs in a task passed to runOnMainThread along with the key-repeat delay, not
     * here, so isActive and the perspective checks keep seeing the press until that task runs.
     */
    public void onTouchScreenActionUp() {
        FigLifecycleManager.INSTANCE.runOnMainThread(() -> {
            mTouchScreenAndMovableControlCount--;
            if (mTouchScreenAndMovableControlCount < 0) {
                FigLogManager.INSTANCE.error("MouseInfoManager", "不应该小于0 mTouchScreenAndMovableControlCount=" + mTouchScreenAndMovableControlCount);
            }
            FigLogManager.INSTANCE.debug("MouseInfoManager", "touchScreenActionUp，此时有%s个索引", mTouchScreenAndMovableControlCount);

        }, android.view.ViewConfiguration.getKeyRepeatDelay());
    }


    public interface MouseMoveListener {

        void onMouseButton(float moveX, float moveY, MouseButtonAction type, boolean isLeft);

        void onMouseMove(float moveX, float moveY);

        void onPerspectiveControl(float motionX, float motionY);
    }


    /**
     * Maps a screen point into the player view's unscaled space by subtracting the view's position
     * and dividing by its scaleX on both axes: a view at x 50 with scale 2 turns input 150 into
     * 50. Without a player view the input comes back unchanged; the array is never null.
     */
    public final float[] getRealPosition(float inputX, float inputY) {
        float[] result = new float[]{inputX, inputY};
        View view = FigGamingRoomPlayerScaler.INSTANCE.getPlayerView();
        if (view != null) {
            float targetViewX = view.getX();
            float targetViewY = view.getY();
            float scale = view.getScaleX();
            result[0] = (inputX - targetViewX) / scale;
            result[1] = (inputY - targetViewY) / scale;
        }
        return result;

    }
}
