/*
 * Holds the queue state returned for a user as a JCE response: queue push info at tag 0, game base
 * info at tag 1, privilege detail at tag 2 and an int exceed count at tag 3. readFrom and writeTo
 * go through the tags in ascending order, and both must keep the same numbers for the encoding to
 * round-trip. The Parcelable methods carry the JCE bytes as one byte array, so parcelling and
 * network encoding share a single code path. equals, hashCode and display all cover the same four
 * fields.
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

public class GetUserCloudGameQueueInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Each of the three static templates is built lazily during readFrom and shared by all
     * instances. Each one only tells the stream which struct type to decode at its tag.
     */
    public static CloudGameQueuePushInfo tCloudGameQueuePushInfoDefault;
    public static CloudGameQueueGameBaseInfo tGameBaseInfoDefault;
    public static EnterCloudGameQueuePrivilegeDetail tPrivilegeDefault;
    public int iExceedCount = 0;
    public CloudGameQueuePushInfo tCloudGameQueuePushInfo = null;
    public CloudGameQueueGameBaseInfo tGameBaseInfo = null;
    public EnterCloudGameQueuePrivilegeDetail tPrivilege = null;

    /**
     * Sends the initializers through the setters, so a new response has three null structs and an
     * exceed count of 0.
     */
    public GetUserCloudGameQueueInfoRsp() {
        setTCloudGameQueuePushInfo(this.tCloudGameQueuePushInfo);
        setTGameBaseInfo(this.tGameBaseInfo);
        setTPrivilege(this.tPrivilege);
        setIExceedCount(this.iExceedCount);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        // Prints the four fields in tag order at the indent level the caller gives.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tCloudGameQueuePushInfo, "tCloudGameQueuePushInfo");
        jceDisplayer.display(this.tGameBaseInfo, "tGameBaseInfo");
        jceDisplayer.display(this.tPrivilege, "tPrivilege");
        jceDisplayer.display(this.iExceedCount, "iExceedCount");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetUserCloudGameQueueInfoRsp.class != obj.getClass()) {
            return false;
        }
        GetUserCloudGameQueueInfoRsp getUserCloudGameQueueInfoRsp = (GetUserCloudGameQueueInfoRsp) obj;
        // Requires the exact class and then compares all four fields with JceUtil.equals; a single
        // difference makes the result false.
        return (!JceUtil.equals(this.tCloudGameQueuePushInfo, getUserCloudGameQueueInfoRsp.tCloudGameQueuePushInfo) || !JceUtil.equals(this.tGameBaseInfo, getUserCloudGameQueueInfoRsp.tGameBaseInfo) || !JceUtil.equals(this.tPrivilege, getUserCloudGameQueueInfoRsp.tPrivilege) || !JceUtil.equals(this.iExceedCount, getUserCloudGameQueueInfoRsp.iExceedCount)) ? false : true;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields in the same order equals uses, so equal responses share a
        // hash code.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tCloudGameQueuePushInfo), JceUtil.hashCode(this.tGameBaseInfo), JceUtil.hashCode(this.tPrivilege), JceUtil.hashCode(this.iExceedCount)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each template is checked and built just before its own read, so the first decode creates
        // all three in tag order.
        if (tCloudGameQueuePushInfoDefault == null) {
            tCloudGameQueuePushInfoDefault = new CloudGameQueuePushInfo();
        }
        setTCloudGameQueuePushInfo((CloudGameQueuePushInfo) jceInputStream.read(tCloudGameQueuePushInfoDefault, 0, false));
        if (tGameBaseInfoDefault == null) {
            tGameBaseInfoDefault = new CloudGameQueueGameBaseInfo();
        }
        // Like tag 0, tags 1 and 2 are optional reads, decoded against their own templates.
        setTGameBaseInfo((CloudGameQueueGameBaseInfo) jceInputStream.read(tGameBaseInfoDefault, 1, false));
        if (tPrivilegeDefault == null) {
            tPrivilegeDefault = new EnterCloudGameQueuePrivilegeDetail();
        }
        setTPrivilege((EnterCloudGameQueuePrivilegeDetail) jceInputStream.read(tPrivilegeDefault, 2, false));
        // The current iExceedCount is handed to the stream as the fallback for a missing tag 3; on
        // a fresh instance that value is 0.
        setIExceedCount(jceInputStream.read(this.iExceedCount, 3, false));
    }

    public void setIExceedCount(int i) {
        this.iExceedCount = i;
    }

    public void setTCloudGameQueuePushInfo(CloudGameQueuePushInfo cloudGameQueuePushInfo) {
        this.tCloudGameQueuePushInfo = cloudGameQueuePushInfo;
    }

    public void setTGameBaseInfo(CloudGameQueueGameBaseInfo cloudGameQueueGameBaseInfo) {
        this.tGameBaseInfo = cloudGameQueueGameBaseInfo;
    }

    public void setTPrivilege(EnterCloudGameQueuePrivilegeDetail enterCloudGameQueuePrivilegeDetail) {
        this.tPrivilege = enterCloudGameQueuePrivilegeDetail;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        CloudGameQueuePushInfo cloudGameQueuePushInfo = this.tCloudGameQueuePushInfo;
        // Each struct field is written only when it is not null, so any mix of the three may be
        // missing from the output.
        if (cloudGameQueuePushInfo != null) {
            jceOutputStream.write(cloudGameQueuePushInfo, 0);
        }
        CloudGameQueueGameBaseInfo cloudGameQueueGameBaseInfo = this.tGameBaseInfo;
        if (cloudGameQueueGameBaseInfo != null) {
            jceOutputStream.write(cloudGameQueueGameBaseInfo, 1);
        }
        EnterCloudGameQueuePrivilegeDetail enterCloudGameQueuePrivilegeDetail = this.tPrivilege;
        if (enterCloudGameQueuePrivilegeDetail != null) {
            jceOutputStream.write(enterCloudGameQueuePrivilegeDetail, 2);
        }
        // The exceed count is always written, even when it is 0, so tag 3 is present in every
        // encoding.
        jceOutputStream.write(this.iExceedCount, 3);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Stores the JCE encoding as a single byte array; the flags argument is not used.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetUserCloudGameQueueInfoRsp> CREATOR = new Parcelable.Creator<GetUserCloudGameQueueInfoRsp>() {
        @Override // android.os.Parcelable.Creator
        public GetUserCloudGameQueueInfoRsp[] newArray(int i) {
            return new GetUserCloudGameQueueInfoRsp[i];
        }

        public GetUserCloudGameQueueInfoRsp createFromParcel(Parcel parcel) {
            byte[] bArr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Wraps the parcel's bytes in a stream and decodes a fresh response through readFrom,
            // which mirrors writeToParcel.
            jceInputStream.warp(bArr);
            GetUserCloudGameQueueInfoRsp getUserCloudGameQueueInfoRsp = new GetUserCloudGameQueueInfoRsp();
            getUserCloudGameQueueInfoRsp.readFrom(jceInputStream);
            return getUserCloudGameQueueInfoRsp;
        }
    };
}
