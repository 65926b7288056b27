package com.dallevex.fig;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.fig.gamedetail.FigGameDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * On a game's page, a tap on a comment author's avatar opens their user card; its home-page link
 * opens their personal page, which lists the games they played.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.commentauthor")
public class GameCommentAuthorCardTest {

    @Test
    public void aCommentAuthorsAvatarOpensTheirCardAndPage() {
        Application app = StartDriver.startApp(1L << 30);
        FigGameDetailActivity detailPage = UserCardPopupTest.racerPage(app);
        RecyclerView comments = detailPage.findViewById(R.id.content_view);
        UserCardPopupTest.openCardThenPage(app, detailPage,
                UserCardPopupTest.speedysRow(comments, R.id.user_name).findViewById(R.id.user_avatar),
                "玩家1001", "ID：fig_1001", "Road Racer", "Knight Quest");
    }
}
