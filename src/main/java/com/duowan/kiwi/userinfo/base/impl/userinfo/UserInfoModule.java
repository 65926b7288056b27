/*
 * Keeps the logged-in user's profile, presenter data, bean and coin counts, portrait and
 * password-safety notice in one shared UserInfoProperties object. It fills that object from
 * network requests and push messages, and exposes it through getters and bind/unbind pairs for
 * views. onStart registers for the level-upgrade push, creates the PortraitManager and calls
 * refreshUserData; when logged in, that sends the profile, bean ticket, card package and coin
 * requests, and when logged out it resets everything. Login, logout, network-available and
 * NotifyUserInfoEvent bus events run the same paths again. Each profile edit copies the current
 * values, changes one field, sends the whole set through setUserProfile, and the reply is written
 * back by setUserProperties.
 */
package com.duowan.kiwi.userinfo.base.impl.userinfo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.duowan.HUYA.AuditUserNickReq;
import com.duowan.HUYA.AuditUserNickRsp;
import com.duowan.HUYA.CardItemCountInfo;
import com.duowan.HUYA.ELiveSource;
import com.duowan.HUYA.GetFirstRechargePkgStatusResp;
import com.duowan.HUYA.GetUserCardPackageAvailableCardListResp;
import com.duowan.HUYA.GetUserCardPackageReq;
import com.duowan.HUYA.GetUserCardPackageResp;
import com.duowan.HUYA.GetUserLevelInfoRsp;
import com.duowan.HUYA.ItemCardInfo;
import com.duowan.HUYA.ModifyUserNickReq;
import com.duowan.HUYA.ModifyUserNickRsp;
import com.duowan.HUYA.PresenterBase;
import com.duowan.HUYA.QueryCardPackageReq;
import com.duowan.HUYA.QueryCardPackageRsp;
import com.duowan.HUYA.SetUserProfileReq;
import com.duowan.HUYA.SetUserProfileRsp;
import com.duowan.HUYA.TempletType;
import com.duowan.HUYA.UdbPwdSafeNotify;
import com.duowan.HUYA.UserBase;
import com.duowan.HUYA.UserLevelUpgradeNotice;
import com.duowan.HUYA.UserNickStatusReq;
import com.duowan.HUYA.UserNickStatusRsp;
import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.dallevex.mtp.data.transporter.Transporter;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.biz.util.AppUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.gamelive.GameLiveWupFunction;
import com.duowan.biz.wup.huyauserui.KiwiUserUiWupFunction;
import com.duowan.biz.wup.mobileui.MobileUiWupFunction;
import com.duowan.kiwi.base.DataBaseEvent;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.data.UserAccount;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.login.NotifyUserInfoEvent;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.userinfo.GetUserInfoResult;
import com.duowan.kiwi.userinfo.base.api.userinfo.IHistoryUtilModule;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.EventUserInfo;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.duowan.kiwi.userinfo.base.impl.R;
import com.duowan.kiwi.userinfo.base.impl.userinfo.reminder.UserInfoRemindController;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.ArrayEx;
import com.raldavex.collections.ListEx;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * This model contains all data defined in the user info module and provides methods
 * to operate on those data
 */
public class UserInfoModule extends AbsXService  implements  IPushWatcher, IUserInfoModule {

    private static final String TAG = "UserInfoModule";

    /**
     * Created in onStart with this module. It downloads the portrait after a profile fetch, syncs
     * a third-party portrait and uploads new portraits, so every call that reaches it assumes
     * onStart has already run.
     */
    private PortraitManager mPortraitManager;

    /**
     * Every read and write in this class goes through getUserInfoProperties, which creates this
     * object on first use. It therefore exists even if a bus event arrives before onStart, and
     * onStart assigns it through the same getter.
     */
    private UserInfoProperties mUserInfoProperties;

    //记录提交修改前最后一次从server拿到的数据
    private UserBase mLastUserBase;

    //用户等级图片
    public static final int[] USER_LEVEL_RES_IDS = {
            R.drawable.user_lv_0, R.drawable.user_lv_1, R.drawable.user_lv_2, R.drawable.user_lv_3,
            R.drawable.user_lv_4, R.drawable.user_lv_5, R.drawable.user_lv_6, R.drawable.user_lv_7,
            R.drawable.user_lv_8, R.drawable.user_lv_9, R.drawable.user_lv_10, R.drawable.user_lv_11,
            R.drawable.user_lv_12, R.drawable.user_lv_13, R.drawable.user_lv_14, R.drawable.user_lv_15,
            R.drawable.user_lv_16, R.drawable.user_lv_17, R.drawable.user_lv_18, R.drawable.user_lv_19,
            R.drawable.user_lv_20, R.drawable.user_lv_21, R.drawable.user_lv_22, R.drawable.user_lv_23,
            R.drawable.user_lv_24, R.drawable.user_lv_25, R.drawable.user_lv_26, R.drawable.user_lv_27,
            R.drawable.user_lv_28, R.drawable.user_lv_29, R.drawable.user_lv_30, R.drawable.user_lv_31,
            R.drawable.user_lv_32, R.drawable.user_lv_33, R.drawable.user_lv_34, R.drawable.user_lv_35,
            R.drawable.user_lv_36, R.drawable.user_lv_37, R.drawable.user_lv_38, R.drawable.user_lv_39,
            R.drawable.user_lv_40};

    /**
     * Registers for cast command 1000106 with UserLevelUpgradeNotice as its body type, so
     * onCastPush receives level upgrades. The portrait manager is built before refreshUserData
     * because a profile reply may call downloadPortrait on it. The remind controller is started on
     * a background thread.
     */
    @Override
    public void onStart() {
        super.onStart();
        // 1000106: user level upgrade notice
        ServiceCenter.getService(ITransmitService.class).pushService().register(this, 1000106, UserLevelUpgradeNotice.class);
        mPortraitManager = new PortraitManager(this);
        mUserInfoProperties = getUserInfoProperties();
        refreshUserData(false);
        KHandlerThread.runAsync(new Runnable() {
            @Override
            public void run() {
                UserInfoRemindController.getInstance().start();
            }
        });
    }

    /**
     * Runs on the posting thread. Each time the network comes back (newValue true), the card
     * package is queried with notifyFailed true, which zeroes the silver and gold bean counts
     * until a reply arrives. A false value does nothing.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onNetworkAvailable(ArkProperties.NetworkAvailableSet<Boolean> isAvailableEvent) {
        if (isAvailableEvent.newValue) {
            KLog.info(TAG, "onNetworkAvailable start queryGiftPackageAndProperty");
            queryGiftPackageAndProperty(true);
        }
    }

    /**
     * Creates the properties object on first use and returns that same instance on every later
     * call.
     */
    public UserInfoProperties getUserInfoProperties() {
        if (mUserInfoProperties == null) {
            mUserInfoProperties = new UserInfoProperties();
        }
        return mUserInfoProperties;
    }


    /**
     * Stops the remind controller that onStart started.
     */
    @Override
    public void onStop() {
        super.onStop();
        UserInfoRemindController.getInstance().stop();
    }

    /**
     * Public entry point; it always reports isPasswordChange as false in the resulting
     * GetUserInfoResult.
     */
    @Override
    public void queryUserInfo() {
        requestUserInfo(false);
    }

    /**
     * Fetches level info and the profile, then fills the presenter and profile properties, the
     * portrait and the saved account. isPasswordChange is passed unchanged into the
     * GetUserInfoResult, which setUserProperties sends on success and onError sends on failure;
     * onLoginSuccess passes true for a manual login. When no user is logged in, it returns without
     * a request and no result event is sent.
     */
    private void requestUserInfo(final boolean isPasswordChange) {
        if (!ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            KLog.error(TAG, "[queryUserInfo] user is not login!");
            return;
        }

        new MobileUiWupFunction.getUserLevelInfo() {
            @Override
            public void onResponse(GetUserLevelInfoRsp rsp, boolean isFormCache) {
                super.onResponse(rsp, isFormCache);
                // Presenter rank and follows are set here from the response, and then set again
                // inside setUserPresenterInfo. So when a presenter base is present, its
                // iPresenterLevel and iFreeze values are the ones kept.
                getUserInfoProperties().setPresenterRank(rsp.getPresenterRank());
                getUserInfoProperties().setPresenterFollows(rsp.getPresenterFollows());
                // levelStatus is the entity that getNeedInitNickNameEntity returns.
                // markInitNickNamePageShow sets it to 0, and each new fetch overwrites it.
                getUserInfoProperties().setLevelStatus(rsp.getLevelStatus());
                setUserPresenterInfo(rsp);
                // setUserProperties must run before updateAccountAvatar so that the account saved
                // below takes the nick name and user id stored by this reply.
                UserBase rspUserBase = rsp.getTUserProfile().getTUserBase();
                setUserProperties(rspUserBase, isPasswordChange);
                String userPortraitUrl = rspUserBase.getAvatarUrl();
                // A non-empty avatar URL is downloaded. Only when it is empty, and the login went
                // through a third platform, are the stored third-party nick and avatar sent up.
                if (!TextUtils.isEmpty(userPortraitUrl)) {
                    mPortraitManager.downloadPortrait(userPortraitUrl);
                } else {
                    if (ServiceCenter.getService(ILoginComponent.class).getLoginModule().is3rdLogin()) {
                        //check whether need to sync nick from third platform
                        String lastThirdPlatformNick = Config.getInstance(BaseApp.gContext).getString("lastThirdNick", "");
                        // The third-party nick is synced only when a saved nick exists and the
                        // server nick still equals the account username. Example: username u1 and
                        // server nick u1 with saved nick nickA sends a profile with nick nickA; a
                        // server nick of nickB skips the sync.
                        if (!FP.empty(lastThirdPlatformNick) && rspUserBase.getNickName().equals(
                                ServiceCenter.getService(ILoginComponent.class).getLoginModule().getAccount().username
                        )) {
                            KLog.info(TAG, "sync third nick");
                            syncThirdPartyNick(lastThirdPlatformNick);
                        }
                        String lastThirdPlatformAvatarUrl = Config.getInstance(BaseApp.gContext).getString("lastThirdAvatar", "");
                        if (!FP.empty(lastThirdPlatformAvatarUrl)) {
                            mPortraitManager.syncFromThirdPlatform(lastThirdPlatformAvatarUrl);
                        }
                    }
                }
                // Runs whether or not a URL was found, so an empty avatar URL is also written into
                // the saved account.
                updateAccountAvatar(userPortraitUrl);
            }

            @Override
            public void onError(DataException e) {
                super.onError(e);
                // A failed fetch leaves every property unchanged and reports success false with
                // the same isPasswordChange flag.
                KLog.error(TAG, "[queryUserInfo] error: %s", e);
                ArkUtils.send(new GetUserInfoResult(false, isPasswordChange));
            }
        }.execute();
    }

    /**
     * Copies the presenter base into the properties under the setter names as written, for example
     * iIsPresenter into presenterLevel and lPresenterExp into presenterScore. If the response, its
     * profile or its presenter base is null, it returns early and the earlier presenter values
     * stay.
     */
    private void setUserPresenterInfo(GetUserLevelInfoRsp rsp) {
        if (rsp == null || rsp.getTUserProfile() == null || rsp.getTUserProfile().getTPresenterBase() == null) {
            KLog.warn(TAG, "setUserPresenterInfo with error rsp");
            return;
        }
        PresenterBase presenterBase = rsp.getTUserProfile().getTPresenterBase();
        UserInfoProperties userProperty = getUserInfoProperties();
        userProperty.setPresenterTitle(presenterBase.sPresenterName);
        userProperty.setPresenterLevel(presenterBase.iIsPresenter);
        userProperty.setPresenterRoomId(presenterBase.lSignedChannel);
        userProperty.setPresenterBadge(presenterBase.sPrivateHost);
        userProperty.setPresenterFans(presenterBase.iRecType);
        userProperty.setPresenterFollows(presenterBase.iFreeze);
        userProperty.setPresenterRank(presenterBase.iPresenterLevel);
        userProperty.setPresenterScore(presenterBase.lPresenterExp);
        userProperty.setPresenterType(presenterBase.iCertified);
    }

    /**
     * Sends the current profile with only the nick replaced, with no toast and set type 0.
     */
    private void syncThirdPartyNick(String thirdPartyUserNick) {
        IUserInfoModel.UserBaseInfo userBaseInfo = getUserInfoProperties().buildUserBaseInfo();
        userBaseInfo.setNickName(thirdPartyUserNick);
        setUserProfile(userBaseInfo, false, 0);
    }

    public void modifyPortrait(Bitmap bitmap, String bitmapLocalPath) {
        mPortraitManager.uploadPortrait(bitmap, bitmapLocalPath);
    }

    /**
     * Copies the avatar URL, plus the nick name and user id already stored by setUserProperties,
     * into the saved login account. It does nothing when logged out or when the login module holds
     * no account.
     */
    private void updateAccountAvatar(String url) {
        if (!ServiceCenter.getService(ILoginModule.class).isLogin()) {
            KLog.error(TAG, "updateAccountAvatar called but not login");
            return;
        }
        UserAccount account = ServiceCenter.getService(ILoginComponent.class).getLoginModule().getAccount();
        if (account != null) {
            account.avatarUrl = url;
            account.nickName = getUserInfoProperties().getNickName();
            account.yy = getUserInfoProperties().getUserId();
            saveLoginAccount(account);
        }
    }

    /**
     * A null account is ignored rather than passed to saveAccount.
     */
    private void saveLoginAccount(UserAccount account) {
        if (account == null) return;
        ServiceCenter.getService(ILoginComponent.class).getLoginModule().saveAccount(account);
    }

    /**
     * Builds the request from every field of userBaseInfo, so callers must pass a full snapshot;
     * the modify methods start from buildUserBaseInfo for this reason. setType is 0 for normal
     * edits and 1 from modifyNickNameWhenInitialize. On success the returned profile goes through
     * setUserProperties, which also sends GetUserInfoResult(true, false).
     */
    public void setUserProfile(IUserInfoModel.UserBaseInfo userBaseInfo, final boolean showToast, int setType) {
        SetUserProfileReq req = new SetUserProfileReq();
        req.setTId(WupHelper.getUserId());
        req.setSArea(userBaseInfo.getArea());
        req.setSSign(userBaseInfo.getSign());
        req.setIBirthday(userBaseInfo.getBirthday());
        req.setIGender(userBaseInfo.getGender());
        req.setSLocation(userBaseInfo.getLocation());
        req.setSNickName(userBaseInfo.getNickName());
        req.setType = setType;
        new MobileUiWupFunction.SetUserProfile(req) {
            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.error(TAG, "setUserProfile error, %s", error);
                // The generic failure tip is replaced by the server's sTip only when a toast is
                // requested and the error carries a SetUserProfileRsp. SetUserInfoFail is sent in
                // every case, carrying whichever tip was chosen.
                String tip = "信息修改失败";
                if (showToast) {
                    WupError err = AppUtils.getWupError(error);
                    if (err != null && err.response instanceof  SetUserProfileRsp) {
                        tip =  ((SetUserProfileRsp)err.response).getSTip();
                    }
                    ToastUtil.showToast(tip, true);
                }
                ArkUtils.send(new EventUserInfo.SetUserInfoFail(tip));
            }

            @Override
            public void onResponse(SetUserProfileRsp response, boolean isFormCache) {
                super.onResponse(response, isFormCache);
                setUserProperties(response.getTUserProfile().tUserBase, false);
            }
        }.execute();
    }

    /**
     * Runs on a background thread. The login module now reports logged out, so refreshUserData
     * takes its reset branch.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLogout(EventLogin.LoginOut event) {
        refreshUserData(false);
    }

    /**
     * A manual login (autoLogin false) passes true as the isPasswordChange flag in
     * GetUserInfoResult; an automatic login passes false.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLoginSuccess(EventLogin.LoginSuccess event) {
        refreshUserData(!event.fromAutoLogin);
    }

    /**
     * Logged in, this sends the profile, bean ticket, card package, coin balance and
     * first-recharge requests. The card package uses notifyFailed false, so counts are not zeroed
     * first. All requests are asynchronous and their replies come back in no fixed order. Logged
     * out, it resets every property and clears mLastUserBase, so the completion check in
     * setUserProperties starts fresh for the next user.
     */
    private void refreshUserData(boolean isPasswordChanged) {
        if (ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            requestUserInfo(isPasswordChanged);
            queryGoldBeanTicket();
            queryGiftPackageAndProperty(false);
            ServiceCenter.getService(IExchangeModule.class).getHuyaCoinBalance();
            ServiceCenter.getService(IExchangeModule.class).getFirstRechargePkgStatus(true, false);
        } else {
            getUserInfoProperties().resetAll();
            mLastUserBase = null;
        }
    }


    /**
     * Applies a server UserBase to the properties and sends GetUserInfoResult(true,
     * isPasswordChange). A reply that arrives after logout is dropped, with no event sent. The
     * setter names differ from the fields they receive: area goes to school, location to company,
     * sign to address, and the avatar URL to signature. The bind methods below read these same
     * properties, so changing a mapping here changes what those views show.
     */
    private void setUserProperties(UserBase rsp, boolean isPasswordChange) {
        KLog.debug(TAG, "[setUserProperties]: gender=%d, birthday=%d, area=%s, location=%s, sign=%s", rsp.getGender(), rsp.getBirthday(), rsp.getArea(), rsp.getLocation(), rsp.getSign());

        //check if it is the currently logined user
        if (!ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            KLog.debug(TAG, "no logined user, discard this info");
            return;
        } else {
            // UserInfoImproveComplete fires only when the data goes from incomplete to complete
            // between two accepted replies. Example: previous area empty, new area and location
            // both set, so it fires. The first reply after login (mLastUserBase null) does not
            // fire it, and neither does a previous value that was already complete.
            if (mLastUserBase != null && !isUserInfoComplete(mLastUserBase) && isUserInfoComplete(rsp)) {
                //提交了完整资料
                KLog.debug(TAG, "should get experience！");
                dispatchEvent(new EventUserInfo.UserInfoImproveComplete());
            }
            mLastUserBase = rsp;
        }

        // school, address and realName are each set twice in this list. The later call in the list
        // sets the value that is kept.
        getUserInfoProperties().setSex(rsp.getGender());
        getUserInfoProperties().setAge(rsp.getBirthday());
        getUserInfoProperties().setSchool(rsp.getArea());
        getUserInfoProperties().setCompany(rsp.getLocation());
        getUserInfoProperties().setRealName(rsp.getRealName());
        getUserInfoProperties().setRegion(rsp.getRegion());
        getUserInfoProperties().setAddress(rsp.getSign());
        getUserInfoProperties().setSignature(rsp.getAvatarUrl());
        getUserInfoProperties().setRoomId(rsp.getRoomId());
        getUserInfoProperties().setUserId(rsp.getUserId());
        getUserInfoProperties().setRealName(rsp.getHuyaId());
        getUserInfoProperties().setNickName(rsp.getNickName());
        getUserInfoProperties().setSchool(rsp.getSchool());
        getUserInfoProperties().setAddress(rsp.getAddress());
        getUserInfoProperties().setShownLevel(rsp.getShownLevel());
        ArkUtils.send(new GetUserInfoResult(true, isPasswordChange));
    }

    /**
     * Complete means area and location are both non-empty; no other field is checked.
     */
    private boolean isUserInfoComplete(UserBase userBase) {
        return !TextUtils.isEmpty(userBase.getArea()) && !TextUtils.isEmpty(userBase.getLocation());
    }

    /**
     * Like the other modify and updateMy methods, this starts from a snapshot of all current base
     * info, changes one field, and commits it with a failure toast and set type 0.
     */
    public void modifyNickName(String newNickName) {
        IUserInfoModel.UserBaseInfo userBaseInfo = getUserInfoProperties().buildUserBaseInfo();
        userBaseInfo.setNickName(newNickName);
        commitUserInfo(userBaseInfo);
    }

    /**
     * Uses the same snapshot approach, but with set type 1, and the caller decides whether a
     * failure toast is shown.
     */
    public void modifyNickNameWhenInitialize(String newNickName, boolean isShowToast) {
        IUserInfoModel.UserBaseInfo userBaseInfo = getUserInfoProperties().buildUserBaseInfo();
        userBaseInfo.setNickName(newNickName);
        setUserProfile(userBaseInfo, isShowToast, 1);
    }

    /**
     * Changes the nick through ModifyUserNick with a code. The local nick is updated only when the
     * server's error message is empty, on both the normal reply and the code-925 error path. The
     * event's first argument tells whether the reply was treated as a response.
     */
    public void modifyNickNameNotFree(final String nickName, String nickNameCode, int initNick) {
        ModifyUserNickReq req = new ModifyUserNickReq();
        req.setNickName(nickName);
        req.setCode(nickNameCode);
        req.setInitNick(initNick);
        new KiwiUserUiWupFunction.ModifyUserNick(req) {
            @Override
            public void onResponse(ModifyUserNickRsp rsp, boolean isFromCache) {
                super.onResponse(rsp, isFromCache);
                ArkUtils.send(new EventUserInfo.ModifyUserNick(true, rsp.getMsg(), rsp.getErrorMsg()));
                if (FP.empty(rsp.getErrorMsg())) {
                    getUserInfoProperties().setNickName(nickName);
                }
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                // Without a WupError, the event carries empty strings. With one, the raw response
                // bytes are parsed into a new ModifyUserNickRsp so its messages can be passed on;
                // code 925 is handled like a normal reply, and any other code is reported as
                // failed.
                WupError wupError = AppUtils.getWupError(error);
                if (wupError != null) {
                    ModifyUserNickRsp response = new ModifyUserNickRsp();
                    WupHelper.parseJce(wupError.response.toByteArray(), response);
                    if (wupError.code == 925) { //925 special code for this function
                        ArkUtils.send(new EventUserInfo.ModifyUserNick(true, response.getMsg(), response.getErrorMsg()));
                        if (FP.empty(response.getErrorMsg())) {
                            getUserInfoProperties().setNickName(nickName);
                        }
                    } else {
                        ArkUtils.send(new EventUserInfo.ModifyUserNick(false, response.getMsg(), response.getErrorMsg()));
                    }
                } else {
                    ArkUtils.send(new EventUserInfo.ModifyUserNick(false, "", ""));
                }
            }
        }.execute();
    }

    public void modifyNickNameWithCode(final String nickName, String nickNameCode, int initNick) {
        ModifyUserNickReq req = new ModifyUserNickReq();
        req.setNickName(nickName);
        req.setCode(nickNameCode);
        req.setInitNick(initNick);
        new KiwiUserUiWupFunction.ModifyUserNick(req) {
            @Override
            public void onResponse(ModifyUserNickRsp rsp, boolean isFromCache) {
                super.onResponse(rsp, isFromCache);
                ArkUtils.send(new EventUserInfo.ModifyUserNickWithCode(true, rsp.getMsg(), rsp.getErrorMsg()));
                if (FP.empty(rsp.getErrorMsg())) {
                    getUserInfoProperties().setNickName(nickName);
                }
            }
            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                ArkUtils.send(new EventUserInfo.ModifyUserNickWithCode(false, "", ""));
            }
        }.execute();
    }

    public void getUserNickStatus() {
        UserNickStatusReq req = new UserNickStatusReq();
        new KiwiUserUiWupFunction.GetUserNickStatus(req) {
            @Override
            public void onResponse(UserNickStatusRsp rsp, boolean isFromCache) {
                super.onResponse(rsp, isFromCache);
                ArkUtils.send(new EventUserInfo.GetNickStatusEvent(true, rsp));
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> transporter) {
                super.onError(error, transporter);
                ArkUtils.send(new EventUserInfo.GetNickStatusEvent(false, new UserNickStatusRsp()));
            }
        }.execute();
    }

    public void auditUserNick(String nickName) {
        AuditUserNickReq req = new AuditUserNickReq();
        req.setNickName(nickName);
        new KiwiUserUiWupFunction.AuditUserNick(req) {
            @Override
            public void onResponse(AuditUserNickRsp rsp, boolean isFromCache) {
                super.onResponse(rsp, isFromCache);
                ArkUtils.send(new EventUserInfo.AuditUserNickEvent(true, rsp.getResult(), rsp.getMessage()));
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> transporter) {
                super.onError(error, transporter);
                ArkUtils.send(new EventUserInfo.AuditUserNickEvent(false, 1, ""));
            }
        }.execute();
    }

    public void queryGiftPackageAndProperty(boolean notifyFailed) {
        if (!ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            return;
        }

        GetUserCardPackageReq req = new GetUserCardPackageReq();
        req.setTId(WupHelper.getUserId());
        req.setTemplateType(TempletType.DEFAULT.value());
        req.setSourceType(ELiveSource.MOBILE.value());
        if (notifyFailed) {
            getUserInfoProperties().setGold(0L);
            getUserInfoProperties().setDiamondCount(0L);
        }
        new GameLiveWupFunction.getUserCardPackage(req) {
            @Override
            public void onResponse(GetUserCardPackageResp rsp, boolean isFromCache) {
                // 保证用户状态是已登录的状态，才能处理回调结果
                if (ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin() && rsp != null) {
                    // The raw counts are broadcast first. updateBeanCounts then sends its own
                    // QueryCardPackageResp and stores the totals.
                    ArrayList<CardItemCountInfo> countInfos = rsp.getItemCountInfos();
                    ArkUtils.send(new EventUserInfo.QueryCountCallback(countInfos));
                    updateBeanCounts(countInfos);
                }
            }

            @Override
            public void onError(DataException error) {
                KLog.error(TAG, "query package and bean count error");
            }

            // Returns true from the mergeRequest hook that the request class consults. onStart,
            // login and network-available can all send this request close together.
            @Override
            public boolean mergeRequest() {
                return true;
            }
        }.execute();

    }

    public void queryCardPackage(int uaType) {
        if (!ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            return;
        }
        QueryCardPackageReq req = new QueryCardPackageReq();
        long uid = ServiceCenter.getService(ILoginComponent.class).getLoginModule().getUid();


        ArrayList<Long> uids = new ArrayList<>();
        ListEx.add(uids, uid);
        req.setUids(uids);
        req.setUaType(uaType);
        req.setItemType(-1);
        req.setStartId(0L);
        new GameLiveWupFunction.QueryCardPackage(req) {
            @Override
            public void onResponse(QueryCardPackageRsp rsp, boolean isFromCache) {
                super.onResponse(rsp, isFromCache);
                // 保证用户状态是已登录的状态，才能处理回调结果
                if (ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin() && rsp != null) {
                    ArkUtils.send(new EventUserInfo.QueryCardPackageEvent(rsp));
                }
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> transporter) {
                super.onError(error, transporter);
                KLog.error(TAG, "queryCardPackage error");
                ArkUtils.send(new EventUserInfo.QueryCardPackageEvent(null));
            }
        }.execute();
    }

    public void queryGoldBeanTicket() {
        queryMyGoldenBeanCoupon();
    }

    /**
     * Stores the coin balance in the money property, which bindHuyaCoin observes.
     */
    @Nullable
    @Override
    public void updateHuyaCoin(BigDecimal coinCounts) {
        getUserInfoProperties().setMoney(coinCounts);
    }

    public void modifyBirthDay(int newBirthDay) {
        IUserInfoModel.UserBaseInfo userBaseInfo = getUserInfoProperties().buildUserBaseInfo();
        userBaseInfo.setBirthday(newBirthDay);
        commitUserInfo(userBaseInfo);
    }

    public void modifySign(String sign) {
        IUserInfoModel.UserBaseInfo userBaseInfo = getUserInfoProperties().buildUserBaseInfo();
        userBaseInfo.setSign(sign);
        commitUserInfo(userBaseInfo);
    }

    public void modifyGender(int gender) {
        IUserInfoModel.UserBaseInfo userBaseInfo = getUserInfoProperties().buildUserBaseInfo();
        userBaseInfo.setGender(gender);
        commitUserInfo(userBaseInfo);
    }

    /**
     * Changes area and location together in one request. These are the two fields
     * isUserInfoComplete checks, so this edit can trigger UserInfoImproveComplete when the reply
     * arrives.
     */
    public void modifyLocation(String area, String location) {
        IUserInfoModel.UserBaseInfo userBaseInfo = getUserInfoProperties().buildUserBaseInfo();
        userBaseInfo.setArea(area);
        userBaseInfo.setLocation(location);
        commitUserInfo(userBaseInfo);
    }


    public void syncThirdPortrait(String thirdPartyUrl) {
        mPortraitManager.syncFromThirdPlatform(thirdPartyUrl);
    }

    /**
     * Stores the birthday locally only and returns this for chaining. Nothing reaches the server
     * until notifyUserInfo or commitUserInfo sends the profile.
     */
    public IUserInfoModule modifyBirthDayNeedCommit(int newBirthDay) {
        getUserInfoProperties().setAge(newBirthDay);
        return this;
    }

    /**
     * Sends the current local profile with no toast and set type 0, which also sends any value
     * staged by modifyBirthDayNeedCommit.
     */
    public void notifyUserInfo() {
        setUserProfile(getUserInfoProperties().buildUserBaseInfo(), false, 0);
    }

    /**
     * Bus entry for the same send, for callers that post NotifyUserInfoEvent instead of calling
     * the module directly.
     */
    @Subscribe
    public void notifyUserInfo(NotifyUserInfoEvent event) {
        notifyUserInfo();
    }

    /**
     * Shows a toast on failure and uses set type 0.
     */
    @Override
    public void commitUserInfo(IUserInfoModel.UserBaseInfo userBase) {
        setUserProfile(userBase, true, 0);
    }

    /**
     * Reduces the count list to three values. Item type 9 goes to greenBeans, stored as
     * diamondCount and read by bindGoldBean. Type 8 goes to whiteBeans, stored as gold and read by
     * bindSilverBean. Type 33 goes to the V coin count. Each match assigns rather than adds, so a
     * repeated type keeps its last count, and other types are ignored. A null list gives zero for
     * all three. Example: [(9,20),(8,5),(9,7)] stores diamondCount 7 and gold 5.
     */
    private void updateBeanCounts(List<CardItemCountInfo> countInfos) {
        long greenBeans = 0;
        long whiteBeans = 0;
        long vCoinCount = 0;
        if (countInfos != null) {
            for (CardItemCountInfo info : countInfos) {
                switch (info.getItemType()) {
                    case 9:
                        greenBeans = info.getItemCount();
                        break;
                    case 8:
                        whiteBeans = info.getItemCount();
                        break;
                    case 33:
                        vCoinCount = info.getItemCount();
                        break;
                }
            }
        }

        KLog.info(TAG, "query green beans ：%d , white beans : %d, v coin : %d", greenBeans, whiteBeans, vCoinCount);
        ArkUtils.send(new EventUserInfo.QueryCardPackageResp(whiteBeans, greenBeans));
        getUserInfoProperties().setGold(whiteBeans);
        getUserInfoProperties().setDiamondCount(greenBeans);
        getUserInfoProperties().setCoinCount(vCoinCount);
    }

    public void savePortrait(Bitmap portrait) {
        getUserInfoProperties().setPortrait(portrait);
    }

    public Bitmap getPortrait() {
        return getUserInfoProperties().getPortrait();
    }

    /**
     * The portrait URL shares the signature property with setUserProperties, which overwrites it
     * with the avatar URL on every profile reply.
     */
    public void setPortraitUrl(String portraitUrl) {
        getUserInfoProperties().setSignature(portraitUrl);
    }

    public String getPortraitUrl() {
        return getUserInfoProperties().getSignature();
    }

    /**
     * The md5 is kept in the region property. setUserProperties also writes that property from the
     * server region, so a profile refresh replaces the stored md5.
     */
    public void savePortraitSourceImageMd5(String md5) {
        getUserInfoProperties().setRegion(md5);
    }

    public String getPortraitSourceImageMd5() {
        return getUserInfoProperties().getRegion();
    }


    @Override
    public void updateFirstRechargeStatus(GetFirstRechargePkgStatusResp resp) {
        getUserInfoProperties().setFirstRechargeStatus(resp);
    }

    @Override
    public GetFirstRechargePkgStatusResp getFirstRechargeStatus() {
        return getUserInfoProperties().getFirstRechargeStatus();
    }

    public void setIsCurrentUserClickedRecharge(boolean clickedRecharge) {
        getUserInfoProperties().setFirstRechargeFlag(clickedRecharge);
    }

    public boolean isCurrentUserClickedRecharge() {
        return getUserInfoProperties().getFirstRechargeFlag();
    }

    @Override
    public IUserInfoModel.UserProperty getUserProperty() {
        return getUserInfoProperties().buildUserProperty();
    }

    public IUserInfoModel.UserLevel getUserLevel() {
        return getUserInfoProperties().buildUserLevel();
    }

    @Override
    public IUserInfoModel.UserBaseInfo getUserBaseInfo() {
        return getUserInfoProperties().buildUserBaseInfo();
    }

    public IUserInfoModel.PresenterInfo getMyPresenterInfo() {
        return getUserInfoProperties().buildPresenterInfo();
    }

    /**
     * Each bind method attaches a view binder to one property. The matching unBind calls the
     * one-argument overload. Names map to differently named properties: YY to userId, HuyaId to
     * realName, Gender to sex, Birthday to age, Area to school and Location to company.
     */
    public <V> void bindYY(V boundObject, ViewBinder<V, Long> viewBinder) {
        getUserInfoProperties().bindUserId(boundObject, viewBinder);
    }

    public <V> void unBindYY(V boundObject) {
        getUserInfoProperties().bindUserId(boundObject);
    }

    public <V> void bindHuyaId(V boundObject, ViewBinder<V, String> viewBinder) {
        getUserInfoProperties().bindRealName(boundObject, viewBinder);
    }

    public <V> void unBindHuyaId(V boundObject) {
        getUserInfoProperties().bindRealName(boundObject);
    }

    public <V> void bindNickName(V boundObject, ViewBinder<V, String> viewBinder) {
        getUserInfoProperties().bindNickName(boundObject, viewBinder);
    }

    public <V> void unBindNickName(V boundObject) {
        getUserInfoProperties().bindNickName(boundObject);
    }

    /**
     * Portrait URL views observe the signature property, which setUserProperties fills from the
     * avatar URL.
     */
    public <V> void bindPortraitUrl(V boundObject, ViewBinder<V, String> viewBinder) {
        getUserInfoProperties().bindSignature(boundObject, viewBinder);
    }

    public <V> void unPortraitUrl(V boundObject) {
        getUserInfoProperties().bindSignature(boundObject);
    }

    public <V> void bindPortrait(V boundObject, ViewBinder<V, Bitmap> viewBinder) {
        getUserInfoProperties().bindPortrait(boundObject, viewBinder);
    }

    public <V> void unBindPortrait(V boundObject) {
        getUserInfoProperties().bindPortrait(boundObject);
    }

    public <V> void bindGender(V boundObject, ViewBinder<V, Integer> viewBinder) {
        getUserInfoProperties().bindSex(boundObject, viewBinder);
    }

    public <V> void unBindGender(V boundObject) {
        getUserInfoProperties().bindSex(boundObject);
    }

    @Override
    public <V> void bindBirthday(V boundObject, ViewBinder<V, Integer> viewBinder) {
        getUserInfoProperties().bindAge(boundObject, viewBinder);
    }

    @Override
    public <V> void unBindBirthday(V boundObject) {
        getUserInfoProperties().bindAge(boundObject);
    }

    public <V> void bindArea(V boundObject, ViewBinder<V, String> viewBinder) {
        getUserInfoProperties().bindSchool(boundObject, viewBinder);
    }

    public <V> void unBindArea(V boundObject) {
        getUserInfoProperties().bindSchool(boundObject);
    }

    public <V> void bindLocation(V boundObject, ViewBinder<V, String> viewBinder) {
        getUserInfoProperties().bindCompany(boundObject, viewBinder);
    }

    public <V> void unBindLocation(V boundObject) {
        getUserInfoProperties().bindCompany(boundObject);
    }

    public <V> void bindLevel(V boundObject, ViewBinder<V, Integer> viewBinder) {
        getUserInfoProperties().bindLevel(boundObject, viewBinder);
    }

    public <V> void unBindLevel(V boundObject) {
        getUserInfoProperties().bindLevel(boundObject);
    }

    /**
     * Current exp views are bound to levelExperience, next-level views to nextLevelExp, and daily
     * increment views to currentLevelExp.
     */
    public <V> void bindCurrentExp(V boundObject, ViewBinder<V, Long> viewBinder) {
        getUserInfoProperties().bindLevelExperience(boundObject, viewBinder);
    }

    public <V> void unBindCurrentExp(V boundObject) {
        getUserInfoProperties().bindLevelExperience(boundObject);
    }

    public <V> void bindNextLevelExp(V boundObject, ViewBinder<V, Long> viewBinder) {
        getUserInfoProperties().bindNextLevelExp(boundObject, viewBinder);
    }

    public <V> void unBindNextLevelExp(V boundObject) {
        getUserInfoProperties().bindNextLevelExp(boundObject);
    }

    public <V> void bindDailyIncExp(V boundObject, ViewBinder<V, Long> viewBinder) {
        getUserInfoProperties().bindCurrentLevelExp(boundObject, viewBinder);
    }

    public <V> void unBindDailyIncExp(V boundObject) {
        getUserInfoProperties().bindCurrentLevelExp(boundObject);
    }

    /**
     * Signature views observe the address property. setUserProperties writes it first from sign
     * and then from address.
     */
    public <V> void bindSignature(V boundObject, ViewBinder<V, String> viewBinder) {
        getUserInfoProperties().bindAddress(boundObject, viewBinder);
    }

    public <V> void unBindSignature(V boundObject) {
        getUserInfoProperties().bindAddress(boundObject);
    }

    public <V> void unBindVCoin(V boundObject) {
        getUserInfoProperties().bindCoinCount(boundObject);
    }

    public <V> void bindHuyaCoin(V boundObject, ViewBinder<V, BigDecimal> viewBinder) {
        getUserInfoProperties().bindMoney(boundObject, viewBinder);
    }

    public <V> void unBindHuyaCoin(V boundObject) {
        getUserInfoProperties().bindMoney(boundObject);
    }

    public <V> void bindVCoin(V boundObject, ViewBinder<V, Long> viewBinder) {
        getUserInfoProperties().bindCoinCount(boundObject, viewBinder);
    }

    /**
     * Gold bean views read diamondCount (item type 9 in updateBeanCounts), and silver bean views
     * below read gold (item type 8).
     */
    public <V> void bindGoldBean(V boundObject, ViewBinder<V, Long> viewBinder) {
        getUserInfoProperties().bindDiamondCount(boundObject, viewBinder);
    }

    public <V> void unBindGoldBean(V boundObject) {
        getUserInfoProperties().bindDiamondCount(boundObject);
    }

    public <V> void bindSilverBean(V boundObject, ViewBinder<V, Long> viewBinder) {
        getUserInfoProperties().bindGold(boundObject, viewBinder);
    }

    public <V> void unBindSilverBean(V boundObject) {
        getUserInfoProperties().bindGold(boundObject);
    }

    /**
     * The ticket total and the card list bound below are both filled by queryMyGoldenBeanCoupon.
     */
    public <V> void bindGoldBeanTicket(V boundObject, ViewBinder<V, Long> viewBinder) {
        getUserInfoProperties().bindBean(boundObject, viewBinder);
    }

    public <V> void unBindGoldBeanTicket(V boundObject) {
        getUserInfoProperties().bindBean(boundObject);
    }

    public <V> void bindGoldBeanTicketList(V boundObject, ViewBinder<V, ArrayList<ItemCardInfo>> viewBinder) {
        getUserInfoProperties().bindItemCards(boundObject, viewBinder);
    }

    public <V> void unBindGoldBeanTicketList(V boundObject) {
        getUserInfoProperties().bindItemCards(boundObject);
    }

    public <V> void bindFirstRechargeStatus(V boundObject, ViewBinder<V, GetFirstRechargePkgStatusResp> viewBinder) {
        getUserInfoProperties().bindFirstRechargeStatus(boundObject, viewBinder);
    }

    public <V> void unBindFirstRechargeStatus(V boundObject) {
        getUserInfoProperties().bindFirstRechargeStatus(boundObject);
    }

    /**
     * Treats shownLevel 1 from the profile as a bound phone; any other value returns false.
     */
    public boolean isUserBindPhone() {
        return getUserInfoProperties().getShownLevel() == 1;
    }

    /**
     * Broadcasts the uid with the old and new level, then fetches the profile again so
     * level-dependent properties refresh. A null notice is only logged.
     */
    private void onUserLevelUpgrade(UserLevelUpgradeNotice rsp) {
        KLog.info(TAG, "protocol: " + rsp);
        if (rsp == null) {
            KLog.info(TAG, "protocol is null");
            return;
        }
        ArkUtils.send(new EventUserInfo.SendUserLevelUpdate(rsp.lUid, rsp.iOldLevel, rsp.iNewLevel));
        //升级后刷新用户信息
        requestUserInfo(false);
    }

    /**
     * Clamps the level into the array's index range before setting the drawable; a null view is
     * ignored. Example: -3 shows user_lv_0 and 55 shows user_lv_40.
     */
    public void setLevelImage(ImageView view, int level) {
        if (view == null) {
            return;
        }
        level = clampLevelIndex(level);
        view.setImageResource(ArrayEx.get(USER_LEVEL_RES_IDS, level, 0));
    }

    /**
     * Uses the same clamping and returns the resource id instead of setting it on a view.
     */
    public int getUserLevelResId(int level) {
        level = clampLevelIndex(level);
        return ArrayEx.get(USER_LEVEL_RES_IDS, level, 0);
    }

    /**
     * Decodes the file at currentBitmapPath, trying a stream first and the file path if the stream
     * gives null, then uploads the result. localPath is passed through unchanged. Any exception,
     * such as a missing file, is only logged and nothing is uploaded.
     */
    public void uploadMyPortrait(String currentBitmapPath, String localPath) {
        Uri uri = Uri.fromFile(new File(currentBitmapPath));
        //decode by stream first, fall back to decoding by path
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(uri.getPath());
            Bitmap retImg = BitmapFactory.decodeStream(fis);
            if (retImg == null && uri != null) {
                retImg = BitmapFactory.decodeFile(uri.getPath());
            }
            mPortraitManager.uploadPortrait(retImg, localPath);
        } catch (Exception e) {
            KLog.error("upload avatar failed, %s", e);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public void queryMyGoldenBeanCoupon() {
        new GameLiveWupFunction.getUserCardPackageAvailableCardList() {
            @Override
            public void onResponse(GetUserCardPackageAvailableCardListResp rsp, boolean isFromCache) {
                super.onResponse(rsp, isFromCache);
                ArrayList<ItemCardInfo> vInfo = rsp.getVUserCardItemLists();
                long goldBeanTicket = 0;
                if (!FP.empty(vInfo)) {
                    // Entries that do not match are removed in place, and i is stepped back so the
                    // element that shifts into slot i is also checked. Example:
                    // [(32,5),(8,3),(32,2)] gives a total of 7 with two entries left; an empty
                    // list leaves the total at 0.
                    for (int i = 0; i < vInfo.size(); i++) {
                        ItemCardInfo info = ListEx.get(vInfo, i, null);
                        // 32: gold bean ticket; other entries are dropped from the list
                        if (info != null && info.getItemType() == 32) {
                            goldBeanTicket += info.getItemCount();
                        } else {
                            ListEx.removeAt(vInfo, i);
                            i--;
                        }
                    }
                }
                getUserInfoProperties().setBean(goldBeanTicket);
                getUserInfoProperties().setItemCards(rsp.getVUserCardItemLists());
            }

            @Override
            public void onError(DataException error) {
                super.onError(error);
            }
        }.execute();
    }

    public BigDecimal queryMyHuyaCoins() {
        return getUserInfoProperties().buildUserProperty().getHuyaCoin();
    }

    public void queryMyHuyaUserInfo() {

    }

    public void queryMyWallet() {

    }

    public void queryUserCardPackage() {

    }

    public void updateUserNickname() {}

    /**
     * The updateMy methods mirror the modify methods: take a snapshot, change one field, commit
     * with a failure toast.
     */
    public void updateMyNickname(String nickname) {
        IUserInfoModel.UserBaseInfo userBaseInfo = getUserInfoProperties().buildUserBaseInfo();
        userBaseInfo.setNickName(nickname);
        commitUserInfo(userBaseInfo);
    }

    public void updateMyGender(int genderCode) {
        IUserInfoModel.UserBaseInfo userBaseInfo = getUserInfoProperties().buildUserBaseInfo();
        userBaseInfo.setGender(genderCode);
        commitUserInfo(userBaseInfo);
    }

    public void updateMyBirthday(int dateCode) {
        IUserInfoModel.UserBaseInfo userBaseInfo = getUserInfoProperties().buildUserBaseInfo();
        userBaseInfo.setBirthday(dateCode);
        commitUserInfo(userBaseInfo);
    }

    public void updateMySignature(String signature) {
        IUserInfoModel.UserBaseInfo userBaseInfo = getUserInfoProperties().buildUserBaseInfo();
        userBaseInfo.setSign(signature);
        commitUserInfo(userBaseInfo);
    }

    /**
     * Changing area alone keeps the stored location in the request, so both fields are present for
     * isUserInfoComplete when the reply arrives.
     */
    public void updateMyArea(String area) {
        IUserInfoModel.UserBaseInfo userBaseInfo = getUserInfoProperties().buildUserBaseInfo();
        userBaseInfo.setArea(area);
        commitUserInfo(userBaseInfo);
    }

    public void updateMyLocation(String location) {
        IUserInfoModel.UserBaseInfo userBaseInfo = getUserInfoProperties().buildUserBaseInfo();
        userBaseInfo.setLocation(location);
        commitUserInfo(userBaseInfo);
    }

    public void quaryUserNicknameModifyRuleInfo() {
        UserNickStatusReq req = new UserNickStatusReq();
        new KiwiUserUiWupFunction.GetUserNickStatus(req) {
            @Override
            public void onResponse(UserNickStatusRsp rsp, boolean isFromCache) {
                super.onResponse(rsp, isFromCache);
                ArkUtils.send(new EventUserInfo.GetNickStatusEvent(true, rsp));
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> transporter) {
                super.onError(error, transporter);
                ArkUtils.send(new EventUserInfo.GetNickStatusEvent(false, new UserNickStatusRsp()));
            }
        }.execute();
    }

    public void checkUserNewNickname(String nickName) {
        AuditUserNickReq req = new AuditUserNickReq();
        req.setNickName(nickName);
        new KiwiUserUiWupFunction.AuditUserNick(req) {
            @Override
            public void onResponse(AuditUserNickRsp rsp, boolean isFromCache) {
                super.onResponse(rsp, isFromCache);
                ArkUtils.send(new EventUserInfo.AuditUserNickEvent(true, rsp.getResult(), rsp.getMessage()));
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> transporter) {
                super.onError(error, transporter);
                ArkUtils.send(new EventUserInfo.AuditUserNickEvent(false, 1, ""));
            }
        }.execute();
    }

    /**
     * Only Model.VideoShowItem values are stored; any other object is ignored without a log.
     */
    public void addHistory(Object history) {
        if (history instanceof Model.VideoShowItem) {
            Model.VideoShowItem item = (Model.VideoShowItem) history;
            ServiceCenter.getService(IHistoryUtilModule.class).addVideoHistory(item);
        }
    }

    public void deleteHistory(Collection<Object> model) {
        ServiceCenter.getService(IHistoryUtilModule.class).deleteHistories(model);
    }

    @Override
    public List<Model.LiveHistory> queryHistory() {
        return ServiceCenter.getService(IHistoryUtilModule.class).getHistories();
    }

    /**
     * Runs RecentlyWatchHistory on a background thread; this method does not handle its results.
     */
    public void getLiveInfo() {
        KHandlerThread.runAsync(new Runnable() {
            @Override
            public void run() {
                new RecentlyWatchHistory().execute();
            }
        });
    }


    /**
     * Pins the level to 0..length-1, which is 0..40 for the 41 drawables, so array reads stay in
     * range.
     */
    private int clampLevelIndex(int level) {
        if (level < 0) {
            level = 0;
        } else if (level >= USER_LEVEL_RES_IDS.length) {
            level = USER_LEVEL_RES_IDS.length - 1;
        }
        return level;
    }

    /**
     * Exposes the levelStatus entity that each profile fetch sets, for callers to observe.
     */
    public DependencyProperty.Entity<Integer> getNeedInitNickNameEntity() {
        return getUserInfoProperties().getLevelStatus();
    }

    /**
     * Sets levelStatus to 0 locally only; the next requestUserInfo reply writes the server value
     * back.
     */
    public void markInitNickNamePageShow() {
        getUserInfoProperties().setLevelStatus(0);
    }

    /**
     * A password-safe notice that arrives while logged out clears the stored notice instead of
     * keeping it. Commands other than the two handled here are ignored.
     */
    @Override
    public void onCastPush(int cmd, Object response) {
        switch (cmd) {
            case 1000105: // udb password safe notify
                if (ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                    handleUdbSafeNotify((UdbPwdSafeNotify) response);
                } else {
                    getUserInfoProperties().setPwdSafeNotify((UdbPwdSafeNotify) null);
                }
                break;
            case 1000106: // user level upgrade notice
                onUserLevelUpgrade((UserLevelUpgradeNotice) response);
                break;
        }
    }

    /**
     * A non-zero iRetCode clears the notice, so bound views receive null; only a zero code stores
     * the notice.
     */
    private void handleUdbSafeNotify(UdbPwdSafeNotify notify) {
        if (notify.iRetCode != 0) {
            getUserInfoProperties().setPwdSafeNotify((UdbPwdSafeNotify) null);
        } else {
            getUserInfoProperties().setPwdSafeNotify(notify);
        }
    }

    public void updateWatchDuration(long pid, long duration) {
        ServiceCenter.getService(IHistoryUtilModule.class).updateWatchDuration(pid, duration);
    }

    /**
     * Replaces any livingType the caller set with the GameLiving ordinal before passing the record
     * on.
     */
    public void onHostInfoResult(Model.LiveHistory info) {
        //标识下以便区分是什么
        info.livingType = DataBaseEvent.LiveHistoryType.GameLiving.ordinal();
        ServiceCenter.getService(IHistoryUtilModule.class).onHostInfoResult(info);
    }

    public void jumpToFillNickPage(Activity activity) {
        RouterHelper.openFillNick(activity);
    }

    public <V> void unBindUdbSafeNotify(V boundObject) {
        getUserInfoProperties().bindPwdSafeNotify(boundObject);
    }

    public <V> void bindUdbSafeNotify(V boundObject, ViewBinder<V, UdbPwdSafeNotify> viewBinder) {
        getUserInfoProperties().bindPwdSafeNotify(boundObject, viewBinder);
    }


    /**
     * The remind methods delegate to the shared UserInfoRemindController instance that onStart
     * starts and onStop stops.
     */
    @Override
    public void queryRemind() {
        UserInfoRemindController.getInstance().checkRemind();
    }

    public void queryThenUpdate() {
        UserInfoRemindController.getInstance().refreshRemind();
    }

    @Override
    public void updateRemindState(){
        UserInfoRemindController.getInstance().updateRemindState();
    }


}
