/*
 * Boots just enough of the app by hand: the backend server, a socket proxy pointing at it, a
 * connected Wi-Fi network, the service centre with the app's register, the signal and image-loader
 * set-up, and the router. It then asks the game-detail component to open a game and builds the
 * activity from the intent that was started. Finally it advances the main looper until the page
 * shows the game's name and two comments. Order matters in set-up: the proxy reads the running
 * server's host and port, and the service register is added only after the centre is initialised.
 */
package com.dallevex.fig.gamedetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.fig.FigServiceRegister;
import com.dallevex.fig.gamedetail.impl.R;
import com.dallevex.fig.launch.HysignalInitAction;
import com.dallevex.fig.launch.ImageLoaderInitAction;
import com.dallevex.mtp.api.impl.DefaultMtpInitializer;
import com.dallevex.mtp.hyns.NSInnerConfig;
import com.dallevex.oak.componentkit.service.IEnv;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.draviria.krouter.KRouter;
import com.duowan.ark.ServiceCenterUtils;
import com.duowan.ark.app.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import backend.BackendServer;

/**
 * The game-detail job: a game picked on the home list goes through IFigGameDetailComponent to
 * the detail page, which loads the game and its comments from the backend stand-in and shows
 * the game's name and the comments, newest first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameDetailPageTest {
    /**
     * Shared by setUp and the test; assigned fresh before each test.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        BackendServer server = BackendServer.running();
        // Must come after BackendServer.start(), since running() supplies the host and port that
        // socket traffic is sent to.
        NSInnerConfig.getInstance().setSocketProxy(true, server.host(), server.port());
        app = RuntimeEnvironment.getApplication();
        // Set to the test application before any of the initialisers below run.
        BaseApp.gContext = app;
        DefaultMtpInitializer.init(app);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes the shadowed ConnectivityManager report an active, connected Wi-Fi network, so
        // connectivity checks in the app see the device as online.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // An environment that is never a snapshot and drops all log output.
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
        // The app's services are registered only after the centre has been initialised above.
        ServiceCenter.registerServiceRegister(new FigServiceRegister());
        new HysignalInitAction(app).run();
        new ImageLoaderInitAction(app).run();
        // The router is initialised last, after the services it may look up are in place.
        KRouter.getInstance().init(app);
    }

    @Test
    public void aGamePickedOnTheHomeListOpensItsDetailPageWithItsNameAndComments() {
        // The page opens at most once a second after boot; the test clock starts near 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Passes the game's package name, its display name and "home" as where the page was opened
        // from.
        ServiceCenter.getService(IFigGameDetailComponent.class).startGameDetail(app, "com.figstub.racer", "Road Racer", "home");
        // Takes the intent recorded by the shadow application; if nothing was started it is null
        // and the next line fails.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(FigGameDetailActivity.class.getName(), started.getComponent().getClassName());

        // setup() drives the activity through create, start and resume, so its loads begin here.
        FigGameDetailActivity activity = Robolectric.buildActivity(FigGameDetailActivity.class, started).setup().get();
        TextView name = activity.findViewById(R.id.game_name);
        // Loading is asynchronous, so this polls up to 100 steps of 100 ms, at most 10 s of looper
        // time, and stops as soon as the name is non-empty.
        for (int i = 0; i < 100 && name.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("Road Racer", name.getText().toString());

        RecyclerView list = activity.findViewById(R.id.content_view);
        // Same bounded poll, waiting until the adapter holds at least two comments.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The page's header takes the small test screen, so the list is laid out on its own.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        // With a 720x2000 box the RecyclerView binds and attaches rows; the assertion below
        // expects exactly two children, one per comment.
        list.layout(0, 0, 720, 2000);
        assertEquals(2, list.getChildCount());
        // Row 0 holds the newer comment and row 1 the older one.
        assertEquals("Smooth at 60 fps on a phone.", commentText(list, 0));
        assertEquals("The night track is the best one.", commentText(list, 1));
    }

    /**
     * Reads the comment text from the row view attached at that position; it only works for rows
     * already laid out.
     */
    private static String commentText(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.comment_content)).getText().toString();
    }
}
