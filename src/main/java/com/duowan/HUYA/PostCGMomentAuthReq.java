/*
 * Holds the cloud-game post authorization request: a UserId struct at JCE tag 0, a game id string
 * at tag 1 and an auth type int at tag 2. writeTo encodes and readFrom decodes by these tag
 * numbers, so both must keep the same numbering. Android parceling reuses that path: writeToParcel
 * encodes with writeTo into one byte array, and CREATOR decodes the array with readFrom into a new
 * instance.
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
 * 云游戏发帖鉴权请求
 */
public class PostCGMomentAuthReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId = null;
    public String sGameId = "";
    public int iAuthType = 0;

    /**
     * Shared by all instances and built on the first readFrom. It is only handed to the stream as
     * the template for decoding tag 0 and is never assigned to tId here.
     */
    public static UserId defaultTId;

    public void setIAuthType(int iAuthType) {
        this.iAuthType = iAuthType;
    }

    public void setSGameId(String sGameId) {
        this.sGameId = sGameId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * Shallow copy through Object.clone, so the copy and the original share the same tId object.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.sGameId, "sGameId");
        displayer.display(this.iAuthType, "iAuthType");
    }

    public boolean equals(Object o) {
        boolean z = true;
        if (this == o) {
            return true;
        }
        if (o == null || !PostCGMomentAuthReq.class.equals(o.getClass())) {
            return false;
        }
        PostCGMomentAuthReq t = (PostCGMomentAuthReq) o;
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.sGameId, t.sGameId) || !JceUtil.equals(this.iAuthType, t.iAuthType)) {
            return false;
        }
        return z;
    }

    public int hashCode() {
        int __result = JceUtil.hashCode(this.tId);
        // Arrays.hashCode folds the parts as ((31 + a) * 31 + b) * 31 + c. If all three parts hash
        // to 0, the result is 29791.
        return Arrays.hashCode(new int[]{__result, JceUtil.hashCode(this.sGameId), JceUtil.hashCode(this.iAuthType)});
    }

    public void readFrom(JceInputStream _is) {
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        setTId((UserId) _is.read((JceStruct) defaultTId, 0, false));
        setSGameId(_is.readString(1, false));
        // Passing the current iAuthType as the default means a stream without tag 2 leaves the
        // field unchanged.
        setIAuthType(_is.read(this.iAuthType, 2, false));
    }

    public void writeTo(JceOutputStream _os) {
        // Null references are skipped, so no tag is written for them. The int at tag 2 is always
        // written.
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        if (this.sGameId != null) {
            _os.write(this.sGameId, 1);
        }
        _os.write(this.iAuthType, 2);
    }

    public PostCGMomentAuthReq() {
        setTId((UserId) null);
        setSGameId(this.sGameId);
        setIAuthType(this.iAuthType);
    }

    public PostCGMomentAuthReq(UserId tId, String sGameId, int iAuthType) {
        setTId(tId);
        setSGameId(sGameId);
        setIAuthType(iAuthType);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<PostCGMomentAuthReq> CREATOR = new Parcelable.Creator<PostCGMomentAuthReq>() {
        public PostCGMomentAuthReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            PostCGMomentAuthReq jceStruct = new PostCGMomentAuthReq();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public PostCGMomentAuthReq[] newArray(int i) {
            return new PostCGMomentAuthReq[i];
        }
    };
}
