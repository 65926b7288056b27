/*
 * Holds a recharge channel as two strings, a name and a code, and converts it to and from JCE
 * bytes and Android parcels. writeTo emits the name at tag 0 and the code at tag 1, each only when
 * non-null. readFrom reads both tags as optional. writeToParcel stores the JCE bytes as one byte
 * array, which the CREATOR decodes back through readFrom, so both paths share a single encoding.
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
 * 充值渠道
 */
public class Channel extends JceStruct implements Parcelable ,Cloneable {
    public static final Parcelable.Creator<Channel> CREATOR = new Parcelable.Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel in) {
            // Decoding must start from exactly the array writeToParcel produced, since it holds
            // the whole JCE encoding.
            byte[] bs = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bs);

            Channel r = new Channel();
            r.readFrom(jis);
            return r;
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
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
     * 渠道名称
     */
    public String name = "";

    /**
     * 渠道代码
     */
    public String code = "";

    /**
     * 渠道名称
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * 渠道代码
     */
    public void setCode(String value) {
        this.code = value;
    }

    /**
     * Routes the empty-string initial values through the setters; no field changes.
     */
    public Channel() {
        setName(this.name);
        setCode(this.code);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing with getClass means an instance of a subclass never equals a Channel.
        if (o == null || getClass() != o.getClass()) return false;

        Channel channel = (Channel) o;

        if (!JceUtil.equals(name, channel.name)) return false;
        if (!JceUtil.equals(code, channel.code)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes name and code, the same fields equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(name), JceUtil.hashCode(code)});
    }

    @Override
    public java.lang.Object clone() {
        java.lang.Object o = null;
        {
            try {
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
        // Skipping null fields leaves their tags off the wire, which readFrom tolerates because it
        // reads both tags as optional.
        if (this.name != null) {
            _os.write(this.name, 0);
        }
        if (this.code != null) {
            _os.write(this.code, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both tags are optional, so a stream holding only one of them still decodes.
        setName(_is.readString(0, false));
        setCode(_is.readString(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.name, "name");
        _ds.display(this.code, "code");
    }


}
