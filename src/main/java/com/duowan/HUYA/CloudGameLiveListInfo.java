/*
 * Describes one live-list entry with eight fields: a long id, five strings and two ints. They are
 * encoded as a JCE struct with tags 0 through 7 in declaration order, and the entry is parcelable
 * on Android. writeTo emits each field under its tag and readFrom reads it back from the same tag,
 * so both methods must keep identical numbering for data and parcels to round-trip. Parceling
 * stores the whole encoding as one byte array, which CREATOR hands to readFrom on a fresh
 * instance. No static read templates are needed because every field is a primitive or a string.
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

public class CloudGameLiveListInfo extends JceStruct implements Cloneable, Parcelable {
    public long lUid = 0;
    public String sNickName = "";
    public String sAvatar = "";
    public String sCoverUrl = "";
    public String sTitle = "";
    public int iRoomId = 0;
    public int iAttendeeCount = 0;
    public String sGameName = "";

    /**
     * Each setter receives the field's own initializer value, so a new entry has lUid, iRoomId and
     * iAttendeeCount at 0 and all five strings empty.
     */
    public CloudGameLiveListInfo() {
        setLUid(0L);
        setSNickName(this.sNickName);
        setSAvatar(this.sAvatar);
        setSCoverUrl(this.sCoverUrl);
        setSTitle(this.sTitle);
        setIRoomId(this.iRoomId);
        setIAttendeeCount(this.iAttendeeCount);
        setSGameName(this.sGameName);
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    public void setSCoverUrl(String sCoverUrl) {
        this.sCoverUrl = sCoverUrl;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public void setIRoomId(int iRoomId) {
        this.iRoomId = iRoomId;
    }

    public void setIAttendeeCount(int iAttendeeCount) {
        this.iAttendeeCount = iAttendeeCount;
    }

    public void setSGameName(String sGameName) {
        this.sGameName = sGameName;
    }

    @Override
    public Object clone() {
        try {
            // Every field is a primitive or an immutable String, so this shallow copy shares
            // nothing mutable with the original.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sNickName, "sNickName");
        jceDisplayer.display(this.sAvatar, "sAvatar");
        jceDisplayer.display(this.sCoverUrl, "sCoverUrl");
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.iRoomId, "iRoomId");
        jceDisplayer.display(this.iAttendeeCount, "iAttendeeCount");
        jceDisplayer.display(this.sGameName, "sGameName");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never equals this one.
        if (obj != null && CloudGameLiveListInfo.class == obj.getClass()) {
            CloudGameLiveListInfo cloudGameLiveListInfo = (CloudGameLiveListInfo) obj;
            // All eight fields take part, so two entries that differ only in iAttendeeCount, for
            // example 10 against 11, are not equal.
            return JceUtil.equals(this.lUid, cloudGameLiveListInfo.lUid) && JceUtil.equals(this.sNickName, cloudGameLiveListInfo.sNickName) && JceUtil.equals(this.sAvatar, cloudGameLiveListInfo.sAvatar) && JceUtil.equals(this.sCoverUrl, cloudGameLiveListInfo.sCoverUrl) && JceUtil.equals(this.sTitle, cloudGameLiveListInfo.sTitle) && JceUtil.equals(this.iRoomId, cloudGameLiveListInfo.iRoomId) && JceUtil.equals(this.iAttendeeCount, cloudGameLiveListInfo.iAttendeeCount) && JceUtil.equals(this.sGameName, cloudGameLiveListInfo.sGameName);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes in the same order that equals checks them, so equal
        // objects hash equally.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sAvatar), JceUtil.hashCode(this.sCoverUrl), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.iRoomId), JceUtil.hashCode(this.iAttendeeCount), JceUtil.hashCode(this.sGameName)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The numeric reads at tags 0, 5 and 6 pass the current field value along with the tag.
        // The string reads at tags 1 to 4 and tag 7 take only the tag.
        setLUid(jceInputStream.read(this.lUid, 0, false));
        setSNickName(jceInputStream.readString(1, false));
        setSAvatar(jceInputStream.readString(2, false));
        setSCoverUrl(jceInputStream.readString(3, false));
        setSTitle(jceInputStream.readString(4, false));
        setIRoomId(jceInputStream.read(this.iRoomId, 5, false));
        setIAttendeeCount(jceInputStream.read(this.iAttendeeCount, 6, false));
        setSGameName(jceInputStream.readString(7, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The primitives at tags 0, 5 and 6 are always written. Strings are written only when
        // non-null, so a null sTitle, for instance, leaves tag 4 out of the encoding.
        jceOutputStream.write(this.lUid, 0);
        String sNickName = this.sNickName;
        if (sNickName != null) {
            jceOutputStream.write(sNickName, 1);
        }
        String sAvatar = this.sAvatar;
        if (sAvatar != null) {
            jceOutputStream.write(sAvatar, 2);
        }
        String sCoverUrl = this.sCoverUrl;
        if (sCoverUrl != null) {
            jceOutputStream.write(sCoverUrl, 3);
        }
        String sTitle = this.sTitle;
        if (sTitle != null) {
            jceOutputStream.write(sTitle, 4);
        }
        jceOutputStream.write(this.iRoomId, 5);
        jceOutputStream.write(this.iAttendeeCount, 6);
        String sGameName = this.sGameName;
        if (sGameName != null) {
            jceOutputStream.write(sGameName, 7);
        }
    }

    public static final Parcelable.Creator<CloudGameLiveListInfo> CREATOR = new Parcelable.Creator<CloudGameLiveListInfo>() {
        @Override
        public CloudGameLiveListInfo createFromParcel(Parcel parcel) {
            // Decodes the byte array written by writeToParcel. Reordering the tags in writeTo
            // without the same change in readFrom would put values into the wrong fields.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            CloudGameLiveListInfo cloudGameLiveListInfo = new CloudGameLiveListInfo();
            cloudGameLiveListInfo.readFrom(jceInputStream);
            return cloudGameLiveListInfo;
        }

        @Override
        public CloudGameLiveListInfo[] newArray(int i) {
            return new CloudGameLiveListInfo[i];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }
}
