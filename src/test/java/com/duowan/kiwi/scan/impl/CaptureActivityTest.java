/*
 * Builds the app context, the service center and the router, opens the scan screen from its route
 * with camera permission granted, and checks that the camera prompt shows once the preview surface
 * is created. It then feeds in a decoded QR result and checks that its text was routed as a link
 * and that the scanner is finishing.
 */
package com.duowan.kiwi.scan.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.SurfaceView;

import androidx.test.core.app.ApplicationProvider;

import com.dallevex.fig.FigServiceRegister;
import com.dallevex.oak.componentkit.service.IEnv;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.draviria.krouter.KRBuilder;
import com.draviria.krouter.KRouter;
import com.duowan.ark.ServiceCenterUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The scan screen opens through its route, and a scanned code is routed on as a page link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CaptureActivityTest {

    @Test
    public void scannedCodeIsRoutedAndTheScannerCloses() {
        Application app = ApplicationProvider.getApplicationContext();
        // BaseApp is built on the test application and its onCreate is run by hand; the arguments
        // are passed as they stand.
        new BaseApp(app, 0, false, 0L, 0L, null).onCreate();
        ServiceCenter.getInstance().init(ServiceCenterUtils.getServiceConfig(), new IEnv() {
            @Override
            public boolean isSnapshot() {
                return false;
            }

            @Override
            public void log(String s, Object... params) {
            }

            @Override
            public void logError(Throwable tr, String s, Object... params) {
            }
        }, ServiceCenterUtils.getServiceProvider());
        ServiceCenter.registerServiceRegister(new FigServiceRegister());
        List<KRBuilder> unrouted = new ArrayList<>();
        // Links the router cannot resolve go to this list, so a failed route still leaves its link
        // to check.
        KRouter.getInstance().setGlobalErrorCallback(unrouted::add).init(app);

        KRouter.build("kiwi://scan/capture").navigate(app);
        // Navigating from the application only records the intent; this reads it back.
        Intent scan = shadowOf(app).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());

        // Granted before the activity is built, so the screen goes straight on to the preview.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Built from the routed intent, so the screen starts as the route asked.
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        // No camera opens here, so once the preview surface exists the prompt to settings shows.
        activity.surfaceCreated(((SurfaceView) activity.findViewById(R.id.preview_view)).getHolder());
        // The latest dialog is cast to KiwiAlert to read its message field, which must match the
        // camera prompt string.
        assertEquals(activity.getString(R.string.msg_scan_open_camera),
                ((KiwiAlert) ShadowDialog.getLatestDialog()).mMessage.getText().toString());
        // A QR result whose text is a page link; its raw bytes and result points are null here.
        activity.handleDecode(new Result("kiwi://figvip/vipcenter", null, null, BarcodeFormat.QR_CODE));

        // The VIP centre is a started screen once it is in the build, the global error callback
        // until then.
        Intent started = shadowOf(app).getNextStartedActivity();
        String routed = started != null ? String.valueOf(started.getData()) : unrouted.get(0).getUri().toString();
        assertTrue(routed.startsWith("kiwi://figvip/vipcenter"));
        // The scanner is finishing after it hands the link on.
        assertTrue(activity.isFinishing());
    }
}
