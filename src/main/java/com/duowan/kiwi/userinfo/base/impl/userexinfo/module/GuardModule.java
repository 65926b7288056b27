/*
 * Tracks the user's guard level toward a presenter. A query sends a guard-info request through
 * WupFunction; the response writes the level into mGuardLevel, which views are bound to through
 * BindUtil, and broadcasts a success or failure event through ArkUtils. While the module is
 * started it is registered for events, and each login success triggers a fresh query for the
 * current live presenter.
 */
package com.duowan.kiwi.userinfo.base.impl.userexinfo.module;

import com.duowan.HUYA.GuardPresenterInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.BindUtil;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.userinfo.base.api.usererinfo.EventUserExInfo;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IGuardInfo;
import com.duowan.kiwi.userinfo.base.impl.wupfunction.WupFunction;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class GuardModule extends AbsXService implements IGuardInfo {

    private static final String TAG = "GuardModule";

    /**
     * The host is chosen once, at class initialization, from the test-environment switch, so
     * changing the environment later does not change it.
     */
    private static final String URL_GUARD_H5 = ArkValue.isTestEnv() ? "https://test-hd.app.example/h5/guard/index.html" :
            "https://hd.app.example/h5/guard/index.html";
    /**
     * -1 is both the starting level and the value written when a request fails.
     */
    private DependencyProperty<Integer> mGuardLevel = new DependencyProperty<>(-1);

    private long uid;
    private long pid;

    public String getGuardH5Url() {
        return URL_GUARD_H5;
    }

    @Override
    public void queryGuardInfo(long presenterUid) {
        requestGuardInfo(presenterUid);
    }

    public <V> void bindGuardLevel(V view, ViewBinder<V, Integer> viewBinder) {
        BindUtil.bind(view, mGuardLevel, viewBinder);
    }

    public <V> void unbindGuardLevel(V view) {
        BindUtil.unbind(view, mGuardLevel);
    }

    /**
     * Runs on a background thread, and only between onStart and onStop, which register and
     * unregister this object.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLogin(EventLogin.LoginSuccess event) {
        KLog.debug(TAG, "onLogin success");
        queryGuardInfoOfCurrentLive();
    }

    @Override
    public void onStart() {
        super.onStart();
        ArkUtils.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        ArkUtils.unregister(this);
    }


    private void requestGuardInfo(final long presenterUid) {
        // Both onResponse overloads cast the result to GuardPresenterInfo and share one handler,
        // so the level is processed the same way whichever signature the request layer calls.
        new WupFunction.GuardWupFunction.getGuardInfo(presenterUid) {
            @Override
            public void onResponse(GuardPresenterInfo rsp, boolean fromCache) {
                handleGuardInfoResponse(rsp, fromCache);
            }

            private void handleGuardInfoResponse(GuardPresenterInfo rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                KLog.info(TAG, "[getGuardInfo]-onResponse, rsp=%s, fromCache=%b", rsp, fromCache);
                // A null response leaves the stored level as it was and sends no event.
                if (rsp == null) {
                    KLog.error(TAG, "getGuardInfo---guardInfoRsp is null");
                    return;
                }
                int level = rsp.getGuardLevel();
                KLog.debug(TAG, "guardInfo:" + level);
                // The raw level is stored, but the event carries it only when positive: a level of
                // 0 is stored as 0 while the event reports -1.
                setGuardLevel(level);
                if (level > 0) {
                    ArkUtils.send(new EventUserExInfo.OnQueryGuardInfoSuccess(level));
                } else {
                    ArkUtils.send(new EventUserExInfo.OnQueryGuardInfoSuccess(-1));
                }
            }

            @Override
            public void onError(DataException error) {
                super.onError(error);
                KLog.warn(TAG, "[onError]-onError", error.toString());
                // On error the level returns to -1, and the failure event is sent in place of a
                // success one.
                setGuardLevel(-1);
                ArkUtils.send(new EventUserExInfo.OnQueryGuardInfoFailure());
            }
        }.execute();

    }

    private void queryGuardInfoOfCurrentLive() {
        //获取当前主播uid
        long presenterUid = ServiceCenter.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        // The query goes to the IGuardInfo instance obtained from ServiceCenter rather than to
        // this object's method directly.
        ServiceCenter.getService(IGuardInfo.class).queryGuardInfo(presenterUid);
    }


    private void setGuardLevel(int guardLevel) {
        mGuardLevel.set(guardLevel);
    }

    public int getGuardLevel() {
        return mGuardLevel.get();
    }

    public IGuardInfo getNobleInfo() {
        // Always returns null.
        return null;
    }
}
