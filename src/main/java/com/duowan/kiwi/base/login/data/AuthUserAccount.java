/*
 * Wraps one login candidate, which is either a third-party auth user or a locally stored account.
 * Two wrappers compare equal by uid, so both kinds can be matched against each other in one list.
 */
package com.duowan.kiwi.base.login.data;

import androidx.annotation.Nullable;

import com.duowan.kiwi.base.login.util.IAuthHelper;

import java.util.List;

/**
 * 第3方授权信息或本地账号的UserAccount
 */
public class AuthUserAccount {

    public IAuthHelper.AuthUserInfo mAuthUserInfo = null;
    public UserAccount mLocalUserAccount = null;

    public AuthUserAccount(){

    }

    public AuthUserAccount(IAuthHelper.AuthUserInfo mAuthUserInfo) {
        this.mAuthUserInfo = mAuthUserInfo;
    }

    public AuthUserAccount(UserAccount mLocalUserAccount) {
        this.mLocalUserAccount = mLocalUserAccount;
    }



    public IAuthHelper.AuthUserInfo getmAuthUserInfo() {
        return mAuthUserInfo;
    }



    public UserAccount getmLocalUserAccount() {
        return mLocalUserAccount;
    }


    @Override
    public boolean equals(@Nullable @org.jetbrains.annotations.Nullable Object obj) {
        if(obj instanceof  AuthUserAccount){


            // The local account takes precedence when both fields are set. Each side must have at
            // least one field non-null. Example: a wrapper around a local account with uid 42
            // equals a wrapper whose auth user returns 42 from getUid().
            long uid = (mLocalUserAccount != null) ? mLocalUserAccount.uid : mAuthUserInfo.getUid();
            AuthUserAccount otherObj = (AuthUserAccount) obj;
            long otherUid = (otherObj.mLocalUserAccount != null) ? otherObj.mLocalUserAccount.uid : otherObj.mAuthUserInfo.getUid();
            return uid == otherUid;
        }else {
            return false;
        }


    }

    public interface ICallback {
        void callback(List<AuthUserAccount> userAccountList);
    }


}
