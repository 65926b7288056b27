package com.dallevex.fig;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dallevex.fig.floating.FloatingWindowManager;
import com.dallevex.fig.gamedetail.FigGameDetailActivity;
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert;
import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.fig.gamingroom.api.FigGamingStatus;
import com.dallevex.fig.gamingroom.impl.FigGamingStatusManager;
import com.dallevex.fig.gamingroom.impl.interactive.board.FigKeyBoardView;
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomActivity;
import com.dallevex.fig.home.FigHomePageActivity;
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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWindowManagerImpl;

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
            sleep(20);
        }
        throw new AssertionError("timed out");
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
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
        // The system pauses a screen as soon as it finishes, so what the sign-in starts finds the
        // page below on top: run the main thread a task at a time and close the signed-in screen
        // before the next task runs.
        long end = System.currentTimeMillis() + 20_000;
        while (!login.isFinishing() && System.currentTimeMillis() < end) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                sleep(20);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        controller.pause().stop().destroy();
        waitFor(() -> ServiceCenter.getService(ILoginModule.class).isLogin() ? Boolean.TRUE : null);
    }

    /**
     * Signs in over a page, which the system pauses under the login screen and resumes when it
     * closes; the sign-in chain's panels then show over the page and the user closes them.
     */
    static void signInAndCloseNewcomerGift(Application app, ActivityController<? extends FragmentActivity> page, String account) {
        page.pause();
        signIn(app, account);
        page.resume();
        closeSignInPanels(page.get());
    }

    /**
     * Closes each panel the sign-in chain shows over the page (a new account's gift, the day's
     * sign-in, its award) as a user does, until the chain ends.
     */
    static void closeSignInPanels(FragmentActivity page) {
        String[] tags = {"FigNewcomerBufferFragment", "FigDailyFragment", "FigLotteryFragment"};
        int[] closes = {com.dallevex.fig.signtask.R.id.fig_newcomer_buffer_sure_icon, com.dallevex.fig.signtask.R.id.fig_daily_sign_close, 0};
        View none = page.getWindow().getDecorView();
        for (View close; (close = waitFor(() -> {
            for (int i = 0; i < tags.length; i++) {
                Fragment panel = page.getSupportFragmentManager().findFragmentByTag(tags[i]);
                View view = panel == null || !panel.isResumed() ? null : panel.getView();
                if (view != null && onScreen(view)) {
                    return closes[i] == 0 ? view : view.findViewById(closes[i]);
                }
            }
            return com.dallevex.fig.signtask.abstask.TaskChain.INSTANCE.getMRunning().get() ? null : none;
        })) != none; ) {
            tap(close);
            settle();
        }
    }

    /** Signs out as a user does: settings, scrolled up to the logout at their end, confirmed. */
    static void signOut(Application app) {
        ActivityController<FigSettingActivity> settings = openSettings(app);
        View logout = settings.get().findViewById(com.duowan.kiwi.figsetting.R.id.fig_setting_unlogin);
        waitFor(() -> {
            Rect shown = new Rect();
            if (logout.getGlobalVisibleRect(shown) && shown.height() == logout.getHeight()) {
                return true;
            }
            swipe((View) logout.getParent().getParent(), -200);
            return null;
        });
        tap(logout);
        FigKiwiAlert confirm = (FigKiwiAlert) ShadowDialog.getLatestDialog();
        tap(confirm.mButtonPositive2.getVisibility() == View.VISIBLE ? confirm.mButtonPositive2 : confirm.mButtonPositive1);
        waitFor(() -> ServiceCenter.getService(ILoginModule.class).isLogin() ? null : true);
        settings.pause().stop().destroy();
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

    /** Starts a returning user's app, signs the user in and returns the home page. */
    static Activity signedInHome(Application app, String account) {
        launch(app);
        Activity home = Robolectric.buildActivity(FigHomePageActivity.class, waitForStartedActivity(app)).setup().get();
        signIn(app, account);
        return home;
    }

    /** Starts a game from its detail page, as a tap on its start button does. */
    static void startGameFromDetailPage(Application app, String gameId, String name) {
        FigGameDetailActivity detail = openGameDetail(app, gameId, name);
        waitFor(() -> shownTexts(detail.getWindow().getDecorView()).contains(name) ? true : null);
        tap(detail.findViewById(com.dallevex.fig.gamedetail.impl.R.id.start_game));
    }

    /**
     * Opens the gaming room the app starts for a started game and waits, advancing the clock, until
     * the game plays (the Gaming status).
     */
    static ActivityController<FigGamingRoomActivity> openGamingRoom(Application app) {
        Intent room = waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next == null || FigGamingRoomActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
        ActivityController<FigGamingRoomActivity> controller = Robolectric.buildActivity(FigGamingRoomActivity.class, room).setup();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return FigGamingStatusManager.INSTANCE.getFigGamingStatus() == FigGamingStatus.Gaming ? true : null;
        });
        return controller;
    }

    /**
     * Signs in, starts Knight Quest (a PC game with no scheme of its own) on a phone held sideways,
     * ends the first room's guide and opens the scheme editor as a user does: the menu, then 添加;
     * returns the room.
     */
    static FigGamingRoomActivity openSchemeEditor(Application app) {
        signedInHome(app, "hal");
        startGameFromDetailPage(app, "com.figstub.knight", "Knight Quest");
        RuntimeEnvironment.setQualifiers("w780dp-h360dp-land");
        FigGamingRoomActivity room = openGamingRoom(app).get();
        View screen = room.getWindow().getDecorView();
        endRoomGuide(screen);
        settle();
        tap(room.findViewById(com.dallevex.fig.gamingroom.impl.R.id.floating_outer_view));
        tapText(screen, "添加");
        return room;
    }

    /** Taps the scheme editor's 添加按键 and waits until the add board's keyboard shows; the keyboard. */
    static FigKeyBoardView openAddBoard(FigGamingRoomActivity room) {
        tapText(room.getWindow().getDecorView(), "添加按键");
        return waitFor(() -> {
            settle();
            FigKeyBoardView view = room.findViewById(com.dallevex.fig.gamingroom.impl.R.id.key_board_view);
            return view.isShown() && view.getKeyboard() != null ? view : null;
        });
    }

    /**
     * Starts the app to its home page, signs in (uid 2) and opens 游戏库 → 远程游戏 (the tab strip's third
     * page), where the PC search starts; returns the home page.
     */
    static ActivityController<FigHomePageActivity> openRemotePcPage(Application app, String account) {
        launch(app);
        ActivityController<FigHomePageActivity> home =
                Robolectric.buildActivity(FigHomePageActivity.class, waitForStartedActivity(app)).setup();
        // the start signs in a guest first (uid 1), so the account is the second uid
        waitFor(() -> ServiceCenter.getService(ILoginModule.class).getAnonymousUid() != 0 ? true : null);
        signIn(app, account);
        HomePages.openTab(home.get(), 1);
        View window = home.get().getWindow().getDecorView();
        // a user taps the page's tab again while the page doesn't show
        waitFor(() -> {
            tapText(window, "远程游戏");
            View devices = home.get().findViewById(com.dallevex.fig.cgdiscovery.R.id.device_container);
            return devices != null && shownView(window, "远程玩电脑游戏") != null ? devices : null;
        });
        return home;
    }

    /** Leaves a playing gaming room as a user does: menu, quit, confirm. */
    static void quitGamingRoom(FigGamingRoomActivity room) {
        settle();
        room.findViewById(com.dallevex.fig.gamingroom.impl.R.id.floating_outer_view).performClick();
        settle();
        room.findViewById(com.dallevex.fig.gamingroom.impl.R.id.fig_setting_panel)
                .findViewById(com.dallevex.fig.gamingroom.impl.R.id.fig_setting_panel_quit).performClick();
        com.dallevex.fig.gamingroom.alert.FigKiwiAlert confirm = waitFor(() -> ShadowDialog.getLatestDialog()
                instanceof com.dallevex.fig.gamingroom.alert.FigKiwiAlert && ShadowDialog.getLatestDialog().isShowing()
                ? (com.dallevex.fig.gamingroom.alert.FigKiwiAlert) ShadowDialog.getLatestDialog() : null);
        (confirm.mButtonPositive2.getVisibility() == View.VISIBLE ? confirm.mButtonPositive2 : confirm.mButtonPositive1).performClick();
    }

    /** Taps the app's floating window (a queue's or a game's) as a finger does, once it shows. */
    static void tapFloatingWindow(Application app) {
        View floating = waitFor(() -> FloatingWindowManager.getInstance().isShowing()
                ? ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews().stream()
                .filter(v -> v.findViewById(com.dallevex.fig.cgsupport.R.id.close_floating) != null).findFirst().orElse(null) : null);
        long down = SystemClock.uptimeMillis();
        floating.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        floating.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        settle();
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
     * twenty seconds; the app's clock moves on meanwhile, and the backend's answer that leads to the
     * toast comes in real time.
     */
    static boolean toastShown(Application app, String text) {
        try {
            return waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return shadowOf(app).getShownToasts().stream()
                        .anyMatch(toast -> text.equals(String.join("", toastTexts(toast.getView())))) ? Boolean.TRUE : null;
            });
        } catch (AssertionError timedOut) {
            return false;
        }
    }

    /**
     * The texts a user sees under root, in layout order: a text counts when its view and every
     * group above it are visible, and the window laid it out with a size and at least partly
     * inside the screen.
     */
    static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        if (root.isAttachedToWindow()) {
            collect(root, texts);
        }
        return texts;
    }

    /** A toast's texts as the system's toast window lays the toast's view out on the screen. */
    static List<String> toastTexts(View toast) {
        DisplayMetrics screen = toast.getResources().getDisplayMetrics();
        toast.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.AT_MOST));
        toast.layout(0, 0, toast.getMeasuredWidth(), toast.getMeasuredHeight());
        List<String> texts = new ArrayList<>();
        collect(toast, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE || !onScreen(view)) {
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

    /**
     * Whether the view has a laid-out size and a part of it, not clipped by its parents, lies on
     * the screen (a list row's views, in their window, keep their place though Android's laid-out
     * flag is cleared when a row is detached and attached again).
     */
    static boolean onScreen(View view) {
        Rect shown = new Rect();
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        return (view.isLaidOut() || view.isAttachedToWindow()) && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(shown)
                && shown.intersect(0, 0, screen.widthPixels, screen.heightPixels);
    }

    /**
     * Taps the shown view under root whose text is this one as a finger does: a touch down and up
     * at the middle of the text, through the window that holds it.
     */
    static void tapText(View root, String text) {
        tap(waitFor(() -> shownView(root, text)));
    }

    /** Touches the key with this label where the keyboard view draws it, through its window. */
    static void tapKey(KeyboardView keys, String label) {
        int[] at = new int[2];
        keys.getLocationInWindow(at);
        for (Keyboard.Key key : keys.getKeyboard().getKeys()) {
            if (label.contentEquals(key.label)) {
                touch(keys.getRootView(), at[0] + keys.getPaddingLeft() + key.x + key.width / 2f,
                        at[1] + keys.getPaddingTop() + key.y + key.height / 2f, 0);
                frames(keys.getRootView());
                return;
            }
        }
        throw new AssertionError("no key " + label);
    }

    /** Whether the view shows with all of its size, inside the screen. */
    static boolean whole(View view) {
        Rect shown = new Rect();
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        return view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth() && shown.height() == view.getHeight()
                && new Rect(0, 0, screen.widthPixels, screen.heightPixels).contains(shown);
    }

    /** Taps the middle of a shown view as a finger does, through the window that holds it. */
    static void tap(View view) {
        if (!view.isShown() || !onScreen(view)) {
            throw new AssertionError("not on the screen: " + view);
        }
        swipe(view, 0);
    }

    /**
     * Ends a first room's guide as a user does: a touch on each 我知道了 it shows, page after page,
     * each whole on the screen. The number of pages ended (0 when none showed within twenty seconds).
     */
    static int endRoomGuide(View screen) {
        long end = System.currentTimeMillis() + 20_000;
        View more = null;
        while (more == null && System.currentTimeMillis() < end) {
            settle();
            more = shownView(screen, "我知道了");
        }
        int pages = 0;
        for (; more != null; more = shownView(screen, "我知道了"), pages++) {
            if (!whole(more)) {
                throw new AssertionError("not whole on the screen: " + more);
            }
            tap(more);
        }
        return pages;
    }

    /** The shown TextView under root with this text, or null. */
    static View shownView(View root, String text) {
        if (root.getVisibility() != View.VISIBLE || !root.isAttachedToWindow() || !onScreen(root)) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shownView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Swipes a finger from the middle of the view by dy pixels (negative: up) through its window,
     * in small steps, then lets the list and the pull layouts settle.
     */
    static void swipe(View view, int dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        touch(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, dy);
        frames(view.getRootView());
    }

    /**
     * Lets a second pass as on a screen: the main thread runs and the window draws a frame every
     * 16 ms, so what moves on with each drawn frame (a pager turning to a page) ends.
     */
    private static void frames(View window) {
        Canvas screen = new Canvas(Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()),
                Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.draw(screen);
        }
    }

    private static void touch(View window, float x, float y, int dy) {
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        int steps = dy == 0 ? 0 : 10;
        for (int i = 1; i <= steps; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20L, MotionEvent.ACTION_MOVE, x, y + dy * i / (float) steps, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + steps * 20L + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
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
