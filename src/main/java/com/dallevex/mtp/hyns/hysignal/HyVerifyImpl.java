/*
 * Verifies and revokes the signed-in user's token on the signal client's long links. Both paths
 * read the cached guid and UA and the wrapper's user info, build a JCE request, and enqueue it on
 * each connected link type inside a ThreadManager.executeAsync task. Responses are parsed inside
 * ThreadManager.post runnables and then passed to handleVerifyResult or handleUnVerifyResult. Only
 * outcomes for DEF_PUSH_LONG_LINK reach the caller's listener, and a successful verify on that
 * link also pulls uid history messages; results for the other links are only logged. The
 * constructor also re-verifies each request link whenever it reconnects.
 */
package com.dallevex.mtp.hyns.hysignal;

import com.duowan.taf.jce.JceParser;
import com.dallevex.hysignal.core.Callback;
import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.hysignal.core.HySignalError;
import com.dallevex.hysignal.jce.UserId;
import com.dallevex.hysignal.jce.WSUNVerifyReq;
import com.dallevex.hysignal.jce.WSUNVerifyRsp;
import com.dallevex.hysignal.jce.WSVerifyHuyaTokenReq;
import com.dallevex.hysignal.jce.WSVerifyHuyaTokenRsp;
import com.dallevex.hysignal.util.FieldsCache;
import com.dallevex.hysignal.util.HySignalLog;
import com.dallevex.hysignal.util.ThreadManager;
import com.dallevex.hysignal.wrapper.HySignalWrapper;
import com.dallevex.hysignal.wrapper.SignalWrapUserInfo;
import com.dallevex.mtp.hyns.Constants;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.api.NSNetUtilApi;
import com.dallevex.mtp.hyns.api.NSVerifyApi;
import com.dallevex.mtp.hyns.api.Request;

/**
 * NS 授权功能实现<br>
 * Authentication & deverification
 */
public class HyVerifyImpl implements NSVerifyApi {

    /**
     * Shared log tag for every message from verify, unverify and the reconnect listeners.
     */
    private static final String TAG = "NetService-NSVerify";

    /**
     * Registers one listener per entry of Constants.requestLinkTypes; each captures its own
     * linkType, so a reconnect re-verifies only that link, with a null listener, meaning only
     * logging and (on the push link) the history pull follow.
     */
    public HyVerifyImpl() {
        for (final LinkType linkType : Constants.requestLinkTypes) {
            HySignalClient.getInstance().addLinkStatusListener(linkType, new NSNetUtilApi.LinkStatusListener() {
                @Override
                public void onLinkStatusChanged(int what, boolean isAvailable) {
                    // Only a change to available triggers verification; losing a link does
                    // nothing, and `what` is used only in the log line.
                    if (isAvailable) {
                        HySignalLog.infoFormat(TAG, "link: %s reconnect, verify%d", linkType.getName(), what);
                        // 重连成功, 需要验证授权
                        // verify token on reconnect success
                        verifyTokenInner(null, linkType);
                    }
                }
            });
        }
    }

    /**
     * 反授权<br>
     * Cancel verification
     *
     * @param bizListener 授权状态回调
     */
    @Override
    public void unVerifyTokenIfNeed(final VerifyBizListener bizListener) {
        // Unverify runs on Constants.allowedLinkTypes, the same set verifyTokenV2 uses.
        unVerifyTokenInner(bizListener);
    }

    /**
     * authentication<br>
     * 授权
     */
    @Override
    public void verifyTokenIfNeed(final VerifyBizListener bizListener) {
        // Adapts the V1 listener to V2 by dropping the numeric code; the adapter itself is never
        // null, so a null bizListener just means the result is discarded here.
        verifyTokenV2(new VerifyBizListenerV2() {
            @Override
            public void onResult(boolean isSuc, int code, String msg) {
                if (bizListener != null) {
                    bizListener.onResult(isSuc, msg);
                }
            }
        });
    }

    /**
     * 授权V2
     *
     * @param v2 应答回调
     */
    @Override
    public void verifyTokenV2(final VerifyBizListenerV2 v2) {
        // Passes the allowedLinkTypes array as the varargs parameter, so verification is attempted
        // on every allowed link, not only the push link.
        verifyTokenInner(v2, Constants.allowedLinkTypes);
    }

    // --------------------------------------- private function -------------------------------------

    /**
     * 字符串空判断<br>
     * String is null?
     *
     * @param str str
     */
    private boolean isEmpty(final CharSequence str) {
        // Null and zero-length both count as empty; a whitespace-only string does not.
        return str == null || str.length() == 0;
    }

    /**
     * 响应处理-工具函数<br>
     * Processing response-Util
     *
     * @param linkType link type
     * @param v2       v2
     * @param rspData  rspData
     * @param he            he
     * @param verifyId int
     */
    private void handleVerifyRsp(final LinkType linkType, final VerifyBizListenerV2 v2, final byte[] rspData, final HySignalError he, final int verifyId) {
        // Error checking, parsing and the listener callback all run inside a runnable posted
        // through ThreadManager.post rather than directly in the network callback.
        ThreadManager.post(new Runnable() {
            @Override
            public void run() {
                // A non-zero error type means the transport failed, so rspData is not parsed at
                // all.
                if (he.getErrorType() != 0) {
                    // 底层上报失败
                    // The underlying layer failed to report
                    final int ERROR_CODE_UNDER_ERROR = -14;
                    // Local code -14 sits beside -10 to -13 (pre-send checks) and -15 (unparseable
                    // response), so callers can tell transport failures apart.
                    handleVerifyResult(linkType, v2,
                        false, ERROR_CODE_UNDER_ERROR,
                        "failed errorCode:" + he.getErrorCode() + ", errorType:" + he.getErrorType(),
                        verifyId);
                } else {
                    // A null parse result is treated as an empty or invalid response and reported
                    // as -15.
                    final WSVerifyHuyaTokenRsp verifyTokenRsp = JceParser.parseJce(rspData, new WSVerifyHuyaTokenRsp());
                    if (verifyTokenRsp == null) {
                        // 响应消息解析失败
                        // Response message parsing failed
                        final int ERROR_CODE_RSP_EMPTY = -15;
                        handleVerifyResult(linkType, v2,
                            false, ERROR_CODE_RSP_EMPTY,
                            "failed, net rsp empty",
                            verifyId);
                    } else {
                        // iValidate 0 is success; any other value is passed through unchanged as
                        // the code, e.g. iValidate 3 gives onResult(false, 3, "net suc, server
                        // err: iValidate=3").
                        if (verifyTokenRsp.iValidate == 0) {
                            // 授权成功
                            // Authorize successfully
                            handleVerifyResult(linkType, v2,
                                true, 0,
                                "success, iValidate=" + verifyTokenRsp.getIValidate(),
                                verifyId);
                        } else {
                            // 授权失败
                            // Authorization failed
                            handleVerifyResult(linkType, v2,
                                false, verifyTokenRsp.iValidate,
                                "net suc, server err: iValidate=" + verifyTokenRsp.getIValidate(),
                                verifyId);
                        }
                    }
                }
            }
        });
    }

    /**
     * Cancel the verification information<br>
     * 反授信
     *
     * @param bizListener bizListener
     */
    private void unVerifyTokenInner(final VerifyBizListener bizListener) {
        // A missing guid is only logged; the request re-reads the guid when it is built, so a
        // value cached in the meantime is still sent.
        String guid = FieldsCache.getInstance().getGuid();
        if (isEmpty(guid)) {
            HySignalLog.debug(TAG, "unVerify guid empty, but still");
        }

        // Early failures are reported against DEF_PUSH_LONG_LINK because only that link type is
        // forwarded to the listener; reporting them under another link would silently drop them.
        final SignalWrapUserInfo userInfo = HySignalWrapper.getInstance().getSignalWrapUserInfo();
        if (userInfo == null) {
            final String unVerifyErrMsg = "UserInfo empty";
            handleUnVerifyResult(LinkType.DEF_PUSH_LONG_LINK, bizListener, false, unVerifyErrMsg);
            return;
        }
        // Only uid 0 is rejected here, whereas verify rejects any uid <= 0.
        if (userInfo.uid == 0) {
            final String unVerifyErrMsg = "UserInfo.uid=0";
            handleUnVerifyResult(LinkType.DEF_PUSH_LONG_LINK, bizListener, false, unVerifyErrMsg);
            return;
        }

        final String ua = FieldsCache.getInstance().getUa();
        if (isEmpty(ua)) {
            HySignalLog.debug(TAG, "unVerify UserInfo.ua empty, but still");
        }
        if (isEmpty(userInfo.token)) {
            final String unVerifyErrMsg = "UserInfo.token is empty";
            handleUnVerifyResult(LinkType.DEF_PUSH_LONG_LINK, bizListener, false, unVerifyErrMsg);
            return;
        }

        // The token is masked as "***" so it never reaches the log.
        HySignalLog.infoFormat(TAG, "unVerify will unVerify, uid:%d, ua:%s, token:%s", userInfo.uid, ua, "***");
        // The request is built and sent inside the async task; userInfo and ua were captured when
        // the checks ran.
        ThreadManager.executeAsync(new Runnable() {
            @Override
            public void run() {
                final WSUNVerifyReq unVerifyReq = new WSUNVerifyReq();
                final UserId pUnVerifyUserID = new UserId();
                pUnVerifyUserID.setLUid(userInfo.uid);
                pUnVerifyUserID.setSToken(userInfo.token);
                pUnVerifyUserID.setITokenType(userInfo.tokenType);
                pUnVerifyUserID.setSUA(ua);
                pUnVerifyUserID.setSGuid(FieldsCache.getInstance().getGuid());

                unVerifyReq.setUserId(pUnVerifyUserID);
                final Request.Builder builder = new Request.Builder();
                // Command 14 with up to 5 retries, policy 2, on the long link; a single Request
                // instance is shared by every link in the loop below.
                builder.setCmdId(14);
                builder.setUrl("/cmdid/14");
                builder.setRetryCount(5);
                builder.setRequestPolicy(2);
                builder.setBody(unVerifyReq.toByteArray());
                builder.setLongLink(true);
                final Request unVerifyRequest = builder.build();

                // Each allowed link is tried on its own; a disconnected link is reported as failed
                // and skipped, which reaches the listener only if it is the push link.
                for (final LinkType type : Constants.allowedLinkTypes) {
                    if (!HySignalClient.getInstance().isLongLinkConnected(type)) {
                        final String unVerifyErrMsg = "link not ready, unVerify fail";
                        handleUnVerifyResult(type, bizListener, false, unVerifyErrMsg);
                        continue;
                    }

                    // Points the shared Request at this link's channel id before it is enqueued.
                    unVerifyRequest.channel = type.getId();
                    HySignalClient.getInstance().newCall(unVerifyRequest).enqueue(new Callback() {
                        @Override
                        public void onResponse(final byte[] rspData, final HySignalError he) {
                            ThreadManager.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Mirrors handleVerifyRsp: transport error first, then parse
                                    // failure, then the server's answer.
                                    if (he.getErrorType() != 0) {
                                        // 底层上报失败
                                        // The underlying layer failed to report
                                        final String errMsg = "failed, errorCode:" + he.getErrorCode() + ", errorType:" + he.getErrorType();
                                        handleUnVerifyResult(type, bizListener, false, errMsg);
                                    } else {
                                        final WSUNVerifyRsp unVerifyRsp = JceParser.parseJce(rspData, new WSUNVerifyRsp());
                                        if (unVerifyRsp == null) {
                                            // 响应消息解析失败
                                            // Response message parsing failed
                                            final String errMsg = "failed, net rsp empty";
                                            handleUnVerifyResult(type, bizListener, false, errMsg);
                                        } else {
                                            // A null sMsg counts as failure; any non-null message,
                                            // even an empty one, counts as success and becomes the
                                            // msg passed to the listener.
                                            if (unVerifyRsp.getSMsg() == null) {
                                                // 反授信请求失败
                                                // Failed to uncredit request
                                                final String errMsg = "net req suc, rsp.msg empty, unVerify failed";
                                                handleUnVerifyResult(type, bizListener, false, errMsg);
                                            } else {
                                                handleUnVerifyResult(type, bizListener, true, unVerifyRsp.getSMsg());
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * 验证的信息<br>
     * Authentication information
     *
     * @param bizListenerV2 bizListenerV2
     * @param allowedLinkTypes linkType
     */
    private void verifyTokenInner(final VerifyBizListenerV2 bizListenerV2, final LinkType... allowedLinkTypes) {
        // Math.random() lies in [0, 1), so after truncation ID is 0 to 99; it only ties together
        // the log lines of one run and two runs can share it.
        final int ID = (int) (Math.random() * 100);

        // With no link types there is nothing to verify; the method logs and returns without
        // calling the listener.
        if (allowedLinkTypes.length == 0) {
            HySignalLog.error(TAG, "verify invoke verifyTokenInner id:%d para error, return", ID);
            return;
        }

        // Builds a log string such as "nameA|nameB|", with a trailing separator after every name.
        final StringBuilder allLinkSb = new StringBuilder();
        for (LinkType t : allowedLinkTypes) {
            allLinkSb.append(t.getName()).append("|");
        }
        HySignalLog.infoFormat(TAG, "verify start check, id:%d, links:%s", ID, allLinkSb.toString());

        // Missing guid, UA or appSrc is logged as a likely cause of failure but does not stop the
        // request; only the user-info checks below abort.
        String guid = FieldsCache.getInstance().getGuid();
        if (isEmpty(guid)) {
            HySignalLog.error(TAG, "verify guid empty, may fail, id:%d", ID);
        }

        String ua = FieldsCache.getInstance().getUa();
        if (isEmpty(ua)) {
            HySignalLog.error(TAG, "verify UserInfo.ua empty, may fail, id:%d", ID);
        }

        String appSrc = FieldsCache.getInstance().getAppSrc();
        if (isEmpty(appSrc)) {
            HySignalLog.error(TAG, "verify UserInfo.appSrc empty, may fail, id:%d", ID);
        }

        // Each required user-info check aborts with its own code (-10 no info, -11 uid not
        // positive, -12 empty token), reported on the push link so the listener sees it.
        final SignalWrapUserInfo userInfo = HySignalWrapper.getInstance().getSignalWrapUserInfo();
        if (userInfo == null) {
            final String verifyErrMsg = "UserInfo empty";
            final int verifyErrCode = -10;

            handleVerifyResult(LinkType.DEF_PUSH_LONG_LINK, bizListenerV2, false, verifyErrCode, verifyErrMsg, ID);

            return;
        }
        if (userInfo.uid <= 0) {
            final String verifyErrMsg = "UserInfo.uid<=0 ";
            final int verifyErrCode = -11;

            handleVerifyResult(LinkType.DEF_PUSH_LONG_LINK, bizListenerV2, false, verifyErrCode, verifyErrMsg, ID);

            return;
        }
        if (isEmpty(userInfo.token)) {
            final String verifyErrMsg = "UserInfo.token empty";
            final int verifyErrCode = -12;

            handleVerifyResult(LinkType.DEF_PUSH_LONG_LINK, bizListenerV2, false, verifyErrCode, verifyErrMsg, ID);

            return;
        }
        HySignalLog.infoFormat(TAG, "verify will verify, id:%d, uid:%d, ua:%s, appSrc:%s, token:%s, tokenType:%d, guid:%s",
            ID, userInfo.uid, ua, appSrc, "***", userInfo.tokenType, guid);

        // One UserId and one request object serve both link variants; only verifyType differs
        // between the two serialized bodies.
        final WSVerifyHuyaTokenReq verifyTokenReq = new WSVerifyHuyaTokenReq();
        final UserId pVerifyUserID = new UserId();
        pVerifyUserID.setLUid(userInfo.uid);
        pVerifyUserID.setSUA(ua);
        pVerifyUserID.setSToken(userInfo.token);
        pVerifyUserID.setITokenType(userInfo.tokenType);
        pVerifyUserID.setSGuid(FieldsCache.getInstance().getGuid());

        verifyTokenReq.setUserId(pVerifyUserID);
        verifyTokenReq.setAppSrc(appSrc);
        // The body for non-push links is serialized with verifyType 1 here; the type must be set
        // before toByteArray so this body keeps 1 after the field is changed to 0 below.
        verifyTokenReq.setVerifyType(1);

        final Request.Builder verifyTokenRequestBuilder = new Request.Builder();
        verifyTokenRequestBuilder.setCmdId(12);
        verifyTokenRequestBuilder.setUrl("/cmdid/12");
        verifyTokenRequestBuilder.setRetryCount(5);
        verifyTokenRequestBuilder.setRequestPolicy(2);
        verifyTokenRequestBuilder.setBody(verifyTokenReq.toByteArray());
        verifyTokenRequestBuilder.setLongLink(true);
        final Request channelRequest = verifyTokenRequestBuilder.build();

        // request used on the default push long link
        verifyTokenReq.setVerifyType(0);
        // The push-link request repeats the settings but never calls setRetryCount, so it uses
        // whatever retry count the builder defaults to instead of 5.
        final Request.Builder verifyTokenRequestBuilder2 = new Request.Builder();
        verifyTokenRequestBuilder2.setCmdId(12);
        verifyTokenRequestBuilder2.setUrl("/cmdid/12");
        verifyTokenRequestBuilder2.setRequestPolicy(2);
        verifyTokenRequestBuilder2.setBody(verifyTokenReq.toByteArray());
        verifyTokenRequestBuilder2.setLongLink(true);
        final Request plainRequest = verifyTokenRequestBuilder2.build();

        // The checks above run on the caller's thread; the connection checks and sends run in this
        // async task.
        ThreadManager.executeAsync(new Runnable() {
            @Override
            public void run() {
                for (final LinkType type : allowedLinkTypes) {
                    // A disconnected link gets code -13; the loop continues so the remaining links
                    // are still tried.
                    if (!HySignalClient.getInstance().isLongLinkConnected(type)) {
                        final String verifyErrMsg = "longLink not ready, can't verify";
                        final int verifyErrCode = -13;

                        handleVerifyResult(type, bizListenerV2, false, verifyErrCode, verifyErrMsg, ID);
                        continue;
                    }
                    // The push link gets the verifyType 0 body and every other link gets the
                    // verifyType 1 body.
                    final Request verifyTokenRequest = (type == LinkType.DEF_PUSH_LONG_LINK) ? plainRequest : channelRequest;
                    verifyTokenRequest.channel = type.getId();
                    HySignalClient.getInstance().newCall(verifyTokenRequest).enqueue(new Callback() {
                        @Override
                        public void onResponse(final byte[] rspData, final HySignalError he) {
                            // The run's ID and this link type are carried into the response
                            // handler so its log lines and listener routing match this send.
                            handleVerifyRsp(type, bizListenerV2, rspData, he, ID);
                        }
                    });
                }
            }
        });
    }

    /**
     * 反授信的请求结果
     *
     * @param linkType    linkType
     * @param verifyListener  verifyListener
     * @param isSuccess        isSuccess
     * @param msg         msg
     */
    private void handleUnVerifyResult(final LinkType linkType, final VerifyBizListener verifyListener, final boolean isSuccess, final String msg) {
        // Non-push outcomes end here with a log line, so the listener gets at most the push link's
        // result from each send.
        if (linkType != LinkType.DEF_PUSH_LONG_LINK) {
            HySignalLog.infoFormat(TAG, "unVerify inner end, link:%s, err: %s", linkType.getName(), msg);
            return;
        }
        if (!isSuccess) {
            HySignalLog.error(TAG, "NS反授信失败, NSUnVerify link:%s, err: %s", linkType.getName(), msg);
        } else {
            HySignalLog.infoFormat(TAG, "NS反授信成功, NSUnVerify link:%s, err: %s", linkType.getName(), msg);
        }
        if (verifyListener != null) {
            verifyListener.onResult(isSuccess, msg);
        }
    }

    /**
     * 授权的请求结果
     *
     * @param linkType    linkType
     * @param verifyListener  verifyListener
     * @param isSuccess        isSuccess
     * @param msgCode      msgCode
     * @param msg         msg
     * @param verifyId    verifyId
     */
    private void handleVerifyResult(final LinkType linkType, final VerifyBizListenerV2 verifyListener, final boolean isSuccess, final int msgCode, final String msg, final int verifyId) {
        // As with unverify, only push-link outcomes go past this point; other links are only
        // logged with their code.
        if (linkType != LinkType.DEF_PUSH_LONG_LINK) {
            HySignalLog.infoFormat(TAG, "verify inner end, id:%d, link:%s, code:%d, err:%s", verifyId, linkType.getName(), msgCode, msg);
            return;
        }
        if (!isSuccess) {
            HySignalLog.error(TAG, "NS授权失败, verify id:%d, link:%s, code:%d, err:%s", verifyId, linkType.getName(), msgCode, msg);
        } else {
            HySignalLog.infoFormat(TAG, "NS授权成功, verify id:%d, link:%s, code:%d, err:%s", verifyId, linkType.getName(), msgCode, msg);
            // The history pull is started before the listener is called, including reconnect
            // verifications where the listener is null.
            onVerifySucceeded();
        }
        if (verifyListener != null) {
            verifyListener.onResult(isSuccess, msgCode, msg);
        }
    }

    /**
     * Runs only from handleVerifyResult after a successful verify on the push link.
     */
    private void onVerifySucceeded() {
        HySignalLog.info(TAG, "onVerifyTokenSucceed, pull history");

        // 授权成功后, 主动拉取历史消息
        // Pull historical uid messages after verification succeeds.
        HySignalWrapper.getInstance().pullHistoryUidMsg();
    }
}
