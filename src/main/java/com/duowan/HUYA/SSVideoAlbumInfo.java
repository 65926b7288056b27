/*
 * Holds one video album record (an id, title, video count, cover, feed video title and URL) and
 * converts it to and from the JCE tagged binary format. writeTo and readFrom pair each field with
 * a fixed tag from 0 to 5. writeToParcel and CREATOR reuse that same encoding, so an instance
 * crosses an Android Parcel as a single byte array. equals and hashCode compare the same six
 * fields, and clone makes a shallow copy.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 视频合集
 */
public class SSVideoAlbumInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * These fields are public and are read and written directly by the JCE methods below.
     * iAlbumId, sAlbumTitle, iVideoNum, sAlbumCover, sFeedVideoTitle and sAlbumUrl map to tags 0
     * to 5, in that order.
     */
    public int iAlbumId = 0;
    public String sAlbumTitle = "";
    public int iVideoNum = 0;
    public String sAlbumCover = "";
    public String sFeedVideoTitle = "";
    public String sAlbumUrl = "";

    public void setIAlbumId(int iAlbumId) {
        this.iAlbumId = iAlbumId;
    }

    public void setSAlbumTitle(String sAlbumTitle) {
        this.sAlbumTitle = sAlbumTitle;
    }

    public void setIVideoNum(int iVideoNum) {
        this.iVideoNum = iVideoNum;
    }

    public void setSAlbumCover(String sAlbumCover) {
        this.sAlbumCover = sAlbumCover;
    }

    public void setSFeedVideoTitle(String sFeedVideoTitle) {
        this.sFeedVideoTitle = sFeedVideoTitle;
    }

    public void setSAlbumUrl(String sAlbumUrl) {
        this.sAlbumUrl = sAlbumUrl;
    }

    /**
     * Each setter call stores the field's own initializer value back into it, so a new instance
     * holds 0 for both ints and empty strings for the rest.
     */
    public SSVideoAlbumInfo() {
        this.setIAlbumId(this.iAlbumId);
        this.setSAlbumTitle(this.sAlbumTitle);
        this.setIVideoNum(this.iVideoNum);
        this.setSAlbumCover(this.sAlbumCover);
        this.setSFeedVideoTitle(this.sFeedVideoTitle);
        this.setSAlbumUrl(this.sAlbumUrl);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            SSVideoAlbumInfo other = (SSVideoAlbumInfo)o;
            // Compares the fields in tag order and stops at the first mismatch. hashCode below
            // uses the same six fields, so equal objects hash alike.
            return !JceUtil.equals(this.iAlbumId, other.iAlbumId) ? false : (!JceUtil.equals(this.sAlbumTitle, other.sAlbumTitle) ? false : (!JceUtil.equals(this.iVideoNum, other.iVideoNum) ? false : (!JceUtil.equals(this.sAlbumCover, other.sAlbumCover) ? false : (!JceUtil.equals(this.sFeedVideoTitle, other.sFeedVideoTitle) ? false : JceUtil.equals(this.sAlbumUrl, other.sAlbumUrl)))));
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iAlbumId), JceUtil.hashCode(this.sAlbumTitle), JceUtil.hashCode(this.iVideoNum), JceUtil.hashCode(this.sAlbumCover), JceUtil.hashCode(this.sFeedVideoTitle), JceUtil.hashCode(this.sAlbumUrl)});
    }

    public Object clone() {
        Object copy = null;

        try {
            // The class implements Cloneable, so Object.clone returns a shallow field copy here.
            // The String fields are shared, but Strings are immutable.
            copy = super.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            assert false;

            return copy;
        }
    }

    public void writeTo(JceOutputStream stream) {
        // Both ints are always written, while a null string is skipped so that its tag is absent
        // from the output. The tag numbers must match readFrom and the peer's schema.
        stream.write(this.iAlbumId, 0);
        if (this.sAlbumTitle != null) {
            stream.write(this.sAlbumTitle, 1);
        }

        stream.write(this.iVideoNum, 2);
        if (this.sAlbumCover != null) {
            stream.write(this.sAlbumCover, 3);
        }

        if (this.sFeedVideoTitle != null) {
            stream.write(this.sFeedVideoTitle, 4);
        }

        if (this.sAlbumUrl != null) {
            stream.write(this.sAlbumUrl, 5);
        }

    }

    public void readFrom(JceInputStream stream) {
        // Reads in tag order with every tag optional. For the ints, the current field value is
        // passed in as the default.
        this.setIAlbumId(stream.read(this.iAlbumId, 0, false));
        this.setSAlbumTitle(stream.readString(1, false));
        this.setIVideoNum(stream.read(this.iVideoNum, 2, false));
        this.setSAlbumCover(stream.readString(3, false));
        this.setSFeedVideoTitle(stream.readString(4, false));
        this.setSAlbumUrl(stream.readString(5, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iAlbumId, "iAlbumId");
        displayer.display(this.sAlbumTitle, "sAlbumTitle");
        displayer.display(this.iVideoNum, "iVideoNum");
        displayer.display(this.sAlbumCover, "sAlbumCover");
        displayer.display(this.sFeedVideoTitle, "sFeedVideoTitle");
        displayer.display(this.sAlbumUrl, "sAlbumUrl");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // The whole struct becomes one JCE byte array in the parcel, and fromParcel reads it back
        // with createByteArray, so the two must stay paired. The flags argument is not used.
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<SSVideoAlbumInfo> CREATOR = new Creator<SSVideoAlbumInfo>() {
        public SSVideoAlbumInfo createFromParcel(Parcel parcel) {
            return this.fromParcel(parcel);
        }

        public SSVideoAlbumInfo[] newArray(int size) {
            return this.createArray(size);
        }

        public SSVideoAlbumInfo fromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            SSVideoAlbumInfo info = new SSVideoAlbumInfo();
            info.readFrom(stream);
            return info;
        }

        public SSVideoAlbumInfo[] createArray(int size) {
            return new SSVideoAlbumInfo[size];
        }
    };
}
