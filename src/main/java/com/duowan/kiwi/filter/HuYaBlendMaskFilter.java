/*
 * Blends three textures in one full-viewport pass: the background given to draw, plus the material
 * and mask whose ids are set beforehand. The setters only store ids; draw copies them and queues
 * their binding before the base pass. initLocations looks up every uniform and attribute the
 * shaders use, so a missing one throws at set-up. The fragment shader's mix gives
 * bg*(1-mask)+material*mask per pixel, so a mask value of 0.25 yields 75% background and 25%
 * material.
 */
package com.duowan.kiwi.filter;

import android.opengl.GLES20;

import com.duowan.kiwi.filter.core.Drawable2d;
import com.duowan.kiwi.filter.core.GlUtil;

/**
 * Lays the video frame (the material) over the background drawn as input, where the mask's red
 * channel shows the person: 1 keeps the frame, 0 shows the background, values between mix them.
 */
public class HuYaBlendMaskFilter extends HuYaBaseFilter {
    private int matrixLocation;
    private int positionLocation;
    private int texCoordLocation;
    private int maskTextureLocation;
    private int materialTextureLocation;
    private int maskTextureId;
    private int materialTextureId;

    public HuYaBlendMaskFilter() {
        super("uniform mat4 uMVPMatrix;\nattribute vec2 aTextureCoord;\nattribute vec4 aPosition;\nvarying vec2 vTexCoord;\n\nvoid main() {\n\tvTexCoord = aTextureCoord;\n\tgl_Position = uMVPMatrix*aPosition;\n}", "precision mediump float;\n\nvarying vec2 vTexCoord;\nuniform sampler2D uTexture;\nuniform sampler2D uMaskTexture;\nuniform sampler2D uMaterialTexture;\n\nvoid main() {\n\tvec4 bg = texture2D(uTexture, vTexCoord);\n\tvec4 material = texture2D(uMaterialTexture, vTexCoord);\n\tfloat mask = texture2D(uMaskTexture, vTexCoord).r;\n\tgl_FragColor = mix(bg, material, mask);\n}");
    }

    public void setMaskTextureId(int textureId) {
        this.maskTextureId = textureId;
    }

    public void setMaterialTextureId(int textureId) {
        this.materialTextureId = textureId;
    }

    /**
     * The mask goes to texture unit 1 and the material to unit 2; the base binds the background
     * input to unit 0.
     */
    @Override
    public int draw(int textureId, float[] matrix) {
        // The ids are copied into finals so the queued binding uses the ids current at this call,
        // even if a setter changes the fields later.
        final int mask = this.maskTextureId;
        final int material = this.materialTextureId;
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mask);
                // The sampler uniform holds the texture unit number, not the texture id, so it
                // must match the unit just activated.
                GLES20.glUniform1i(maskTextureLocation, 1);
                GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, material);
                GLES20.glUniform1i(materialTextureLocation, 2);
            }
        });
        return super.draw(textureId, matrix);
    }

    @Override
    protected Drawable2d createDrawable() {
        // This is the same quad class the median and OES passes use, so all three sample the same
        // texture coordinates.
        return new Drawable2dBitmapFullVertices();
    }

    @Override
    protected void initLocations() {
        this.matrixLocation = GLES20.glGetUniformLocation(this.program, "uMVPMatrix");
        GlUtil.checkLocation(this.matrixLocation, "uMVPMatrix");
        this.positionLocation = GLES20.glGetAttribLocation(this.program, "aPosition");
        GlUtil.checkLocation(this.positionLocation, "aPosition");
        this.texCoordLocation = GLES20.glGetAttribLocation(this.program, "aTextureCoord");
        GlUtil.checkLocation(this.texCoordLocation, "aTextureCoord");
        // checkLocation throws on -1, which GL returns when the compiler drops a uniform that is
        // never used. Every sampler here must therefore stay referenced in the fragment shader.
        this.maskTextureLocation = GLES20.glGetUniformLocation(this.program, "uMaskTexture");
        GlUtil.checkLocation(this.maskTextureLocation, "uMaskTexture");
        this.materialTextureLocation = GLES20.glGetUniformLocation(this.program, "uMaterialTexture");
        GlUtil.checkLocation(this.materialTextureLocation, "uMaterialTexture");
    }

    /**
     * The mask and material textures are not deleted here.
     */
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
