package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.fig.gamedetail.FigGameDetailActivity;
import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.fig.home.circle.FigFeedDetailActivity;
import com.dallevex.fig.userinfo.ui.FigPersonalHomePageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.List;

/**
 * On a moment's page, a tap on its author's name opens their user card with the backend's view of
 * them (nickname, ID); its home-page link opens their personal page, with their moments.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.usercard")
public class UserCardPopupTest {

    private static RecyclerView laidOut(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 4000);
        return rows;
    }

    @Test
    public void anAuthorsCardShowsThemAndOpensTheirPersonalPage() {
        Application app = StartDriver.startApp(1L << 30);
        RecyclerView comments = racerPage(app).findViewById(R.id.content_view);
        StartDriver.waitFor(() -> comments.getAdapter().getItemCount() >= 2 ? true : null);
        // the moment "The night track is the best one.", by speedy (uid 1001)
        laidOut(comments).getChildAt(1).findViewById(R.id.comment_content).performClick();
        Intent feed = StartDriver.waitForStartedActivity(app);
        FigFeedDetailActivity feedPage = Robolectric.buildActivity(FigFeedDetailActivity.class, feed).setup().get();
        RecyclerView rows = feedPage.findViewById(R.id.content_view);
        StartDriver.waitFor(() -> rows.getAdapter().getItemCount() >= 2 ? true : null);

        openCardThenPage(app, feedPage, speedysRow(rows, R.id.tv_nickname).findViewById(R.id.tv_nickname),
                "玩家1001", "ID：fig_1001", "The night track is the best one.");
    }

    static FigGameDetailActivity racerPage(Application app) {
        StartDriver.launch(app);
        Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app)).setup();
        return StartDriver.openGameDetail(app, "com.figstub.racer", "Road Racer");
    }

    /** The row of a post by speedy (uid 1001), found by its author's name in the view with this id. */
    static View speedysRow(RecyclerView rows, int nameId) {
        return StartDriver.waitFor(() -> {
            for (int i = 0; i < laidOut(rows).getChildCount(); i++) {
                TextView name = rows.getChildAt(i).findViewById(nameId);
                if (name != null && "speedy".contentEquals(name.getText())) {
                    return rows.getChildAt(i);
                }
            }
            return null;
        });
    }

    /** Taps the author's view: their card shows them, and its home-page link opens their page with these texts. */
    static void openCardThenPage(Application app, FragmentActivity host, View author, String... pageTexts) {
        author.performClick();
        DialogFragment card = StartDriver.waitFor(() ->
                (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("FigUserInfoDialog"));
        StartDriver.waitFor(() -> card.getView() != null
                && StartDriver.shownTexts(card.getView()).containsAll(List.of("玩家1001", "ID：fig_1001")) ? true : null);
        // speedy keeps the default gender 0, which the card shows with the boy icon
        ImageView gender = card.getView().findViewById(R.id.fig_userinfo_dialog_pop_sex);
        assertEquals(R.drawable.fig_personal_homepage_gender_boy, shadowOf(gender.getDrawable()).getCreatedFromResId());

        card.getView().findViewById(R.id.layout_fig_userinfo_pop_goto_user_page).performClick();
        FragmentActivity page = (FragmentActivity) HomePages.open(app, i -> i.getLongExtra("uid", 0) == 1001L);
        FigPersonalHomePageFragment personal = HomePages.fragment(page, FigPersonalHomePageFragment.class);
        HomePages.rows(personal.requireView(), pageTexts);
    }
}
