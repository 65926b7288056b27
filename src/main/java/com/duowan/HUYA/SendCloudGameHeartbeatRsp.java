/*
 * Holds the reply to a cloud game heartbeat as a single message string, encoded under JCE tag 0.
 * writeTo and readFrom are the two halves of that encoding. The Parcelable side passes the same
 * bytes through a Parcel as one byte array, which CREATOR reads back with readFrom.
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

public class SendCloudGameHeartbeatRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Mirrors writeToParcel: one byte array in, decoded into a new reply.
     */
    public static final Creator<SendCloudGameHeartbeatRsp> CREATOR = new Creator<SendCloudGameHeartbeatRsp>() {
        @Override
        public SendCloudGameHeartbeatRsp createFromParcel(Parcel source) {
            byte[] buff = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buff);
            SendCloudGameHeartbeatRsp res = new SendCloudGameHeartbeatRsp();
            res.readFrom(is);
            return res;
        }

        @Override
        public SendCloudGameHeartbeatRsp[] newArray(int size) {
            return new SendCloudGameHeartbeatRsp[size];
        }
    };
    /**
     * Starts empty rather than null, so a fresh reply still writes tag 0.
     */
    public String sMessage = "";

    public SendCloudGameHeartbeatRsp() {
        this.setSMessage("");
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(sMessage, "sMessage");
    }

    @Override
    public boolean equals(Object p) {
        if (this == p) {
            return true;
        }
        if (null == p) {
            return false;
        }

        if (SendCloudGameHeartbeatRsp.class != p.getClass()) {
            return false;
        }
        SendCloudGameHeartbeatRsp t = (SendCloudGameHeartbeatRsp) p;
        // Only the message is compared, after the exact-class check above.
        return (JceUtil.equals(this.sMessage, t.sMessage));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sMessage)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as not required, so a stream without it still decodes.
        this.setSMessage(_is.readString(0, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A message set to null through setSMessage is left out of the output.
        if (null != sMessage) {
            _os.write(sMessage, 0);
        }
    }

    /**
     * The flags are not used; the Parcel always gets the full JCE encoding.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }
}
