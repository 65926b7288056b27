/*
 * Reaches a LAN PC through the remote-PC page and connects to the first of the two listed devices.
 * It then opens the gaming room with landscape qualifiers so the room is laid out sideways. The
 * guide dialog is checked page by page for its text and 跳过, and skipping must bring up the control
 * settings dialog with its options. Saving hides the settings, and after a pause and resume the
 * settings fragment must no longer be in the room's fragment manager. shownDialog does every
 * dialog wait.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.fig.gamingroom.impl.R;
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomActivity;
import com.dallevex.fig.home.FigHomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.List;

/**
 * The first room of a PC on the LAN shows the novice guide: its four pages each show their text
 * and 跳过 skips to the control settings, which show their options on a phone held sideways and
 * save at a touch on 保存; the room, resumed, doesn't show them again.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "room.guide")
public class NoviceGuideTextsTest {

    @Test
    public void theGuidesPagesShowTheirTextsAndSkipLeadsToTheControlSettings() {
        // The wait hands back the first device row once the container holds exactly two children,
        // and its connect button is clicked.
        ActivityController<FigHomePageActivity> home = StartDriver.openRemotePcPage(StartDriver.startApp(1L << 30), "pcguide");
        ViewGroup devices = home.get().findViewById(com.dallevex.fig.cgdiscovery.R.id.device_container);
        StartDriver.waitFor(() -> devices.getChildCount() == 2 ? devices.getChildAt(0) : null)
                .findViewById(com.dallevex.fig.cgdiscovery.R.id.connect).performClick();
        // The home page is paused and stopped before the room opens, as leaving it for another
        // screen would do.
        home.pause().stop();
        // The qualifiers are set before the room is built, so its layout comes from the sideways
        // configuration.
        RuntimeEnvironment.setQualifiers("w780dp-h360dp-land");
        ActivityController<FigGamingRoomActivity> roomPage = StartDriver.openGamingRoom(home.get().getApplication());
        FigGamingRoomActivity room = roomPage.get();

        View guide = shownDialog(room, "FigNoviceGuidanceDialogFragment");
        ViewPager pages = guide.findViewById(R.id.novice_guidance_view_pager);
        // One description string for each of the four pages, indexed by page number.
        int[] texts = {R.string.fig_guidance_desc_0, R.string.fig_guidance_desc_1, R.string.fig_guidance_desc_2, R.string.fig_guidance_desc_3};
        for (int page = 0; page < texts.length; page++) {
            pages.setCurrentItem(page);
            // Settling after each page change lets the new page's views appear before their texts
            // are read. Every page must also show 跳过.
            StartDriver.settle();
            List<String> shown = StartDriver.shownTexts(guide);
            assertTrue(shown.toString(), shown.contains(room.getString(texts[page])) && shown.contains("跳过"));
        }
        guide.findViewById(R.id.novice_guidance_skip_tv).performClick();

        View settings = shownDialog(room, "FigControlConfigurationDialogFragment");
        List<String> shown = StartDriver.shownTexts(settings);
        assertTrue(shown.toString(), shown.containsAll(List.of("触屏模式", "鼠标模式", "轻触", "长按", "保存")));
        StartDriver.tap(settings.findViewById(R.id.fig_save_tv));
        StartDriver.settle();
        // After 保存 the settings view must no longer be shown.
        assertFalse(settings.isShown());
        // Pause and resume run the room's resume path again, which must not add the settings
        // dialog back.
        roomPage.pause().resume();
        StartDriver.settle();
        assertNull(room.getSupportFragmentManager().findFragmentByTag("FigControlConfigurationDialogFragment"));
    }

    /** The view of the dialog fragment with this tag, once it shows. */
    private static View shownDialog(FigGamingRoomActivity room, String tag) {
        // Each poll settles pending work first and returns the dialog's view only when the
        // fragment exists, has a view and that view is shown. Otherwise it returns null, and
        // waitFor tries again.
        return StartDriver.waitFor(() -> {
            StartDriver.settle();
            // A fragment under this tag that is not a DialogFragment would throw
            // ClassCastException here instead of being waited on.
            DialogFragment dialog = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag(tag);
            return dialog != null && dialog.getView() != null && dialog.getView().isShown() ? dialog.getView() : null;
        });
    }
}
