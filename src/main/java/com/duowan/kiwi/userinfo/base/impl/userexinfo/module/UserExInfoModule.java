/*
 * Wraps the user-profile remote calls (user card, homepage privacy, personal page data, video
 * list, video edit and delete) behind one service. Each public method builds a request and starts
 * an anonymous remote-call object with execute(). It reports the outcome by posting an
 * EventUserExInfo event through ArkUtils, or through a caller callback for the user card. Every
 * call returns at once and results arrive later in the overridden response and error methods. The
 * only shared state is two lazily built singletons in static holders: one is returned by
 * getMedalInfo, and the other has its onStart and onStop driven from this service's lifecycle.
 */
package com.duowan.kiwi.userinfo.base.impl.userexinfo.module;

import com.duowan.HUYA.DeleteVideoReq;
import com.duowan.HUYA.DeleteVideoRsp;
import com.duowan.HUYA.GetHomePagePrivacyRsp;
import com.duowan.HUYA.GetUserCardRsp;
import com.duowan.HUYA.GetVideoListByUserIdReq;
import com.duowan.HUYA.GetVideoListByUserIdRsp;
import com.duowan.HUYA.ModifyVideoReq;
import com.duowan.HUYA.ModifyVideoRsp;
import com.duowan.HUYA.PersonPrivacy;
import com.duowan.HUYA.PersonalPageDataRsp;
import com.duowan.HUYA.UserVideoListReq;
import com.duowan.HUYA.UserVideoListRsp;
import com.duowan.ark.ArkUtils;
import com.dallevex.mtp.data.transporter.Transporter;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.biz.util.AppUtils;
import com.duowan.biz.wup.huyauserui.KiwiUserUiWupFunction;
import com.duowan.biz.wup.mobileui.MobileUiWupFunction;
import com.duowan.kiwi.userinfo.base.api.usererinfo.EventUserExInfo;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IMedalInfo;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModel;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModule;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.oak.componentkit.service.AbsXService;

/**
 * the impl of IUserExInfoModule
 */
public class UserExInfoModule extends AbsXService implements IUserExInfoModule {

    public static final String TAG = "UserExInfoModule";

    //懒加载
    static class MetalModuleHolder {
        /**
         * Built by the JVM the first time MetalModuleHolder is touched, which only getMedalInfo
         * does, so the module exists once and only after the first request for it.
         */
        static final IMedalInfo medalModule = new MetalModule();

        private MetalModuleHolder() {

        }
    }

    /**
     * Holds the single GuardModule and starts it as part of class initialisation. The JVM runs
     * that initialisation once and thread-safely; a later start or stop locks the holder class.
     */
    static class GuardModuleHolder {
        static final GuardModule guardModule = new GuardModule();

        static volatile boolean sRunning;

        static {
            // Runs once, when the holder class is first initialised, so the guard module is
            // started before any code can read guardModule.
            guardModule.onStart();
            sRunning = true;
        }

        private GuardModuleHolder() {

        }

        /**
         * Calling it forces the holder class to load and so runs the static block above. If the
         * module was stopped since, it is started again here.
         */
        public static synchronized void init(){
            if (!sRunning) {
                guardModule.onStart();
                sRunning = true;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Builds and starts the guard module on a background thread rather than on the caller of
        // onStart.
        KHandlerThread.runAsync(new Runnable() {
            @Override
            public void run() {
                loadGuardModule();
            }
        });
    }

    private void loadGuardModule() {
        GuardModuleHolder.init();
    }

    @Override
    public void onStop() {
        super.onStop();
        KHandlerThread.runAsync(new Runnable() {
            @Override
            public void run() {
                // Reading guardModule here initialises the holder if onStart's task has not done
                // so yet. In that case the module is started and then stopped within this same
                // task.
                synchronized (GuardModuleHolder.class) {
                    GuardModuleHolder.guardModule.onStop();
                    GuardModuleHolder.sRunning = false;
                }
            }
        });
    }

    public IMedalInfo getMedalInfo() {
        // The same instance is returned on every call.
        return MetalModuleHolder.medalModule;
    }

    public void queryUserExInfo(IUserExInfoModel.QueryUserExInfo info) {
        // Passes a null callback, so the result is only posted as an OnGetVipCardSuccess or
        // OnGetVipCardFail event.
        queryUserExInfo(info, null);
    }

    public void queryUserExInfo(final IUserExInfoModel.QueryUserExInfo info, final QueryUserExInfoCallback callback) {
        // Both onResponse overloads cast the payload to GetUserCardRsp and share one handler, so
        // the outcome is the same whichever overload the call layer invokes.
        new KiwiUserUiWupFunction.getUserCard(info.userId, info.roomId) {

            @Override
            public void onResponse(JceStruct jceStruct, boolean b) {
                handleVipCardResponse((GetUserCardRsp) jceStruct, b);
            }

            @Override
            public void onResponse(Object jceStruct, boolean b) {
                handleVipCardResponse((GetUserCardRsp) jceStruct, b);
            }

            public void handleVipCardResponse(GetUserCardRsp response, boolean b) {
                // The base response handling runs before the log line and before the result is
                // delivered.
                super.onResponse(response, b);
                KLog.debug(TAG, "[getVipCard]->[onResponse] response=%s, source=%s", response, info.nickName);
                // A non-null callback takes priority: the caller gets the response directly and no
                // success event is posted. The event carries info.nickName along with the
                // response.
                if (callback != null) {
                    callback.onSuccess(response);
                } else {
                    ArkUtils.send(new EventUserExInfo.OnGetVipCardSuccess(response, info.nickName));
                }
            }

            @Override
            public void onError(DataException e, Transporter transporter) {
                super.onError(e, transporter);
                KLog.info(TAG, "[getVipCard]->[onError] error:%s", e);
                // The same rule holds for failures: the callback gets the exception, and only
                // without a callback is OnGetVipCardFail raised, through ArkUtils.call rather than
                // send.
                if (callback != null) {
                    callback.onFailure(e);
                } else {
                    ArkUtils.call(new EventUserExInfo.OnGetVipCardFail());
                }
            }
        }.execute();
    }

    public void queryPrivacySetting(long uid) {
        // The result is only posted as an event; the method takes no callback. Both onResponse
        // overloads cast to GetHomePagePrivacyRsp.
        new KiwiUserUiWupFunction.getPersonFavorPrivacy(uid) {

            @Override
            public void onResponse(JceStruct jceStruct, boolean b) {
                handlePrivacyResponse((GetHomePagePrivacyRsp) jceStruct, b);
            }

            @Override
            public void onResponse(Object jceStruct, boolean b) {
                handlePrivacyResponse((GetHomePagePrivacyRsp) jceStruct, b);
            }

            public void handlePrivacyResponse(GetHomePagePrivacyRsp response, boolean b) {
                super.onResponse(response, b);
                KLog.debug(TAG, "[queryPrivacySetting]->[onResponse] response=%s", response);
                ArkUtils.send(new EventUserExInfo.OnGetPersonalPrivacySuccess(response));
            }

            // This error override takes a fromCache flag instead of a Transporter, unlike most
            // requests here.
            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
                KLog.info(TAG, "[queryPrivacySetting]->[onError] error:%s", e);
                ArkUtils.call(new EventUserExInfo.OnGetPersonalPrivacyFail());
            }
        }.execute();
    }

    public void setPrivacy(final PersonPrivacy privacy) {
        KLog.info(TAG, "[setPrivacy] tPrivacy: " + privacy);
        // The success event carries the privacy object that was sent, not anything read from the
        // response. Listeners therefore see the requested settings.
        new KiwiUserUiWupFunction.setPersonFavorPrivacy(privacy) {
            @Override
            public void onResponse(JceStruct jceStruct, boolean b) {
                super.onResponse(jceStruct, b);
                ArkUtils.send(new EventUserExInfo.OnSetPersonalPrivacySuccess(privacy));
            }

            @Override
            public void onError(DataException e, Transporter transporter) {
                super.onError(e, transporter);
                ArkUtils.send(new EventUserExInfo.OnSetPersonalPrivacyFail());
            }
        }.execute();
    }

    public void queryPersonalPageData(long uid) {
        // Results go out only as OnGetPersonalPageSuccess or OnGetPersonalPageFail events; both
        // onResponse overloads cast to PersonalPageDataRsp.
        new KiwiUserUiWupFunction.getPersonalPageData(uid) {

            @Override
            public void onResponse(JceStruct jceStruct, boolean b) {
                handlePageDataResponse((PersonalPageDataRsp) jceStruct, b);
            }

            @Override
            public void onResponse(Object jceStruct, boolean b) {
                handlePageDataResponse((PersonalPageDataRsp) jceStruct, b);
            }

            public void handlePageDataResponse(PersonalPageDataRsp response, boolean b) {
                super.onResponse(response, b);
                KLog.debug(TAG, "[getPersonalPageData]->[onResponse] response=%s", response);
                ArkUtils.send(new EventUserExInfo.OnGetPersonalPageSuccess(response));
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
                KLog.info(TAG, "[getPersonalPageData]->[onError] error:%s", e);
                ArkUtils.call(new EventUserExInfo.OnGetPersonalPageFail());
            }
        }.execute();
    }

    public void getVideoList(final long userId, final int homePageSize, final int homePageNo, final int pubFlag) {
        // The page size, page number and pubFlag are passed through unchanged. The success and
        // generic failure events echo userId and pubFlag so listeners can match a result to its
        // request.
        GetVideoListByUserIdReq getVideoReq = new GetVideoListByUserIdReq();
        getVideoReq.setLUid(userId);
        getVideoReq.setIPageSize(homePageSize);
        getVideoReq.setICurPageNum(homePageNo);
        getVideoReq.setIDisplayMethod(pubFlag);
        new MobileUiWupFunction.getVideoListByUserId(getVideoReq) {
            @Override
            public void onResponse(JceStruct jceStruct, boolean b) {
                handleVideoListResponse((GetVideoListByUserIdRsp)jceStruct, b);
            }

            @Override
            public void onResponse(Object jceStruct, boolean b) {
                handleVideoListResponse((GetVideoListByUserIdRsp)jceStruct, b);
            }

            public void handleVideoListResponse(GetVideoListByUserIdRsp response, boolean b) {
                super.onResponse(response, b);
                ArkUtils.send(new EventUserExInfo.GetVideoListByUserIdEvent(userId, true, response, pubFlag));
            }

            @Override
            public void onError(DataException e, Transporter transporter) {
                super.onError(e, transporter);
                // Failures are split on the WUP error code, if one can be taken from the
                // exception. A null wupError falls through to the generic failure event.
                WupError wupError = AppUtils.getWupError(e);
                // For code 904 only an error log line is written here.
                if (wupError != null && wupError.code == 904){
                    KLog.error("getVideoList", "error code:" + wupError.code + ",reason:" + wupError.toString());
                } else if (wupError != null && wupError.code == 905) {
                    KLog.error("getVideoList", "error code:" + wupError.code+ ",reason:" + wupError.toString());
                    // For code 905 a GetVideoPrivacyAndNum event is posted instead of a list
                    // event, with flags true and false and a count of 0. This is the same event
                    // the 905 branch of getVideoPrivacyAndNum posts.
                    ArkUtils.send(new EventUserExInfo.GetVideoPrivacyAndNum(userId, true, false, 0));
                } else {
                    ArkUtils.send(new EventUserExInfo.GetVideoListByUserIdEvent(userId, false, null, pubFlag));
                }
            }
        }.execute();
    }

    public void getVideoPrivacyAndNum(final long userId) {
        // Reuses the video-list request with fixed values (page 1, size 10, pubFlag 0), because
        // only the total count in the response is used.
        GetVideoListByUserIdReq getVideoReq = new GetVideoListByUserIdReq();
        getVideoReq.setLUid(userId);
        getVideoReq.setIPageSize(10);
        getVideoReq.setICurPageNum(1);
        getVideoReq.setIDisplayMethod(0);
        new MobileUiWupFunction.getVideoListByUserId(getVideoReq) {
            @Override
            public void onResponse(JceStruct jceStruct, boolean b) {
                handleVideoPrivacyResponse((GetVideoListByUserIdRsp)jceStruct, b);
            }

            @Override
            public void onResponse(Object jceStruct, boolean b) {
                handleVideoPrivacyResponse((GetVideoListByUserIdRsp)jceStruct, b);
            }

            public void handleVideoPrivacyResponse(GetVideoListByUserIdRsp response, boolean b) {
                super.onResponse(response, b);
                // Success posts true, true and the total from getITotallNum. For example, a user
                // with 37 videos yields (userId, true, true, 37) even though at most 10 were
                // listed.
                ArkUtils.send(new EventUserExInfo.GetVideoPrivacyAndNum(userId, true,
                        true, response.getITotallNum()));
            }

            @Override
            public void onError(DataException e, Transporter transporter) {
                super.onError(e, transporter);
                // All failures post GetVideoPrivacyAndNum with count 0. Only code 905 sets the
                // first flag true, while 904, a null wupError and every other case post false,
                // false.
                WupError wupError = AppUtils.getWupError(e);
                if (wupError != null && wupError.code == 904){
                    KLog.error("getVideoPrivacyAndNum", "error code:" + wupError.code+ ",reason:" + wupError.toString());
                    ArkUtils.send(new EventUserExInfo.GetVideoPrivacyAndNum(userId, false, false, 0));
                } else if (wupError != null && wupError.code == 905) {
                    KLog.error("getVideoPrivacyAndNum", "error code:" + wupError.code+ ",reason:" + wupError.toString());
                    ArkUtils.send(new EventUserExInfo.GetVideoPrivacyAndNum(userId, true, false, 0));
                } else {
                    ArkUtils.send(new EventUserExInfo.GetVideoPrivacyAndNum(userId, false, false, 0));
                }
            }
        }.execute();
    }

    public void getUserVideoList(int videoNum) {
        // Only the video count is sent. Success posts (true, response) and any failure posts
        // (false, null), so listeners must check the flag before reading the response.
        UserVideoListReq getVideoReq = new UserVideoListReq();
        getVideoReq.setIPage(videoNum);
        new MobileUiWupFunction.getUserVideoList(getVideoReq) {

            @Override
            public void onResponse(JceStruct jceStruct, boolean b) {
                handleUserVideoListResponse((UserVideoListRsp) jceStruct, b);
            }

            @Override
            public void onResponse(Object jceStruct, boolean b) {
                handleUserVideoListResponse((UserVideoListRsp) jceStruct, b);
            }

            public void handleUserVideoListResponse(UserVideoListRsp response, boolean b) {
                super.onResponse(response, b);
                ArkUtils.send(new EventUserExInfo.GetUserVideoListEvent(true, response));
            }

            @Override
            public void onError(DataException e, Transporter transporter) {
                super.onError(e, transporter);
                ArkUtils.send(new EventUserExInfo.GetUserVideoListEvent(false, null));
            }
        }.execute();
    }


    public void modifyVideo(long videoId, String videoName, String videoDesc) {
        // The new name and description are set on the request as given. The result comes back as
        // ModifyUserVideoEvent, with (true, response) on success and (false, null) on failure.
        ModifyVideoReq modifyVideoReq = new ModifyVideoReq();
        modifyVideoReq.setVideoId(videoId);
        modifyVideoReq.setVideoName(videoName);
        modifyVideoReq.setVideoDesc(videoDesc);
        new MobileUiWupFunction.modifyVideo(modifyVideoReq) {

            @Override
            public void onResponse(JceStruct jceStruct, boolean b) {
                handleModifyVideoResponse((ModifyVideoRsp)jceStruct, b);
            }

            @Override
            public void onResponse(Object jceStruct, boolean b) {
                handleModifyVideoResponse((ModifyVideoRsp)jceStruct, b);
            }

            public void handleModifyVideoResponse(ModifyVideoRsp response, boolean b) {
                super.onResponse(response, b);
                ArkUtils.send(new EventUserExInfo.ModifyUserVideoEvent(true, response));
            }

            @Override
            public void onError(DataException e, Transporter transporter) {
                super.onError(e, transporter);
                ArkUtils.send(new EventUserExInfo.ModifyUserVideoEvent(false, null));
            }
        }.execute();
    }

    public void deleteVideo(long videoId, final String mSid) {

        // Only videoId goes into the request. mSid never reaches the server; it is held by the
        // anonymous class only to be echoed back in the event.
        DeleteVideoReq deleteVideoReq = new DeleteVideoReq();
        deleteVideoReq.setVideoId(videoId);
        new MobileUiWupFunction.deleteVideo(deleteVideoReq) {

            @Override
            public void onResponse(JceStruct jceStruct, boolean b) {
                handleDeleteVideoResponse((DeleteVideoRsp)jceStruct, b);
            }

            @Override
            public void onResponse(Object jceStruct, boolean b) {
                handleDeleteVideoResponse((DeleteVideoRsp)jceStruct, b);
            }

            public void handleDeleteVideoResponse(DeleteVideoRsp response, boolean b) {
                super.onResponse(response, b);
                // Success and failure both carry mSid, so the listener can tell which deletion
                // finished. The response is null on failure.
                ArkUtils.send(new EventUserExInfo.DeleteUserVideoEvent(true, mSid, response));
            }

            @Override
            public void onError(DataException e, Transporter transporter) {
                super.onError(e, transporter);
                ArkUtils.send(new EventUserExInfo.DeleteUserVideoEvent(false, mSid, null));
            }
        }.execute();
    }
}
