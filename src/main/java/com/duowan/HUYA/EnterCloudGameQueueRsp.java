/*
 * Holds fifteen reply fields (strings, ints, longs and one nested privilege struct) as a JCE
 * struct that can also travel in Android Parcels. readFrom and writeTo pair each field with a
 * fixed tag from 0 to 15, with tag 5 unused, and both must keep the same mapping for bytes to
 * round-trip. On write only the two strings and the nested struct are null-checked; every number
 * is written even when zero. Parceling reuses the same JCE bytes inside one byte array, and one
 * static prototype, shared by every instance, serves the nested read.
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

public class EnterCloudGameQueueRsp extends JceStruct implements Cloneable, Parcelable {
    public String sQueueSessionId = "";
    public int iRank = 0;
    public int iStatus = 0;
    public int iRetCode = 0;
    public String sMessage = "";
    public long lTrialTime = 0;
    public int iLimitStatus = 0;
    public long lAvailableGameTime = 0;
    /**
     * The only non-zero default. It is also the fallback in readFrom, so a reply without tag 9
     * leaves it at 30.
     */
    public int iHeartbeatInterval = 30;
    public int iExceedCount = 0;
    public long lExpectedWaitTime = 0;
    /**
     * Nested struct under tag 12. It is null on a new object, and writeTo leaves the tag out while
     * it stays null.
     */
    public EnterCloudGameQueuePrivilegeDetail tPrivilege = null;
    public long lQueueExpectedWaitTime = 0;
    public int iQueueRank = 0;
    /**
     * Declared int, so tag 15 goes through the int overloads of read and write.
     */
    public int lReaminAdvTimes = 0;

    public void setIExceedCount(int i) {
        this.iExceedCount = i;
    }

    public void setIHeartbeatInterval(int i) {
        this.iHeartbeatInterval = i;
    }

    public void setILimitStatus(int i) {
        this.iLimitStatus = i;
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

    public void setIQueueRank(int i) {
        this.iQueueRank = i;
    }

    /**
     * Appends all fifteen fields to sb in tag order through JceDisplayer, using i as the indent
     * level.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.sQueueSessionId, "sQueueSessionId");
        jceDisplayer.display(this.iRank, "iRank");
        jceDisplayer.display(this.iStatus, "iStatus");
        jceDisplayer.display(this.iRetCode, "iRetCode");
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.lTrialTime, "lTrialTime");
        jceDisplayer.display(this.iLimitStatus, "iLimitStatus");
        jceDisplayer.display(this.lAvailableGameTime, "lAvailableGameTime");
        jceDisplayer.display(this.iHeartbeatInterval, "iHeartbeatInterval");
        jceDisplayer.display(this.iExceedCount, "iExceedCount");
        jceDisplayer.display(this.lExpectedWaitTime, "lExpectedWaitTime");
        jceDisplayer.display(this.tPrivilege, "tPrivilege");
        jceDisplayer.display(this.lQueueExpectedWaitTime, "lQueueExpectedWaitTime");
        jceDisplayer.display(this.iQueueRank, "iQueueRank");
        jceDisplayer.display(this.lReaminAdvTimes, "lReaminAdvTimes");
    }

    public void setIRank(int i) {
        this.iRank = i;
    }

    /**
     * Matches only an object of exactly this class, and then requires all fifteen fields to agree
     * under JceUtil.equals, the nested struct included.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && EnterCloudGameQueueRsp.class == obj.getClass()) {
            EnterCloudGameQueueRsp enterCloudGameQueueRsp = (EnterCloudGameQueueRsp) obj;
            if (JceUtil.equals(this.sQueueSessionId, enterCloudGameQueueRsp.sQueueSessionId) && JceUtil.equals(this.iRank, enterCloudGameQueueRsp.iRank) && JceUtil.equals(this.iStatus, enterCloudGameQueueRsp.iStatus) && JceUtil.equals(this.iRetCode, enterCloudGameQueueRsp.iRetCode) && JceUtil.equals(this.sMessage, enterCloudGameQueueRsp.sMessage) && JceUtil.equals(this.lTrialTime, enterCloudGameQueueRsp.lTrialTime) && JceUtil.equals(this.iLimitStatus, enterCloudGameQueueRsp.iLimitStatus) && JceUtil.equals(this.lAvailableGameTime, enterCloudGameQueueRsp.lAvailableGameTime) && JceUtil.equals(this.iHeartbeatInterval, enterCloudGameQueueRsp.iHeartbeatInterval) && JceUtil.equals(this.iExceedCount, enterCloudGameQueueRsp.iExceedCount) && JceUtil.equals(this.lExpectedWaitTime, enterCloudGameQueueRsp.lExpectedWaitTime) && JceUtil.equals(this.tPrivilege, enterCloudGameQueueRsp.tPrivilege) && JceUtil.equals(this.lQueueExpectedWaitTime, enterCloudGameQueueRsp.lQueueExpectedWaitTime) && JceUtil.equals(this.iQueueRank, enterCloudGameQueueRsp.iQueueRank) && JceUtil.equals(this.lReaminAdvTimes, enterCloudGameQueueRsp.lReaminAdvTimes)) {
                return true;
            }
        }
        return false;
    }

    public void setIRetCode(int i) {
        this.iRetCode = i;
    }

    public void setIStatus(int i) {
        this.iStatus = i;
    }

    public void setLAvailableGameTime(long j) {
        this.lAvailableGameTime = j;
    }

    /**
     * Hashes the same fifteen fields that equals compares, in the same order, so equal objects
     * give equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sQueueSessionId), JceUtil.hashCode(this.iRank), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.lTrialTime), JceUtil.hashCode(this.iLimitStatus), JceUtil.hashCode(this.lAvailableGameTime), JceUtil.hashCode(this.iHeartbeatInterval), JceUtil.hashCode(this.iExceedCount), JceUtil.hashCode(this.lExpectedWaitTime), JceUtil.hashCode(this.tPrivilege), JceUtil.hashCode(this.lQueueExpectedWaitTime), JceUtil.hashCode(this.iQueueRank), JceUtil.hashCode(this.lReaminAdvTimes)});
    }

    public void setLExpectedWaitTime(long j) {
        this.lExpectedWaitTime = j;
    }

    public void setLQueueExpectedWaitTime(long j) {
        this.lQueueExpectedWaitTime = j;
    }

    public void setLReaminAdvTimes(int i) {
        this.lReaminAdvTimes = i;
    }

    public void setLTrialTime(long j) {
        this.lTrialTime = j;
    }

    public void setSMessage(String str) {
        this.sMessage = str;
    }

    public void setSQueueSessionId(String str) {
        this.sQueueSessionId = str;
    }

    public void setTPrivilege(EnterCloudGameQueuePrivilegeDetail enterCloudGameQueuePrivilegeDetail) {
        this.tPrivilege = enterCloudGameQueuePrivilegeDetail;
    }

    /**
     * Reads tags in ascending order with none required. Each numeric read passes the field's
     * current value as its fallback: on a new object, a stream holding only tags 0 and 3 yields
     * the session string, iRetCode from the stream, iRank 0 and iHeartbeatInterval 30.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setSQueueSessionId(jceInputStream.readString(0, false));
        setIRank(jceInputStream.read(this.iRank, 1, false));
        setIStatus(jceInputStream.read(this.iStatus, 2, false));
        setIRetCode(jceInputStream.read(this.iRetCode, 3, false));
        setSMessage(jceInputStream.readString(4, false));
        // No field reads tag 5, so lTrialTime comes straight after sMessage at tag 6.
        setLTrialTime(jceInputStream.read(this.lTrialTime, 6, false));
        setILimitStatus(jceInputStream.read(this.iLimitStatus, 7, false));
        setLAvailableGameTime(jceInputStream.read(this.lAvailableGameTime, 8, false));
        setIHeartbeatInterval(jceInputStream.read(this.iHeartbeatInterval, 9, false));
        setIExceedCount(jceInputStream.read(this.iExceedCount, 10, false));
        setLExpectedWaitTime(jceInputStream.read(this.lExpectedWaitTime, 11, false));
        // Creates the shared prototype for tag 12 on first use; because it is static, later reads
        // by any instance reuse it.
        if (defaultPrivilegeDetail == null) {
            defaultPrivilegeDetail = new EnterCloudGameQueuePrivilegeDetail();
        }
        setTPrivilege((EnterCloudGameQueuePrivilegeDetail) jceInputStream.read(defaultPrivilegeDetail, 12, false));
        setLQueueExpectedWaitTime(jceInputStream.read(this.lQueueExpectedWaitTime, 13, false));
        setIQueueRank(jceInputStream.read(this.iQueueRank, 14, false));
        setLReaminAdvTimes(jceInputStream.read(this.lReaminAdvTimes, 15, false));
    }

    /**
     * Writes tags in the same ascending order readFrom expects, including the jump from 4 to 6.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String str = this.sQueueSessionId;
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
        // Numeric fields are written without a check, so a zero still puts its tag into the bytes.
        jceOutputStream.write(this.iRank, 1);
        jceOutputStream.write(this.iStatus, 2);
        jceOutputStream.write(this.iRetCode, 3);
        String str2 = this.sMessage;
        if (str2 != null) {
            jceOutputStream.write(str2, 4);
        }
        jceOutputStream.write(this.lTrialTime, 6);
        jceOutputStream.write(this.iLimitStatus, 7);
        jceOutputStream.write(this.lAvailableGameTime, 8);
        jceOutputStream.write(this.iHeartbeatInterval, 9);
        jceOutputStream.write(this.iExceedCount, 10);
        jceOutputStream.write(this.lExpectedWaitTime, 11);
        // Left out while null, so the receiver's read of tag 12 falls back instead.
        EnterCloudGameQueuePrivilegeDetail enterCloudGameQueuePrivilegeDetail = this.tPrivilege;
        if (enterCloudGameQueuePrivilegeDetail != null) {
            jceOutputStream.write(enterCloudGameQueuePrivilegeDetail, 12);
        }
        jceOutputStream.write(this.lQueueExpectedWaitTime, 13);
        jceOutputStream.write(this.iQueueRank, 14);
        jceOutputStream.write(this.lReaminAdvTimes, 15);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and stores the result as one byte array; the flags in i are not used,
     * and CREATOR must read back exactly that one array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    // Prototype instance for reading the nested struct, created on first read.
    public static EnterCloudGameQueuePrivilegeDetail defaultPrivilegeDetail;

    /**
     * Rebuilds an instance by wrapping the parcel's byte array in a JceInputStream and running
     * readFrom on a new object, so missing tags keep the declared defaults, including a heartbeat
     * interval of 30.
     */
    public static final Parcelable.Creator<EnterCloudGameQueueRsp> CREATOR = new Parcelable.Creator<EnterCloudGameQueueRsp>() {
        public EnterCloudGameQueueRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            EnterCloudGameQueueRsp enterCloudGameQueueRsp = new EnterCloudGameQueueRsp();
            enterCloudGameQueueRsp.readFrom(jceInputStream);
            return enterCloudGameQueueRsp;
        }

        public EnterCloudGameQueueRsp[] newArray(int i) {
            return new EnterCloudGameQueueRsp[i];
        }
    };

    /**
     * Reassigns each field its own initializer value, so a new object holds the defaults declared
     * above.
     */
    public EnterCloudGameQueueRsp() {
        setSQueueSessionId(this.sQueueSessionId);
        setIRank(this.iRank);
        setIStatus(this.iStatus);
        setIRetCode(this.iRetCode);
        setSMessage(this.sMessage);
        setLTrialTime(this.lTrialTime);
        setILimitStatus(this.iLimitStatus);
        setLAvailableGameTime(this.lAvailableGameTime);
        setIHeartbeatInterval(this.iHeartbeatInterval);
        setIExceedCount(this.iExceedCount);
        setLExpectedWaitTime(this.lExpectedWaitTime);
        setTPrivilege(this.tPrivilege);
        setLQueueExpectedWaitTime(this.lQueueExpectedWaitTime);
        setIQueueRank(this.iQueueRank);
        setLReaminAdvTimes(this.lReaminAdvTimes);
    }
}
