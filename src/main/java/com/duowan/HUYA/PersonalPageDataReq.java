/*
 * Request holding a UserId struct and a long uid, encoded as JCE tags 0 and 1 and carried through
 * Android Parcels as one JCE byte array. writeToParcel runs writeTo, and CREATOR's parseParcel
 * decodes the same array with readFrom into a new instance.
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

public class PersonalPageDataReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared template for decoding tag 0. readFrom creates it on its first call, and every
     * instance reuses it afterwards, since it tells the stream which struct type to build.
     */
    static UserId defaultUserId;
    public static final Creator<PersonalPageDataReq> CREATOR = new Creator<PersonalPageDataReq>() {
        @Override
        public PersonalPageDataReq createFromParcel(Parcel _p) {
            return parseParcel(_p);
        }

        @Override
        public PersonalPageDataReq[] newArray(int _s) {
            return allocateArray(_s);
        }

        public PersonalPageDataReq[] allocateArray(int _s) {
            return new PersonalPageDataReq[_s];
        }

        public PersonalPageDataReq parseParcel(Parcel _p) {
            byte[] _b = _p.createByteArray();
            JceInputStream _input = new JceInputStream();
            _input.warp(_b);
            PersonalPageDataReq _v = new PersonalPageDataReq();
            _v.readFrom(_input);
            return _v;
        }
    };
    public UserId tId = null;
    public long lUid = 0L;

    public PersonalPageDataReq() {
        setTId(this.tId);
        setLUid(this.lUid);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PersonalPageDataReq that = (PersonalPageDataReq) o;
        if (JceUtil.equals(this.tId, that.tId) && JceUtil.equals(this.lUid, that.lUid)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes with Arrays.hashCode, giving 31 * (31 + hash(tId)) +
        // hash(lUid), and stays consistent with equals, which compares the same two fields.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid)});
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
    public void writeTo(JceOutputStream _os) {
        // tId starts as null, so a request built without setTId encodes only tag 1. For example,
        // setting lUid to 42 alone produces a stream holding just that long.
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        _os.write(this.lUid, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The template only names the UserId type to decode at tag 0. lUid instead falls back to
        // its current value when tag 1 is absent.
        if (defaultUserId == null) {
            defaultUserId = new UserId();
        }
        setTId((UserId) _is.read((JceStruct) defaultUserId, 0, false));
        setLUid(_is.read(this.lUid, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _jd = new JceDisplayer(_os, _level);
        _jd.display((JceStruct) this.tId, "tId");
        _jd.display(this.lUid, "lUid");
    }

    @Override
    public void writeToParcel(Parcel _p, int _f) {
        JceOutputStream _output = new JceOutputStream();
        writeTo(_output);
        _p.writeByteArray(_output.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
