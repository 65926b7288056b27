/*
 * A request struct naming a user and a channel and sub-channel pair, encoded with JCE tags 0 for
 * tId, 1 for lChannelId and 2 for lSubChannelId. The same writeTo and readFrom pair serves both
 * JCE streams and Android Parcels. writeToParcel packs the writeTo output as a byte array, and
 * CREATOR unpacks it into a new instance through readFrom. equals, hashCode and display all walk
 * the same three fields.
 */
package com.duowan.MLIVE;

import com.duowan.HUYA.UserId;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class EnterLiveByChannelReq extends JceStruct implements Parcelable, Cloneable {

    public UserId tId = null;
    
    public long lChannelId = 0l;
    
    public long lSubChannelId = 0l;

    /**
     * Routes the declared defaults (null and two zeros) through the setters, so the fields stay at
     * those values.
     */
    public EnterLiveByChannelReq() {
        setTId(this.tId);
        setLChannelId(this.lChannelId);
        setLSubChannelId(this.lSubChannelId);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }
    public void setLChannelId(long lChannelId) {
        this.lChannelId = lChannelId;
    }
    public void setLSubChannelId(long lSubChannelId) {
        this.lSubChannelId = lSubChannelId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EnterLiveByChannelReq that = (EnterLiveByChannelReq) o;
        if (!JceUtil.equals(this.tId, that.tId) || !JceUtil.equals(this.lChannelId, that.lChannelId) || !JceUtil.equals(this.lSubChannelId, that.lSubChannelId)) return false;
        return true;
    }
    @Override
    public int hashCode() {
        // Arrays.hashCode folds the three per-field hashes in tag order; equals checks the same
        // three fields, which keeps the two consistent.
        int[] ai = {
            JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lChannelId), JceUtil.hashCode(this.lSubChannelId)};
        return Arrays.hashCode(ai);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Only tId can be null, and it is skipped when it is; both channel ids are always written,
        // zero included.
        if (null != this.tId) {
            stream.write(this.tId, 0);
        }
        stream.write(this.lChannelId, 1);
        stream.write(this.lSubChannelId, 2);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The UserId template is created lazily and kept in a static field shared by all instances
        // of this class, separate from the one EndLiveReq keeps.
        if (null == EnterLiveByChannelReq.defaultUserId) {
            EnterLiveByChannelReq.defaultUserId = new UserId();
        }
        this.setTId((UserId) stream.read(EnterLiveByChannelReq.defaultUserId, 0, false));
        // Each long read passes the field's current value as its fallback, which for an instance
        // built by CREATOR is 0.
        this.setLChannelId(stream.read(this.lChannelId, 1, false));
        this.setLSubChannelId(stream.read(this.lSubChannelId, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lChannelId, "lChannelId");
        _ds.display(this.lSubChannelId, "lSubChannelId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jsOutputStream = new JceOutputStream();
        writeTo(jsOutputStream);
        parcel.writeByteArray(jsOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<EnterLiveByChannelReq> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public EnterLiveByChannelReq parseFromParcel(Parcel parcel) {
            // createByteArray reads the length-prefixed array that writeToParcel's writeByteArray
            // call produced, so the two calls must stay paired.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jsInputStream = new JceInputStream();
            jsInputStream.warp(byteArray);
            EnterLiveByChannelReq jceStruct = new EnterLiveByChannelReq();
            jceStruct.readFrom(jsInputStream);
            return jceStruct;
        }

        @Override
        public Object[] newArray(int size) {
            return createEnterLiveByChannelReqArray(size);
        }

        public EnterLiveByChannelReq[] createEnterLiveByChannelReqArray(int size) {
            return new EnterLiveByChannelReq[size];
        }
    };

    static UserId defaultUserId;
}
