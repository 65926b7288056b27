/*
 * Contract for the login service, covering uid-keyed verification steps, several login entry
 * points and read access to current and last login data. The entry points are account info, mobile
 * and password, operator token, app authorization, H5 token and third-party type. Login state is
 * exposed both as a plain value and as an observable DependencyProperty entity, with deprecated
 * view-binding helpers kept beside it. Activity results for inner-app auth and third-party login
 * are passed back in through the two result methods. Inner-auth account lists are observed through
 * a subscribe/unsubscribe pair.
 */
package com.duowan.kiwi.base.login.api;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.base.login.data.AuthUserAccount;
import com.duowan.kiwi.base.login.data.ILoginModel;
import com.duowan.kiwi.base.login.data.PhoneDirectAccount;
import com.duowan.kiwi.base.login.data.UserAccount;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.login.util.IAuthHelper;
import com.brisaria.login.LoginInfo;

import java.util.List;

/**
 * ILoginModule<br/>
 * 处理登录相关的事件
 *
 */
public interface ILoginModule {

    ILoginModel.UdbToken getToken(String key);

    void setHuyaUserIdState(int HuyaUserIdState);

    /**
     * Each verification call takes the uid under verification and the value the user entered or
     * received, either a code or a sticket; reqPicLogin and requestSmsVerify take only the uid.
     */
    void picCodeVerify(long uid, String verifyCode);

    void mobileCodeVerify(long uid, String verifyCode);

    void smsDownVerify(long uid, String sticket);

    void hwVerify(long uid, String VerifyCode);

    void reqPicLogin(long uid);

    void requestSmsVerify(long uid);
    /**
     *
     * @param source 登录来源
     */
    void reportLoginStart(double duration, double cost, String source);

    void reportLoginUserAction(String useraction, int produce, int sourceType);

    void startGetInnerAppAuth(Activity activity);
    /**
     * Pair each subscribe with an unSubscribeInnerAuthState call using the same observer instance,
     * or the observer keeps receiving AuthUserInfo lists.
     */
    void subscribeInnerAuthState(DependencyProperty.Observer<List<IAuthHelper.AuthUserInfo>> observer);
    void unSubscribeInnerAuthState(DependencyProperty.Observer<List<IAuthHelper.AuthUserInfo>> observer);
    /**
     * Both result methods take the raw requestCode, resultCode and Intent of an Activity result,
     * so the hosting Activity's onActivityResult must forward them here to finish inner-app auth
     * or third-party login.
     */
    void onInnerAppAuthResult(int requestCode, int resultCode, Intent data);
    void onThirdLoginActivityResult(int requestCode, int resultCode, Intent data);






    /**
     * Snapshot of the current state; observe getLoginStateEntity instead when changes must be
     * tracked.
     */
    EventLogin.LoginState getLoginState();

    /**
     * 获取登录状态property
     *
     * @return
     */
    DependencyProperty.Entity<EventLogin.LoginState> getLoginStateEntity();

    /**
     * 绑定登录状态
     */
    @Deprecated
    <V> void bindLoginState(V view, ViewBinder<V, EventLogin.LoginState> viewBinder);

    /**
     * 解绑登录状态
     */
    @Deprecated
    void unBindLoginState(Object view);


    /**
     * 查询已登陆过的账号列表
     *
     * @param callBack
     */
    void queryAccountListAsync(EventLogin.QueryAccountListCallBack callBack);

    /**
     * 删除当前账号
     *
     * @param account
     */
    void removeAccountAsync(UserAccount account);


    /**
     * Covers only the phase before automatic login begins; isAutoLogging covers the phase while it
     * runs.
     */
    boolean isAutoLoginNotStart();


    /**
     * 登录
     *
     * @param info - 登录所需的信息
     */
    void login(final LoginInfo info);


    /**
     * @return 上次（无论什么状态）的登陆信息，主要是UID与来源
     */
    @NonNull
    LoginInfo getLastLoginInfo();

    /**
     * 获取登陆信息
     * @return 登陆信息，主要是UID与来源
     */
    @NonNull
    LoginInfo getLoginInfo();

    /**
     * 获取当前登录用户的uid
     *
     * @return 返回当前登录用户的uid
     */
    long getUid();

    long getUserId();

    /**
     * 获取上次登录的uid
     *
     * @return
     */
    long getLastUid();

    /**
     * 观察上次登录的uid
     *
     * @return
     */
    DependencyProperty.Entity<Long> getLastUidEntity();

    /**
     * 获取匿名的uid
     *
     * @return
     */
    long getAnonymousUid();


    /**
     * 是否登录/或者是否已登录了
     *
     * @return
     */
    boolean isLogin();

    /**
     * 是否在自动登录阶段
     *
     * @return
     */
    boolean isAutoLogging();


    void logOut();

    /**
     * @return 是否第3方登录
     */
    boolean is3rdLogin();

    /**
     * @return 是否绑定手机了
     */
    boolean isBindPhone();




    /**
     * 获取绑定手机的链接
     *
     * @return
     */
    String getBindMobileUrl();

    String getH5UrlFindPassword();

    /**
     * Login entry points differ only by credential: mobile number with password, an operator
     * token, an app id, name and scope authorization, or an H5 token.
     */
    void mobileLogin(Activity activity, String mobile, String pwd);
    void quickLogin(Activity activity, String token);
    void authLogin(long appId, String appName, String scope);

    void h5Login(String token);





    void abandonLogin();
    void cancelLogin();

    /**
     * Success carries the third-party identity (openid, access token, nickname, icon URL and an
     * extra string); failure carries no reason at all.
     */
    interface OnThirdAuthCallback {
        void onAuthSuccess(String openid, String accessToken, String nickName, String iconUrl, String ext);

        void onAuthFail();
    }

    /**
     * 第3方授权
     */
    void thirdAuthorize(Activity context, LoginInfo.LoginType type, OnThirdAuthCallback callback);

    /**
     * 第3方登录
     */
    void thirdLogin(Activity context, LoginInfo.LoginType type);

    /**
     * 获取当前账号的passport
     *
     */
    String getPassport();

    /**
     * 获取当前登录的账号
     */
    UserAccount getAccount();

    void setMobileMask(String value);



    /**
     * 保存account信息
     */
    void saveAccount(UserAccount userAccount);


    /**
     * Overload for PhoneDirectAccount records, which are kept in a list separate from UserAccount
     * entries.
     */
    void saveAccount(PhoneDirectAccount phoneDirectAccount);



    /**
     * 查询虎牙昵称是否可用
     *
     */
    interface HyNameCheckCallback {
        /**
         *
         * @param errorCode int udb的错误码
         * @param reason    如果错误，原因
         * @param status    昵称状态
         */
        void onCheckResult(int errorCode, String reason, int status);
    }


    /**
     * 虎牙昵称提交结果
     *
     */
    interface HyNameCommitCallback {
        /**
         *
         * @param errorCode int udb的错误码
         * @param reason    如果错误，原因
         * @param status    昵称状态
         */
        void onCommitResult(int errorCode, String reason, int status);
    }



    /**
     * The callback receives one list in which each entry wraps either a third-party auth user or a
     * local account, as described by AuthUserAccount.
     */
    void getAuthAndLocalAccount(AuthUserAccount.ICallback callback);
}
