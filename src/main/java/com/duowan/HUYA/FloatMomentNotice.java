/*
 * Carries a floating notice about a moment: its ids, its type, its text, the poster's uid, nick
 * and avatar, and its section and vote identifiers. The notice is encoded in the JCE tagged binary
 * form under tags 0 to 9 in field order. writeTo and readFrom must agree on every tag, because
 * Parcel transport only sends the JCE bytes from writeTo and CREATOR decodes them with readFrom.
 * Every field is a long, int or String, so unlike structs holding other structs, reading needs no
 * prototype object.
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

public class FloatMomentNotice extends JceStruct implements Parcelable, Cloneable {
    public long lMomId = 0L;
    public int iMomType = 0;
    public long lVoteId = 0L;
    public String sMomContent = "";
    public long lMomUid = 0L;
    public String sNick = "";
    public String sAvatarUrl = "";
    public String sSectionId = "";
    public String sSectionName = "";
    public String sVoteId = "";

    /**
     * Runs each field's initializer back through its setter, so a new instance holds zeros and
     * empty strings.
     */
    public FloatMomentNotice() {
        this.setLMomId(this.lMomId);
        this.setIMomType(this.iMomType);
        this.setLVoteId(this.lVoteId);
        this.setSMomContent(this.sMomContent);
        this.setLMomUid(this.lMomUid);
        this.setSNick(this.sNick);
        this.setSAvatarUrl(this.sAvatarUrl);
        this.setSSectionId(this.sSectionId);
        this.setSSectionName(this.sSectionName);
        this.setSVoteId(this.sVoteId);
    }

    public void setLMomId(long lMomId) {
        this.lMomId = lMomId;
    }

    public void setIMomType(int iMomType) {
        this.iMomType = iMomType;
    }

    public void setLVoteId(long lVoteId) {
        this.lVoteId = lVoteId;
    }

    public void setSMomContent(String sMomContent) {
        this.sMomContent = sMomContent;
    }

    public void setLMomUid(long lMomUid) {
        this.lMomUid = lMomUid;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public void setSSectionId(String sSectionId) {
        this.sSectionId = sSectionId;
    }

    public void setSSectionName(String sSectionName) {
        this.sSectionName = sSectionName;
    }

    public void setSVoteId(String sVoteId) {
        this.sVoteId = sVoteId;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            FloatMomentNotice other = (FloatMomentNotice)o;
            // Checks fields in tag order and stops at the first mismatch; sVoteId decides the
            // result only when the other nine fields match.
            return !JceUtil.equals(this.lMomId, other.lMomId)?false:(!JceUtil.equals(this.iMomType, other.iMomType)?false:(!JceUtil.equals(this.lVoteId, other.lVoteId)?false:(!JceUtil.equals(this.sMomContent, other.sMomContent)?false:(!JceUtil.equals(this.lMomUid, other.lMomUid)?false:(!JceUtil.equals(this.sNick, other.sNick)?false:(!JceUtil.equals(this.sAvatarUrl, other.sAvatarUrl)?false:(!JceUtil.equals(this.sSectionId, other.sSectionId)?false:(!JceUtil.equals(this.sSectionName, other.sSectionName)?false:JceUtil.equals(this.sVoteId, other.sVoteId)))))))));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes the same ten fields that equals compares, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lMomId), JceUtil.hashCode(this.iMomType), JceUtil.hashCode(this.lVoteId), JceUtil.hashCode(this.sMomContent), JceUtil.hashCode(this.lMomUid), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.sSectionId), JceUtil.hashCode(this.sSectionName), JceUtil.hashCode(this.sVoteId)});
    }

    public Object clone() {
        Object copy = null;

        try {
            // When super.clone throws, the method returns null, or throws AssertionError if
            // assertions are enabled.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return copy;
    }

    public void writeTo(JceOutputStream stream) {
        // Numeric fields are always written, zeros included, while the string fields below are
        // written only when non-null, so a null string drops its tag from the output.
        stream.write(this.lMomId, 0);
        stream.write(this.iMomType, 1);
        stream.write(this.lVoteId, 2);
        if(this.sMomContent != null) {
            stream.write(this.sMomContent, 3);
        }

        stream.write(this.lMomUid, 4);
        if(this.sNick != null) {
            stream.write(this.sNick, 5);
        }

        if(this.sAvatarUrl != null) {
            stream.write(this.sAvatarUrl, 6);
        }

        if(this.sSectionId != null) {
            stream.write(this.sSectionId, 7);
        }

        if(this.sSectionName != null) {
            stream.write(this.sSectionName, 8);
        }

        if(this.sVoteId != null) {
            stream.write(this.sVoteId, 9);
        }

    }

    public void readFrom(JceInputStream stream) {
        // Reads each tag in the order writeTo wrote it. Numeric reads pass the current value and
        // false, and string reads give only the tag.
        this.setLMomId(stream.read(this.lMomId, 0, false));
        this.setIMomType(stream.read(this.iMomType, 1, false));
        this.setLVoteId(stream.read(this.lVoteId, 2, false));
        this.setSMomContent(stream.readString(3, false));
        this.setLMomUid(stream.read(this.lMomUid, 4, false));
        this.setSNick(stream.readString(5, false));
        this.setSAvatarUrl(stream.readString(6, false));
        this.setSSectionId(stream.readString(7, false));
        this.setSSectionName(stream.readString(8, false));
        this.setSVoteId(stream.readString(9, false));
    }

    public void display(StringBuilder builder, int level) {
        // Appends each field under its name at the given indentation level.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lMomId, "lMomId");
        displayer.display(this.iMomType, "iMomType");
        displayer.display(this.lVoteId, "lVoteId");
        displayer.display(this.sMomContent, "sMomContent");
        displayer.display(this.lMomUid, "lMomUid");
        displayer.display(this.sNick, "sNick");
        displayer.display(this.sAvatarUrl, "sAvatarUrl");
        displayer.display(this.sSectionId, "sSectionId");
        displayer.display(this.sSectionName, "sSectionName");
        displayer.display(this.sVoteId, "sVoteId");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Packs the whole JCE encoding into one byte array in the parcel; flags has no effect.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<FloatMomentNotice> CREATOR = new Creator() {
        public FloatMomentNotice createFromParcel(Parcel parcel) {
            // Undoes writeToParcel by wrapping the byte array in a stream and filling a new
            // default instance through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            FloatMomentNotice notice = new FloatMomentNotice();
            notice.readFrom(stream);
            return notice;
        }

        public FloatMomentNotice[] newArray(int size) {
            return new FloatMomentNotice[size];
        }
    };

}
