/*
 * Abstract base for a GL shader pass that renders a source texture into its own offscreen
 * framebuffer and hands back that framebuffer's texture. The constructor compiles the program and
 * asks the subclass for geometry and attribute locations. setSize must run before draw, because
 * draw returns -1 until a framebuffer exists. Uniform changes are queued by runOnDraw from any
 * thread and applied inside the next draw, once the program is in use. release or
 * releaseFramebuffer free the GL objects, and all GL calls need a current context.
 */
package com.duowan.kiwi.filter;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.duowan.kiwi.filter.core.Drawable2d;
import com.duowan.kiwi.filter.core.GlUtil;
import com.raldavex.collections.ArrayEx;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.LinkedList;

public abstract class HuYaBaseFilter {
    /**
     * One-element arrays, null until setSize creates them and again after releaseFramebuffer or
     * release; draw tests framebuffers to decide whether to render at all.
     */
    protected volatile int[] framebuffers;
    /**
     * Starts as GlUtil.IDENTITY_MATRIX; setMatrix stores the caller's array itself, so later edits
     * to that array show up in the next draw.
     */
    protected float[] matrix;
    /**
     * Guarded by its own monitor; runOnDraw appends and runPendingTasks drains in FIFO order.
     */
    private final LinkedList<Runnable> pendingTasks;
    protected int program;
    protected volatile int[] textureIds;
    protected Drawable2d drawable;
    protected int height;
    protected int width;

    protected abstract Drawable2d createDrawable();

    protected abstract int getMatrixLocation();

    protected abstract int getPositionLocation();

    protected abstract int getTexCoordLocation();

    protected abstract void initLocations();

    /**
     * Called after the draw call while this filter's framebuffer and program are still bound; it
     * receives this.matrix and the array passed to draw.
     */
    protected void onDrawExtra(float[] fArr, float[] fArr2) {
    }

    protected abstract void releaseExtra();

    /**
     * str and str2 are the two shader sources for GlUtil.createProgram. initLocations runs here,
     * before any subclass constructor body or field initializer, so subclass fields it writes must
     * not have initializers or they would be reset afterwards.
     */
    public HuYaBaseFilter(String str, String str2) {
        this.program = GlUtil.createProgram(str, str2);
        this.drawable = createDrawable();
        this.pendingTasks = new LinkedList<>();
        this.matrix = GlUtil.IDENTITY_MATRIX;
        initLocations();
    }

    public void setMatrix(float[] fArr) {
        this.matrix = fArr;
    }

    /**
     * Unlike releaseFramebuffer, this also deletes the program and calls releaseExtra so
     * subclasses free their own GL objects.
     */
    public void release() {
        GLES20.glDeleteProgram(this.program);
        releaseExtra();
        int[] iArr = this.textureIds;
        if (iArr != null) {
            GLES20.glDeleteTextures(1, iArr, 0);
            this.textureIds = null;
        }
        int[] iArr2 = this.framebuffers;
        if (iArr2 != null) {
            GLES20.glDeleteFramebuffers(1, iArr2, 0);
            this.framebuffers = null;
        }
        this.program = -1;
    }

    /**
     * Rebuilds the framebuffer only when the size changes. Width and height start at 0, so a first
     * setSize(0, 0) creates nothing and draw keeps returning -1; calling setSize(1280, 720) twice
     * allocates once.
     */
    public void setSize(int i, int i2) {
        int i3 = this.width;
        if (i3 != i || this.height != i2) {
            this.width = i;
            this.height = i2;
            createFramebuffer(this.width, this.height);
        }
    }

    /**
     * Renders source texture i into this filter's framebuffer and returns the framebuffer's
     * texture id, or -1 before setSize. Passing -1 for i skips binding a source texture, and fArr
     * is only forwarded to onDrawExtra.
     */
    public int draw(int i, float[] fArr) {
        if (this.framebuffers == null) {
            return -1;
        }
        GLES20.glUseProgram(this.program);
        GlUtil.checkGlError("glUseProgram");
        // Queued uniform setters must run after glUseProgram, because glUniform writes to the
        // program currently in use.
        runPendingTasks();
        GLES20.glUniformMatrix4fv(getMatrixLocation(), 1, false, this.matrix, 0);
        GlUtil.checkGlError("glUniformMatrix4fv");
        ((Buffer) this.drawable.getVertexArray()).position(0);
        int positionLocation = getPositionLocation();
        GLES20.glVertexAttribPointer(positionLocation, 2, 5126, false, 0, (Buffer) this.drawable.getVertexArray());
        GLES20.glEnableVertexAttribArray(positionLocation);
        ((Buffer) this.drawable.getTexCoordArray()).position(0);
        int texCoordLocation = getTexCoordLocation();
        GLES20.glVertexAttribPointer(texCoordLocation, 2, 5126, false, 0, (Buffer) this.drawable.getTexCoordArray());
        GLES20.glEnableVertexAttribArray(texCoordLocation);
        if (i != -1) {
            GLES20.glActiveTexture(33984);
            GLES20.glBindTexture(3553, i);
            GLES20.glTexParameterf(3553, 10240, 9729.0f);
            GLES20.glTexParameterf(3553, 10241, 9729.0f);
            GLES20.glTexParameterf(3553, 10242, 33071.0f);
            GLES20.glTexParameterf(3553, 10243, 33071.0f);
        }
        GLES20.glBindFramebuffer(36160, ArrayEx.getInt(this.framebuffers, 0, 0));
        GlUtil.checkGlError("glBindFramebuffer");
        GLES20.glViewport(0, 0, this.width, this.height);
        // Draws the drawable's first four vertices into the framebuffer bound above, at the full
        // width and height set by setSize.
        GLES20.glDrawArrays(5, 0, 4);
        onDrawExtra(this.matrix, fArr);
        // Restores default bindings so the next pass in a chain does not inherit this filter's
        // attributes, texture, framebuffer or program.
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(texCoordLocation);
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, 0);
        GLES20.glBindFramebuffer(36160, 0);
        GLES20.glUseProgram(0);
        return ArrayEx.getInt(this.textureIds, 0, 0);
    }

    /**
     * releaseFramebuffer always leaves framebuffers null, so the check below passes and a new
     * framebuffer and texture of size i by i2 are made on every call.
     */
    private void createFramebuffer(int i, int i2) {
        releaseFramebuffer();
        if (this.framebuffers == null) {
            this.framebuffers = new int[1];
            this.textureIds = new int[1];
            GLES20.glGenFramebuffers(1, this.framebuffers, 0);
            GLES20.glGenTextures(1, this.textureIds, 0);
            attachTexture(ArrayEx.getInt(this.textureIds, 0, 0), ArrayEx.getInt(this.framebuffers, 0, 0), i, i2);
        }
    }

    /**
     * Frees only the render target and keeps the program. width and height are not reset, so a
     * later setSize with the same size does not rebuild it, and draw then returns -1.
     */
    public void releaseFramebuffer() {
        int[] iArr = this.textureIds;
        if (iArr != null) {
            GLES20.glDeleteTextures(1, iArr, 0);
            this.textureIds = null;
        }
        int[] iArr2 = this.framebuffers;
        if (iArr2 != null) {
            GLES20.glDeleteFramebuffers(1, iArr2, 0);
            this.framebuffers = null;
        }
    }

    /**
     * Allocates empty storage of i3 by i4 for texture i (no pixel data is passed) and attaches it
     * to framebuffer i2, then unbinds both.
     */
    protected void attachTexture(int i, int i2, int i3, int i4) {
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, i);
        GLES20.glTexImage2D(3553, 0, 6408, i3, i4, 0, 6408, 5121, null);
        GLES20.glTexParameterf(3553, 10240, 9729.0f);
        GLES20.glTexParameterf(3553, 10241, 9729.0f);
        GLES20.glTexParameterf(3553, 10242, 33071.0f);
        GLES20.glTexParameterf(3553, 10243, 33071.0f);
        GLES20.glBindFramebuffer(36160, i2);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, i, 0);
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, 0);
        GLES20.glBindFramebuffer(36160, 0);
    }

    /**
     * Returns -1 for a null or recycled bitmap; otherwise uploads into texture i and returns i.
     */
    public int uploadBitmap(Bitmap bitmap, int i) {
        if (bitmap == null || bitmap.isRecycled()) {
            return -1;
        }
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, i);
        GLES20.glTexParameterf(3553, 10240, 9729.0f);
        GLES20.glTexParameterf(3553, 10241, 9729.0f);
        GLES20.glTexParameterf(3553, 10242, 33071.0f);
        GLES20.glTexParameterf(3553, 10243, 33071.0f);
        // GLUtils.texImage2D takes size and format from the bitmap, so texture i is reshaped to
        // match it.
        GLUtils.texImage2D(3553, 0, bitmap, 0);
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, 0);
        return i;
    }

    /**
     * The lock is held while tasks run, so runOnDraw from another thread waits until the drain
     * ends. A task that calls runOnDraw reenters the lock on the same thread, and its new task
     * runs in this same drain.
     */
    protected void runPendingTasks() {
        synchronized (this.pendingTasks) {
            while (!this.pendingTasks.isEmpty()) {
                this.pendingTasks.removeFirst().run();
            }
        }
    }

    // Queued tasks run on the GL thread at the start of the next draw.
    protected void runOnDraw(Runnable runnable) {
        synchronized (this.pendingTasks) {
            this.pendingTasks.addLast(runnable);
        }
    }

    /**
     * Defers glUniform1f to the next draw; two calls for the same location both run in queue
     * order, so the later value wins.
     */
    protected void setFloatUniform(final int i, final float f) {
        runOnDraw(new Runnable() {

            @Override
            public void run() {
                GLES20.glUniform1f(i, f);
            }
        });
    }

    /**
     * The uniform task classes carry package-visible fields that must be filled before the task is
     * queued with runOnDraw.
     */
    static class SetIntUniformTask implements Runnable {
        int location;
        int value;

        @Override
        public void run() {
            GLES20.glUniform1i(this.location, this.value);
        }
    }

    static class SetVec2UniformTask implements Runnable {
        int location;
        float[] value;

        @Override
        public void run() {
            GLES20.glUniform2fv(this.location, 1, FloatBuffer.wrap(this.value));
        }
    }

    static class SetVec3UniformTask implements Runnable {
        int location;
        float[] value;

        @Override
        public void run() {
            GLES20.glUniform3fv(this.location, 1, FloatBuffer.wrap(this.value));
        }
    }

    static class SetVec4UniformTask implements Runnable {
        int location;
        float[] value;

        @Override
        public void run() {
            GLES20.glUniform4fv(this.location, 1, FloatBuffer.wrap(this.value));
        }
    }

    static class SetFloatArrayUniformTask implements Runnable {
        int location;
        float[] value;

        @Override
        public void run() {
            // Sends value.length floats as an array uniform; FloatBuffer.wrap starts at position
            // 0, so the whole array is read.
            GLES20.glUniform1fv(this.location, this.value.length, FloatBuffer.wrap(this.value));
        }
    }
}
