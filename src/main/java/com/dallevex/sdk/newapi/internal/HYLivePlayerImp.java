/*
 * Plays a live stream by driving the shared media engine: settings go out as integer-keyed maps
 * inside YCMediaRequest objects, and results come back as numbered messages that onHandleMessage
 * filters by stream id and forwards to the live event handler. A stream config must be set before
 * any start overload, and startPlay2 also needs setStreamMessages, which copies per-line stream
 * data and picks the stream type. Each switch records its new id as a backup so later messages for
 * it still match. For TX_XP2P streams, URLs are rewritten to the local XNet proxy and its stat
 * endpoint is polled every two seconds, feeding byte counts back to the engine.
 */
package com.dallevex.sdk.newapi.internal;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.harddecode.HYMDataSource;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;
import com.dallevex.sdk.live.video.harddecode.HYStreamInfo;
import com.dallevex.sdk.newapi.HYPlayer.HYLivePlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYLiveStreamConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam;
import com.dallevex.sdk.newapi.HYPlayer.HYStreamConfig;
import com.dallevex.sdk.newapi.HYPlayer.IHYLivePlayerEventHandler;
import com.dallevex.sdk.newapi.HYPlayer.IHYPlayerEventHandler;
import com.qcloud.qvb.XNet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields used here but not declared here, such as mStreamId, mStreamConfig, mPlayerConfig,
 * mMediaPlayer, mDataSource, mIsStart and mIsRelease, come from HYPlayerImp and are read and
 * written directly.
 */
public class HYLivePlayerImp extends HYPlayerImp implements HYLivePlayer {
    public static final String TAG = "HYSDK/HYLivePlayerImp";
    /**
     * Key names written into the string map that travels with start and play requests; the mute
     * entry is "1" or "0" from mMuteAudioStream.
     */
    public final String tagMute = "mute";
    public final String tagFadein = "fadein";
    /**
     * Set only by the name-based and ip:port starts; stop uses it to leave a private stream, and
     * the 504 callbacks report it as the stream name.
     */
    public String mStreamName = "";
    /**
     * URL last handed to the engine by start(url, reason); for TX_XP2P it holds the rewritten
     * proxy URL, not the caller's.
     */
    public String mPlayUrl = "";
    public IHYLivePlayerEventHandler mlivePlayerEventHandler;
    /**
     * Read into the mute entry when start(url) and addPlayConfig build their maps.
     */
    public boolean mMuteAudioStream = false;
    public long mSpeakerId = 0;
    /**
     * One-shot UI begin time: setOnUiBegin stores it, and the next non-private setStreamConfig,
     * startPlay2 switch or switchStream sends it for the id being derived and resets it to 0, so 0
     * means nothing pending.
     */
    public long mUIBeginTime = 0;
    public long mBussinessBeginTime = 0;
    /**
     * Starts as HY_PRIVATE. setStreamConfig copies the config's type, the name and ip:port starts
     * force HY_PRIVATE, and generateStreamType and onRestartStream derive it; stop and
     * updateXp2pStatistics branch on it.
     */
    public HYConstant.STREAM_MODE_TYPE mStreamType = HYConstant.STREAM_MODE_TYPE.HY_PRIVATE;
    public String mAppSysName;
    /**
     * Ids besides mStreamId that isMyStreamId accepts: switch targets and auto-bitrate backups. A
     * successful 820 result trims the set down to that result's backupStreamId.
     */
    public Set<Long> mBackupStreamIds = new HashSet<>();
    /**
     * Further keys that addPlayConfig writes into the play map for startPlay2.
     */
    public final String tagStringName = "streamName";
    public final String tagOriginBitRate = "original_bitrate";
    public final String tagFreeData = "isFreeLine";
    public final String tagH265 = "support_h265";
    public final String tagP2pSupport = "isSupportP2P";
    /**
     * Line id to cloned stream message, replaced as a whole by setStreamMessages; it is null until
     * then, and startPlay2 refuses to run while it is null.
     */
    public Map<Integer, com.dallevex.sdk.api.HYLivePlayer.HyStreamMessage> mStreamMsgsMap = null;
    /**
     * Last report given to setSdkHeartbeatReport; every successful start and every accepted
     * restart resends it because it is bound to the current stream id.
     */
    public Map<String, String> mSdkHeartBeatReport = null;

    /**
     * Passes true as the base constructor's second argument and creates the HTTP client that
     * getStats uses for every stat poll.
     */
    public HYLivePlayerImp(HYPlayerInitParam initParam) {
        super(initParam, true);
        mClient = new OkHttpClient();
    }

    /**
     * One parsed entry of the PlayModeUid setting; checkPlayModeByDymConifg fills the login model
     * and the two buffer sizes and keys the entry by its uid in a local map.
     */
    public class PlayModeParam {
        public long uid;
        public int loginModle;
        public int videoMinBuffer;
        public int audioMinBuffer;

        private PlayModeParam() {}
    }

    //TX_XP2P

    public String mXp2pStreamId = "";
    /**
     * Coderate to xresid, written by every successful tran2Xp2pUrl call and cleared by
     * setStreamConfig. Starts, restarts and successful 820 switch results look up the current rate
     * here to choose the xresid to poll; a rate with no entry yields null, and getStats then skips
     * the request.
     */
    public Map<Integer, String> mXp2pStreamIdMap = new HashMap<>();
    /**
     * Raw strings from the last stat response; updateXp2pStatistics parses them to long before
     * reporting.
     */
    public String mXp2pCdnByte = "";
    public String mXp2pP2pBytes = "";

    /**
     * Shared by all stat polls; requests are enqueued asynchronously on it.
     */
    public OkHttpClient mClient;
    /**
     * Both are non-null only while polling; stopXp2pGetStatusTimer clears them, and
     * startXp2pGetStatusTimer stops any running poll first, so this class keeps at most one
     * runnable queued.
     */
    public Runnable mXp2pRunnable;
    public Handler mXp2pStatisticsHandler;

    /**
     * Applies a stream config. For non-private types it derives mStreamId from type, anchor uid,
     * scaled rate and map, then sends stream-level flags; for every type it sends app-level
     * settings and keeps the config. Passing another HYStreamConfig subclass makes the cast throw
     * ClassCastException, while null passes the cast and reaches the explicit
     * IllegalArgumentException.
     */
    @Override
    public void setStreamConfig(HYStreamConfig streamConfig) {
        HYLiveStreamConfig config = (HYLiveStreamConfig) streamConfig;
        if (config == null) {
            throw new IllegalArgumentException("streamConfig is not a object of type HYLiveStreamConfig");
        }

        // HY_PRIVATE streams get their id later from generateStreamId in the name or ip:port
        // start, so this block is skipped and mStreamId keeps its old value.
        if (config.getStreamType() != HYConstant.STREAM_MODE_TYPE.HY_PRIVATE) {
            // Coderate is scaled by 1000 here and in every engine request, e.g. 2000 becomes
            // 2000000; incoming result messages are divided back by 1000.
            mStreamId = mMedia.getStreamID(config.getStreamType().getType(),
                    config.getAnchorUid(),
                    config.getCoderate() * 1000,
                    config.getMap());

            Map<Integer, Integer> paramIs = new HashMap<>();

            // Every boolean setting travels as 1 or 0 under its integer key.
            paramIs.put(123, mInitParam.enableHardwareDecoder ? 1 : 0);
            paramIs.put(126, mInitParam.enableHevcHardwareDecoder ? 1 : 0);

            paramIs.put(1600, config.isUseNewStreamManagement() ? 1 : 0);
            paramIs.put(1601, config.isCarryNewwStreamPackage() ? 1 : 0);

            // 64-bit times are passed as high and low 32-bit halves
            paramIs.put(1602, (int)(config.getStreamPackageStartTime() >> 32 & 0xffffffff));
            // Example: a time of 4294967298 (2^32 + 2) gives 1 under the first key of the pair and
            // 2 under the second; the int cast keeps the low 32 bits either way.
            paramIs.put(1603, (int)(config.getStreamPackageStartTime() & 0xffffffff));
            paramIs.put(1604, (int)(config.getStreamPackageEndTime() >> 32 & 0xffffffff));
            paramIs.put(1605, (int)(config.getStreamPackageEndTime() & 0xffffffff));

            // These keys carry the start play time already stored in the config; the call further
            // down replaces it with the current time only after this map is built.
            paramIs.put(1606, (int)(config.getStartPlayTime() >> 32 & 0xffffffff));
            paramIs.put(1607, (int)(config.getStartPlayTime() & 0xffffffff));
            paramIs.put(1608, (int)(config.getWrapperStartPlayTime() >> 32 & 0xffffffff));
            paramIs.put(1609, (int)(config.getWrapperStartPlayTime() & 0xffffffff));

            paramIs.put(1501, config.isForceIpv6() ? 1 : 0);
            paramIs.put(128, mInitParam.enableVRMode ? 1 : 0);
            paramIs.put(130, mInitParam.externalSurface != null ? 1 : 0);
            paramIs.put(4103, config.getIsFreeData() ? 1 : 0);

            // Key 4300 is left out of the map when there is no player config.
            if (mPlayerConfig != null)
                paramIs.put(4300, mPlayerConfig.getCodecType() == HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265?1:0);

            paramIs.put(4301, config.isForceFlv() ? 1 : 0);
            paramIs.put(340, config.isEnablePullMode() ? 1 : 0);

            // Key 129 is sent only when VR mode is on and a style is also set.
            if (mInitParam.enableVRMode && mInitParam.vrStyle != null) {
                paramIs.put(129, mInitParam.vrStyle.getValue());
            }

            YCMediaRequest yvMedia = new YCMediaRequest.YCSetStreamConfigs(mAppId, paramIs, mStreamId);
            HYMedia.getInstance().requestMethod((yvMedia));

            // Consumes a pending UI begin time for the id just derived, then clears it so it is
            // sent once.
            if (mUIBeginTime != 0) {
                HYMedia.getInstance().requestMethod((new YCMediaRequest.YCSetOnUiBegin(true, mUIBeginTime, mStreamId)));
                mUIBeginTime = 0;
            }
        }

        // Stored for every type, so a later stop sends YCStopStream unless the type is HY_PRIVATE.
        mStreamType = config.getStreamType();
        config.setStartPlayTime(System.currentTimeMillis());

        HashMap<Integer, Integer> map = new HashMap<>();
        // This call may replace the login model, so it runs before key 0 is read into the map.
        checkPlayModeByDymConifg(config);
        map.put(0, config.getLoginModel());
        map.put(111, config.isAutoSubscribe() ? 1 : 0);

        // Line id goes out as an app-level setting together with login model and auto-subscribe.
        map.put(4201, config.getLineId());

        // YCSetConfigs carries no stream id, unlike the YCSetStreamConfigs requests around it.
        YCMediaRequest yvMedia = new YCMediaRequest.YCSetConfigs(mAppId, map);
        HYMedia.getInstance().requestMethod(yvMedia);


        // Lets an existing media player refresh its stream info with the id, game id and the
        // unscaled coderate.
        if (mMediaPlayer != null) {
            HYStreamInfo info = new HYStreamInfo(mStreamId, config.getGameId(), config.getCoderate());
            mMediaPlayer.updateStreamInfo(info);
        }

        // Key 340 is resent for the id now in use; for HY_PRIVATE that is the id from an earlier
        // start, and nothing is sent while it is 0.
        if (mStreamId != 0) {
            HashMap<Integer, Integer> paramIs = new HashMap<Integer, Integer>();
            paramIs.put(340, config.isEnablePullMode() ? 1 : 0);
            HYMedia.getInstance().requestMethod((new YCMediaRequest.YCSetStreamConfigs(mAppId, paramIs, mStreamId)));
        }

        mStreamConfig = streamConfig;

        // Drops xresids recorded for an earlier stream, so later lookups only see rates converted
        // after this config.
        mXp2pStreamIdMap.clear();

        YCLog.info(TAG, "setConfig: " + mStreamConfig + " streamId:" + mStreamId + " " + mDescription);
    }

    @Override
    public long getSpeakerId() {
        return mSpeakerId;
    }

    @Override
    public HYConstant.HyDtsInfo getVideoDtsInfo() {
        return mMedia.getVideoDtsInfo(mStreamId);
    }

    /**
     * Sent at once with the current mStreamId, which is 0 before any id exists, unlike the UI
     * begin time that waits for the next id derivation.
     */
    @Override
    public void setBusinessBeginTime(long businessBeginTime) {
        mBussinessBeginTime = businessBeginTime;

        YCMediaRequest yvMedia = new YCMediaRequest.YCSetOnBusinessBegin(true, mBussinessBeginTime, mStreamId);
        HYMedia.getInstance().requestMethod(yvMedia);
        YCLog.info(TAG, "setBusinessBeginTime:" + mBussinessBeginTime);
    }

    @Override
    public void setOnUiBegin(boolean begin, long millisecond) {
        mUIBeginTime = millisecond;
    }

    /**
     * Starts a private stream identified by name: returns -2 without a config, -3 when already
     * started, otherwise 0. The id comes from generateStreamId on the name and replaces any id
     * setStreamConfig derived; decoder, VR and login flags are sent before the media player starts
     * and the stream start request goes out.
     */
    @Override
    public int start(String streamName, HYConstant.LINK_MIC_TYPE linkmicType, String appSysName) {
        HYLiveStreamConfig streamConfig = (HYLiveStreamConfig) mStreamConfig;
        if (streamConfig == null) {
            return -2;
        }

        if (mIsStart.get()) {
            YCLog.info(TAG, "startPlayLinkMic already start streamId:" + mStreamId + " Description:" + mDescription);
            return -3;
        }

        mStreamId = HYMedia.getInstance().generateStreamId(streamName, 0);
        HashMap<Integer, Integer> paramIs = new HashMap<Integer, Integer>();
        // Decoder, IPv6, VR, surface and pull-mode flags for the new id, taken from the init
        // parameters and the config.
        paramIs.put(0, streamConfig.getLoginModel());
        paramIs.put(123, mInitParam.enableHardwareDecoder ? 1 : 0);
        paramIs.put(126, mInitParam.enableHevcHardwareDecoder ? 1 : 0);
        paramIs.put(1501, streamConfig.isForceIpv6() ? 1 : 0);
        paramIs.put(128, mInitParam.enableVRMode ? 1:0);
        paramIs.put(130, mInitParam.externalSurface != null ? 1 : 0);
        paramIs.put(340, streamConfig.isEnablePullMode() ? 1 : 0);
        if (mInitParam.enableVRMode && mInitParam.vrStyle != null) {
            paramIs.put(129, mInitParam.vrStyle.getValue());
        }
        YCMediaRequest yvMedia = new YCMediaRequest.YCSetStreamConfigs(mAppId, paramIs, mStreamId);
        HYMedia.getInstance().requestMethod(yvMedia);

        YCLog.info(TAG, "startPlayLinkMic streamName: " + streamName + " LINK_MIC_TYPE: " + linkmicType + " streamId:" + mStreamId + " Description:" + mDescription);

        // A second map for the same id adds keys 1211 and 1212, both from isDecodedCallback;
        // mPlayerConfig must be non-null here, as it is also read for the codec below.
        HashMap<Integer, Integer> map = new HashMap<>();
        map.put(0, streamConfig.getLoginModel());
        map.put(123, mInitParam.enableHardwareDecoder ? 1 : 0);
        map.put(126, mInitParam.enableHevcHardwareDecoder ? 1 : 0);
        map.put(1211, (mPlayerConfig.isDecodedCallback() ? 1 : 0));
        map.put(1212, (mPlayerConfig.isDecodedCallback() ? 1 : 0));

        yvMedia = new YCMediaRequest.YCSetStreamConfigs(mAppId, map, mStreamId);
        HYMedia.getInstance().requestMethod(yvMedia);

        startMediaPlayer();

        mStreamType = HYConstant.STREAM_MODE_TYPE.HY_PRIVATE;
        mStreamName = streamName;

        // The start request takes a name-to-id map with this single entry.
        HashMap<String, Long> nameIdMap = new HashMap<>();
        nameIdMap.put(streamName, mStreamId);

        mAppSysName = appSysName;
        // A null app name is sent as an empty string.
        if (mAppSysName == null)
            mAppSysName = "";

        // flvCodeType is 0 for H264 and 1 for every other codec, H265 and none included.
        int flvCodeType = 1;
        if (mPlayerConfig.getCodecType() == HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264) {
            flvCodeType = 0;
        }
        YCMediaRequest media = new YCMediaRequest.YCStartHuyaStream(0L, nameIdMap, linkmicType.getValue(),
                streamConfig.getCoderate(), streamConfig.getClientType(), mAppSysName, flvCodeType, streamConfig.getGameId(), streamConfig.getAnchorUid());
        HYMedia.getInstance().requestMethod(media);

        // Reached only after every request is queued, so the early returns above never mark the
        // player started.
        updatePlayFlag(true);

        //report sdk log
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCReportSetConfigInfo(mStreamId, 1, streamConfig.toString()));
        if (mSdkHeartBeatReport != null) {
            setSdkHeartbeatReport(mSdkHeartBeatReport);
        }
        return 0;
    }

    /**
     * Starts a stream from a URL for the config's type, reusing the id setStreamConfig derived.
     * Returns -3 when started or released, -2 without a config, -4 when a TX_XP2P URL cannot be
     * converted, after posting a 404 link status, and 0 otherwise.
     */
    @Override
    public int start(String playUrl, HYConstant.PULL_STREAM_REASON reason) {
        YCLog.info(TAG, "startPlay url: " + playUrl + " streamType:" + (mStreamConfig == null ? null : mStreamConfig.getStreamType()) + " streamId:" + mStreamId + mDescription);

        if (mIsStart.get() || mIsRelease.get()) {

            YCLog.error(TAG, "startPlay url isStart:" + mIsStart.get() + " isRelease:" + mIsRelease.get()  + " streamId:" + mStreamId + mDescription);
            return -3;
        }
        HYLiveStreamConfig streamConfig = (HYLiveStreamConfig) mStreamConfig;
        if (streamConfig == null) {
            return -2;
        }

        // For TX_XP2P the engine gets the proxy URL, and the xresid just recorded for this
        // coderate becomes the id the stat poll queries.
        if (HYConstant.STREAM_MODE_TYPE.TX_XP2P_STREAM == streamConfig.getStreamType()) {
            mPlayUrl = tran2Xp2pUrl(playUrl, streamConfig.getCoderate());

            if (mPlayUrl.isEmpty()){
                YCLog.info(TAG, "startPlay xp2p error url: "
                        + playUrl  + " streamType:" + streamConfig.getStreamType() + " streamId:" + mStreamId + mDescription);

                this.callBackXp2pError(streamConfig);

                return -4;
            }

            int code = streamConfig.getCoderate();
            mXp2pStreamId = mXp2pStreamIdMap.get(code);
            YCLog.info(TAG, "startPlay xp2p now CodeRate = " + code);
            startXp2pGetStatusTimer();
        } else {
            mPlayUrl = playUrl;
        }

        // Binds a new data source for mStreamId to the media player, if one exists, before the
        // start request goes out.
        startMediaPlayer();

        // When the config has a map, the mute entry is written into the map getMap returns;
        // otherwise into a new one.
        Map<String, String> map = streamConfig.getMap();
        if (map == null) {
            map = new HashMap<>();
        }

        map.put(tagMute, mMuteAudioStream ? "1" : "0");

        int autoRate = streamConfig.getAutoBitrate() ? 1 : 0;

        // A null bit rate list is replaced by an empty one on the config itself, so the request
        // always receives a list.
        if (streamConfig.getBitRateList() == null)
            streamConfig.setBitRateList(new Vector<Integer>());


        Map<Integer, Integer> paramIs = new HashMap<Integer, Integer>();
        paramIs.put(340, streamConfig.isEnablePullMode() ? 1 : 0);
        YCMediaRequest yvMedia = new YCMediaRequest.YCSetStreamConfigs(mAppId, paramIs, mStreamId);
        HYMedia.getInstance().requestMethod(yvMedia);

        // The URL goes as bytes in the platform default charset; coderate is scaled by 1000 and
        // the last argument is null.
        yvMedia = new YCMediaRequest.YCStartStream(streamConfig.getStreamType().getType(),
                streamConfig.getAnchorUid(),
                streamConfig.getSubSid(),
                streamConfig.getLineId(),
                mPlayUrl.getBytes(),
                streamConfig.getCoderate() * 1000,
                streamConfig.getIpList(),
                map,
                mStreamId,
                autoRate,
                streamConfig.getGameId(),
                streamConfig.getIsHlsAbr(),
                streamConfig.getIsLowLatency(),
                reason,
                streamConfig.getBitRateList(),
                null);

        mMedia.requestMethod(yvMedia);

        // Only reached on success; the three early returns leave the start flag untouched.
        updatePlayFlag(true);

        //report sdk log
        if (mSdkHeartBeatReport != null) {
            setSdkHeartbeatReport(mSdkHeartBeatReport);
        }
        return 0;
    }

    /**
     * Always ends the XP2P stat polling; the rest does nothing unless started. Non-private streams
     * get one stop request. Private streams stop the video subscription and then leave by stream
     * name.
     */
    @Override
    public void stop() {
        YCLog.info(TAG, "stopPlay url:" + mPlayUrl + " state:" + mIsStart + " " + "mStreamType:" + mStreamType + " mStreamId:" + mStreamId + mDescription);
        // Polling stops before the start check, so it ends even when the player is not marked
        // started.
        stopXp2pGetStatusTimer();
        if (mIsStart.get()) {
            updatePlayFlag(false);

            YCMediaRequest media = null;
            if (!mStreamType.equals(HYConstant.STREAM_MODE_TYPE.HY_PRIVATE)) {
                media = new YCMediaRequest.YCStopStream(mStreamId);
                mMedia.requestMethod(media);
            } else if (mStreamType.equals(HYConstant.STREAM_MODE_TYPE.HY_PRIVATE)) {
                media = new YCMediaRequest.YCStopSubscribeVideo(HYMedia.getInstance().getAppId(), mStreamId);
                HYMedia.getInstance().requestMethod(media);
                media = new YCMediaRequest.YCLeaveStream(HYMedia.getInstance().getAppId(), mStreamId, mStreamName);
                HYMedia.getInstance().requestMethod(media);
            }
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
            }
        }
    }

    /**
     * Joins the group under the current mStreamId, which is 0 until some call sets an id.
     */
    @Override
    public void setRoomId(String roomPId) {
        YCLog.info(TAG, "setRoomID " + roomPId);

        YCMediaRequest yvMedia = new YCMediaRequest.YCJoinGroup(mStreamId, roomPId);
        HYMedia.getInstance().requestMethod(yvMedia);
    }

    /**
     * Adds the backup ids to the base check, so messages for switch targets and auto-bitrate
     * backups count as this player's until removeAllBackupStream drops them.
     */
    @Override
    public boolean isMyStreamId(long streamId) {
        if (super.isMyStreamId(streamId)) {
            return true;
        } else if (mBackupStreamIds != null && mBackupStreamIds.contains(streamId)) {
            YCLog.info(TAG, "backupstreams has id " + streamId);
            return true;
        }

        return false;
    }

    //for dynamic config
    private void checkPlayModeByDymConifg(HYLiveStreamConfig config) {
        try {
            String content = HYMedia.getInstance().getSdkConfig("PlayModeUid");
            if (content == null || content.isEmpty()) {
                YCLog.info(TAG, "no playmode config uid:" + config.getAnchorUid());
                return;
            }

            // split drops trailing empty strings, so content of only commas gives length 0 and
            // returns below.
            String[] retArray = content.split(",");

            YCLog.info(TAG, "find playmode config uid:" + config.getAnchorUid() + " content:" + content + "length:" + retArray.length);
            if (retArray.length == 0) {
                YCLog.info(TAG, "no playmode config uid:" + config.getAnchorUid());
                return;
            }

            // each entry: uid-loginModel-videoMinBuffer-audioMinBuffer
            Map<Long, PlayModeParam> map = new HashMap<>();
            for (int i = 0; i < retArray.length; i++) {
                String[] retArrayCell = retArray[i].split("-");
                YCLog.info(TAG, "find playmode config uid:" + config.getAnchorUid() + " content:" + retArray[i] + "length:" + retArrayCell.length);
                if (retArrayCell.length == 4) {
                    Long uid = Long.parseLong(retArrayCell[0]);
                    PlayModeParam param = new PlayModeParam();
                    param.loginModle = Integer.parseInt(retArrayCell[1]);
                    param.videoMinBuffer = Integer.parseInt(retArrayCell[2]);
                    param.audioMinBuffer = Integer.parseInt(retArrayCell[3]);

                    // A repeated uid replaces the earlier entry, so the last one in the list wins.
                    map.put(uid, param);
                    YCLog.info(TAG, "find one playmode dym config, uid\uff1a" + uid + " loginModle:" + param.loginModle + " videoMinBuffer:" + param.videoMinBuffer + " audioMinBuffer:" + param.audioMinBuffer);
                }
            }

            if (map.containsKey(config.getAnchorUid())) {
                PlayModeParam param = map.get(config.getAnchorUid());
                config.setLoginModel(param.loginModle);

                // Both buffers are written and the player config pushed only when at least one of
                // them differs.
                if (param.videoMinBuffer != mPlayerConfig.getVideoMinBuffer() || param.audioMinBuffer != mPlayerConfig.getAudioMinBuffer()) {
                    mPlayerConfig.setVideoMinBuffer(param.videoMinBuffer);
                    mPlayerConfig.setAudioMinBuffer(param.audioMinBuffer);
                    updatePlayerConfig();
                }
                YCLog.info(TAG, "use playmode dym config, uid\uff1a" + config.getAnchorUid() + " loginModle:" + param.loginModle + " videoMinBuffer:" + param.videoMinBuffer + " audioMinBuffer:" + param.audioMinBuffer);
            }
        } catch (Exception e) {
            YCLog.info(TAG, "Parse dym config error, uid\uff1a" + config.getAnchorUid() );
            return;
        }
    }

    /**
     * Chooses mStreamType from the current line's message and the engine's P2P verdict; without a
     * message for the line the type is left unchanged. Forced FLV, P2P support 0 or an empty
     * stream name give FLV; an XP2P verdict on line id 5 gives TX_XP2P; a NOT_SUPPORT verdict or
     * empty p2pUrl gives FLV; anything else gives P2P. FLAC configs take the FLAC variant of each
     * outcome.
     */
    private void generateStreamType() {
        HYLiveStreamConfig liveStreamConfig = (HYLiveStreamConfig) mStreamConfig;

        int lineId = liveStreamConfig.getLineId();
        com.dallevex.sdk.api.HYLivePlayer.HyStreamMessage streamMessage = mStreamMsgsMap.get(lineId);
        if (streamMessage == null) {
            YCLog.error(TAG, "generateStreamType fail! can't find StreamMessage streamId: " + mStreamId + ", lineId: " + lineId);
            return;
        }

        int bH265 = (mPlayerConfig.getCodecType() == HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265) ? 1 : 0;
        boolean bFreeData = liveStreamConfig.getIsFreeData();
        boolean isFlac = liveStreamConfig.isFlac();
        long presenterUid = streamMessage.presenterUid;

        if (liveStreamConfig.isForceFlv() ||
            streamMessage.isP2pSupport == 0 ||
            streamMessage.streamName == null || streamMessage.streamName.length()==0) {
            mStreamType = isFlac? HYConstant.STREAM_MODE_TYPE.FLAC_IN_FLV_STREAM: HYConstant.STREAM_MODE_TYPE.FLV_STREAM;

            YCLog.info(TAG, " startPlay2 streamId:" + mStreamId + ", streamType:" + mStreamType +
                    "not support p2p, isForceFlv:"  + liveStreamConfig.isForceFlv() +
                    ", isP2pSupport:" + streamMessage.isP2pSupport +
                    ", streamName"  + (streamMessage.streamName!=null ? " len:"+streamMessage.streamName.length() : " is null"));
            return;
        }

        HYConstant.CONFIG_P2P_SUPPORT_TYPE configP2pSupportType = HYConstant.CONFIG_P2P_SUPPORT_TYPE.NOT_SUPPORT_P2P;
        // The engine returns an ordinal; any value at or above values().length is treated as
        // NOT_SUPPORT_P2P.
        int configP2pSupportTypeInt = (int)mMedia.getConfigP2pSupportType(isFlac, bFreeData, bH265!=0, presenterUid);
        if (configP2pSupportTypeInt < HYConstant.CONFIG_P2P_SUPPORT_TYPE.values().length) {
            configP2pSupportType = HYConstant.CONFIG_P2P_SUPPORT_TYPE.values()[configP2pSupportTypeInt];
        }

        // A FLAC config here maps to FLAC_IN_P2P, not an XP2P type. Example: an XP2P verdict on
        // line id 3 with a non-empty p2pUrl skips this and ends as P2P_STREAM.
        if (configP2pSupportType == HYConstant.CONFIG_P2P_SUPPORT_TYPE.SUPPORT_XP2P && lineId == 5) {
            mStreamType = isFlac? HYConstant.STREAM_MODE_TYPE.FLAC_IN_P2P_STREAM:HYConstant.STREAM_MODE_TYPE.TX_XP2P_STREAM;
            return;
        }

        if (configP2pSupportType == HYConstant.CONFIG_P2P_SUPPORT_TYPE.NOT_SUPPORT_P2P ||
                streamMessage.p2pUrl == null || streamMessage.p2pUrl.length() <= 0) {
            mStreamType = isFlac? HYConstant.STREAM_MODE_TYPE.FLAC_IN_FLV_STREAM: HYConstant.STREAM_MODE_TYPE.FLV_STREAM;

            YCLog.info(TAG, " startPlay2 streamId:" + mStreamId +
                    ", streamType:"             + mStreamType +
                    " not support p2p, configP2pSupportType:"   + configP2pSupportType +
                    ", p2pUrl" + (streamMessage.p2pUrl!=null ? " len:"+streamMessage.p2pUrl.length() : " is null"));
            return;
        }

        mStreamType = isFlac? HYConstant.STREAM_MODE_TYPE.FLAC_IN_P2P_STREAM: HYConstant.STREAM_MODE_TYPE.P2P_STREAM;
    }

    /**
     * Requires a nonzero mStreamId. Clones each non-null message into a new map, dropping null
     * values, replaces the stored map, re-derives the type only while stopped, then sends the
     * copies with the current type; a null argument stores and sends an empty map.
     */
    @Override
    public void setStreamMessages(Map<Integer, com.dallevex.sdk.api.HYLivePlayer.HyStreamMessage> streamMsgs) {
        if (0 == mStreamId) {
            YCLog.info(TAG, "setStreamMessages failed! streamId is 0!!");
            return;
        }

        YCLog.info(TAG, "setStreamMessages! streamId:" + mStreamId + ", streamMsgs:" + (streamMsgs==null? "is null" : "size="+streamMsgs.size()));

        HashMap<Integer, com.dallevex.sdk.api.HYLivePlayer.HyStreamMessage> streamMsgsDeepCopy = new HashMap<>();
        if (streamMsgs != null) {
            StringBuilder messageText = new StringBuilder();
            for (Map.Entry<Integer, com.dallevex.sdk.api.HYLivePlayer.HyStreamMessage> entry : streamMsgs.entrySet()) {
                if(entry.getValue() != null) {
                    messageText.setLength(0);
                    messageText.append("show streamMessage lineId:" + entry.getKey() + " ");
                    messageText.append(entry.getValue().toString());
                    YCLog.info(TAG,messageText.toString());

                    streamMsgsDeepCopy.put(entry.getKey(), (com.dallevex.sdk.api.HYLivePlayer.HyStreamMessage) entry.getValue().clone());
                }
            }
        }

        mStreamMsgsMap = streamMsgsDeepCopy;

        // During playback the type chosen at start stays; a new message set then only updates the
        // engine's copy.
        if(mIsStart.get() == false ) {
            generateStreamType();
        }

        YCMediaRequest yvMedia = new YCMediaRequest.YCSetStreamMessages(mStreamId, mStreamType.getType(), streamMsgsDeepCopy);
        mMedia.requestMethod(yvMedia);
    }

    /**
     * Builds the FLV URL that a fresh XP2P startPlay2 converts for the proxy; returns an empty
     * string when the message is null or has no FLV base.
     */
    private String spliceFlvUrl(com.dallevex.sdk.api.HYLivePlayer.HyStreamMessage streamMessage, int coderate, boolean bEnableHevcHardwareDecoder) {
        String flvUrl = new String();
        if (streamMessage == null || streamMessage.flvUrl.length() == 0) {
            return flvUrl;
        }

        // The codec flag follows the configured codec type: 265 for H265, 264 otherwise.
        String typeCodec = bEnableHevcHardwareDecoder ? "&codec=265" : "&codec=264";
        String rate = new String();
        // A coderate of 0 leaves the ratio parameter out.
        if (coderate != 0) {
            rate = "&ratio=" + coderate;
        }
        long yyuidlong = mMedia.getUserUid();
        // Uses the logged-in uid, or the anonymous uid when that is 0, for both uid and uuid.
        String yyuid = "" + (yyuidlong != 0 ? yyuidlong : mMedia.getLocalAnonymousUid());

        // Example: base "B", name "abc", suffix "flv", anti-code "k=v", rate 2000 and H265 give
        // B/abc.flv?uid=U&uuid=U&k=v&codec=265&ratio=2000.
        flvUrl = streamMessage.flvUrl + "/" + streamMessage.streamName + "." + streamMessage.flvUrlSuffix +
                "?uid=" + yyuid + "&uuid=" + yyuid + "&" + streamMessage.flvAntiCode + typeCodec + rate;

        return flvUrl;
    }

    /**
     * Starts a private stream from a host and ports. Returns -1 for an empty host or no ports, -2
     * without a config, -3 when started, -4 when the generated id is 0, and 0 otherwise.
     */
    @Override
    public int start(String ip, int[] port) {
        if (ip.isEmpty() || port.length <= 0) {
            return -1;
        }

        HYLiveStreamConfig streamConfig = (HYLiveStreamConfig) mStreamConfig;
        if (streamConfig == null) {
            return -2;
        }
        YCLog.info(TAG, "start ip: " + ip
                + " port.length: " + port.length
                + " Description:" + mDescription);
        if (mIsStart.get()) {
            YCLog.info(TAG, "start already start streamId:" + mStreamId + " Description:" + mDescription);
            return -3;
        }

        // The stream name joins host and ports with colons, e.g. host h with ports 8000 and 8001
        // gives h:8000:8001; this name also yields the id.
        String songStreamName = ip;
        for (int i = 0; i < port.length; i++)
            songStreamName += ":" + port[i];

        long streamId = HYMedia.getInstance().generateStreamId(songStreamName, 0);
        // mStreamId is overwritten before the zero check, so after a -4 return it is 0.
        mStreamId = streamId;
        if (0 == streamId) {
            return -4;
        }
        // Sends the full flag set for the new id before the media player starts and the local
        // start request goes out.
        innerSetStreamConfig(streamConfig, streamId);

        startMediaPlayer();

        mStreamType = HYConstant.STREAM_MODE_TYPE.HY_PRIVATE;
        mStreamName = songStreamName;

        YCMediaRequest yvMedia = new YCMediaRequest.YCStartLocalHuyaStream(ip, port,
                mStreamName,
                mStreamId);
        HYMedia.getInstance().requestMethod(yvMedia);

        updatePlayFlag(true);

        //report sdk log
        if (mSdkHeartBeatReport != null) {
            setSdkHeartbeatReport(mSdkHeartBeatReport);
        }
        return 0;
    }

    /**
     * Starts or switches using the stored stream messages and the type generateStreamType chose. A
     * fresh start binds the player and sends YCStartStream2 for mStreamId; a switch derives a
     * target id, sends YCSwitchStream2 and records the target as a backup. It returns without
     * action when the start state does not fit, messages are missing, or XP2P conversion fails.
     */
    @Override
    public void startPlay2(boolean isSwitchStream, HYConstant.PULL_STREAM_REASON reason) {

        YCLog.info(TAG, " startPlay2 isSwitchStream:" + isSwitchStream+ ", streamId:" + mStreamId + mDescription);

        // A fresh start needs the player stopped and a switch needs it started; a released player
        // does neither.
        if ((!isSwitchStream && mIsStart.get()) ||
                (isSwitchStream && !mIsStart.get()) ||
                mIsRelease.get()) {

            YCLog.error(TAG, "startPlay2 isStart:" + mIsStart.get() + " isRelease:" + mIsRelease.get() + " streamId:" + mStreamId + mDescription);
            return;
        }

        if (mStreamMsgsMap == null) {
            YCLog.error(TAG, "startPlay2 fail! mStreamMsgsMap is null");
            return;
        }

        HYLiveStreamConfig liveStreamConfig = (HYLiveStreamConfig) mStreamConfig;

        int lineId = liveStreamConfig.getLineId();
        com.dallevex.sdk.api.HYLivePlayer.HyStreamMessage streamMessage = mStreamMsgsMap.get(lineId);
        if (streamMessage == null) {
            YCLog.error(TAG, "startPlay2 fail! can't find StreamMessage streamId: " + mStreamId + ", lineId: " + lineId);
            return;
        }

        boolean bEnableHevcHardwareDecoder = mPlayerConfig.getCodecType() == HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265;
        int coderate = liveStreamConfig.getCoderate();
        boolean isAutoBitRate = liveStreamConfig.getAutoBitrate();
        // The type chosen when setStreamMessages last ran while stopped.
        HYConstant.STREAM_MODE_TYPE curStreamType = mStreamType;

        // A copy, so the entries added below do not touch the config's own map.
        Map<String, String> p2pMap = new HashMap<>();
        if (liveStreamConfig.getMap() != null) {
            p2pMap.putAll(liveStreamConfig.getMap());
        }

        addPlayConfig(p2pMap, curStreamType, streamMessage);

        // A switch asks the engine to splice the URL, a fresh start builds it with spliceFlvUrl;
        // either way it is rewritten for the proxy and passed to the engine under the xp2pUrl key.
        if (curStreamType == HYConstant.STREAM_MODE_TYPE.TX_XP2P_STREAM) {
            String streamUrl;
            if (isSwitchStream) {
                streamUrl = mMedia.spliceUrl(mStreamId, lineId, coderate, false, bEnableHevcHardwareDecoder, false);
            } else {
                streamUrl = spliceFlvUrl(streamMessage, coderate, bEnableHevcHardwareDecoder);
            }

            String xp2pUrl = tran2Xp2pUrl(streamUrl, coderate);

            if (xp2pUrl.isEmpty()) {
                YCLog.info(TAG, "startPlay2 xp2p error url: "
                        + xp2pUrl  + " streamType:" + curStreamType + " streamId:" + mStreamId + mDescription);

                // Failures report through the channel that fits the call: message 820 with
                // kXp2pNotInit for switches, link status 404 for fresh starts.
                if (isSwitchStream) {
                    this.callBackXp2pSwitchStreamError(liveStreamConfig.getAutoBitrate());
                } else {
                    this.callBackXp2pError();
                }

                return;
            }

            mXp2pStreamId = mXp2pStreamIdMap.get(coderate);
            YCLog.info(TAG, "startPlay2 xp2p now CodeRate = " + coderate + "");
            startXp2pGetStatusTimer();

            p2pMap.put("xp2pUrl", xp2pUrl);
        }

        if (isSwitchStream) {
            // The target id is derived from the message's presenter uid, not the config's anchor
            // uid.
            long targetStreamId = mMedia.getStreamID(curStreamType.getType(), streamMessage.presenterUid, coderate * 1000, p2pMap);
            if (mUIBeginTime != 0) {
                HYMedia.getInstance().requestMethod((new YCMediaRequest.YCSetOnUiBegin(true, mUIBeginTime, targetStreamId)));
                mUIBeginTime = 0;
            }

            Map<Integer, Integer> paramIs = new HashMap<Integer, Integer>();
            // The target only receives key 4103; the other flags are not resent for it.
            paramIs.put(4103, liveStreamConfig.getIsFreeData() ? 1 : 0);

            mMedia.requestMethod((new YCMediaRequest.YCSetStreamConfigs(mAppId, paramIs, targetStreamId)));

            mMedia.requestMethod(new YCMediaRequest.YCSwitchStream2(targetStreamId, mStreamId, lineId, coderate * 1000,
                    p2pMap, isAutoBitRate, curStreamType.getType(), reason, streamMessage));

            // Recorded so the 820 result and other messages for the target pass isMyStreamId.
            addBackupStreamId(targetStreamId);
        } else {
            if (mMediaPlayer != null) {
                mDataSource = new HYMDataSource(mStreamId);
                mDataSource.setGroupId(HYMedia.getInstance().getAppId());
                mMediaPlayer.setDataSource(mDataSource);
                mMediaPlayer.start();
            }

            // The backup line list is empty and the two values before reason are passed as 0.
            Vector<Integer> backupLineList = new Vector<>();
            mMedia.requestMethod(new YCMediaRequest.YCStartStream2(curStreamType.getType(),
                    lineId, coderate * 1000, mStreamId, isAutoBitRate, liveStreamConfig.getGameId(),
                    0, 0, reason, backupLineList, streamMessage, p2pMap));

            // Only the fresh-start branch marks the player started and resends the heartbeat
            // report; a switch keeps both as they were.
            updatePlayFlag(true);

            //report sdk log
            if (mSdkHeartBeatReport != null) {
                setSdkHeartbeatReport(mSdkHeartBeatReport);
            }
        }
    }

    /**
     * Switches to a stream given by URL and config. Returns 0 when no stream is active or an XP2P
     * URL cannot be converted (the latter after posting 820), otherwise the new stream id, which
     * is kept as a backup while mStreamId stays the current one until results arrive.
     */
    @Override
    public long switchStream(String url, HYLiveStreamConfig streamConfig, HYConstant.PULL_STREAM_REASON reason) {
        if (0 == mStreamId) {
            YCLog.info(TAG, "switchStream failed by mStreamId is zero");
            return 0;
        }

        YCLog.info(TAG, "switchStream url: " + url + " streamType:" + streamConfig.getStreamType() +
                " streamId:" + mStreamId + mDescription);

        String newUrl = url;
        if (HYConstant.STREAM_MODE_TYPE.TX_XP2P_STREAM == streamConfig.getStreamType()) {

            newUrl = tran2Xp2pUrl(url, streamConfig.getCoderate());
            if (newUrl.isEmpty()) {
                YCLog.info(TAG, "switchStream xp2p error url: " + url +
                        " streamType:" + streamConfig.getStreamType() + " newStreamId:" + 0);

                this.callBackXp2pSwitchStreamError(streamConfig.getAutoBitrate());

                return 0;
            }
        }

        // The given config replaces the stored one before the switch is requested, so later calls
        // read the new rate and line.
        if (streamConfig != null) {
            mStreamConfig = streamConfig;
            if (mMediaPlayer != null) {
                HYStreamInfo info = new HYStreamInfo(mStreamId, streamConfig.getGameId(), streamConfig.getCoderate());
                mMediaPlayer.updateStreamInfo(info);
            }
        }

        // The config's map, or a new empty one, goes to both the id derivation and the switch
        // request.
        Map<String, String> p2pMap = streamConfig.getMap();
        if (p2pMap == null) {
            p2pMap = new HashMap<>();
        }

        long newStreamId = mMedia.getStreamID(streamConfig.getStreamType().getType(), streamConfig.getAnchorUid(),
                streamConfig.getCoderate() * 1000, p2pMap);

        int bAutoBitRate = streamConfig.getAutoBitrate() ? 1 : 0;
        if (mUIBeginTime != 0) {
            HYMedia.getInstance().requestMethod((new YCMediaRequest.YCSetOnUiBegin(true, mUIBeginTime, newStreamId)));
            mUIBeginTime = 0;
        }

        Map<Integer, Integer> paramIs = new HashMap<Integer, Integer>();
        paramIs.put(4103, streamConfig.getIsFreeData() ? 1 : 0);

        YCMediaRequest yvMedia = new YCMediaRequest.YCSetStreamConfigs(mAppId, paramIs, newStreamId);
        mMedia.requestMethod(yvMedia);

        // Carries the new and current ids, the scaled rate, the possibly rewritten URL, the IP
        // list and the auto-bitrate flag as 1 or 0.
        mMedia.requestMethod((new YCMediaRequest.YCSwitchStream(newStreamId, mStreamId, streamConfig.getLineId(),
                streamConfig.getCoderate() * 1000, newUrl, streamConfig.getIpList(), p2pMap, bAutoBitRate, reason)));

        addBackupStreamId(newStreamId);
        return newStreamId;
    }

    /**
     * Sends the same flags as the name-based start, merged into one map for the given id;
     * mPlayerConfig must be non-null.
     */
    private void innerSetStreamConfig(HYLiveStreamConfig streamConfig, long streamId) {
        HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();

        map.put(0, streamConfig.getLoginModel());
        map.put(123, mInitParam.enableHardwareDecoder ? 1 : 0);
        map.put(126, mInitParam.enableHevcHardwareDecoder ? 1 : 0);
        map.put(1501, streamConfig.isForceIpv6() ? 1 : 0);
        map.put(128, mInitParam.enableVRMode ? 1 : 0);
        map.put(130, mInitParam.externalSurface != null ? 1 : 0);
        map.put(340, streamConfig.isEnablePullMode() ? 1 : 0);

        if (mInitParam.enableVRMode && mInitParam.vrStyle != null) {
            map.put(129, mInitParam.vrStyle.getValue());
        }

        map.put(1211, mPlayerConfig.isDecodedCallback() ? 1 : 0);
        map.put(1212, mPlayerConfig.isDecodedCallback() ? 1 : 0);

        YCMediaRequest yvMedia = new YCMediaRequest.YCSetStreamConfigs(mAppId, map, streamId);
        HYMedia.getInstance().requestMethod(yvMedia);
    }

    /**
     * Prepares each auto-bitrate stream and sends them all in one request for mStreamId. Entries
     * are changed in place: TX_XP2P URLs are rewritten for the proxy and every p2pMap gets the
     * game id, so each p2pMap must be non-null.
     */
    @Override
    public void updateAllStreamParamsInAutoBitrate(Map<Integer, com.dallevex.sdk.api.HYLivePlayer.HyAutoBitrateStreamParam> streams) {
        if (0 == mStreamId || streams == null) {
            YCLog.info(TAG, "updateAllStreamParamsInAutoBitrate failed by mStreamId is zero");
            return;
        }

        for (Map.Entry<Integer, com.dallevex.sdk.api.HYLivePlayer.HyAutoBitrateStreamParam> entry : streams.entrySet()) {

            YCLog.info(TAG, "Streams Key = " + entry.getKey() +
                    " streamType = " + entry.getValue().streamType.toString());

            // The first XP2P entry that finds XNet uninitialised or fails conversion ends the call
            // without any request, leaving entries handled earlier already rewritten.
            if (entry.getValue().streamType == HYConstant.STREAM_MODE_TYPE.TX_XP2P_STREAM) {
                if (!mMedia.getXp2pInit()) {
                    YCLog.info(TAG, "updateAllStreamParamsInAutoBitrate XNet not init");
                    return;
                }
                entry.getValue().playUrl = this.tran2Xp2pUrl(entry.getValue().playUrl, entry.getValue().codeRate);

                if (entry.getValue().playUrl.isEmpty()) {
                    YCLog.info(TAG, "updateAllStreamParamsInAutoBitrate xp2p error "
                            + " streamType:" + mStreamConfig.getStreamType() + " streamId:" + mStreamId
                            + "streams size=", streams.size());
                    return;
                }
            }

            // The game id comes from the stored config, cast to HYLiveStreamConfig.
            entry.getValue().p2pMap.put("gameid", String.valueOf(((HYLiveStreamConfig)mStreamConfig).getGameId()));
        }

        YCMediaRequest yvMedia = new YCMediaRequest.YCUpdateAutoBitrateStreams(mStreamId, streams);
        mMedia.requestMethod(yvMedia);
    }

    @Override
    public void subscribeStream(boolean subscribe, boolean subVideo) {
        YCLog.info(TAG, "subscribeStream streamId: " + mStreamId + " subscribe: " + subscribe + " isVideo: " + subVideo);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSubscribeStream(mStreamId, subscribe, subVideo));
    }

    /**
     * The token is sent as string key 220 for the current id and the app id.
     */
    @Override
    public void updateP2PToken(String token) {
        YCLog.info(TAG, "updateP2PToken");
        HashMap<Integer,String> params = new HashMap<Integer, String>();
        params.put(220, token);

        YCMediaRequest yvMedia = new YCMediaRequest.YCSetP2PConfigs(mAppId, mStreamId, params);
        HYMedia.getInstance().requestMethod(yvMedia);
    }

    /**
     * Forwards the range to the engine and, when a media player exists, to its renderer; the
     * return is always 0 whatever either does.
     */
    @Override
    public int mosaicVideoFrames(HYConstant.DtsType type, long startDts, long endDts, long roiLen,
                                 HYConstant.HySafeRoiMaskProto roiProto, HashMap<String, String> extendsField) {

        mMedia.mosaicVideoFrames(mStreamId, type, startDts, endDts, roiLen, roiProto, extendsField);

        if (mMediaPlayer != null)
            mMediaPlayer.setRenderMosaic(startDts, endDts, roiProto);

        return 0;
    }

    @Override
    public int muteAudioFrames(long startDtsNs, long endDtsNs,
                               HYMedia.MuteDtsType type, HashMap<String, String> extendsField) {
        // Unlike the mosaic call, the engine's own result is returned.
        return mMedia.muteAudioFrames(mStreamId, startDtsNs, endDtsNs, type, extendsField);
    }

    @Override
    public void setAudioLevel(int micIndex, boolean hasMultiModeStream) {
        // The base handles its share first, then the engine gets the level for the current id.
        super.setAudioLevel(micIndex, hasMultiModeStream);

        HYMedia.getInstance().requestMethod((new YCMediaRequest.YCSetLivePlayerAudioLevel(mStreamId, micIndex, hasMultiModeStream)));
    }

    @Override
    public HYConstant.PlayerType getPlayerType() {
        return HYConstant.PlayerType.LIVE_PLAYER;
    }

    @Override
    public String getStreamName() {
        return mStreamName;
    }

    /**
     * Posts a link-status message 404 with status 1102, HTTP code 404, a fixed local address and
     * the current stream id; case 404 in onHandleMessage then delivers it as onFlvOverHttpStatus
     * when the id passes isMyStreamId. This overload reads line id and anchor uid from
     * mStreamConfig.
     */
    private void callBackXp2pError()
    {
        YCLog.info(this, "callBackXp2pError");

        HYLiveStreamConfig liveStreamConfig = (HYLiveStreamConfig) mStreamConfig;
        YCMessage.FlvOverHttpLinkStatus lianjieshibai = new YCMessage.FlvOverHttpLinkStatus();
        lianjieshibai.flvId = liveStreamConfig.getLineId();
        lianjieshibai.publishId = 0;
        lianjieshibai.status = 1102;
        lianjieshibai.uid = liveStreamConfig.getAnchorUid();
        lianjieshibai.httpCode = 404;
        lianjieshibai.addr = new String("127.0.0.1").getBytes();
        lianjieshibai.rtt = 0;
        lianjieshibai.streamId = mStreamId;
        HYMedia.getInstance().sendMessage(404, lianjieshibai);
    }

    /**
     * Same message, but line id and anchor uid come from the given config, as used by start(url)
     * where the config is already cast.
     */
    private void callBackXp2pError(HYLiveStreamConfig liveStreamConfig)
    {
        YCLog.info(this, "callBackXp2pError");

        YCMessage.FlvOverHttpLinkStatus lianjieshibai = new YCMessage.FlvOverHttpLinkStatus();
        lianjieshibai.flvId = liveStreamConfig.getLineId();
        lianjieshibai.publishId = 0;
        lianjieshibai.status = 1102;
        lianjieshibai.uid = liveStreamConfig.getAnchorUid();
        lianjieshibai.httpCode = 404;
        lianjieshibai.addr = new String("127.0.0.1").getBytes();
        lianjieshibai.rtt = 0;
        lianjieshibai.streamId = mStreamId;
        HYMedia.getInstance().sendMessage(404, lianjieshibai);
    }

    /**
     * Rewrites a stream URL to go through the local XNet proxy and records the derived xresid
     * under the given coderate. Returns an empty string when XNet is not initialised, the proxy
     * base is empty, or the URL has no path; callers treat empty as failure.
     */
    private String tran2Xp2pUrl(String originUrl, int coderate) {

        YCLog.info(TAG, "origin url= " + originUrl);

        if (!mMedia.getXp2pInit()){
            YCLog.info(TAG, "XNet maybe not init");
            return "";
        }

        String localUrl = XNet.h("live.p2p.com");
        if (localUrl.isEmpty()){
            YCLog.info(TAG, "XNet maybe not OK!!");
            return "";
        }

        //OriginUrl Rule: http://flvxxx.xxx.xxx/source/xxx.flv?xx=xx&xx=xx
        Uri uri = Uri.parse(originUrl);
        String lastPathSegment = uri.getLastPathSegment();
        if (lastPathSegment == null) {
            YCLog.info(TAG, "tran2Xp2pUrl url has no path");
            return "";
        }

        // Keeps what precedes the first ".flv" in the last segment, e.g. "abc.flv" gives "abc".
        String streamId = lastPathSegment.split(".flv")[0];

        // Get source
        String source = uri.getPathSegments().get(0);

        // Get ratio
        String ratio = uri.getQueryParameter("ratio");

        // Get streamid
        String streamid = streamId;
        // The xresid joins stream, first path segment, ratio and codec with underscores, e.g. path
        // /src/abc.flv with ratio=2000&codec=265 gives abc_src_2000_265; without codec the suffix
        // is _264, and empty parts are skipped.
        if (!TextUtils.isEmpty(source)) {
            streamid += "_" + source;
        }

        if (!TextUtils.isEmpty(ratio)) {
            streamid += "_" + ratio;
        }

        //codec
        String codec = uri.getQueryParameter("codec");
        if (!TextUtils.isEmpty(codec)) {
            streamid += "_" + codec;
        }  else {
            streamid += "_264";
        }

        String xResId = streamid;

        String parseQuery;
        // The xresid starts the query with ? when the URL has none, otherwise it is appended with
        // &.
        if (uri.getQueryParameterNames().isEmpty()) {
            parseQuery = "?";
        } else {
            parseQuery = "&";
        }

        parseQuery += "xresid=" + xResId;
        YCLog.info(TAG, "test param= " + parseQuery + " source=" + source + " ratio=" + ratio + " streamId=" + streamId);

        // Keyed by the caller's coderate, not the ratio in the URL; later lookups by rate read
        // this entry.
        mXp2pStreamIdMap.put(coderate, xResId);
        YCLog.info(TAG, "tran2Xp2pUrl int codeRate= " + coderate + " xResID=" + xResId );

        // Every occurrence of scheme plus :// is replaced by the proxy base, then the xresid query
        // and a fixed xhost parameter are appended.
        String xp2pUrl = originUrl.replace(uri.getScheme() + "://", XNet.h("live.p2p.com")) + parseQuery;
        String xhostUrl = xp2pUrl + "&xhost=xp2p-test.stream.example";

        YCLog.info(TAG, "tran2Xp2pUrl=" + xhostUrl);

        return xhostUrl;
    }

    /**
     * Fills the play map for startPlay2 with mute, stream name, original bitrate times 1000 and
     * the H265 flag; P2P types also get P2P support, free-data and a multi-CDN flag for each other
     * line in mStreamMsgsMap.
     */
    private void addPlayConfig(Map<String, String> playMap, HYConstant.STREAM_MODE_TYPE streamType, com.dallevex.sdk.api.HYLivePlayer.HyStreamMessage streamMessage) {

        playMap.put(tagMute, mMuteAudioStream ? "1" : "0");
        playMap.put(tagStringName, streamMessage.streamName);
        playMap.put(tagOriginBitRate, String.valueOf(streamMessage.originBitRate * 1000));
        playMap.put(tagH265, mPlayerConfig.getCodecType() == HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265? "1" : "0");

        if (streamType == HYConstant.STREAM_MODE_TYPE.P2P_STREAM ||
                streamType == HYConstant.STREAM_MODE_TYPE.FLAC_IN_P2P_STREAM) {
            HYLiveStreamConfig liveStreamConfig = (HYLiveStreamConfig) mStreamConfig;

            playMap.put(tagP2pSupport, String.valueOf(streamMessage.isP2pSupport));
            playMap.put(tagFreeData, liveStreamConfig.getIsFreeData() ? "1" : "0");
            // flag the other available CDN lines
            for (Integer lineId : mStreamMsgsMap.keySet()) {
                if (lineId == liveStreamConfig.getLineId()) {
                    continue;
                }

                switch (lineId) {
                    case 3:
                        playMap.put("multi_cdn_al", "1");
                        break;
                    case 5:
                        playMap.put("multi_cdn_tx", "1");
                        break;
                    case 1:
                        playMap.put("multi_cdn_ws", "1");
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Posts a runnable on mHandleThread's looper that queries stats every two seconds, the first
     * after two seconds. The runnable reads mXp2pStreamId at each run, so an id changed by a
     * switch result is picked up at the next tick.
     */
    private void startXp2pGetStatusTimer() {

        if (mXp2pStatisticsHandler != null) {
            this.stopXp2pGetStatusTimer();
        }

        YCLog.info(TAG, "startXp2pGetStatusTimer");
        mXp2pStatisticsHandler = new Handler(mHandleThread.getLooper());
        mXp2pRunnable = new Runnable() {
            @Override
            public void run() {
                getStats(mXp2pStreamId);
                // Rescheduling from inside the run keeps the period at two seconds after each run.
                mXp2pStatisticsHandler.postDelayed(this, 1000 * 2);
            }
        };
        mXp2pStatisticsHandler.postDelayed(mXp2pRunnable, 1000 * 2);
    }

    /**
     * Returns at once when no poll is active; otherwise removes the queued runnable and drops both
     * references.
     */
    private void stopXp2pGetStatusTimer() {

        if (mXp2pStatisticsHandler == null) {
            return;
        }

        YCLog.info(TAG, "stopXp2pGetStatusTimer");
        if (mXp2pRunnable != null) {
            YCLog.info(TAG, "stopXp2pGetStatusTimer delete mXp2pRunnable");
            mXp2pStatisticsHandler.removeCallbacks(mXp2pRunnable);
            mXp2pRunnable = null;
        }

        mXp2pStatisticsHandler = null;
    }

    /**
     * Issues an async GET to the proxy's stat endpoint for the xresid; on success it stores
     * flow.cdnBytes and flow.p2pBytes and reports them. A null id, an empty proxy base or an
     * unbuildable URL skips the poll, and failures are only logged.
     */
    private void getStats(String streamid) {

        if (streamid == null) {
            YCLog.info(TAG, "getStats xp2pStreamId = null");
            return;
        }

        String localUrl = XNet.h("live.p2p.com");
        if (localUrl.isEmpty()){
            YCLog.info(TAG, "XNet maybe not OK!!");
            return;
        }

        String statApi = localUrl + "stat?xresid=" + streamid;
        YCLog.info(TAG, "getStats api = " + statApi);

        Request request;
        try {
            // HttpUrl.parse returns null for a malformed URL; the exception that follows is caught
            // and the poll skipped.
            HttpUrl baseHttpUrl = HttpUrl.parse(statApi);
            HttpUrl.Builder urlBuilder = baseHttpUrl.newBuilder();
            String requestUrl = urlBuilder.build().toString();

            request = new Request.Builder()
                    .url(requestUrl).build();
        } catch (Exception e) {
            YCLog.info(TAG, "xp2pSwitch creat urlBuilder err");
            return;
        }

        // enqueue runs the callback on the client's dispatcher thread, not the player thread, so
        // the fields written below are shared between threads.
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                YCLog.info(TAG, "getStats onFailure " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                if (!response.isSuccessful()) {
                    YCLog.info(TAG, "getStats not success!");
                    // Failed responses are closed here; successful ones are closed when their body
                    // is read.
                    response.close();
                    return;
                } else {
                    // string() reads the whole body and closes it.
                    final String ret = response.body().string();
                    YCLog.info(TAG, "getStats Got stat data:" + ret);

                    String cdnBytes = "";
                    String p2pBytes = "";
                    try {
                        // A missing flow object or key throws JSONException, which leaves the
                        // stored counts unchanged and skips the report.
                        JSONObject js = new JSONObject(ret);
                        JSONObject flow = js.getJSONObject("flow");
                        cdnBytes = flow.getString("cdnBytes");
                        p2pBytes = flow.getString("p2pBytes");
                        mXp2pCdnByte = cdnBytes;
                        mXp2pP2pBytes = p2pBytes;
                        updateXp2pStatistics();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Binds a new data source for the current mStreamId and starts the player; does nothing
     * without a media player.
     */
    private void startMediaPlayer() {
        if (mMediaPlayer != null) {
            mDataSource = new HYMDataSource(mStreamId);
            mDataSource.setGroupId(HYMedia.getInstance().getAppId());
            mMediaPlayer.setDataSource(mDataSource);
            mMediaPlayer.start();
        }
    }

    /**
     * Sent as message 820 with kXp2pNotInit, which the 820 case forwards when the target id is
     * this player's. Both rates are the config's coderate multiplied by 1000.
     */
    private void callBackXp2pSwitchStreamError(boolean isAutoBitRate) {
        YCLog.info(this, "callBackXp2pSwitchStreamError");

        int auto = isAutoBitRate ? 1 : 0;
        HYLiveStreamConfig liveStreamConfig = (HYLiveStreamConfig) mStreamConfig;
        YCMessage.SwitchStreamResult msg = new YCMessage.SwitchStreamResult(mStreamId, 0L,
                0,
                YCMessage.SwitchStreamResult.ErrorCode.kXp2pNotInit.ordinal(),
                auto,
                liveStreamConfig.getCoderate() * 1000,
                liveStreamConfig.getCoderate() * 1000);
        msg.lineId = liveStreamConfig.getLineId();
        msg.streamType = liveStreamConfig.getStreamType().ordinal();

        HYMedia.getInstance().sendMessage(820, msg);
    }

    /**
     * Routes engine messages by what. Most cases check the stream id first, some through
     * isMyStreamId, which also accepts backups, others by exact match with mStreamId; 1410 and 214
     * have no id check. Events are dropped when no live event handler is set.
     */
    @Override
    public void onHandleMessage(Message msg) {
        switch (msg.what) {
            case 1400: {
                YCMessage.PlayParam param = (YCMessage.PlayParam) msg.obj;

                if (!isMyStreamId(param.streamId)) {
                    break;
                }

                if (mlivePlayerEventHandler != null) {
                    HYConstant.STREAM_MODE_TYPE streamType = HYConstant.STREAM_MODE_TYPE.UNKNOWN_STREAM;
                    // Ordinals at or above the enum's size fall back to UNKNOWN_STREAM, and
                    // likewise UNKNOW for the reason.
                    if (param.streamType < HYConstant.STREAM_MODE_TYPE.values().length) {
                        streamType = HYConstant.STREAM_MODE_TYPE.values()[param.streamType];
                    }

                    HYConstant.CODEC_MIME_TYPE codemimetype = HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE;
                    // Codec 0 maps to H264 and 1 to H265; any other value is reported as
                    // CODEC_MIME_NONE.
                    switch (param.codecType) {
                        case 0:
                            codemimetype = HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264;
                            break;
                        case 1:
                            codemimetype = HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265;
                            break;
                        default:
                            break;
                    }

                    HYConstant.ON_PLAY_PARAM_REASON onPlayParam = HYConstant.ON_PLAY_PARAM_REASON.UNKNOW;
                    if( param.reason < HYConstant.ON_PLAY_PARAM_REASON.values().length){
                        onPlayParam = HYConstant.ON_PLAY_PARAM_REASON.values()[param.reason];
                    }

                    mlivePlayerEventHandler.onPlayParam(param.codeRate, param.lineId,
                            codemimetype,
                            streamType,
                            onPlayParam,
                            param.isAutoBitRate,
                            param.url);
                }
            }
            break;
            case 821: {
                YCMessage.OnStartAutoBitrateSwitch startSwitch = (YCMessage.OnStartAutoBitrateSwitch) msg.obj;

                // Only switches of the current id count; the announced backup id is recorded so
                // its later messages are accepted.
                if (mStreamId == startSwitch.targetStreamId) {
                    addBackupStreamId(startSwitch.backupStreamId);

                    YCLog.info(TAG, "onStartAutoStreamSwitch: targetStreamId: " + startSwitch.targetStreamId + " backupStreamId " + startSwitch.backupStreamId + " formerRate " + startSwitch.formerBitrate + " curRate " + startSwitch.currentBitrate);

                    if (mlivePlayerEventHandler != null) {
                        // Bitrates arrive scaled by 1000, e.g. 2000000 is reported as 2000.
                        mlivePlayerEventHandler.onStartAutoStreamSwitch(mPlayerInterface, startSwitch.formerBitrate / 1000, startSwitch.currentBitrate / 1000);
                    }
                }
            }
            break;
            case 820: {
                YCMessage.SwitchStreamResult switchStreamResult = (YCMessage.SwitchStreamResult) msg.obj;

                // This case accepts this player's ids, including backups. It is also the message
                // callBackXp2pSwitchStreamError sends.
                if (switchStreamResult.errCode == YCMessage.SwitchStreamResult.ErrorCode.kXp2pNotInit.ordinal()
                        && isMyStreamId(switchStreamResult.targetStreamId)) {

                    // kXp2pNotInit results for any of this player's ids are forwarded unchanged,
                    // without touching config, backups or polling.
                    boolean autoRate = (1 == switchStreamResult.autoBitrate);
                    YCLog.info(TAG, "onSwitchStreamResult  kXp2pNotInit targetStreamId: " + switchStreamResult.targetStreamId +
                            " backupStreamId " + switchStreamResult.backupStreamId +
                            " result " + switchStreamResult.result +
                            " errCode " + switchStreamResult.errCode +
                            " autoRate " + switchStreamResult.autoBitrate);

                    if (mlivePlayerEventHandler != null) {
                        mlivePlayerEventHandler.onSwitchStreamResult(mPlayerInterface, switchStreamResult.result, YCMessage.SwitchStreamResult.ErrorCode.valueOf(switchStreamResult.errCode), autoRate, switchStreamResult.currentBitrate / 1000);
                    }
                } else if (mStreamId == switchStreamResult.targetStreamId) {
                    YCLog.info(TAG, "onSwitchStreamResult: targetStreamId: " + switchStreamResult.targetStreamId +
                            " backupStreamId " + switchStreamResult.backupStreamId +
                            " result " + switchStreamResult.result +
                            " errCode " + switchStreamResult.errCode +
                            " autoRate " + switchStreamResult.autoBitrate);

                    boolean autoRate = (1 == switchStreamResult.autoBitrate);
                    HYLiveStreamConfig liveStreamConfig = (HYLiveStreamConfig) mStreamConfig;
                    // Only successful automatic switches copy rate, line, map, IP list and codec
                    // from the result into the config, keeping later calls in step with what the
                    // engine now plays.
                    if (switchStreamResult.result && autoRate && liveStreamConfig != null) {
                        liveStreamConfig.setCoderate(switchStreamResult.currentBitrate / 1000);
                        liveStreamConfig.setLineId(switchStreamResult.lineId);
                        liveStreamConfig.setMap(switchStreamResult.p2pMap);
                        // flvIpList must be non-null for the split below.
                        liveStreamConfig.setIpList(stringToList(switchStreamResult.flvIpList));
                        switch (switchStreamResult.codecType) {
                            case 0:
                                mPlayerConfig.setCodecType(HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264);
                                break;
                            case 1:
                                mPlayerConfig.setCodecType(HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265);
                                break;
                            default:
                                break;
                        }

                        if (mMediaPlayer != null) {
                            HYStreamInfo info = new HYStreamInfo(mStreamId, liveStreamConfig.getGameId(), liveStreamConfig.getCoderate());
                            mMediaPlayer.updateStreamInfo(info);
                        }
                    }

                    // After a successful switch to an XP2P stream, polling moves to the xresid
                    // recorded for the new rate; e.g. currentBitrate 2000000 looks up rate 2000.
                    if (HYConstant.STREAM_MODE_TYPE.TX_XP2P_STREAM.ordinal() == switchStreamResult.streamType) {
                        //TX_XP2P_STREAM
                        String changeStreamId = mXp2pStreamIdMap.get(switchStreamResult.currentBitrate / 1000);
                        YCLog.info(TAG, "TX_XP2P_STREAM onSwitchStreamResult: targetStreamId: " + switchStreamResult.targetStreamId +
                                " backupStreamId " + switchStreamResult.backupStreamId +
                                " result " + switchStreamResult.result +
                                " errCode " + switchStreamResult.errCode +
                                " currentBitrate " + switchStreamResult.currentBitrate +
                                " change xp2pStreamId=" + changeStreamId +
                                " now xp2pStreamId=" + mXp2pStreamId);

                        if (switchStreamResult.result) {
                            YCLog.info(TAG, "TX_XP2P_STREAM onSwitchStreamResult: mXp2pStreamId change from "
                                    + mXp2pStreamId + " to " + changeStreamId);
                            mXp2pStreamId = changeStreamId;
                            startXp2pGetStatusTimer();
                        }
                    }

                    boolean isPcdnSwitch = switchStreamResult.pcdnSwitch;
                    // A successful PCDN switch first records its backup id, which the trim below
                    // then keeps.
                    if (isPcdnSwitch && switchStreamResult.result) {
                        addBackupStreamId(switchStreamResult.backupStreamId);
                    }

                    // Afterwards only backupStreamId remains, e.g. {10, 20, 30} with 20 leaves
                    // {20}.
                    if (switchStreamResult.result) {
                        removeAllBackupStream(switchStreamResult.backupStreamId);
                    }

                    // PCDN switches update state but are not reported to the handler.
                    if (mlivePlayerEventHandler != null && !isPcdnSwitch) {
                        mlivePlayerEventHandler.onSwitchStreamResult(mPlayerInterface, switchStreamResult.result, YCMessage.SwitchStreamResult.ErrorCode.valueOf(switchStreamResult.errCode), autoRate, switchStreamResult.currentBitrate / 1000);
                    }
                }
            }
            break;
            case 503: {
                YCMessage.SetVpListResult setVpListResult = (YCMessage.SetVpListResult) msg.obj;
                if (!isMyStreamId(setVpListResult.streamId)) {
                    break;
                }

                if (mlivePlayerEventHandler != null) {
                    mlivePlayerEventHandler.onSetVpListResult(setVpListResult.status,
                            setVpListResult.streamName);
                }

                YCLog.info(TAG, "onSetVpListResult streamId:" + mStreamId + " streamName:" +
                        setVpListResult.streamName + " status:" + setVpListResult.status + mDescription);
            }
            break;
            case 504: {
                YCMessage.PlayStreamStatus status = (YCMessage.PlayStreamStatus) msg.obj;
                if (mStreamId == status.streamId) {
                    YCLog.info(TAG, "onRemotePlayStateChange streamId " + status.streamId
                            + ", type " + status.type
                            + ", status " + status.status);
                    if (mlivePlayerEventHandler == null) {
                        break;
                    }

                    // Type 0 feeds the audio callback and type 1 the video callback; status 4 maps
                    // to state 2 and status 5 to state 3, with audio also sending state 4 right
                    // after; other values send nothing.
                    if (status.type == 0) {
                        if (status.status == 4) {
                            mlivePlayerEventHandler.onRemoteAudioStateChanged(mStreamName, 2, 0, 0);
                        } else if (status.status == 5) {
                            mlivePlayerEventHandler.onRemoteAudioStateChanged(mStreamName, 3, 0, 0);
                            mlivePlayerEventHandler.onRemoteAudioStateChanged(mStreamName, 4, 0, 0);
                        }
                    } else if (status.type == 1) {
                        if (status.status == 4) {
                            mlivePlayerEventHandler.onRemoteVideoStateChanged(mStreamName, 2, 0, 0);
                        } else if (status.status == 5) {
                            mlivePlayerEventHandler.onRemoteVideoStateChanged(mStreamName, 3, 0, 0);
                        }
                    }
                }
                break;
            }
            case 1410: {
                YCMessage.OnLanPlayerLoginStatus lanPlayerLoginStatus = (YCMessage.OnLanPlayerLoginStatus) msg.obj;

                // Forwarded for any stream id, with this player as the source and the status
                // converted by valueOf.
                if (mlivePlayerEventHandler != null) {
                    mlivePlayerEventHandler.onLanPlayerLoginStatus(this,
                            lanPlayerLoginStatus.ip,
                            lanPlayerLoginStatus.port,
                            IHYLivePlayerEventHandler.LanPlayerLoginStatus.valueOf(lanPlayerLoginStatus.status),
                            lanPlayerLoginStatus.streamId);
                }
            }
            break;
            case 404: {
                YCMessage.FlvOverHttpLinkStatus linkStatus = (YCMessage.FlvOverHttpLinkStatus) msg.obj;
                // Also receives the link status that callBackXp2pError posts.
                if (!isMyStreamId(linkStatus.streamId)) {
                    break;
                }

                if (mlivePlayerEventHandler != null) {
                    mlivePlayerEventHandler.onFlvOverHttpStatus(linkStatus.publishId, linkStatus.flvId,
                            linkStatus.status, linkStatus.httpCode, linkStatus.addr, linkStatus.rtt);
                }
            }
            break;
            case 408: {
                YCMessage.CdnFlow msgCdnFlow = (YCMessage.CdnFlow) msg.obj;
                // CDN rate is forwarded only for the exact current id, not for backups.
                if (mStreamId != msgCdnFlow.streamId) {
                    break;
                }

                if (mlivePlayerEventHandler != null) {
                    mlivePlayerEventHandler.onCdnRate(msgCdnFlow.publishId, msgCdnFlow.flvId, msgCdnFlow.type, msgCdnFlow.dataRate);
                }
            }
            break;
            case 1402: {
                YCMessage.RestartStream msgRestartStream = (YCMessage.RestartStream) msg.obj;
                if (!isMyStreamId(msgRestartStream.streamId)) {
                    break;
                }

                // Restarts go through onRestartStream, which ignores them unless the player is
                // started and not released.
                onRestartStream(msgRestartStream.streamId, msgRestartStream.newStreamType, msgRestartStream.preStreamType, msgRestartStream.url, msgRestartStream.bitRate);
            }
            break;
            case 214: {
                YCLog.info(TAG, "onNoAvailableVPInfo: " + mDescription);
            }
            break;
            case 117: {
                YCMessage.VideoP2PStatInfo p2pInfo = (YCMessage.VideoP2PStatInfo) msg.obj;
                if (isMyStreamId(p2pInfo.streamId)) {
                    if (mlivePlayerEventHandler != null) {
                        mlivePlayerEventHandler.onVideoP2PStatInfo(p2pInfo.appId,
                                p2pInfo.lineId, p2pInfo.codecType, p2pInfo.anchorId,
                                p2pInfo.retCode, p2pInfo.codeRate, p2pInfo.hardDecode,
                                p2pInfo.tsdbSumMap, p2pInfo.tsdbCntMap, p2pInfo.statMap, p2pInfo.tsdbMsgMap);
                    }
                }
            }
            break;
            case 1403:{

                YCMessage.UpdateAutoXp2pUrl updateAutoXp2pUrl = (YCMessage.UpdateAutoXp2pUrl) msg.obj;

                // The engine's per-rate FLV URLs are converted for the proxy and sent back by
                // onUpdateAutoXp2pUrl.
                if (isMyStreamId(updateAutoXp2pUrl.streamId)){
                    this.onUpdateAutoXp2pUrl(updateAutoXp2pUrl.flvUrlMap);
                }
            }
            break;
            default: {

            }
            break;
        }
    }

    /**
     * Handles an engine restart while started. When either side is TX_XP2P, a new FLV type stops
     * polling, and any other new type gets its URL converted, polling restarted and
     * YCRestartXp2pStream sent. A failed conversion posts link status 404 and returns without
     * touching the media player.
     */
    private void onRestartStream(long streamId, int newStreamType, int preStreamType, String url, int coderate) {
        if (!mIsStart.get() || mIsRelease.get()) {
            YCLog.error(TAG, "onRestartStream isStart:" + mIsStart.get() + ", isRelease:" + mIsRelease.get() + ", streamId:" + mStreamId + mDescription);
            return;
        }

        YCLog.info(TAG, "onRestartStream streamId:" + streamId
                + ", newStreamType:" + newStreamType
                + ", preStreamType:" + preStreamType);

        if (newStreamType == HYConstant.STREAM_MODE_TYPE.TX_XP2P_STREAM.getType() ||
                preStreamType == HYConstant.STREAM_MODE_TYPE.TX_XP2P_STREAM.getType()) {

            if (newStreamType == HYConstant.STREAM_MODE_TYPE.FLV_STREAM.getType()) {
                this.stopXp2pGetStatusTimer();

                mStreamType = HYConstant.STREAM_MODE_TYPE.FLV_STREAM;
            } else {
                String p2pUrl = tran2Xp2pUrl(url, coderate);
                if (p2pUrl.isEmpty()) {
                    YCLog.info(TAG, "onRestartStream xp2p error url: "
                            + url + " streamId:" + mStreamId + mDescription);

                    this.callBackXp2pError();
                    return;
                }

                mXp2pStreamId = mXp2pStreamIdMap.get(coderate);
                YCLog.info(TAG, "onRestartStream xp2p now CodeRate = " + coderate + "");

                startXp2pGetStatusTimer();

                mStreamType = HYConstant.STREAM_MODE_TYPE.TX_XP2P_STREAM;

                YCMediaRequest yvMedia = new YCMediaRequest.YCRestartXp2pStream(streamId,
                        newStreamType,
                        p2pUrl);
                mMedia.requestMethod(yvMedia);
            }
        }

        // Every accepted restart that gets here rebinds the media player to a new data source for
        // mStreamId, not for the streamId argument.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();

            mDataSource = new HYMDataSource(mStreamId);
            mDataSource.setGroupId(HYMedia.getInstance().getAppId());
            mMediaPlayer.setDataSource(mDataSource);
            mMediaPlayer.start();
        }

        if (mSdkHeartBeatReport != null)
            setSdkHeartbeatReport(mSdkHeartBeatReport);
    }

    /**
     * Converts each non-null rate-to-URL entry for the proxy and sends the results for mStreamId;
     * a failed conversion is sent as an empty string, and each successful one also records its
     * xresid in mXp2pStreamIdMap.
     */
    private void onUpdateAutoXp2pUrl(Map<Integer, String> flvUrlMap){

        if (!mIsStart.get() || mIsRelease.get()) {

            YCLog.error(TAG, "onUpdateAutoXp2pUrl isStart:" + mIsStart.get() +
                    " isRelease:" + mIsRelease.get() + " streamId:" + mStreamId + mDescription);
            return;
        }

        if (flvUrlMap == null){
            YCLog.error(TAG, "onUpdateAutoXp2pUrl fail! flvUrlMap is null!!");
            return;
        }

        String p2pUrl;
        Map<Integer, String> upMap = new HashMap<>();
        for (Map.Entry<Integer, String> entry : flvUrlMap.entrySet()) {

            if(entry.getValue() != null) {
                int coderate = entry.getKey();
                p2pUrl = this.tran2Xp2pUrl(entry.getValue(), coderate);

                upMap.put(coderate, p2pUrl);
            }
        }

        YCMediaRequest yvMedia = new YCMediaRequest.YCUpdateAutoXp2pUrl(mStreamId, upMap);
        mMedia.requestMethod(yvMedia);
    }

    public void updateXp2pStatistics() {
        // Called from the stat response handler on the HTTP thread; reports only while started on
        // a TX_XP2P stream.
        if (!mIsStart.get() || !mStreamType.equals(HYConstant.STREAM_MODE_TYPE.TX_XP2P_STREAM)) {
            return;
        }

        YCLog.info(TAG, " mStreamId:" + mStreamId
                + " mXp2pStreamId:" + mXp2pStreamId
                + " mXp2pCdnByte:" + mXp2pCdnByte
                + " mXp2pP2pBytes:" + mXp2pP2pBytes);


        long cdnByte = 0;
        long p2pByte = 0;
        // If the CDN count fails to parse both stay 0; if only the P2P count fails, the CDN count
        // is kept and P2P goes as 0. A report is sent either way.
        try {
            cdnByte = Long.parseLong(mXp2pCdnByte);
            p2pByte = Long.parseLong(mXp2pP2pBytes);
        } catch (Exception e) {
            YCLog.info(TAG, "updateXp2pStatistics Long.parseLong error");
        }

        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCUpdateXp2pStatistics(mStreamId, cdnByte, p2pByte));
    }

    /**
     * Adding an id already present changes nothing, since the ids live in a set.
     */
    private void addBackupStreamId(long streamId) {
        mBackupStreamIds.add(streamId);

        YCLog.info(TAG, "addBackupStreamId target stream " + mStreamId + " has " + mBackupStreamIds.size() + " backupstreams");
    }

    /**
     * Keeps only the given id, which stays in the set only if it was already there.
     */
    private void removeAllBackupStream(long targetStreamId) {
        Iterator<Long> it = mBackupStreamIds.iterator();
        while (it.hasNext()) {
            long currId = it.next();
            if (currId != targetStreamId) {
                it.remove();
            }
        }

        YCLog.info(TAG, "removeAllBackupStream target stream " + mStreamId + " has " + mBackupStreamIds.size() + " backupstreams");
    }

    /**
     * Splits on commas without trimming, e.g. "a,b,c" gives [a, b, c] and "a," gives [a]; an empty
     * string gives an empty list, and a string starting with a comma is kept whole. The argument
     * must be non-null.
     */
    private List<String> stringToList(String strings) {
        List<String> array = new ArrayList<>();

        while (strings.length() > 0) {
            int pos = strings.indexOf(",");
            if (pos > 0) {
                array.add(strings.substring(0, pos));
                strings = strings.substring(pos + 1, strings.length());
            } else {
                array.add(strings);
                break;
            }
        }
        return array;
    }

    /**
     * Stores the report even when it cannot be sent, so starts and restarts resend it once an id
     * exists; the request goes out only with a nonzero id and a non-null report.
     */
    public void setSdkHeartbeatReport(Map<String, String> report) {
        mSdkHeartBeatReport = report;

        if (mStreamId == 0 || report == null) {
            YCLog.error(TAG, "setSdkHeartbeatReport with invalid streamId, " + mDescription);
            return;
        }

        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetSdkHeartBeatReport(mStreamId, report));
    }

    /**
     * Ties the given player's stream to this one only while started; the argument must be
     * non-null, since its stream id is read for the log.
     */
    @Override
    public void bindAudioStream(HYLivePlayer livePlayer) {
        YCLog.info(TAG, "bindAudioStream isStart:" + mIsStart.get() +  " streamId:" + mStreamId + " livePlayer:" + livePlayer + " audioStreamId:" + livePlayer.getStreamId() + mDescription);
        if (mIsStart.get()) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCTieAVStream(mStreamId, livePlayer.getStreamId()));
        }
    }

    /**
     * The cast throws ClassCastException for a handler that is not an IHYLivePlayerEventHandler,
     * and a null handler throws it explicitly, so the base only ever receives a live handler.
     */
    @Override
    public void setPlayerEventHandler(IHYPlayerEventHandler handler) {
        mlivePlayerEventHandler = (IHYLivePlayerEventHandler) handler;
        if (mlivePlayerEventHandler == null) {
            throw new ClassCastException("handler");
        }
        super.setPlayerEventHandler(handler);
    }
}
