/*
 * Immutable parcelable carrying a video id, page, source, topic tag and presenter uid.
 * writeToParcel and the Parcel constructor must handle the fields in the same order and types
 * (long, int, int, String, long); reordering either side shifts every later value when reading
 * back.
 */
package com.duowan.kiwi.common.constants;

import android.os.Parcel;
import android.os.Parcelable;

public class ImmerseParam implements Parcelable {
    public final long videoId;
   
    public final int page;
   
    public final int source;
    /**
     * 传递过来的视频的话题标签
     */
    public final String filterTagId;

   
    public final long presenterUid;

    /**
     * Protected, so outside this class, its package and subclasses an instance comes only from
     * CREATOR reading a Parcel.
     */
    protected ImmerseParam(Parcel in) {
        this.videoId = in.readLong();
        this.page = in.readInt();
        this.source = in.readInt();
        this.filterTagId = in.readString();
        this.presenterUid = in.readLong();
    }

    public static final Creator<ImmerseParam> CREATOR = new Parcelable.Creator<ImmerseParam>() {
        @Override
        public ImmerseParam createFromParcel(Parcel in) {
            return new ImmerseParam(in);
        }

        @Override
        public ImmerseParam[] newArray(int size) {
            return new ImmerseParam[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.videoId);
        dest.writeInt(this.page);
        dest.writeInt(this.source);
        dest.writeString(this.filterTagId);
        dest.writeLong(this.presenterUid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "ImmerseParam{" +
                "mVideoId=" + videoId +
                ", mPage=" + page +
                ", mSource=" + source +
                ", mFilterTagId='" + filterTagId + '\'' +
                ", mPresenterUid=" + presenterUid +
                '}';
    }

    public static class Builder {
        /**
         * Builder defaults are page -1 and an empty filterTagId; the outer constructor reads only
         * from a Parcel, not from these.
         */
        private int page = -1;
        private String filterTagId = "";
    }
}
