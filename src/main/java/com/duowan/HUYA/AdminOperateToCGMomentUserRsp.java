/*
 * Carries a single string at JCE tag 0 and converts it to and from the JCE binary form. The Parcel
 * transport wraps that same encoding in one byte array, so readFrom and writeTo define both paths.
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

public class AdminOperateToCGMomentUserRsp extends JceStruct implements Cloneable, Parcelable {
    public String sMessage;

    /**
     * Starts sMessage as the empty string rather than null, so a default instance still writes tag
     * 0.
     */
    public AdminOperateToCGMomentUserRsp() {
        this.sMessage = "";
        this.setSMessage(this.sMessage);
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    /**
     * Returns null instead of throwing if the superclass clone raises CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sMessage, "sMessage");
    }

    /**
     * Requires the exact same class. Equality rests on sMessage alone, the same single value that
     * hashCode uses.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o || AdminOperateToCGMomentUserRsp.class != o.getClass()) {
            return false;
        } else {
            AdminOperateToCGMomentUserRsp pRsp = (AdminOperateToCGMomentUserRsp)o;
            return JceUtil.equals(this.sMessage, pRsp.sMessage);
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.sMessage)};
        return Arrays.hashCode(hashes);
    }

    /**
     * Tag 0 is read as optional, so a missing tag does not fail the read. writeTo skips the tag
     * when sMessage is null, so a null field and an absent tag correspond.
     */
    public void readFrom(JceInputStream _is) {
        this.setSMessage(_is.readString(0, false));
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sMessage != null) {
            _os.write(this.sMessage, 0);
        }

    }

    /**
     * Zero flags, because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    static {
        // Decodes the byte array that writeToParcel stored, by filling a fresh default instance
        // through readFrom.
        CREATOR = new Parcelable.Creator<AdminOperateToCGMomentUserRsp>() {
            public AdminOperateToCGMomentUserRsp createFromParcel(Parcel _in) {
                byte[] _buf = _in.createByteArray();
                JceInputStream _is = new JceInputStream();
                _is.warp(_buf);
                AdminOperateToCGMomentUserRsp _jce = new AdminOperateToCGMomentUserRsp();
                _jce.readFrom(_is);
                return _jce;
            }

            public AdminOperateToCGMomentUserRsp[] newArray(int _size) {
                return new AdminOperateToCGMomentUserRsp[_size];
            }
        };
    }

    /**
     * Writes the JCE encoding as one byte array so createFromParcel can read it back with
     * createByteArray.
     */
    public void writeToParcel(Parcel _out, int _flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<AdminOperateToCGMomentUserRsp> CREATOR;
}
