/*
 * Holds a reply made of a nested ExtCommonResponse, an int ret and a String msg, and moves it
 * between JCE bytes and Android Parcels. writeTo and readFrom encode the three fields under tags
 * 0, 1 and 2. writeToParcel and CREATOR only wrap those same bytes, so this tag layout is the only
 * format that crosses a Parcel. All instances share one static ExtCommonResponse, which readFrom
 * creates on first use and hands to the stream as the read template for tag 0.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.ExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TextReportSDKFormExtResp extends JceStruct implements Parcelable,Cloneable{

    /**
     * Created on the first readFrom call and then shared by every instance of this class; it is
     * only passed to the stream as a template.
     */
    static ExtCommonResponse cachedResponse;

    public TextReportSDKFormExtResp()
    {
        // Fields are initialized before the constructor body runs, so these calls just reassign
        // the declared defaults: null, 0 and the empty string.
        this.setResponse(response);
        this.setRet(ret);
        this.setMsg(msg);
    }

    public static final Creator<TextReportSDKFormExtResp> CREATOR = new Creator<TextReportSDKFormExtResp>() {

        @Override
        public TextReportSDKFormExtResp[] newArray(int size) {
            return createArray(size);
        }

        @Override
        public TextReportSDKFormExtResp createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        // Reverses writeToParcel: takes the single byte array from the Parcel, wraps it in a
        // JceInputStream and decodes a new instance through readFrom.
        private TextReportSDKFormExtResp parseFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            TextReportSDKFormExtResp resp = new TextReportSDKFormExtResp();
            resp.readFrom(stream);
            return resp;
        }

        private TextReportSDKFormExtResp[] createArray(int size) {
            return new TextReportSDKFormExtResp[size];
        }

    };

    @Override
    public int describeContents() {
        // Returns 0 because the Parcel carries only a byte array, with no file descriptors.
        return 0;
    }

    public ExtCommonResponse response = null;

    public void setResponse(ExtCommonResponse response1) {
        this.response = response1;
    }

    public int ret = 0;

    public void setRet(int ret1) {
        this.ret = ret1;
    }

    public String msg = "";

    public void setMsg(String msg1) {
        this.msg = msg1;
    }

    public boolean equals(Object myClass) {
        //如果传入的对象就是当前对象 则直接返回true
        if (this == myClass) {
            return true;
        }
        //如果传入的对象为null或者所属类不同 则返回false
        if (myClass == null || getClass() != myClass.getClass()) {
            return false;
        }

        // The getClass check above means a subclass instance never equals this class, even when
        // all three fields match.
        TextReportSDKFormExtResp other = (TextReportSDKFormExtResp) myClass;
        return (
                JceUtil.equals(this.response, other.response) && JceUtil.equals(this.ret, other.ret) && JceUtil.equals(this.msg, other.msg)
        );
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects always give equal
        // hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.ret), JceUtil.hashCode(this.msg)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }


    public void writeTo(JceOutputStream _os) {
        // A null response is skipped, which leaves tag 0 absent. readFrom reads that tag as
        // optional, so the round trip still decodes.
        if (null != this.response) {
            _os.write(this.response, 0);
        }
        _os.write(this.ret, 1);
        if (this.msg != null) {
            _os.write(this.msg, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cachedResponse == null) {
            cachedResponse = new ExtCommonResponse();
        }
        // The false flag marks each tag as optional, so a stream that lacks any of tags 0 to 2
        // still decodes. For ret, the current field value is passed in as the fallback.
        this.setResponse((ExtCommonResponse) _is.read(cachedResponse, 0, false));
        this.setRet(_is.read(this.ret, 1, false));
        this.setMsg(_is.readString(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.response, "response");
        _ds.display(this.ret, "ret");
        _ds.display(this.msg, "msg");
    }

    /**
     * Serializes through writeTo and writes the result as one byte array, which is the exact form
     * createFromParcel reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

}
