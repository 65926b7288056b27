/*
 * Runs a 3x3 median over each channel of the input in one full-viewport pass; min and max act per
 * component on vec4. The fragment shader samples the nine neighbours spaced by the texel offsets
 * and sorts them with the min/max macros. The two setters use the locations that initLocations
 * stores, so they only reach the right uniforms after it has run. With both offsets at zero, all
 * nine samples hit the same texel and the pass just copies.
 */
package com.duowan.kiwi.filter;

import android.opengl.GLES20;

import com.duowan.kiwi.filter.core.Drawable2d;
import com.duowan.kiwi.filter.core.GlUtil;

/**
 * A 3x3 median over the mask, which smooths its edges and drops isolated specks. The texel
 * offsets are one pixel of the input in texture coordinates.
 */
public class HuYaMedianFilter extends HuYaBaseFilter {
    private int matrixLocation;
    private int positionLocation;
    private int texCoordLocation;
    private int texelWidthLocation;
    private int texelHeightLocation;

    public HuYaMedianFilter() {
        // The median is found by elimination. mnmx6 puts the minimum of the first six samples in
        // v[0] and the maximum in v[5]. Each later step drops those extremes, loads one new sample
        // into v[5] and sorts one value fewer, so after mnmx3 v[4] holds the fifth smallest of the
        // nine. For an isolated speck, with red 1 at the centre and 0 around it, the result is 0.
        super("uniform mat4 uMVPMatrix;\nattribute vec2 aTextureCoord;\nattribute vec4 aPosition;\nvarying vec2 vTexCoord;\n\nvoid main() {\n\tvTexCoord = aTextureCoord;\n\tgl_Position = uMVPMatrix*aPosition;\n}",
                "precision mediump float;\n\nvarying vec2 vTexCoord;\nuniform sampler2D uTexture;\nuniform float uTexelWidthOffset;\nuniform float uTexelHeightOffset;\n\n"
                        + "#define s2(a, b) temp = a; a = min(a, b); b = max(temp, b);\n"
                        + "#define mn3(a, b, c) s2(a, b); s2(a, c);\n"
                        + "#define mx3(a, b, c) s2(b, c); s2(a, c);\n"
                        + "#define mnmx3(a, b, c) mx3(a, b, c); s2(a, b);\n"
                        + "#define mnmx4(a, b, c, d) s2(a, b); s2(c, d); s2(a, c); s2(b, d);\n"
                        + "#define mnmx5(a, b, c, d, e) s2(a, b); s2(c, d); mn3(a, c, e); mx3(b, d, e);\n"
                        + "#define mnmx6(a, b, c, d, e, f) s2(a, d); s2(b, e); s2(c, f); mn3(a, b, c); mx3(d, e, f);\n\n"
                        + "void main() {\n"
                        + "\tvec2 dx = vec2(uTexelWidthOffset, 0.0);\n\tvec2 dy = vec2(0.0, uTexelHeightOffset);\n"
                        + "\tvec4 v[6];\n\tvec4 temp;\n"
                        + "\tv[0] = texture2D(uTexture, vTexCoord - dx - dy);\n\tv[1] = texture2D(uTexture, vTexCoord - dy);\n"
                        + "\tv[2] = texture2D(uTexture, vTexCoord + dx - dy);\n\tv[3] = texture2D(uTexture, vTexCoord - dx);\n"
                        + "\tv[4] = texture2D(uTexture, vTexCoord);\n\tv[5] = texture2D(uTexture, vTexCoord + dx);\n"
                        + "\tmnmx6(v[0], v[1], v[2], v[3], v[4], v[5]);\n"
                        + "\tv[5] = texture2D(uTexture, vTexCoord - dx + dy);\n\tmnmx5(v[1], v[2], v[3], v[4], v[5]);\n"
                        + "\tv[5] = texture2D(uTexture, vTexCoord + dy);\n\tmnmx4(v[2], v[3], v[4], v[5]);\n"
                        + "\tv[5] = texture2D(uTexture, vTexCoord + dx + dy);\n\tmnmx3(v[3], v[4], v[5]);\n"
                        + "\tgl_FragColor = v[4];\n}");
    }

    /**
     * One input pixel in texture space is 1.0/width, for example 1/720 ≈ 0.00139 for a
     * 720-pixel-wide mask.
     */
    public void setTexelWidthOffset(float offset) {
        setFloatUniform(this.texelWidthLocation, offset);
    }

    public void setTexelHeightOffset(float offset) {
        setFloatUniform(this.texelHeightLocation, offset);
    }

    /**
     * A full-viewport quad maps each output pixel to the same input coordinate, so an offset of
     * one texel reaches exactly the neighbouring pixel.
     */
    @Override
    protected Drawable2d createDrawable() {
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
        this.texelWidthLocation = GLES20.glGetUniformLocation(this.program, "uTexelWidthOffset");
        GlUtil.checkLocation(this.texelWidthLocation, "uTexelWidthOffset");
        this.texelHeightLocation = GLES20.glGetUniformLocation(this.program, "uTexelHeightOffset");
        GlUtil.checkLocation(this.texelHeightLocation, "uTexelHeightOffset");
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
