package com.dallevex.fig.home.circle.choose.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.dallevex.fig.callback.FigGameListData;
import com.dallevex.mtp.hyns.NSException;
import com.duowan.HUYA.GetCloudGameClassifiedGameLibInfoRsp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The choose-game screen's newest list when its request fails: a failed first page arrives with no
 * list (not as "no data"), and a failed later page keeps load-more on to ask for it again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FigChooseGamePresenterTest {

    @Test
    public void aFailedPageIsNeitherNoDataNorTheListsEnd() {
        List<Object[]> arrived = new ArrayList<>();
        IFigChooseGamePresenter view = (IFigChooseGamePresenter) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IFigChooseGamePresenter.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onDataArrived")) {
                        arrived.add(args);
                    }
                    return method.getReturnType() == boolean.class ? false : null;
                });
        FigChooseGamePresenter presenter = new FigChooseGamePresenter(view);

        presenter.adapterData(new FigGameListData(new GetCloudGameClassifiedGameLibInfoRsp(), 1, new NSException("timeout"), 0));
        presenter.adapterData(new FigGameListData(new GetCloudGameClassifiedGameLibInfoRsp(), 0, new NSException("timeout"), 0));

        // data, refresh, hasMore, page
        assertEquals(Arrays.asList(false, true, 0), Arrays.asList(arrived.get(0)).subList(1, 4));
        assertNull(arrived.get(1)[0]);
        assertEquals(true, arrived.get(1)[1]);
    }
}
