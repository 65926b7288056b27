package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DialogFragment;
import android.content.Intent;

import com.duowan.biz.upgrade.NewUpgradeDialog;
import com.duowan.kiwi.figsetting.FigSettingActivity;
import com.duowan.kiwi.services.downloadservice.DownloadService;
import com.duowan.kiwi.figsetting.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;

/**
 * A newer release on the server: settings → 关于 marks it, 检查更新 opens the upgrade dialog, and
 * 立即升级 downloads the package through the app's download service and asks to install it; a
 * download that fails first is told and reported, and a second 立即升级 gets the package.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.upgrade")
public class UpgradeCheckTest {

    @Test
    public void aNewerReleaseIsOfferedDownloadedAndOfferedForInstall() throws IOException {
        BackendServer.start();
        JsonObject release = new JsonObject();
        release.addProperty("sNewVersion", "2.9.0");
        release.addProperty("iNewVersionNo", 2);
        release.addProperty("sPatchNote", "新版本");
        release.addProperty("iIsWifiDownload", 0);
        BackendServer.running().data().add("appReleases", release);

        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        StartDriver.waitForStartedActivity(app);
        FigSettingActivity settings = StartDriver.openSettings(app).get();
        settings.findViewById(R.id.fig_setting_about).performClick();
        StartDriver.waitFor(() -> settings.findViewById(R.id.fig_setting_upgrade_btn));
        StartDriver.waitFor(() -> settings.findViewById(R.id.version_new).isShown() ? true : null);

        settings.findViewById(R.id.fig_setting_upgrade_btn).performClick();
        DialogFragment first = StartDriver.waitFor(() -> (DialogFragment) settings.getFragmentManager().findFragmentByTag(NewUpgradeDialog.TAG));
        StartDriver.settle();
        // the package is gone from the server when the first download runs: the failure is told
        // and reported (reportMobileUpdateResult with 1 as its iNewVersion)
        BackendServer.running().putFile("fig-2.9.0.apk", new byte[0]);
        shadowOf(app).clearStartedServices();
        first.getDialog().findViewById(com.duowan.biz.upgrade.R.id.upgrade_now).performClick();
        Intent failing = StartDriver.waitFor(() -> shadowOf(app).getNextStartedService());
        Robolectric.buildService(DownloadService.class, failing).create().startCommand(0, 1);
        StartDriver.waitFor(() -> BackendServer.running().data().find("upgradeReports",
                report -> report.get("iNewVersion").getAsInt() == 1).isEmpty() ? null : true);
        assertTrue(StartDriver.toastShown(app, app.getString(com.duowan.biz.upgrade.R.string.update_failed)));
        BackendServer.running().data().remove("upgradeReports", report -> true);

        // the package is back on the server, and 立即升级 is tapped again
        BackendServer.running().putFile("fig-2.9.0.apk", release.toString().getBytes(StandardCharsets.UTF_8));
        settings.findViewById(R.id.fig_setting_upgrade_btn).performClick();
        DialogFragment dialog = StartDriver.waitFor(() -> {
            DialogFragment shown = (DialogFragment) settings.getFragmentManager().findFragmentByTag(NewUpgradeDialog.TAG);
            return shown != first ? shown : null;
        });
        StartDriver.settle();
        shadowOf(app).clearStartedServices();
        dialog.getDialog().findViewById(com.duowan.biz.upgrade.R.id.upgrade_now).performClick();

        // the download service the app starts, run as Android would
        Intent command = StartDriver.waitFor(() -> shadowOf(app).getNextStartedService());
        assertEquals(DownloadService.class.getName(), command.getComponent().getClassName());
        Robolectric.buildService(DownloadService.class, command).create().startCommand(0, 1);
        Intent install = StartDriver.waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction()) ? next : null;
        });
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString(), install.getData().toString().endsWith("2.9.0.apk"));
        // the arrived download is reported back: reportMobileUpdateResult with 0 as its iVersion
        StartDriver.waitFor(() -> BackendServer.running().data().find("upgradeReports",
                report -> report.get("iVersion").getAsInt() == 0).isEmpty() ? null : true);
    }
}
