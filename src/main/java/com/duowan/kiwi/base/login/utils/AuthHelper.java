/*
 * Collects inner-auth user accounts and publishes them as an observable list. startGetAuth
 * attaches lifeCycleCallback to a BaseActivity and runs requestAuthInfo on the main thread, which
 * hands the notify data to innerAuthHelper.getAuthInfo. Activity results reach innerAuthHelper
 * through lifeCycleCallback and handleActivityResult. When innerAuthHelper delivers share-app
 * login data, the constructor's callback fetches user info and builds one AuthUserInfo per uid. It
 * then stores the list in authUserInfos for getters and subscribers and detaches the callback from
 * the activity.
 */
package com.duowan.kiwi.base.login.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.ui.BaseActivity;
import com.duowan.ark.ui.LifeCycleManager;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.util.IAuthHelper;
import com.dallevex.mtp.utils.ResourceUtils;
import com.dallevex.mtp.utils.ThreadUtils;
import com.sydarel.bean.ResShareAppLoginData;
import com.sydarel.helper.HuyaInnerAuthHelper;
import com.sydarel.inter.IResponseCallBack;
import com.sydarel.msg.response.MsgAuthInfoRes;
import com.sydarel.msg.response.MsgInnerAuthUserInfoRes;
import com.raldavex.collections.ListEx;
import com.raldavex.collections.SetEx;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class AuthHelper implements IAuthHelper {

    /**
     * Set only when startGetAuth gets a BaseActivity; it is later used to remove lifeCycleCallback
     * once a user list has been stored.
     */
    public BaseActivity activity = null;

    public HuyaInnerAuthHelper innerAuthHelper;
    /**
     * Starts as an empty list, so getAuthUserInfoList returns a list before any result; each
     * result replaces the whole list.
     */
    public DependencyProperty<List<AuthUserInfo>> authUserInfos = new DependencyProperty<>(new ArrayList<>());

    public AuthHelper() {
        // A missing meta value falls back to "".
        String appid = ResourceUtils.getMetaValue(BaseApp.gContext, "HY_APPID", "");
        String clientid = ResourceUtils.getMetaValue(BaseApp.gContext, "HY_CLIENT_ID", "");
        KLog.info("AuthHelper", "crate authhelper");
        innerAuthHelper = new HuyaInnerAuthHelper(appid, clientid,
                map -> {
                    KLog.info("AuthHelper", "onShareAppLoginDataResult");
                    // Reads the innerAuthHelper field when the callback runs, not at construction.
                    innerAuthHelper.getInnerAuthUserInfo(map, new IResponseCallBack<MsgInnerAuthUserInfoRes>(MsgInnerAuthUserInfoRes.class) {
                        @Override
                        public void onResponse(MsgInnerAuthUserInfoRes res) {
                            KLog.info("AuthHelper", "getInnerAuthUserInfo onResponse %s", res);
                            HuyaInnerAuthHelper.InnerAuthData innerAuthData = innerAuthHelper.getInnerAuthData(map, res);
                            // A fresh list per result, left empty when innerAuthData is null, so
                            // subscribers then see an empty list.
                            List<AuthUserInfo> userInfoList = new ArrayList<>();
                            if (innerAuthData != null) {
                                long uid;
                                Set<Long> uidSet = innerAuthData.getUidSet();
                                Iterator<Long> it = SetEx.iterator(uidSet);
                                while (it.hasNext()) {
                                    uid = it.next();
                                    MsgInnerAuthUserInfoRes.UserInfo userInfo = innerAuthData.getInnerAuthUserInfos(uid);
                                    ResShareAppLoginData resShareAppLoginData = innerAuthData.getResShareAppLoginData(uid);
                                    // Avatar, nickname and icon come from the user info, while
                                    // credential and source app id come from the login data for
                                    // the same uid.
                                    AuthUserInfo info = new AuthUserInfo(userInfo.getAvatar(), userInfo.getNickName(), userInfo.getIcon(),
                                            resShareAppLoginData.getLoginData().getApploginData().getCred(),
                                            resShareAppLoginData.getSourceAppID(), uid);
                                    KLog.info("AuthHelper", "getInnerAuthUserInfo:" + userInfo + "|appid:" + resShareAppLoginData.getSourceAppID());
                                    ListEx.add(userInfoList, info);
                                }
                            }
                            authUserInfos.set(userInfoList);
                            // Detaching stops later activity results from reaching
                            // handleActivityResult; with no BaseActivity set, nothing is detached.
                            if (lifeCycleCallback != null) {
                                if (activity != null) {
                                    activity.getLifeCycleManager().removeLifeCycleCallback(lifeCycleCallback);
                                }
                            }
                        }
                    });
                });
    }

    @Override
    public void startGetAuth(Activity activity) {
        KLog.info("AuthHelper", "startGetAuth");
        // Returns before registering or requesting anything, so authUserInfos keeps its current
        // value.
        if (!HuyaInnerAuthHelper.isSupportInnerAuth()) {
            KLog.info("AuthHelper", "not Support InnerAuth");
            return;
        }

        // Other activity types get no callback; their results reach innerAuthHelper only if
        // handleActivityResult is called directly.
        if (activity instanceof BaseActivity) {
            this.activity = (BaseActivity) activity;
            this.activity.getLifeCycleManager().addLifeCycleCallback(lifeCycleCallback);
        }
        // requestAuthInfo always runs on the main thread and is posted there when called from
        // another thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    requestAuthInfo(activity);
                }
            });
        } else {
            requestAuthInfo(activity);
        }
    }

    @Override
    public List<AuthUserInfo> getAuthUserInfoList() {
        return authUserInfos.get();
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        KLog.info("AuthHelper", "onActivityResult");
        innerAuthHelper.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * Asks for notify auth info, then passes its data string together with the same activity to
     * getAuthInfo.
     */
    public void requestAuthInfo(Activity activity) {
        KLog.info("AuthHelper", "startGetAuthInner");
        innerAuthHelper.getNotifyAuthInfo(new IResponseCallBack<MsgAuthInfoRes>(MsgAuthInfoRes.class) {
            @Override
            public void onResponse(MsgAuthInfoRes res) {
                KLog.info("AuthHelper", "startGetAuthInner onResponse %s", res);
                // A null response ends the flow, so nothing is stored and lifeCycleCallback stays
                // registered.
                if (res == null) {
                    return;
                }
                if (res.toString() == null) {
                    return;
                }
                String auth = res.getData();
                innerAuthHelper.getAuthInfo(activity, auth);
            }
        });
    }

    /**
     * Of all the lifecycle hooks, only onActivityResult does work, forwarding results to
     * handleActivityResult.
     */
    public LifeCycleManager.LifeCycleCallback lifeCycleCallback = new LifeCycleManager.LifeCycleCallback() {
        @Override
        public void onCreate(Bundle savedInstanceState) {

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onStop() {

        }

        @Override
        public void onResume() {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onDestroy() {

        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            handleActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void onInVisibleToUser() {

        }

        @Override
        public void onVisibleToUser() {

        }
    };

    @Override
    public void subscribeInnerAuthState(DependencyProperty.Observer<List<AuthUserInfo>> observer) {
        authUserInfos.subscribe(observer);
    }

    @Override
    public void unSubscribeInnerAuthState(DependencyProperty.Observer<List<AuthUserInfo>> observer) {
        authUserInfos.unSubscribe(observer);
    }

}
