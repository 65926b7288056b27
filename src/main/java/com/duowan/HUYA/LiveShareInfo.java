/*
 * Holds a live-room share record: presenter ids, platform, texts, links, sharer, share type and
 * attendee count, as JCE tags 0 to 14. It passes between Android components by wrapping its JCE
 * encoding in a Parcel. writeToParcel serialises it with writeTo into one byte array, and CREATOR
 * reads that array, wraps it in a JceInputStream and calls readFrom on a fresh instance. The tag
 * numbers used by writeTo and readFrom must match each other and whatever decodes these bytes
 * elsewhere.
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

public class LiveShareInfo extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Reads exactly one byte array, the one written by writeToParcel, so the two must be changed
     * together or the parcel will be misread.
     */
    public static final Parcelable.Creator<LiveShareInfo> CREATOR = new Parcelable.Creator() {
        public LiveShareInfo createFromParcel(Parcel paramAnonymousParcel) {
            return fromParcel(paramAnonymousParcel);
        }

        // The new instance starts with default values, and readFrom then overwrites them with what
        // the bytes hold.
        public LiveShareInfo fromParcel(Parcel paramAnonymousParcel) {
            byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.warp(arrayOfByte);
            LiveShareInfo localLiveShareInfo = new LiveShareInfo();
            localLiveShareInfo.readFrom(localJceInputStream);
            return localLiveShareInfo;
        }

        public LiveShareInfo[] newArray(int paramAnonymousInt) {
            return createArray(paramAnonymousInt);
        }

        // Returns an array of nulls sized as requested; Parcel fills the elements itself.
        public LiveShareInfo[] createArray(int paramAnonymousInt) {
            return new LiveShareInfo[paramAnonymousInt];
        }
    };
    /**
     * Numbers default to 0 and strings to empty, so a fresh instance writes every tag. Only a
     * string set to null is skipped by writeTo.
     */
    public int iAttendeeCount = 0;
    public int iPlatform = 0;
    public long lFromUid = 0L;
    public long lPresenterUid = 0L;
    public long lPresenterYYId = 0L;
    public String sAction = "";
    public String sContent = "";
    public String sFromNick = "";
    public String sImageUrl = "";
    public String sLiveScreenshot = "";
    public String sPageLink = "";
    public String sPictureUrl = "";
    public int iShareType = 0;
    public String sPresenterNick = "";
    public String sTitle = "";

    /**
     * Re-applies the field defaults through the setters; the result is the same as the field
     * initialisers alone.
     */
    public LiveShareInfo() {
        setLPresenterYYId(this.lPresenterYYId);
        setLPresenterUid(this.lPresenterUid);
        setIPlatform(this.iPlatform);
        setSAction(this.sAction);
        setSTitle(this.sTitle);
        setSContent(this.sContent);
        setSImageUrl(this.sImageUrl);
        setLFromUid(this.lFromUid);
        setSFromNick(this.sFromNick);
        setSLiveScreenshot(this.sLiveScreenshot);
        setSPageLink(this.sPageLink);
        setIShareType(this.iShareType);
        setSPictureUrl(this.sPictureUrl);
        setSPresenterNick(this.sPresenterNick);
        setIAttendeeCount(this.iAttendeeCount);
    }

    public void setLPresenterYYId(long paramLong) {
        this.lPresenterYYId = paramLong;
    }

    public void setLPresenterUid(long paramLong) {
        this.lPresenterUid = paramLong;
    }

    public void setIPlatform(int paramInt) {
        this.iPlatform = paramInt;
    }

    public void setSAction(String paramString) {
        this.sAction = paramString;
    }

    public void setSTitle(String paramString) {
        this.sTitle = paramString;
    }

    public void setSContent(String paramString) {
        this.sContent = paramString;
    }

    public void setSImageUrl(String paramString) {
        this.sImageUrl = paramString;
    }

    public void setLFromUid(long paramLong) {
        this.lFromUid = paramLong;
    }

    public void setSFromNick(String paramString) {
        this.sFromNick = paramString;
    }

    public void setSLiveScreenshot(String paramString) {
        this.sLiveScreenshot = paramString;
    }

    public void setSPageLink(String paramString) {
        this.sPageLink = paramString;
    }

    public void setIShareType(int paramInt) {
        this.iShareType = paramInt;
    }

    public void setSPictureUrl(String paramString) {
        this.sPictureUrl = paramString;
    }

    public void setSPresenterNick(String paramString) {
        this.sPresenterNick = paramString;
    }

    public void setIAttendeeCount(int paramInt) {
        this.iAttendeeCount = paramInt;
    }

    /**
     * Two records are equal only if all fifteen fields match, compared pairwise by JceUtil.equals
     * in tag order.
     */
    public boolean equals(Object paramObject) {
        if (this == paramObject)
            return true;
        if ((paramObject == null) || (getClass() != paramObject.getClass())) {
            return false;
        }
        LiveShareInfo localLiveShareInfo = (LiveShareInfo) paramObject;
        return (JceUtil.equals(this.lPresenterYYId, localLiveShareInfo.lPresenterYYId))
                && (JceUtil.equals(this.lPresenterUid, localLiveShareInfo.lPresenterUid))
                && (JceUtil.equals(this.iPlatform, localLiveShareInfo.iPlatform))
                && (JceUtil.equals(this.sAction, localLiveShareInfo.sAction))
                && (JceUtil.equals(this.sTitle, localLiveShareInfo.sTitle))
                && (JceUtil.equals(this.sContent, localLiveShareInfo.sContent))
                && (JceUtil.equals(this.sImageUrl, localLiveShareInfo.sImageUrl))
                && (JceUtil.equals(this.lFromUid, localLiveShareInfo.lFromUid))
                && (JceUtil.equals(this.sFromNick, localLiveShareInfo.sFromNick))
                && (JceUtil.equals(this.sLiveScreenshot, localLiveShareInfo.sLiveScreenshot))
                && (JceUtil.equals(this.sPageLink, localLiveShareInfo.sPageLink))
                && (JceUtil.equals(this.iShareType, localLiveShareInfo.iShareType))
                && (JceUtil.equals(this.sPictureUrl, localLiveShareInfo.sPictureUrl))
                && (JceUtil.equals(this.sPresenterNick, localLiveShareInfo.sPresenterNick))
                && (JceUtil.equals(this.iAttendeeCount, localLiveShareInfo.iAttendeeCount));
    }

    /**
     * Feeds the per-field JceUtil hashes, in the same field order as equals, into Arrays.hashCode,
     * so any field that equals checks also changes the hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPresenterYYId), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.iPlatform), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.sImageUrl), JceUtil.hashCode(this.lFromUid), JceUtil.hashCode(this.sFromNick), JceUtil.hashCode(this.sLiveScreenshot), JceUtil.hashCode(this.sPageLink), JceUtil.hashCode(this.iShareType), JceUtil.hashCode(this.sPictureUrl), JceUtil.hashCode(this.sPresenterNick), JceUtil.hashCode(this.iAttendeeCount)});
    }

    /**
     * The parcel carries only a byte array and no file descriptors, so no special content flags
     * are reported.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Shallow copy: the clone shares String references with the original, and Strings cannot be
     * changed in place.
     */
    public Object clone() {
        Object localObject = null;
        try {
            localObject = super.clone();
        } catch (CloneNotSupportedException localCloneNotSupportedException) {
            assert (false);
        }

        return localObject;
    }

    /**
     * Writes tags in ascending order, 0 to 14. Numeric fields are always written, while each
     * string is written only if it is non-null. For example, with sTitle set to null, tag 4 is
     * missing from the output.
     */
    public void writeTo(JceOutputStream paramJceOutputStream) {
        paramJceOutputStream.write(this.lPresenterYYId, 0);
        paramJceOutputStream.write(this.lPresenterUid, 1);
        paramJceOutputStream.write(this.iPlatform, 2);
        if (this.sAction != null)
            paramJceOutputStream.write(this.sAction, 3);
        if (this.sTitle != null)
            paramJceOutputStream.write(this.sTitle, 4);
        if (this.sContent != null)
            paramJceOutputStream.write(this.sContent, 5);
        if (this.sImageUrl != null)
            paramJceOutputStream.write(this.sImageUrl, 6);
        paramJceOutputStream.write(this.lFromUid, 7);
        if (this.sFromNick != null)
            paramJceOutputStream.write(this.sFromNick, 8);
        if (this.sLiveScreenshot != null)
            paramJceOutputStream.write(this.sLiveScreenshot, 9);
        if (this.sPageLink != null)
            paramJceOutputStream.write(this.sPageLink, 10);
        paramJceOutputStream.write(this.iShareType, 11);
        if (this.sPictureUrl != null)
            paramJceOutputStream.write(this.sPictureUrl, 12);
        if (this.sPresenterNick != null)
            paramJceOutputStream.write(this.sPresenterNick, 13);
        paramJceOutputStream.write(this.iAttendeeCount, 14);
    }

    /**
     * Each numeric read passes the current field value as the default, so a tag missing from the
     * stream leaves that field unchanged. For strings, readString gets only the tag and the
     * optional flag.
     */
    public void readFrom(JceInputStream paramJceInputStream) {
        setLPresenterYYId(paramJceInputStream.read(this.lPresenterYYId, 0, false));
        setLPresenterUid(paramJceInputStream.read(this.lPresenterUid, 1, false));
        setIPlatform(paramJceInputStream.read(this.iPlatform, 2, false));
        setSAction(paramJceInputStream.readString(3, false));
        setSTitle(paramJceInputStream.readString(4, false));
        setSContent(paramJceInputStream.readString(5, false));
        setSImageUrl(paramJceInputStream.readString(6, false));
        setLFromUid(paramJceInputStream.read(this.lFromUid, 7, false));
        setSFromNick(paramJceInputStream.readString(8, false));
        setSLiveScreenshot(paramJceInputStream.readString(9, false));
        setSPageLink(paramJceInputStream.readString(10, false));
        setIShareType(paramJceInputStream.read(this.iShareType, 11, false));
        setSPictureUrl(paramJceInputStream.readString(12, false));
        setSPresenterNick(paramJceInputStream.readString(13, false));
        setIAttendeeCount(paramJceInputStream.read(this.iAttendeeCount, 14, false));
    }

    /**
     * Appends each field under its own name at indent level paramInt, in the same order as
     * writeTo.
     */
    public void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.lPresenterYYId, "lPresenterYYId");
        localJceDisplayer.display(this.lPresenterUid, "lPresenterUid");
        localJceDisplayer.display(this.iPlatform, "iPlatform");
        localJceDisplayer.display(this.sAction, "sAction");
        localJceDisplayer.display(this.sTitle, "sTitle");
        localJceDisplayer.display(this.sContent, "sContent");
        localJceDisplayer.display(this.sImageUrl, "sImageUrl");
        localJceDisplayer.display(this.lFromUid, "lFromUid");
        localJceDisplayer.display(this.sFromNick, "sFromNick");
        localJceDisplayer.display(this.sLiveScreenshot, "sLiveScreenshot");
        localJceDisplayer.display(this.sPageLink, "sPageLink");
        localJceDisplayer.display(this.iShareType, "iShareType");
        localJceDisplayer.display(this.sPictureUrl, "sPictureUrl");
        localJceDisplayer.display(this.sPresenterNick, "sPresenterNick");
        localJceDisplayer.display(this.iAttendeeCount, "iAttendeeCount");
    }

    /**
     * The flags argument is ignored. The whole struct is re-encoded on every call and stored as
     * one byte array, which CREATOR's fromParcel expects.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        paramParcel.writeByteArray(localJceOutputStream.toByteArray());
    }
}
