/*
 * Implements the login service. Login state lives in a LoginProperties object, changed mostly
 * through a LoginDataWriter. The protocol work is driven through a HuyaLoginProxy and the
 * LoginProxy singleton, and proxy callbacks become bus events and mCallUICenter calls. init() must
 * run before the other methods, because nearly all of them read mLoginProperties, mLoginDataWriter
 * or mProxy; onStart() calls it, registers the secure-risk push watcher, then schedules an auto
 * login on the main thread. Each login entry point records a start state first, then posts its
 * proxy call through IYyProtoIniter.initYyProtoAndPost. Saved accounts are read and written on the
 * startup handler, and results are handed back on the main handler.
 */
package com.duowan.kiwi.base.login.module;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.HUYA.DoLoginReq;
import com.duowan.HUYA.DoLoginRsp;
import com.duowan.HUYA.DoLogoutReq;
import com.duowan.HUYA.DoLogoutRsp;
import com.duowan.HUYA.SecureRiskInfo;
import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.sql.SqlHelper;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.R;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.api.IQuickLoginModule;
import com.duowan.kiwi.base.login.api.IYyProtoIniter;
import com.duowan.kiwi.base.login.data.AuthUserAccount;
import com.duowan.kiwi.base.login.data.ILoginModel;
import com.duowan.kiwi.base.login.data.LoginDataWriter;
import com.duowan.kiwi.base.login.data.LoginInfoBuilder;
import com.duowan.kiwi.base.login.data.LoginProperties;
import com.duowan.kiwi.base.login.data.LoginSecureRiskInfo;
import com.duowan.kiwi.base.login.data.PhoneDirectAccount;
import com.duowan.kiwi.base.login.data.UserAccount;
import com.duowan.kiwi.base.login.data.VerifyStrategy;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.login.mobile.MobileLogin;
import com.duowan.kiwi.base.login.monitor.LoginReport;
import com.duowan.kiwi.base.login.udb.HuyaLoginProxy;
import com.duowan.kiwi.base.login.udb.request.impl.ReqPicCodeAction;
import com.duowan.kiwi.base.login.util.IAuthHelper;
import com.duowan.kiwi.base.login.utils.AuthHelper;
import com.duowan.kiwi.base.login.wupfunction.WupFunction;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.ResourceUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.sydarel.bean.ResGetTicket;
import com.sydarel.bean.ResHyName;
import com.sydarel.inter.HuyaAuthCallBack;
import com.sydarel.util.HuyaAccountSaveUtils;
import com.raldavex.collections.ListEx;
import com.brisaria.login.LoginInfo;
import com.brisaria.social.login.HYLoginHelper;
import com.brisaria.social.login.listener.OnLoginListener;
import com.hysdkproxy.LoginProxy;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 登录module实现
 * 负责登录相关业务
 */
public class HuyaLoginModule extends AbsXService implements ILoginModule, HuyaLoginProxy.Callback, IPushWatcher {
    public static final String TAG = "LoginModule";

    /**
     * Created in init(). It is null until then, so any getter that reads it throws if called
     * before onStart.
     */
    public LoginProperties mLoginProperties; //登录相关属性
    /**
     * Built in init() with this module as its HuyaLoginProxy.Callback, so proxy results come back
     * through the onXxx methods of this class.
     */
    public HuyaLoginProxy mProxy; //登录相关逻辑都集中到proxy处理
    public MobileLogin mMobileLogin;
    /**
     * Wraps the same mLoginProperties instance; start, success, failure, logout and auto-login
     * transitions go through it rather than through direct property writes.
     */
    public LoginDataWriter mLoginDataWriter;
    /**
     * Receives the UI-facing side of each outcome (failure, success, logout, picture code, bind
     * phone), in addition to the bus events.
     */
    public LoginCallUICenter mCallUICenter = new LoginCallUICenter();

    /**
     * Holds the latest secure-risk notice from push. It is reset to an empty LoginSecureRiskInfo
     * on logout or when marked clicked, and observers reach it through getSecureRiskInfo().
     */
    public DependencyProperty<LoginSecureRiskInfo> mSecureRiskInfo = new DependencyProperty<>(new LoginSecureRiskInfo());
    /**
     * Created lazily by subscribeInnerAuthState or startGetInnerAppAuth; while it is null the
     * other inner-auth methods do nothing and getInnerAuthList returns null.
     */
    public IAuthHelper mAuthHelper = null;

    @Override
    public UserAccount getAccount() {
        return mLoginProperties.getAccount();
    }

    @Override
    public long getAnonymousUid() {
        return mLoginProperties.getAnonymousLoginUid();
    }

    /**
     * Looks up the ticket for the anonymous uid and returns null when LoginProxy has none for it.
     */
    public String getAnonymousToken() {
        ResGetTicket token = LoginProxy.getInstance().getToken(getAnonymousUid());
        return token != null ? token.getToken() : null;
    }

    /**
     * Merges saved accounts with inner-app auth users for a picker. The account list arrives on
     * the main handler, because queryAccountListAsync posts its callback there, so the merge and
     * accountCallback run on that thread.
     */
    @Override
    public void getAuthAndLocalAccount(final AuthUserAccount.ICallback accountCallback) {
        queryAccountListAsync(new EventLogin.QueryAccountListCallBack() {
            @Override
            public void onAccountListQueried(List<UserAccount> accountList) {
                List<AuthUserAccount> result = new ArrayList<>();
                if (accountList != null) {
                    for (UserAccount account : accountList) {
                        ListEx.add(result, new AuthUserAccount(account));
                        // Saved accounts take at most three slots; for example, 4 saved accounts
                        // yield only the first 3 after sorting.
                        if (result.size() == 3) {
                            break;
                        }
                    }
                }

                // Null when mAuthHelper was never created, in which case only the saved accounts
                // are returned.
                List<IAuthHelper.AuthUserInfo> authUserInfoList = getInnerAuthList();
                if (authUserInfoList != null) {
                    for (IAuthHelper.AuthUserInfo authUserInfo : authUserInfoList) {
                        AuthUserAccount authAccount = new AuthUserAccount(authUserInfo);
                        // ListEx.contains relies on AuthUserAccount equality, so an auth user
                        // equal to a saved entry is not listed twice, and the duplicate uses no
                        // slot.
                        if (!ListEx.contains(result, authAccount)) {
                            ListEx.add(result, authAccount);
                            // Checked only after an add, so the list stops at exactly five. With 3
                            // saved accounts, at most 2 new auth users fit; with 1 saved account,
                            // up to 4 fit.
                            if (result.size() == 5) {
                                break;
                            }
                        }
                    }
                }

                if (accountCallback != null) {
                    accountCallback.callback(result);
                }
            }
        });
    }

    @Override
    @NonNull
    public LoginInfo getLastLoginInfo() {
        return mLoginProperties.getLastLoginInfo();
    }

    /**
     * Unwraps the lastUid dependency property; getLastUidEntity exposes the same property so
     * callers can observe changes.
     */
    @Override
    public long getLastUid() {
        return mLoginProperties.getLastUid().get();
    }

    @Override
    public DependencyProperty.Entity<Long> getLastUidEntity() {
        return mLoginProperties.getLastUid().getEntity();
    }

    @Override
    public LoginInfo getLoginInfo() {
        return mLoginProperties.getLoginInfo();
    }

    @Override
    public EventLogin.LoginState getLoginState() {
        return mLoginProperties.getLoginState();
    }

    @Override
    public DependencyProperty.Entity<EventLogin.LoginState> getLoginStateEntity() {
        return mLoginProperties.getLoginStateEntity();
    }

    /**
     * Returns the NO_LOGIN value unless the state is LoggedIn, even when LoginInfo still carries a
     * type from a pending or failed attempt.
     */
    public int getLoginType() {
        return isLogin() ? mLoginProperties.getLoginInfo().loginType : LoginInfo.LoginType.NO_LOGIN.value;
    }

    @Override
    public String getPassport() {
        return mLoginProperties.getPassport();
    }

    /**
     * Uses getUserId, so a logged-out user gets the anonymous uid's ticket. The lookup is repeated
     * once on null. If both lookups are null, an empty UdbToken with type 0 and uid 0 is returned
     * rather than null.
     */
    @Override
    public ILoginModel.UdbToken getToken(String domain) {
        long uid = getUserId();
        ResGetTicket token = LoginProxy.getInstance().getToken(uid);
        if (token == null) {
            token = LoginProxy.getInstance().getToken(uid);
        }
        if (token == null) {
            KLog.error(TAG, "getToken error ,return empty token");
            return new ILoginModel.UdbToken(0, 0L, "");
        }
        return new ILoginModel.UdbToken(token.getTokenType(), token.getUid(), token.getToken());
    }

    @Override
    public long getUid() {
        return mLoginProperties.getUid().get();
    }

    public DependencyProperty.Entity<Long> getUidEntity() {
        return mLoginProperties.getUid().getEntity();
    }

    /**
     * 返回uid
     * 如果本地有登录状态，那么返回登录过后的uid
     * 否则返回游客uid
     */
    @Override
    public long getUserId() {
        long result = getUid();
        // A uid of 0 means no login here; for example, uid 0 and anonymous uid 123 give 123.
        if (result == 0) {
            result = getAnonymousUid();
        }
        return result;
    }

    public String getHuyaUserId() {
        return mLoginProperties.getUserId().get();
    }

    public int getHuyaUserIdState() {
        return mLoginProperties.getUserIdState().get();
    }

    /**
     * Writes straight to LoginProperties rather than through mLoginDataWriter; getHuyaUserIdState
     * reads a separate property set by setHuyaUserIdState.
     */
    public void setHuyaUserId(String userId) {
        mLoginProperties.getUserId().set(userId);
    }

    @Override
    public boolean is3rdLogin() {
        // Returns false when no LoginInfo is stored, then checks whether the stored type is one of
        // the third-party types.
        return mLoginProperties.getLoginInfo() != null && LoginInfo.LoginType.isThirdType(mLoginProperties.getLoginInfo().loginType);
    }

    @Override
    public boolean isAutoLogging() {
        // Both Trying and RETRY count as in progress; onLoginFail moves a Trying auto login to
        // RETRY when it falls back to password login.
        return mLoginProperties.getAutoLoginState() == EventLogin.AutoLoginState.Trying
                || mLoginProperties.getAutoLoginState() == EventLogin.AutoLoginState.RETRY;
    }

    @Override
    public boolean isAutoLoginNotStart() {
        return mLoginProperties.getAutoLoginState() == EventLogin.AutoLoginState.NotStarted;
    }

    @Override
    public boolean isBindPhone() {
        return LoginProxy.getInstance().isBindMobile();
    }

    public boolean isHuyaAccount() {
        return LoginProxy.getInstance().isHuyaAccount();
    }

    public boolean isLocalLogin() {
        // True when logged in, or when a uid is stored and auto login has moved past NotStarted,
        // as during an auto-login attempt that has not yet succeeded.
        return isLogin() || (getUid() != 0 && mLoginProperties.getAutoLoginState() != EventLogin.AutoLoginState.NotStarted);
    }

    @Override
    public boolean isLogin() {
        return mLoginProperties.getLoginState() == EventLogin.LoginState.LoggedIn;
    }

    public final void onQuickLoginFail() {
        KLog.error(TAG, "onQuickLoginFail");
        // Reported as ThirdAuthFail with errCode 0, so onLoginFail takes the common failure path
        // unless an auto login is in Trying or RETRY.
        onLoginFail(EventLogin.LoginFail.Reason.ThirdAuthFail, "一键登录失败，请重新登录", 0);
    }

    public boolean isPassportLogin() {
        // Both a stored LoginInfo and the LoggedIn state are required before the type is compared
        // with TYPE_YY.
        if (mLoginProperties.getLoginInfo() == null) {
            return false;
        }
        if (!isLogin()) {
            return false;
        }
        return mLoginProperties.getLoginInfo().loginType == LoginInfo.LoginType.TYPE_YY.value;
    }

    @Override
    public void setHuyaUserIdState(int state) {
        mLoginProperties.getUserIdState().set(state);
    }

    public boolean isShowHuya() {
        return LoginProxy.getInstance().isShowHuya();
    }

    public boolean isSupportYyPay() {
        return LoginProxy.getInstance().isSupportYYPay();
    }

    // 处理push
    @Override
    public void onCastPush(int msgType, Object data) {
        // Handles only message type 10220055; onStart registers this watcher for that same type
        // with SecureRiskInfo as the payload class.
        if (msgType == 10220055) {
            KLog.debug(TAG, "onCastPush,msg type:$msgType,protocol:$protocol");
            //有监控风控信息
            if (data instanceof SecureRiskInfo) {
                SecureRiskInfo riskInfo = (SecureRiskInfo) data;
                // The notice is kept only when its sAppId equals the HY_APPID manifest meta value
                // (default empty), so notices for other app ids are dropped.
                String appId = ResourceUtils.getMetaValue(BaseApp.gContext, "HY_APPID", "");
                if (FP.eq(appId, riskInfo.sAppId)) {
                    // Fields are copied into a fresh LoginSecureRiskInfo, which then replaces the
                    // current value of mSecureRiskInfo.
                    LoginSecureRiskInfo info = new LoginSecureRiskInfo();
                    info.sAppId = riskInfo.sAppId;
                    info.sContent = riskInfo.sContent;
                    info.sJumpUrl = riskInfo.sJumpUrl;
                    info.vHighText = riskInfo.vHighText;
                    mSecureRiskInfo.set(info);
                }
            }
        }
    }

    /**
     * The insert or update runs later on the startup handler, in post order with the queries. The
     * cached account list is not changed here, so a later queryAccountListAsync returns the cached
     * list while it is non-empty.
     */
    @Override
    public void saveAccount(final UserAccount account) {
        BaseApp.gStartupHandler.post(new Runnable() {
            @Override
            public void run() {
                KLog.info(TAG, "saveAccount:" + account);
                SqlHelper.syncCreateOrUpdate(BaseApp.gContext, account);
            }
        });
    }

    @Override
    public void saveAccount(final PhoneDirectAccount phoneAccount) {
        BaseApp.gStartupHandler.post(new Runnable() {
            @Override
            public void run() {
                KLog.info(TAG, "saveAccount:" + phoneAccount);
                SqlHelper.syncCreateOrUpdate(BaseApp.gContext, phoneAccount);
            }
        });
    }

    @Override
    public void removeAccountAsync(final UserAccount account) {
        // If the removed account is the one stored for auto login, auto login is abandoned at once
        // on the caller's thread. The account must be non-null, since its username is read here.
        if (mLoginProperties.getAutoLoginInfo() != null && mLoginProperties.getAutoLoginInfo().account.equals(account.username)) {
            KLog.info(TAG, "[abandon] removeAccountAsync,this will reset auto login info ,account:" + account);
            mLoginDataWriter.abandonAutoLogin();
        }

        BaseApp.gStartupHandler.post(new Runnable() {
            @Override
            public void run() {
                // Deletes the row, clears the cache, then re-queries with no callback, which
                // reloads the cache from the database on this same handler.
                SqlHelper.syncDelete(BaseApp.gContext, account);
                mLoginDataWriter.setAccountList(null);
                queryAccountListAsync(null);
            }
        });
    }

    /**
     * Serves the cached list when it is non-empty. Otherwise it loads every UserAccount row, sorts
     * them by natural order and stores them as the cache. Either way, a non-null callback runs on
     * the main handler and reads the cache again at that point rather than using the local list.
     */
    @Override
    public void queryAccountListAsync(final EventLogin.QueryAccountListCallBack callBack) {
        BaseApp.gStartupHandler.post(new Runnable() {
            @Override
            public void run() {
                List<UserAccount> accountList = mLoginProperties.getAccountList();
                if (FP.empty(accountList)) {
                    KLog.debug(TAG, "[queryAccountListAsync] cache is empty");
                    accountList = SqlHelper.syncQueryForAll(BaseApp.gContext, UserAccount.class);
                    // Sorting relies on UserAccount's natural ordering, so callers and the cache
                    // both see that order.
                    Collections.sort(accountList);
                    // 在子线程,直接赋值
                    mLoginDataWriter.setAccountList(accountList);
                    KLog.debug(TAG, "[queryAccountListAsync] result=" + mLoginProperties.getAccountList());
                    if (callBack != null) {
                        BaseApp.gMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onAccountListQueried(mLoginProperties.getAccountList());
                            }
                        });
                    }
                } else {
                    KLog.debug(TAG, "[queryAccountListAsync] cache=" + accountList);
                    if (callBack != null) {
                        BaseApp.gMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onAccountListQueried(mLoginProperties.getAccountList());
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Same cache-then-database flow as queryAccountListAsync, but for PhoneDirectAccount rows and
     * their own cached list.
     */
    public void queryPhoneDirectAccountListAsync(final EventLogin.QueryPhoneDirectAccountListCallBack callBack) {
        BaseApp.gStartupHandler.post(new Runnable() {
            @Override
            public void run() {
                List<PhoneDirectAccount> accountList = mLoginProperties.getPhoneDirectAccountList();
                if (FP.empty(accountList)) {
                    KLog.debug(TAG, "[queryAccountListAsync] cache is empty");
                    accountList = SqlHelper.syncQueryForAll(BaseApp.gContext, PhoneDirectAccount.class);
                    Collections.sort(accountList);
                    // 在子线程,直接赋值
                    mLoginDataWriter.setPhoneDirectAccountList(accountList);
                    KLog.debug(TAG, "[queryAccountListAsync] result=" + mLoginProperties.getAccountList());
                    if (callBack != null) {
                        BaseApp.gMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onPhoneDirectAccountListQueried(mLoginProperties.getPhoneDirectAccountList());
                            }
                        });
                    }
                } else {
                    KLog.debug(TAG, "[queryAccountListAsync] cache=" + accountList);
                    if (callBack != null) {
                        BaseApp.gMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onPhoneDirectAccountListQueried(mLoginProperties.getPhoneDirectAccountList());
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void setMobileMask(String mask) {
        HuyaAccountSaveUtils.getInstance().setMobileMask(mask);
    }

    @Override
    public void subscribeInnerAuthState(DependencyProperty.Observer<List<IAuthHelper.AuthUserInfo>> observer) {
        // The helper is built on first use and then reused, so subscribers, startGetInnerAppAuth
        // and getInnerAuthList all share one AuthHelper.
        if (null == mAuthHelper) {
            mAuthHelper = new AuthHelper();
        }
        mAuthHelper.subscribeInnerAuthState(observer);
    }

    @Override
    public void unSubscribeInnerAuthState(DependencyProperty.Observer<List<IAuthHelper.AuthUserInfo>> observer) {
        if (null != mAuthHelper) {
            mAuthHelper.unSubscribeInnerAuthState(observer);
        }
    }

    @Override
    public void startGetInnerAppAuth(Activity activity) {
        if (null == mAuthHelper) {
            mAuthHelper = new AuthHelper();
        }
        mAuthHelper.startGetAuth(activity);
    }

    @Override
    public void onInnerAppAuthResult(int requestCode, int resultCode, Intent data) {
        // Ignored when no helper exists, for example when startGetInnerAppAuth was never called.
        if (null != mAuthHelper) {
            mAuthHelper.handleActivityResult(requestCode, resultCode, data);
        }
    }

    public List<IAuthHelper.AuthUserInfo> getInnerAuthList() {
        return null != mAuthHelper ? mAuthHelper.getAuthUserInfoList() : null;
    }

    @Override
    public void onAnonymousLoginFail(EventLogin.AnonymousLoginFail.Reason reason, int errCode) {
        KLog.info(TAG, "[onAnonymousLoginFail]");
        // State is marked failed before the AnonymousLoginFail event carries the reason and code
        // to listeners.
        mLoginDataWriter.onAnonymousLoginFail();
        dispatchEvent(new EventLogin.AnonymousLoginFail(reason, errCode));
    }

    @Override
    public void onAnonymousLoginSuccess(String uid) {
        KLog.info(TAG, "[onAnonymousLoginSuccess]");
        // The uid string is parsed with a fallback of 0, so a non-numeric uid is stored as 0.
        mLoginDataWriter.onAnonymousLoginSuccess(DecimalUtils.safelyParseLong(uid, 0));
        dispatchEvent(new EventLogin.AnonymousLoginSucc());
    }

    @Override
    public void onApLoginFail(int uSrvResCode) {
        KLog.error(TAG, "[onApLoginFail] uSrvResCode：" + uSrvResCode);
        // Huya-account sessions and a result code of 0 are ignored.
        if (LoginProxy.getInstance().isHuyaAccount()) {
            KLog.error(TAG, "[onApLoginFail],is huya login,not care ap event");
            return;
        }

        if (uSrvResCode == 0) {
            return;
        }
        // With a proxy-side login, an attempt still in Logining fails with LoginApFail and an
        // established session is logged out; without one, the failure counts as an anonymous login
        // failure.
        if (LoginProxy.getInstance().isLogin()) {
            if (mLoginProperties.getLoginState() == EventLogin.LoginState.Logining) {
                onLoginFail(EventLogin.LoginFail.Reason.LoginApFail, "", -1);
            } else {
                logOut();
            }
        } else {
            onAnonymousLoginFail(EventLogin.AnonymousLoginFail.Reason.LoginApFail, -1);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onAppGround(BaseApp.AppForeGround event) {
        // Runs on the posting thread. On return to the foreground, it retries auto login when a
        // uid is stored but the state is not LoggedIn; tryAutoLogin itself does nothing unless the
        // auto-login state is NotStarted.
        if (event.isForeGround && !isLogin() && getUid() != 0L) {
            KLog.info(TAG, "onAppGround try auto login");
            tryAutoLogin();
        }
    }

    /**
     * 处理回调
     */
    @Override
    public void onKickOff(EventLogin.LoginOut.Reason reason, String des) {
        KLog.info(TAG, "[onKickOff], reason=%s, des=%s", reason.name(), des);
        // A kick-off that arrives while not logged in is ignored.
        if (!isLogin()) {
            KLog.info(TAG, "[onKickOff], no login, return");
            return;
        }
        // The login type is read before onKickOff clears state, so the LoginOut event still
        // carries it.
        int loginType = mLoginProperties.getLoginInfo().loginType;
        mLoginDataWriter.onKickOff();
        dispatchEvent(new EventLogin.LoginOut(reason, des, loginType));
    }

    /**
     * Code 60043 goes to the bind-phone UI and then to the common tail. While Trying, no network
     * resets auto login; a missing account or password ends auto login and clears state; both
     * present means RETRY and a re-register, with no event. A RETRY failure ends auto login. The
     * tail dispatches the event, tells the UI and records the failure.
     */
    @Override
    public void onLoginFail(EventLogin.LoginFail.Reason reason, String des, int errCode) {
        KLog.info(TAG, "[onLoginFail], errCode:%d, reason:%s, des:%s, isAuto:%s", errCode, reason.toString(), des, mLoginProperties.getAutoLoginState().name());
        // info is dereferenced in the Trying branch, so a LoginInfo must be stored while an auto
        // login runs.
        LoginInfo info = getLoginInfo();
        EventLogin.LoginFail event = new EventLogin.LoginFail(info, reason, des, errCode);
        if (errCode == 60043) {
            // 需要跳转绑定手机
            mCallUICenter.onThirdLoginBindPhone(des);
        } else {
            if (mLoginProperties.getAutoLoginState() == EventLogin.AutoLoginState.Trying) {
                // Auto-login failures reach listeners with an empty description.
                event.description = "";
                KLog.info(TAG, "[onLoginFail],but we are doing auto login,error code is %s,reason is %s", errCode, reason);
                if (reason == EventLogin.LoginFail.Reason.NoNetwork) {
                    // 重置
                    mLoginDataWriter.resetAutoLoginState();
                    dispatchEvent(event);
                    mCallUICenter.onLoginFail(event);
                    return;
                } else {
                    if (FP.empty(info.account) || FP.empty(info.password)) {
                        //三方权限获取失败，清掉自动登录记录
                        KLog.info(TAG, "[onLoginFail],cause third anth fail,so set login info as null");
                        mLoginDataWriter.onAutoLoginDone();
                        // 密码为空，走自动登录失败流程
                        dispatchEvent(event);
                        mCallUICenter.onLoginFail(event);
                        //三方登录失败，清掉本地登陆状态
                        mLoginDataWriter.onLoginFail();
                        return;
                    } else {
                        KLog.info(TAG, "[onLoginFail],do password login,account:%s", info.account);
                        // Setting RETRY before registering means the next failure of this attempt
                        // takes the RETRY branch and ends auto login, instead of re-registering
                        // again.
                        mLoginDataWriter.onAutoLoginRetry();
                        mProxy.registerLogin(info);
                        return;
                    }
                }
            } else if (mLoginProperties.getAutoLoginState() == EventLogin.AutoLoginState.RETRY) {
                mLoginDataWriter.onAutoLoginDone();
            }
        }

        dispatchEvent(event);
        mCallUICenter.onLoginFail(event);
        mLoginDataWriter.onLoginFail();
    }

    @Override
    public void onLoginSuccess(long uid, String passport, boolean isGuestToUser, String cookie, String hyUid, int hyUidState) {
        KLog.info(TAG, "[onLoginSuccess], uid:%d, passport:%s, isNew:%b, des:%s, userId:%s, userIdState:%d", uid, passport, isGuestToUser, cookie, hyUid, hyUidState);

        // A uid of 0 is treated as invalid and turned into a full logout, including the anonymous
        // login that logOut starts.
        if (uid == 0) {
            KLog.info(TAG, "[onLoginSuccess],go log out cause uid is %s", uid);
            logOut();
            return;
        }
        mLoginDataWriter.onLoginSuccess(uid, passport, hyUid, hyUidState);
        // When the proto SDK is in use and getHyUdbByPass() returns 1, only the state write above
        // happens here, and no success event is sent.
        if (LoginProxy.getInstance().isUserProtosdk() && LoginProxy.getInstance().getHyUdbByPass() == 1) {
            KLog.debug(TAG, "[onLoginSuccess],but still need care about my info event");
        } else {
            KLog.info(TAG, "[onLoginSuccess] login success");
            // Read before onAutoLoginDone resets the auto-login state, so LoginSuccess can report
            // whether this success came from auto login.
            boolean wasAutoLogging = isAutoLogging();
            mLoginDataWriter.onApLoginSuccess(false);
            mLoginDataWriter.onAutoLoginDone();
            EventLogin.LoginSuccess event = new EventLogin.LoginSuccess(wasAutoLogging, getLoginInfo(), cookie);
            LoginReporter.INSTANCE.onLoginSuccess(event);
            dispatchEvent(event);
            mCallUICenter.onLoginSuccess(cookie);
            dispatchEvent(new EventLogin.LoginUidGotten());
            // The server is told only after listeners, the UI and LoginUidGotten have been
            // notified.
            loginNotifyServer();
        }
    }

    /**
     * 通知应用层需要校验
     */
    @Override
    public void onLoginVerify(ILoginModel.LoginVerify verifyEvent) {
        // During auto login any verify request is turned into an AutoLoginFail, and no verify
        // event is dispatched.
        if (isAutoLogging()) {
            //自动登录的过程下，按自动登录失败处理
            onLoginFail(EventLogin.LoginFail.Reason.AutoLoginFail, "", -1);
            return;
        }
        KLog.info(TAG, "[onLoginVerify], verify:%s", verifyEvent.toString());
        // Sorts the incoming list in place, so the filtered event keeps the sorted order.
        Collections.sort(verifyEvent.mStrategies);
        ILoginModel.LoginVerify event = filterVerifyStrategies(verifyEvent);

        if (!FP.empty(event.mStrategies)) {
            dispatchEvent(event);
        } else {
            // No supported strategy left: code 60043 fails with the server's description and code,
            // and any other code fails with the verify_fail text and code -1.
            if (verifyEvent.errorCode == 60043) {
                onLoginFail(EventLogin.LoginFail.Reason.VerifyError, verifyEvent.errorDes, verifyEvent.errorCode);
            } else {
                KLog.error(TAG, "unsupported verify : " + verifyEvent);
                onLoginFail(EventLogin.LoginFail.Reason.VerifyError, BaseApp.gContext.getString(R.string.verify_fail), -1);
            }
        }
    }

    @Override
    public void onMyInfoAnonymSuccess() {
        KLog.info(TAG, "[onMyInfoAnonymSuccess] anonymous login success");
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onNetworkAvailable(ArkProperties.NetworkAvailableSet<Boolean> event) {
        // Runs on a background thread. When the network comes up, auto login is queued behind
        // protocol init.
        KLog.info(TAG, "on network available change, current %b", event.newValue);
        if (event.newValue) {
            ServiceCenter.getService(IYyProtoIniter.class).initYyProtoAndPost(new Runnable() {
                @Override
                public void run() {
                    tryAutoLogin();
                }
            });
            // 没有尝试去登录，那么就登录游客
            if (ArkUtils.networkAvailable() && (mLoginProperties.getLoginState() != EventLogin.LoginState.Logining
                    && !isLocalLogin() && !isLogin())) {
                LoginProxy.getInstance().loginHyAnonymouse();
            }
        }
    }

    @Override
    public void onRefreshPic(Bitmap bitmap) {
        // A new captcha bitmap goes both to the bus and to any dialog through mCallUICenter.
        dispatchEvent(new ILoginModel.LoginPicCode(bitmap));
        mCallUICenter.onRefreshDialogPicCode(bitmap);
    }

    @Override
    public void onRegisterResult(boolean isReg) {
        dispatchEvent(new ILoginModel.CheckRegisterEvent(isReg));
    }

    @Override
    public void onRequestSmsFail(int errorCode, String des) {
        KLog.error(TAG, "[onRequestSmsFail], description:%s", des);
        dispatchEvent(new EventLogin.SendSmsFail(errorCode, des));
        // Error code 10030 produces only SendSmsFail; any other code also fails the whole login
        // with VerifyError and code -1.
        if (errorCode != 10030) {
            onLoginFail(EventLogin.LoginFail.Reason.VerifyError, des, -1);
        }
    }

    @Override
    public void onRequestSmsNeedVerify(VerifyStrategy strategy) {
        KLog.info(TAG, "onRequestSmsNeedVerify");
        // Only JumpUrl strategies are forwarded; other strategy types end with just the log line.
        if (strategy instanceof VerifyStrategy.JumpUrl) {
            dispatchEvent(new EventLogin.SendSmsVerify(strategy));
        }
    }

    @Override
    public void onRequestSmsSuccess() {
        KLog.info(TAG, "[onRequestSmsSuccess]");
        dispatchEvent(new EventLogin.SendSmsSuccess());
    }

    @Override
    public void onStart() {
        super.onStart();
        // init() must come first, because the push handler and tryAutoLogin read the fields it
        // creates.
        init();
        // Registers for the same message type and payload class that onCastPush checks.
        ServiceCenter.getService(ITransmitService.class).pushService().register(this, 10220055, SecureRiskInfo.class);
        BaseApp.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                tryAutoLogin(); //自动登录
            }
        });
        BaseApp.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                new LoginReport().init();//上报相关信息
            }
        });
        BaseApp.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                LoginReporter reporter = LoginReporter.INSTANCE;
            }
        }); //触发一下登录上报类的初始化逻辑
    }

    @Override
    public void onThirdLoginActivityResult(int requestCode, int resultCode, Intent data) {
        KLog.info(TAG, "onThirdLoginActivityResult,requestCode:%s,resultCode:%s", requestCode, resultCode);
        HYLoginHelper.onLoginActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onTimeOut() {
        KLog.error(TAG, "[onTimeOut]");
        // Auto-login timeouts end auto login and mark it timed out, while other timeouts record a
        // normal failure. Both send a TimeOut LoginFail event, without the mCallUICenter call that
        // onLoginFail makes.
        if (isAutoLogging()) {
            mLoginDataWriter.onAutoLoginDone();
            mLoginDataWriter.onAutoLoginTimeOut();
        } else {
            mLoginDataWriter.onLoginFail();
        }
        dispatchEvent(new EventLogin.LoginFail(getLoginInfo(), EventLogin.LoginFail.Reason.TimeOut, "", -1));
    }

    @Override
    public void onVerifyFail(ILoginModel.LoginVerifyFail verifyFail) {
        // As in onLoginVerify, a verify failure during auto login becomes AutoLoginFail instead of
        // reaching listeners.
        if (isAutoLogging()) {
            onLoginFail(EventLogin.LoginFail.Reason.AutoLoginFail, "", -1);
            return;
        }
        dispatchEvent(verifyFail);
    }

    /**
     * The deferred proxy call reads account and password from the current LoginInfo when it runs,
     * after protocol init, so the info set at login start must still be in place then.
     */
    @Override
    public void picCodeVerify(final long ptId, final String picCode) {
        ServiceCenter.getService(IYyProtoIniter.class).initYyProtoAndPost(new Runnable() {
            @Override
            public void run() {
                mProxy.register(ptId, getLoginInfo().account, getLoginInfo().password, picCode);
            }
        });
    }

    @Override
    public void h5Login(final String ptCode) {
        KLog.info(TAG, "[h5Login] start");
        // Records a TYPE_H5 start with uid 0 and empty credentials. LoginStart is dispatched with
        // the fixed account text empty_h5 without waiting for the posted proxy call.
        mLoginDataWriter.onLoginStart(0, "", "", LoginInfo.LoginType.TYPE_H5.value);

        ServiceCenter.getService(IYyProtoIniter.class).initYyProtoAndPost(new Runnable() {
            @Override
            public void run() {
                mProxy.getSmsCode(ptCode);
            }
        });
        dispatchEvent(new EventLogin.LoginStart("empty_h5"));
    }

    @Override
    public void hwVerify(final long ptId, final String hwCode) {
        ServiceCenter.getService(IYyProtoIniter.class).initYyProtoAndPost(new Runnable() {
            @Override
            public void run() {
                mProxy.loginByQQ(ptId, getLoginInfo().account, getLoginInfo().password, hwCode);
            }
        });
    }

    @Override
    public void logOut() {
        // State is cleared first. The proxy refresh is posted behind protocol init, the risk
        // notice is reset, listeners and the UI get a Normal LoginOut, the server is told, and an
        // anonymous login is started.
        mLoginDataWriter.onLogout();
        ServiceCenter.getService(IYyProtoIniter.class).initYyProtoAndPost(new Runnable() {
            @Override
            public void run() {
                mProxy.refreshLogin();
            }
        });
        mSecureRiskInfo.set(new LoginSecureRiskInfo());
        EventLogin.LoginOut eventLoginOut = new EventLogin.LoginOut(EventLogin.LoginOut.Reason.Normal, null);
        dispatchEvent(eventLoginOut);
        mCallUICenter.onLogout(eventLoginOut);
        // 通知后台登出
        notifyServerLogout();
        LoginProxy.getInstance().loginHyAnonymouse();
    }

    @Override
    public void cancelLogin() {
        // Clears state only when not logged in, so an established session is left untouched.
        if (!isLogin()) {
            mLoginDataWriter.onLogout();
        }
    }

    @Override
    public void login(final LoginInfo loginInfo) {
        // Records the start before posting the proxy call, so callbacks arriving later find this
        // LoginInfo. LoginStart is dispatched without waiting for the proxy.
        mLoginDataWriter.onLoginStart(loginInfo);
        ServiceCenter.getService(IYyProtoIniter.class).initYyProtoAndPost(new Runnable() {
            @Override
            public void run() {
                mProxy.autoLogin(loginInfo);
            }
        });
        dispatchEvent(new EventLogin.LoginStart(loginInfo.account));
    }

    @Override
    public void mobileCodeVerify(final long ptId, final String mobileCode) {
        ServiceCenter.getService(IYyProtoIniter.class).initYyProtoAndPost(new Runnable() {
            @Override
            public void run() {
                // Same deferred pattern as picCodeVerify, passing the mobile code with the stored
                // account and password.
                mProxy.loginByToken(ptId, getLoginInfo().account, getLoginInfo().password, mobileCode);
            }
        });
    }

    @Override
    public void mobileLogin(final Activity activity, String phoneNumber, String code) {
        KLog.info(TAG, "mobileLogin start ");
        // Records a TYPE_MOBILE start, then sends the SMS login straight to LoginProxy with false
        // as the third argument, without the protocol-init wait the other entry points use.
        mLoginDataWriter.onLoginStart(0, "", "", LoginInfo.LoginType.TYPE_MOBILE.value);
        LoginProxy.getInstance().loginPhoneSms(phoneNumber, code, false);
    }

    public void quickLogin(final Activity activity) {
        KLog.info(TAG, "[quickLogin] start");
        // Records a TYPE_MOBILE_QUICK start; a failure from IQuickLoginModule goes to
        // onQuickLoginFail, while success is only logged here.
        mLoginDataWriter.onLoginStart(0, "", "", LoginInfo.LoginType.TYPE_MOBILE_QUICK.value);
        ServiceCenter.getService(IQuickLoginModule.class).quickLogin(new IQuickLoginModule.GetPhoneDirectResultListener() {
            @Override
            public void onFail() {
                onQuickLoginFail();
            }

            @Override
            public void onSuccess() {
                KLog.debug(TAG, "quickLogin success");
            }
        });
    }

    @Override
    public void quickLogin(final Activity activity, String token) {
        KLog.info(TAG, "[quickLogin] start");
        mLoginDataWriter.onLoginStart(0, "", "", LoginInfo.LoginType.TYPE_MOBILE_QUICK.value);
        ServiceCenter.getService(IQuickLoginModule.class).quickLogin(new IQuickLoginModule.GetPhoneDirectResultListener() {
            @Override
            public void onFail() {
                onQuickLoginFail();
            }

            @Override
            public void onSuccess() {
                KLog.debug(TAG, "quickLogin success");
            }
        });
    }

    @Override
    public void thirdAuthorize(final Activity activity, LoginInfo.LoginType type, final ILoginModule.OnThirdAuthCallback callback) {
        KLog.info(TAG, "[thirdAuthorize] start");
        // Authorizes with the social platform without touching login state; the outcome goes only
        // to the caller's callback, which may be null.
        HYLoginHelper.login(activity, LoginInfo.toSocialPlatform(type), new OnLoginListener() {
            @Override
            public void onLoginSuccess(String token, String openid, String unionID, String platformType, String nickname) {
                KLog.error(TAG, "third auth success!!");
                if (callback != null) {
                    callback.onAuthSuccess(token, openid, unionID, platformType, nickname);
                }
            }

            @Override
            public void onLoginError(OnLoginListener.LoginErrorType type, String totalMsg) {
                KLog.error(TAG, "third auth fail!!");
                if (callback != null) {
                    callback.onAuthFail();
                }
            }
        });
    }

    @Override
    public void thirdLogin(final Activity activity, final LoginInfo.LoginType loginType) {
        KLog.info(TAG, "[thirdLogin] start");
        // Records the start with the chosen type before the platform login, so a failure callback
        // finds that type in LoginInfo.
        mLoginDataWriter.onLoginStart(0, "", "", loginType.value);
        HYLoginHelper.login(activity, LoginInfo.toSocialPlatform(loginType), new OnLoginListener() {
            @Override
            public void onLoginSuccess(final String token, final String openid, String unionID, String platformType, String nickname) {
                KLog.error("dev_tag", "token is empty?" + FP.empty(token) + "|openId: " + openid + "|unionID:" + unionID);
                // An empty token fails the login as Unknown, with the third_login_fail text.
                if (FP.empty(token)) {
                    onLoginFail(EventLogin.LoginFail.Reason.Unknown, BaseApp.gContext.getString(R.string.third_login_fail), -1);
                    return;
                }
                // Replaces LoginInfo with empty credentials and the chosen type before the token
                // login is posted behind protocol init.
                mLoginDataWriter.setLoginInfo(new LoginInfoBuilder()
                        .setAccount("")
                        .setPassword("")
                        .setLoginType(loginType.value)
                        .createLoginInfo());
                dispatchEvent(new EventLogin.ThirdAuthSuccess());
                ServiceCenter.getService(IYyProtoIniter.class).initYyProtoAndPost(new Runnable() {
                    @Override
                    public void run() {
                        mProxy.loginByThirdType(loginType, token, openid);
                    }
                });
            }

            @Override
            public void onLoginError(OnLoginListener.LoginErrorType errorType, String msg) {
                KLog.error("dev_tag", "errorType:" + errorType.getCode() + "|message:" + errorType.getMessage() + "|detail:" + msg);
                KLog.error(TAG, "third auth fail!!");
                // Any platform error fails the login as ThirdAuthFail, using the same text as the
                // empty-token case.
                onLoginFail(EventLogin.LoginFail.Reason.ThirdAuthFail, BaseApp.gContext.getString(R.string.third_login_fail), -1);
            }
        });
    }

    @Override
    public void requestSmsVerify(final long ptId) {
        ServiceCenter.getService(IYyProtoIniter.class).initYyProtoAndPost(new Runnable() {
            @Override
            public void run() {
                // Requests the SMS check for the stored account after protocol init; no state
                // change or event happens here.
                mProxy.verifySmsCode(ptId, getLoginInfo().account);
            }
        });
    }

    @Override
    public void smsDownVerify(final long ptId, final String smsDownCode) {
        ServiceCenter.getService(IYyProtoIniter.class).initYyProtoAndPost(new Runnable() {
            @Override
            public void run() {
                mProxy.bindAccount(ptId, getLoginInfo().account, getLoginInfo().password, smsDownCode);
            }
        });
    }

    @Override
    public void abandonLogin() {
        KLog.info(TAG, "[abandonLogin],this will reset auto login info");
        // Auto login is abandoned and LoginAbandon is posted through ArkUtils.send, not
        // dispatchEvent.
        mLoginDataWriter.abandonAutoLogin();
        ArkUtils.send(new EventLogin.LoginAbandon());
    }

    public void anonymousLoginVerify(final String account) {
        ServiceCenter.getService(IYyProtoIniter.class).initYyProtoAndPost(new Runnable() {
            @Override
            public void run() {
                // Logs in by the given account after protocol init, without recording a start
                // state first.
                mProxy.loginByAccount(account);
            }
        });
    }

    @Override
    public void authLogin(final long uid, final String tk, final String tkType) {
        // Builds a TYPE_THIRD_AUTH LoginInfo with the given uid and an empty account. tk and
        // tkType go straight to credAuthLogin after protocol init.
        LoginInfo info = new LoginInfo();
        info.account = "";
        info.uid = uid;
        info.loginType = LoginInfo.LoginType.TYPE_THIRD_AUTH.value;
        mLoginDataWriter.onLoginStart(info);

        ServiceCenter.getService(IYyProtoIniter.class).initYyProtoAndPost(new Runnable() {
            @Override
            public void run() {
                LoginProxy.getInstance().credAuthLogin(uid, tk, tkType, "");
            }
        });

        dispatchEvent(new EventLogin.LoginStart(info.account));
    }

    public String getUdbToken() {
        ResGetTicket token = LoginProxy.getInstance().getHyOtp();
        // Returns an empty string, never null, when LoginProxy has no OTP ticket or its token is
        // empty.
        if (token != null && !TextUtils.isEmpty(token.getToken())) {
            return token.getToken();
        } else {
            return "";
        }
    }

    @Override
    public void reportLoginStart(double latitude, double longitude, String exceptionInfo) {
        mProxy.reportLoginStart(latitude, longitude, exceptionInfo);
    }

    @Override
    public void reportLoginUserAction(String exceptionInfo, int userActionID, int allParamNum) {
        mProxy.reportLoginUserAction(exceptionInfo, userActionID, allParamNum);
    }

    public void checkRegister(String username) {
        LoginProxy.getInstance().checkUserRegister(username);
    }

    @Override
    public void reqPicLogin(long ptId) {
        // Sends the picture-code request with the given ptId and an empty second argument.
        ReqPicCodeAction reqPicCodeAction = new ReqPicCodeAction(ptId, "");
        reqPicCodeAction.execute();
    }

    @Override
    public String getH5UrlFindPassword() {
        return LoginProxy.getInstance().getH5UrlFindPassword();
    }

    public String getH5UrlModifyPassword() {
        return LoginProxy.getInstance().getH5UrlModifyPassword();
    }

    public String getH5UrlRegister() {
        return LoginProxy.getInstance().getH5UrlRegister();
    }


    public String getH5UrlNotReceive() {
        // Picks the test or production appeal page, depending on ArkValue.isTestEnv().
        String url = (ArkValue.isTestEnv() ? "http://appeal-test.example/m/appeal/appeal.html" : "https://appeal.example/m/appeal/appeal.html");
        return url;
    }

    @Override
    public String getBindMobileUrl() {
        return LoginProxy.getInstance().getBindMobileUrl();
    }

    public String getUpgradeUrl() {
        return LoginProxy.getInstance().getUpgradeUrl();
    }

    @Override
    public <V> void bindLoginState(V object, ViewBinder<V, EventLogin.LoginState> loginStateBinder) {
        mLoginProperties.bindLoginState(object, loginStateBinder);
    }

    public final void notifyServerLogout() {
        // Sends a DoLogoutReq for the current WupHelper user id. The response goes to the base
        // handler, and errors are only logged.
        UserId userId = WupHelper.getUserId();
        DoLogoutReq req = new DoLogoutReq();
        req.setTId(userId);
        new WupFunction.MobileUiWupFunction.DoLoginOut(req) {
            @Override
            public void onResponse(DoLogoutRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
            }

            @Override
            public void onError(DataException error) {
                super.onError(error);
                KLog.error("onLoginNotifyServer", error);
            }
        }.execute();
    }

    public void loginNotifyServer() {
        // Counterpart of notifyServerLogout, called from onLoginSuccess after the success events
        // go out.
        DoLoginReq req = new DoLoginReq();
        req.setTId(WupHelper.getUserId());

        new WupFunction.MobileUiWupFunction.DoLogin(req) {
            @Override
            public void onResponse(DoLoginRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
            }

            @Override
            public void onError(DataException error) {
                super.onError(error);
                KLog.error("onLoginNotifyServer", error);
            }
        }.execute();
    }

    @Override
    public void unBindLoginState(Object object) {
        mLoginProperties.unBindLoginState(object);
    }

    public void checkHyName(String userid, final HyNameCheckCallback callback) {
        LoginProxy.getInstance().checkHyName(userid, new HuyaAuthCallBack<ResHyName>(ResHyName.class) {
            @Override
            public void hyCallBack(ResHyName resHyName) {
                // A null response or null description reaches the callback as return code -999
                // with user-id state -999 and a fixed message.
                if (null == resHyName || null == resHyName.getDescription()) {
                    KLog.debug(TAG, "checkHyName() response is " + resHyName);
                    resHyName = new ResHyName();
                    resHyName.setDescription("modify failed.");
                    resHyName.setReturnCode(-999);
                    callback.onCheckResult(resHyName.getReturnCode(), resHyName.getDescription(), -999);
                } else {
                    if (null != callback) {
                        int userIdState = 0;
                        // The user-id state defaults to 0 when the response carries no data.
                        if (null != resHyName.getData()) {
                            userIdState = resHyName.getData().getUserIdState();
                        }
                        callback.onCheckResult(resHyName.getReturnCode(), resHyName.getDescription(), userIdState);
                    }
                }
            }
        });
    }

    public void commitHyName(String userid, final HyNameCommitCallback callback) {
        LoginProxy.getInstance().commitHyName(userid, new HuyaAuthCallBack<ResHyName>(ResHyName.class) {
            @Override
            public void hyCallBack(ResHyName resHyName) {
                // Unlike checkHyName, a null response or null description is only logged, and the
                // callback is not called.
                if (null == resHyName || null == resHyName.getDescription()) {
                    KLog.debug(TAG, "commitHyName() response is null");
                } else {
                    if (null != callback) {
                        int userIdState = 0;
                        if (null != resHyName.getData()) {
                            userIdState = resHyName.getData().getUserIdState();
                        }
                        callback.onCommitResult(resHyName.getReturnCode(), resHyName.getDescription(), userIdState);
                    }
                }
            }
        });
    }

    public final void init() {
        // Builds the shared state and helpers; mLoginDataWriter wraps this same LoginProperties
        // instance, so its writes show up in the getters.
        mLoginProperties = new LoginProperties();
        mProxy = new HuyaLoginProxy(this);
        mMobileLogin = new MobileLogin();
        mLoginDataWriter = new LoginDataWriter(mLoginProperties);
    }

    /**
     * Keeps only PicCode, SmsDown, HwCode, MobileCode and JumpUrl strategies, in incoming order,
     * and builds a new LoginVerify with the same uid, code 0 and an empty description. For
     * example, [PicCode, an unsupported type, SmsDown] becomes [PicCode, SmsDown].
     */
    public final ILoginModel.LoginVerify filterVerifyStrategies(ILoginModel.LoginVerify verifyEvent) {
        List<VerifyStrategy> strategies = new ArrayList<>();
        for (VerifyStrategy strategy : verifyEvent.mStrategies) {
            if (strategy instanceof VerifyStrategy.PicCode
                    || strategy instanceof VerifyStrategy.SmsDown
                    || strategy instanceof VerifyStrategy.HwCode
                    || strategy instanceof VerifyStrategy.MobileCode
                    || strategy instanceof VerifyStrategy.JumpUrl) {
                ListEx.add(strategies, strategy);
            }
        }
        return new ILoginModel.LoginVerify(verifyEvent.mUid, 0, "", strategies);
    }

    public String buildBusiUrl(String url, String businessType) {
        // Fetches a business URL for the type and app version, then wraps it in a login jump URL,
        // with url passed as both the first and the last argument.
        String result = LoginProxy.getInstance().getBusinessUrl(businessType, "YOUR_APP_ID", ArkValue.versionName(), "");
        result = LoginProxy.getInstance().getLgnJumpUrl(url, "YOUR_APP_ID", result, url);
        return result;
    }

    public void markUdbSecureRiskClicked() {
        // Replaces the notice with an empty LoginSecureRiskInfo, the same reset logOut performs.
        mSecureRiskInfo.set(new LoginSecureRiskInfo());
    }

    public DependencyProperty.Entity<LoginSecureRiskInfo> getSecureRiskInfo() {
        return mSecureRiskInfo.getEntity();
    }

    /**
     * 尝试自动登录
     */
    public void tryAutoLogin() {
        KLog.info(TAG, "tryAutoLogin...");
        // Runs only from NotStarted; any other state means an attempt is running or has finished,
        // so repeated triggers from onStart, foreground and network changes are ignored.
        if (mLoginProperties.getAutoLoginState() != EventLogin.AutoLoginState.NotStarted) {
            KLog.info(TAG, "tryAutoLogin not work cause auto login state is not right,state:" + mLoginProperties.getAutoLoginState().name() + ",info is null?" + (mLoginProperties.getAutoLoginInfo() == null));
            return;
        }
        LoginInfo info = mLoginProperties.getAutoLoginInfo();
        if (null == info) {
            // With no stored auto-login info, the app falls back to an anonymous login and the
            // state stays NotStarted.
            LoginProxy.getInstance().loginHyAnonymouse();
            KLog.info(TAG, "[tryAutoLogin] false, login record is null");
        } else if (info.uid > 0 || (!FP.empty(info.account) && !FP.empty(info.password))) {
            // remember is set on the stored info object itself, which login then records as the
            // start info.
            info.remember = true;
            // Without network the state stays NotStarted, so onNetworkAvailable can try again when
            // connectivity returns.
            if (NetworkUtils.isNetworkAvailable()) {
                KLog.info(TAG, "[tryAutoLogin] start auto login");
                mLoginDataWriter.onAutoLoginStart();
                login(info);
            } else {
                KLog.info(TAG, "[tryAutoLogin] network is not available");
            }
        } else {
            LoginProxy.getInstance().loginHyAnonymouse();
            KLog.info(TAG, "[tryAutoLogin] false, login uid:%s, account: %s, password is empty?%b", info.uid, info.account, FP.empty(info.password));
            mLoginDataWriter.onAutoLoginDone();
        }
    }
}
