/*
 * Carries caller identity for requests: version, context, user id, token and token type, encoded
 * at JCE tags 0 to 4. writeTo always writes all five fields, and readFrom reads all five as
 * required. The numeric fields are read through overloads chosen by the field's type. Parcel
 * transport reuses the JCE bytes as one byte array.
 */
package com.duowan.HUYARECHARGE;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 *  用户身份信息
 */
public class CommonRequest extends JceStruct implements Parcelable,Cloneable {
    public static final Parcelable.Creator<CommonRequest> CREATOR = new Parcelable.Creator<CommonRequest>() {
        @Override
        public CommonRequest createFromParcel(Parcel in) {
            // The byte array is exactly what writeToParcel stored; readFrom decodes it into a
            // fresh instance.
            byte[] bs = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bs);

            CommonRequest r = new CommonRequest();
            r.readFrom(jis);
            return r;
        }

        @Override
        public CommonRequest[] newArray(int size) {
            return new CommonRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 请求版本号
     */
    public String version = "";

    /**
     * 请求上下文
     */
    public String context = "";

    /**
     * 用户id
     */
    public long uid = 0L;

    /**
     * 用户token
     */
    public String token = "";

    /**
     * token类型
     */
    public int tokenType = 0;

    /**
     * 请求版本号
     */
    public void setVersion(String value) {
        this.version = value;
    }

    /**
     * 请求上下文
     */
    public void setContext(String value) {
        this.context = value;
    }

    /**
     * 用户id
     */
    public void setUid(long value) {
        this.uid = value;
    }

    /**
     * 用户token
     */
    public void setToken(String value) {
        this.token = value;
    }

    /**
     * token类型
     */
    public void setTokenType(int value) {
        this.tokenType = value;
    }

    /**
     * Pushes the initial values through the setters: empty strings, a uid of 0 and a token type of
     * 0.
     */
    public CommonRequest() {
        setVersion(this.version);
        setContext(this.context);
        setUid(this.uid);
        setToken(this.token);
        setTokenType(this.tokenType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CommonRequest that = (CommonRequest) o;

        if (!JceUtil.equals(version, that.version)) return false;
        if (!JceUtil.equals(context, that.context)) return false;
        // JceUtil overloads select the long and int comparisons for uid and tokenType.
        if (!JceUtil.equals(uid, that.uid)) return false;
        if (!JceUtil.equals(token, that.token)) return false;
        if (!JceUtil.equals(tokenType, that.tokenType)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // All five fields feed the hash in the order equals checks them.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(version), JceUtil.hashCode(context), JceUtil.hashCode(uid), JceUtil.hashCode(token), JceUtil.hashCode(tokenType)});
    }

    @Override
    public java.lang.Object clone() {
        java.lang.Object o = null;
        {
            try {
                // Shallow copy; every field is a string or a primitive, so the copy shares no
                // mutable state.
                o = super.clone();
            }
            catch (CloneNotSupportedException ex) {
                assert false; // 不可能
            }
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag numbers and order here must match readFrom for both network and parcel decoding.
        _os.write(this.version, 0);
        _os.write(this.context, 1);
        _os.write(this.uid, 2);
        _os.write(this.token, 3);
        _os.write(this.tokenType, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setVersion(_is.readString(0, true));
        setContext(_is.readString(1, true));
        // The current uid is passed only to select the long overload of read; the value read from
        // tag 2 replaces it.
        setUid(_is.read(uid, 2, true));
        setToken(_is.readString(3, true));
        // Likewise the int tokenType selects the int overload for required tag 4.
        setTokenType(_is.read(tokenType, 4, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its label at the given nesting level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.version, "version");
        _ds.display(this.context, "context");
        _ds.display(this.uid, "uid");
        _ds.display(this.token, "token");
        _ds.display(this.tokenType, "tokenType");
    }

}
