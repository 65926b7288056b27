/*
 * Draws a texture through a pass-through shader that flips the vertical texture coordinate, using
 * Drawable2dBitmapFullVertices for geometry. It can also own one extra background texture, created
 * lazily by getOrCreateTexture and freed with the filter through releaseExtra.
 */
package com.duowan.kiwi.filter;

import android.opengl.GLES20;

import com.duowan.kiwi.filter.core.Drawable2d;
import com.duowan.kiwi.filter.core.GlUtil;
import com.raldavex.collections.ArrayEx;

public class HuYaBgFilter extends HuYaBaseFilter {
    /**
     * Separate from the base framebuffer texture; releaseFramebuffer leaves it alone, and only
     * releaseExtra deletes it.
     */
    private int[] bgTextureIds;
    private int matrixLocation;
    private int positionLocation;
    private int texCoordLocation;
    private int textureLocation;

    public HuYaBgFilter() {
        // The fragment shader samples at (x, 1 - y), so coordinate (0.2, 0.3) reads the source at
        // (0.2, 0.7), flipping the image vertically.
        super("uniform mat4 uMVPMatrix;\nattribute vec2 aTextureCoord;\nattribute vec4 aPosition;\nvarying vec2 vTexCoord;\n\nvoid main() {\n\tvTexCoord = aTextureCoord;\n\tgl_Position = uMVPMatrix*aPosition;\n}", "precision mediump float;\n\nvarying vec2 vTexCoord;\nuniform sampler2D uTexture;\n\nvoid main() {\n\tvec2 coord = vec2(vTexCoord.x,1.0-vTexCoord.y);\n\tgl_FragColor = texture2D(uTexture, coord);\n}");
    }

    // Creates the background texture on first use and returns its id.
    public int getOrCreateTexture(int i, int i2) {
        if (this.bgTextureIds == null) {
            this.bgTextureIds = new int[1];
            ArrayEx.setInt(this.bgTextureIds, 0, GlUtil.createTexture(i, i2, this.bgTextureIds, 3553));
        }
        return ArrayEx.getInt(this.bgTextureIds, 0, 0);
    }

    @Override
    protected void releaseExtra() {
        if (this.bgTextureIds != null) {
            GLES20.glDeleteTextures(1, this.bgTextureIds, 0);
            this.bgTextureIds = null;
        }
    }

    @Override
    protected Drawable2d createDrawable() {
        return new Drawable2dBitmapFullVertices();
    }

    @Override
    protected void initLocations() {
        this.matrixLocation = GLES20.glGetUniformLocation(this.program, "uMVPMatrix");
        GlUtil.checkLocation(this.matrixLocation, "uMVPMatrix");
        this.texCoordLocation = GLES20.glGetAttribLocation(this.program, "aTextureCoord");
        GlUtil.checkLocation(this.texCoordLocation, "aTextureCoord");
        this.positionLocation = GLES20.glGetAttribLocation(this.program, "aPosition");
        GlUtil.checkLocation(this.positionLocation, "aPosition");
        this.textureLocation = GLES20.glGetUniformLocation(this.program, "uTexture");
        GlUtil.checkLocation(this.textureLocation, "uTexture");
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
