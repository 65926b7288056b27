/*
 * Groups plain data classes. VideoShowItem is a parcelable list item passed between Android
 * components. LiveHistory and PlayTimeRecord are two OrmLite tables for watch history and resume
 * points, and VideoUrlInfo holds the serializable definition records a history row stores in one
 * blob column. OrmLite reads and writes the table classes through their annotated public fields.
 */
package com.duowan.kiwi.floatingvideo.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.VideoDefinition;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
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
        public String video_title;
        public String cname;
        public String nick_name;
        public long cid;
        public String cover;
        public String avatar;

        public VideoShowItem() {
        }

        /**
         * Fields are read in exactly the order writeToParcel writes them; adding or reordering a
         * field in one place but not the other shifts every later value.
         */
        protected VideoShowItem(Parcel in) {
            vid = in.readLong();
            momId = in.readLong();
            aid = in.readLong();
            iVideoType = in.readInt();
            channel = in.readString();
            traceId = in.readString();
            // writeTypedList writes -1 for a null list and createTypedArrayList returns null for
            // it, so a null list stays null across the parcel.
            mVideoDefinitions = in.createTypedArrayList(VideoDefinition.CREATOR);
            video_title = in.readString();
            cname = in.readString();
            nick_name = in.readString();
            cid = in.readLong();
            cover = in.readString();
            avatar = in.readString();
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
            dest.writeString(video_title);
            dest.writeString(cname);
            dest.writeString(nick_name);
            dest.writeLong(cid);
            dest.writeString(cover);
            dest.writeString(avatar);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcelable requires this: Android looks up the static CREATOR field by name to rebuild
         * items from a parcel.
         */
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

    /**
     * One watched live or video in the local history table: whose it was, what it showed, when it
     * was visited (by which signed-in uid, 0 when signed out) and how long it was watched.
     */
    @DatabaseTable(tableName = "live_history")
    public static class LiveHistory {
        /**
         * The database assigns this id when the row is created.
         */
        @DatabaseField(generatedId = true)
        public int id;
        @DatabaseField
        public String liveUid;
        @DatabaseField
        public long presenterUid;
        @DatabaseField
        public long visitTime;
        @DatabaseField
        public long userUid;
        @DatabaseField
        public String contentIntro;
        @DatabaseField
        public String gameName;
        @DatabaseField
        public String liveName;
        @DatabaseField
        public String liveNick;
        @DatabaseField
        public long cid;
        @DatabaseField
        public int livingType;
        @DatabaseField
        public String imageUrl;
        @DatabaseField
        public String avatarUrl;
        /**
         * Stored as a serialized Java blob. VideoUrlInfo declares no serialVersionUID, so changing
         * its fields changes the computed one, and rows written before the change no longer
         * deserialize.
         */
        @DatabaseField(dataType = DataType.SERIALIZABLE)
        public ArrayList<VideoUrlInfo> mVideoUrlInfos;
        @DatabaseField
        public long overTimeMillis;
        @DatabaseField
        public long watchDuration;
    }

    /**
     * Where a video was left off, so that playing it again resumes there.
     */
    @DatabaseTable(tableName = "play_time_record")
    public static class PlayTimeRecord {
        @DatabaseField(generatedId = true)
        public int id;
        @DatabaseField
        public long vid;
        @DatabaseField
        public long recordPosition;
        @DatabaseField
        public String tsInfo;
        @DatabaseField
        public long visitTime;
    }

    /**
     * One definition of a video as kept in a history entry (the fields of a VideoDefinition).
     */
    public static class VideoUrlInfo implements Serializable {
        /**
         * Every value is kept as a string, sizes and offsets included.
         */
        public String sDefinition;
        public String sDefName;
        public String sM3u8;
        public String sSize;
        public String sTs1Offset;
        public String sUrl;
        public String sTs1Url;
        public String sHeight;
        public String sWidth;
    }
}
