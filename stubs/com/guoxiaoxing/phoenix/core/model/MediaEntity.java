package com.guoxiaoxing.phoenix.core.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * Stand-in for the Phoenix picker library's picked-media item (the library is not served by any
 * registry): a local file, its kind, and the path of its compressed copy once one exists. The
 * duration, name, pick number and size that callers give are not kept: nothing reads them.
 */
public class MediaEntity implements Parcelable, Serializable {

    private final String localPath;
    private final int mimeType;
    private String compressPath;

    /** An item with no local file, e.g. one known only by the remote URL given to {@link #setCompressPath}. */
    public MediaEntity() {
        this(null, 0, 0, null);
    }

    public MediaEntity(String localPath, long duration, int mimeType, String name) {
        this.localPath = localPath == null ? "" : localPath;
        this.mimeType = mimeType;
    }

    protected MediaEntity(Parcel in) {
        this(in.readString(), 0, in.readInt(), null);
        compressPath = in.readString();
    }

    /** The file to use: the compressed copy when there is one, else the picked file. */
    public String getFinalPath() {
        return TextUtils.isEmpty(compressPath) ? localPath : compressPath;
    }

    /** Sets the compressed copy's path. */
    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    /** Takes the 1-based number the item was picked as (not kept). */
    public void setNumber(int number) {
    }

    public String getAbsolutePath() {
        return localPath;
    }

    public int getMimeType() {
        return mimeType;
    }

    public void setWidth(int width) {
    }

    public void setHeight(int height) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(localPath);
        dest.writeInt(mimeType);
        dest.writeString(compressPath);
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
