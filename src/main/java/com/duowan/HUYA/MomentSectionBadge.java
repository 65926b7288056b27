/*
 * Carries two longs, an int, a nested SuperFansInfo struct and a string through the JCE tagged
 * format, with tags 0 to 4 in field order. readFrom decodes the nested struct against a static
 * SuperFansInfo template that is created once and shared. The Parcelable methods put the whole JCE
 * encoding into one byte array, and the creator decodes that array again.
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
 * struct MomentSectionBadge
 */
public class MomentSectionBadge extends JceStruct implements Parcelable, Cloneable {

    public static final Parcelable.Creator<MomentSectionBadge> CREATOR = new Parcelable.Creator<MomentSectionBadge>() {
        @Override
        public MomentSectionBadge[] newArray(int length) {
            return new MomentSectionBadge[length];
        }

        @Override
        public MomentSectionBadge createFromParcel(Parcel in) {
            // Reads the byte array from writeToParcel and decodes it into a new instance through
            // readFrom.
            JceInputStream inputStream = new JceInputStream();
            byte[] data = in.createByteArray();
            inputStream.warp(data);
            MomentSectionBadge obj = new MomentSectionBadge();
            obj.readFrom(inputStream);
            return obj;
        }
    };

    public long lBadgeId = 0L;
    public long sBadgeName = 0L;
    public int iBadgeLevel = 0;
    /**
     * Starts null, so writeTo leaves tag 3 out until a SuperFansInfo is set.
     */
    public SuperFansInfo tSuper = null;
    public String sName = "";

    /**
     * Setters receive the initializer values, so construction leaves zeros, a null tSuper and an
     * empty sName.
     */
    public MomentSectionBadge() {
        this.setLBadgeId(this.lBadgeId);
        this.setSBadgeName(this.sBadgeName);
        this.setIBadgeLevel(this.iBadgeLevel);
        this.setTSuper(this.tSuper);
        this.setSName(this.sName);
    }

    public void setLBadgeId(long lBadgeId) {
        this.lBadgeId = lBadgeId;
    }

    public void setSBadgeName(long sBadgeName) {
        this.sBadgeName = sBadgeName;
    }

    public void setIBadgeLevel(int iBadgeLevel) {
        this.iBadgeLevel = iBadgeLevel;
    }

    public void setTSuper(SuperFansInfo tSuper) {
        this.tSuper = tSuper;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            MomentSectionBadge other = (MomentSectionBadge)o;
            // The nested tSuper is compared through JceUtil.equals like the plain fields, and the
            // check ends at the first field that differs.
            return !JceUtil.equals(this.lBadgeId, other.lBadgeId)?false:(!JceUtil.equals(this.sBadgeName, other.sBadgeName)?false:(!JceUtil.equals(this.iBadgeLevel, other.iBadgeLevel)?false:(!JceUtil.equals(this.tSuper, other.tSuper)?false:JceUtil.equals(this.sName, other.sName))));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, including the nested struct, so equal badges hash
        // alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lBadgeId), JceUtil.hashCode(this.sBadgeName), JceUtil.hashCode(this.iBadgeLevel), JceUtil.hashCode(this.tSuper), JceUtil.hashCode(this.sName)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;

            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.lBadgeId, 0);
        stream.write(this.sBadgeName, 1);
        stream.write(this.iBadgeLevel, 2);
        // Only the nested struct and the string are conditional; the two longs and the int are
        // always written.
        if(this.tSuper != null) {
            stream.write(this.tSuper, 3);
        }

        if(this.sName != null) {
            stream.write(this.sName, 4);
        }

    }

    // Template telling the stream which struct type to read
    static SuperFansInfo defaultSuper;

    @Override
    public void readFrom(JceInputStream stream) {
        this.setLBadgeId(stream.read(this.lBadgeId, 0, false));
        this.setSBadgeName(stream.read(this.sBadgeName, 1, false));
        this.setIBadgeLevel(stream.read(this.iBadgeLevel, 2, false));
        // Created once, on the first readFrom, and kept for all later calls and instances.
        if(defaultSuper == null) {
            defaultSuper = new SuperFansInfo();
        }

        // The stream returns an Object, so the cast is needed; tag 3 is optional, as are all the
        // others.
        this.setTSuper((SuperFansInfo)stream.read(defaultSuper, 3, false));
        this.setSName(stream.readString(4, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lBadgeId, "lBadgeId");
        displayer.display(this.sBadgeName, "sBadgeName");
        displayer.display(this.iBadgeLevel, "iBadgeLevel");
        displayer.display(this.tSuper, "tSuper");
        displayer.display(this.sName, "sName");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Encodes into a fresh stream and writes its bytes as one array; flags is ignored.
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        out.writeByteArray(outputStream.toByteArray());
    }
}
