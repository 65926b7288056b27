/*
 * Carries two longs and a map from Integer to ClassifiedStreamInfoPack as a JCE struct, with
 * Parcelable support on top. writeTo always writes the longs at tags 0 and 1, and writes the map
 * at tag 2 only when it is non-null. readFrom reads them back, using a static one-entry map, built
 * once, as the type sample for the map. The parcel path carries the JCE bytes as a single byte
 * array.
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
import java.util.HashMap;
import java.util.Map;

public class LivingStreamInfoNotice extends JceStruct implements Parcelable, Cloneable {
    public long lPresenterUid = 0;
    public long lLiveId = 0;
    public Map<Integer, ClassifiedStreamInfoPack> mStreamInfo = null;

    /**
     * Each setter gets the field's initializer value, so a new notice has zero longs and a null
     * map.
     */
    public LivingStreamInfoNotice() {
        setLPresenterUid(this.lPresenterUid);
        setLLiveId(this.lLiveId);
        setMStreamInfo(this.mStreamInfo);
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

    public void setLPresenterUid(long pLPresenterUid) {
        this.lPresenterUid = pLPresenterUid;
    }

    public void setLLiveId(long pLLiveId) {
        this.lLiveId = pLLiveId;
    }

    public void setMStreamInfo(Map<Integer, ClassifiedStreamInfoPack> pMStreamInfo) {
        this.mStreamInfo = pMStreamInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LivingStreamInfoNotice other = (LivingStreamInfoNotice) obj;
        return JceUtil.equals(this.lPresenterUid, other.lPresenterUid) && JceUtil.equals(this.lLiveId, other.lLiveId) && JceUtil.equals(this.mStreamInfo, other.mStreamInfo);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.lLiveId), JceUtil.hashCode(this.mStreamInfo)});
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.lPresenterUid, 0);
        os.write(this.lLiveId, 1);
        if (this.mStreamInfo != null) {
            os.write(this.mStreamInfo, 2);
        }
    }

    /**
     * Shared across all instances and filled on first use by readFrom; its single key 0 and
     * default-constructed ClassifiedStreamInfoPack only tell the stream the key and value types.
     */
    static Map<Integer, ClassifiedStreamInfoPack> DefaultStreamInfo = null;

    @Override
    public void readFrom(JceInputStream is) {
        // A missing tag 0 or 1 leaves the longs as they were, which on a freshly built instance
        // means 0.
        setLPresenterUid(is.read(this.lPresenterUid, 0, false));
        setLLiveId(is.read(this.lLiveId, 1, false));
        if (DefaultStreamInfo == null) {
            Integer num = 0;
            ClassifiedStreamInfoPack classifiedStreamInfoPack = new ClassifiedStreamInfoPack();
            DefaultStreamInfo = new HashMap();
            DefaultStreamInfo.put(num, classifiedStreamInfoPack);
        }
        setMStreamInfo((Map) is.read(DefaultStreamInfo, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lPresenterUid, "lPresenterUid");
        _ds.display(this.lLiveId, "lLiveId");
        _ds.display(this.mStreamInfo, "mStreamInfo");
    }

    public static final Parcelable.Creator<LivingStreamInfoNotice> CREATOR = new Parcelable.Creator<LivingStreamInfoNotice>() {

        @Override
        public LivingStreamInfoNotice createFromParcel(Parcel in) {
            return parseParcel(in);
        }

        @Override
        public LivingStreamInfoNotice[] newArray(int size) {
            return newArrayOfSize(size);
        }

        public LivingStreamInfoNotice parseParcel(Parcel in) {
            // Decodes the byte array that writeToParcel stored; reading any other parcel layout
            // here would hand readFrom the wrong bytes.
            byte[] _eb = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_eb);
            LivingStreamInfoNotice _ret = new LivingStreamInfoNotice();
            _ret.readFrom(_is);
            return _ret;
        }

        public LivingStreamInfoNotice[] newArrayOfSize(int size) {
            return new LivingStreamInfoNotice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }
}
