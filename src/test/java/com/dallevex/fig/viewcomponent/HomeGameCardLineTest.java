package com.dallevex.fig.viewcomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.fig.FigServiceRegister;
import com.dallevex.fig.callback.FigGameListData;
import com.dallevex.fig.home.component.FigRecommendGameComponent;
import com.dallevex.fig.home.game.IFigGameListFragment;
import com.dallevex.fig.home.game.presenter.FigGameListPresenter;
import com.duowan.HUYA.CloudGameViewCard;
import com.duowan.HUYA.CloudGameViewCardData;
import com.duowan.HUYA.CloudGameViewCardGameModuleData;
import com.duowan.HUYA.CloudGameViewCardGameModuleDataBase;
import com.duowan.HUYA.CloudGameViewCardGameSubModuleDataBase;
import com.duowan.HUYA.GetCloudGameHomePageViewCardRsp;
import com.dallevex.oak.componentkit.service.IEnv;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.duowan.ark.ServiceCenterUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.listframe.adapter.ListLineRecyclerViewAdapter;
import com.duowan.kiwi.listframe.component.LineItem;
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
import java.util.List;

/**
 * A home-page game card from the server becomes list lines through the presenter, and the list
 * adapter turns each line into a bound row through ComponentContext.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeGameCardLineTest {

    @Test
    @SuppressWarnings("unchecked")
    public void gameCardBuildsARowShowingTheGame() {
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

        List<List<LineItem<?, ?>>> arrived = new ArrayList<>();
        IFigGameListFragment view = (IFigGameListFragment) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{IFigGameListFragment.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onDataArrived")) {
                        arrived.add((List<LineItem<?, ?>>) args[0]);
                    }
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });

        CloudGameViewCardGameSubModuleDataBase game = new CloudGameViewCardGameSubModuleDataBase();
        game.sGameId = "g1";
        game.sGameName = "Star Race";
        CloudGameViewCardGameModuleDataBase module = new CloudGameViewCardGameModuleDataBase();
        module.sModuleTitle = "Hot";
        module.vGameSubModuleBase = new ArrayList<>();
        module.vGameSubModuleBase.add(game);
        CloudGameViewCardGameModuleData moduleData = new CloudGameViewCardGameModuleData();
        moduleData.tGameModuleBase = module;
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

        new FigGameListPresenter<>(view).adapterData(new FigGameListData(rsp, 0, null, 0), null);
        List<LineItem<?, ?>> lines = arrived.get(0);
        // The module's group header, then one card for its single game.
        assertEquals(2, lines.size());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        ListLineRecyclerViewAdapter adapter = new ListLineRecyclerViewAdapter(activity);
        for (LineItem<?, ?> line : lines) {
            adapter.add((LineItem) line);
        }
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);

        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertTrue(row instanceof FigRecommendGameComponent.ViewHolder);
        assertEquals("Star Race", ((FigRecommendGameComponent.ViewHolder) row).mGameName.getText().toString());
    }
}
