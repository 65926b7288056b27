/*
 * Carries an optional UserId at tag 0 and an int flag at tag 2. It encodes and decodes them as a
 * JCE struct and, through that same encoding, as a Parcel byte array. Neither writeTo nor readFrom
 * uses tag 1, so both must keep tag 2 for iFreeFlag to stay compatible with each other. The UserId
 * prototype is static and is created on the first read.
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

public class GetRecommendedVideoFeedReq extends JceStruct implements Parcelable, Cloneable {
    // Prototype passed to the stream when reading the struct field.
    static UserId defaultTId;
    public static final Parcelable.Creator<GetRecommendedVideoFeedReq> CREATOR = new Parcelable.Creator<GetRecommendedVideoFeedReq>() {
        @Override
        public GetRecommendedVideoFeedReq createFromParcel(Parcel _os) {
            return readFromParcel(_os);
        }

        @Override
        public GetRecommendedVideoFeedReq[] newArray(int _array_size) {
            return createArray(_array_size);
        }

        // The Parcel must hold, at this position, the byte array that writeToParcel wrote.
        public GetRecommendedVideoFeedReq readFromParcel(Parcel _os) {
            byte[] _ba = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_ba);
            GetRecommendedVideoFeedReq _jce_var = new GetRecommendedVideoFeedReq();
            _jce_var.readFrom(_is);
            return _jce_var;
        }

        public GetRecommendedVideoFeedReq[] createArray(int _array_size) {
            return new GetRecommendedVideoFeedReq[_array_size];
        }
    };
    public UserId tId = null;
    public int iFreeFlag = 0;

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setFreeFlag(int iFreeFlag) {
        this.iFreeFlag = iFreeFlag;
    }

    /**
     * Defaults are a null tId and a flag of 0, and the setter calls pass those same values back.
     */
    public GetRecommendedVideoFeedReq() {

        setTId(this.tId);
        setFreeFlag(this.iFreeFlag);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetRecommendedVideoFeedReq jce = (GetRecommendedVideoFeedReq) o;
        if (!JceUtil.equals(this.tId, jce.tId) || !JceUtil.equals(this.iFreeFlag, jce.iFreeFlag)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The two fields fold as 31*(31+h(tId))+h(iFreeFlag). For example, hashes 5 and 0 give
        // 31*36+0 = 1116.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iFreeFlag)});
    }

    @Override
    public Object clone() {
        try {
            return (GetRecommendedVideoFeedReq) super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only tId is guarded, because only it can be null. The int flag is written at tag 2 every
        // time.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iFreeFlag, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (defaultTId == null) {
            // The shared prototype tells the stream which struct type to build for tag 0.
            defaultTId = new UserId();
        }
        setTId((UserId) _is.read(defaultTId, 0, false));
        // The current iFreeFlag, which is 0 on a fresh instance, is passed to the stream as the
        // value for this optional tag.
        setFreeFlag(_is.read(this.iFreeFlag, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iFreeFlag, "iFreeFlag");
    }

    @Override
    public void writeToParcel(Parcel _os, int flags) {
        JceOutputStream _oos = new JceOutputStream();
        writeTo(_oos);
        _os.writeByteArray(_oos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
