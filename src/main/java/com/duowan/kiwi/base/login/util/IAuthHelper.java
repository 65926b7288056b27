package com.duowan.kiwi.base.login.util;

import android.app.Activity;
import android.content.Intent;

import com.duowan.ark.bind.DependencyProperty;

import java.util.List;

/**
 * Collects the accounts that other apps share for inner-app auth and publishes them to subscribers.
 */
public interface IAuthHelper {

    void startGetAuth(Activity activity);

    List<AuthUserInfo> getAuthUserInfoList();

    void handleActivityResult(int requestCode, int resultCode, Intent data);

    void subscribeInnerAuthState(DependencyProperty.Observer<List<AuthUserInfo>> observer);

    void unSubscribeInnerAuthState(DependencyProperty.Observer<List<AuthUserInfo>> observer);

    /**
     * One shared account: its profile, the credential it logs in with and the app that shared it.
     */
    class AuthUserInfo {
        private final String avatarUrl;
        private final String nickName;
        private final String appIconUrl;
        private final String cred;
        private final String sourceAppId;
        private final long uid;

        public AuthUserInfo(String avatarUrl, String nickName, String appIconUrl, String cred, String sourceAppId, long uid) {
            this.avatarUrl = avatarUrl;
            this.nickName = nickName;
            this.appIconUrl = appIconUrl;
            this.cred = cred;
            this.sourceAppId = sourceAppId;
            this.uid = uid;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAppIconUrl() {
            return appIconUrl;
        }

        /** The source app's icon, shown as the account's login-type badge. */
        public String getLoginTypeIconUrl() {
            return appIconUrl;
        }

        public String getNickname() {
            return nickName;
        }

        public long getUid() {
            return uid;
        }

        /** The uid, credential and source app that authLogin takes. */
        public long getAuthUid() {
            return uid;
        }

        public String getAuthToken() {
            return cred;
        }

        public String getAuthType() {
            return sourceAppId;
        }
    }
}
