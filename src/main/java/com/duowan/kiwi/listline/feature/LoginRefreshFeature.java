/*
 * Extends the login feature so that login and logout each ask the RefreshListener to replace all
 * list data, tagged as a login-triggered refresh. This happens after the parent's listener
 * callback runs. The refresh fires only while a listener is present and mNeedRefresh is true, and
 * updateNeedRefresh lets the owner switch this at runtime.
 */
package com.duowan.kiwi.listline.feature;

import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.listframe.RefreshListener;

/**
 * 登陆状态变化刷新数据的Feature；
 */
public class LoginRefreshFeature extends LoginFeature {

    private static final String TAG = "LoginRefreshFeature";

    private RefreshListener mRefreshListener;

    private boolean mNeedRefresh;

    /**
     * Leaves mRefreshListener null, so this instance only forwards events and never triggers a
     * refresh.
     */
    public LoginRefreshFeature(ILoginEventListener iLoginEventListener) {
        super(iLoginEventListener);
    }

    public LoginRefreshFeature(RefreshListener refreshListener, boolean needRefresh) {
        mRefreshListener = refreshListener;
        mNeedRefresh = needRefresh;
    }


    @Override
    public void onLogOut(EventLogin.LoginOut loginOut) {
        super.onLogOut(loginOut);
        if (mRefreshListener != null && mNeedRefresh) {
            mRefreshListener.startRefresh(RefreshListener.RefreshMode.REPLACE_ALL,RefreshListener.RefreshOrigin.REFRESH_BY_LOGIN);
        }
    }

    @Override
    public void onLogin(EventLogin.LoginSuccess loginSuccess) {
        super.onLogin(loginSuccess);
        if (mRefreshListener != null && mNeedRefresh) {
            mRefreshListener.startRefresh(RefreshListener.RefreshMode.REPLACE_ALL,RefreshListener.RefreshOrigin.REFRESH_BY_LOGIN);
        }
    }

    public void updateNeedRefresh(boolean needRefresh) {
        mNeedRefresh = needRefresh;
    }
}
