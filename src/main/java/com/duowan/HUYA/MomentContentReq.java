/*
 * Carries a request made of a UserId struct, two long ids and an int flag, encoded as JCE tagged
 * fields 0 to 3. writeTo and readFrom are the one encoding path. Android parceling wraps writeTo's
 * bytes in a single byte array, and CREATOR unwraps that array into a fresh instance through
 * readFrom. equals, hashCode and display all walk the same four fields in tag order.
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

public class MomentContentReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Prototype shared by every instance. It is created on the first readFrom call and passed to
     * the stream so the stream knows which struct type to build for tag 0.
     */
    static UserId userIdDefault;

    public static final Parcelable.Creator<MomentContentReq> CREATOR = new Parcelable.Creator<MomentContentReq>() {
        @Override
        public MomentContentReq createFromParcel(Parcel _oIn) {
            // Reads back exactly the byte array that writeToParcel stored with writeByteArray. The
            // two sides must stay in step, or decoding starts from the wrong bytes.
            byte bytes[] = _oIn.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            MomentContentReq _jstr = new MomentContentReq();
            _jstr.readFrom(_is);
            return _jstr;
        }

        @Override
        public MomentContentReq[] newArray(int i) {
            return new MomentContentReq[i];
        }
    };

    public UserId tId = null;


    public long lMomId = 0;


    public long lVideoId = 0;


    public int iFreeFlag = 0;

    /**
     * Each setter receives the field's own initial value, so a new instance holds a null tId and
     * zeros.
     */
    public MomentContentReq() {
        setTId(this.tId);
        setLMomId(this.lMomId);
        setLVideoId(this.lVideoId);
        setIFreeFlag(this.iFreeFlag);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLMomId() {
        return lMomId;
    }

    public void setLMomId(long lMomId) {
        this.lMomId = lMomId;
    }

    public long getLVideoId() {
        return lVideoId;
    }

    public void setLVideoId(long lVideoId) {
        this.lVideoId = lVideoId;
    }

    public void setIFreeFlag(int iFreeFlag) {
        this.iFreeFlag = iFreeFlag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Comparing runtime classes means a subclass instance is never equal to a
        // MomentContentReq, even when its fields match.
        if (null == obj || obj.getClass() != this.getClass())
            return false;
        MomentContentReq other = (MomentContentReq) obj;
        return JceUtil.equals(this.tId, other.tId)
                && JceUtil.equals(this.lMomId, other.lMomId)
                && JceUtil.equals(this.lVideoId, other.lVideoId)
                && JceUtil.equals(this.iFreeFlag, other.iFreeFlag);
    }

    @Override
    public int hashCode() {
        int[] iResult = new int[]{JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.lMomId),
                JceUtil.hashCode(this.lVideoId),
                JceUtil.hashCode(this.iFreeFlag)};
        return Arrays.hashCode(iResult);
    }

    @Override
    public Object clone() {
        Object result = null;
        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return result;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId is left out of the stream rather than written, so tag 0 is absent for whoever
        // decodes these bytes.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lMomId, 1);
        _os.write(this.lVideoId, 2);
        _os.write(this.iFreeFlag, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == userIdDefault) {
            userIdDefault = new UserId();
        }
        // Every read here is optional. For the primitive tags the field's current value is passed
        // as the fallback, and for tag 0 the shared prototype is passed instead.
        this.setTId((UserId) _is.read(userIdDefault, 0, false));
        this.setLMomId(_is.read(this.lMomId, 1, false));
        this.setLVideoId(_is.read(this.lVideoId, 2, false));
        this.setIFreeFlag(_is.read(this.iFreeFlag, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lMomId, "lMomId");
        _ds.display(this.lVideoId, "lVideoId");
        _ds.display(this.iFreeFlag, "iFreeFlag");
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
