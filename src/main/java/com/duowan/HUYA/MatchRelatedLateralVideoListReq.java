/*
 * Carries an optional UserId and a long lVid as Jce tags 0 and 1, and passes them between
 * components as an Android Parcel. Parcel transport goes through the Jce encoding: writeToParcel
 * calls writeTo and writes the resulting bytes, and CREATOR reads those bytes back through
 * readFrom into a new instance. equals and hashCode cover both fields.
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

/**
 * 赛事关联横向视频请求
 */
public class MatchRelatedLateralVideoListReq extends JceStruct implements Parcelable, Cloneable{

    /**
     * Reassigns the declared defaults: a null tId and an lVid of 0.
     */
    public MatchRelatedLateralVideoListReq() {
        this.setTId(tId);
        this.setLVid(lVid);
    }

    public UserId tId = null;
    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long lVid = 0L;
    public void setLVid(long lVid) {
        this.lVid = lVid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Using getClass means a subclass instance is never equal to an instance of this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        MatchRelatedLateralVideoListReq other = (MatchRelatedLateralVideoListReq) obj;
        return (
            (JceUtil.equals(this.tId, other.tId)) && 
            (JceUtil.equals(this.lVid, other.lVid))
        );
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode yields 31*(31+h(tId))+h(lVid), that is 961 + 31*h(tId) + h(lVid), so
        // swapping the two values changes the hash.
        int[] value = { 
            JceUtil.hashCode(this.tId),
            JceUtil.hashCode(this.lVid)
        };
        return Arrays.hashCode(value);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // tId is written only when set, whereas lVid at tag 1 is always written, even when it is
        // 0.
        if (this.tId != null) {
            os.write(this.tId, 0);
        }

        os.write(this.lVid, 1);

    }

    /**
     * Static and shared by all instances. It is created on the first readFrom and passed to the
     * stream for tag 0.
     */
    static UserId userIdCache;

    @Override
    public void readFrom(JceInputStream is) {
        if (null == userIdCache) {
            userIdCache = new UserId();
        }
        this.setTId((UserId) is.read(userIdCache, 0, false));
        // The current lVid is passed in with tag 1, and the returned long replaces it.
        this.setLVid(is.read(this.lVid, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.lVid, "lVid");
    }

    public static final Parcelable.Creator<MatchRelatedLateralVideoListReq> CREATOR = new Parcelable.Creator<MatchRelatedLateralVideoListReq>() {
        @Override public MatchRelatedLateralVideoListReq createFromParcel(Parcel source) {return decodeFromParcel(source);}
        @Override  public MatchRelatedLateralVideoListReq[] newArray(int size) {return createArray(size);}

        public MatchRelatedLateralVideoListReq decodeFromParcel(Parcel parcel) {
            byte[] bytes = null;
            // Takes the byte array written by writeToParcel and decodes it into a new instance
            // through readFrom.
            bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            MatchRelatedLateralVideoListReq jceStruct = new MatchRelatedLateralVideoListReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public MatchRelatedLateralVideoListReq[] createArray(int size) {
            return new MatchRelatedLateralVideoListReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel holds only this byte array, so decodeFromParcel must read it with
        // createByteArray from the same position.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
