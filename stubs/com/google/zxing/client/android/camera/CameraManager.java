package com.google.zxing.client.android.camera;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.client.android.ViewfinderView;

import java.io.IOException;

/**
 * Plain stand-in for the barcode scanner library's camera driver (a device, not served and not
 * rebuilt): no camera opens, so openDriver fails as it does on a device without one, and no
 * preview frames arrive. Preview bytes handed in are wrapped for decoding as they are.
 */
public final class CameraManager {

    private static CameraManager sInstance;

    private CameraManager() {
    }

    public static synchronized CameraManager getInstance(Context context, Activity activity) {
        if (sInstance == null) {
            sInstance = new CameraManager();
        }
        return sInstance;
    }

    public static synchronized void destoryInstance() {
        sInstance = null;
    }

    public Camera getCamera() {
        return null;
    }

    public boolean isOpen() {
        return false;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        throw new IOException("no camera on this device");
    }

    public void closeDriver() {
    }

    public void startPreview() {
    }

    public void stopPreview() {
    }

    public void setViewfinderView(ViewfinderView viewfinderView) {
    }

    public void restoreReader(MultiFormatReader reader) {
    }

    public void requestPreviewFrame(Handler handler) {
    }

    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
    }
}
