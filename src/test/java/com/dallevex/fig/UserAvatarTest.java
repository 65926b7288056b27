/*
 * Signs a user in, opens the user-info screen by its route and changes the avatar through the
 * local-photos entry. The test plays both the gallery and the system cropper: it answers each
 * activity-for-result and writes the cropped bytes to the output path named in the crop request.
 * It then waits until the profile's avatar URL points at the server's files and checks that the
 * file served there holds exactly the cropped bytes.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;

import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.fig.userinfo.IFigUserInfoComponent;
import com.dallevex.fig.userinfo.ui.FigUserInfoActivity;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.draviria.krouter.KRouter;
import com.fig.userinfo.impl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/**
 * A signed-in user changes the avatar on the user-info screen: 头像 → 本地照片, a picture picked in
 * the gallery and cropped by the system's cropper is uploaded, and the profile shows the server's
 * copy.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.avatar")
public class UserAvatarTest {

    @Test
    public void aPickedAndCroppedPictureBecomesTheProfilesAvatar() throws Exception {
        Application app = StartDriver.startApp(1L << 30);
        // Sets the Android id before the launch, so the app reads it from the start.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "8f3a2c1d9e0b4a77");
        StartDriver.launch(app);
        Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app)).setup();
        StartDriver.signIn(app, "dave");

        KRouter.build("figuserinfo/userinfo").navigate(app);
        Activity userInfo = Robolectric.buildActivity(FigUserInfoActivity.class, StartDriver.waitForStartedActivity(app)).setup().get();
        StartDriver.settle();
        userInfo.findViewById(R.id.fig_userinfo_avatar_layout).performClick();
        StartDriver.settle();
        // The avatar row opens a popup window, and the local-photos entry is found in that popup's
        // content view.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.local_photos).performClick();

        // the gallery returns a picture, then the system's cropper writes its crop where it is told
        ShadowActivity shadow = shadowOf(userInfo);
        // The first activity started for a result is the gallery pick, which must use ACTION_PICK.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(app.getCacheDir(), "picked.jpg");
        Files.write(picture.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        // The picked file comes back to the screen as the gallery's result, by its file Uri.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The crop request only starts once the pick result has been handled, hence the wait.
        Intent crop = StartDriver.waitFor(() -> shadow.getNextStartedActivityForResult()).intent;
        byte[] cropped = {(byte) 0xFF, (byte) 0xD8, 9, 8, 7, (byte) 0xFF, (byte) 0xD9};
        // The cropped bytes differ from the picked ones, so the byte check below proves that the
        // crop, not the pick, was uploaded. They are written to the path in the request's
        // EXTRA_OUTPUT.
        Files.write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), cropped);
        // The result carries no intent, so the app has to read the crop from the output path it
        // gave.
        shadow.receiveResult(crop, Activity.RESULT_OK, null);

        // Polls until the avatar URL contains "/files/avatar-", the server's copy of the upload.
        String avatar = StartDriver.waitFor(() -> {
            String url = ServiceCenter.getService(IFigUserInfoComponent.class).getModule().getUserInfo().getAvatar();
            return url != null && url.contains("/files/avatar-") ? url : null;
        });
        // Fetches the avatar URL and compares the bytes served there with the cropped bytes.
        try (InputStream served = new URL(avatar).openStream()) {
            assertArrayEquals(cropped, served.readAllBytes());
        }
        assertTrue(userInfo.findViewById(R.id.fig_userinfo_avatar).isShown());
    }
}
