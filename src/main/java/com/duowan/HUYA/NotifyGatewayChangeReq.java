/*
 * Holds a UserId and three strings and converts them to and from the JCE tagged format, with the
 * UserId under tag 0 and the strings under tags 1 to 3 in declaration order. All fields can be set
 * in one step through the four-argument constructor, or one at a time through the setters.
 * readFrom needs a static UserId prototype, which it creates on first use and then shares with
 * every later decode. Parcel transport stores the JCE encoding as one byte array, and CREATOR
 * rebuilds an instance from it.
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

public class NotifyGatewayChangeReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId = null;
    public String sAppId = "";
    public String sRoomId = "";
    public String sProxyIp = "";

    /**
     * Runs the setters on the initial values, leaving tId null and the three strings empty.
     */
    public NotifyGatewayChangeReq() {
        setTId(this.tId);
        setSAppId(this.sAppId);
        setSRoomId(this.sRoomId);
        setSProxyIp(this.sProxyIp);
    }

    public void setSProxyIp(String sProxyIp) {
        this.sProxyIp = sProxyIp;
    }

    public void setSRoomId(String sRoomId) {
        this.sRoomId = sRoomId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * Returns null rather than throwing if the superclass raises CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.sAppId, "sAppId");
        _os.display(this.sRoomId, "sRoomId");
        _os.display(this.sProxyIp, "sProxyIp");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || NotifyGatewayChangeReq.class != o.getClass()) {
            return false;
        }
        NotifyGatewayChangeReq t = (NotifyGatewayChangeReq) o;
        // All four fields must match under JceUtil.equals, and the classes must be identical.
        if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.sAppId, t.sAppId) && JceUtil.equals(this.sRoomId, t.sRoomId) && JceUtil.equals(this.sProxyIp, t.sProxyIp)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int[] result = new int[4];
        result[0] = JceUtil.hashCode(this.tId);
        result[1] = JceUtil.hashCode(this.sAppId);
        result[2] = JceUtil.hashCode(this.sRoomId);
        result[3] = JceUtil.hashCode(this.sProxyIp);
        // The four per-field hashes are folded in tag order; if all four were 0 the result would
        // be 31^4 = 923521.
        return Arrays.hashCode(result);
    }

    public void readFrom(JceInputStream _is) {
        // The prototype tells the stream which struct type to decode for tag 0; it is built once
        // and kept in a static field for all instances.
        if (defaultUserId == null) {
            defaultUserId = new UserId();
        }
        setTId((UserId) _is.read(defaultUserId, 0, false));
        // The strings are read in tag order 1 to 3, matching what writeTo emits.
        setSAppId(_is.readString(1, false));
        setSRoomId(_is.readString(2, false));
        setSProxyIp(_is.readString(3, false));
    }

    public void setSAppId(String sAppId) {
        this.sAppId = sAppId;
    }

    public void writeTo(JceOutputStream _os) {
        // Each field is written only when it is not null, so a struct with every field null
        // encodes to no tags at all.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.sAppId != null) {
            _os.write(this.sAppId, 1);
        }
        if (this.sRoomId != null) {
            _os.write(this.sRoomId, 2);
        }
        if (this.sProxyIp != null) {
            _os.write(this.sProxyIp, 3);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is unused; the Parcel receives the JCE bytes as a single array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream tempOutputStream = new JceOutputStream();
        writeTo(tempOutputStream);
        parcel.writeByteArray(tempOutputStream.toByteArray());
    }

    /**
     * Sets all four fields through the setters in tag order; nulls are stored as given and later
     * cause writeTo to skip that tag.
     */
    public NotifyGatewayChangeReq(UserId tId, String sAppId, String sRoomId, String sProxyIp) {
        setTId(tId);
        setSAppId(sAppId);
        setSRoomId(sRoomId);
        setSProxyIp(sProxyIp);
    }

    public final static Creator<NotifyGatewayChangeReq> CREATOR = new Creator<NotifyGatewayChangeReq>() {
        public NotifyGatewayChangeReq createFromParcel(Parcel parcel) {
            byte[] temp = parcel.createByteArray();
            JceInputStream tempInputStream = new JceInputStream();
            tempInputStream.warp(temp);
            NotifyGatewayChangeReq struct = new NotifyGatewayChangeReq();
            struct.readFrom(tempInputStream);
            return struct;
        }

        public NotifyGatewayChangeReq[] newArray(int size) {
            return new NotifyGatewayChangeReq[size];
        }
    };
    /**
     * Set by readFrom on first use and shared by every instance of this class.
     */
    public static UserId defaultUserId;
}
