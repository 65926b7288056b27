/*
 * Carries one message string at Jce tag 0 and moves it through Jce streams and Android parcels.
 * writeToParcel stores the Jce encoding as one byte array, and CREATOR decodes it into a fresh
 * instance through readFrom, so both sides depend on the tag number used in writeTo and readFrom.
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

public class SetCommentTopOperaionRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<SetCommentTopOperaionRsp> CREATOR = new Creator<SetCommentTopOperaionRsp>() {
        @Override
        public SetCommentTopOperaionRsp createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public SetCommentTopOperaionRsp[] newArray(int size) {
            return createArray(size);
        }

        public SetCommentTopOperaionRsp readFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            SetCommentTopOperaionRsp setCommentTopOperaionRsp = new SetCommentTopOperaionRsp();
            setCommentTopOperaionRsp.readFrom(jceInputStream);
            return setCommentTopOperaionRsp;
        }

        public SetCommentTopOperaionRsp[] createArray(int size) {
            return new SetCommentTopOperaionRsp[size];
        }
    };
    /**
     * The message starts as an empty string, not null, so a new response is written with tag 0
     * present.
     */
    public String sMsg = "";

    public SetCommentTopOperaionRsp() {
        setSMsg(this.sMsg);
    }

    public void setSMsg(String str) {
        this.sMsg = str;
    }

    /**
     * Equality and the hash in hashCode both depend on sMsg alone.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        if (JceUtil.equals(this.sMsg, ((SetCommentTopOperaionRsp) obj).sMsg)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMsg)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * A null sMsg is skipped, so it is encoded as an absent tag 0 rather than as an empty string.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sMsg != null) {
            jceOutputStream.write(this.sMsg, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read as optional, which matches writeTo leaving it out when sMsg is null.
        setSMsg(jceInputStream.readString(0, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        new JceDisplayer(stringBuilder, i).display(this.sMsg, "sMsg");
    }

    /**
     * The flags argument is not used. The parcel gets the Jce byte array that readFromParcel
     * expects.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
