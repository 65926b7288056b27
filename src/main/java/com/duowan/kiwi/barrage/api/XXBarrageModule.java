/*
 * Keeps one shared xxBarrage count in the static xxBarrageCount property, with -1 marking the
 * count as unknown. Event-bus subscribers on a background thread drive it. Login and a
 * QueryBarrage event send a query request. A ConsumeBarrage event resets the count and then sends
 * a consume request, and logout resets it. Both requests write the value from a successful
 * response into the property and reset it to -1 on error, so observers see -1 during a consume
 * request and after any failure.
 */
package com.duowan.kiwi.barrage.api;

import com.duowan.HUYA.MConsumeActiveBarrageRsp;
import com.duowan.HUYA.MGetActiveBarrageInfoRsp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.gamelive.GameLiveWupFunction;
import com.duowan.kiwi.barrage.api.wupfunction.WupFunction;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.oak.componentkit.service.AbsXService;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class XXBarrageModule extends AbsXService implements IXXBarrageModule {
    /**
     * Static, so every instance and any observer share one value; the initial -1 matches what
     * resetBarrageCount writes.
     */
    public static final DependencyProperty<Integer> xxBarrageCount = new DependencyProperty<>(-1);

    private final String TAG = "XXBarrageModule";

    @Override
    public void onStart() {
        // Runs before super.onStart(), so the count already reads -1 when the base class's start
        // logic runs.
        resetBarrageCount();
        super.onStart();
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLoginSuccess(EventLogin.LoginSuccess login) {
        // Logout reset the count to -1, so a new login needs a fresh query to show a real number
        // again.
        queryActiveBarrage();
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLogout(EventLogin.LoginOut loginOut) {
        resetBarrageCount();
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void aboutToConsume(ConsumeBarrage consumeBarrage){
        consumeBarrage();
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onQueryBarrage(QueryBarrage queryBarrage) {
        queryActiveBarrage();
    }

    //region Wup

    /**
     * 查询剩余 xxBarrage 个数
     */
    private void queryActiveBarrage() {
        new WupFunction.GameLiveWupFunction.getActiveBarrageInfo() {
            // fromCache is passed to super but not checked, so a cached response also overwrites
            // the shared count.
            @Override
            public void onResponse(MGetActiveBarrageInfoRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                KLog.info(TAG, "query xxBarrage : left: %d ", rsp.a());
                xxBarrageCount.set(rsp.a());
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
                KLog.error(TAG, "query remain xxBarrage fail");
                // On failure the count drops back to -1 instead of keeping a stale value from an
                // earlier response.
                resetBarrageCount();
            }
        }.execute();
    }

    /**
     * 消耗 xxBarrage
     */
    private void consumeBarrage(){
        // Resetting first means a count of 3, for example, reads -1 until the consume response
        // sets the new value.
        resetBarrageCount();
        new GameLiveWupFunction.consumeActiveBarrage(){
            @Override
            public void onResponse(MConsumeActiveBarrageRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                KLog.info(TAG, "consume xxBarrage -> left: %d ", rsp.a());
                xxBarrageCount.set(rsp.a());
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
                resetBarrageCount();
            }
        }.execute();
    }
    //endregion

    private void resetBarrageCount(){
        xxBarrageCount.set(-1);
    }

    /**
     * Empty marker event: posting it on the bus reaches aboutToConsume, which calls
     * consumeBarrage.
     */
    public static class ConsumeBarrage {
    }

    /**
     * 查询 xxBarrage 的事件
     */
    public static class QueryBarrage {
    }
}
