/*
 * Holds bitmap helpers for blurring in place, cutting a centred circle, and PNG encoding. The blur
 * copies the pixels into an array and runs a row box blur that writes its output transposed. It
 * then runs that blur again with width and height swapped, so the second pass blurs the original
 * columns and restores row-major order before setPixels.
 */
package com.dallevex.mtp.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {
    /**
     * A radius of 8 gives a 17-pixel window, because the window is 2 * 8 + 1.
     */
    private static final int BLUR_RADIUS = 8;

    /**
     * Blurs a mutable bitmap in place with a box blur, one horizontal and one vertical pass.
     */
    public static void BoxBlurFilterWithSourceBmp(Bitmap bitmap) {
        // setPixels fails on an immutable bitmap, so such bitmaps are skipped without any change.
        if (bitmap == null || !bitmap.isMutable()) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] in = new int[width * height];
        int[] out = new int[width * height];
        bitmap.getPixels(in, 0, width, 0, 0, width, height);
        boxBlur(in, out, width, height, BLUR_RADIUS);
        // The in buffer is reused as output here, so the first pass's input is overwritten only
        // after it is no longer needed.
        boxBlur(out, in, height, width, BLUR_RADIUS);
        bitmap.setPixels(in, 0, width, 0, 0, width, height);
    }

    /**
     * Blurs each row of in and writes it transposed to out, so two calls blur both ways.
     */
    private static void boxBlur(int[] in, int[] out, int width, int height, int radius) {
        int size = radius * 2 + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int a = 0, r = 0, g = 0, b = 0;
            // This primes the window centred on x = 0. Clamped indices repeat the edge pixel, so
            // with radius 8, indices -8 to -1 all read pixel 0.
            for (int i = -radius; i <= radius; i++) {
                int p = in[row + clamp(i, width)];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int x = 0; x < width; x++) {
                // Each channel sum is at most 255 * size, so every average fits in 8 bits before
                // shifting.
                out[x * height + y] = (a / size) << 24 | (r / size) << 16 | (g / size) << 8 | b / size;
                // This slides the window for x + 1 by adding pixel x + radius + 1 and dropping
                // pixel x - radius. The >>> on alpha avoids sign extension of the top byte.
                int pIn = in[row + clamp(x + radius + 1, width)];
                int pOut = in[row + clamp(x - radius, width)];
                a += (pIn >>> 24) - (pOut >>> 24);
                r += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
                g += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
                b += (pIn & 0xff) - (pOut & 0xff);
            }
        }
    }

    /**
     * Keeps the index within [0, length - 1].
     */
    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    /**
     * Returns a new square bitmap holding the largest centred circle cut from the source.
     */
    public static Bitmap getCircle(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        // This shifts the source by half its excess, so a 200x100 bitmap gives size 100 and a -50
        // horizontal shift.
        matrix.setTranslate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return result;
    }

    /**
     * Encodes the bitmap as PNG, recycling it afterwards when needRecycle is set.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycling is done after compressing, because the encoded bytes already sit in the
            // stream.
            bitmap.recycle();
        }
        return output.toByteArray();
    }
}
