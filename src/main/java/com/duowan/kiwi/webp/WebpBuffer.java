/*
 * Process-wide holder of reusable buffers for WebP frames, created lazily through double-checked
 * locking on a volatile field. getBuffer hands out two native ByteBuffers in turn, each sized
 * width*height*4 for the frame, and rebuilds them when that byte count changes. getCacheBuffer,
 * getPixelBuffer and getSameBitmap each keep one heap byte array, heap ByteBuffer or ARGB_8888
 * bitmap, and replace it only when a different size is asked for. Because the same object comes
 * back for the same size, a caller must be done with it before it is handed out again.
 */
package com.duowan.kiwi.webp;

import android.graphics.Bitmap;

import com.raldavex.collections.ListEx;

import java.nio.ByteBuffer;
import java.util.LinkedList;

public class WebpBuffer {
    /**
     * Starting size of mDecoderBytes; getCacheBuffer replaces that array when asked for any other
     * size.
     */
    public static final int ONE_FRAME_CAPACITY = 1000000;
    public static final int RGBA_BYTE_SIZE = 4;//canvas bitmap rgba4个字节
    public static final int DEFAULT_FRAME_HEIGHT = 500;//默认帧图片宽高
    public static final int DEFAULT_FRAME_WIDTH = 500;
    public static volatile WebpBuffer mWebpBuffer;
    /**
     * Number of native buffers that getBuffer rotates through.
     */
    public final int BUFFER_SIZE = 2;

    /**
     * Counts getBuffer calls; index % BUFFER_SIZE picks the buffer, so calls alternate 0, 1, 0, 1.
     * It resets to 0 whenever the buffers are rebuilt.
     */
    public int index = 0;
    public LinkedList<ByteBuffer> mWebpBuffers = new LinkedList<>();//webp图片解码后 帧byte数组转换的ByteBuffer
    public int mWebpBufferSize;
    public int mDecoderBufferSize = ONE_FRAME_CAPACITY;
    public byte[] mDecoderBytes = new byte[ONE_FRAME_CAPACITY];//webp图片解码后 帧byte数组
    public ByteBuffer mByteBufferPixel = null;//webp图片解码后 帧byte数组转为ByteBuffer
    public int mFrameSize;
    public Bitmap mBitmap = null;//webp图片解码后 ByteBuffer转为bitmap
    public int mLastImageWidth;
    public int mLastImageHeight;

    public WebpBuffer() {

    }

    public static WebpBuffer getInstance() {
        if (mWebpBuffer == null) {
            synchronized (WebpBuffer.class) {
                if (mWebpBuffer == null) {
                    mWebpBuffer = new WebpBuffer();
                }
            }
        }
        return mWebpBuffer;
    }

    /**
     * Frees the existing native buffers first so a size change does not leave them allocated, then
     * records the size that getBuffer compares against.
     */
    private void initByteBuffer(int size) {
        destroyByteBuffer();
        for (int i = 0; i < BUFFER_SIZE; ++i) {
            final ByteBuffer byteBuffer = WebpJni.allocNativeBuffer(size);
            ListEx.add(mWebpBuffers, byteBuffer);
        }
        mWebpBufferSize = size;
        index = 0;
    }

    /**
     * Each non-null buffer goes back through WebpJni.freeNativeBuffer before the list is emptied.
     */
    private void destroyByteBuffer() {
        for (int i = 0; i < mWebpBuffers.size(); ++i) {
            ByteBuffer byteBuffer = ListEx.get(mWebpBuffers, i, null);
            if (byteBuffer != null) {
                WebpJni.freeNativeBuffer(byteBuffer);
            }
        }
        ListEx.clear(mWebpBuffers);
    }

    /**
     * Runs when the instance is garbage collected, freeing the native buffers and recycling the
     * bitmap.
     */
    @Override
    public void finalize() {
        destroyByteBuffer();
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }

    public ByteBuffer getBuffer(WebpInfo WebpInfo) {
        ByteBuffer byteBuffer = null;
        if (WebpInfo != null) {
            // For a 500x500 frame this is 500*500*4 = 1,000,000 bytes, the same as
            // ONE_FRAME_CAPACITY.
            int size = WebpInfo.mFrameHeight * WebpInfo.mFrameWidth * RGBA_BYTE_SIZE;
            // Rebuilds on first use or when the byte count changes; a frame with the same area but
            // swapped width and height reuses the existing buffers.
            if (mWebpBuffers.isEmpty() || mWebpBufferSize != size) {
                initByteBuffer(size);
            }
            // byteBuffer, still null here, is passed as the fallback value to ListEx.get.
            byteBuffer = ListEx.get(mWebpBuffers, (index++ % BUFFER_SIZE), byteBuffer);
            if (byteBuffer != null) {
                // clear() resets position and limit for a fresh write but does not zero the old
                // contents.
                byteBuffer.clear();
            }
        }
        // Null when WebpInfo is null.
        return byteBuffer;
    }

    public byte[] getCacheBuffer(int bufferSize) {
        // A new array replaces the old one rather than copying it, so earlier contents are lost on
        // a size change.
        if (mDecoderBufferSize != bufferSize || mDecoderBytes == null) {
            mDecoderBytes = new byte[bufferSize];
            mDecoderBufferSize = bufferSize;
        }
        return mDecoderBytes;
    }

    public ByteBuffer getPixelBuffer(int bufferSize) {
        if (mFrameSize != bufferSize || mByteBufferPixel == null) {
            // This is a heap buffer, unlike the native ones returned by getBuffer.
            mByteBufferPixel = ByteBuffer.allocate(bufferSize);
            mFrameSize = bufferSize;
        }
        return mByteBufferPixel;
    }

    public Bitmap getSameBitmap(int width, int height) {
        // The old bitmap is recycled before it is replaced, so a caller still holding it must not
        // draw it after a size change.
        if ((mLastImageWidth != width) || (mLastImageHeight != height) || (mBitmap == null)) {
            if (mBitmap != null) {
                mBitmap.recycle();
            }
            mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mLastImageWidth = width;
            mLastImageHeight = height;
        }
        return mBitmap;
    }
}
