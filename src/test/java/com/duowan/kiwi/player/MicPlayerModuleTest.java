/*
 * Runs the module's start-play task, keeps the link-mic session it made, runs the release task,
 * plays again, and checks that a different, non-null session is in place. Each task is built by
 * hand, given the module, and run on the test thread.
 */
package com.duowan.kiwi.player;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.dallevex.oak.componentkit.service.IEnv;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.sdk.api.HYLinkMic;
import com.duowan.ark.ServiceCenterUtils;
import com.duowan.ark.app.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** Mic streams played again after the module is released play on a new link-mic session. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MicPlayerModuleTest {

    @Test
    public void playingAgainAfterReleaseUsesANewSession() {
        // gContext is set before the module exists, for any code that reads it.
        BaseApp.gContext = ApplicationProvider.getApplicationContext();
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
        // The module takes a handler, here one on the main looper.
        MicPlayerModule module = new MicPlayerModule(new Handler(Looper.getMainLooper()));
        play(module);
        // Kept so the session's identity can be compared after the replay.
        HYLinkMic released = module.linkMic;
        MicPlayerModule.ReleaseMicTask release = new MicPlayerModule.ReleaseMicTask();
        release.module = module;
        // run() is called directly, so the release finishes before the next play starts.
        release.run();

        play(module);
        assertNotNull(module.linkMic);
        // assertNotSame compares references, so reusing the released session would fail here.
        assertNotSame(released, module.linkMic);
    }

    private static void play(MicPlayerModule module) {
        MicPlayerModule.StartMicPlayTask start = new MicPlayerModule.StartMicPlayTask();
        start.module = module;
        // A single stream name is enough to need a session.
        start.streamNames = Collections.singletonList("mic-1");
        start.run();
    }
}
