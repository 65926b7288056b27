/*
 * Turns touch gestures, physical mouse input and cursor updates from the remote side into mouse
 * events for the streamed video, and pans and zooms the player view during two-finger gestures.
 * Gesture callbacks map screen points into video pixels with mapToVideoPosition. They then send
 * either absolute positions, when MouseInfoManager reports the mouse enabled or touch mode is
 * active, or relative deltas scaled by sensitivity and the view's zoom. Every event goes through
 * sendAbsoluteEvent or sendRelativeEvent into one reused FigGamingRoomEvent handed to
 * FigMouseControlManager. initTouchConfig must supply the view and video sizes before positions
 * map or the mouse can be centred. The offset and saved-mouse fields and the pending flags carry
 * state from a first down or long press into the moves and releases that follow.
 */
package com.dallevex.fig.gamingroom.impl.interactive.touch;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.dallevex.fig.gamingroom.api.IFigTouchActionListener;
import com.dallevex.fig.gamingroom.impl.FigControlConfigManager;
import com.dallevex.fig.gamingroom.impl.capture.FigGamingRoomAVCodec;
import com.dallevex.fig.gamingroom.impl.interactive.FigMouseControlManager;
import com.dallevex.fig.gamingroom.impl.interactive.FigTouchToMouse;
import com.dallevex.fig.gamingroom.impl.interactive.touch.api.TouchListener;
import com.dallevex.fig.gamingroom.impl.player.FigGamingRoomPlayerScaler;
import com.dallevex.fig.gamingroom.impl.protocol.pc.CloudCursorData;
import com.dallevex.fig.gamingroom.impl.viewmodel.FigGamingRoomViewModel;
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager;
import com.dallevex.fig.gamingroom.log.FigLogManager;
import com.dallevex.mtp.logwrapper.KLog;

import org.jetbrains.annotations.NotNull;

/**
 * All gesture state sits in public mutable fields shared by the callbacks below, so the order in
 * which the gesture detector calls them decides what each one sees.
 */
public class FigTouchListener implements TouchListener{

    // 控件的宽度
    public int touchWidth;
    // 控件的高度
    public int touchHeight;
    // 视频的宽度
    public int videoWidth;
    // 视频的高度
    public int videoHeight;
    // 回调
    public IFigTouchActionListener actionListener;

    /**
     * Distance in video pixels between where the finger landed and where the mouse was, set in
     * onFirstDown. Moves subtract it so the mouse follows the finger's travel instead of jumping
     * under the finger.
     */
    public float offsetX;
    public float offsetY;
    /**
     * Mouse position at the start of a gesture, used as the anchor for sensitivity scaling.
     * Example: saved 100, offset 20, finger at 150 and sensitivity 2 give (150 - 20 - 100) * 2 +
     * 100 = 160.
     */
    public float savedMouseX;
    public float savedMouseY;
    /**
     * Video position of a long press, recorded only in touch mode and replayed as the first
     * action-3 event once the press starts moving.
     */
    public float longClickX;
    public float longClickY;
    /**
     * Obtained in initTouchConfig from the top activity. isTouchMode answers false while it is
     * still null.
     */
    public FigGamingRoomViewModel viewModel;
    /**
     * isSingleMode is false while modeSwitching is set, so single-finger handlers ignore input
     * from entering double mode until 200 ms after leaving it.
     */
    public FigTouchMode touchMode = FigTouchMode.SINGLE_MODE;
    public boolean modeSwitching = false;
    /**
     * Posted by setTouchMode with a 200 ms delay when double mode ends, and the only place
     * modeSwitching is cleared.
     */
    public Runnable modeResetTask = new Runnable() {
        @Override
        public void run() {
            modeSwitching = false;
        }
    };

    /**
     * Last cursor state from the remote side. Most non-touch mouse paths do nothing while it is
     * null, which holds until updateCursorInfo runs and again after clearCursor.
     */
    public CloudCursorData cursorData = null;
    public boolean longClickMoved = false;//长按后是否移动
    /**
     * Set by startLongClick and cleared by the first longClickMoveMouse, so the starting action-3
     * event is emitted only once per long press.
     */
    public boolean longClickPending = false;
    /**
     * Set by onFirstDown and consumed by the first touch-mode onlyMoveMouse, which first replays
     * the saved mouse position before moving to the finger.
     */
    public boolean firstDownPending = false;
    /**
     * -2.1474836E09F serves as a sentinel for no recorded position. onWhole sets or restores it,
     * and updateCursorInfo reads wholeX and wholeY only when both differ from it.
     */
    public float wholeX = -2.1474836E09F;
    public float wholeY = -2.1474836E09F;

    //对应云端的点击模式
    public int mouseClickType = 0;

    //鼠标灵敏度
    public float sensitivity = 2f;

    /**
     * Each send overwrites position, delta, action and time on this one instance before passing it
     * on.
     */
    public FigGamingRoomEvent event = new FigGamingRoomEvent();

    /**
     * Remote screen size, read from the codec when the listener is built and replaceable by
     * setScreenSize. It is the denominator when converting remote cursor pixels into video pixels.
     */
    public int[] screenSize = new int[]{FigGamingRoomAVCodec.INSTANCE.getWidth(), FigGamingRoomAVCodec.INSTANCE.getHeight()};

    /**
     * The constructor's only work is registering this listener's handlers for mouse input routed
     * through MouseInfoManager.
     */
    public FigTouchListener() {
        super();

        //设置鼠标变化的监听
        MouseInfoManager.getInstance().setMouseMoveListener(new MouseInfoManager.MouseMoveListener() {
            @Override
            public void onMouseMove(float dx, float dy) {
                // An enabled mouse moves in absolute video pixels clamped to [0, videoWidth] x [0,
                // videoHeight]. Otherwise relative deltas are sent, shrunk by the current zoom.
                if (MouseInfoManager.getInstance().isMouseEnabled()) {
                    float newMX = MouseInfoManager.getInstance().getMouseX() + dx * sensitivity;
                    float newMY = MouseInfoManager.getInstance().getMouseY() + dy * sensitivity;
                    if (newMX < 0) {
                        newMX = 0;
                    }
                    if (newMX > videoWidth) {
                        newMX = videoWidth;
                    }
                    if (newMY < 0) {
                        newMY = 0;
                    }
                    if (newMY > videoHeight) {
                        newMY = videoHeight;
                    }
                    // isFromGesture false makes sendAbsoluteEvent call onDetach and refresh the
                    // displayed mouse position.
                    sendAbsoluteEvent(newMX, newMY, 2, false);
                } else {
                    View view = FigGamingRoomPlayerScaler.INSTANCE.getPlayerView();
                    if (view != null) {
                        float scaleX = view.getScaleX();
                        // Both axes divide by scaleX because applyScale always sets X and Y scale
                        // to the same value. Example: dx 3, scale 1.5 and sensitivity 2 give 3 /
                        // 1.5 * 2 = 4.
                        dx = dx / scaleX * sensitivity;
                        dy = dy / scaleX * sensitivity;
                    }
                    // The int casts drop a move whose deltas are both under one pixel in
                    // magnitude, such as 0.6 and -0.4.
                    if ((int) dx != 0 || (int) dy != 0) {
                        sendRelativeEvent(dx, dy, 2);
                    }
                }
            }

            @Override
            public void onPerspectiveControl(float viewPercentX, float viewPercentY) {
                // The target is a fraction of the video size. If the mouse is already within 0.001
                // px of it on both axes, nothing is sent.
                if (Math.abs(viewPercentX * videoWidth -  MouseInfoManager.getInstance().getMouseX()) < 0.001f && Math.abs(viewPercentY * videoHeight -  MouseInfoManager.getInstance().getMouseY()) < 0.001f) {
                    FigLogManager.INSTANCE.debug("FigTouchListener", "\u65e0\u9700\u4fee\u6539\u4f4d\u7f6e,\u5f53\u524d\u4f4d\u7f6e\uff1a%s,%s", MouseInfoManager.getInstance().getMouseX(), MouseInfoManager.getInstance().getMouseY());
                    return;
                }

                FigLogManager.INSTANCE.debug("FigTouchListener", "\u89c6\u89d2\u79fb\u52a8\u4fee\u6539\u4f4d\u7f6e,\u5f53\u524d\u4f4d\u7f6e\uff1a%s,%s", MouseInfoManager.getInstance().getMouseX(), MouseInfoManager.getInstance().getMouseY());
                if (viewPercentX < 0.001f && viewPercentY < 0.001f) { //这里直接取1，1
                    sendAbsoluteEvent(1, 1, 2, true);
                }else {
                    // Passing true skips onDetach and leaves the displayed position unrefreshed,
                    // because updateMousePosition refreshes only when isFromGesture is false.
                    sendAbsoluteEvent(viewPercentX * videoWidth, viewPercentY * videoHeight, 2, true);
                }
            }

            @Override
            public void onMouseButton(float actionX, float actionY, MouseInfoManager.MouseButtonAction action, boolean detach) {
                // actionX and actionY are fractions of the video. Example: 0.5 with videoWidth
                // 1280 gives 640.
                float posX = actionX * videoWidth;
                float posY = actionY * videoHeight;
                switch (action) {
                    case LEFT_MOVE:
                        // detach is inverted into isFromGesture, so a detached action calls
                        // onDetach and refreshes the on-screen cursor.
                        sendAbsoluteEvent(posX, posY, 2, !detach);
                        break;
                    case LEFT_CLICK:
                        // The first half of a left click always passes true. Only the delayed
                        // second half honours detach.
                        sendAbsoluteEvent(posX, posY, 100, true);
                        // The second event is posted to the main thread after
                        // ViewConfiguration.getKeyRepeatDelay(), so the two halves reach the
                        // remote side separated in time.
                        FigLifecycleManager.INSTANCE
                                .runOnMainThread(() -> {
                                    sendAbsoluteEvent(posX, posY, 101, !detach);
                                }, ViewConfiguration.getKeyRepeatDelay());
                        break;
                    case RIGHT_CLICK:
                        sendAbsoluteEvent(posX, posY, 102, !detach);
                        FigLifecycleManager.INSTANCE.runOnMainThread(() -> {
                            sendAbsoluteEvent(posX, posY, 103, !detach);
                        }, ViewConfiguration.getKeyRepeatDelay());
                        break;
                    case RIGHT_DOWN:
                        sendAbsoluteEvent(posX, posY, 102, !detach);
                        break;
                    case RIGHT_UP:
                        sendAbsoluteEvent(posX, posY, 103, !detach);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Stores new cursor data and pushes image, size and visibility to the listener. It returns
     * true when visibility changed, including the first data after none. A null argument returns
     * false and changes nothing.
     */
    public boolean updateCursorInfo(CloudCursorData cursorData) {
        if (cursorData == null) {
            return false;
        }
        FigLogManager.INSTANCE.debug("FigTouchListener", "saveCursorInfo " + cursorData);
        // visable == 1 counts as shown. That same test switches MouseInfoManager's absolute-mouse
        // mode on or off below.
        boolean visableChange = this.cursorData == null || this.cursorData.visable != cursorData.visable; // 是否可见
        boolean posChange = this.cursorData != null && (this.cursorData.spot_x == cursorData.spot_x || this.cursorData.spot_y == cursorData.spot_y);
        posChange = !posChange;
        boolean isSepcialStart = cursorData != null && cursorData.visable == 1;

        // Read before the state is overwritten, so isSpecialBegin is true only on the transition
        // from disabled to enabled.
        boolean wasMouseEnabled = MouseInfoManager.getInstance().isMouseEnabled();
        MouseInfoManager.getInstance().setMouseEnabled(isSepcialStart);
        this.cursorData = cursorData;

        if (actionListener != null) {
            boolean isSpecialBegin = !wasMouseEnabled && isSepcialStart;
            if (!isTouchMode()) {
                if (isSpecialBegin && posChange) {
                    // When absolute mode starts, the mouse is moved to the remote cursor's
                    // position, converted from remote pixels to video pixels.
                    syncMouseToCursor(this.cursorData.x, this.cursorData.y);
                }

                // If a drag is in progress, the offsets are rebased on the new mouse position so
                // the ongoing drag continues from there.
                if (isSpecialBegin && wholeX != -2.1474836E09F
                        && wholeY != -2.1474836E09F) {
                    float[] points = mapToVideoPosition(wholeX, wholeY);
                    if (points != null) {
                        offsetX = points[0] - MouseInfoManager.getInstance().getMouseX();
                        offsetY = points[1] - MouseInfoManager.getInstance().getMouseY();
                    }else {
                        FigLogManager.INSTANCE.error("FigTouchListener", "why pos is null");
                    }
                }

                // The anchor is reset to the mouse's current position so later sensitivity-scaled
                // moves start from it.
                if (isSpecialBegin) {
                    savedMouseX = MouseInfoManager.getInstance().getMouseX();
                    savedMouseY = MouseInfoManager.getInstance().getMouseY();
                }
            }
            actionListener.onMousePNGChange(this.cursorData.cursor_image_data);
            // Remote cursor size is scaled to video pixels. Example: width 32, video 1280 and
            // screen 1920 give about 21.
            actionListener.onMouseSizeChange(this.cursorData.width * videoWidth / getScreenWidth(), this.cursorData.height * videoHeight / getScreenHeight());
            actionListener.onMouseVisibleChange(this.cursorData.visable == 1);

        }
        return visableChange;
    }

    /**
     * Gated by modeSwitching, unlike isDoubleMode.
     */
    public final boolean isSingleMode() {
        return touchMode == FigTouchMode.SINGLE_MODE && !modeSwitching;
    }

    public final boolean isDoubleMode() {
        return touchMode == FigTouchMode.DOUBLE_MODE;
    }

    public final boolean isKeyboardMouseMode() {
        return FigControlConfigManager.INSTANCE.isKeyboardMouseMode();
    }

    /**
     * mouseClickType 0 passes Left then Right to FigMouseControlManager and 1 swaps them. Any
     * other value passes None for both.
     */
    public final void sendMouseEvent(int action) {
        event.setAction(action);
        event.setTime(System.currentTimeMillis());
        if (mouseClickType == 0) {
            FigLogManager.INSTANCE.info("FigTouchListener", "sendMouseEvent->left click");
            FigMouseControlManager.INSTANCE.touchEventMouseEvent(event,
                    FigTouchToMouse.Left, FigTouchToMouse.Right);
        } else if (mouseClickType == 1) {
            FigLogManager.INSTANCE.info("FigTouchListener", "sendMouseEvent->right click");
            FigMouseControlManager.INSTANCE.touchEventMouseEvent(event,
                    FigTouchToMouse.Right, FigTouchToMouse.Left);
        } else {
            FigLogManager.INSTANCE.info("FigTouchListener", "sendMouseEvent->\u7981\u7528\u9f20\u6807\u70b9\u51fb\u6a21\u5f0f");
            FigMouseControlManager.INSTANCE.touchEventMouseEvent(event,
                    FigTouchToMouse.None, FigTouchToMouse.None);
        }
    }

    /**
     * Sends an absolute event without updating MouseInfoManager. It is used to emit a starting
     * point before the real move does update it.
     */
    public final void setEventPosition(float posX, float posY, int action) {
        event.setCurrentX(posX);
        event.setCurrentY(posY);
        event.setDeltaX(0);
        event.setDeltaY(0);
        sendMouseEvent(action);
    }

    /**
     * Zeroes the absolute position so only the deltas carry movement.
     */
    public final void sendRelativeEvent(float dx, float dy, int action) {
        event.setCurrentX(0);
        event.setCurrentY(0);
        event.setDeltaX(dx);
        event.setDeltaY(dy);
        sendMouseEvent(action);
    }

    /**
     * Records the position in MouseInfoManager together with the letterbox offsets, which are half
     * the size difference. Example: touch width 1920 and video width 1600 give 160. Nothing is
     * recorded while no actionListener is set.
     */
    public final void updateMousePosition(float posX, float posY, boolean refresh) {
        if (actionListener != null) {
            MouseInfoManager.getInstance().setMouseInfo(posX, posY, touchWidth > 0 && videoWidth > 0,
                    (touchWidth - videoWidth) * 1.0f / 2, (touchHeight - videoHeight) * 1.0f / 2, refresh);
            if (refresh) {
                notifyMousePosition(posX, posY);
            }
        }
    }

    /**
     * onDetach runs before the event is dispatched, and local mouse state is updated only after
     * it.
     */
    public final void sendAbsoluteEvent(float posX, float posY, int action, boolean isFromGesture) {
        if (!isFromGesture) {
            MouseInfoManager.getInstance().onDetach();
        }
        setEventPosition(posX, posY, action);
        updateMousePosition(posX, posY, !isFromGesture);
    }

    /**
     * Also attempts the one-time centring and replays any known cursor image, size and visibility
     * to the new listener.
     */
    public void setActionListener(IFigTouchActionListener listener) {
        FigLogManager.INSTANCE.info("FigTouchListener", "setTouchActionListener:" + listener);
        this.actionListener = listener;
        centerMouse();

        if (actionListener != null && cursorData != null) {
            actionListener.onMousePNGChange(this.cursorData.cursor_image_data);
            actionListener.onMouseSizeChange(this.cursorData.width * videoWidth / getScreenWidth(), this.cursorData.height * videoHeight / getScreenHeight());
            actionListener.onMouseVisibleChange(this.cursorData.visable == 1);
        }
    }

    public final int getScreenWidth() {
        return screenSize[0];
    }

    public final int getScreenHeight() {
        return screenSize[1];
    }

    /**
     * Scaling pivots at 0, so a zoomed view may only shift left, within [(1 - scale) * width, 0].
     * Example: width 1000 and scale 2 allow [-1000, 0].
     */
    public final void clampTranslationX(View view, float tx, boolean needBound) {
        if (view == null) {
            return;
        }
        float scaleX = view.getScaleX();
        float maxTX = 0;
        float minTX = (1 - scaleX) * view.getWidth();
        //以放大为主 只能左移
        if (tx > maxTX) {
            tx = maxTX;
        } else if (tx < minTX) {
            tx = minTX;
        }
        //需要校正
        //以视频为准
        if (needBound) {
            float videoTotalWidth = (view.getWidth() - videoWidth) * 1.0f / 2 * scaleX;
            float currrentMinTx = minTX + videoTotalWidth;
            float maxWidth = Math.max(view.getWidth() * 1.0f / videoWidth, view.getHeight() * 1.0f / videoHeight);
            if (scaleX >= maxWidth) {
                if (view.getTranslationX() <= -videoTotalWidth && tx >= -videoTotalWidth) {
                    tx = -videoTotalWidth;
                } else if (view.getTranslationX() >= currrentMinTx && tx <= currrentMinTx) {
                    tx = currrentMinTx;
                }
            }
        }
        view.setTranslationX(tx);
    }

    /**
     * The vertical counterpart of clampTranslationX, limiting translation to [(1 - scaleY) *
     * height, 0] with the same edge-stopping rule.
     */
    public final void clampTranslationY(View view, float ty, boolean needBound) {
        if (view == null) {
            return;
        }
        float scaleY = view.getScaleY();
        float maxTY = 0;
        float minTY = (1 - scaleY) * view.getHeight();
        //以放大为主 只能上移
        if (ty > maxTY) {
            ty = maxTY;
        } else if (ty < minTY) {
            ty = minTY;
        }
        //需要校正
        //以视频为准
        if (needBound) {
            float scaleX = view.getScaleX();
            float videoTotalHeight = (view.getHeight() - videoHeight) * 1.0f / 2 * scaleX;
            float currentMinTy = minTY + videoTotalHeight;
            float maxHeight = Math.max(view.getWidth() * 1.0f / videoWidth, view.getHeight() * 1.0f / videoHeight);
            if (scaleX >= maxHeight) {
                if (view.getTranslationY() <= -videoTotalHeight && ty >= -videoTotalHeight) {
                    ty = -videoTotalHeight;
                } else if (view.getTranslationY() >= currentMinTy && ty <= currentMinTy) {
                    ty = currentMinTy;
                }
            }
        }
        view.setTranslationY(ty);
        KLog.info("FigTouchListener", "setTranslationY: " + ty);
    }

    /**
     * Replaces the array reference. The getters read only indices 0 and 1.
     */
    public void setScreenSize(@NotNull int[] size) {
        screenSize = size;
    }

    /**
     * Zooms about the focus point with a pivot of 0 and keeps the content under the focus in
     * place. It returns early when both scales already match. Example: x 0, focus 400, old scale 1
     * and new scale 2 give tx -400, so content point 400 maps to 400 * 2 - 400 = 400.
     */
    public final void applyScale(View view, float scale, float focusX, float focusY) {
        if (view == null) {
            return;
        }
        float oldScale = view.getScaleX();
        if (oldScale == scale && view.getScaleY() == scale) {
            return;
        }
        float layoutLeft = view.getX();
        float layoutTop = view.getY();
        float fx = focusX - layoutLeft;
        float fy = focusY - layoutTop;
        float preX = fx / oldScale;
        float preY = fy / oldScale;
        view.setPivotX(0);
        view.setPivotY(0);
        view.setScaleX(scale);
        view.setScaleY(scale);
        float remain = 1.0f - scale;
        float tx = preX * remain + (focusX - preX);
        float ty = remain * preY + (focusY - preY);
        // Clamped without the video-edge rule.
        clampTranslationX(view, tx, false);
        clampTranslationY(view, ty, false);
    }

    @Override
    public void longClickMoveMouse(float x, float y, float offsetX, float offsetY, float relativeX, float relativeY) {
        if (isSingleMode()) {
            FigLogManager.INSTANCE.debug("FigTouchListener", "longClickMoveMouse->width:%s,height:%s,posX:%s,posY:%s", touchWidth, touchHeight, x, y);
            if (isKeyboardMouseMode()) {
                // Marked before mapping, so a drag outside the video still makes stopLongClick
                // treat the press as moved.
                longClickMoved = true;
                float[] points = mapToVideoPosition(x, y);
                if (points != null) {
                    float posX = 0;
                    float posY = 0;
                    if (isTouchMode()) {
                        if (longClickPending) {
                            longClickPending = false;
                            setEventPosition(longClickX, longClickY, 3);
                        }
                        sendAbsoluteEvent(points[0], points[1], 3, false);
                    } else {
                        if (cursorData != null) {
                            if (MouseInfoManager.getInstance().isMouseEnabled()) {
                                FigLogManager.INSTANCE.debug("FigTouchListener", "MOUSE MODE visible=true");
                                posX = (points[0] - this.offsetX - savedMouseX) * sensitivity + savedMouseX;
                                posY = (points[1] - this.offsetY - savedMouseY) * sensitivity + savedMouseY;

                                // On overshoot the anchor and offset are rebased on the current
                                // mouse, so moving back responds at once instead of first covering
                                // the overshoot.
                                if (posX < 0 || posX > videoWidth) {
                                    FigLogManager.INSTANCE.debug("FigTouchListener", "x no in right range");
                                    this.offsetX = points[0] - MouseInfoManager.getInstance().getMouseX();
                                    savedMouseX = MouseInfoManager.getInstance().getMouseX();
                                    if (posX < 0) {
                                        posX = 0;
                                    } else if (posX > videoWidth) {
                                        posX = videoWidth;
                                    }
                                }
                                if (posY < 0 || posY > videoHeight) {
                                    FigLogManager.INSTANCE.debug("FigTouchListener", "y no in right range");
                                    this.offsetY = points[1] - MouseInfoManager.getInstance().getMouseY();
                                    savedMouseY = MouseInfoManager.getInstance().getMouseY();
                                    if (posY < 0) {
                                        posY = 0;
                                    } else if (posY > videoHeight) {
                                        posY = videoHeight;
                                    }
                                }
                                // The first drag event starts at the mouse's current position
                                // before jumping to the new one.
                                if (longClickPending) {
                                    longClickPending = false;
                                    setEventPosition(MouseInfoManager.getInstance().getMouseX(), MouseInfoManager.getInstance().getMouseY(), 3);
                                }

                                sendAbsoluteEvent(posX, posY, 3, false);
                            } else {
                                FigLogManager.INSTANCE.debug("FigTouchListener", "MOUSE MODE visible=false");
                                View view = FigGamingRoomPlayerScaler.INSTANCE.getPlayerView();
                                //如果缩放了 移动需要跟着缩放系数缩小
                                if (view != null) {
                                    float scaleX = view.getScaleX();
                                    offsetX = offsetX / scaleX * sensitivity;
                                    offsetY = offsetY / scaleX * sensitivity;
                                }
                                // Unlike onlyMoveMouse, any nonzero delta is sent here, even under
                                // one pixel.
                                if (offsetX != 0.0f || offsetY != 0.0f) {
                                    sendRelativeEvent(-offsetX, -offsetY, 3);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void moveByMousePeripherals(float dx, float dy, int mouseButtonState) {
        if (cursorData == null) {
            return;
        }

        int action = 2;
        if (mouseButtonState == MotionEvent.BUTTON_PRIMARY) {
            action = 100;
        } else if (mouseButtonState == MotionEvent.BUTTON_SECONDARY || mouseButtonState == MotionEvent.BUTTON_BACK) {
            action = 102;
        }

        if (MouseInfoManager.getInstance().isMouseEnabled()) {
            float newMX = MouseInfoManager.getInstance().getMouseX() - dx * sensitivity;
            float newMY = MouseInfoManager.getInstance().getMouseY() - dy * sensitivity;
            if (newMX < 0 || newMX > videoWidth) {
                if(newMX < 0) {
                    newMX = 0;
                } else if(newMX > videoWidth) {
                    newMX = videoWidth;
                }
            }
            if (newMY < 0 || newMY > videoHeight) {
                if(newMY < 0) {
                    newMY = 0;
                } else if(newMY > videoHeight) {
                    newMY = videoHeight;
                }
            }
            sendAbsoluteEvent(newMX, newMY, action, false);
        } else {
            View view = FigGamingRoomPlayerScaler.INSTANCE.getPlayerView();
            if (view != null) {
                float scaleX = view.getScaleX();
                dx = dx / scaleX * sensitivity;
                dy = dy / scaleX * sensitivity;
            }
            if ((int) dx != 0 || (int) dy != 0) {
                sendRelativeEvent(-dx, -dy, action);
            }
        }
    }

    /**
     * Each click sends two events, 0 then 1, the second delayed by the key repeat delay.
     */
    public final void performLeftClick(float x, float y) {
        sendAbsoluteEvent(x,y, 0, false);
        FigLifecycleManager.INSTANCE.runOnMainThread(() -> {
            sendAbsoluteEvent(x, y, 1, false);
        }, ViewConfiguration.getKeyRepeatDelay());
    }

    public final void performRightClick(float x, float y) {
        sendAbsoluteEvent(x,y, 6, false);
        FigLifecycleManager.INSTANCE.runOnMainThread(() -> {
            sendAbsoluteEvent(x, y, 7, false);
        }, ViewConfiguration.getKeyRepeatDelay());
    }

    /**
     * A click sent as deltas of zero, for when no absolute mouse position is in use.
     */
    public final void performRelativeClick(boolean rightClick) {
        sendRelativeEvent(0,0, rightClick ? 6 : 0);

        FigLifecycleManager.INSTANCE.runOnMainThread(() -> {
            sendRelativeEvent(0,0, rightClick ? 7 : 1);
        }, ViewConfiguration.getKeyRepeatDelay());
    }

    @Override
    public void actionByMousePeripherals(boolean pressed, int mouseButtonState) {
        float x = MouseInfoManager.getInstance().isMouseEnabled() ? MouseInfoManager.getInstance().getMouseX() : 0;
        float y = MouseInfoManager.getInstance().isMouseEnabled() ? MouseInfoManager.getInstance().getMouseY() : 0;
        int action = 2;
        if (mouseButtonState == MotionEvent.BUTTON_PRIMARY) {
            action = pressed ? 100 : 101;
        } else if (mouseButtonState == MotionEvent.BUTTON_SECONDARY || mouseButtonState == MotionEvent.BUTTON_BACK) {
            action = pressed ? 102 : 103;
        }

        sendAbsoluteEvent(x, y, action, false);
    }

    @Override
    public boolean onPositionChange(float tx, float ty) {
        if (isDoubleMode()) {
            FigLogManager.INSTANCE.debug("FigTouchListener", "onPositionChange->dx:%s,dy:%s", tx, ty);
            View playerView = FigGamingRoomPlayerScaler.INSTANCE.getPlayerView();
            if (playerView != null) {
                clampTranslationX(playerView, playerView.getTranslationX() + tx, true);
                clampTranslationY(playerView, playerView.getTranslationY() + ty, true);
            }
            if (actionListener != null && playerView != null) {
                actionListener.onMouseScaleAndTranslation(playerView.getTranslationX(), playerView.getTranslationY(), playerView.getScaleX());
            }
        }
        return true;
    }

    @Override
    public float onScaleChange(float scale, float focusX, float focusY) {
        float newScale = -1;
        if (isDoubleMode()) {
            FigLogManager.INSTANCE.debug("FigTouchListener", "onScaleChange->scale:%s,centerX:%s,centerY:%s", scale, focusX, focusY);
            View view = FigGamingRoomPlayerScaler.INSTANCE.getPlayerView();
            if (view != null) {
                newScale = view.getScaleX() * scale;
                if (newScale < 1) {
                    newScale = 1;
                } else if (newScale > 5) {
                    newScale = 5;
                }
                applyScale(view, newScale, focusX, focusY);
            }
            if (actionListener != null && view != null) {
                actionListener.onMouseScaleAndTranslation(view.getTranslationX(), view.getTranslationY(), view.getScaleX());
                if (newScale >= 1) {
                    actionListener.onScaleChange(newScale);
                }
            }
        }
        return newScale;
    }

    @Override
    public void onlyMoveMouse(float sourceX, float sourceY, float offsetX, float offsetY, float relativeX, float relativeY) {
        if (isSingleMode()) {
            FigLogManager.INSTANCE.debug("FigTouchListener", "onlyMoveMouse->width:%s,height:%s,posX:%s,posY:%s", touchWidth, touchHeight, sourceX, sourceY);
            if (isKeyboardMouseMode()) {
                float[] points = mapToVideoPosition(sourceX, sourceY);
                if (points != null) {
                    float posX = 0;
                    float posY = 0;
                    if (isTouchMode()) {
                        FigLogManager.INSTANCE.debug("FigTouchListener", "TOUCH MODE");
                        // Replays the mouse position saved at first down before the first
                        // touch-mode move.
                        if (firstDownPending) {
                            firstDownPending = false;
                            sendAbsoluteEvent(this.savedMouseX, this.savedMouseY, 100, false);
                        }
                        sendAbsoluteEvent(points[0], points[1], 100, false);
                    } else {
                        if (cursorData != null) {
                            if (MouseInfoManager.getInstance().isMouseEnabled()) {
                                FigLogManager.INSTANCE.debug("FigTouchListener", "MOUSE MODE visible=true");
                                posX = (points[0] - this.offsetX - savedMouseX) * sensitivity + savedMouseX;
                                posY = (points[1] - this.offsetY - savedMouseY) * sensitivity + savedMouseY;
                                if (posX < 0 || posX > videoWidth) {
                                    FigLogManager.INSTANCE.debug("FigTouchListener", "x no in right range");
                                    this.offsetX = points[0] - MouseInfoManager.getInstance().getMouseX();
                                    savedMouseX = MouseInfoManager.getInstance().getMouseX();
                                    if (posX < 0) {
                                        posX = 0;
                                    } else if (posX > videoWidth) {
                                        posX = videoWidth;
                                    }
                                }
                                if (posY < 0 || posY > videoHeight) {
                                    FigLogManager.INSTANCE.debug("FigTouchListener", "y no in right range");
                                    this.offsetY = points[1] - MouseInfoManager.getInstance().getMouseY();
                                    savedMouseY = MouseInfoManager.getInstance().getMouseY();
                                    if (posY < 0) {
                                        posY = 0;
                                    } else if (posY > videoHeight) {
                                        posY = videoHeight;
                                    }
                                }
                                sendAbsoluteEvent(posX, posY, 2, false);
                            } else {
                                FigLogManager.INSTANCE.debug("FigTouchListener", "MOUSE MODE visible=false");
                                View view = FigGamingRoomPlayerScaler.INSTANCE.getPlayerView();
                                //如果缩放了 移动需要跟着缩放系数缩小
                                if (view != null) {
                                    float scaleX = view.getScaleX();
                                    offsetX = offsetX / scaleX * sensitivity;
                                    offsetY = offsetY / scaleX * sensitivity;
                                }
                                // The int casts drop deltas that are both under one pixel in
                                // magnitude.
                                if ((int) offsetX != 0 || (int) offsetY != 0) {
                                    sendRelativeEvent(-offsetX, -offsetY, 2);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onlyMoveMouseOnGamepad(float sourceX, float sourceY, float offsetX, float offsetY, float relativeX, float relativeY) {
        if (isSingleMode()) {
            View view = FigGamingRoomPlayerScaler.INSTANCE.getPlayerView();
            //如果缩放了 移动需要跟着缩放系数缩小
            if (view != null) {
                float scaleX = view.getScaleX();
                offsetX = offsetX / scaleX * sensitivity;
                offsetY = offsetY / scaleX * sensitivity;
            }
            if ((int) offsetX != 0 || (int) offsetY != 0) {
                sendRelativeEvent(-offsetX, -offsetY, 2);
            }
        }
    }

    @Override
    public void onWholeClick(float posX, float posY) {
        if (isSingleMode()) {
            FigLogManager.INSTANCE.debug("FigTouchListener", "onWholeClick->width:%s,height:%s,posX:%s,posY:%s", touchWidth, touchHeight, posX, posY);
            if (isKeyboardMouseMode()) {
                float[] points = mapToVideoPosition(posX, posY);
                if (points != null) {
                    if (isTouchMode()) {
                        performLeftClick(points[0], points[1]);
                    } else {
                        if (cursorData != null) {
                            if (MouseInfoManager.getInstance().isMouseEnabled()) {
                                performLeftClick(MouseInfoManager.getInstance().getMouseX(), MouseInfoManager.getInstance().getMouseY());
                            } else {
                                performRelativeClick(false);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onlyFling(float velocityX, float velocityY) {
        //do nothing
    }

    @Override
    public void onCalculateVelocity(float rightVelocityX, float rightVelocityY, float relativeX, float relativeY) {
        if (isSingleMode() && !isKeyboardMouseMode()) {
            if (actionListener != null) {
                actionListener.onRightJoyStickDelta(rightVelocityX, rightVelocityY, relativeX, relativeY);
            }
        }
    }

    @Override
    public void onFirstDown(float sourceX, float sourceY) {
        if (isKeyboardMouseMode()) {
            float[] points = mapToVideoPosition(sourceX, sourceY);
            if (points != null) {
                offsetX = points[0] - MouseInfoManager.getInstance().getMouseX();
                offsetY = points[1] - MouseInfoManager.getInstance().getMouseY();
                if (isTouchMode()) {
                    sendAbsoluteEvent(points[0], points[1], 2, false);
                }
            } else {
                offsetX = sourceX - MouseInfoManager.getInstance().getMouseX();
                offsetY = sourceY - MouseInfoManager.getInstance().getMouseY();
            }
            savedMouseX = MouseInfoManager.getInstance().getMouseX();
            savedMouseY = MouseInfoManager.getInstance().getMouseY();
            firstDownPending = true;
        }
    }

    @Override
    public void stopShortClick(float x, float y) {
        if (isSingleMode()) {
            FigLogManager.INSTANCE.debug("FigTouchListener", "stopShortClick->width:%s,height:%s,posX:%s,posY:%s", touchWidth, touchHeight, x, y);
            if (isKeyboardMouseMode()) {
                float[] points = mapToVideoPosition(x, y);
                if (points != null) {
                    if (isTouchMode()) {
                        FigLogManager.INSTANCE.debug("FigTouchListener", "TOUCH MODE");
                        sendAbsoluteEvent(points[0], points[1], 101, false);
                    }
                }
            }
        }
    }

    @Override
    public void startLongClick(float x, float y) {
        if (isSingleMode()) {
            FigLogManager.INSTANCE.debug("FigTouchListener", "startLongClick->width:%s,height:%s,posX:%s,posY:%s", touchWidth, touchHeight, x, y);
            if (isKeyboardMouseMode()) {
                longClickMoved = false;
                longClickPending = true;
                float[] points = mapToVideoPosition(x, y);
                if (points != null) {
                    if (isTouchMode()) {
                        longClickX = points[0];
                        longClickY = points[1];
                    }
                }
            }
        }
        if (FigControlConfigManager.INSTANCE.isKeyboardMouseMode()) {
            if (actionListener != null) {
                actionListener.onLongClick(x, y);
            }
        }
    }

    @Override
    public void stopLongClick(float x, float y) {
        if (isSingleMode()) {
            FigLogManager.INSTANCE.debug("FigTouchListener", "stopLongClick->width:%s,height:%s,posX:%s,posY:%s", touchWidth, touchHeight, x, y);
            if (isKeyboardMouseMode()) {
                float posX = 0;
                float posY = 0;
                float[] points = mapToVideoPosition(x, y);
                if (points != null) {
                    if (!longClickMoved) {
                        if (isTouchMode()) {
                            performRightClick(points[0], points[1]);
                        } else {
                            if (cursorData != null) {
                                if (MouseInfoManager.getInstance().isMouseEnabled()) {
                                    performRightClick(MouseInfoManager.getInstance().getMouseX(), MouseInfoManager.getInstance().getMouseY());
                                } else {
                                    FigLogManager.INSTANCE.debug("FigTouchListener", "MOUSE MODE visible=false");
                                    performRelativeClick(true);
                                }
                            }
                        }
                    } else {
                        if (isTouchMode()) {
                            sendAbsoluteEvent(points[0], points[1], 5, false);
                        } else {
                            if (cursorData != null) {
                                if (MouseInfoManager.getInstance().isMouseEnabled()) {
                                    FigLogManager.INSTANCE.debug("FigTouchListener", "MOUSE MODE visible=true");
                                    posX = (points[0] - offsetX - savedMouseX) * sensitivity + savedMouseX;
                                    posY = (points[1] - offsetY - savedMouseY) * sensitivity + savedMouseY;
                                    if (posX < 0 || posX > videoWidth) {
                                        FigLogManager.INSTANCE.debug("FigTouchListener", "x no in right range");
                                        offsetX = points[0] - MouseInfoManager.getInstance().getMouseX();
                                        savedMouseX = MouseInfoManager.getInstance().getMouseX();
                                        if (posX < 0) {
                                            posX = 0;
                                        } else if (posX > videoWidth) {
                                            posX = videoWidth;
                                        }
                                    }
                                    if (posY < 0 || posY > videoHeight) {
                                        FigLogManager.INSTANCE.debug("FigTouchListener", "y no in right range");
                                        offsetY = points[1] - MouseInfoManager.getInstance().getMouseY();
                                        savedMouseY = MouseInfoManager.getInstance().getMouseY();
                                        if (posY < 0) {
                                            posY = 0;
                                        } else if (posY > videoHeight) {
                                            posY = videoHeight;
                                        }
                                    }
                                    sendAbsoluteEvent(posX, posY, 5, false);
                                } else {
                                    FigLogManager.INSTANCE.debug("FigTouchListener", "MOUSE MODE visible=false");
                                    sendRelativeEvent(0, 0, 5);
                                }
                            }
                        }
                    }
                } else {
                    // The point fell outside the video, so a moved press ends at the current mouse
                    // position.
                    if (longClickMoved) {
                        if (isTouchMode()) {
                            sendAbsoluteEvent(MouseInfoManager.getInstance().getMouseX(), MouseInfoManager.getInstance().getMouseY(), 5, false);
                        } else {
                            if (cursorData != null) {
                                if (MouseInfoManager.getInstance().isMouseEnabled()) {
                                    sendAbsoluteEvent(MouseInfoManager.getInstance().getMouseX(), MouseInfoManager.getInstance().getMouseY(), 5, false);
                                } else {
                                    sendRelativeEvent(0, 0, 5);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Undoes the view's position and zoom and then the letterbox. Example: view x -400, scale 2,
     * touch width 1920 and video width 1600 map 600 to (600 + 400) / 2 - 160 = 340. Out-of-range
     * points are null in touch mode and returned unclamped otherwise. Without a view the input
     * comes back unchanged.
     */
    public final float[] mapToVideoPosition(float sourceX, float sourceY) {
        View view = FigGamingRoomPlayerScaler.INSTANCE.getPlayerView();
        if (view != null) {
            float layoutLeft = view.getX();
            float layoutTop = view.getY();
            //这里如果有旋转 需要在加上几个角度的处理
            float scaleX = view.getScaleX();
            float tempX = (sourceX - layoutLeft) / scaleX;
            float realX = tempX - (touchWidth - videoWidth) * 1.0f / 2;
            float tempY = (sourceY - layoutTop) / scaleX;
            float realY = tempY - (touchHeight - videoHeight) * 1.0f / 2;
            if (realX < 0 || realX > videoWidth || realY < 0 || realY > videoHeight) {
                if (isTouchMode()) {
                    FigLogManager.INSTANCE.debug("FigTouchListener", "no use point");
                    return null;
                } else {
                    FigLogManager.INSTANCE.debug("FigTouchListener", "smaller or larger point x=%s y=%s", realX, realY);
                }
            }
            return new float[]{realX, realY};
        }
        return new float[]{sourceX, sourceY};
    }

    /**
     * Runs once, on the first layout, and waits until all four sizes are nonzero and the player
     * view exists. Example: video 1600 x 900 puts the mouse at (800, 450).
     */
    public final void centerMouse() {
        if (!MouseInfoManager.getInstance().isFirstLayout()) {
            return;
        }
        if (videoHeight == 0 || videoWidth == 0 || touchHeight == 0 || touchWidth == 0) {
            return;
        }
        View playerView = FigGamingRoomPlayerScaler.INSTANCE.getPlayerView();
        if (playerView != null) {
            MouseInfoManager.getInstance().setLayoutDone();
            int dw = touchWidth - videoWidth;
            int dh = touchHeight - videoHeight;
            float posX = videoWidth / 2.0f;
            float posY = videoHeight / 2.0f;
            MouseInfoManager.getInstance().setMouseInfo(posX, posY, touchWidth > 0 && videoWidth > 0, dw * 1.0f / 2, dh * 1.0f / 2, true);
            notifyMousePosition(posX, posY);
        }
    }

    /**
     * Converts a remote cursor position to video pixels. Example: x 960, video 1600 and screen
     * 1920 give 800.
     */
    public final void syncMouseToCursor(float x, float y) {
        if (cursorData == null) {
            return;
        }
        if (videoHeight == 0 || videoWidth == 0 || touchHeight == 0 || touchWidth == 0) {
            return;
        }
        View playerView = FigGamingRoomPlayerScaler.INSTANCE.getPlayerView();
        if (playerView != null) {
            float widthRatio = videoWidth * 1.0f / getScreenWidth();
            float heightRatio = videoHeight * 1.0f / getScreenHeight();
            int dw = touchWidth - videoWidth;
            int dh = touchHeight - videoHeight;
            float videoLeft = dw * 1.0f / 2;
            float videoTop = dh * 1.0f / 2;
            float posX = x * widthRatio;
            float posY = y * heightRatio;
            MouseInfoManager.getInstance().setMouseInfo(posX, posY, touchWidth > 0 && videoWidth > 0, videoLeft, videoTop, true);
            notifyMousePosition(posX, posY);
        }
    }

    /**
     * Turns a video position into the cursor image's on-screen top-left. It adds the letterbox,
     * caps the position at 10 px short of the right and bottom edges, and subtracts the scaled
     * hotspot. Example: left 160, x 800, hotspot 4 and ratio 1600/1920 give 956.
     */
    public final void notifyMousePosition(float posX, float posY) {
        float widthRatio = videoWidth * 1.0f / getScreenWidth();
        float heightRatio = videoHeight * 1.0f / getScreenHeight();
        int dw = touchWidth - videoWidth;
        int dh = touchHeight - videoHeight;
        float videoLeft = dw * 1.0f / 2;
        float videoTop = dh * 1.0f / 2;
        float spotX = cursorData == null ? 0 : cursorData.spot_x;
        float spotY = cursorData == null ? 0 : cursorData.spot_y;
        float offsetX = videoLeft + Math.min(posX, videoWidth - 10) - spotX * widthRatio;
        float offsetY = videoTop + Math.min(posY, videoHeight - 10) - spotY * heightRatio;

        if (actionListener != null) {
            actionListener.onMousePositionChange((int) offsetX, (int) offsetY);
        }
    }

    @Override
    public void initTouchConfig(int touchWidth, int touchHeight, int videoWidth, int videoHeight) {
        FigLogManager.INSTANCE.info("FigTouchListener", "initTouchConfig: touchWidth = " + touchWidth +
                ", touchHeight = " + touchHeight +
                ", videoWidth = " + videoWidth +
                ", videoHeight = " + videoHeight);
        this.touchWidth = touchWidth;
        this.touchHeight = touchHeight;
        this.videoHeight = videoHeight;
        this.videoWidth = videoWidth;
        centerMouse();
        if (actionListener != null && cursorData != null) {
            actionListener.onMouseSizeChange(this.cursorData.width * this.videoWidth / getScreenWidth(), this.cursorData.height * this.videoHeight / getScreenHeight());
        }

        Context context = FigLifecycleManager.INSTANCE.getGStack().topActivity();
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            viewModel = new ViewModelProvider(activity).get(FigGamingRoomViewModel.class);
            viewModel.getMouseClickType().observe(activity, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    FigLogManager.INSTANCE.info("FigTouchListener", "mouse click type change to " + integer);
                    if (integer != null) {
                        mouseClickType = integer;
                    }
                }
            });
            viewModel.getMouseSensitivity().observe(activity, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    FigLogManager.INSTANCE.info("FigTouchListener", "mouse sensitivity change to " + integer);
                    if (integer != null) {
                        // Values on a 0 to 100 scale map linearly onto 0.5 to 5.5. Example: 50
                        // gives 3.0.
                        sensitivity = mapSensitivity(integer, 0.5f, 5.5f);
                    }
                }
            });
        }
    }

    /**
     * Linear interpolation. Values outside 0 to 100 extrapolate beyond min and max.
     */
    public final float mapSensitivity(int value, float min, float max) {
        return min + (max - min) * (value / 100.0f);
    }

    /**
     * Hides the cursor. Paths that require cursor data then do nothing until the next
     * updateCursorInfo.
     */
    public void clearCursor() {
        this.cursorData = null;
        if (actionListener != null) {
            actionListener.onMouseVisibleChange(false);
        }
    }

    /**
     * False without a view model, when the cursor is hidden while pointer mode is on, or when no
     * mode value is set. Otherwise it is true only for mode type 0.
     */
    public final boolean isTouchMode() {
        if (viewModel == null) {
            return false;
        }
        if (Boolean.FALSE.equals(FigControlConfigManager.INSTANCE.isCursorVisible())) {
            if (Boolean.TRUE.equals(FigControlConfigManager.INSTANCE.isPointerMode())) {
                return false;
            }
        }
        if (viewModel.getMouseModeType().getValue() == null) {
            return false;
        }
        return viewModel.getMouseModeType().getValue() == 0;
    }

    @Override
    public void setTouchMode(@NotNull FigTouchMode touchMode) {
        if (this.touchMode == FigTouchMode.SINGLE_MODE && touchMode == FigTouchMode.DOUBLE_MODE) {
            modeSwitching = true;
        }
        if (this.touchMode == FigTouchMode.DOUBLE_MODE && touchMode == FigTouchMode.SINGLE_MODE) {
            //延迟恢复单指模式
            FigLifecycleManager.INSTANCE.runOnMainThread(modeResetTask, 200L);
        }
        this.touchMode = touchMode;
    }

    @Override
    public void onWhole(float x, float y, boolean reset) {
        if (reset) {
            FigLogManager.INSTANCE.debug("FigTouchListener", "reset onWhole data");
            wholeY = wholeX = -2.1474836E09F;
            return;
        }
        wholeX = x;
        wholeY = y;
    }
}
