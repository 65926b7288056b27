/*
 * Builds list lines for home-page and game-detail components and checks that each binds into the
 * expected row view holder showing the expected text. One path starts from a server response built
 * by hand: a game module is written with JceOutputStream into a card's byte payload, and the
 * presenter reads it back and hands its lines to a proxy view. The other paths build lines with
 * LineItemBuilder or a presenter and round-trip them through a Parcel. Every row comes from
 * rows(), which lays a RecyclerView out at a fixed size so the view holders exist.
 */
package com.dallevex.fig.viewcomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Parcel;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.fig.FigServiceRegister;
import com.dallevex.fig.callback.FigGameListData;
import com.dallevex.fig.home.FigGameListRectangleComponent;
import com.dallevex.fig.gamedetail.component.FigGameCommentHeaderComponent;
import com.dallevex.fig.gamedetail.component.FigGameCommentReplyHeaderComponent;
import com.dallevex.fig.gamedetail.component.FigGameDetailComponent;
import com.dallevex.fig.home.component.FigPreReleaseGameComponent;
import com.dallevex.fig.home.component.FigPreReleaseTopItemComponent;
import com.dallevex.fig.home.component.FigRecommendGameComponent;
import com.dallevex.fig.home.component.FigSpecialSubjectGameCardComponent;
import com.dallevex.fig.home.game.IFigGameListFragment;
import com.dallevex.fig.home.game.presenter.FigGameListPresenter;
import com.dallevex.fig.home.game.presenter.FigPreReleaseGamePresenter;
import com.duowan.HUYA.CloudGameViewCard;
import com.duowan.HUYA.CloudGameViewCardData;
import com.duowan.HUYA.CloudGameViewCardGameModuleData;
import com.duowan.HUYA.CloudGameViewCardGameModuleDataBase;
import com.duowan.HUYA.CloudGameViewCardGameSubModuleDataBase;
import com.duowan.HUYA.CloudGameViewCardVoteModuleData;
import com.duowan.HUYA.GetCloudGameHomePageViewCardRsp;
import com.dallevex.oak.componentkit.service.IEnv;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.duowan.ark.ServiceCenterUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.listframe.IBaseListView;
import com.duowan.kiwi.listframe.adapter.ListLineRecyclerViewAdapter;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.LineItemBuilder;
import com.duowan.taf.jce.JceOutputStream;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A home-page game card from the server becomes list lines through the presenter, and the list
 * adapter turns each line into a bound row through ComponentContext. A line saved to a parcel and
 * restored, as the list's saved state keeps it, binds the same row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeGameCardLineTest {

    /**
     * Sets the global context, initialises Fresco and the service center, then registers
     * FigServiceRegister; each test calls it before building any line.
     */
    private static void startServices() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        Fresco.initialize(app);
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
    }

    /** The lines as rows of a list laid out on a phone's screen. */
    @SuppressWarnings("unchecked")
    private static RecyclerView rows(List<LineItem<?, ?>> lines) {
        // A bare Activity built with setup() gives the list a context and a window to be attached
        // to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        ListLineRecyclerViewAdapter adapter = new ListLineRecyclerViewAdapter(activity);
        for (LineItem<?, ?> line : lines) {
            // The raw LineItem cast lets lines of mixed component types go into one adapter; this
            // is what the unchecked suppression covers.
            adapter.add((LineItem) line);
        }
        list.setAdapter(adapter);
        activity.setContentView(list);
        // RecyclerView creates no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without this pass. A height of 4000
        // pixels leaves room for every line the tests add to be on screen at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The line written to a parcel and read back, as a list's saved state does. */
    private static LineItem<?, ?> restored(LineItem<?, ?> line) {
        // The copy is a new object built only from what writeToParcel wrote, so a field the parcel
        // leaves out shows up as missing text in the bound row.
        Parcel parcel = Parcel.obtain();
        line.writeToParcel(parcel, 0);
        // Without rewinding to position 0, createFromParcel would start reading at the end of the
        // written data.
        parcel.setDataPosition(0);
        LineItem<?, ?> copy = LineItem.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void gameCardBuildsARowShowingTheGame() {
        startServices();
        List<List<LineItem<?, ?>>> arrived = new ArrayList<>();
        // A dynamic proxy plays the fragment. It records each list passed to onDataArrived and
        // answers other calls with null, or with false where the method returns boolean, since
        // null cannot be unboxed to a primitive.
        IFigGameListFragment view = (IFigGameListFragment) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{IFigGameListFragment.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onDataArrived")) {
                        arrived.add((List<LineItem<?, ?>>) args[0]);
                    }
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });

        // The response is built bottom-up: one game in one module, the module wrapped in
        // CloudGameViewCardGameModuleData, and that written into the card's payload.
        CloudGameViewCardGameSubModuleDataBase game = new CloudGameViewCardGameSubModuleDataBase();
        game.sGameId = "g1";
        game.sGameName = "Star Race";
        CloudGameViewCardGameModuleDataBase module = new CloudGameViewCardGameModuleDataBase();
        module.sModuleTitle = "Hot";
        module.vGameSubModuleBase = new ArrayList<>();
        module.vGameSubModuleBase.add(game);
        CloudGameViewCardGameModuleData moduleData = new CloudGameViewCardGameModuleData();
        moduleData.tGameModuleBase = module;
        // The card's vData holds the module as JCE bytes, not as an object, so the module must go
        // through writeTo before the card can carry it.
        JceOutputStream out = new JceOutputStream();
        moduleData.writeTo(out);
        CloudGameViewCard card = new CloudGameViewCard();
        card.tData = new CloudGameViewCardData();
        card.tData.iType = 1;
        card.tData.vData = out.toByteArray();
        GetCloudGameHomePageViewCardRsp rsp = new GetCloudGameHomePageViewCardRsp();
        rsp.iHasMore = 1;
        rsp.vViewCard = new ArrayList<>();
        rsp.vViewCard.add(card);

        // adapterData hands its lines to the view's onDataArrived, which the proxy captured.
        // arrived.get(0) throws if that call never happened.
        new FigGameListPresenter<>(view).adapterData(new FigGameListData(rsp, 0, null, 0), null);
        List<LineItem<?, ?>> lines = arrived.get(0);
        // The module's group header, then one card for its single game.
        assertEquals(2, lines.size());

        // The holder's class shows which component the line at position 1 was bound with.
        RecyclerView.ViewHolder row = rows(lines).findViewHolderForAdapterPosition(1);
        assertTrue(row instanceof FigRecommendGameComponent.ViewHolder);
        assertEquals("Star Race", ((FigRecommendGameComponent.ViewHolder) row).mGameName.getText().toString());
    }

    @Test
    public void restoredPreReleaseCardShowsItsGamesAndVotes() {
        startServices();
        // The vote figures travel as strings in mpExtraKVData, and the item row's vote value text
        // is derived from vote_score "128".
        CloudGameViewCardGameSubModuleDataBase game = new CloudGameViewCardGameSubModuleDataBase();
        game.sGameId = "g2";
        game.sGameName = "Star Harbor";
        game.mpExtraKVData = new HashMap<>();
        game.mpExtraKVData.put("vote_score", "128");
        game.mpExtraKVData.put("vote_remain_count", "1");
        CloudGameViewCardGameModuleDataBase module = new CloudGameViewCardGameModuleDataBase();
        module.sModuleTitle = "Coming soon";
        module.vGameSubModuleBase = new ArrayList<>();
        module.vGameSubModuleBase.add(game);
        CloudGameViewCardVoteModuleData data = new CloudGameViewCardVoteModuleData();
        data.tGameModuleBase = module;
        IBaseListView view = (IBaseListView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{IBaseListView.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.FALSE : null);
        List<LineItem<?, ?>> lines = new ArrayList<>();
        // initPreReleaseGame appends to the list it is given instead of returning one; only its
        // first line, the pre-release card, is used below.
        new FigPreReleaseGamePresenter(view).initPreReleaseGame(data, lines);

        // Only the restored copy of the card line is bound, so the nested game list must be
        // rebuilt from what survived the parcel.
        RecyclerView list = rows(List.of(restored(lines.get(0))));
        FigPreReleaseGameComponent.ViewHolder card = (FigPreReleaseGameComponent.ViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Coming soon", card.mModuleName.getText().toString());
        FigPreReleaseTopItemComponent.ViewHolder item =
                (FigPreReleaseTopItemComponent.ViewHolder) card.mPreReleaseRecyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Star Harbor", item.mGameName.getText().toString());
        assertEquals("128票", item.mVoteValue.getText().toString());
        assertEquals("投票", item.mVote.getText().toString());
    }

    @Test
    public void restoredGameDetailLinesShowTheirTexts() {
        startServices();
        // The ViewObject's text fields exist as soon as it is constructed, so setText can be
        // called at once; these texts are what the restored rows must show.
        FigGameDetailComponent.ViewObject detail = new FigGameDetailComponent.ViewObject();
        detail.gameName.setText("Star Race");
        detail.gameContent.setText("Race a ship across the stars.");
        FigGameCommentHeaderComponent.ViewObject header = new FigGameCommentHeaderComponent.ViewObject();
        header.commentHeader.setText("Comments");
        header.commentCount.setText("12");
        FigGameCommentReplyHeaderComponent.ViewObject replies = new FigGameCommentReplyHeaderComponent.ViewObject();
        replies.commentReplyHeader.setText("Replies");
        replies.commentReplyCount.setText("3");

        // Each line is built from a view type, a view object and an event, then passed through
        // restored() before the adapter sees it.
        RecyclerView list = rows(List.of(
                restored(new LineItemBuilder<FigGameDetailComponent.ViewObject, FigGameDetailComponent.Event>()
                        .setViewType(FigGameDetailComponent.class).setViewObject(detail)
                        .setLineEvent(new FigGameDetailComponent.Event()).build()),
                restored(new LineItemBuilder<FigGameCommentHeaderComponent.ViewObject, FigGameCommentHeaderComponent.Event>()
                        .setViewType(FigGameCommentHeaderComponent.class).setViewObject(header)
                        .setLineEvent(new FigGameCommentHeaderComponent.Event()).build()),
                restored(new LineItemBuilder<FigGameCommentReplyHeaderComponent.ViewObject, FigGameCommentReplyHeaderComponent.Event>()
                        .setViewType(FigGameCommentReplyHeaderComponent.class).setViewObject(replies)
                        .setLineEvent(new FigGameCommentReplyHeaderComponent.Event()).build())));
        FigGameDetailComponent.ViewHolder detailRow = (FigGameDetailComponent.ViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Star Race", detailRow.mGameName.getText().toString());
        assertEquals("Race a ship across the stars.", detailRow.mGameContent.getText().toString());
        FigGameCommentHeaderComponent.ViewHolder headerRow = (FigGameCommentHeaderComponent.ViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("Comments", headerRow.mCommentHeader.getText().toString());
        assertEquals("12", headerRow.mCommentCount.getText().toString());
        FigGameCommentReplyHeaderComponent.ViewHolder repliesRow = (FigGameCommentReplyHeaderComponent.ViewHolder) list.findViewHolderForAdapterPosition(2);
        // The reply header's holder exposes its texts as mCommentHeader and mCommentCount, the
        // same field names the comment header uses.
        assertEquals("Replies", repliesRow.mCommentHeader.getText().toString());
        assertEquals("3", repliesRow.mCommentCount.getText().toString());
    }

    @Test
    public void restoredHomeGameCardsShowTheirGames() {
        startServices();
        // The same round trip for two home-page card components: build, restore, bind, then read
        // the game name back from each row.
        FigGameListRectangleComponent.ViewObject rectangle = new FigGameListRectangleComponent.ViewObject();
        rectangle.gameName.setText("Star Race");
        FigSpecialSubjectGameCardComponent.ViewObject subjectCard = new FigSpecialSubjectGameCardComponent.ViewObject();
        subjectCard.gameName.setText("Sky Farm");

        RecyclerView list = rows(List.of(
                restored(new LineItemBuilder<FigGameListRectangleComponent.ViewObject, FigGameListRectangleComponent.Event>()
                        .setViewType(FigGameListRectangleComponent.class).setViewObject(rectangle)
                        .setLineEvent(new FigGameListRectangleComponent.Event()).build()),
                restored(new LineItemBuilder<FigSpecialSubjectGameCardComponent.ViewObject, FigSpecialSubjectGameCardComponent.Event>()
                        .setViewType(FigSpecialSubjectGameCardComponent.class).setViewObject(subjectCard)
                        .setLineEvent(new FigSpecialSubjectGameCardComponent.Event()).build())));
        FigGameListRectangleComponent.ViewHolder rectangleRow = (FigGameListRectangleComponent.ViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Star Race", rectangleRow.mGameName.getText().toString());
        FigSpecialSubjectGameCardComponent.ViewHolder subjectCardRow = (FigSpecialSubjectGameCardComponent.ViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("Sky Farm", subjectCardRow.mGameName.getText().toString());
    }
}
