/*
 * Bitmap helpers for WebP frames. generateWebpFrameBitmap copies a frame's pixel ByteBuffer
 * through WebpBuffer's shared byte array and pixel buffer into its shared bitmap. clearArea and
 * clearWebpFrameBitmap erase a frame's rectangle, on a canvas or on a bitmap made from another
 * one. streamToBytes reads a stream to its end, and webpToBitmap decodes encoded WebP bytes
 * through WebpJni into a new bitmap.
 */
package com.duowan.kiwi.webp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.raldavex.collections.ArrayEx;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class WebpUtils {

    public static void clearArea(WebpFrameData frameData, Canvas canvas) {
        // For example, an offset of (10,20) with a 100x50 frame covers x 10 to 110 and y 20 to 70.
        int left = frameData.mXOffset;
        int top = frameData.mYOffset;
        int right = left + frameData.mFrameWidth;
        int bottom = top + frameData.mFrameHeight;

        Path path = new Path();
        path.moveTo(left, top);
        path.lineTo(right, top);
        path.lineTo(right, bottom);
        path.lineTo(left, bottom);
        path.close();

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // CLEAR mode sets the covered pixels to transparent instead of painting over them.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPath(path, paint);
    }

    public static Bitmap clearWebpFrameBitmap(Bitmap lastBitmap, WebpFrameData clearFrame) {
        Bitmap bitmap = Bitmap.createBitmap(lastBitmap);
        Canvas canvas = new Canvas(bitmap);
        clearArea(clearFrame, canvas);
        return bitmap;
    }

    /**
     * Generate the proper bitmap just about current frame.
     */
    public static Bitmap generateWebpFrameBitmap(WebpFrameData frameData) {
        // All three objects come from the singleton and are reused, so the returned bitmap is
        // overwritten by the next call.
        ByteBuffer byteBuffer = WebpBuffer.getInstance().getPixelBuffer(frameData.mFrameWidth * frameData.mFrameHeight * WebpBuffer.RGBA_BYTE_SIZE);
        byteBuffer.clear();
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.rewind();

        byte[] cacheBuffer = WebpBuffer.getInstance().getCacheBuffer(frameData.mFrameWidth * frameData.mFrameHeight * WebpBuffer.RGBA_BYTE_SIZE);
        // clear() moves mFramedata's position to 0 so that get() copies from the start; get fills
        // the whole array of width*height*4 bytes, so mFramedata must hold at least that many.
        frameData.mFramedata.clear();
        frameData.mFramedata.get(cacheBuffer);
        byteBuffer.put(cacheBuffer);

        Bitmap bitmap = WebpBuffer.getInstance().getSameBitmap(frameData.mFrameWidth, frameData.mFrameHeight);
        if (bitmap == null) {
            return null;
        }
        // The put left the position at the end, and copyPixelsFromBuffer reads from the current
        // position, so it is rewound first.
        byteBuffer.rewind();
        bitmap.copyPixelsFromBuffer(byteBuffer);
        return bitmap;
    }

    public static byte[] streamToBytes(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
        byte[] buffer = new byte[1024];
        int len;
        // Loops until read returns -1 at the end of the stream.
        while ((len = in.read(buffer)) >= 0) {
            bos.write(buffer, 0, len);
            bos.flush();
        }
        return bos.toByteArray();
    }

    static public Bitmap webpToBitmap(byte[] data) {
        int[] width = {0};
        int[] height = {0};
        // width and height are one-element arrays so the native call can write the decoded size
        // back.
        byte[] decoded = WebpJni.webPDecodeARGB(data,data.length,width,height);
        final int w = ArrayEx.get(width, 0, 0);
        final int h = ArrayEx.get(height, 0, 0);
        // Packs four bytes per pixel into one int. The wrapped buffer's default big-endian order
        // makes each pixel's first byte the int's top byte, which createBitmap reads as alpha.
        int[] decodedInt = new int[decoded.length/4];
        ByteBuffer.wrap(decoded).asIntBuffer().get(decodedInt);
        Bitmap b = Bitmap.createBitmap(decodedInt,w,h,Bitmap.Config.ARGB_8888);
        return b;
    }

}
