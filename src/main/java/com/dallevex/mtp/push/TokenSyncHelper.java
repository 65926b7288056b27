/*
 * Keeps the push token last received for each channel and syncs those tokens with the server for
 * the current user. bindToken and rebindAllTokens first copy the user's uid, account and guid into
 * HuyaPushHelper, because addPushTokenBinding2 builds the request's user id from those stored
 * values rather than from its arguments. Tokens go into the shared static tokenBytes map before
 * any network call, so a channel skipped while the user is not eligible can still be bound later
 * by rebindAllTokens. unbindAllTokens sends every stored token in one delete request for the
 * previous uid. All requests are asynchronous, and their callbacks only log.
 */
package com.dallevex.mtp.push;

import android.content.Context;
import android.text.TextUtils;

import com.duowan.HYMP.AddPushTokenBindingRsp;
import com.duowan.HYMP.AuthToken;
import com.duowan.HYMP.BizUserId;
import com.duowan.HYMP.DelPushTokenBindingRsp;
import com.duowan.HYMP.PushToken;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.push.wup.AddPushToken;
import com.dallevex.mtp.push.wup.DelPushToken;
import com.dallevex.mtp.push.wup.PushWupUi;
import com.dallevex.mtp.pushsvc.util.PushLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

//所有和同步token相关的工具类
public class TokenSyncHelper {

    private static final String TAG = "TokenSyncHelper";

    private static final String DEFAULT_ASCII_CHARSET_NAME = "US-ASCII";

    /**
     * Maps each channel to the numeric token type sent to the server; the codes have gaps (no 5,
     * 10 or 11), so they cannot be derived from enum order.
     */
    public static final HashMap<PushEnum,Integer> tokenTypeCodes = new HashMap<>();
    static {
        tokenTypeCodes.put(PushEnum.YY,1);
        tokenTypeCodes.put(PushEnum.HUAWEI,2);
        tokenTypeCodes.put(PushEnum.UMENG,3);
        tokenTypeCodes.put(PushEnum.MIX,4);
        tokenTypeCodes.put(PushEnum.OPPO,6);
        tokenTypeCodes.put(PushEnum.MEIZU,7);
        tokenTypeCodes.put(PushEnum.XIAOMI,8);
        tokenTypeCodes.put(PushEnum.JIGUANG,9);
        tokenTypeCodes.put(PushEnum.VIVO,12);
        tokenTypeCodes.put(PushEnum.HUYA,13);
    }

    /**
     * Latest raw token per channel; a new token for the same channel replaces the old one, and
     * unbindAllTokens reads the map but does not clear it.
     */
    public static HashMap<PushEnum,byte[]> tokenBytes = new HashMap<>();

    public static String toTokenString(byte[] pt){
        return decodeAsciiToken(pt);
    }

    /**
     * US-ASCII is a charset every Java platform must support, so the empty-string fallback is only
     * reached if that charset lookup fails.
     */
    public static String decodeAsciiToken(byte[] data){
        String s = "";
        try {
            s = new String(data,DEFAULT_ASCII_CHARSET_NAME);
        } catch (UnsupportedEncodingException e) {
            MTPApi.LOGGER.error(TAG, e);
        }
        return s;
    }

    //未登记的通道默认为1
    public static int getTokenType(PushEnum pushEnum){
        // Example: HUAWEI gives 2; a channel absent from tokenTypeCodes gives 1, the same code as
        // YY.
        return tokenTypeCodes.containsKey(pushEnum)?tokenTypeCodes.get(pushEnum):1;
    }

    /**
     * 使该token跟当前用户绑定
     */
    public static void bindToken(Context context, PushEnum pushType, byte[] token, UserIdBean userId){
        // These setters must run before addPushTokenBinding2, which reads the uid, the device id
        // and the value stored by setPushToken back from HuyaPushHelper.
        HuyaPushHelper.setUid(userId.uid);
        HuyaPushHelper.setPushToken( userId.account);
        HuyaPushHelper.setDeviceId(userId.guid);

        // Stored even when binding is skipped below, so rebindAllTokens can send it once a uid is
        // set.
        tokenBytes.put(pushType,token);

        //uid为0且account不为空时不绑定
        if(0 == userId.uid && !TextUtils.isEmpty(userId.account)) return;

        addPushTokenBinding2(context, getTokenType(pushType), token);
    }

    /**
     * 调用绑定接口，设置token
     * @param tokenType token种类
     * @param token  云通道服务器分配的token
     */
    public static void addPushTokenBinding2(final Context context, final int tokenType, final byte[] token) {

        // The user id reflects HuyaPushHelper's current state, which is whatever the last
        // bindToken, rebindAllTokens or unbindAllTokens call stored.
        BizUserId userId = new BizUserId(
                HuyaPushSdk.getInstance().getAppKey(),
                HuyaPushHelper.getUid(),
                HuyaPushHelper.getDeviceId(),
                HuyaPushHelper.getPushToken(),
                new AuthToken());
        // Without an initialized long link, the request is not sent and only a log entry is
        // written; nothing here retries it.
        if (!NS.isInitialized(NSLongLinkApi.class)) {
            PushLog.getInstance().logError("setMobilePushTokenInfo  NS not init");
            return;
        }
        // Sent asynchronously, so the method returns before the server answers; the outcome is
        // only logged, with the token decoded as ASCII.
        NS.get(PushWupUi.class)
                .addPushTokenBinding(AddPushToken.buildAddPushTokenBindingReq(
                context, tokenType, token, userId))
                .enqueue(new NSCallback<AddPushTokenBindingRsp>() {
                    @Override
                    public void onCancelled() {
                        MTPApi.LOGGER.error(TAG, "setMobilePushTokenInfo cancelled,token type:%s,token:%s",tokenType,
                                toTokenString(token));
                    }

                    @Override
                    public void onError(NSException e) {
                        MTPApi.LOGGER.error(TAG, "setMobilePushTokenInfo error,token type:"+tokenType+",token:"+toTokenString(token), e);
                    }

                    @Override
                    public void onResponse(NSResponse<AddPushTokenBindingRsp> response) {
                        MTPApi.LOGGER.info(TAG, "setMobilePushTokenInfo success,token type:%s,token:%s,message:%s",tokenType,
                                toTokenString(token),response.getData().getSMessage());
                    }
                });
    }

    /**
     * 重新绑定之前所有的token到当前用户下
     */
    public static void rebindAllTokens(Context context, UserIdBean userId){

        HuyaPushHelper.setUid(userId.uid);
        HuyaPushHelper.setPushToken( userId.account);
        HuyaPushHelper.setDeviceId(userId.guid);

        //uid为0且account不为空时不绑定
        if(0 == userId.uid && !TextUtils.isEmpty(userId.account)) return;

        // One separate bind request is sent per stored channel; an empty map sends nothing.
        for (PushEnum pushType : tokenBytes.keySet()) {
            byte[] token = tokenBytes.get(pushType);
            addPushTokenBinding2(context, getTokenType(pushType), token);
        }
    }

    /**
     * 解绑用户详细信息的所有token
     */
    public static void unbindAllTokens() {

        MTPApi.LOGGER.info(TAG, "unbindAllToken");

        //暂存当前uid，用于解绑
        long myUid = HuyaPushHelper.getUid();

        //手动设置uid为0
        HuyaPushHelper.setUid(0);

        // The uid is already zeroed even when this returns early or the long-link check below
        // fails.
        if(tokenBytes.isEmpty()) {
            MTPApi.LOGGER.info(TAG, "unbindAllToken,but token map is empty");
            PushLog.getInstance().logError("unbindAllToken,but token map is empty");
            return;
        }

        ArrayList<PushToken> tokenList = new ArrayList<>();

        for (PushEnum pushType : tokenBytes.keySet()) {
            PushToken token = new PushToken();
            token.setIType(getTokenType(pushType));
            // Tokens are sent here as ASCII strings, whereas binding passes the raw bytes to the
            // request builder.
            token.setSToken(decodeAsciiToken(tokenBytes.get(pushType)));
            tokenList.add(token);
        }
        BizUserId userId = new BizUserId(
                HuyaPushSdk.getInstance().getAppKey(),
                myUid,
                HuyaPushHelper.getDeviceId(),
                HuyaPushHelper.getPushToken(),
                new AuthToken());


        if (!NS.isInitialized(NSLongLinkApi.class)) {
            PushLog.getInstance().logError("unbindAllToken  NS not init");
            return;
        }
        NS.get(PushWupUi.class)
                .delPushTokenBinding(DelPushToken.buildDelPushTokenBindingReq(tokenList, userId))
                .enqueue(new NSCallback<DelPushTokenBindingRsp>() {

                    @Override
                    public void onCancelled() {
                        MTPApi.LOGGER.info("unbindMobilePushToken canceled");
                    }

                    @Override
                    public void onError(NSException e) {
                        MTPApi.LOGGER.error(TAG, "unbindMobilePushToken failed", e);
                    }

                    @Override
                    public void onResponse(NSResponse<DelPushTokenBindingRsp> response) {
                        MTPApi.LOGGER.info(TAG, "unbindMobilePushToken success,message:%s",response.getData().getSMessage());
                    }
                });
    }

}
