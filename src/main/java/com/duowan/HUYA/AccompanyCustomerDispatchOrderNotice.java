/*
 * Holds one customer-side dispatch-order notice and converts it between its fields, the tagged JCE
 * binary form and an Android Parcel. writeTo emits the fields under tags 0 to 9 and readFrom reads
 * them back under the same tags, so the two methods must change together whenever a field is added
 * or renumbered. Parcel transport reuses that codec: writeToParcel stores the JCE bytes as one
 * byte array, and CREATOR rebuilds an object by decoding that array with readFrom. The static
 * cache fields are shared by all instances and serve only as decode templates.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AccompanyCustomerDispatchOrderNotice extends JceStruct implements Parcelable, Cloneable {

    /**
     * Template passed to the stream when decoding tag 1; it is created on the first readFrom and
     * reused by every later call on any instance.
     */
    static OrderInvitationInfo cache_tInvitation;
    /**
     * Decode template for tag 7; its single MasterListItem element tells the stream what element
     * type the list holds.
     */
    static ArrayList<MasterListItem> cache_vReactiveMaster;

    public long lCustomerUid = 0L;      /// 用户Uid
    public OrderInvitationInfo tInvitation = null;  /// 派单信息
    public int iInvitedMasterCount = 0; /// 邀约老师数量
    public int iVersion = 0;    /// 版本号
    public int iStop = 0;       /// 是否停止派发
    public int iPublishTime = 0;    /// 派单发起时间
    public String sMesasage = "";   /// 派单相关描述
    /**
     * May be null; writeTo then omits tag 7, and readFrom fills it from tag 7 of the input.
     */
    public ArrayList<MasterListItem> vReactiveMaster = null;
    public int iEscapedSeconds = 0; /// 从开始派单到现在经过的时间，单位：秒
    /**
     * Written and read under tag 9, the last tag; like the other int fields it is always written,
     * even when 0.
     */
    public int iStopTime = 0;

    /**
     * Each setter receives the field's own initializer value, so a new instance keeps the
     * defaults: 0 for numbers, an empty sMesasage and null tInvitation and vReactiveMaster.
     */
    public AccompanyCustomerDispatchOrderNotice() {
        setLCustomerUid(this.lCustomerUid);
        setTInvitation(this.tInvitation);
        setIInvitedMasterCount(this.iInvitedMasterCount);
        setIVersion(this.iVersion);
        setIStop(this.iStop);
        setIPublishTime(this.iPublishTime);
        setSMesasage(this.sMesasage);
        setVReactiveMaster(this.vReactiveMaster);
        setIEscapedSeconds(this.iEscapedSeconds);
        setIStopTime(this.iStopTime);
    }

    public void setLCustomerUid(long j) {
        this.lCustomerUid = j;
    }

    public void setTInvitation(OrderInvitationInfo orderInvitationInfo) {
        this.tInvitation = orderInvitationInfo;
    }

    public void setIInvitedMasterCount(int i) {
        this.iInvitedMasterCount = i;
    }

    public void setIVersion(int i) {
        this.iVersion = i;
    }

    public void setIStop(int i) {
        this.iStop = i;
    }

    public void setIPublishTime(int i) {
        this.iPublishTime = i;
    }

    public void setSMesasage(String str) {
        this.sMesasage = str;
    }

    public void setVReactiveMaster(ArrayList<MasterListItem> arrayList) {
        this.vReactiveMaster = arrayList;
    }

    public void setIEscapedSeconds(int i) {
        this.iEscapedSeconds = i;
    }

    public void setIStopTime(int i) {
        this.iStopTime = i;
    }

    /**
     * Two notices are equal only when all ten fields match; hashCode uses the same ten fields,
     * which keeps the two consistent.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AccompanyCustomerDispatchOrderNotice tAccompanyCustomerDispatchOrderNotice = (AccompanyCustomerDispatchOrderNotice) obj;
        return JceUtil.equals(this.lCustomerUid, tAccompanyCustomerDispatchOrderNotice.lCustomerUid) && JceUtil.equals(this.tInvitation, tAccompanyCustomerDispatchOrderNotice.tInvitation) && JceUtil.equals(this.iInvitedMasterCount, tAccompanyCustomerDispatchOrderNotice.iInvitedMasterCount) && JceUtil.equals(this.iVersion, tAccompanyCustomerDispatchOrderNotice.iVersion) && JceUtil.equals(this.iStop, tAccompanyCustomerDispatchOrderNotice.iStop) && JceUtil.equals(this.iPublishTime, tAccompanyCustomerDispatchOrderNotice.iPublishTime) && JceUtil.equals(this.sMesasage, tAccompanyCustomerDispatchOrderNotice.sMesasage) && JceUtil.equals(this.vReactiveMaster, tAccompanyCustomerDispatchOrderNotice.vReactiveMaster) && JceUtil.equals(this.iEscapedSeconds, tAccompanyCustomerDispatchOrderNotice.iEscapedSeconds) && JceUtil.equals(this.iStopTime, tAccompanyCustomerDispatchOrderNotice.iStopTime);
    }

    public int hashCode() {
        // Puts the ten per-field hashes into one int array, in the same field order as equals, and
        // combines them with Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lCustomerUid), JceUtil.hashCode(this.tInvitation), JceUtil.hashCode(this.iInvitedMasterCount), JceUtil.hashCode(this.iVersion), JceUtil.hashCode(this.iStop), JceUtil.hashCode(this.iPublishTime), JceUtil.hashCode(this.sMesasage), JceUtil.hashCode(this.vReactiveMaster), JceUtil.hashCode(this.iEscapedSeconds), JceUtil.hashCode(this.iStopTime)});
    }

    public Object clone() {
        try {
            // Object.clone copies field by field, so the clone shares the same tInvitation object
            // and vReactiveMaster list as the original, and a change made through one is seen
            // through the other.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this branch is not reached; returning null only
            // gives the path a value.
            assert false;
            return null;
        }
    }

    /**
     * Writes in ascending tag order; the numeric fields are always written, while tInvitation,
     * sMesasage and vReactiveMaster are skipped when null, so a reader finds those tags absent.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lCustomerUid, 0);
        if (this.tInvitation != null) {
            jceOutputStream.write(this.tInvitation, 1);
        }
        jceOutputStream.write(this.iInvitedMasterCount, 2);
        jceOutputStream.write(this.iVersion, 3);
        jceOutputStream.write(this.iStop, 4);
        jceOutputStream.write(this.iPublishTime, 5);
        if (this.sMesasage != null) {
            jceOutputStream.write(this.sMesasage, 6);
        }
        if (this.vReactiveMaster != null) {
            jceOutputStream.write(this.vReactiveMaster, 7);
        }
        jceOutputStream.write(this.iEscapedSeconds, 8);
        jceOutputStream.write(this.iStopTime, 9);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each numeric read passes the field's current value as the default, and false marks the
        // tag optional, so a missing tag keeps the value the field already had; on a fresh
        // instance that is 0.
        setLCustomerUid(jceInputStream.read(this.lCustomerUid, 0, false));
        // The template is built lazily on the first decode rather than per call.
        if (cache_tInvitation == null) {
            cache_tInvitation = new OrderInvitationInfo();
        }
        setTInvitation((OrderInvitationInfo) jceInputStream.read(cache_tInvitation, 1, false));
        setIInvitedMasterCount(jceInputStream.read(this.iInvitedMasterCount, 2, false));
        setIVersion(jceInputStream.read(this.iVersion, 3, false));
        setIStop(jceInputStream.read(this.iStop, 4, false));
        setIPublishTime(jceInputStream.read(this.iPublishTime, 5, false));
        setSMesasage(jceInputStream.readString(6, false));
        // The one-element template is what lets the stream decode MasterListItem entries; the raw
        // ArrayList cast below relies on it.
        if (cache_vReactiveMaster == null) {
            cache_vReactiveMaster = new ArrayList<>();
            cache_vReactiveMaster.add(new MasterListItem());
        }
        setVReactiveMaster((ArrayList) jceInputStream.read(cache_vReactiveMaster, 7, false));
        setIEscapedSeconds(jceInputStream.read(this.iEscapedSeconds, 8, false));
        setIStopTime(jceInputStream.read(this.iStopTime, 9, false));
    }

    /**
     * Appends each field with its name to sb at indent level i, in tag order.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer tJceDisplayer = new JceDisplayer(sb, i);
        tJceDisplayer.display(this.lCustomerUid, "lCustomerUid");
        tJceDisplayer.display(this.tInvitation, "tInvitation");
        tJceDisplayer.display(this.iInvitedMasterCount, "iInvitedMasterCount");
        tJceDisplayer.display(this.iVersion, "iVersion");
        tJceDisplayer.display(this.iStop, "iStop");
        tJceDisplayer.display(this.iPublishTime, "iPublishTime");
        tJceDisplayer.display(this.sMesasage, "sMesasage");
        tJceDisplayer.display(this.vReactiveMaster, "vReactiveMaster");
        tJceDisplayer.display(this.iEscapedSeconds, "iEscapedSeconds");
        tJceDisplayer.display(this.iStopTime, "iStopTime");
    }

    /**
     * The flags argument i is not used; the whole notice goes into the parcel as one JCE byte
     * array, which parseFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AccompanyCustomerDispatchOrderNotice> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public Object[] newArray(int i) {
            return createArray(i);
        }

        // Rebuilds a notice from the byte array written by writeToParcel; the fresh instance
        // supplies the defaults for any tag the bytes lack.
        public AccompanyCustomerDispatchOrderNotice parseFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            // The stream has to wrap the buffer before readFrom can decode from it.
            is.warp(buf);
            AccompanyCustomerDispatchOrderNotice tAccompanyCustomerDispatchOrderNotice = new AccompanyCustomerDispatchOrderNotice();
            tAccompanyCustomerDispatchOrderNotice.readFrom(is);
            return tAccompanyCustomerDispatchOrderNotice;
        }

        public AccompanyCustomerDispatchOrderNotice[] createArray(int i) {
            return new AccompanyCustomerDispatchOrderNotice[i];
        }
    };
}
