/*
 * Carries a report request made of a UserId, a long uid, three ints and three strings, and
 * converts it to and from JCE tags 0 through 7 in field order. writeTo always writes the primitive
 * fields and skips only null references, while readFrom reads every tag as optional, so the two
 * methods must keep the same tag for each field. writeToParcel and CREATOR move the same JCE bytes
 * through an Android Parcel. equals, hashCode and display cover all eight fields.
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

public class IllegalLiveReportReq extends JceStruct implements Parcelable, Cloneable
{
    public UserId tId = null;
    public long lPresenterUid = 0L;
    public int iLevel = 0;
    public String sAbstract = "";
    public int iNewReportType = 0;
    public String sImei = "";
    public String sCaptureUrl = "";
    public int iAppid = 0;

    /**
     * Re-applies the field initialisers through the setters, so a new report starts with no user,
     * numeric fields at zero and empty strings.
     */
    public IllegalLiveReportReq() {
        setTId(tId);
        setLPresenterUid(lPresenterUid);
        setILevel(iLevel);
        setSAbstract(sAbstract);
        setINewReportType(iNewReportType);
        setSImei(sImei);
        setSCaptureUrl(sCaptureUrl);
        setIAppid(iAppid);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLPresenterUid(long lPresenterUid) {
        this.lPresenterUid = lPresenterUid;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public void setSAbstract(String sAbstract) {
        this.sAbstract = sAbstract;
    }

    public void setINewReportType(int iNewReportType) {
        this.iNewReportType = iNewReportType;
    }

    public void setSImei(String sImei) {
        this.sImei = sImei;
    }

    public void setSCaptureUrl(String sCaptureUrl) {
        this.sCaptureUrl = sCaptureUrl;
    }

    public void setIAppid(int iAppid) {
        this.iAppid = iAppid;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        IllegalLiveReportReq illegalLiveReportReq = (IllegalLiveReportReq) o;
        // All eight fields must match. The && chain stops at the first mismatch, so the order
        // affects only speed, not the result.
        return JceUtil.equals(this.tId, illegalLiveReportReq.tId) && JceUtil.equals(this.lPresenterUid, illegalLiveReportReq.lPresenterUid) && JceUtil.equals(this.iLevel, illegalLiveReportReq.iLevel) && JceUtil.equals(this.sAbstract, illegalLiveReportReq.sAbstract) && JceUtil.equals(this.iNewReportType, illegalLiveReportReq.iNewReportType) && JceUtil.equals(this.sImei, illegalLiveReportReq.sImei) && JceUtil.equals(this.sCaptureUrl, illegalLiveReportReq.sCaptureUrl) && JceUtil.equals(this.iAppid, illegalLiveReportReq.iAppid);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over eight per-field hashes starts from 1 and, at each step, multiplies
        // the running value by 31 before adding the next hash. Swapping two field values therefore
        // usually changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.iLevel), JceUtil.hashCode(this.sAbstract), JceUtil.hashCode(this.iNewReportType), JceUtil.hashCode(this.sImei), JceUtil.hashCode(this.sCaptureUrl), JceUtil.hashCode(this.iAppid)});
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
     * Primitive fields have no null state and are always written, so a zero iLevel still occupies
     * tag 2. Only tId and the three strings can be left out.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lPresenterUid, 1);
        jceOutputStream.write(this.iLevel, 2);
        if (this.sAbstract != null) {
            jceOutputStream.write(this.sAbstract, 3);
        }
        jceOutputStream.write(this.iNewReportType, 4);
        if (this.sImei != null) {
            jceOutputStream.write(this.sImei, 5);
        }
        if (this.sCaptureUrl != null) {
            jceOutputStream.write(this.sCaptureUrl, 6);
        }
        jceOutputStream.write(this.iAppid, 7);
    }

    /**
     * Sample UserId, created once on the first readFrom and shared by all instances. The stream
     * builds the struct it returns for tag 0 from this sample.
     */
    static UserId defaultTId;

    public void readFrom(JceInputStream jceInputStream) {
        if (defaultTId == null) {
            defaultTId = new UserId();
        }

        // Numeric reads below pass the current field value to use when a tag is missing, which is
        // 0 or 0L on an object fresh from the constructor. Strings go through readString, which
        // takes no such value.
        setTId((UserId) jceInputStream.read(defaultTId, 0, false));
        setLPresenterUid(jceInputStream.read(lPresenterUid, 1, false));
        setILevel(jceInputStream.read(iLevel, 2, false));
        setSAbstract(jceInputStream.readString(3, false));
        setINewReportType(jceInputStream.read(iNewReportType, 4, false));
        setSImei(jceInputStream.readString(5, false));
        setSCaptureUrl(jceInputStream.readString(6, false));
        setIAppid(jceInputStream.read(iAppid, 7, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.lPresenterUid, "lPresenterUid");
        displayer.display(this.iLevel, "iLevel");
        displayer.display(this.sAbstract, "sAbstract");
        displayer.display(this.iNewReportType, "iNewReportType");
        displayer.display(this.sImei, "sImei");
        displayer.display(this.sCaptureUrl, "sCaptureUrl");
        displayer.display(this.iAppid, "iAppid");
    }

    /**
     * flags is ignored. The struct is serialized to JCE first, then stored as a single byte array.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        out.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Each call builds a new JceInputStream over the parcel's byte array and fills a new instance,
     * so readFrom always starts from the constructor defaults.
     */
    public static final Creator<IllegalLiveReportReq> CREATOR = new Creator<IllegalLiveReportReq>() {
        public IllegalLiveReportReq parseFromParcel(Parcel p) {
            final JceInputStream _jis = new JceInputStream();
            final byte[] _data = p.createByteArray();
            _jis.warp(_data);
            final IllegalLiveReportReq _p = new IllegalLiveReportReq();
            _p.readFrom(_jis);
            return _p;
        }

        public IllegalLiveReportReq createFromParcel(Parcel source) {
            return parseFromParcel(source);
        }

        public IllegalLiveReportReq[] createArray(int size) {
            return new IllegalLiveReportReq[size];
        }

        public IllegalLiveReportReq[] newArray(int size) {
            return createArray(size);
        }
    };

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

}
