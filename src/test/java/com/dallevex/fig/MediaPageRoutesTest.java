/*
 * Opens the home page, then drives two routes and builds each started page by hand from its
 * recorded intent, because Robolectric records activity starts without creating the activities. A
 * click on the ad through the ad module must start AdWithVideoActivity, whose player then has a
 * media controller and the ad's URL as its source. A KRouter navigation from that video page must
 * start PreviewMomentActivity, whose image fragment pages through the two paths, sits on the asked
 * position and selects the matching dot.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.duowan.HUYA.AdInfo;
import com.duowan.kiwi.ad.api.IHyAdModule;
import com.duowan.kiwi.ad.page.ui.AdWithVideoActivity;
import com.draviria.krouter.KRouter;
import com.guoxiaoxing.phoenix.R;
import com.guoxiaoxing.phoenix.picker.ui.PreviewMomentActivity;
import com.guoxiaoxing.phoenix.picker.ui.preview.ImagePreviewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The media pages that routes open over the home page: a click on a video-template ad opens the
 * ad's video page, whose player is handed the ad's video; a moment's pictures open full screen in
 * the preview, on the picture asked for, with a dot per picture.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.mediaroutes")
public class MediaPageRoutesTest {

    @Test
    public void theAdVideoAndMomentPreviewRoutesOpenTheirPages() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        Intent homeIntent = StartDriver.waitForStartedActivity(app);
        Robolectric.buildActivity(FigHomePageActivity.class, homeIntent).setup();

        AdInfo ad = new AdInfo();
        // Only the template id and the video URL are set on the ad, so these two fields alone must
        // carry the click to the video page and hand it the URL.
        ad.setTemplateId(106);
        ad.videoUrl = "http://127.0.0.1/ad/clip.mp4";
        ServiceCenter.getService(IHyAdModule.class).onAdClick(ad);
        // waitForStartedActivity returns the recorded start intent, and the activity is built from
        // that intent so it receives the same extras.
        Intent adPage = StartDriver.waitForStartedActivity(app);
        assertEquals(AdWithVideoActivity.class.getName(), adPage.getComponent().getClassName());
        AdWithVideoActivity video = Robolectric.buildActivity(AdWithVideoActivity.class, adPage).setup().get();
        assertNotNull(video.mVideoView.getMediaController());
        assertEquals(ad.videoUrl, video.mVideoView.getIVideoPlayer().getSourceUrl());

        // The video page is the navigation context. The extras name the fragment, give two picture
        // paths, and ask for position 1, which is the second picture.
        KRouter.build("preview/previews")
                .putString("fragment_class_name", "ImagePreviewFragment")
                .putStringArrayList("image_url", new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg")))
                .putInt("current_position", 1)
                .navigate(video);
        Intent previewIntent = StartDriver.waitForStartedActivity(app);
        assertEquals(PreviewMomentActivity.class.getName(), previewIntent.getComponent().getClassName());
        PreviewMomentActivity preview = Robolectric.buildActivity(PreviewMomentActivity.class, previewIntent).setup().get();
        // idle runs pending main-looper work so the fragment is attached and its pager filled
        // before the lookup below.
        shadowOf(Looper.getMainLooper()).idle();
        ImagePreviewFragment pictures = (ImagePreviewFragment) preview.getFragmentManager().findFragmentByTag("ImagePreviewFragment");
        ViewPager pager = pictures.requireView().findViewById(R.id.pager);
        // Two paths give two pages, current_position 1 gives item 1, and dot index 1 must be the
        // selected one.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        View dots = pictures.requireView().findViewById(R.id.dots);
        assertEquals(View.VISIBLE, dots.getVisibility());
        assertTrue(((android.view.ViewGroup) dots).getChildAt(1).isSelected());
    }
}
