package com.duowan.kiwi.floatingvideo.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.VideoDefinition;

import java.util.List;

/**
 * Data holders of the video and history features.
 */
public class Model {

    /**
     * A video as shown in a list: ids, its author's uid, where it was listed and its definitions.
     */
    public static class VideoShowItem implements Parcelable {
        public long vid;
        public long momId;
        public long aid;
        public int iVideoType;
        public String channel;
        public String traceId;
        public List<VideoDefinition> mVideoDefinitions;

        public VideoShowItem() {
        }

        protected VideoShowItem(Parcel in) {
            vid = in.readLong();
            momId = in.readLong();
            aid = in.readLong();
            iVideoType = in.readInt();
            channel = in.readString();
            traceId = in.readString();
            mVideoDefinitions = in.createTypedArrayList(VideoDefinition.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(vid);
            dest.writeLong(momId);
            dest.writeLong(aid);
            dest.writeInt(iVideoType);
            dest.writeString(channel);
            dest.writeString(traceId);
            dest.writeTypedList(mVideoDefinitions);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<VideoShowItem> CREATOR = new Creator<VideoShowItem>() {
            @Override
            public VideoShowItem createFromParcel(Parcel in) {
                return new VideoShowItem(in);
            }

            @Override
            public VideoShowItem[] newArray(int size) {
                return new VideoShowItem[size];
            }
        };
    }
}
