/*
 * Parcelable set of arguments for opening video playback, assembled through Builder and acted on
 * by jump(). The private constructor guarantees a non-null videoShowItem, creating one from momId,
 * vid and the definition list when none is given, and stamps startTime with the current time.
 * jump() obtains an ISPringBoardHelper from ServiceCenter.a and calls startPlayback with ids,
 * definitions, the cache flag and values from videoShowItem. Parceling writes and reads ten values
 * in one fixed order.
 */
package com.duowan.kiwi.common.constants;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.VideoDefinition;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.List;

public class VideoJumpParam implements Parcelable {

    //视频的momId
    public final long momId;
    //视频vid
    public final long vid;
    //视频自动播放
    public final boolean autoPlay;
    //视频源
    public int source;
    /**
     * videoItem，可以传空
     */

    public final Model.VideoShowItem videoShowItem;

    //转场动画跳转类型
    public TransitionJumpParam transitionParam;

    //启动的时间
    public long startTime;

    //播放进度
    public long progress;

    /**
     * Written only by getVideoDefinitions() during jump() and by the Parcel constructor, so it is
     * false on a freshly built instance.
     */
    public boolean hasDefinition;

    public boolean useCache;
    /**
     * Not parceled; a copy read from a Parcel has null here, and jump() then uses videoShowItem's
     * list instead.
     */
    public List<VideoDefinition> videoDefinitions;

    private VideoJumpParam(long momId,
                           long vid,
                           int source,
                           boolean autoPlay,
                           Model.VideoShowItem videoShowItem,
                           TransitionJumpParam transitionParam,
                           long startTime,
                           List<VideoDefinition> videoDefinitions,
                           boolean useCache) {
        // Uses the parameters because the fields are not yet set; a null item is replaced by a new
        // one carrying momId, vid and the definitions, so the field is never null after this
        // constructor.
        this.videoShowItem = resolveShowItem(momId, vid, videoShowItem, videoDefinitions);
        this.momId = momId;
        this.source = source;
        this.autoPlay = autoPlay;
        this.transitionParam = transitionParam;
        this.videoDefinitions = videoDefinitions;
        this.useCache = useCache;
        fillShowItem(momId, vid);
        // Keeps a non-zero vid, otherwise takes the item's vid: vid 0 with an item holding 42
        // gives 42, and vid 7 gives 7 whatever the item holds.
        this.vid = (vid != 0 || videoShowItem == null || videoShowItem.vid == 0) ? vid : videoShowItem.vid;
        this.startTime = System.currentTimeMillis();
    }

    public void jump() {
        ISPringBoardHelper springBoardHelper = ServiceCenter.getService(ISPringBoardHelper.class);
        // The null fallbacks (empty channel and traceId, type 1, aid 0) apply only to instances
        // read from a Parcel, since the constructor always sets videoShowItem.
        springBoardHelper.startPlayback(momId,
                vid,
                getVideoDefinitions(),
                useCache,
                videoShowItem == null ? "" : videoShowItem.channel,
                videoShowItem == null ? "" : videoShowItem.traceId,
                videoShowItem == null ? 1 : videoShowItem.iVideoType,
                videoShowItem == null ? 0 : videoShowItem.aid,
                this.startTime);
    }

    private Model.VideoShowItem resolveShowItem(long momId,
                                          long vid,
                                          Model.VideoShowItem videoShowItem,
                                          List<VideoDefinition> videoDefinitions) {
        Model.VideoShowItem targetItem = videoShowItem;
        if (videoShowItem == null) {
            targetItem = new Model.VideoShowItem();
            targetItem.vid = vid;
            targetItem.momId = momId;
            targetItem.mVideoDefinitions = videoDefinitions;
        }
        return targetItem;
    }

    private void fillShowItem(long momId, long vid) {
        if (videoShowItem == null) {
            return;
        }
        // Only zero ids are filled, and only from non-zero arguments, so ids already on the item
        // are kept.
        if (videoShowItem.momId == 0 && momId != 0) {
            videoShowItem.momId = momId;
        }
        if (videoShowItem.vid == 0 && vid != 0) {
            videoShowItem.vid = vid;
        }
    }

    private List<VideoDefinition> getVideoDefinitions(){
        // Chooses videoDefinitions unless FP.empty(videoDefinitions) is true, else the item's
        // mVideoDefinitions, or null without an item; hasDefinition then records the negation of
        // FP.empty for the chosen list.
        List<VideoDefinition> defs = !FP.empty(videoDefinitions) ? videoDefinitions :
            videoShowItem == null ? null : videoShowItem.mVideoDefinitions;
        hasDefinition = !FP.empty(defs);
        KLog.info("VodStat", "getVideoDefinition is empty ? (%b)", !hasDefinition);
        return defs;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.PARAMETER})
    public @interface ContentTopType {

    }

    /**
     * Writes ten values in the order the Parcel constructor reads them, with booleans as bytes 1
     * or 0; videoDefinitions is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.momId);
        dest.writeLong(this.vid);
        dest.writeByte(this.autoPlay ? (byte) 1 : (byte) 0);
        dest.writeInt(this.source);
        dest.writeParcelable(this.videoShowItem, flags);
        dest.writeParcelable(this.transitionParam, flags);
        dest.writeLong(this.startTime);
        dest.writeLong(this.progress);
        dest.writeByte(this.hasDefinition ? (byte) 1 : (byte) 0);
        dest.writeByte(this.useCache ? (byte) 1 : (byte) 0);
    }

    protected VideoJumpParam(Parcel in) {
        this.momId = in.readLong();
        this.vid = in.readLong();
        this.autoPlay = in.readByte() != 0;
        this.source = in.readInt();
        // Each nested parcelable is read with its own class's loader so readParcelable can find
        // that class.
        this.videoShowItem = in.readParcelable(Model.VideoShowItem.class.getClassLoader());
        this.transitionParam = in.readParcelable(TransitionJumpParam.class.getClassLoader());
        this.startTime = in.readLong();
        this.progress = in.readLong();
        this.hasDefinition = in.readByte() != 0;
        this.useCache = in.readByte() != 0;
    }

    public static final Creator<VideoJumpParam> CREATOR = new Parcelable.Creator<VideoJumpParam>() {
        @Override
        public VideoJumpParam createFromParcel(Parcel in) {
            return new VideoJumpParam(in);
        }

        @Override
        public VideoJumpParam[] newArray(int size) {
            return new VideoJumpParam[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Collects arguments for the private constructor; vid and videoDefinitions have chained
     * setters, and useCache is a public field.
     */
    public static class Builder {
        private long momId;
        private long vid;
        private boolean autoPlay;
        public boolean useCache;
        private int source = 0;
        private Model.VideoShowItem videoShowItem;
        /**
         * Defaults to a new TransitionJumpParam, so built instances carry a non-null
         * transitionParam with jumpType 0.
         */
        private TransitionJumpParam transitionParam = new TransitionJumpParam();
        private long startTime = System.currentTimeMillis();
        private List<VideoDefinition> videoDefinitions;

        public Builder() {
            KLog.debug("VideoDetailReportHelper", "OnClick time = %d", startTime);
        }

        public Builder setVid(long vid) {
            this.vid = vid;
            return this;
        }

        public Builder setVideoDefinitions(List<VideoDefinition> videoDefinitions) {
            this.videoDefinitions = videoDefinitions;
            return this;
        }

        public VideoJumpParam build() {
            // Argument order follows the constructor, where source precedes autoPlay.
            return new VideoJumpParam(momId, vid, source, autoPlay, videoShowItem, transitionParam,
                    startTime, videoDefinitions, useCache);
        }
    }
}
