/*
 * Holds a request with a user identity and clipboard text, and converts it to and from the JCE
 * tagged binary format, with tId under tag 0 and sClipboard under tag 1. Android parceling wraps
 * this encoding: writeToParcel stores the writeTo bytes as one byte array, and CREATOR decodes
 * them with readFrom into a new instance. The tags in both methods must stay in step.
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

public class GetActionByCloudGameWordReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetActionByCloudGameWordReq> CREATOR = new Parcelable.Creator<GetActionByCloudGameWordReq>() {
        @Override
        public GetActionByCloudGameWordReq[] newArray(int size) {
            return new GetActionByCloudGameWordReq[size];
        }

        @Override
        public GetActionByCloudGameWordReq createFromParcel(Parcel p) {
            byte[] bytes = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            GetActionByCloudGameWordReq _t = new GetActionByCloudGameWordReq();
            _t.readFrom(_is);
            return _t;
        }
    };
    /**
     * 通用请求信息&userId
     */
    public UserId tId = null;

    /**
     * 剪贴板关键词
     */
    public String sClipboard = "";


    /**
     * Re-applies the initializer values, leaving tId null and sClipboard empty.
     */
    public GetActionByCloudGameWordReq() {
        setTId(this.tId);
        setSClipboard(this.sClipboard);
    }

    public void setSClipboard(String sClipboard) {
        this.sClipboard = sClipboard;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * Fills both fields through the setters; null arguments are stored as given and are later
     * skipped by writeTo.
     */
    public GetActionByCloudGameWordReq(UserId tId, String sClipboard) {
        setTId(tId);
        setSClipboard(sClipboard);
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
        _os.display(sClipboard, "sClipboard");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (GetActionByCloudGameWordReq.class != o.getClass()) return false;
        GetActionByCloudGameWordReq t = (GetActionByCloudGameWordReq) o;
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals(sClipboard, t.sClipboard));
    }

    @Override
    public int hashCode() {
        int[] result = new int[2];
        result[0] = JceUtil.hashCode(tId);
        result[1] = JceUtil.hashCode(sClipboard);
        // Folds the two hashes with Arrays.hashCode, giving 961 plus 31 times the tId hash plus
        // the sClipboard hash.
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

    // 读取时用作类型模板，首次读取时创建
    public static UserId defaultTId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        setTId((UserId) _is.read(defaultTId, 0, false));
        setSClipboard(_is.readString(1, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null fields are left out, so a request with both fields null makes writeTo write
        // nothing.
        if (tId != null) {
            _os.write(tId, 0);
        }
        if (sClipboard != null) {
            _os.write(sClipboard, 1);
        }
    }

}
