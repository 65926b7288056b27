/*
 * Holds a response that carries one list of Integer operation types, encoded as JCE tag 0. Both
 * readFrom and writeTo must use that tag. The Parcelable path wraps the same JCE bytes in a single
 * byte array, and CREATOR decodes them into a new instance through readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetCGMomentAdminOperateInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Starts as null, not as an empty list, so code reading vOptType after construction or after a
     * decode must check for null.
     */
    public ArrayList<Integer> vOptType = null;

    public GetCGMomentAdminOperateInfoRsp() {
        setVOptType(this.vOptType);
    }

    public void setVOptType(ArrayList<Integer> vOptType) {
        this.vOptType = vOptType;
    }

    public ArrayList<Integer> getVOptType() {
        return vOptType;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vOptType, "vOptType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        if (GetCGMomentAdminOperateInfoRsp.class != o.getClass()) {
            return false;
        }

        GetCGMomentAdminOperateInfoRsp t = (GetCGMomentAdminOperateInfoRsp) o;
        return (JceUtil.equals(vOptType, t.vOptType));
    }

    public int hashCode() {
        int[] array = new int[]{JceUtil.hashCode(vOptType)};
        return Arrays.hashCode(array);
    }

    /**
     * Shared by all instances and built once. Its single 0 element gives the stream a sample of
     * the element type, because the list's Integer type argument is erased at runtime.
     */
    static public ArrayList<Integer> defaultVOptType = null;

    public void readFrom(JceInputStream _is) {
        if (null == defaultVOptType) {
            defaultVOptType = new ArrayList<Integer>();
            defaultVOptType.add(0);
        }
        // The unchecked cast relies on the sample list above: the decoded value is expected to be
        // an ArrayList of Integer. The false argument marks tag 0 as optional.
        setVOptType((ArrayList<Integer>) _is.read(defaultVOptType, 0, false));
    }

    /**
     * A null list writes nothing, so the encoded form of a null list has no tag 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != vOptType) {
            _os.write(vOptType, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        dest.writeByteArray(bytes);
    }

    /**
     * Decoding goes from the parcel's byte array into a JceInputStream via warp, then into
     * readFrom on a default-constructed instance.
     */
    public final static Creator<GetCGMomentAdminOperateInfoRsp> CREATOR = new Creator<GetCGMomentAdminOperateInfoRsp>() {
        @Override
        public GetCGMomentAdminOperateInfoRsp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetCGMomentAdminOperateInfoRsp structTemp = new GetCGMomentAdminOperateInfoRsp();
            structTemp.readFrom(jceInputStream);
            return structTemp;
        }

        @Override
        public GetCGMomentAdminOperateInfoRsp[] newArray(int size) {
            return new GetCGMomentAdminOperateInfoRsp[size];
        }
    };
}
