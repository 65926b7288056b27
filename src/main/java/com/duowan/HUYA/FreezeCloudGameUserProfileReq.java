/*
 * Holds a request carrying a user identity, a list of uids and a freeze duration, and converts it
 * to and from the JCE tagged binary format. writeTo emits the fields under tags 0, 1 and 2, and
 * readFrom reads them back under the same tags, so the two methods must change together. Android
 * parceling wraps this pair: writeToParcel stores the encoded bytes as one byte array, and CREATOR
 * decodes that array into a fresh instance.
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

public class FreezeCloudGameUserProfileReq extends JceStruct implements Cloneable, Parcelable {
	/**
	 * 通用请求信息&userId
	 */
	public UserId tId = null;

	/**
	 * uid list
	 */
	public ArrayList<Long> vUid = null;

	/**
	 * 封禁时长
	 */
	public long lFreezeTime = 0;


    /**
     * Each setter receives the field's own initializer value, so a new instance keeps tId and vUid
     * null and lFreezeTime 0.
     */
    public FreezeCloudGameUserProfileReq(){
        setTId(this.tId);
        setVUid(this.vUid);
        setLFreezeTime(this.lFreezeTime);
    }
    

    public void setLFreezeTime(long lFreezeTime){
        this.lFreezeTime = lFreezeTime;
    }

    public void setTId(UserId tId){
        this.tId = tId;
    }

    public void setVUid(ArrayList<Long> vUid){
        this.vUid = vUid;
    }

    /**
     * Returns null instead of throwing if the superclass clone raises CloneNotSupportedException.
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
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(tId, "tId");
        _os.display(vUid, "vUid");
        _os.display(lFreezeTime, "lFreezeTime");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires the exact same class, so an instance of a subclass never equals this one.
        if (FreezeCloudGameUserProfileReq.class != o.getClass()) return false;
        FreezeCloudGameUserProfileReq t = (FreezeCloudGameUserProfileReq) o;
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals(vUid, t.vUid))
                && (JceUtil.equals(lFreezeTime, t.lFreezeTime));
    }

    @Override
    public int hashCode() {
        int[] result = new int[3];
        result[0] = JceUtil.hashCode(tId);
        result[1] = JceUtil.hashCode(vUid);
        result[2] = JceUtil.hashCode(lFreezeTime);
        // Combines the three per-field hashes in order with Arrays.hashCode, so the position of
        // each entry affects the result.
        return Arrays.hashCode(result);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FreezeCloudGameUserProfileReq> CREATOR = new Parcelable.Creator<FreezeCloudGameUserProfileReq>() {
        @Override
        public FreezeCloudGameUserProfileReq[] newArray(int size) {
            return new FreezeCloudGameUserProfileReq[size];
        }

        @Override
        public FreezeCloudGameUserProfileReq createFromParcel(Parcel p) {
            byte[] bytes = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            FreezeCloudGameUserProfileReq _t = new FreezeCloudGameUserProfileReq();
            _t.readFrom(_is);
            return _t;
        }
    };

    // 读取时用作类型模板，首次读取时创建
    public static UserId defaultTId;
    /**
     * Template list holding one Long 0 element, which gives the reader the element type for tag 1;
     * it is created once and shared by all instances.
     */
    public static ArrayList<Long> defaultVUid;

    @Override
	public void readFrom(JceInputStream _is) {
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        // Tag 0 is optional and is decoded using the shared template as the target type.
        setTId((UserId) _is.read(defaultTId, 0, false));
        if (defaultVUid == null) {
            defaultVUid = new ArrayList<Long>();
            Long element = 0L;
            defaultVUid.add(element);
        }
        setVUid((ArrayList<Long>) _is.read(defaultVUid, 1, false));
        // Passes the current lFreezeTime as the fallback for an absent tag 2; after construction
        // that value is 0.
        setLFreezeTime(_is.read(lFreezeTime, 2, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null object fields are left out of the stream entirely, while lFreezeTime is a primitive
        // and is always written.
        if (tId != null) {
            _os.write(tId, 0);
        }
        if (vUid != null) {
            _os.write(vUid, 1);
        }
        _os.write(lFreezeTime, 2);
    }

}
