/*
 * Listens on a background thread for upload requests from the login activity. It builds a
 * game-joint login request from the event's game id and signature plus the current user id, and
 * sends it. Success or failure returns to the activity as an UploadLoginInfoResponse event.
 */
package com.duowan.kiwi.loginui.impl.gamesdk;

import com.duowan.HUYA.GameJointUploadLoginInfoReq;
import com.duowan.HUYA.GameJointUploadLoginInfoRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.IGameSdkModule;
import com.duowan.kiwi.loginui.impl.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.oak.componentkit.service.AbsXService;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * Game SDK模块
 */
public class GameSdkModule extends AbsXService implements IGameSdkModule {
    public static final String TAG = "GameSdkModule";

    /**
     * 向游戏平台wup上传登录信息
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void uploadLoginInfo(GameSdkInterface.UploadLoginInfo data) {
        GameJointUploadLoginInfoReq req = new GameJointUploadLoginInfoReq();
        req.setLGameId(data.gameId);
        req.setSSignature(data.signature);
        req.setTId(WupHelper.getUserId());
        // The token is read once from the user id and captured, so the success event reports the
        // same token the request carried.
        final String token = req.getTId().getSToken();
        req.setSToken(token);
        req.setUid(req.getTId().getLUid());
        new WupFunction.GameUiWupFunction.gameJointUploadLoginInfo(req) {

            @Override
            public void onResponse(GameJointUploadLoginInfoRsp rsp, boolean fromCache) {
                ArkUtils.call(new GameSdkCallback.UploadLoginInfoResponse(true, token, rsp));
            }

            @Override
            public void onError(DataException e) {
                // Errors report failure with an empty token and no response.
                ArkUtils.call(new GameSdkCallback.UploadLoginInfoResponse(false, "", null));
            }
        }.execute();
    }
}
