/*
 * Stand-in for the login SDK's inner-app auth (com.sydarel.helper.HuyaInnerAuthHelper), where other
 * apps of the same maker share their signed-in accounts. That service is not rebuilt: no app shares
 * accounts here, so isSupportInnerAuth is false and every query answers with no data.
 */
package com.sydarel.helper;

import android.app.Activity;
import android.content.Intent;

import com.sydarel.bean.ResShareAppLoginData;
import com.sydarel.inter.IResponseCallBack;
import com.sydarel.msg.response.MsgAuthInfoRes;
import com.sydarel.msg.response.MsgInnerAuthUserInfoRes;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class HuyaInnerAuthHelper {

    public interface OnShareAppLoginDataListener {
        void onShareAppLoginDataResult(Map<Long, ResShareAppLoginData> map);
    }

    private final OnShareAppLoginDataListener listener;

    public HuyaInnerAuthHelper(String appId, String clientId, OnShareAppLoginDataListener listener) {
        this.listener = listener;
    }

    public static boolean isSupportInnerAuth() {
        return false;
    }

    public void getNotifyAuthInfo(IResponseCallBack<MsgAuthInfoRes> callBack) {
        callBack.onResponse(null);
    }

    /** Would open the sharing app; with none, the listener gets an empty share. */
    public void getAuthInfo(Activity activity, String auth) {
        listener.onShareAppLoginDataResult(Collections.<Long, ResShareAppLoginData>emptyMap());
    }

    public void getInnerAuthUserInfo(Map<Long, ResShareAppLoginData> map, IResponseCallBack<MsgInnerAuthUserInfoRes> callBack) {
        callBack.onResponse(null);
    }

    public InnerAuthData getInnerAuthData(Map<Long, ResShareAppLoginData> map, MsgInnerAuthUserInfoRes res) {
        return res == null ? null : new InnerAuthData(map);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static class InnerAuthData {
        private final Map<Long, ResShareAppLoginData> shares;

        InnerAuthData(Map<Long, ResShareAppLoginData> shares) {
            this.shares = shares;
        }

        public Set<Long> getUidSet() {
            return shares.keySet();
        }

        public MsgInnerAuthUserInfoRes.UserInfo getInnerAuthUserInfos(long uid) {
            return null;
        }

        public ResShareAppLoginData getResShareAppLoginData(long uid) {
            return shares.get(uid);
        }
    }
}
