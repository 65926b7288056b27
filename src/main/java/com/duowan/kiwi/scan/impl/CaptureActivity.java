/*
 * Runs the camera QR scanner screen reached through the scan/capture route. Camera startup depends
 * on inputs that can arrive in any order: a live preview surface, the camera permission result,
 * and hasInit, which lets initCamera proceed once per pause cycle. A successful open creates a
 * CaptureActivityHandler, which drives preview and decoding and calls back handleDecode. Decoded
 * text is offered first to the QRScanHelper interceptor and otherwise routed through KRouter, and
 * scan timing goes to the monitor center. onPause tears down the handler and the camera so that
 * onResume can rebuild them.
 */
package com.duowan.kiwi.scan.impl;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.monitor.api.IMonitorCenter;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.google.zxing.Result;
import com.google.zxing.client.android.BeepManager;
import com.google.zxing.client.android.ViewfinderView;
import com.google.zxing.client.android.camera.CameraManager;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.draviria.krouter.KRouter;
import com.draviria.krouter.annotation.RouterPath;

import java.io.IOException;

@RouterPath(value = "scan/capture")
public class CaptureActivity extends KiwiBaseActivity implements SurfaceHolder.Callback {

    private static final String TAG = CaptureActivity.class.getName();

    /**
     * Request codes passed to requestPermissions and to startActivityForResult for the app
     * settings screen.
     */
    private static final int RC_CAMERA_PERMISSION = 659;
    private static final int RC_APP_SETTING = 842;

    /**
     * Set in finish so that handleDecode ignores decode results that arrive while the activity is
     * closing.
     */
    private boolean isFinish = false;
    /**
     * Stops initCamera from running twice. onPause and surfaceDestroyed clear it, and so does a
     * camera failure while a permission request is pending; these are the points where a fresh
     * open is allowed.
     */
    private boolean hasInit = false;
    /**
     * True between asking for the camera permission and receiving the result. While it is set, a
     * camera failure does not show the settings alert.
     */
    private boolean requestingPermission = false;
    private static final String PREFIX_TICKET = "example://pd-";
    /**
     * Start of the current timing window for scan reports. It is set in onResume and restarted
     * after every report.
     */
    private long mBeginTime;
    /**
     * Last camera init status code. It is sent with the report made on a long back press.
     */
    private int mCode;
    /**
     * Limits the monitor report to one per activity instance, even when reportScanResult runs
     * again.
     */
    private boolean mHasReportScanTime;

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    private CaptureActivityHandler handler;
    private KiwiAlert mAlert = null;

    ViewfinderView viewfinderView;
    private boolean mHasSurface = false;
    private BeepManager mBeepManager;

    SurfaceView mSurfaceView;
    private CameraManager cameraManager;

    public Handler getHandler() {
        return handler;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Cached visible display frame used to centre the viewfinder frame. It is cleared on pause so
     * it is measured again after resume.
     */
    private Rect mScreenOutRect;
    private ViewTreeObserver.OnGlobalLayoutListener mFrameLayoutListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature only takes effect before content is set, so it comes ahead of
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_capture);
        mBeepManager = new BeepManager(this);

        PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
        viewfinderView = findViewById(R.id.viewfinder_view);
        mSurfaceView = findViewById(R.id.preview_view);

        final GestureDetector gestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDown(MotionEvent motionEvent) {
                return false;
            }

            @Override
            public final boolean onDoubleTap(MotionEvent motionEvent) {
                // A double tap switches zoom between zero and half the maximum. With maxZoom 30, a
                // zoom of 0 becomes 15, and a zoom of 15 or more goes back to 0. Without a camera
                // or zoom support, the tap is simply consumed.
                Camera camera = CameraManager.getInstance(ArkValue.gContext, CaptureActivity.this).getCamera();
                if (camera == null) {
                    return true;
                }

                Camera.Parameters params = camera.getParameters();
                if (!params.isZoomSupported()) {
                    return true;
                }

                int curZoom = params.getZoom();
                int maxZoom = params.getMaxZoom();
                if (curZoom >= maxZoom / 2) {
                    params.setZoom(0);
                } else {
                    params.setZoom(maxZoom / 2);
                }
                camera.setParameters(params);
                return true;
            }

            @Override
            public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
                return false;
            }

        });
        // Every touch on the preview goes to the gesture detector and is consumed, so double taps
        // reach onDoubleTap.
        mSurfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                gestureDetector.onTouchEvent(motionEvent);
                return true;
            }
        });


        // Asks only when the permission is missing. The camera itself is opened later, from
        // onResume or surfaceCreated.
        requestCameraPermission();

    }

    private void addListenerForViewFinderFrame() {

        final View frame = findViewById(R.id.view_finder_frame);

        // This runs on every resume, so the previous listener is removed first; otherwise one
        // listener would pile up per resume.
        if (mFrameLayoutListener != null) {
            frame.getViewTreeObserver().removeOnGlobalLayoutListener(mFrameLayoutListener);
        }
        mFrameLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                updateViewFinderFramePosition(frame);
            }
        };
        // The frame is re-centred on each layout pass, which also covers a change in the frame's
        // height after the first layout.
        frame.getViewTreeObserver().addOnGlobalLayoutListener(mFrameLayoutListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        mBeginTime = System.currentTimeMillis();
        mBeepManager.updatePrefs();
        // Fetched again on each resume because the handler's quitSynchronously in onPause destroys
        // the previous singleton instance.
        cameraManager = CameraManager.getInstance(ArkValue.gContext, this);
        viewfinderView.setCameraManager(cameraManager);
        initSurfaceHolder();

        addListenerForViewFinderFrame();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    private void updateViewFinderFramePosition(View viewFinderFrame) {
        if (mScreenOutRect == null) {
            mScreenOutRect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(mScreenOutRect);
        }
        // The integer division happens before the float conversion. A visible height of 1920 px
        // and a frame of 600 px give y = 660.
        float y = (mScreenOutRect.height() - viewFinderFrame.getHeight()) / 2;
        viewFinderFrame.setY(y);
    }

    @Override
    public void onPause() {
        // The handler stops the preview and removes pending decode messages before the camera
        // driver is closed below.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        mBeepManager.close();
        cameraManager.closeDriver();
        resetScreenInfo();
        // Cleared so that the next onResume or surfaceCreated can open the camera again.
        hasInit = false;
        if (mAlert != null && mAlert.isShowing()) {
            mAlert.dismiss();
            mAlert = null;
        }
        super.onPause();
    }

    private void resetScreenInfo() {
        mScreenOutRect = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SurfaceHolder surfaceHolder = mSurfaceView.getHolder();
        // Detaches the surface callback registered in initSurfaceHolder.
        surfaceHolder.removeCallback(this);
    }

    @Override
    public void finish() {
        super.finish();
        isFinish = true;
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void handleDecode(final Result result) {
        // Results delivered after finish are dropped, and empty decoded text is ignored with no
        // beep or feedback.
        if (isFinish) {
            return;
        }
        final String uriStr = result.getText();
        if (TextUtils.isEmpty(uriStr)) {
            return;
        }
        KLog.info(TAG, "handle decode: %s", uriStr);
        mBeepManager.playBeepSoundAndVibrate();

        Uri uri = Uri.parse(uriStr);
        //是否消费了小程序的二维码
        if (QRScanHelper.getInterceptor().handleDecode(this, uriStr)) {
            ReactLog.info(TAG, "MiniApp QrCode processed %s", uriStr);
            finish();
            return;
        }

        try {
            // Opaque URIs such as mailto:x are sent to the catch block by throwing. They then get
            // the same invalid-code report and toast as a route KRouter fails to open.
            if (uri != null && uri.isOpaque()) {
                throw new IllegalArgumentException("uri is not hierarchical");
            }
            KRouter.build(uriStr).navigate(BaseApp.gContext);
            // The time since mBeginTime goes to reportScanResult, which forwards it to the monitor
            // only on the first call.
            reportScanResult(System.currentTimeMillis() - mBeginTime, 0, 0);
            finish();
            ServiceCenter.getService(IReportModule.class).event("10140", "other");
        } catch (Exception e) {
            KLog.error(this, "can not open uri(%s) : %s", uriStr, e);
            reportScanResult(System.currentTimeMillis() - mBeginTime, 1, 1000);
            finish();
            ToastUtil.showShortToast(getString(R.string.invaild_qr_code, uriStr));
            ServiceCenter.getService(IReportModule.class).event("10140", "invalid");
        }
    }

    private void reportScanResult(long total, int success, int code) {

        KLog.info(TAG, " kayzing total time:" + total + "| success:" + success);
        // Only the first report per activity instance reaches the monitor center. The timer is
        // restarted on every call, so later measurements start from the latest report.
        if (!mHasReportScanTime) {
            ServiceCenter.getService(IMonitorCenter.class).reportScanTime(total, success, code);
        }
        mHasReportScanTime = true;
        mBeginTime = System.currentTimeMillis();
    }

    private boolean isNotLiveUrl(int requestCode, long sid, long subSid, long pid) {
        // True only for requestCode -1 with sid, subSid and pid all 0.
        return requestCode == -1 && sid == 0 && subSid == 0 && pid == 0;
    }

    private boolean isInternalUrl(Uri uri) {
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        String host = uri.getHost();
        KLog.warn(TAG, "scheme:" + scheme + ";host:" + host);
        return !TextUtils.isEmpty(scheme) && !TextUtils.isEmpty(host) && (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")) && (host.endsWith("stream.example") || host.endsWith("live.example"));
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.e(TAG, "surfaceCreated");
        if (holder == null) {
            Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // mHasSurface makes only the first surfaceCreated after a destroy open the camera.
        if (!mHasSurface) {
            mHasSurface = true;
            KLog.info(TAG, "initCamera3");
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.e(TAG, "surfaceDestroyed");
        // With both flags cleared, the next surfaceCreated opens the camera again.
        mHasSurface = false;
        hasInit = false;
    }

    private void report() {
        ServiceCenter.getService(IReportModule.class).event("10140", "success");
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        // single-tone 单例
        cameraManager = CameraManager.getInstance(ArkValue.gContext, this);

        if (cameraManager == null) {
            return;
        }
        // hasInit is set before the later checks, so even a failed attempt blocks further calls.
        // The block lasts until onPause, surfaceDestroyed or the permission-pending branch of
        // displayFrameworkBugMessageAndExit clears the flag.
        if (hasInit) {
            return;
        }
        hasInit = true;
        Log.e(TAG, "initCamera");
        if (surfaceHolder == null) {
            // The values -100, -200 and -300 each mark a different init step that stopped the
            // camera. The last one set is reported on a long back press.
            mCode = -100;
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        if (cameraManager.isOpen()) {
            mCode = -200;
            Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            // Creating the handler starts the preview, which can also throw a RuntimeException.
            if (handler == null) {
                // The handler is created once per open. onPause sets it to null, so a resume
                // builds a new one.
                handler = new CaptureActivityHandler(this, null, null, null, cameraManager);
            }
        } catch (IOException ioe) {
            Log.w(TAG, "open camera error", ioe);
            // Both failure kinds lead to the settings alert. If a permission request is still
            // pending, hasInit is reset instead, so the retry from onRequestPermissionsResult can
            // run.
            displayFrameworkBugMessageAndExit();
            mCode = -300;
        } catch (RuntimeException e) {
            Log.w(TAG, "init camera error", e);
            displayFrameworkBugMessageAndExit();
            mCode = -300;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        long currentTime = System.currentTimeMillis();
        long time = currentTime - mBeginTime;
        // Only sessions longer than 5 seconds are reported, with success value 2 and the last init
        // code.
        if (time > 5000) {
            reportScanResult(currentTime - mBeginTime, 2, mCode);
        }
    }


    private void requestCameraPermission() {
        int permissionState = PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            requestingPermission = true;
            ActivityCompat.requestPermissions(CaptureActivity.this, new String[]{Manifest.permission.CAMERA}, RC_CAMERA_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any non-empty result clears the pending flag and retries the camera if the surface
        // exists. If that open fails, the cleared flag lets the settings alert appear.
        if (permissions != null && permissions.length > 0 && grantResults != null && grantResults.length > 0) {
            requestingPermission = false;
            if (mHasSurface) {
                KLog.info(TAG, "initCamera2");
                initCamera(mSurfaceView.getHolder());
            }
        }
    }


    private void displayFrameworkBugMessageAndExit() {
        if (requestingPermission) {
            hasInit = false;
            return;
        }
        // An alert already on screen is dismissed first, so only one settings prompt shows at a
        // time.
        if (mAlert != null) {
            mAlert.dismiss();
            mAlert = null;
        }
        // Cancelling closes the scanner, and the positive button opens this app's settings screen.
        mAlert = navigateToAppSetting(CaptureActivity.this, new NegativeCallback() {
            @Override
            public void onCancel() {
                CaptureActivity.this.finish();
            }
        }, RC_APP_SETTING, getString(R.string.msg_scan_open_camera),
                getString(R.string.action_to_authorise), getString(R.string.cancel));
    }

    private void initSurfaceHolder() {
        SurfaceView sv = findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = sv.getHolder();
        if (mHasSurface) {
            // The activity was paused but not stopped, so the surface still exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            KLog.info(TAG, "initCamera1");
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the camera.
            surfaceHolder.addCallback(this);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * Builds and shows the alert, then returns it so the caller can dismiss it later. Any
     * exception from starting the settings screen is swallowed, and a null callback gives the
     * negative button no action here.
     */
    public static KiwiAlert navigateToAppSetting(Activity activity, NegativeCallback callback,
                                                 final int requestCode, String message, String positiveText, String negativeText) {

        return new KiwiAlert.Builder(activity)
                .setMessage(message)
                .setPositiveButton(positiveText)
                .setNegativeButton(negativeText)
                .setOnButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            try {
                                activity.startActivityForResult(new Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                        .setData(Uri.fromParts("package", activity.getPackageName(), null)), requestCode);
                            } catch (Exception e) {
                            }
                        } else if (which == DialogInterface.BUTTON_NEGATIVE && callback != null) {
                            callback.onCancel();
                        }
                    }
                }).show();
    }


    /**
     * Called when the negative button of the settings alert is pressed.
     */
    public interface NegativeCallback {
        void onCancel();
    }

    public interface PositiveCallback {
    }
}
