package com.guoxiaoxing.phoenix.core.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * Stand-in for the Phoenix picker library's picked-media item (the library is not served by any
 * registry): a local file, its kind and size, the number it was picked as, and the path of its
 * compressed copy once one exists.
 */
public class MediaEntity implements Parcelable, Serializable {

    private final String localPath;
    private final long duration;
    private final int mimeType;
    private final String name;
    private String compressPath;
    private int number;
    private int width;
    private int height;

    /** An item with no local file, e.g. one known only by the remote URL given to {@link #p}. */
    public MediaEntity() {
        this(null, 0, 0, null);
    }

    public MediaEntity(String localPath, long duration, int mimeType, String name) {
        this.localPath = localPath == null ? "" : localPath;
        this.duration = duration;
        this.mimeType = mimeType;
        this.name = name;
    }

    protected MediaEntity(Parcel in) {
        this(in.readString(), in.readLong(), in.readInt(), in.readString());
        compressPath = in.readString();
        number = in.readInt();
        width = in.readInt();
        height = in.readInt();
    }

    /** The file to use: the compressed copy when there is one, else the picked file. */
    public String f() {
        return TextUtils.isEmpty(compressPath) ? localPath : compressPath;
    }

    /** Sets the compressed copy's path. */
    public void p(String compressPath) {
        this.compressPath = compressPath;
    }

    /** Sets the 1-based number the item was picked as. */
    public void q(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public String getAbsolutePath() {
        return localPath;
    }

    public int getMimeType() {
        return mimeType;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(localPath);
        dest.writeLong(duration);
        dest.writeInt(mimeType);
        dest.writeString(name);
        dest.writeString(compressPath);
        dest.writeInt(number);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    public static final Creator<MediaEntity> CREATOR = new Creator<MediaEntity>() {
        @Override
        public MediaEntity createFromParcel(Parcel in) {
            return new MediaEntity(in);
        }

        @Override
        public MediaEntity[] newArray(int size) {
            return new MediaEntity[size];
        }
    };
}
