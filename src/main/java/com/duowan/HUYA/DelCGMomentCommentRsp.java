/*
 * Response with a single message string at JCE tag 0, moved between the JCE stream and Android
 * Parcels. writeToParcel encodes through writeTo into a byte array and CREATOR decodes that array
 * back through readFrom, so both paths share one tag layout.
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

public class DelCGMomentCommentRsp extends JceStruct implements Cloneable, Parcelable {

    public String sMessage = "";

    /**
     * Routes the empty default through the setter, leaving sMessage as an empty string.
     */
    public DelCGMomentCommentRsp() {
        setSMessage(this.sMessage);
    }

    public void setSMessage(String str) {
        this.sMessage = str;
    }

    @Override
    public Object clone() {
        // Returned as null if super.clone throws CloneNotSupportedException.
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
        jceDisplayer.display(this.sMessage, "sMessage");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DelCGMomentCommentRsp.class != obj.getClass()) {
            return false;
        }

        DelCGMomentCommentRsp rsp = (DelCGMomentCommentRsp) obj;
        // Two responses are equal exactly when their messages match under JceUtil.equals; hashCode
        // uses the same single field.
        return JceUtil.equals(this.sMessage, rsp.sMessage);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is optional here, so a stream without it decodes without an error.
        setSMessage(_is.readString(0, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        String str = this.sMessage;
        // A null message is not written, giving an encoding with no fields at all.
        if (str != null) {
            _os.write(str, 0);
        }
    }

    public static final Parcelable.Creator<DelCGMomentCommentRsp> CREATOR = new Parcelable.Creator<DelCGMomentCommentRsp>() {
        @Override
        public DelCGMomentCommentRsp createFromParcel(Parcel parcel) {
            // The array must be the one writeToParcel wrote; it is wrapped into a stream and
            // decoded into a new response.
            byte[] data = parcel.createByteArray();
            JceInputStream fis = new JceInputStream();
            fis.warp(data);
            DelCGMomentCommentRsp rsp = new DelCGMomentCommentRsp();
            rsp.readFrom(fis);
            return rsp;
        }

        @Override
        public DelCGMomentCommentRsp[] newArray(int size) {
            return new DelCGMomentCommentRsp[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only plain bytes.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream fos = new JceOutputStream();
        writeTo(fos);
        dest.writeByteArray(fos.toByteArray());
    }
}
