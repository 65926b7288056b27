package com.dallevex.fig;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.fig.home.host.HostFragment;
import com.dallevex.fig.userinfo.ui.FigPersonalHomePageFragment;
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

/**
 * A signed-in user taps the background of their personal page and changes it: the picture picked
 * from the gallery and cropped is uploaded, and the page shows the backend's copy of it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.background")
public class BackgroundPictureTest {

    @Test
    public void aPickedAndCroppedPictureBecomesTheBackground() throws Exception {
        Application app = StartDriver.startApp(1L << 30);
        byte[] cropped = {(byte) 0xFF, (byte) 0xD8, 9, 8, 7, 6};
        ModifyPicActivity modify = pickAndCrop(app, cropped);

        String shown = StartDriver.waitFor(() -> modify.getPicUrl().contains("/files/background-") ? modify.getPicUrl() : null);
        try (InputStream served = new URL(shown).openStream()) {
            assertArrayEquals(cropped, served.readAllBytes());
        }
    }

    /** From the program's start, the signed-in user changes their page's background to a crop of these bytes. */
    static ModifyPicActivity pickAndCrop(Application app, byte[] cropped) throws Exception {
        ModifyPicActivity modify = openPictureChoice(app);
        PopupWindow choice = shadowOf(app).getLatestPopupWindow();
        choice.getContentView().findViewById(R.id.local_photos).performClick();

        // the gallery hands back a picture, then the cropper writes its crop where it was asked to
        File picked = new File(app.getCacheDir(), "beach.jpg");
        Files.write(picked.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        ShadowActivity shadow = shadowOf((Activity) modify);
        ShadowActivity.IntentForResult album = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        shadow.receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        Files.write(new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), cropped);
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, null);
        return modify;
    }

    /** From the program's start, the signed-in user opens the choice of a picture for their page's background. */
    static ModifyPicActivity openPictureChoice(Application app) {
        FigHomePageActivity home = (FigHomePageActivity) StartDriver.signedInHome(app, "bea");
        StartDriver.tap(home.getMTabLayout().getChildAt(3));
        HostFragment mine = HomePages.fragment(home, HostFragment.class);
        StartDriver.settle();
        shadowOf(app).clearNextStartedActivities();
        // a tap on the signed-in user's name in the header
        StartDriver.tapText(mine.requireView(), "玩家2");
        FragmentActivity page = (FragmentActivity) HomePages.open(app,
                i -> i.getComponent().getClassName().endsWith("FigPersonalHomePageActivity"));
        FigPersonalHomePageFragment personal = HomePages.fragment(page, FigPersonalHomePageFragment.class);
        HomePages.rows(personal.requireView(), "ID：fig_2");

        personal.requireView().findViewById(R.id.iv_personal_bg).performClick();
        ModifyPicActivity modify = (ModifyPicActivity) HomePages.open(app,
                i -> i.getComponent().getClassName().equals(ModifyPicActivity.class.getName()));
        modify.findViewById(R.id.fig_modify_pic_textview).performClick();
        return modify;
    }
}
