/*
 * A GLSurfaceView renderer that draws decoded WebP animation frames. onSurfaceCreated frees
 * earlier GL objects, fills the camera, rectangle VBO, draw-order VBO and program, and throws if
 * any of the last three is null. onSurfaceChanged builds the coordinate system and camera setup
 * for the surface size. Each onDrawFrame clears the screen, pulls a frame from WebpDecoder, turns
 * it into a bitmap through WebpUtils and then into a texture, and draws it scaled to mWidth. open
 * and close switch mRequestOpen and the render mode from other threads, while release queues GL
 * cleanup onto the render thread.
 */
package com.duowan.kiwi.webp;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.duowan.ark.gl.camera.KGLCamera2D;
import com.duowan.ark.gl.core.KGLCoordinate;
import com.duowan.ark.gl.program.KGLProgram2D;
import com.duowan.ark.gl.texture.KGLDensityBitmap;
import com.duowan.ark.gl.texture.KGLDrawOrder2D;
import com.duowan.ark.gl.texture.KGLTexture2D;
import com.duowan.ark.gl.texture.KGLTextureRect2D;
import com.duowan.ark.gl.unit.KGLUnit2D;
import com.duowan.ark.gl.utils.KGLGetError;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.Reflect;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class WebpGLRender implements GLSurfaceView.Renderer {
    public static final String TAG = WebpGLRender.class.getSimpleName();
    /**
     * Held weakly, so the renderer alone does not keep the view reachable.
     */
    public WeakReference<GLSurfaceView> mGLSurfaceView;
    public WebpDecoder mWebpDecoder;
    public KGLProgram2D mProgram;
    public KGLCamera2D mCamera;
    public KGLCoordinate mCoordinate;

    public KGLTextureRect2D mTextureRect2D;
    public KGLDrawOrder2D mDrawOrder2D;
    public KGLUnit2D mUnit2D;
    public int mHeight = 0;
    /**
     * Target drawn width: each frame is scaled by mWidth divided by the bitmap's width.
     */
    public int mWidth = 0;
    /**
     * Written by open and close from any thread and read on the GL thread, hence atomic; it starts
     * true, so drawing begins at once.
     */
    public AtomicBoolean mRequestOpen = new AtomicBoolean(true);
    public AtomicBoolean mRequestClear = new AtomicBoolean(false);

    /**
     * Takes height before width.
     */
    public WebpGLRender(GLSurfaceView glSurfaceView, WebpDecoder webpDecoder, int height, int width) {
        mGLSurfaceView = new WeakReference<>(glSurfaceView);
        mWebpDecoder = webpDecoder;
        mHeight = height;
        mWidth = width;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        KLog.info(TAG, "onSurfaceCreated");
        // Drops any GL objects from an earlier surface before new ones are made for this one.
        releaseGLRes();
        mCamera = KGLCamera2D.h();
        // 新建一个矩形纹理VBO
        mTextureRect2D = KGLTextureRect2D.k();
        if (mTextureRect2D == null) {
            throw new RuntimeException("create rect vbo error");
        }
        mTextureRect2D.g();

        // 新建一个绘制序列VBO
        mDrawOrder2D = KGLDrawOrder2D.k();
        if (mDrawOrder2D == null) {
            throw new RuntimeException("create draw order vbo error");
        }
        mDrawOrder2D.g();

                mProgram =
                        KGLProgram2D.q();
                if (mProgram ==
                        null) {
                    throw new RuntimeException("create program error");
                }
                KLog.info(TAG, "mProgram valid:%b", mProgram.r());
                //使用着色器程序
                mProgram.g();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        KLog.info(TAG, "onSurfaceChanged w:%d,h:%d", width, height);
        // Relies on GLSurfaceView calling onSurfaceCreated first, because setCamera uses mCamera.
        setCamera(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
                // The clear runs on every frame, so while closed the surface is left cleared with
                // nothing drawn.
                clear();
        // When closed, the current unit is released and nothing is drawn; the extra render that
        // close requests makes this blank frame reach the screen.
        if (!mRequestOpen.get()) {
            if (mUnit2D != null) {
                mUnit2D.b();
                mUnit2D = null;
            }
            return;
        }

        long t1 = System.currentTimeMillis();
        WebpFrameData frameData = mWebpDecoder.getFrameData();
        // No new frame yet: the last unit is drawn again, if it exists and passes its H() check,
        // so the previous image stays.
        if (frameData == null) {
            if (mUnit2D != null && mUnit2D.H()) {
                mUnit2D.p(mCoordinate, mCamera);
            }
            return;
        }
        // The last frame is still drawn below; close only stops continuous rendering, and the next
        // onDrawFrame clears it.
        if (frameData.mIsLastFrame) {
            close();
        }

        frameData.mImageHeight = frameData.mFrameHeight;
        frameData.mImageWidth = frameData.mFrameWidth;
        long t2 = System.currentTimeMillis();
        // Returns WebpBuffer's shared bitmap, which the next frame overwrites.
        Bitmap bitmap = WebpUtils.generateWebpFrameBitmap(frameData);
        long t3 = System.currentTimeMillis();
        KGLDensityBitmap mBitmap;//分层渲染的图片 区分mdpi hdpi gdpi xdpi xxdpi xxxdpi等
        try {
            // A failure in the reflective construction skips this frame and keeps the previous
            // unit.
            mBitmap = createBitmap(bitmap);
        } catch (Exception e) {
            KLog.error(TAG,"createBitmap exception",e);
            return;
        }
        if (mBitmap == null) {
            KLog.error(TAG,"bitmap is null");
            return;
        }
        KGLTexture2D texture2D = KGLTexture2D.k(mBitmap);
        if (texture2D == null) {
            KLog.error(TAG,"texture is null");
            return;
        }
        // The old unit is released only once a new texture exists, so a failed frame leaves the
        // old unit for the redraw path.
        if (mUnit2D != null) {
            mUnit2D.b();
            mUnit2D = null;
        }
        mUnit2D = KGLUnit2D.t(null, texture2D, mTextureRect2D, mDrawOrder2D);
        mUnit2D.r(mProgram);

        final float scale = mWidth * 1.0f / mBitmap.getWidth();
        mUnit2D.I(scale);
        mUnit2D.J(scale);

        mUnit2D.p(mCoordinate, mCamera);
        long t4 = System.currentTimeMillis();
        // The first interval also covers getFrameData, and the last also covers texture and unit
        // creation.
        KLog.debug(TAG, "decodeWebpAnimNextFrame time = " + (t2 - t1) + " , generateWebpFrameBitmap time = " + (t3 - t2) + " , drawBitmap time = " + (t4 - t3));
        KGLGetError.a(TAG
        );
    }

    /**
     * Nulls each object after releasing it, so a repeated call skips what is already gone.
     */
    private void releaseGLRes() {
        KLog.info(TAG, "releaseGLRes");
        if (mUnit2D != null) {
            mUnit2D.b();
            mUnit2D = null;
        }
        if (mProgram != null) {
            mProgram.b();
            mProgram = null;
        }
        if (mTextureRect2D != null) {
            mTextureRect2D.b();
            mTextureRect2D = null;
        }
        if (mDrawOrder2D != null) {
            mDrawOrder2D.b();
            mDrawOrder2D = null;
        }
    }

    private void clear() {
        // Clears to fully transparent black and also resets the depth buffer.
        GLES20.

                glClearColor(0, 0, 0, 0);
        GLES20.

                glClear(GLES20.GL_COLOR_BUFFER_BIT |
                        GLES20.GL_DEPTH_BUFFER_BIT);
    }

    private void setCamera(int w, int h) {
        KLog.info(TAG, "setCamera w:%d h:%d", w, h);
        // Height over width; for example, a 1080x1920 surface gives about 1.78.
        float ratio = h * 1.0f / w;
        mCoordinate = KGLCoordinate.a(
                ratio, -ratio, 1.0f, 2.0f,
                -1.0f, 0.0f, -1.0f,
                1.0f, 2.0f, 1.0f,
                1.0f, 1.0f);
        mCoordinate.n(w, h);
        mCoordinate.o(w);
        mCamera.e(
                0, 0, w, h);
        mCamera.d(
                mCoordinate);
        mCamera.f(mCoordinate);
    }

    /**
     * Constructs KGLDensityBitmap by class name through reflection, so a missing or mismatched
     * constructor shows up as an exception that onDrawFrame catches.
     */
    private KGLDensityBitmap createBitmap(Bitmap bitmap) throws Exception {
        KGLDensityBitmap kglDensityBitmap = Reflect.on("com.duowan.ark.gl.texture.KGLDensityBitmap").create(bitmap).get();
        return kglDensityBitmap;
    }

    public void release() {
//根据opengl的线程安全模型，释放操作必须放在opengl渲染线程中进行。
        mGLSurfaceView.get().queueEvent(new Runnable() {
            @Override
            public void run() {
                releaseGLRes();
            }
        });
    }

    public void cleanScreen() {
        // Same as close.
        close();
    }

    public void open() {
        mRequestOpen.set(true);
        // Continuous mode keeps onDrawFrame running so it keeps pulling frames.
        mGLSurfaceView.get().setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    }

    public void close() {
        mRequestOpen.set(false);
        mGLSurfaceView.get().setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        // In when-dirty mode this forces one more draw, so the cleared frame replaces the last
        // image.
        mGLSurfaceView.get().requestRender();
    }
}
