/*
 * Renders falling heart sprites with OpenGL ES 2. On surface creation it drops any earlier GL
 * objects, then builds a shared textured rect, draw order, program and thirteen heart units from
 * drawables, and creates the HeartDrawerHandler. On surface change it maps the surface into a
 * coordinate space with fixed GL height 2, and each frame it clears to transparent and hands
 * drawing to the handler. addHearts and addFixedHearts spawn through the handler and do nothing
 * until onSurfaceCreated has run; stop makes later frames return without clearing or drawing.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.duowan.ark.gl.camera.KGLCamera2D;
import com.duowan.ark.gl.core.KGLCoordinate;
import com.duowan.ark.gl.program.KGLProgram2D;
import com.duowan.ark.gl.texture.KGLDrawOrder2D;
import com.duowan.ark.gl.texture.KGLTextureRect2D;
import com.duowan.ark.gl.unit.KGLUnit2D;
import com.duowan.ark.ui.widgets.R;
import com.raldavex.collections.ArrayEx;

import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class HeartRender implements GLSurfaceView.Renderer {

    private final Context context;
    private KGLCamera2D camera;
    private KGLCoordinate coordinate;

    private KGLTextureRect2D rect;
    private KGLDrawOrder2D drawOrder;
    private KGLProgram2D program;
    private HeartDrawerHandler handler;

    private HeartUnit[] units;
    /**
     * -1 means no fixed unit chosen yet; pickIndex sets it once, and randomUnit tries to avoid it.
     */
    private int currentIndex = -1;
    private Random random = new Random();
    /**
     * Only stop sets this, and nothing here clears it, so a stopped renderer stays stopped.
     */
    private boolean stopped;

    public HeartRender(Context context) {
        this.context = context;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Releasing first means a repeated onSurfaceCreated call frees the previous units, program
        // and buffers before setupGl replaces them.
        release();
        setupGl();
        // The handler is created last, so hearts requested before this point are ignored rather
        // than spawned without GL resources.
        handler = new HeartDrawerHandler();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // Adjust the viewport based on geometry changes,
        // such as screen rotation
        float ratio = 1f * width / height;
        // Example: a 1080x1920 surface gives ratio 0.5625, so x runs from -0.5625 to 0.5625 while
        // y spans the fixed GL height of 2.
        coordinate.setLeft(-ratio);
        coordinate.setRight(ratio);
        coordinate.setScreenSize(width, height);
        coordinate.setPixelHeight(height);
        coordinate.setGlHeight(2f);

        camera.setViewport(0, 0, width, height);
        camera.setupProjection(coordinate);
        camera.setupView(coordinate);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (stopped) {
            return;
        }
        // Redraw background color
        GLES20.glClearColor(0, 0, 0, 0);
        // The clear colour has zero alpha, so views behind the surface show through wherever no
        // heart is drawn.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        handler.draw(coordinate, camera);
    }

    public void addHearts(int count) {
        if (null != handler) {
            for (int i = 0; i < count; i++) {
                // Each heart gets an independently drawn unit plus the screen size in pixels, and
                // false is passed as the last argument, unlike addFixedHearts.
                handler.spawn(randomUnit(), coordinate.getScreenWidth(), coordinate.getScreenHeight(), false);
            }
        }
    }

    public void addFixedHearts(int count) {
        if (null != handler) {
            for (int i = 0; i < count; i++) {
                // Every fixed heart uses the same unit, because pickIndex returns the index it
                // stored on its first call.
                handler.spawn(ArrayEx.get(units, pickIndex(), null), coordinate.getScreenWidth(), coordinate.getScreenHeight(), true);
            }
        }
    }

    public void stop() {
        stopped = true;
    }

    /**
     * Draws up to 20 random indices, stopping at the first that differs from currentIndex; while
     * currentIndex is -1 the first draw always wins, and after 20 misses the fixed unit is
     * returned anyway. units must already exist, which a non-null handler guarantees.
     */
    private KGLUnit2D randomUnit() {
        int maxFail = 20;
        int index;
        int failcount = 0;
        do {
            failcount++;
            index = random.nextInt(units.length);
        } while (index == currentIndex && maxFail > failcount);
        return ArrayEx.get(units, index, null);
    }

    private int pickIndex() {
        if (-1 == currentIndex) {
            currentIndex = random.nextInt(units.length);
        }
        return currentIndex;
    }

    private void setupGl() {
        GLES20.glEnable(GLES20.GL_BLEND);
        // Standard source-alpha blending, so the transparent parts of heart textures blend with
        // what is below instead of overwriting it.
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        camera = KGLCamera2D.create();

        coordinate = KGLCoordinate.create(1f, -1f, 1f, 2f,
                -1f, 0f, -1f, 1f, 2f,
                1f, 1f, 1f);

        rect = KGLTextureRect2D.create();
        if (null == rect) {
            // Any creation failure throws on the GL thread instead of continuing with a null
            // buffer or program.
            throw new RuntimeException("create rect vbo error");
        }

        rect.init();

        drawOrder = KGLDrawOrder2D.create();
        if (null == drawOrder) {
            throw new RuntimeException("create draw order vbo error");
        }

        drawOrder.init();

        program = KGLProgram2D.create();
        if (null == program) {
            throw new RuntimeException("create program error");
        }
        program.init();

        // Array order fixes each heart's index, which is what randomUnit and pickIndex choose
        // among.
        int[] resids = {
                R.drawable.heart1, R.drawable.heart2, R.drawable.heart3, R.drawable.heart4,
                R.drawable.heart5, R.drawable.heart6, R.drawable.heart7, R.drawable.heart8,
                R.drawable.heart9, R.drawable.heart10, R.drawable.heart11, R.drawable.heart12,
                R.drawable.heart13
        };

        units = new HeartUnit[resids.length];
        HeartUnit unit;
        for (int i = 0; i < resids.length; i++) {
            // All units share the one rect, draw order and program created above, so release must
            // free the units before those shared objects.
            unit = HeartUnit.createUnit(context, ArrayEx.get(resids, i, 0), rect, drawOrder);
            if (null == unit) {
                throw new RuntimeException(String.format("create unit error, index %d resId %d", i, ArrayEx.get(resids, i, 0)));
            }
            unit.init();
            unit.setProgram(program);
            ArrayEx.set(units, i, unit);
        }
    }

    /**
     * Frees units first, then program, rect and draw order, nulling each so a second call does
     * nothing; camera and coordinate are not released but are replaced by setupGl.
     */
    private void release() {
        if (null != units) {
            for (HeartUnit unit : units) {
                unit.release();
            }
            units = null;
        }

        if (null != program) {
            program.release();
            program = null;
        }

        if (null != rect) {
            rect.release();
            rect = null;
        }

        if (null != drawOrder) {
            drawOrder.release();
            drawOrder = null;
        }
    }
}
