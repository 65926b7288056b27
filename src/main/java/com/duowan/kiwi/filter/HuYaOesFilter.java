/*
 * Copies an external OES texture through a samplerExternalOES shader, which needs the
 * GL_OES_EGL_image_external extension. draw queues the texture-matrix upload and the OES binding
 * on unit 0, then runs the base pass with no 2D input. It then unbinds the OES texture and returns
 * the texture id the base pass yields.
 */
package com.duowan.kiwi.filter;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.duowan.kiwi.filter.core.Drawable2d;
import com.duowan.kiwi.filter.core.GlUtil;

/**
 * Draws an external OES texture (a video frame from a SurfaceTexture) into a 2D texture. The
 * texture matrix given to draw maps the quad's coordinates into the frame.
 */
public class HuYaOesFilter extends HuYaBaseFilter {
    private int matrixLocation;
    private int texMatrixLocation;
    private int positionLocation;
    private int texCoordLocation;

    public HuYaOesFilter() {
        // aTextureCoord is declared vec4 while the quad supplies two floats per vertex, and GL
        // fills z with 0 and w with 1. The translation column of the texture matrix therefore
        // applies: a coordinate (1,1) becomes (1,1,0,1) before uTexMatrix moves it.
        super("uniform mat4 uMVPMatrix;\nuniform mat4 uTexMatrix;\nattribute vec4 aPosition;\nattribute vec4 aTextureCoord;\nvarying vec2 vTexCoord;\n\nvoid main() {\n\tvTexCoord = (uTexMatrix * aTextureCoord).xy;\n\tgl_Position = uMVPMatrix * aPosition;\n}", "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\n\nvarying vec2 vTexCoord;\nuniform samplerExternalOES uTexture;\n\nvoid main() {\n\tgl_FragColor = texture2D(uTexture, vTexCoord);\n}");
    }

    /**
     * The OES texture is bound here, as the base binds only 2D textures; the base is given -1 so
     * it binds none.
     */
    @Override
    public int draw(final int textureId, final float[] texMatrix) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                GLES20.glUniformMatrix4fv(texMatrixLocation, 1, false, texMatrix, 0);
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
            }
        });
        int outputTextureId = super.draw(-1, texMatrix);
        // This unbinds the external target on the unit that is active after the pass, so a later
        // pass does not find the video frame still bound.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        return outputTextureId;
    }

    @Override
    protected Drawable2d createDrawable() {
        return new Drawable2dBitmapFullVertices();
    }

    @Override
    protected void initLocations() {
        this.matrixLocation = GLES20.glGetUniformLocation(this.program, "uMVPMatrix");
        GlUtil.checkLocation(this.matrixLocation, "uMVPMatrix");
        // uTexMatrix has no getter for the base; this class uploads it itself in draw.
        this.texMatrixLocation = GLES20.glGetUniformLocation(this.program, "uTexMatrix");
        GlUtil.checkLocation(this.texMatrixLocation, "uTexMatrix");
        this.positionLocation = GLES20.glGetAttribLocation(this.program, "aPosition");
        GlUtil.checkLocation(this.positionLocation, "aPosition");
        this.texCoordLocation = GLES20.glGetAttribLocation(this.program, "aTextureCoord");
        GlUtil.checkLocation(this.texCoordLocation, "aTextureCoord");
    }

    @Override
    protected void releaseExtra() {
    }

    @Override
    protected int getMatrixLocation() {
        return this.matrixLocation;
    }

    @Override
    protected int getPositionLocation() {
        return this.positionLocation;
    }

    @Override
    protected int getTexCoordLocation() {
        return this.texCoordLocation;
    }
}
