/*
 * Checks that DataSourcesWrapper.awaitFinalResult blocks through an intermediate result until the
 * final one arrives, and that FrescoImageLoader puts the configured default colour and error image
 * into a drawee's fade layers.
 */
package com.duowan.biz.util.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.dallevex.fig.gamedetail.impl.R;
import com.duowan.ark.app.BaseApp;
import com.facebook.datasource.SimpleDataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.FadeDrawable;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageLoadingTest {

    @Test
    public void awaitFinalResultWaitsPastAnIntermediateResult() throws Throwable {
        SimpleDataSource<String> source = SimpleDataSource.create();
        // false marks this result as not the last, so awaitFinalResult has to keep waiting past
        // it.
        source.setResult("blurry", false, null);
        Thread caller = Thread.currentThread();
        new Thread(() -> {
            long end = System.currentTimeMillis() + 1000;
            // Spins until the caller is in a timed wait, meaning it is blocked inside
            // awaitFinalResult, or 1 second passes; only then is the final result set.
            while (caller.getState() != Thread.State.TIMED_WAITING && System.currentTimeMillis() < end) {
                Thread.yield();
            }
            source.setResult("sharp", true, null);
        }).start();
        assertEquals("sharp", DataSourcesWrapper.awaitFinalResult(source));
    }

    @Test
    public void errorImageAndDefaultColorReachTheImageView() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        // Fresco has to be initialised before a SimpleDraweeView can be built.
        Fresco.initialize(app);
        SimpleDraweeView view = new SimpleDraweeView(app);
        FrescoImageLoader.applyDisplayConfig(view, new IImageLoaderStrategy.ImageDisplayConfigBuilder()
                .errorImage(R.drawable.fig_game_detail_banner_error_icon).defaultColor(R.color.color_aaaaaa).build());
        // The current drawable of the top-level drawable is the hierarchy's fade drawable, whose
        // layers are read by index below.
        FadeDrawable layers = (FadeDrawable) view.getHierarchy().getTopLevelDrawable().getCurrent();
        assertNotNull("the default colour fills the background", layers.getDrawable(0));
        assertNotNull("the error image shows on failure", layers.getDrawable(5));
    }
}
