package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.fig.gamedetail.FigGameDetailActivity;
import com.dallevex.fig.gamedetail.component.FigGameCommentComponent;
import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.fig.home.game.presenter.FigGameListPresenter;
import com.dallevex.fig.publisher.R;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.draviria.krouter.KRouter;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.listframe.adapter.ListLineRecyclerViewAdapter;
import com.duowan.kiwi.loginui.impl.activity.LoginActivity;
import com.google.gson.JsonObject;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A user signed in under a mobile number follows a link that opens a game's detail page with its
 * comment box and publishes a comment with a picture: the page shows the comment at once, the
 * picture is uploaded, the server keeps the comment, and the game's comment list shows it first.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.publish")
public class GameCommentPublishTest {

    private static final String GAME = "com.figstub.racer";
    private static final String TEXT = "Drifting in the rain is the best part.";

    @Test
    public void aSignedInUserPublishesACommentOnAGameDetailPage() {
        Application app = StartDriver.startApp(1L << 30);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "8f3a2c1d9e0b4a76");
        StartDriver.launch(app);
        Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app)).setup();
        StartDriver.signIn(app, "13800000000");

        // the link's next action opens the comment box once the page has the game
        StartDriver.settle();
        KRouter.build("http://m.host.example/?hyaction=gamedetail&game_id=" + GAME + "&next_action=comment").navigate(app);
        Intent detail = StartDriver.waitForStartedActivity(app);
        FigGameDetailActivity detailPage = Robolectric.buildActivity(FigGameDetailActivity.class, detail).setup().get();
        Fragment publisher = StartDriver.waitFor(() -> {
            Fragment box = detailPage.getSupportFragmentManager().findFragmentByTag("FigPublisherFragment");
            return box != null && box.getView() != null ? box : null;
        });
        View box = publisher.requireView();
        View send = box.findViewById(R.id.publish);
        assertFalse(send.isEnabled());
        // the picker hands back one picture from the device
        ArrayList<MediaEntity> picked = new ArrayList<>();
        picked.add(new MediaEntity(picture(app).getPath(), 0, MimeType.ofImage(), ""));
        publisher.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("PHOENIX_RESULT", picked));
        RecyclerView pictures = box.findViewById(R.id.pictures);
        StartDriver.waitFor(() -> pictures.getAdapter().getItemCount() == 1 ? true : null);
        ((EditText) box.findViewById(R.id.content)).setText(TEXT);
        assertTrue(send.isEnabled());
        // the page's comments are on screen behind the box
        RecyclerView shown = detailPage.findViewById(com.dallevex.fig.gamedetail.impl.R.id.content_view);
        StartDriver.waitFor(() -> shown.getAdapter().getItemCount() >= 2 ? true : null);
        HomePages.swipeUpTo(shown);
        int rows = StartDriver.waitFor(() -> commentTexts(shown).contains("Smooth at 60 fps on a phone.")
                ? shown.getAdapter().getItemCount() : null);
        send.performClick();
        StartDriver.waitFor(() -> publisher.isAdded() ? null : Boolean.TRUE);

        // the page shows the comment at once, in one row that the server's answer then updates
        List<String> onPage = StartDriver.waitFor(() -> {
            List<String> texts = commentTexts(shown);
            return texts.contains(TEXT) ? texts : null;
        });
        assertEquals(onPage.toString(), onPage.indexOf(TEXT), onPage.lastIndexOf(TEXT));
        // once the server answers, that row carries the server's id and no second row is added
        String momentId = StartDriver.waitFor(() -> BackendServer.running().data().find("moments",
                m -> m.get("sContent").getAsString().equals(TEXT)).stream().findFirst().orElse(null))
                .get("sMomentId").getAsString();
        StartDriver.waitFor(() -> ((ListLineRecyclerViewAdapter) shown.getAdapter()).getDataSource().stream()
                .anyMatch(row -> row.getViewObject() instanceof FigGameCommentComponent.ViewObject
                        && momentId.equals(((FigGameCommentComponent.ViewObject) row.getViewObject()).getBundle().getString("commentId")))
                ? true : null);
        assertEquals(rows + 1, shown.getAdapter().getItemCount());
        List<String> updated = commentTexts(shown);
        assertEquals(updated.toString(), updated.indexOf(TEXT), updated.lastIndexOf(TEXT));

        // the game's comments, as the detail page loads them anew, begin with the new one
        StartDriver.settle();
        FigGameDetailActivity again = StartDriver.openGameDetail(app, GAME, "Road Racer");
        RecyclerView comments = again.findViewById(com.dallevex.fig.gamedetail.impl.R.id.content_view);
        StartDriver.waitFor(() -> comments.getAdapter().getItemCount() >= 3 ? true : null);
        HomePages.swipeUpTo(comments);
        List<String> texts = commentTexts(comments);
        assertTrue(texts.toString(), texts.contains(TEXT));
        assertTrue(texts.toString(), texts.indexOf(TEXT) < texts.indexOf("Smooth at 60 fps on a phone."));
        // its picture went up to the server first, and the comment names the server's copy
        JsonObject stored = BackendServer.running().data().find("moments",
                m -> m.get("sContent").getAsString().equals(TEXT)).get(0);
        String url = stored.getAsJsonArray("vImageUrl").get(0).getAsJsonObject().get("sImageUrl").getAsString();
        assertTrue(url, url.startsWith(BackendServer.running().baseUrl() + "/files/"));
    }

    private static List<String> commentTexts(RecyclerView comments) {
        return HomePages.rows(comments);
    }

    private static File picture(Application app) {
        File file = new File(app.getFilesDir(), "track.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }
}
