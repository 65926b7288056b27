/*
 * A translucent OpenGL ES 2.0 surface whose HeartRender draws hearts continuously. Each call to
 * add or addUnique increments a counter held in a reusable runnable and queues that runnable onto
 * the GL thread. There, the runnable passes the accumulated count to addHearts or addFixedHearts
 * and sets the counter back to 0. Several calls made before the GL thread runs therefore arrive as
 * one batch, and the later queued runs of the same runnable pass 0.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.duowan.ark.ui.widgets.R;

import java.util.concurrent.atomic.AtomicInteger;

public class HeartPresentView extends GLSurfaceView {

    HeartRender mRender;

    public HeartPresentView(Context context) {
        super(context);
        setupRenderer();
    }

    /**
     * Field initializers run before the constructor body, so the value read by readAttributes is
     * not overwritten. The one-argument constructor keeps the false default.
     */
    private boolean isOnTop = false;

    public HeartPresentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        setupRenderer();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeartPresentView);
        isOnTop = typedArray.getBoolean(R.styleable.HeartPresentView_isOnTop, false);
        typedArray.recycle();
    }

    private void setupRenderer() {

        // On top places the surface above the window itself. Media overlay places it above other
        // media surfaces but below the window's views.
        if (isOnTop) {
            setZOrderOnTop(true);
        } else {
            setZOrderMediaOverlay(true);
        }

        setEGLContextClientVersion(2);
        // 8 bits each for red, green, blue and alpha, a 16-bit depth buffer and no stencil.
        // Together with the TRANSLUCENT format, the alpha channel lets content behind the surface
        // show through.
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);

        mAdd = new RenderRunnable() {
            @Override
            public void run() {
                if (mRender != null) {
                    // The count is read and cleared in one step, so queued copies of this
                    // runnable do not add the same hearts twice.
                    mRender.addHearts(mAdd.count.getAndSet(0));
                }
            }
        };

        mAddUnique = new RenderRunnable() {

            @Override
            public void run() {
                if (mRender != null) {
                    mRender.addFixedHearts(mAddUnique.count.getAndSet(0));
                }
            }
        };

        // GLSurfaceView needs the EGL version and config chooser set before setRenderer, and
        // setRenderMode only after it, which is why these steps come in this order.
        mRender = new HeartRender(getContext());
        setRenderer(mRender);
        setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    }

    abstract class RenderRunnable implements Runnable {
        private AtomicInteger count = new AtomicInteger(0);

        public RenderRunnable() {
        }

        public void setCount(int value) {
            count.set(value);
        }

        public int getCount() {
            return count.get();
        }
    }

    private RenderRunnable mAdd;
    private RenderRunnable mAddUnique;

    public void add() {
        mAdd.count.incrementAndGet();
        queueEvent(mAdd);
    }

    public void addUnique() {
        mAddUnique.count.incrementAndGet();
        queueEvent(mAddUnique);
    }

    public void stopRender() {
        mRender.stop();
        // After this, frames are drawn only when a render is requested, rather than on every
        // vsync.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }
}
