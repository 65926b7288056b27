/*
 * Holds a request with a UserId, a long uid and a moment id string, and converts it to and from
 * JCE tagged binary form. writeTo emits tId as tag 0, sMomentId as tag 1 and lUid as tag 2, and
 * readFrom reads those same tags, so the two methods must change together. Parcel transport reuses
 * this encoding: writeToParcel stores the JCE bytes as one byte array, and CREATOR decodes them
 * through readFrom into a new instance.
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

public class GetCGMomentAdminOperateInfoReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId = null;

    public long lUid = 0;

    public String sMomentId = "";

    /**
     * Runs each field's initializer value through its setter, so a new instance starts with a null
     * tId, an empty sMomentId and lUid 0.
     */
    public GetCGMomentAdminOperateInfoReq() {
        setTId(this.tId);
        setSMomentId(this.sMomentId);
        setLUid(this.lUid);
    }

    public void setSMomentId(String sMomentId) {
        this.sMomentId = sMomentId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * The parameter order tId, sMomentId, lUid follows wire tags 0, 1 and 2, not the order in
     * which the fields are declared.
     */
    public GetCGMomentAdminOperateInfoReq(UserId tId, String sMomentId, long lUid) {
        setTId(tId);
        setSMomentId(sMomentId);
        setLUid(lUid);
    }

    /**
     * If super.clone throws CloneNotSupportedException, this returns null rather than a copy, so a
     * caller that casts the result must allow for null.
     */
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
        _ds.display(tId, "tId");
        _ds.display(sMomentId, "sMomentId");
        _ds.display(lUid, "lUid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        // Because the classes are compared exactly, a subclass instance never equals this one,
        // even when every field matches.
        if (GetCGMomentAdminOperateInfoReq.class != o.getClass()) {
            return false;
        }

        GetCGMomentAdminOperateInfoReq t = (GetCGMomentAdminOperateInfoReq) o;
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals(sMomentId, t.sMomentId))
                && (JceUtil.equals(lUid, t.lUid));
    }

    public int hashCode() {
        int[] array = new int[]{JceUtil.hashCode(tId),
                JceUtil.hashCode(sMomentId),
                JceUtil.hashCode(lUid)};
        return Arrays.hashCode(array);
    }

    /**
     * Created lazily by the first readFrom and then shared by all instances as the type template
     * for decoding tag 0.
     */
    static public UserId defaultTId = null;

    public void readFrom(JceInputStream _is) {

        if (null == defaultTId) {
            defaultTId = new UserId();
        }
        setTId((UserId) _is.read(defaultTId, 0, false));

        setSMomentId(_is.readString(1, false));

        setLUid(_is.read(lUid, 2, false));
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    /**
     * A null tId or sMomentId is left out of the output, but the primitive lUid is always written.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }

        if (null != sMomentId) {
            _os.write(sMomentId, 1);
        }

        _os.write(lUid, 2);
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

    public final static Creator<GetCGMomentAdminOperateInfoReq> CREATOR = new Creator<GetCGMomentAdminOperateInfoReq>() {
        @Override
        public GetCGMomentAdminOperateInfoReq createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetCGMomentAdminOperateInfoReq structTemp = new GetCGMomentAdminOperateInfoReq();
            structTemp.readFrom(jceInputStream);
            return structTemp;
        }

        @Override
        public GetCGMomentAdminOperateInfoReq[] newArray(int size) {
            return new GetCGMomentAdminOperateInfoReq[size];
        }
    };
}
