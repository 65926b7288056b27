/*
 * Carries a keyword search request as a JCE struct: a UserId under tag 0, a keyword string under
 * tag 1 and two ints under tags 2 and 3. writeTo and readFrom are the two ends of the binary form
 * and must use the same tag for each field. writeToParcel and CREATOR reuse them to pass the
 * struct through an Android Parcel as one byte array. equals, hashCode and display all walk the
 * same four fields, so a new field has to be added to each of them.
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

public class MobileSearchByKeywordReq
        extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Rebuilds an instance from the single byte array that writeToParcel wrote, decoding it with
     * readFrom, so those two must stay in step.
     */
    public static final Parcelable.Creator<MobileSearchByKeywordReq> CREATOR
            = new Parcelable.Creator<MobileSearchByKeywordReq>() {
        public MobileSearchByKeywordReq createFromParcel(Parcel _in) {
            byte[] bs = _in.createByteArray();
            JceInputStream _ji = new JceInputStream();
            _ji.warp(bs);
            MobileSearchByKeywordReq _jceStruct = new MobileSearchByKeywordReq();
            _jceStruct.readFrom(_ji);
            return _jceStruct;
        }

        public MobileSearchByKeywordReq[] newArray(int size) {
          return createArray(size);
        }

        public MobileSearchByKeywordReq[] createArray(int size) {
            return new MobileSearchByKeywordReq[size];
        }
    };
    static UserId defaultTId;
    public UserId tId = null;

    public void setTId(UserId _p) {
        this.tId = _p;
    }

    public String sKeyword = "";

    public void setSKeyword(String _p) {
        this.sKeyword = _p;
    }

    public int iKeywordType = 0;

    public void setIKeywordType(int _p) {
        this.iKeywordType = _p;
    }

    public int iFreeFlag = 0;

    public void setIFreeFlag(int _p) {
        this.iFreeFlag = _p;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || (getClass() != o.getClass()))
            return false;
        MobileSearchByKeywordReq t = (MobileSearchByKeywordReq) o;
        return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.sKeyword, t.sKeyword)) && (
                JceUtil.equals(this.iKeywordType, t.iKeywordType)) && (
                JceUtil.equals(this.iFreeFlag, t.iFreeFlag));
    }

    /**
     * Combines the four field hashes with Arrays.hashCode, which starts at 1 and folds in each
     * element as 31*result + h. With field hashes a, b, c, d the result is 31^4 + 31^3*a + 31^2*b
     * + 31*c + d, in wrapping int arithmetic.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sKeyword),
                JceUtil.hashCode(this.iKeywordType),
                JceUtil.hashCode(this.iFreeFlag)});
    }

    public MobileSearchByKeywordReq() {
        setTId(this.tId);
        setSKeyword(this.sKeyword);
        setIKeywordType(this.iKeywordType);
        setIFreeFlag(this.iFreeFlag);
    }

    public int describeContents() {
      return 0;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same tId object with the
     * original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    /**
     * A null tId or sKeyword is left out of the stream, while both ints are written on every call,
     * even when zero.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.sKeyword != null) {
            _os.write(this.sKeyword, 1);
        }
        _os.write(this.iKeywordType, 2);
        _os.write(this.iFreeFlag, 3);
    }

    /**
     * Each tag is read with false as the last argument, and the int reads pass the current field
     * value along with the tag.
     */
    public void readFrom(JceInputStream _is) {
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        setTId((UserId) _is.read(defaultTId, 0, false));
        setSKeyword(_is.readString(1, false));
        setIKeywordType(_is.read(this.iKeywordType, 2, false));
        setIFreeFlag(_is.read(this.iFreeFlag, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sKeyword, "sKeyword");
        _ds.display(this.iKeywordType, "iKeywordType");
        _ds.display(this.iFreeFlag, "iFreeFlag");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
