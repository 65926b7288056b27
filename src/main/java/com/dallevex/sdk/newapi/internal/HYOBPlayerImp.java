/*
 * Extends the live player for a stream that is split into a grid of sub-streams, plus sub-streams
 * of other types such as a background stream. It creates an HYOBMediaPlayer and starts with one
 * native OB request that carries the grid layout and the current transform. Messages 822 and 823
 * add and remove sub-streams in two maps. isMyStreamId reads those maps, so stream, render and FLV
 * messages for sub-streams are accepted too. Each callback in mPlayEventMap fires once until a
 * matching stop event or stop() clears its entry. Media player callbacks are posted to mMsgHandler
 * before they touch any state.
 */
package com.dallevex.sdk.newapi.internal;

import android.os.Message;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.HYAutoDecodeConfig;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.harddecode.HYMDataSource;
import com.dallevex.sdk.live.video.harddecode.HYMediaConfig;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;
import com.dallevex.sdk.live.video.harddecode.HYOBMediaPlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYLiveStreamConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYOBPlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam;

import java.util.HashMap;
import java.util.Map;

public class HYOBPlayerImp extends HYLivePlayerImp implements HYOBPlayer {
    private static final String TAG = "HYSDK/HYOBPlayer";
    private HYOBMediaPlayer mOBMediaPlayer;
    /**
     * The start request sends these transform values; transformOBPlayer overwrites them, so a
     * later start reuses the latest transform.
     */
    public float initialX = 0.0f;
    public float initialY = 0.0f;
    public float initialScale = 1.0f;
    /**
     * Maps grid cell index to sub-stream id, where the index is row * columns + column; with 3
     * columns, row 1 and column 2 give index 5.
     */
    private Map<Integer, Long> mOBGridStreamIds = new HashMap<>();
    /**
     * Maps the id of each sub-stream that is not a grid cell to its type, such as
     * ST_BackgroundStream.
     */
    private Map<Long, YCMessage.OBStreamType> mNoneGridStreams = new HashMap<>();
    // 已上报事件的标志位，避免重复回调
    private Map<HYConstant.LivePlayerPlayEventType, Integer> mPlayEventMap = new HashMap<>();

    public HYOBPlayerImp(HYPlayerInitParam param) {
        super(param);
        mDescription = " [HYOBPlayerImp@" + hashCode() + "]";
    }

    @Override
    public HYConstant.PlayerType getPlayerType(){
        return HYConstant.PlayerType.OB_PLAYER;
    }


    @Override
    protected void createHYMediaPlayer(HYMediaConfig mediaConfig) {
        // The error callback is posted to mMsgHandler, so the flag change and the handler call run
        // on that handler's thread.
        mMediaPlayer = HYOBMediaPlayer.create(mediaConfig, new HYMediaPlayer.OnErrorListener() {
            @Override
            public void onError(final HYConstant.LivePlayerError error) {
                mMsgHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        YCLog.info(TAG,  "onError:" + error + " listener:" +mRtcEventHandler+mDescription);
                       if(error == HYConstant.LivePlayerError.HARD_DECODE_ERROR || error == HYConstant.LivePlayerError.HARD_HEVC_DECODE_ERROR) {
                           // Hard decode errors set a global flag in HYAutoDecodeConfig.
                           HYAutoDecodeConfig.setHardDecodeError(true);
                       }
                        if (null != mRtcEventHandler) {
                            // The error value is used as an index into
                            // HYPlayerVideoDecodeError.values(), so every value reaching here must
                            // be a valid position in that enum.
                            mRtcEventHandler.onVideoDecodeError(HYConstant.HYPlayerVideoDecodeError.values()[error.getValue()]);
                        }
                    }
                });
            }
        });
        // Keeps a typed reference for the OB-specific data source and decoder-buffer calls.
        mOBMediaPlayer = (HYOBMediaPlayer)mMediaPlayer;
    }

    @Override
    protected void setMediaPlayerListener() {
        mMediaPlayer.setRenderListener(new HYMediaPlayer.OnRenderListener() {
            @Override
            public void onRenderStart() {
                mMsgHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        YCLog.info(TAG, "onRenderStart streamId:" + mStreamId + " listener:" + mRtcEventHandler + mDescription);
                        // Render start is reported once; only a render stop that removes the entry
                        // lets it fire again.
                        if (mRtcEventHandler != null && !mPlayEventMap.containsKey(HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_START)) {
                            mPlayEventMap.put(HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_START, 1);
                            mRtcEventHandler.onPlayEvent(mPlayerInterface, HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_START);
                        }
                    }
                });
            }

            @Override
            public void onRenderStop(final long timeoutInterval) {
                mMsgHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        YCLog.info(TAG,  "onRenderStop:" + timeoutInterval + " streamId:" + mStreamId + " listener:" +mRtcEventHandler + mDescription);
                        // Render stop is reported only while no grid cells are registered; while
                        // cells exist, the stop is ignored and the render-start entry stays.
                        if (mRtcEventHandler != null && mOBGridStreamIds.size() == 0) {
                            mPlayEventMap.remove(HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_START);
                            mRtcEventHandler.onPlayEvent(mPlayerInterface,HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_STOP);
                        }
                    }
                });
            }
        });
    }


    @Override
    public int start(String url, HYConstant.PULL_STREAM_REASON reason) {
        YCLog.info(TAG, "startPlay url: " + url + " streamType:" + mStreamConfig.getStreamType() + " streamId:" + mStreamId + mDescription);

        // Returns -3 without sending any request if the player is already started or released.
        if (mIsStart.get() || mIsRelease.get()) {
            YCLog.error(TAG, "startPlay url isStart:" + mIsStart.get() + " isRelease:" + mIsRelease.get() + " streamId:" + mStreamId + mDescription);
            return -3;
        }

        mPlayUrl = url;
        if (mMediaPlayer != null) {
            // The data source is bound to the main stream id with the app id as group id; a
            // stream-arrive message later replaces the group id with userGroupId.
            mDataSource = new HYMDataSource(mStreamId);
            mDataSource.setGroupId(HYMedia.getInstance().getAppId());
            mMediaPlayer.setDataSource(mDataSource);
            mMediaPlayer.start();
        }
        HYLiveStreamConfig liveStreamConfig = (HYLiveStreamConfig)mStreamConfig;
        Map<String, String> res = liveStreamConfig.getMap();
        // If getMap returns null, a new map is used so that the mute key can still be added.
        Map<String, String> map = res == null ? new HashMap<String, String>() : res;
        // 设置静音标志
        map.put("mute", isMuted() ? "1" : "0");
        liveStreamConfig.getAutoBitrate();
        YCLog.info(TAG, "startPlay " + " streamId:" + mStreamId);
        // One request carries the stream id, the grid shape (rows, columns, cell size), line,
        // anchor, url and the stored transform.
        mMedia.requestMethod(new YCMediaRequest.YCStartOBStream(mStreamId, liveStreamConfig.getIpList(), liveStreamConfig.getAnchorUid(), liveStreamConfig.getCoderate(), liveStreamConfig.getColumns(),
                liveStreamConfig.getGridHeight(), liveStreamConfig.getGridWidth(), liveStreamConfig.getLineId(), map, liveStreamConfig.getRows(),
                mStreamType.getType(), mPlayUrl, initialX, initialY, initialScale));

        updatePlayFlag(true);

        return 0;
    }

    public void start(String url) {
        // Uses the default pull reason.
        start(url, HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM);
    }

    @Override
    public void transformOBPlayer(float x, float y, float scale) {
        YCLog.info(TAG,"transformOBPlayer,  x: " + x +" y: "+y + " scale: " + scale);
        initialX = x;
        initialY = y;
        initialScale = scale;
        // Stores the values and sends the transform at once, whether or not the player has
        // started.
        mMedia.requestMethod(new YCMediaRequest.YCTransformOBStream(mStreamId, x, y, scale));
    }


    /**
     * 停止播放
     */
    @Override
    public void stop() {
        YCLog.info(TAG, "stopPlay url:" + mPlayUrl + " state:" + mIsStart + " mStreamType:" + mStreamType + " mStreamId:" + mStreamId+ mDescription);
        // Does nothing on a player that is not started.
        if (mIsStart.get()) {
            updatePlayFlag(false);
            // Clearing all entries lets every deduplicated event fire again after the next start.
            mPlayEventMap.clear();
            // Non-private stream types get an OB stop; HY_PRIVATE stops the video subscription and
            // then leaves the stream, both under the app id.
            if (!mStreamType.equals(HYConstant.STREAM_MODE_TYPE.HY_PRIVATE)) {
                mMedia.requestMethod(new YCMediaRequest.YCStopOBStream(mStreamId));
            } else if (mStreamType.equals(HYConstant.STREAM_MODE_TYPE.HY_PRIVATE)) {
                HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopSubscribeVideo(HYMedia.getInstance().getAppId(), mStreamId));
                HYMedia.getInstance().requestMethod(new YCMediaRequest.YCLeaveStream(HYMedia.getInstance().getAppId(), mStreamId, mStreamName));
            }

            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
            }
        }
    }

    @Override
    protected boolean isMyStreamId(long streamId) {
        // Accepts the base player's ids plus any registered grid or non-grid sub-stream id.
        if(super.isMyStreamId(streamId)){
            return true;
        }
        if(mOBGridStreamIds.containsValue(streamId)){
            return true;
        }

        if(mNoneGridStreams.containsKey(streamId)){
            return true;
        }

        return false;
    }

    @Override
    public void onHandleMessage(Message msg) {
        switch (msg.what) {
            case 102:
                YCMessage.VideoStreamInfo streamInfo = (YCMessage.VideoStreamInfo) msg.obj;
                if(isMyStreamId(streamInfo.streamId)) {
                    switch (streamInfo.state) {
                        case 1:
                            YCLog.info(TAG, "onPlayEvent:" + HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_ARRIVE + mDescription);
                            mMetaDatas = streamInfo.metaDatas;
                            // Without a data source, which happens when there was no media player
                            // at start, the arrive state returns here: no callback and no decoder
                            // buffer context.
                            if (mDataSource == null) {
                                return;
                            }
                            mDataSource.setGroupId(streamInfo.userGroupId);
                            if (mlivePlayerEventHandler != null && !mPlayEventMap.containsKey(HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_ARRIVE)) {
                                mPlayEventMap.put(HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_ARRIVE, 1);
                                mlivePlayerEventHandler.onPlayEvent(mPlayerInterface, HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_ARRIVE);
                                // On the first arrival, the background stream's buffer context is
                                // also added when one is registered; 0 means none is.
                                Long id = getNoneGridStreamIdFromType(YCMessage.OBStreamType.ST_BackgroundStream);
                                if(id != 0) {
                                    mOBMediaPlayer.addOBDecoderBufferCtx(id);
                                }
                            }
                            // A decoder buffer context is added for every arriving stream, whether
                            // main or sub-stream.
                            mOBMediaPlayer.addOBDecoderBufferCtx(streamInfo.streamId);
                            break;
                        case 2:
                            YCLog.info(TAG, "onPlayEvent:" + HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_START + mDescription);
                            if (mlivePlayerEventHandler != null && !mPlayEventMap.containsKey(HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_START)) {
                                mPlayEventMap.put(HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_START, 1);
                                mlivePlayerEventHandler.onPlayEvent(mPlayerInterface, HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_START);
                            }
                            // Every start state adds the background buffer context again when a
                            // background stream exists.
                            Long id = getNoneGridStreamIdFromType(YCMessage.OBStreamType.ST_BackgroundStream);
                            if(id != 0) {
                                mOBMediaPlayer.addOBDecoderBufferCtx(id);
                            }
                            break;
                        case 3:
                            YCLog.info(TAG, "onPlayEvent:" + HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_STOP + mDescription);
                            // Only the main stream's stop is reported, and it removes the start
                            // entry so that start can fire again; a sub-stream stop only clears
                            // metadata.
                            if (mlivePlayerEventHandler != null && streamInfo.streamId == mStreamId) {
                                mPlayEventMap.remove(HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_START);
                                mlivePlayerEventHandler.onPlayEvent(mPlayerInterface, HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_STOP);
                            }

                            // Metadata is cleared for the stop of any stream this player owns.
                            mMetaDatas = null;
                            break;
                        default:break;
                    }
                }
                break;

            case 103:
                YCMessage.VideoRenderInfo videoRenderInfo = (YCMessage.VideoRenderInfo) msg.obj;
                if(isMyStreamId(videoRenderInfo.streamId)) {
                    // Render state 1 is handled like onRenderStop, with the same rule of
                    // suppressing it while grid cells exist.
                    if (videoRenderInfo.state == 1) {
                        if (mRtcEventHandler != null && mOBGridStreamIds.size() == 0) {
                            mPlayEventMap.remove(HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_START);
                            mRtcEventHandler.onPlayEvent(mPlayerInterface,HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_STOP);
                        }
                    }
                }
                break;

            case 822:
                YCMessage.PullOBGridStreamResult streamResult = (YCMessage.PullOBGridStreamResult) msg.obj;
                YCLog.info(TAG,"onPullOBGridStream id:"+streamResult.streamId +", mStreamId:"+mStreamId +", playerId:" +streamResult.playerId);
                HYLiveStreamConfig liveStreamConfig = (HYLiveStreamConfig)mStreamConfig;
                // Sub-streams are registered only when playerId equals this player's main stream
                // id.
                if(streamResult != null && mStreamId == streamResult.playerId){
                    if(streamResult.type ==  YCMessage.OBStreamType.ST_GridStream) {
                        // A repeat result for the same cell overwrites the earlier stream id for
                        // that index.
                        mOBGridStreamIds.put(streamResult.rowIdx * liveStreamConfig.getColumns() + streamResult.columnIdx, streamResult.streamId);
                        // Sub-stream data sources are given to the OB media player only when
                        // hardware decoding is enabled.
                        if(mInitParam.enableHardwareDecoder) {
                            HYMDataSource dataSource = new HYMDataSource(streamResult.streamId);
                            dataSource.setGroupId(HYMedia.getInstance().getAppId());
                            mOBMediaPlayer.addOBDataSource(dataSource);
                        }
                    }else {
                        mNoneGridStreams.put(streamResult.streamId, streamResult.type);
                        YCLog.info(TAG,"onPullOBGridStream backstream id:"+streamResult.streamId +", mStreamId:"+mStreamId
                                +", playerId:" +streamResult.playerId+",type:" + streamResult.type.value());

                        if(mInitParam.enableHardwareDecoder) {
                            HYMDataSource dataSource = new HYMDataSource(streamResult.streamId);
                            dataSource.setGroupId(HYMedia.getInstance().getAppId());
                            mOBMediaPlayer.addOBDataSource(dataSource);
                        }
                    }
                }

                break;

            case 823:
                YCMessage.CloseOBGridStreamResult closeOBGridStreamResult = (YCMessage.CloseOBGridStreamResult)msg.obj;
                YCLog.info(TAG,"onCloseOBGridStream id:"+closeOBGridStreamResult.streamId);
                if(closeOBGridStreamResult != null && mStreamId == closeOBGridStreamResult.playerId) {
                    // The id is removed from both maps because it may be either kind; getGridIndex
                    // returns null for non-grid ids, and HashMap.remove(null) then removes
                    // nothing.
                    mOBGridStreamIds.remove(getGridIndex(closeOBGridStreamResult.streamId));
                    mNoneGridStreams.remove(closeOBGridStreamResult.streamId);
                    if(mInitParam.enableHardwareDecoder) {
                        mOBMediaPlayer.removeOBDataSource(closeOBGridStreamResult.streamId);
                    }
                }
                break;
            case 404:
                YCMessage.FlvOverHttpLinkStatus status = (YCMessage.FlvOverHttpLinkStatus)msg.obj;

                if(isMyStreamId(status.streamId)) {
                    // The FLV-over-HTTP status is reported once per start.
                    if (mlivePlayerEventHandler != null && !mPlayEventMap.containsKey(HYConstant.LivePlayerPlayEventType.FLV_OVER_HTTP_LINK)) {
                        mPlayEventMap.put(HYConstant.LivePlayerPlayEventType.FLV_OVER_HTTP_LINK, 1);
                        mlivePlayerEventHandler.onFlvOverHttpStatus(status.publishId, status.flvId, status.status, status.httpCode, status.addr, status.rtt);
                    }
                }
                break;
            case 405:
                YCMessage.CodeTypeInfo codeTypeInfo = (YCMessage.CodeTypeInfo)msg.obj;
                // Code type is matched by speaker uid rather than by stream id, and reported once
                // per start.
                if(mSpeakerId == codeTypeInfo.uid) {
                    if (mlivePlayerEventHandler != null && !mPlayEventMap.containsKey(HYConstant.LivePlayerPlayEventType.VIDEO_CODE_TYPE)) {
                        mPlayEventMap.put(HYConstant.LivePlayerPlayEventType.VIDEO_CODE_TYPE, 1);
                        mlivePlayerEventHandler.onVideoCodeType(codeTypeInfo.codeType);
                    }
                }
                break;
            default:
                // All other message codes are handled by HYLivePlayerImp.
                super.onHandleMessage(msg);
                break;
        }

    }

    /**
     * Linear scan over cells; returns null when no cell holds the id.
     */
    private Integer getGridIndex(long streamId){
        for(Map.Entry<Integer, Long> entry: mOBGridStreamIds.entrySet()){
            // The Long is unboxed for the comparison, so ids are compared by value and not by
            // object identity.
            if(entry.getValue() == streamId){
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Returns the id of the first sub-stream with the given type, or 0L if there is none; callers
     * test id != 0, which unboxes, so an id of 5 passes and 0L means absent.
     */
    private Long getNoneGridStreamIdFromType(YCMessage.OBStreamType type) {
        for(Map.Entry<Long, YCMessage.OBStreamType> entry: mNoneGridStreams.entrySet()){
            if(entry.getValue() == type){
                return entry.getKey();
            }
        }
        return 0L;
    }
}
