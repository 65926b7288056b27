/*
 * Fetches a media auth token through a remote function call and hands it to a listener.
 * getInstance returns one shared manager, created lazily. Each requestToken call records its
 * requestId as the latest. When a response arrives, the token is passed on only if no newer
 * request has started since, while errors are always passed on.
 */
package com.duowan.kiwi.player;

import com.duowan.HUYA.GetMediaAuthInfoReq;
import com.duowan.HUYA.GetMediaAuthInfoRsp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupHelper;
import com.dallevex.mtp.data.exception.DataException;

/**
 * 描述:存放Token的系统类
 * 描述:Token换取网络请求
 */
public class HYTokenManager {
    private static final String TAG = "CdnTokenManager";
    public volatile long requestId;

    public static HYTokenManager instance;

    /**
     * Creation and return happen inside the class lock, so concurrent first calls to getInstance
     * share one instance.
     */
    public static HYTokenManager getInstance() {
        synchronized (HYTokenManager.class) {
            if (instance == null) {
                instance = new HYTokenManager();
            }
            return instance;
        }
    }

    public void requestToken(final long requestId, final OnGetTokenListener listener) {
        KLog.info(TAG, "getMediaAuthInfo requestId=%d", requestId);
        // Overwrites the latest id; the field is volatile, so the callback reads the newest value
        // written by any thread.
        this.requestId = requestId;
        new GetMediaAuthInfo() {
            @Override
            public void onResponse(GetMediaAuthInfoRsp rsp, boolean isCache) {
                super.onResponse(rsp, isCache);
                if (listener != null) {
                    // Drops stale responses. For example, if requests 1 and 2 are made and the
                    // answer to 1 arrives after 2 started, that answer is only logged.
                    if (HYTokenManager.this.requestId == requestId) {
                        listener.onResponse(rsp.sToken);
                    } else {
                        KLog.info(TAG, "getMediaAuthInfoEnd currentId=%d, responseId=%d",HYTokenManager.this.requestId, requestId);
                    }
                }
            }

            @Override
            public void onError(DataException e, boolean isCache) {
                super.onError(e, isCache);
                KLog.error(TAG, "getMediaAuthInfo error ", e);
                // Errors are not filtered by requestId.
                if (listener != null) {
                    listener.onError(e);
                }

            }

            @Override
            public boolean shouldDeliverInBackground() {
                return true;
            }

        }.execute();
    }


    public static class GetMediaAuthInfo extends KiwiWupFunction<GetMediaAuthInfoReq, GetMediaAuthInfoRsp> {

        /**
         * The user id is read once, when the request object is built.
         */
        public GetMediaAuthInfo() {
            super(new GetMediaAuthInfoReq());
            getRequest().setUserId(WupHelper.getUserId());
        }

        @Override
        public GetMediaAuthInfoRsp getRspProxy() {
            return new GetMediaAuthInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getMediaAuthInfo";
        }

        @Override
        public String getServantName() {
            return "liveui";
        }


    }

    public interface OnGetTokenListener {
        void onResponse(String token);

        void onError(DataException dataException);
    }
}
