/*
 * GLSurfaceView that passes each surface lifecycle event from its SurfaceHolder to one optional
 * Callback, set through setSurfaceListener; with no callback set, only the base behaviour runs.
 */
package com.duowan.kiwi.webp;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

public class WebpGLSurfaceView extends GLSurfaceView {

    public interface Callback {
        void surfaceCreated(SurfaceHolder holder);
        void surfaceDestroyed(SurfaceHolder holder);
        void surfaceChanged(SurfaceHolder holder, int format, int width, int height);
    }

    private Callback mListener;

    public WebpGLSurfaceView(Context context) {
        super(context);
    }

    public WebpGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The base class runs first here and in surfaceChanged, so the callback follows its
        // handling.
        super.surfaceCreated(holder);
        if (mListener != null) {
            mListener.surfaceCreated(holder);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Unlike the other two events, the callback runs before the base class, which waits for
        // the render thread to stop using the surface.
        if (mListener != null) {
            mListener.surfaceDestroyed(holder);
        }
        super.surfaceDestroyed(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        super.surfaceChanged(holder, format, w, h);

        if (mListener != null) {
            mListener.surfaceChanged(holder, format, w, h);
        }
    }

    public void setSurfaceListener(Callback listener) {
        mListener = listener;
    }
}
