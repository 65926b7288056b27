/*
 * Carries a single message string and converts it to and from the JCE tagged binary format under
 * tag 0. The Parcelable methods wrap that encoding in one parcel byte array, and CREATOR decodes
 * it with readFrom. equals and hashCode both depend only on sMessage.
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

public class AdminOperateToCGMomentRsp extends JceStruct implements Cloneable, Parcelable {
    public String sMessage = "";

    /**
     * sMessage starts as the empty string; the setter just reassigns it.
     */
    public AdminOperateToCGMomentRsp() {
        this.setSMessage(this.sMessage);
    }

    public void setSMessage(String _sMessage) {
        this.sMessage = _sMessage;
    }

    /**
     * Shallow copy through Object.clone; since the class implements Cloneable, the catch path
     * returning null is not expected to run.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMessage, "sMessage");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            boolean same;
            check:
            {
                if (o != null) {
                    Class otherClass = o.getClass();
                    Class ownClass = AdminOperateToCGMomentRsp.class;
                    // An exact class match is required before the message is compared, so subclass
                    // instances are never equal.
                    if (ownClass == otherClass) {
                        AdminOperateToCGMomentRsp other = (AdminOperateToCGMomentRsp) o;
                        same = JceUtil.equals(this.sMessage, other.sMessage);
                        // The comparison result is kept in same and returned after the block; a
                        // null or different-class argument returns false inside the block.
                        break check;
                    }
                }

                return false;
            }

            if (!same) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over one element gives 31 + h, so a message hash of 5 yields 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is optional because of the false flag, so a stream without it does not fail the
        // read.
        this.setSMessage(_is.readString(0, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null message is omitted, which leaves the encoded struct without any field.
        if (this.sMessage != null) {
            _os.write(this.sMessage, 0);
        }

    }

    /**
     * Restores an instance by decoding the byte array stored by writeToParcel.
     */
    public static final Creator<AdminOperateToCGMomentRsp> CREATOR = new Creator<AdminOperateToCGMomentRsp>() {
        @Override
        public AdminOperateToCGMomentRsp createFromParcel(Parcel _in) {
            AdminOperateToCGMomentRsp _out = new AdminOperateToCGMomentRsp();
            byte[] stringByte = _in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(stringByte);
            _out.readFrom(inputStream);
            return _out;
        }

        @Override
        public AdminOperateToCGMomentRsp[] newArray(int size) {
            return new AdminOperateToCGMomentRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The message crosses the parcel as JCE bytes in a single byte array.
        JceOutputStream _os = new JceOutputStream();

        this.writeTo(_os);
        byte[] stringByte = _os.toByteArray();
        parcel.writeByteArray(stringByte);
    }
}
