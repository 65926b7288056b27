/*
 * Hosts a view in its own overlay window, placed at absolute screen coordinates. initView builds
 * the WindowManager layout params once, and addToWindow and removeFromWindow attach and detach the
 * window. updateFloatViewPosition and the touch handling all write into that same wmParams object
 * and push it to the WindowManager. onTouchEvent keeps the window centred under the finger and
 * treats a press without dragging as a click for the IFloatViewClick listener; a
 * DancerTouchListener installed by setOnGestureListener works on the same params.
 */
package com.duowan.biz.report.monitor.ui;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class FloatView extends FrameLayout {

    public WindowManager wm;
    public WindowManager.LayoutParams wmParams;
    public IFloatViewClick listener;
    public float x;
    public float y;
    public float mTouchStartX;
    public float mTouchStartY;
    public boolean isAllowTouch = true;

    public FloatView(Context context, int x, int y, View view) {
        super(context);
        initView(view, x, y);
    }

    public FloatView(Context context, int x, int y, int id) {
        super(context);
        View v = LayoutInflater.from(getContext()).inflate(id, null);
        initView(v, x, y);
    }

    /**
     * Both constructors call this, so wm and wmParams are set before any other method can use
     * them.
     */
    public final void initView(View v, int x, int y) {
        wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Fresh params per view; the window type depends on the API level: below 19 TYPE_PHONE, 19
        // through 22 TYPE_TOAST, 23 through 25 TYPE_PHONE again, 26 and above
        // TYPE_APPLICATION_OVERLAY.
        wmParams = new WindowManager.LayoutParams();
        //按系统版本选择悬浮窗的type
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            wmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        //设置效果为背景透明.
        wmParams.format = PixelFormat.RGBA_8888;
        //设置flags.不可聚焦及不可使用按钮对悬浮窗进行操控.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // Top-left gravity makes x and y plain pixel offsets from the screen's top-left corner,
        // which is what the touch code writes into them.
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //设置悬浮窗的开始位置
        wmParams.x = x;
        wmParams.y = y;
        if (v != null) {
            addView(v);
        }
    }

    public void setOnGestureListener(GestureDetector.OnGestureListener gestureListener) {

        GestureDetector gestureDetector = new GestureDetector(getContext(), gestureListener);
        // The listener receives this view's own wmParams object, so drags it performs and those in
        // onTouchEvent edit the same position.
        this.setOnTouchListener(new DancerTouchListener(wmParams, wm, gestureDetector));
    }

    // 添加到窗口
    public boolean addToWindow() {
        if (null == wm)
            return false;
        // On API 19 and above, the result is true only when this call added the window; an already
        // attached view returns false. Below 19, an existing parent counts as success, and an
        // exception from the WindowManager yields false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (!this.isAttachedToWindow()) {
                wm.addView(this, wmParams);
                return true;
            }
        } else {
            try {
                if (null == this.getParent()) {
                    wm.addView(this, wmParams);
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    public boolean removeFromWindow() {
        if (null == wm)
            return false;
        // Mirrors addToWindow: on API 19 and above it returns true only when a detach actually
        // happened, while older versions also report true when there was nothing to remove.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (this.isAttachedToWindow()) {
                wm.removeViewImmediate(this);
                return true;
            }
        } else {
            try {
                if (null != this.getParent()) {
                    wm.removeViewImmediate(this);
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    //设置LayoutParams(主要是XY轴坐标)
    public void updateFloatViewPosition(int x, int y) {
        wmParams.x = x;
        wmParams.y = y;
        // Reuses the stored params object, so the remembered position stays in step with what the
        // window shows.
        wm.updateViewLayout(this, wmParams);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While true (the default), the layout takes every touch stream from its children, so
        // events reach this view's listener and onTouchEvent rather than the inflated content.
        return isAllowTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Positions are the finger's raw screen point minus half the measured size, moved a
            // further 25 px up, so the window sits centred just above the finger.
            case MotionEvent.ACTION_DOWN:
                //获取相对屏幕的坐标，即以屏幕左上角为原点
                int x = (int) event.getRawX() - this.getMeasuredWidth() / 2;
                int y = (int) event.getRawY() - this.getMeasuredHeight() / 2 - 25;
                mTouchStartX = x;
                mTouchStartY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                //以手指位置为中心移动悬浮窗
                wmParams.x = (int) event.getRawX() - this.getMeasuredWidth() / 2;
                wmParams.y = (int) event.getRawY() - this.getMeasuredHeight() / 2 - 25;
                //刷新
                wm.updateViewLayout(this, wmParams);
                return true;
            case MotionEvent.ACTION_UP:
                this.y = (int) event.getRawY() - this.getMeasuredHeight() / 2 - 25;
                this.x = (int) event.getRawX() - this.getMeasuredWidth() / 2;
                // E.g. with width 100, a down at rawX 200 stores 150 and an up at rawX 205 gives
                // 155; 5 px is within 10 on both axes, so it counts as a click. A larger shift on
                // either axis is a drag and only refreshes the layout.
                if (Math.abs(this.y - mTouchStartY) > 10 || Math.abs(this.x - mTouchStartX) > 10) {
                    wm.updateViewLayout(this, wmParams);
                } else {
                    if (listener != null)
                        listener.onClick();
                }
                return true;

        }
        // Other actions, such as cancel, are left unconsumed.
        return false;

    }

    public void setIsAllowTouch(boolean isAllowTouch) {
        this.isAllowTouch = isAllowTouch;
    }

    public interface IFloatViewClick {
        public void onClick();
    }

    //设置点击状态监听
    public void setFloatViewClickListener(IFloatViewClick listener) {
        this.listener = listener;
    }

}
