/*
 * Holds a user id struct, four strings, a nested location struct and a double as a JCE struct that
 * can also be passed between Android components as a Parcelable. writeTo and readFrom tie each
 * field to a fixed tag (0 to 5, then 7, with no tag 6), and the two must keep the same tags for
 * encoded bytes to round-trip. writeToParcel and CREATOR put that same JCE encoding inside one
 * byte array, so parcels and streams share a single format. Two static prototype structs, shared
 * by every instance, serve the nested reads.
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

public class EnterCloudGameQueueReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId = null;
    public String sGameId = "";
    public String sStartupArgs = "";
    public LocationPos tUserPos = null;
    public String sProxyIp = "";
    public String sMachineType = "";
    /**
     * Written under tag 7 on every write, zero included; no field uses tag 6.
     */
    public double dTimeCostRate = 0.0D;

    public void setDTimeCostRate(double d) {
        this.dTimeCostRate = d;
    }

    public void setSGameId(String str) {
        this.sGameId = str;
    }

    public void setSMachineType(String str) {
        this.sMachineType = str;
    }

    /**
     * Delegates to the superclass clone and returns null instead of throwing if that refuses.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void setSProxyIp(String str) {
        this.sProxyIp = str;
    }

    /**
     * Appends each field to sb in tag order through JceDisplayer, using i as the indent level.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sGameId, "sGameId");
        jceDisplayer.display(this.sStartupArgs, "sStartupArgs");
        jceDisplayer.display(this.tUserPos, "tUserPos");
        jceDisplayer.display(this.sProxyIp, "sProxyIp");
        jceDisplayer.display(this.sMachineType, "sMachineType");
        jceDisplayer.display(this.dTimeCostRate, "dTimeCostRate");
    }

    public void setSStartupArgs(String str) {
        this.sStartupArgs = str;
    }

    /**
     * Matches only an object of exactly this class, so subclasses never compare equal, and then
     * all seven fields must agree under JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && EnterCloudGameQueueReq.class == obj.getClass()) {
            EnterCloudGameQueueReq enterCloudGameQueueReq = (EnterCloudGameQueueReq) obj;
            if (JceUtil.equals(this.tId, enterCloudGameQueueReq.tId) && JceUtil.equals(this.sGameId, enterCloudGameQueueReq.sGameId) && JceUtil.equals(this.sStartupArgs, enterCloudGameQueueReq.sStartupArgs) && JceUtil.equals(this.tUserPos, enterCloudGameQueueReq.tUserPos) && JceUtil.equals(this.sProxyIp, enterCloudGameQueueReq.sProxyIp) && JceUtil.equals(this.sMachineType, enterCloudGameQueueReq.sMachineType) && JceUtil.equals(this.dTimeCostRate, enterCloudGameQueueReq.dTimeCostRate)) {
                return true;
            }
        }
        return false;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setTUserPos(LocationPos locationPos) {
        this.tUserPos = locationPos;
    }

    /**
     * Hashes the same seven fields that equals compares, so equal objects give equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sGameId), JceUtil.hashCode(this.sStartupArgs), JceUtil.hashCode(this.tUserPos), JceUtil.hashCode(this.sProxyIp), JceUtil.hashCode(this.sMachineType), JceUtil.hashCode(this.dTimeCostRate)});
    }

    /**
     * Reads tags in ascending order with every tag optional. The numeric read passes the current
     * value as its fallback, so on a fresh object a stream without tag 7 leaves dTimeCostRate at
     * 0.0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // Creates the shared prototype for tag 0 on first use; because it is static, later reads
        // by any instance reuse it.
        if (defaultUserId == null) {
            defaultUserId = new UserId();
        }
        setTId((UserId) jceInputStream.read(defaultUserId, 0, false));
        setSGameId(jceInputStream.readString(1, false));
        setSStartupArgs(jceInputStream.readString(2, false));
        if (defaultLocationPos == null) {
            defaultLocationPos = new LocationPos();
        }
        setTUserPos((LocationPos) jceInputStream.read(defaultLocationPos, 3, false));
        setSProxyIp(jceInputStream.readString(4, false));
        setSMachineType(jceInputStream.readString(5, false));
        setDTimeCostRate(jceInputStream.read(this.dTimeCostRate, 7, false));
    }

    /**
     * Writes tags in the same ascending order readFrom expects. A null struct or string is left
     * out, so its tag is absent from the bytes, while the double is always written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String str = this.sGameId;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        String str2 = this.sStartupArgs;
        if (str2 != null) {
            jceOutputStream.write(str2, 2);
        }
        LocationPos locationPos = this.tUserPos;
        if (locationPos != null) {
            jceOutputStream.write(locationPos, 3);
        }
        String str3 = this.sProxyIp;
        if (str3 != null) {
            jceOutputStream.write(str3, 4);
        }
        String str4 = this.sMachineType;
        if (str4 != null) {
            jceOutputStream.write(str4, 5);
        }
        jceOutputStream.write(this.dTimeCostRate, 7);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and stores the result as a single byte array; the flags in i are not
     * used, and CREATOR must read back exactly that one array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    // Prototype instances for reading nested structs, created on first read.
    public static UserId defaultUserId;
    public static LocationPos defaultLocationPos;

    /**
     * Rebuilds an instance by wrapping the parcel's byte array in a JceInputStream and running
     * readFrom on a new object, so any tag missing from the bytes keeps the field's declared
     * default.
     */
    public static final Parcelable.Creator<EnterCloudGameQueueReq> CREATOR = new Parcelable.Creator<EnterCloudGameQueueReq>() {
        public EnterCloudGameQueueReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            EnterCloudGameQueueReq enterCloudGameQueueReq = new EnterCloudGameQueueReq();
            enterCloudGameQueueReq.readFrom(jceInputStream);
            return enterCloudGameQueueReq;
        }

        public EnterCloudGameQueueReq[] newArray(int i) {
            return new EnterCloudGameQueueReq[i];
        }
    };

    /**
     * Reassigns each field its own initializer value, so a new object holds the defaults declared
     * above.
     */
    public EnterCloudGameQueueReq() {
        setTId(this.tId);
        setSGameId(this.sGameId);
        setSStartupArgs(this.sStartupArgs);
        setTUserPos(this.tUserPos);
        setSProxyIp(this.sProxyIp);
        setSMachineType(this.sMachineType);
        setDTimeCostRate(this.dTimeCostRate);
    }
}
