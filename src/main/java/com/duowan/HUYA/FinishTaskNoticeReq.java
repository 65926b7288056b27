/*
 * Holds the thirteen fields of a finish-task notice request and converts them to and from the JCE
 * tagged binary form, using tags 0 to 12 in field order. writeTo and readFrom must use the same
 * tag for each field, because writeToParcel sends only the JCE bytes and CREATOR rebuilds an
 * instance by running readFrom over them. equals, hashCode, display and the constructor all walk
 * the same field list, so a new field must be added to each of them with a new tag.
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

public class FinishTaskNoticeReq extends JceStruct implements Parcelable, Cloneable {
    // Prototype instance passed to the stream when reading tId
    static UserId defaultUserId;
    /**
     * Null by default, so writeTo leaves out tag 0 until a UserId is set.
     */
    public UserId tId = null;
    public long lSid = 0;
    public long lSubSid = 0;
    public int iTaskId = 0;
    public String sPassport = "";
    public int iFromType = 0;
    public float fVersion = 1.0f;
    public String sTime = "";
    public String sMd5 = "";
    public String sChannel = "";
    public String sIp = "";
    public int iPrizeType = 0;
    public long lPid = 0;

    /**
     * Passes each field's own initializer back through its setter, so a new instance ends with
     * exactly the declared defaults: null tId, zero numbers, empty strings and fVersion 1.0.
     */
    public FinishTaskNoticeReq() {
        setTId(this.tId);
        setLSid(this.lSid);
        setLSubSid(this.lSubSid);
        setITaskId(this.iTaskId);
        setSPassport(this.sPassport);
        setIFromType(this.iFromType);
        setFVersion(this.fVersion);
        setSTime(this.sTime);
        setSMd5(this.sMd5);
        setSChannel(this.sChannel);
        setSIp(this.sIp);
        setIPrizeType(this.iPrizeType);
        setLPid(this.lPid);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLSid(long lSid) {
        this.lSid = lSid;
    }

    public void setLSubSid(long lSubSid) {
        this.lSubSid = lSubSid;
    }

    public void setITaskId(int iTaskId) {
        this.iTaskId = iTaskId;
    }

    public void setSPassport(String sPassport) {
        this.sPassport = sPassport;
    }

    public void setIFromType(int iFromType) {
        this.iFromType = iFromType;
    }

    public void setFVersion(float fVersion) {
        this.fVersion = fVersion;
    }

    public void setSTime(String sTime) {
        this.sTime = sTime;
    }

    public void setSMd5(String sMd5) {
        this.sMd5 = sMd5;
    }

    public void setSChannel(String sChannel) {
        this.sChannel = sChannel;
    }

    public void setSIp(String sIp) {
        this.sIp = sIp;
    }

    public void setIPrizeType(int iPrizeType) {
        this.iPrizeType = iPrizeType;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            FinishTaskNoticeReq other = (FinishTaskNoticeReq)o;
            // Compares fields in tag order and returns false at the first mismatch; the lPid
            // comparison decides the result only when the first twelve fields match.
            return !JceUtil.equals(this.tId, other.tId)?false:(!JceUtil.equals(this.lSid, other.lSid)?false:(!JceUtil.equals(this.lSubSid, other.lSubSid)?false:(!JceUtil.equals(this.iTaskId, other.iTaskId)?false:(!JceUtil.equals(this.sPassport, other.sPassport)?false:(!JceUtil.equals(this.iFromType, other.iFromType)?false:(!JceUtil.equals(this.fVersion, other.fVersion)?false:(!JceUtil.equals(this.sTime, other.sTime)?false:(!JceUtil.equals(this.sMd5, other.sMd5)?false:(!JceUtil.equals(this.sChannel, other.sChannel)?false:(!JceUtil.equals(this.sIp, other.sIp)?false:(!JceUtil.equals(this.iPrizeType, other.iPrizeType)?false:JceUtil.equals(this.lPid, other.lPid))))))))))));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes the same thirteen fields, in the same order, that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lSid), JceUtil.hashCode(this.lSubSid), JceUtil.hashCode(this.iTaskId), JceUtil.hashCode(this.sPassport), JceUtil.hashCode(this.iFromType), JceUtil.hashCode(this.fVersion), JceUtil.hashCode(this.sTime), JceUtil.hashCode(this.sMd5), JceUtil.hashCode(this.sChannel), JceUtil.hashCode(this.sIp), JceUtil.hashCode(this.iPrizeType), JceUtil.hashCode(this.lPid)});
    }

    public Object clone() {
        Object copy = null;

        try {
            // If super.clone throws, copy stays null and null is returned; with assertions
            // enabled, the assert raises AssertionError instead.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return copy;
    }

    public void writeTo(JceOutputStream stream) {
        // Object and string fields are written only when non-null, and their tag is then absent
        // from the output. Primitive fields are always written, zero values included.
        if(this.tId != null) {
            stream.write(this.tId, 0);
        }

        stream.write(this.lSid, 1);
        stream.write(this.lSubSid, 2);
        stream.write(this.iTaskId, 3);
        if(this.sPassport != null) {
            stream.write(this.sPassport, 4);
        }

        stream.write(this.iFromType, 5);
        stream.write(this.fVersion, 6);
        if(this.sTime != null) {
            stream.write(this.sTime, 7);
        }

        if(this.sMd5 != null) {
            stream.write(this.sMd5, 8);
        }

        if(this.sChannel != null) {
            stream.write(this.sChannel, 9);
        }

        if(this.sIp != null) {
            stream.write(this.sIp, 10);
        }

        stream.write(this.iPrizeType, 11);
        stream.write(this.lPid, 12);
    }

    public void readFrom(JceInputStream stream) {
        // Creates the shared prototype on first use, so later reads reuse it.
        if(defaultUserId == null) {
            defaultUserId = new UserId();
        }

        // Reads each field back under the tag writeTo gave it. Primitive reads pass the current
        // value and false, and strings are read by tag alone.
        this.setTId((UserId)stream.read(defaultUserId, 0, false));
        this.setLSid(stream.read(this.lSid, 1, false));
        this.setLSubSid(stream.read(this.lSubSid, 2, false));
        this.setITaskId(stream.read(this.iTaskId, 3, false));
        this.setSPassport(stream.readString(4, false));
        this.setIFromType(stream.read(this.iFromType, 5, false));
        this.setFVersion(stream.read(this.fVersion, 6, false));
        this.setSTime(stream.readString(7, false));
        this.setSMd5(stream.readString(8, false));
        this.setSChannel(stream.readString(9, false));
        this.setSIp(stream.readString(10, false));
        this.setIPrizeType(stream.read(this.iPrizeType, 11, false));
        this.setLPid(stream.read(this.lPid, 12, false));
    }

    public void display(StringBuilder builder, int level) {
        // Appends every field with its name at the given nesting level, in tag order.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.lSid, "lSid");
        displayer.display(this.lSubSid, "lSubSid");
        displayer.display(this.iTaskId, "iTaskId");
        displayer.display(this.sPassport, "sPassport");
        displayer.display(this.iFromType, "iFromType");
        displayer.display(this.fVersion, "fVersion");
        displayer.display(this.sTime, "sTime");
        displayer.display(this.sMd5, "sMd5");
        displayer.display(this.sChannel, "sChannel");
        displayer.display(this.sIp, "sIp");
        displayer.display(this.iPrizeType, "iPrizeType");
        displayer.display(this.lPid, "lPid");
    }

    /**
     * Zero reports that the parcel holds no special contents such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel carries a single byte array holding the whole JCE encoding; flags is not
        // used.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<FinishTaskNoticeReq> CREATOR = new Creator() {
        public FinishTaskNoticeReq createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the byte array is wrapped in a new stream and decoded by
            // readFrom into a new default instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            FinishTaskNoticeReq req = new FinishTaskNoticeReq();
            req.readFrom(stream);
            return req;
        }

        public FinishTaskNoticeReq[] newArray(int size) {
            return new FinishTaskNoticeReq[size];
        }
    };

}
