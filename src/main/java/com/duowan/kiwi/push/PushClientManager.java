/*
 * Keeps push tokens tied to the logged-in user. init subscribes to the login state; on each
 * LoggedIn value it stores the uid and rebinds all tokens with a new user id bean. The constructor
 * registers the instance on the ArkUtils event bus, and onLogout then unbinds all tokens on a
 * background thread. Logout handling starts once getInstance has created the instance; login
 * rebinding starts only after init.
 */
package com.duowan.kiwi.push;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.dallevex.mtp.push.TokenSyncHelper;
import com.dallevex.mtp.push.UserIdBean;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class PushClientManager {

    /**
     * Created on the first getInstance call and reused after that.
     */
    public static PushClientManager sInstance;

    /**
     * The uid from the last LoggedIn state, or 0 before any login; onLogout does not reset it.
     */
    public long uid = 0L;

    public PushClientManager() {
        ArkUtils.register(this);
    }

    public static PushClientManager getInstance() {
        if (null == sInstance) {
            sInstance = new PushClientManager();
        }
        return sInstance;
    }

    public void init() {
        KLog.info("PushClientManager", "init");
        // 登录后用当前用户信息重新绑定推送token
        ServiceCenter.getService(ILoginComponent.class).getLoginModule().bindLoginState(this, new ViewBinder<PushClientManager, EventLogin.LoginState>() {
            @Override
            public boolean bindView(PushClientManager viewHolder, EventLogin.LoginState newValue) {
                // Any other state leaves the tokens as they are; unbinding is done only in
                // onLogout.
                if (newValue == EventLogin.LoginState.LoggedIn) {
                    uid = ServiceCenter.getService(ILoginComponent.class).getLoginModule().getUid();
                    UserIdBean userIdBean = new UserIdBean();
                    userIdBean.guid = WupHelper.getHuYaUA();
                    userIdBean.account = WupHelper.getGuid();
                    userIdBean.uid = uid;
                    KLog.debug("PushClientManager","user id bean uid:" + uid);
                    TokenSyncHelper.rebindAllTokens(BaseApp.gContext, userIdBean);
                    return true;
                }
                return false;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLogout(EventLogin.LoginOut event) {
        KLog.info(this, "onLogout: HUYA Push call onLogoutFinish");
        TokenSyncHelper.unbindAllTokens();
    }
}
