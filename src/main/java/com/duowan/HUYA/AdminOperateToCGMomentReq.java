/*
 * Holds a user id, a moment id string and an integer operation type, and converts them to and from
 * the JCE tagged binary format under tags 0, 1 and 2. readFrom decodes in that tag order. It uses
 * the static defaultTId prototype, which the first decode creates and all instances then share.
 * The Parcelable methods carry the JCE bytes as one byte array. equals and hashCode are based on
 * the same three fields.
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

public class AdminOperateToCGMomentReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId = null;
    public String sMomentId = "";
    public int iOptType = 0;

    /**
     * After construction tId is null, sMomentId is empty and iOptType is 0, because the setters
     * only reassign those initial values.
     */
    public AdminOperateToCGMomentReq() {
        this.setTId(this.tId);
        this.setSMomentId(this.sMomentId);
        this.setIOptType(this.iOptType);
    }

    public void setIOptType(int _iOptType) {
        this.iOptType = _iOptType;
    }

    public void setSMomentId(String _sMomentId) {
        this.sMomentId = _sMomentId;
    }

    public void setTId(UserId _tId) {
        this.tId = _tId;
    }

    /**
     * Shallow copy, so the clone shares the original's UserId. The class is Cloneable, so the
     * null-returning catch is not expected to run.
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
        _ds.display(this.tId, "tId");
        _ds.display(this.sMomentId, "sMomentId");
        _ds.display(this.iOptType, "iOptType");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            AdminOperateToCGMomentReq other;
            check:
            {
                if (o != null) {
                    Class otherClass = o.getClass();
                    Class ownClass = AdminOperateToCGMomentReq.class;
                    // Only an object of exactly this class can be equal, so a subclass instance
                    // never is.
                    if (ownClass == otherClass) {
                        other = (AdminOperateToCGMomentReq) o;
                        if (JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.sMomentId, other.sMomentId) && JceUtil.equals(this.iOptType, other.iOptType)) {
                            // Jumping out of the labelled block returns true; every other path
                            // ends in return false.
                            break check;
                        }
                    }

                    return false;
                }

                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds as ((31 + a) * 31 + b) * 31 + c; field hashes 1, 2 and 3 give 30817.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sMomentId), JceUtil.hashCode(this.iOptType)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Built lazily on the first decode and reused by every later one.
        if (defaultTId == null) {
            defaultTId = new UserId();
        }

        this.setTId((UserId)_is.read(defaultTId, 0, false));
        this.setSMomentId(_is.readString(1, false));
        // The current iOptType is the fallback if tag 2 is absent, and false makes the tag
        // optional.
        this.setIOptType(_is.read(this.iOptType, 2, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null references are omitted from the stream; iOptType is always written.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }

        if (this.sMomentId != null) {
            _os.write(this.sMomentId, 1);
        }

        _os.write(this.iOptType, 2);
    }

    /**
     * Decodes the byte array written by writeToParcel into a fresh default instance.
     */
    public static final Creator<AdminOperateToCGMomentReq> CREATOR = new Creator<AdminOperateToCGMomentReq>() {
        @Override
        public AdminOperateToCGMomentReq createFromParcel(Parcel _in) {
            AdminOperateToCGMomentReq _out = new AdminOperateToCGMomentReq();
            byte[] stringByte = _in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(stringByte);
            _out.readFrom(inputStream);
            return _out;
        }

        @Override
        public AdminOperateToCGMomentReq[] newArray(int size) {
            return new AdminOperateToCGMomentReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel holds the struct's JCE encoding as one byte array, tied to the tags in
        // writeTo and readFrom.
        JceOutputStream _os = new JceOutputStream();

        this.writeTo(_os);
        byte[] stringByte = _os.toByteArray();
        parcel.writeByteArray(stringByte);
    }

    /**
     * Assigns all three fields through the setters, keeping any null argument as is.
     */
    public AdminOperateToCGMomentReq(UserId tId, String sMomentId, int iOptType) {
        this.setTId(tId);
        this.setSMomentId(sMomentId);
        this.setIOptType(iOptType);
    }

    // Prototype instance that tells the input stream which struct to decode; created lazily.
    public static UserId defaultTId;
}
