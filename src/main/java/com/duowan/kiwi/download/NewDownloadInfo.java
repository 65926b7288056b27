/*
 * Describes one download request: URL, target directory and file name, optional MD5, priority, a
 * clear-old-file flag and a receiver for progress and result events. Callers fill a Builder and
 * call build(), because the full constructor is private. The object is Parcelable, so it can
 * travel in an Intent or a Binder call. The attached ResultReceiver travels with it and carries
 * events back to the code that built it. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, or the fields will be misread.
 */
package com.duowan.kiwi.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.duowan.ark.NoProguard;
import com.duowan.kiwi.download.callback.NewDownloadCallback;
import com.duowan.kiwi.download.callback.NewDownloadResultReceiver;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NewDownloadInfo implements Parcelable, NoProguard {
    /**
     * Required by Parcelable; rebuilds instances through the Parcel constructor below.
     */
    public static final Parcelable.Creator<NewDownloadInfo> CREATOR = new Parcelable.Creator<NewDownloadInfo>() {
        @Override // android.os.Parcelable.Creator
        public NewDownloadInfo createFromParcel(Parcel parcel) {
            return new NewDownloadInfo(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public NewDownloadInfo[] newArray(int size) {
            return new NewDownloadInfo[size];
        }
    };
    /**
     * Priority values; a Builder starts at NORMAL (1) unless its public priority field is
     * assigned.
     */
    public static final int HIGH = 2;
    public static final int LOW = 0;
    public static final int NORMAL = 1;
    public String downloadDirPath;
    public String downloadFileName;
    /**
     * Events reach this receiver through send(); when set through the Builder it is a
     * NewDownloadResultReceiver.
     */
    public ResultReceiver downloadResultReceiver;
    public String fileMd5;
    public String id;
    public boolean needClearOldFile;
    public int priority;
    public String url;

    @Retention(RetentionPolicy.SOURCE)
    public @interface NewDownloadPriority {
    }

    public String getDownloadDirPath() {
        return this.downloadDirPath;
    }

    public String getDownloadFileName() {
        return this.downloadFileName;
    }

    public ResultReceiver getDownloadResultReceiver() {
        return this.downloadResultReceiver;
    }

    public String getFileMd5() {
        return this.fileMd5;
    }

    public String getId() {
        return this.id;
    }

    public int getPriority() {
        return this.priority;
    }

    public String getUrl() {
        return this.url;
    }

    public boolean isNeedClearOldFile() {
        return this.needClearOldFile;
    }

    @Override // java.lang.Object
    public String toString() {
        // The receiver is left out of the text, so logging this never touches it.
        return "NewDownloadInfo{id='" + this.id + "', url='" + this.url + "', priority=" + this.priority + ", downloadDirPath='" + this.downloadDirPath + "', needClearOldFile=" + this.needClearOldFile + ", downloadFileName='" + this.downloadFileName + "', fileMd5='" + this.fileMd5 + "'}";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Write order is id, url, priority, dir, flag, file name, MD5, receiver; the Parcel
        // constructor reads in exactly this order.
        parcel.writeString(this.id);
        parcel.writeString(this.url);
        parcel.writeInt(this.priority);
        parcel.writeString(this.downloadDirPath);
        // The boolean is stored as byte 1 or 0 and read back as "not zero".
        parcel.writeByte(this.needClearOldFile ? 1 : (byte) 0);
        parcel.writeString(this.downloadFileName);
        parcel.writeString(this.fileMd5);
        // Written last; a null receiver is written as null and read back as null.
        parcel.writeParcelable(this.downloadResultReceiver, flags);
    }

    public static class Builder {
        public String downloadDirPath;
        public String downloadFileName;
        public ResultReceiver downloadResultReceiver;
        public String fileMd5;
        public String id;
        public String url;
        public int priority = 1;
        public boolean needClearOldFile = false;

        /**
         * id, fileMd5 and the receiver stay null unless set; id, priority and needClearOldFile
         * have no setters and are set through the public fields.
         */
        public Builder(String url, String downloadDirPath, String downloadFileName) {
            this.url = url;
            this.downloadDirPath = downloadDirPath;
            this.downloadFileName = downloadFileName;
        }

        public NewDownloadInfo build() {
            // Copies the builder's current values, so later edits to the builder do not change an
            // instance already built.
            return new NewDownloadInfo(this.id, this.url, this.priority, this.downloadDirPath, this.needClearOldFile, this.downloadFileName, this.fileMd5, this.downloadResultReceiver);
        }

        public Builder setCallback(NewDownloadCallback newDownloadCallback) {
            // The handler is bound to the main looper, so callback methods run on the main thread;
            // constructing the receiver registers a proxy for the callback right away, and each
            // call makes a new receiver that replaces the previous one in this builder.
            this.downloadResultReceiver = new NewDownloadResultReceiver(new Handler(Looper.getMainLooper()), newDownloadCallback);
            return this;
        }

        public Builder setFileMd5(String fileMd5) {
            this.fileMd5 = fileMd5;
            return this;
        }
    }

    private NewDownloadInfo(String id, String url, int priority, String downloadDirPath, boolean needClearOldFile, String downloadFileName, String fileMd5, ResultReceiver downloadResultReceiver) {
        this.id = id;
        this.url = url;
        this.priority = priority;
        this.downloadDirPath = downloadDirPath;
        this.needClearOldFile = needClearOldFile;
        this.downloadFileName = downloadFileName;
        this.fileMd5 = fileMd5;
        this.downloadResultReceiver = downloadResultReceiver;
    }

    public NewDownloadInfo(Parcel parcel) {
        this.id = parcel.readString();
        this.url = parcel.readString();
        this.priority = parcel.readInt();
        this.downloadDirPath = parcel.readString();
        this.needClearOldFile = parcel.readByte() != 0;
        this.downloadFileName = parcel.readString();
        this.fileMd5 = parcel.readString();
        // Uses NewDownloadResultReceiver's class loader so the receiver class can be resolved
        // while unparcelling.
        this.downloadResultReceiver = (ResultReceiver) parcel.readParcelable(NewDownloadResultReceiver.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }
}
