/*
 * Wraps a single MomentInfo as JCE tag 0 and moves it between JCE bytes and an Android Parcel.
 * writeToParcel encodes through writeTo into one byte array, and CREATOR decodes that array back
 * through readFrom into a new instance. equals and hashCode compare and hash only tMoment.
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

public class MomentContentRsp extends JceStruct implements Parcelable,
        Cloneable {

    /**
     * Shared prototype that tells the stream which struct type to decode for tag 0. It is built
     * lazily on the first readFrom and reused by all instances afterwards.
     */
    static MomentInfo momentInfoDefault;

    public static final Parcelable.Creator<MomentContentRsp> CREATOR = new Parcelable.Creator<MomentContentRsp>() {
        @Override
        public MomentContentRsp createFromParcel(Parcel _oIn) {
            byte bytes[] = _oIn.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            MomentContentRsp _jstr = new MomentContentRsp();
            _jstr.readFrom(_is);
            return _jstr;
        }

        @Override
        public MomentContentRsp[] newArray(int i) {
            return new MomentContentRsp[i];
        }
    };

    public MomentInfo tMoment = null;

    public MomentContentRsp() {
        setTMoment(this.tMoment);
    }

    public void setTMoment(MomentInfo tMoment) {
        this.tMoment = tMoment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj || obj.getClass() != this.getClass())
            return false;
        MomentContentRsp other = (MomentContentRsp) obj;
        return JceUtil.equals(this.tMoment, other.tMoment);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over one element yields 31 + h, where h is the field's JceUtil hash, so
        // equal tMoment values give equal hashes, as equals requires.
        int[] iResult = new int[]{JceUtil.hashCode(this.tMoment),};
        return Arrays.hashCode(iResult);
    }

    @Override
    public Object clone() {
        Object result = null;
        try {
            // If the superclass throws CloneNotSupportedException, the assert stops execution only
            // when assertions are enabled; otherwise null is returned.
            result = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return result;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // With no moment set, nothing at all is written, so tag 0 is absent for the reader.
        if (null != this.tMoment) {
            _os.write(this.tMoment, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == momentInfoDefault) {
            momentInfoDefault = new MomentInfo();
        }
        this.setTMoment((MomentInfo) _is.read(momentInfoDefault, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tMoment, "tMoment");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
