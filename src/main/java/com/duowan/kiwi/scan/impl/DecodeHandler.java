/*
 * Decodes camera frames on the looper thread that owns this handler. A decode message carries a
 * frame and its size. The frame is rotated a quarter turn, wrapped by the camera manager's
 * luminance source and passed to a ZXing reader. The activity's handler then gets a succeeded
 * message with the Result or a failed one, both carrying the scan mode. A quit message ends the
 * loop.
 */
package com.duowan.kiwi.scan.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.raldavex.collections.ArrayEx;

import java.util.Map;
import java.util.regex.Pattern;

final class DecodeHandler extends Handler {

    private static final String TAG = DecodeHandler.class.getSimpleName();

    private final CaptureActivity activity;
    private final MultiFormatReader reader;
    /**
     * Cleared by a quit message, so any message still delivered afterwards is dropped.
     */
    private boolean running = true;
    private long startTime;
    public final int scanMode;

    DecodeHandler(CaptureActivity activity, Map<DecodeHintType, Object> hints, int scanModelType) {
        scanMode = scanModelType;
        // Set once here, so the logged time counts from handler creation, not from the frame that
        // decoded.
        startTime = System.currentTimeMillis();
        reader = new MultiFormatReader();
        reader.setHints(hints);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        if (message.what == R.id.decode) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == R.id.quit) {
            running = false;
            Looper.myLooper().quit();
        }
    }

    private void decode(byte[] data, int width, int height) {
        // rotate the frame by 90 degrees
        byte[] rotatedData = new byte[data.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // This is a clockwise rotation of the luminance plane: pixel (x, y) of a
                // width-by-height frame lands at row x, column height-1-y of the height-wide
                // result. With width 4 and height 3, pixel (0,0) goes to index 2. Only the first
                // width*height bytes are written; the rest of the buffer stays zero.
                ArrayEx.set(rotatedData, x * height + height - y - 1, ArrayEx.get(data,y * width + x,(byte) 0));
            }
        }
        int tmp = width; // swap width and height to match the rotated frame
        width = height;
        height = tmp;

        PlanarYUVLuminanceSource source = activity.getCameraManager().buildLuminanceSource(rotatedData, width, height);
        Result rawResult = null;
        if (source != null) {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            try {
                rawResult = reader.decodeWithState(bitmap);
            } catch (ReaderException re) {
                // continue
            } finally {
                // Clears the reader's kept state so the next frame starts fresh, whether or not
                // this one decoded.
                reader.reset();
            }
        }

        Handler handler = activity.getHandler();
        // A null result, or text that isNumeric accepts such as "0123" or "-5", is sent as a
        // failure.
        if (rawResult != null && !DecodeHandler.isNumeric(rawResult.toString())) {
            // Don't log the barcode contents for security.
            long end = System.currentTimeMillis();
            Log.w(TAG, "Found barcode in " + (end - startTime) / 1000 + "s");
            if (handler != null) {
                Message message = Message.obtain(handler, R.id.decode_succeeded, scanMode, scanMode, rawResult);
                message.sendToTarget();
            }
        } else {
            if (handler != null) {
                Message message = Message.obtain(handler, R.id.decode_failed, scanMode, scanMode);
                message.sendToTarget();
            }
        }
    }

    public static boolean isNumeric(final String str) {
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }
}
