/*
 * Handles messages on the thread that created it and drives the scan loop. It starts the camera
 * preview and asks the camera manager for preview frames. It then reacts to message ids reporting
 * a decode success or failure, a restart request, a result to return, or a URL to open. The State
 * field gates restartPreviewAndDecode so a frame is requested only after a success, and
 * quitSynchronously moves it to DONE when the activity pauses.
 */
package com.duowan.kiwi.scan.impl;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.duowan.ark.ArkUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.client.android.camera.CameraManager;

import java.util.Collection;
import java.util.Map;

/**
 * This class handles all the messaging which comprises the state machine for capture.
 */
public final class CaptureActivityHandler extends Handler {

    private static final String TAG = CaptureActivityHandler.class.getSimpleName();

    private final CaptureActivity activity;
    private State state;
    private final CameraManager cameraManager;
    /**
     * Makes return_scan_result take effect once, even if the message is posted several times.
     */
    private boolean resultReturned = false;

    enum State {
        PREVIEW,
        SUCCESS,
        DONE
    }

    public CaptureActivityHandler(CaptureActivity activity,
                                  Collection<BarcodeFormat> decodeFormats,
                                  Map<DecodeHintType, ?> baseHints,
                                  String characterSet,
                                  CameraManager cameraManager) {
        this.activity = activity;
        // Starting in SUCCESS lets the restartPreviewAndDecode call below pass its state check and
        // request the first frame.
        state = State.SUCCESS;
        this.cameraManager = cameraManager;
        cameraManager.startPreview();
        cameraManager.setViewfinderView(activity.viewfinderView);
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        System.currentTimeMillis();

        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == R.id.decode_succeeded) {
            // SUCCESS is set before the activity is called, so a later restart_preview message
            // will request a new frame.
            state = State.SUCCESS;
            activity.handleDecode((Result) message.obj);
        } else if (message.what == R.id.decode_failed) {
            state = State.PREVIEW;
            // The reader in message.obj is handed back to the camera manager. The state returns to
            // PREVIEW, so restart_preview messages are ignored until the next success.
            cameraManager.restoreReader((MultiFormatReader) message.obj);
        } else if (message.what == R.id.return_scan_result) {
            synchronized (this) {
                if (!resultReturned) {
                    activity.setResult(Activity.RESULT_OK, (Intent) message.obj);
                    activity.finish();
                    resultReturned = true;
                }
            }
        } else if (message.what == R.id.launch_product_query) {
            String url = (String) message.obj;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            intent.setData(Uri.parse(url));
            // Looks up the package that would handle the VIEW intent by default, so it can be
            // compared with the two browser package names below.
            ResolveInfo resolveInfo = activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            String browserPackageName = null;
            if (resolveInfo != null && resolveInfo.activityInfo != null) {
                browserPackageName = resolveInfo.activityInfo.packageName;
                Log.d(TAG, "Using browser in package " + browserPackageName);
            }
            // Open the URL directly in the stock browser or Chrome when it is the default handler
            if ("com.android.browser".equals(browserPackageName) || "com.android.chrome".equals(browserPackageName)) {
                intent.setPackage(browserPackageName);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The explicit package pins the launch to that browser, and the extra passes the
                // browser's own package as the application id.
                intent.putExtra("com.android.browser.application_id", browserPackageName);
            }
            try {
                try {
                    // Exceptions from startActivity are passed to crashIfDebug here.
                    activity.startActivity(intent);
                } catch (Exception e) {
                    ArkUtils.crashIfDebug(e, "catch startActivity exception by plugin", null);
                }
            } catch (ActivityNotFoundException anfe) {
                Log.w(TAG, "Can't find anything to handle VIEW of URI " + url);
            }
        }
    }

    public void quitSynchronously() {
        // DONE stops restartPreviewAndDecode from requesting more frames. Pending decode messages
        // are removed so none reach the activity after the camera singleton is destroyed.
        state = State.DONE;
        cameraManager.stopPreview();
        CameraManager.destoryInstance();
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(this);
            activity.drawViewfinder();
        }
    }

}
