package com.dallevex.fig.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.dallevex.fig.tinker.MtpTinkerLoaderImpl;
import com.dallevex.mtp.hyhotfix.basic.HotFixSdk;
import com.dallevex.mtp.hyhotfix.basic.HotFixService;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.util.NewUserUtil;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.loader.app.TinkerApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * The start's hot-fix set-up: the app's Tinker loader finds no patch, TinkerInitAction runs on
 * attach, the SDK starts only once the privacy policy is agreed, and its patch query goes to
 * HotFixService with the patch folder and the loader's "no patch" result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerInitActionTest.HotFixApp.class)
public class TinkerInitActionTest {

    /** Tinker's start as the manifest's Application makes it, with the app's own loader. */
    public static class HotFixApp extends TinkerApplication {
        public HotFixApp() {
            super(15, HotFixDelegate.class.getName(), MtpTinkerLoaderImpl.class.getName(), false);
        }
    }

    /** Runs TinkerInitAction on attach, as FigApplicationProxy does. */
    public static class HotFixDelegate extends ApplicationLike {
        public HotFixDelegate(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                              long elapsed, long millis, Intent tinkerResultIntent) {
            super(application, tinkerFlags, tinkerLoadVerifyFlag, elapsed, millis, tinkerResultIntent);
        }

        @Override
        public void onBaseContextAttached(Context base) {
            BaseApp.gContext = getApplication();
            new TinkerInitAction(this).run();
        }
    }

    @Test
    public void theHotFixSdkStartsOnceThePolicyIsAgreedAndQueriesWithNoPatchLoaded() {
        Application app = RuntimeEnvironment.getApplication();
        assertNull(HotFixSdk.getInstance());

        NewUserUtil.setPolicyAgreed();
        TinkerInitActionWrapper.getInstance().initTinker();
        TinkerInitActionWrapper.getInstance().queryHotfixPatch();

        Intent query = shadowOf(app).getNextStartedService();
        assertEquals(HotFixService.class.getName(), query.getComponent().getClassName());
        assertEquals(new File(app.getExternalFilesDir(""), "hotfix").getPath(), query.getStringExtra("download_path"));
        assertEquals(MtpTinkerLoaderImpl.LOAD_NO_PATCH, query.getIntExtra("intent_return_code", 0));
    }
}
