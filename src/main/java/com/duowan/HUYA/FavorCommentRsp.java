/*
 * Response to a comment-favor request that holds only a message string, sMsg, at Jce tag 0. It
 * supports Parcels by storing the Jce encoding as one byte array. With a single field, equality,
 * hashing and display all reduce to sMsg.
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
 *  收藏评论应答
 */
public class FavorCommentRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Decodes a response from the byte array written by writeToParcel.
     */
    public static final Creator<FavorCommentRsp> CREATOR = new Creator() {
        @Override
        public FavorCommentRsp createFromParcel(Parcel parcel) {
            return readRsp(parcel);
        }

        @Override
        public FavorCommentRsp[] newArray(int i) {
            return newRspArray(i);

        }


        public FavorCommentRsp readRsp(Parcel parcel) {
            byte[] arr = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(arr);
            FavorCommentRsp rsp = new FavorCommentRsp();
            rsp.readFrom(jis);
            return rsp;
        }

        public FavorCommentRsp[] newRspArray(int i) {
            return new FavorCommentRsp[i];
        }


    };

    /**
     * 应答信息
     */
    public	String sMsg = "";

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public FavorCommentRsp() {
        setSMsg(this.sMsg);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (null == obj || getClass() != obj.getClass())
            return false;

        FavorCommentRsp other = (FavorCommentRsp)obj;
        return !(!JceUtil.equals(this.sMsg, other.sMsg));
    }

    public int hashCode() {
        // With one element, Arrays.hashCode gives 31 * 1 + h, so the result is 31 plus the JceUtil
        // hash of sMsg.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMsg)});
    }

    public Object clone() {
        Object o;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
            assert false;
            o = null;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null message writes nothing, which produces an empty encoding.
        if (this.sMsg != null) {
            _os.write(this.sMsg, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Reads tag 0 as optional, and the returned value replaces sMsg directly.
        setSMsg(_is.readString(0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMsg, "sMsg");
    }

    @Override
    public void writeToParcel(Parcel p, int arg1)
    {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // Flags are ignored; only the Jce bytes go into the parcel.
        p.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
