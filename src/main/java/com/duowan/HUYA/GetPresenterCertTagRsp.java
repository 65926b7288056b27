/*
 * Models a reply holding a presenter id lPid plus two tag-info structs, CertCommTagInfo and
 * CertIntroTagInfo, and encodes them as Jce tags 0, 1 and 2. readFrom decodes the two structs by
 * handing the stream static template objects created on first use, while writeTo omits either
 * struct when it is null. Parcel support goes through the same bytes: writeToParcel stores
 * writeTo's output as one byte array and CREATOR rebuilds the object from it with readFrom.
 * equals, hashCode and display each cover all three fields.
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

public class GetPresenterCertTagRsp extends JceStruct
implements Parcelable,
Cloneable {
    public long lPid = 0;
    // Template instances that tell JceInputStream which types to decode
    static CertCommTagInfo commTagCache;
    public CertCommTagInfo tCommTagInfo = null;
    static CertIntroTagInfo introTagCache;
    public CertIntroTagInfo tIntroTagInfo = null;
    /**
     * Depends on writeToParcel having written exactly one byte array; the decoded object is a
     * fresh default instance filled in by readFrom.
     */
    public static final Parcelable.Creator<GetPresenterCertTagRsp> CREATOR = new Parcelable.Creator<GetPresenterCertTagRsp>(){

        @Override
        public GetPresenterCertTagRsp createFromParcel(Parcel parcel) {
            GetPresenterCertTagRsp getPresenterCertTagRsp = new GetPresenterCertTagRsp();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            getPresenterCertTagRsp.readFrom(jceInputStream);
            return getPresenterCertTagRsp;
        }

        @Override
        public GetPresenterCertTagRsp[] newArray(int size) {
            return new GetPresenterCertTagRsp[size];
        }
    };

    /**
     * Feeds each initializer value back through its setter, giving lPid 0 and both tag infos null.
     */
    public GetPresenterCertTagRsp() {
        this.setLPid(this.lPid);
        this.setTCommTagInfo(this.tCommTagInfo);
        this.setTIntroTagInfo(this.tIntroTagInfo);
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setTCommTagInfo(CertCommTagInfo certCommTagInfo) {
        this.tCommTagInfo = certCommTagInfo;
    }

    public void setTIntroTagInfo(CertIntroTagInfo certIntroTagInfo) {
        this.tIntroTagInfo = certIntroTagInfo;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (this.getClass() != object.getClass()) {
            return false;
        }
        GetPresenterCertTagRsp getPresenterCertTagRsp = (GetPresenterCertTagRsp)object;
        if (JceUtil.equals(this.lPid, getPresenterCertTagRsp.lPid) && JceUtil.equals(this.tCommTagInfo, getPresenterCertTagRsp.tCommTagInfo) && JceUtil.equals(this.tIntroTagInfo, getPresenterCertTagRsp.tIntroTagInfo)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Three field hashes a, b and c fold into ((31+a)*31+b)*31+c, so objects equal under
        // equals hash alike.
        int[] hashes = new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.tCommTagInfo), JceUtil.hashCode(this.tIntroTagInfo)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        }
        catch (CloneNotSupportedException e) {
            assert (false);
        }
        return object;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // lPid always goes out at tag 0; a null tag-info struct is skipped, so the stream may hold
        // tag 0 alone.
        jceOutputStream.write(this.lPid, 0);
        if (this.tCommTagInfo != null) {
            jceOutputStream.write(this.tCommTagInfo, 1);
        }
        if (this.tIntroTagInfo != null) {
            jceOutputStream.write(this.tIntroTagInfo, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tags are read in the same ascending order writeTo uses, and false marks each one as not
        // required.
        this.setLPid(jceInputStream.read(this.lPid, 0, false));
        // Each template is made once and kept in its static field for every later decode of this
        // class.
        if (commTagCache == null) {
            commTagCache = new CertCommTagInfo();
        }
        this.setTCommTagInfo((CertCommTagInfo)jceInputStream.read(commTagCache, 1, false));
        if (introTagCache == null) {
            introTagCache = new CertIntroTagInfo();
        }
        this.setTIntroTagInfo((CertIntroTagInfo)jceInputStream.read(introTagCache, 2, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.tCommTagInfo, "tCommTagInfo");
        jceDisplayer.display(this.tIntroTagInfo, "tIntroTagInfo");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
