/*
 * Carries a common response struct, an int isCanUse value, a uuid string and a disable-info
 * struct. It is encoded as a JCE struct under tags 0 to 3 and can be passed as an Android
 * Parcelable. writeTo and readFrom share those tag numbers. The parcel path wraps the same
 * encoding in one byte array, which CREATOR decodes through readFrom into a new instance. Two
 * static template structs are built lazily during the first readFrom and reused after that.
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
 * 判断扩展功能是否可用
 */
public class CheckExtCanUseResp extends JceStruct implements Parcelable, Cloneable {

    public com.duowan.ExtComm.ExtCommonResponse response = null;
    public int isCanUse = 0;
    /**
     * 扩展功能uuid
     */
    public String extUuid = "";
    /**
     * Starts as null like response, so a fresh instance writes only tags 1 and 2 until these
     * structs are set.
     */
    public ExtDisableInfo extDisableInfo = null;

    public CheckExtCanUseResp() {
        setResponse(response);
        setIsCanUse(isCanUse);
        setExtUuid(extUuid);
        setExtDisableInfo(extDisableInfo);
    }

    public void setResponse(com.duowan.ExtComm.ExtCommonResponse response) {
        this.response = response;
    }

    public void setIsCanUse(int isCanUse) {
        this.isCanUse = isCanUse;
    }

    public void setExtUuid(String extUuid) {
        this.extUuid = extUuid;
    }

    public void setExtDisableInfo(ExtDisableInfo extDisableInfo) {
        this.extDisableInfo = extDisableInfo;
    }

    /**
     * Instances are equal when all four fields match, nested structs included through
     * JceUtil.equals. hashCode uses the same fields in the same order.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        CheckExtCanUseResp t = (CheckExtCanUseResp) obj;
        return (JceUtil.equals(response, t.response)
                && JceUtil.equals(isCanUse, t.isCanUse)
                && JceUtil.equals(extUuid, t.extUuid)
                && JceUtil.equals(extDisableInfo, t.extDisableInfo));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(response), JceUtil.hashCode(isCanUse),
                JceUtil.hashCode(extUuid), JceUtil.hashCode(extDisableInfo)});
    }

    /**
     * The copy is shallow, so the clone shares the response and extDisableInfo objects with the
     * original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    /**
     * isCanUse is always written. The other three fields are skipped when null, leaving their tags
     * absent for the reader.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.response) {
            _os.write(this.response, 0);
        }
        _os.write(this.isCanUse, 1);
        if (null != this.extUuid) {
            _os.write(this.extUuid, 2);
        }
        if (null != this.extDisableInfo) {
            _os.write(this.extDisableInfo, 3);
        }
    }

    /**
     * Created on the first readFrom and shared by every instance afterward, these tell the stream
     * which struct types tags 0 and 3 hold.
     */
    static com.duowan.ExtComm.ExtCommonResponse defaultResponse;
    static ExtDisableInfo defaultDisableInfo;

    public void readFrom(JceInputStream _is) {
        if (null == defaultResponse) {
            defaultResponse = new com.duowan.ExtComm.ExtCommonResponse();
        }
        setResponse((com.duowan.ExtComm.ExtCommonResponse) _is.read(defaultResponse, 0, false));
        // The current isCanUse is the fallback, so on a freshly constructed object a missing tag 1
        // reads as 0.
        setIsCanUse(_is.read(this.isCanUse, 1, false));
        setExtUuid(_is.readString(2, false));
        if (null == defaultDisableInfo) {
            defaultDisableInfo = new ExtDisableInfo();
        }
        setExtDisableInfo((ExtDisableInfo) _is.read(defaultDisableInfo, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.response, "response");
        _ds.display(this.isCanUse, "isCanUse");
        _ds.display(this.extUuid, "extUuid");
        _ds.display(this.extDisableInfo, "extDisableInfo");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a fresh stream and stores the bytes as one array, the layout
     * that createFromParcel expects to read back.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Creator<CheckExtCanUseResp> CREATOR = new Creator() {
        public CheckExtCanUseResp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            CheckExtCanUseResp item = new CheckExtCanUseResp();
            item.readFrom(is);
            return item;
        }

        public CheckExtCanUseResp[] newArray(int size) {
            return new CheckExtCanUseResp[size];
        }
    };
}
