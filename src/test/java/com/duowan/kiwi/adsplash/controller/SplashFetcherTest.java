/*
 * Sets up the service center, writes a splash zip into the splash zip folder and builds a
 * SplashConfig for id 7 whose MD5 is taken from that same file. It then runs one fetch and reads
 * the result back through SplashResourceHelper. No looper is drained, so the asserts expect
 * unpacking to be finished when startFetch returns.
 */
package com.duowan.kiwi.adsplash.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.fig.FigServiceRegister;
import com.dallevex.oak.componentkit.service.IEnv;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.duowan.ark.ServiceCenterUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.adsplash.entity.SplashConfig;
import com.duowan.kiwi.device.api.IDeviceInfoModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** A splash zip already downloaded with the configured MD5 is unpacked, and its display config is read from it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashFetcherTest {

    @Test
    public void downloadedZipIsUnpackedAndItsDisplayConfigRead() throws Exception {
        BaseApp.gContext = RuntimeEnvironment.getApplication();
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
        // Named after the config id 7 and placed in the folder the fetcher uses, so the file is
        // already there when the fetch starts.
        File zip = new File(SplashFileUtils.INSTANCE.getZipFolder(), "7.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("js/mobile.json"));
            // The display config inside the zip; its type 3 is what the last assert reads back.
            out.write("{\"type\":3,\"splashimg\":\"a.mp4\"}".getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("a.mp4"));
            // The entry that splashimg names, so the file the config refers to exists after
            // unpacking.
            out.write(new byte[]{1, 2, 3});
        }
        SplashConfig config = new SplashConfig(7);
        config.setResourceUrl("http://splash.example/7.zip");
        // The MD5 is computed from the file just written, by the app's own device info module, so
        // the configured value matches the file.
        config.setResourceMD5(ServiceCenter.getService(IDeviceInfoModule.class).encryptFileMD5(zip));

        new SplashFetcher().startFetch(config);

        assertTrue(SplashResourceHelper.INSTANCE.isFileReady(config));
        assertEquals(3, SplashResourceHelper.INSTANCE.getAdDisplayConfig(config).type);
    }
}
