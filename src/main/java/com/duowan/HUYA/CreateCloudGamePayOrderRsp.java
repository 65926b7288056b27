/*
 * Holds the reply to a cloud game pay order request as three strings and converts it to and from
 * the JCE tagged binary form, with sOrderId, sMessage and sPayUrl at tags 0, 1 and 2. readFrom and
 * writeTo do the real work; writeToParcel and CREATOR wrap that same encoding in a byte array so
 * the object can cross Android Parcel boundaries. equals, hashCode and display all cover the same
 * three fields, so adding a field means updating every one of them and choosing an unused tag.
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

public class CreateCloudGamePayOrderRsp extends JceStruct implements Cloneable, Parcelable {
    public String sOrderId = "";// 支付订单id
    public String sMessage = ""; // 调用提示信息
    /**
     * Serialized at tag 2; it starts empty like the other two strings, so a fresh object writes
     * all three tags.
     */
    public String sPayUrl = "";

    /**
     * Passes each field's initial value back through its setter, so a new object holds three empty
     * strings.
     */
    public CreateCloudGamePayOrderRsp() {
        setSOrderId(this.sOrderId);
        setSMessage(this.sMessage);
        setSPayUrl(this.sPayUrl);
    }

    public void setSOrderId(String str) {
        this.sOrderId = str;
    }

    public void setSMessage(String str) {
        this.sMessage = str;
    }

    public void setSPayUrl(String str) {
        this.sPayUrl = str;
    }

    @Override
    public Object clone() {
        // Stays null, and is returned as null, if super.clone throws CloneNotSupportedException.
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return obj;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
        jceDisplayer.display(this.sOrderId, "sOrderId");
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.sPayUrl, "sPayUrl");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CreateCloudGamePayOrderRsp.class != obj.getClass()) {
            return false;
        }

        CreateCloudGamePayOrderRsp rsp = (CreateCloudGamePayOrderRsp) obj;
        // Compares the same three fields that hashCode combines, which keeps equal replies hashing
        // alike.
        return JceUtil.equals(this.sOrderId, rsp.sOrderId) && JceUtil.equals(this.sMessage, rsp.sMessage) && JceUtil.equals(this.sPayUrl, rsp.sPayUrl);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sOrderId), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.sPayUrl)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags must match the ones writeTo uses; the false flag marks each tag optional, so a
        // reply missing one still decodes.
        setSOrderId(_is.readString(0, false));
        setSMessage(_is.readString(1, false));
        setSPayUrl(_is.readString(2, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        String str = this.sOrderId;
        // A null string is left out of the stream rather than written, so the encoded reply simply
        // lacks that tag.
        if (str != null) {
            _os.write(str, 0);
        }
        String str2 = this.sMessage;
        if (str2 != null) {
            _os.write(str2, 1);
        }
        String str3 = this.sPayUrl;
        if (str3 != null) {
            _os.write(str3, 2);
        }
    }

    public static final Parcelable.Creator<CreateCloudGamePayOrderRsp> CREATOR = new Parcelable.Creator<CreateCloudGamePayOrderRsp>() {
        @Override
        public CreateCloudGamePayOrderRsp createFromParcel(Parcel parcel) {
            // Reads back the single byte array that writeToParcel wrote; writeByteArray and
            // createByteArray must stay paired.
            byte[] data = parcel.createByteArray();
            JceInputStream fis = new JceInputStream();
            fis.warp(data);
            CreateCloudGamePayOrderRsp rsp = new CreateCloudGamePayOrderRsp();
            rsp.readFrom(fis);
            return rsp;
        }

        @Override
        public CreateCloudGamePayOrderRsp[] newArray(int size) {
            return new CreateCloudGamePayOrderRsp[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes into a fresh JceOutputStream, then copies its bytes into the parcel as one
        // array.
        JceOutputStream fos = new JceOutputStream();
        writeTo(fos);
        dest.writeByteArray(fos.toByteArray());
    }
}
