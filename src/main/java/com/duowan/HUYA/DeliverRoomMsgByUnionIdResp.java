/*
 * Wraps a single ExtCommonResponse so it can travel in the Jce tagged binary format and across
 * Android Parcels. writeTo and readFrom map that field to tag 0. writeToParcel runs writeTo and
 * stores the bytes as one byte array, and the CREATOR's fromParcel reads that array back and
 * passes it to readFrom, so both directions must keep the same tag. equals, hashCode and display
 * all cover this one field.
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

public class DeliverRoomMsgByUnionIdResp extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<DeliverRoomMsgByUnionIdResp> CREATOR = new Parcelable.Creator<DeliverRoomMsgByUnionIdResp>() {
        @Override
        public DeliverRoomMsgByUnionIdResp createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public DeliverRoomMsgByUnionIdResp[] newArray(int size) {
            return createArray(size);
        }

        public DeliverRoomMsgByUnionIdResp fromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            DeliverRoomMsgByUnionIdResp _t = new DeliverRoomMsgByUnionIdResp();
            _t.readFrom(_is);
            return _t;
        }

        public DeliverRoomMsgByUnionIdResp[] createArray(int size) {
            return new DeliverRoomMsgByUnionIdResp[size];
        }
    };
    public ExtCommonResponse response = null;

    public DeliverRoomMsgByUnionIdResp() {


        this.setResponse(this.response);
    }

    public void setResponse(ExtCommonResponse response) {
        this.response = response;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() rather than using instanceof means a subclass instance is never
        // equal to this class.
        if (o == null || getClass() != o.getClass()) return false;
        DeliverRoomMsgByUnionIdResp other = (DeliverRoomMsgByUnionIdResp) o;
        boolean _equals = true;
        _equals = _equals && JceUtil.equals(this.response, other.response);
        return _equals;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // With one field and a start of 1, the result is 31 + JceUtil.hashCode(response).
        __result = __result * 31 + JceUtil.hashCode(this.response);
        return __result;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            // If cloning fails while assertions are disabled, the method returns null.
            assert (false);
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream __os) {
        // A null response writes nothing, so the encoding can be empty; readFrom reads tag 0 as
        // optional.
        if (null != this.response) {
            __os.write((JceStruct) this.response, 0);
        }
    }


    /**
     * Template for reading tag 0. It is built on the first readFrom and then shared by every
     * instance of this class.
     */
    static ExtCommonResponse defaultResponse;

    @Override
    public void readFrom(JceInputStream __is) {
        if (null == defaultResponse) {
            defaultResponse = new ExtCommonResponse();
        }
        this.setResponse((ExtCommonResponse) __is.read(defaultResponse, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.response, "response");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] data = _os.toByteArray();
        parcel.writeByteArray(data);
    }
}
