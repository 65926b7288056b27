/*
 * Carries seven request fields (a UserId, four numbers, a string and an opaque byte array) and
 * converts them to and from the tagged Jce binary form under tags 0 to 6. writeTo and readFrom
 * pair each field with the same fixed tag, and the Parcelable path reuses them: writeToParcel
 * stores the Jce bytes as one byte array, and CREATOR wraps those bytes in a JceInputStream and
 * fills a new instance with readFrom. The static defaults used while reading are created once and
 * shared by every instance.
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

public class GetTopVideoListReq extends JceStruct implements Parcelable, Cloneable {

    public com.duowan.HUYA.UserId tId = null;

    public int iPageNumber = 0;

    public int iFreeFlag = 0;

    public int iFromType = 0;

    public long lPid = 0L;

    public String sSdkInfo = "";

    public byte[] vContext = null;

    /**
     * Each setter receives the field's own initial value, so a new instance keeps the declared
     * defaults: tId and vContext null, the numbers zero.
     */
    public GetTopVideoListReq() {
        setTId(this.tId);
        setIPageNumber(this.iPageNumber);
        setIFreeFlag(this.iFreeFlag);
        setIFromType(this.iFromType);
        setLPid(this.lPid);
        setSSdkInfo(this.sSdkInfo);
        setVContext(this.vContext);
    }

    public void setTId(com.duowan.HUYA.UserId tId) {
        this.tId = tId;
    }

    public void setIPageNumber(int iPageNumber) {
        this.iPageNumber = iPageNumber;
    }

    public void setIFreeFlag(int iFreeFlag) {
        this.iFreeFlag = iFreeFlag;
    }

    public void setIFromType(int iFromType) {
        this.iFromType = iFromType;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setSSdkInfo(String sSdkInfo) {
        this.sSdkInfo = sSdkInfo;
    }

    public void setVContext(byte[] vContext) {
        this.vContext = vContext;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals this one, then
     * compares all seven fields through JceUtil.equals in declaration order.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetTopVideoListReq target = (GetTopVideoListReq) obj;
        return (JceUtil.equals(this.tId, target.tId)) && (JceUtil.equals(this.iPageNumber, target.iPageNumber)) && (JceUtil.equals(this.iFreeFlag, target.iFreeFlag)) && (JceUtil.equals(this.iFromType, target.iFromType)) && (JceUtil.equals(this.lPid, target.lPid)) && (JceUtil.equals(this.sSdkInfo, target.sSdkInfo)) && (JceUtil.equals(this.vContext, target.vContext));
    }

    /**
     * Combines the JceUtil hash of the same seven fields that equals compares, in the same order,
     * so the field set used by the two methods stays in step.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iPageNumber), JceUtil.hashCode(this.iFreeFlag), JceUtil.hashCode(this.iFromType), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.sSdkInfo), JceUtil.hashCode(this.vContext)});
    }

    /**
     * Delegates to super.clone(); since the class implements Cloneable, the catch branch returns
     * null only if that contract fails.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Null reference fields are left out of the stream, while the four numbers are always written.
     * The tags must match readFrom and the peer, or values land in the wrong fields: lPid goes out
     * under tag 4 and comes back through is.read(this.lPid, 4, false).
     */
    public void writeTo(JceOutputStream os) {
        if (this.tId != null) {
            os.write(this.tId, 0);
        }
        os.write(this.iPageNumber, 1);
        os.write(this.iFreeFlag, 2);
        os.write(this.iFromType, 3);
        os.write(this.lPid, 4);
        if (this.sSdkInfo != null) {
            os.write(this.sSdkInfo, 5);
        }
        if (this.vContext != null) {
            os.write(this.vContext, 6);
        }
    }

    /**
     * Prototypes built on the first readFrom and shared by all instances; they tell the stream
     * which type to decode for tags 0 and 6.
     */
    static UserId defaultTId;
    static byte[] defaultVContext;

    /**
     * Every tag is read as optional, and each number passes its current value as the fallback, so
     * a stream without tag 2 leaves iFreeFlag at 0 on a fresh instance.
     */
    public void readFrom(JceInputStream is) {
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        setTId((UserId) is.read(defaultTId, 0, false));
        setIPageNumber(is.read(this.iPageNumber, 1, false));
        setIFreeFlag(is.read(this.iFreeFlag, 2, false));
        setIFromType(is.read(this.iFromType, 3, false));
        setLPid(is.read(this.lPid, 4, false));
        setSSdkInfo(is.readString(5, false));
        // A one-element byte array that only marks tag 6 as a byte-array read.
        if (defaultVContext == null) {
            byte[] bArr = new byte[1];
            defaultVContext = bArr;
            bArr[0] = 0;
        }
        setVContext(is.read(defaultVContext, 6, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.iPageNumber, "iPageNumber");
        displayer.display(this.iFreeFlag, "iFreeFlag");
        displayer.display(this.iFromType, "iFromType");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.sSdkInfo, "sSdkInfo");
        displayer.display(this.vContext, "vContext");
    }

    /**
     * Flags are ignored; the parcel carries exactly the Jce bytes from writeTo, so the parcel and
     * stream forms stay identical.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetTopVideoListReq> CREATOR = new Creator<GetTopVideoListReq>() {
        @Override 
        public GetTopVideoListReq createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override 
        public GetTopVideoListReq[] newArray(int size) {
            return createArray(size);
        }

        // Uses a fresh instance so fields missing from the bytes keep their constructor defaults.
        public GetTopVideoListReq readFromParcel(Parcel in) {
            byte[] buffer = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            GetTopVideoListReq retObj = new GetTopVideoListReq();
            retObj.readFrom(jis);
            return retObj;
        }

        public GetTopVideoListReq[] createArray(int size) {
            return new GetTopVideoListReq[size];
        }
    };
}
