/*
 * Holds a response that wraps one CloudGameMomentCommentItem as JCE tag 0. readFrom decodes the
 * item using a shared template object, and writeTo emits it only when it is non-null.
 * writeToParcel and CREATOR pass the same bytes through an Android Parcel.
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

public class GetCGMomentCommentListItemRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Null until it is set or decoded. display, equals and hashCode all receive this value,
     * including when it is null.
     */
    public CloudGameMomentCommentItem tItem = null;

    public GetCGMomentCommentListItemRsp() {
        setTItem(this.tItem);
    }

    public void setTItem(CloudGameMomentCommentItem tItem) {
        this.tItem = tItem;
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
        _ds.display(tItem, "tItem");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        if (GetCGMomentCommentListItemRsp.class != o.getClass()) {
            return false;
        }

        GetCGMomentCommentListItemRsp t = (GetCGMomentCommentListItemRsp) o;
        return (JceUtil.equals(tItem, t.tItem));
    }

    public int hashCode() {
        int[] array = new int[]{JceUtil.hashCode(tItem)};
        return Arrays.hashCode(array);
    }

    /**
     * Built lazily and shared by all instances. The stream uses it only to learn which struct
     * class to decode for tag 0.
     */
    static public CloudGameMomentCommentItem defaultTItem = null;

    public void readFrom(JceInputStream _is) {

        if (null == defaultTItem) {
            defaultTItem = new CloudGameMomentCommentItem();
        }
        // The decoded struct is cast to CloudGameMomentCommentItem, so tag 0 on the wire must
        // carry that struct.
        setTItem((CloudGameMomentCommentItem) _is.read(defaultTItem, 0, false));

    }

    /**
     * When tItem is null, the encoded output is empty, because the response has no other field.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != tItem) {
            _os.write(tItem, 0);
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
     * Decodes the parcel's byte array through a JceInputStream and readFrom, using a
     * default-constructed response as the target.
     */
    public final static Creator<GetCGMomentCommentListItemRsp> CREATOR = new Creator<GetCGMomentCommentListItemRsp>() {
        @Override
        public GetCGMomentCommentListItemRsp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetCGMomentCommentListItemRsp structTemp = new GetCGMomentCommentListItemRsp();
            structTemp.readFrom(jceInputStream);
            return structTemp;
        }

        @Override
        public GetCGMomentCommentListItemRsp[] newArray(int size) {
            return new GetCGMomentCommentListItemRsp[size];
        }
    };
}
