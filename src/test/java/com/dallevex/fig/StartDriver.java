package com.dallevex.fig;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;
import android.widget.TextView;

import com.dallevex.fig.gamedetail.FigGameDetailActivity;
import com.dallevex.fig.home.game.presenter.FigGameListPresenter;
import com.dallevex.mtp.utils.Config;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.draviria.krouter.KRouter;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.figsetting.FigSettingActivity;
import com.duowan.kiwi.figsetting.privacy.PrivacyWindow;
import com.duowan.kiwi.loginui.impl.R;
import com.duowan.kiwi.loginui.impl.activity.LoginActivity;

import backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.IOException;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Drives the app as a user would under Robolectric: creates the manifest's Application (the test
 * class is marked @LazyApplication so that the storage is set first), launches the launcher
 * activity and waits for what the app does on its own threads.
 */
final class StartDriver {
    private StartDriver() {
    }

    /** Gives the device this much free storage, then lets Robolectric create the Application. */
    static Application startApp(long freeBytes) {
        int blocks = (int) Math.min(Integer.MAX_VALUE, freeBytes / ShadowStatFs.BLOCK_SIZE);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), Math.max(blocks, 1) * 2, blocks, blocks);
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Makes the app a debug build, as a debug build's manifest does: the app's own setting that
     * points its signal proxy at another server (the hysignal_proxy_* keys, see HalImpl) applies
     * only there. Call from attachBaseContext, before FigApplicationProxy reads the flag.
     */
    static void debugBuild(Context base) {
        base.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    }

    /**
     * Starts the backend stand-in and points the app's signal proxy setting at it, and returns
     * the stand-in.
     */
    static BackendServer startBackend(Application app) {
        try {
            BackendServer.start();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        BackendServer backend = BackendServer.running();
        Config config = Config.getInstance(app);
        // the keys of HalImpl.HY_SIGNAL_PROXY_STATUS / _IP / _PORT
        config.setBoolean("hysignal_proxy_status", true);
        config.setString("hysignal_proxy_ip", backend.host());
        config.setInt("hysignal_proxy_port", backend.port());
        return backend;
    }

    /** Starts the manifest's launcher activity (SplashActivity) from its launcher intent. */
    @SuppressWarnings("unchecked")
    static ActivityController<? extends Activity> launch(Application app) {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
            return Robolectric.buildActivity(type, launcher).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the supplier gives a value, for at most 20 s. */
    static <T> T waitFor(Supplier<T> what) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = what.get();
            if (value != null) {
                return value;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** Runs what the main thread has queued, past the pages' delayed steps and click debounce. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Signs in through the app's login screen with an account and password (the sign-in stand-in
     * registers an account it hasn't seen); the signed-in login screen then closes.
     */
    static void signIn(Application app, String account) {
        KRouter.build("http://m.host.example/?hyaction=login").navigate(app);
        ActivityController<LoginActivity> controller =
                Robolectric.buildActivity(LoginActivity.class, waitForStartedActivity(app)).setup();
        LoginActivity login = controller.get();
        settle();
        login.getFragmentManager().findFragmentById(R.id.mFragmentContainer).getView()
                .findViewById(R.id.mBtnToAccountInput).performClick();
        settle();
        View page = login.getFragmentManager().findFragmentById(R.id.mFragmentContainer).getView();
        ((EditText) page.findViewById(R.id.mEtUserName)).setText(account);
        ((EditText) page.findViewById(R.id.mEtPassword)).setText("secret");
        login.findViewById(R.id.tv_user_secret).performClick();
        page.findViewById(R.id.mBtnLogin).performClick();
        waitFor(() -> ServiceCenter.getService(ILoginModule.class).isLogin() ? Boolean.TRUE : null);
        controller.pause().stop().destroy();
    }

    /** Opens the settings screen by its route, as the home page's host tab does. */
    static ActivityController<FigSettingActivity> openSettings(Application app) {
        KRouter.build("figsetting/setting").navigate(app);
        ActivityController<FigSettingActivity> settings =
                Robolectric.buildActivity(FigSettingActivity.class, waitForStartedActivity(app)).setup();
        settle();
        return settings;
    }

    /** Opens a game's detail page as a tap on the home page's list does. */
    static FigGameDetailActivity openGameDetail(Application app, String gameId, String name) {
        // the detail page opens at most once a second
        settle();
        FigGameListPresenter.Companion.startGameDetail(gameId, name, "index1", "推荐页");
        Intent detail = waitForStartedActivity(app);
        if (!FigGameDetailActivity.class.getName().equals(detail.getComponent().getClassName())) {
            throw new AssertionError("started " + detail.getComponent());
        }
        return Robolectric.buildActivity(FigGameDetailActivity.class, detail).setup().get();
    }

    /** The privacy window on screen, once one other than {@code previous} shows. */
    static PrivacyWindow waitForPrivacyWindow(PrivacyWindow previous) {
        return waitFor(() -> ShadowDialog.getLatestDialog() instanceof PrivacyWindow
                && ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing()
                ? (PrivacyWindow) ShadowDialog.getLatestDialog() : null);
    }

    /** The next activity the app starts. */
    static Intent waitForStartedActivity(Application app) {
        return waitFor(() -> shadowOf(app).getNextStartedActivity());
    }

    /**
     * Whether the app shows a toast with this text (the app's toasts show their own view) within
     * ten seconds; a toast waits while the one before it shows.
     */
    static boolean toastShown(Application app, String text) {
        for (int second = 0; second < 10; second++) {
            for (Toast toast : shadowOf(app).getShownToasts()) {
                if (text.equals(String.join("", shownTexts(toast.getView())))) {
                    return true;
                }
            }
            settle();
        }
        return false;
    }

    /** The texts of the visible views under root, in layout order. */
    static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Runs the action and returns the status it ended the process with, or null if it didn't. */
    @SuppressWarnings("removal")
    static Integer exitStatusOf(Runnable action) {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new ExitException(status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            action.run();
            return null;
        } catch (ExitException e) {
            return e.status;
        } finally {
            System.setSecurityManager(previous);
        }
    }

    static final class ExitException extends SecurityException {
        final int status;

        ExitException(int status) {
            this.status = status;
        }
    }
}
