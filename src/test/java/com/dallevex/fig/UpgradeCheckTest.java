package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.dallevex.fig.home.FigHomePageActivity;
import com.duowan.ark.ArkUtils;
import com.duowan.biz.upgrade.NewUpgradeDialog;
import com.duowan.biz.upgrade.api.UpgradeInterface;
import com.duowan.kiwi.figsetting.FigSettingActivity;
import com.google.gson.JsonObject;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Settings → 关于 → 检查更新: with the server's newest release the app's own version, the page says
 * it is up to date; once a newer release is out, the check marks it, and "update now" downloads the
 * package through the download service and prompts its install.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.upgrade")
public class UpgradeCheckTest {

    @Test
    public void theAboutPageShowsUpToDateThenANewerReleaseAndDownloadsIt() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app)).setup();
        FigSettingActivity settings = StartDriver.openSettings(app).get();
        settings.findViewById(R.id.fig_setting_about).performClick();
        StartDriver.settle();
        View newVersion = settings.findViewById(R.id.version_new);

        settings.findViewById(R.id.fig_setting_upgrade_btn).performClick();
        StartDriver.settle();
        assertEquals("已是最新版本", StartDriver.latestToastText());
        assertFalse(newVersion.isShown());

        JsonObject release = new JsonObject();
        release.addProperty("sNewVersion", "1.1.0");
        release.addProperty("iNewVersionNo", 2);
        release.addProperty("sPatchNote", "排队更快");
        BackendServer.running().data().add("appReleases", release);
        ArkUtils.send(new UpgradeInterface.CheckUpgradeEvent(true));
        StartDriver.waitFor(() -> newVersion.isShown() ? Boolean.TRUE : null);

        settings.findViewById(R.id.fig_setting_upgrade_btn).performClick();
        StartDriver.settle();
        View updateNow = StartDriver.waitFor(() -> {
            android.app.Fragment dialog = settings.getFragmentManager().findFragmentByTag(NewUpgradeDialog.TAG);
            return dialog == null || dialog.getView() == null ? null : dialog.getView().findViewById(R.id.upgrade_now);
        });
        updateNow.performClick();
        Intent install = StartDriver.waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next == null || !Intent.ACTION_VIEW.equals(next.getAction()) ? null : next;
        });
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString(), install.getData().toString().endsWith("1.1.0.apk"));
    }
}
