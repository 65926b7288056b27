/*
 * Signs in, opens a game's detail page, taps the write-a-comment text and checks that the started
 * intent names the feed editor and carries the game id under CHOOSE_GAME_ID. The editor is built
 * from that intent. Its body text goes in through the editor view's registered script bridge,
 * called by reflection, and a title is set on the plain EditText before the post button is
 * pressed. After the editor finishes and is torn down, a freshly opened detail page must list the
 * new text above a comment the data already holds.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.fig.gamedetail.FigGameDetailActivity;
import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.fig.home.R;
import com.dallevex.fig.home.circle.FigFeedEditorActivity;
import com.dallevex.fig.home.circle.editor.RichEditor;
import com.dallevex.fig.home.game.presenter.FigGameListPresenter;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.draviria.krouter.KRouter;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.loginui.impl.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

/**
 * A signed-in user taps 写评价 ("write a comment") on a game's detail page: the game circle's editor opens
 * for that game, and what the user writes there is posted and leads the game's comment list.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.feededitor")
public class GameFeedEditorPostTest {

    private static final String GAME = "com.figstub.racer";
    private static final String TEXT = "Night racing on the coast road, highly recommended.";

    @Test
    public void aSignedInUserPostsToTheGameCircleFromAGameDetailPage() throws Exception {
        Application app = StartDriver.startApp(1L << 30);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "8f3a2c1d9e0b4a76");
        StartDriver.launch(app);
        Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app)).setup();
        StartDriver.signIn(app, "carol");

        FigGameDetailActivity detailPage = StartDriver.openGameDetail(app, GAME, "Road Racer");
        StartDriver.tapText(detailPage.getWindow().getDecorView(), "写评价");
        // The tap starts another activity rather than opening a box on this page, so the next
        // started intent is read and checked before it is built.
        Intent started = StartDriver.waitForStartedActivity(app);
        assertEquals(FigFeedEditorActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(GAME, started.getStringExtra(FigFeedEditorActivity.CHOOSE_GAME_ID));
        ActivityController<FigFeedEditorActivity> controller =
                Robolectric.buildActivity(FigFeedEditorActivity.class, started).setup();
        FigFeedEditorActivity editorPage = controller.get();

        // the editor page reports what is typed through its script bridge
        RichEditor editor = editorPage.findViewById(R.id.editor);
        // The editor reports its content only through the object registered under the name
        // RichEditor; the shadow WebView hands that object back so the test can act as the page's
        // script.
        Object bridge = shadowOf(editor).getJavascriptInterface("RichEditor");
        // onInput is looked up on the bridge's runtime class, and setAccessible lets invoke go
        // through even if that class or method is not public.
        Method onInput = bridge.getClass().getMethod("onInput", String.class);
        onInput.setAccessible(true);
        onInput.invoke(bridge, TEXT);
        ((EditText) editorPage.findViewById(R.id.et_feed_title)).setText("Coast road");
        StartDriver.settle();
        editorPage.findViewById(R.id.tv_post).performClick();
        // Posting is awaited through the editor finishing itself; the controller then runs the
        // remaining lifecycle steps so the closed editor does not stay resumed while the detail
        // page is opened again.
        StartDriver.waitFor(() -> editorPage.isFinishing() ? true : null);
        controller.pause().stop().destroy();

        // A new detail page loads its comments from the server again, so the post is checked as
        // stored, not just as shown by the editor.
        FigGameDetailActivity again = StartDriver.openGameDetail(app, GAME, "Road Racer");
        RecyclerView comments = again.findViewById(com.dallevex.fig.gamedetail.impl.R.id.content_view);
        // At least three rows are awaited, leaving room for the new post beside the comments
        // already in the data, before the rows are read.
        StartDriver.waitFor(() -> comments.getAdapter().getItemCount() >= 3 ? true : null);
        HomePages.swipeUpTo(comments);
        List<String> texts = HomePages.rows(comments);
        assertTrue(texts.toString(), texts.contains(TEXT));
        // indexOf gives row order, so a smaller index puts the new post above the comment already
        // held; if that comment were missing its index would be -1 and this check would fail.
        assertTrue(texts.toString(), texts.indexOf(TEXT) < texts.indexOf("Smooth at 60 fps on a phone."));
    }
}
