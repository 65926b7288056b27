package com.dallevex.fig;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.dallevex.fig.userinfo.ui.ModifyPicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

/**
 * A signed-in user takes a photo for the background of their personal page on a phone with no app
 * that crops pictures: the photo is uploaded as taken, and the page shows the backend's copy of it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.backgroundshot")
public class BackgroundShotWithoutCropperTest {

    @Test
    public void aShotIsUploadedAsTakenWhenNoAppCrops() throws Exception {
        Application app = StartDriver.startApp(1L << 30);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ModifyPicActivity modify = BackgroundPictureTest.openPictureChoice(app);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.shoot).performClick();

        // the camera writes its shot where it was asked to; then only the phone's own apps start
        ShadowActivity shadow = shadowOf((Activity) modify);
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        byte[] shot = {(byte) 0xFF, (byte) 0xD8, 4, 5, 6, 7};
        // the app's file provider names it under its external files root
        List<String> output = ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPathSegments();
        assertEquals("external_files", output.get(0));
        Files.write(new File(app.getExternalFilesDir(null), String.join("/", output.subList(1, output.size()))).toPath(), shot);
        shadowOf(app).checkActivities(true);
        shadow.receiveResult(camera, Activity.RESULT_OK, null);

        String shown = StartDriver.waitFor(() -> modify.getPicUrl().contains("/files/background-") ? modify.getPicUrl() : null);
        try (InputStream served = new URL(shown).openStream()) {
            assertArrayEquals(shot, served.readAllBytes());
        }
    }
}
