/*
 * Defines a 2D GL unit for one heart image. createUnit decodes the drawable into a bitmap, uploads
 * it as a texture and builds a unit sized to the bitmap, sharing the given rect and draw order.
 * Decode or texture failure throws, while an invalid unit is destroyed and null is returned.
 * updateMatrix turns the unit's pixel position, size and scale into a model matrix through the
 * coordinate's pixel-to-GL conversions.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.opengl.Matrix;

import com.duowan.ark.gl.core.KGLCoordinate;
import com.duowan.ark.gl.texture.KGLDensityBitmap;
import com.duowan.ark.gl.texture.KGLDrawOrder2D;
import com.duowan.ark.gl.texture.KGLTexture2D;
import com.duowan.ark.gl.texture.KGLTextureRect2D;
import com.duowan.ark.gl.unit.KGLUnit2D;
import com.duowan.ark.gl.unit.KGLUnitParent2D;
import com.raldavex.collections.ArrayEx;

public class HeartUnit extends KGLUnit2D {

    public static HeartUnit createUnit(Context context, int resId,
                                       KGLTextureRect2D rect,
                                       KGLDrawOrder2D drawOrder) {
        HeartUnit unit = null;
        KGLDensityBitmap bmp = KGLDensityBitmap.decode(context, resId);
        if (null == bmp) {
            throw new RuntimeException(String.format("decode res error, ResId %d", resId));
        }
        KGLTexture2D texture = KGLTexture2D.create(bmp);
        if (null == texture) {
            throw new RuntimeException(String.format("create texture error, ResId %d", resId));
        }
        unit = new HeartUnit(null, texture, rect, drawOrder, bmp.getWidth(), bmp.getHeight());
        if (!unit.isValid()) {
            destroy(unit);
            unit = null;
        }

        return unit;
    }

    protected HeartUnit(KGLUnitParent2D parent,
                        KGLTexture2D texture,
                        KGLTextureRect2D rect,
                        KGLDrawOrder2D drawOrder,
                        float width,
                        float height) {
        super(parent, texture, rect, drawOrder, width, height);
    }

    @Override
    public void updateMatrix(KGLCoordinate c) {
        // The matrix is rebuilt only when marked dirty, and the flag is cleared before the
        // rebuild, followed by onMatrixUpdated.
        if (isMatrixDirty()) {
            clearMatrixDirty();
            float[] pos = getPosition();


            // Position is offset by half the scaled size on each axis; for example width 100 at
            // scale 0.5 adds 25.
            ArrayEx.set(pos, 0, ArrayEx.get(pos, 0, 0f) + getWidth() * getScaleX() / 2f);
            ArrayEx.set(pos, 1, ArrayEx.get(pos, 1, 0f) + getHeight() * getScaleY() / 2f);

            // Sizes are converted to GL lengths and divided by the coordinate scale; these same
            // values drive both the translation offset and the scale step below.
            float scaleX = c.toGlLength(getWidth()) / c.getScale();
            float scaleY = c.toGlLength(getHeight()) / c.getScale();
            Matrix.setIdentityM(matrix, 0);

            Matrix.translateM(matrix, 0, c.toGlX(ArrayEx.get(pos, 0, 0f)) - getScaleX() * scaleX,
                    c.toGlY(ArrayEx.get(pos, 1, 0f)) - getScaleY() * scaleY, 0f);

            // A z scale of 0 flattens the quad onto the 2D plane.
            Matrix.scaleM(matrix, 0, scaleX * getScaleX(), scaleY * getScaleY(), 0);

            onMatrixUpdated();
        }
    }
}
