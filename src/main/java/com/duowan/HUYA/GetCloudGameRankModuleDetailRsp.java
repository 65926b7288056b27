/*
 * Response holding an int iHasMore under JCE tag 1 and a CloudGameRankModuleDetail under tag 2. No
 * field uses tag 0. readFrom and writeTo process the tags in the same ascending order, and the
 * Parcel methods reuse them around a byte array. The static default detail is created on the first
 * readFrom and shared across all instances. Only the no-argument constructor exists, so the fields
 * are filled by the setters or by decoding.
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

public class GetCloudGameRankModuleDetailRsp extends JceStruct implements Cloneable,Parcelable {
    public static CloudGameRankModuleDetail defaultTModuleDetail  = null;
    
    
    public int iHasMore;
    
    public CloudGameRankModuleDetail tModuleDetail  = null;
    
    
    public void setIHasMore(int iHasMore) {
        this.iHasMore = iHasMore;
    }
    
    public void setTModuleDetail(CloudGameRankModuleDetail tModuleDetail) {
        this.tModuleDetail = tModuleDetail;
    }
    
    /**
     * Calling the setters with the fields' own values leaves iHasMore at 0 and tModuleDetail null.
     */
    public GetCloudGameRankModuleDetailRsp() {
        setIHasMore(iHasMore);
        setTModuleDetail(tModuleDetail);
    }
    

    /**
     * The clone is shallow and shares the same detail object with the original.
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
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(iHasMore, "iHasMore");
        _jd.display(tModuleDetail, "tModuleDetail");
    }

    public boolean equals(Object _o) {
        if (this == _o)
            return true;
        if (_o == null)
            return false;
        if (GetCloudGameRankModuleDetailRsp.class != _o.getClass())
            return false;        
        GetCloudGameRankModuleDetailRsp o = (GetCloudGameRankModuleDetailRsp) _o;
        // Both fields must match, and the exact-class check above rules out any subclass.
        return (JceUtil.equals(iHasMore, o.iHasMore))
            && (JceUtil.equals(tModuleDetail, o.tModuleDetail));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(iHasMore), JceUtil.hashCode(tModuleDetail)});
    }

    public void readFrom(JceInputStream _is) {
        // Tag 1 is read before tag 2, matching writeTo. The current iHasMore is the fallback when
        // tag 1 is absent.
        setIHasMore(_is.read(iHasMore, 1, false));
        if (defaultTModuleDetail == null) {
            defaultTModuleDetail = new CloudGameRankModuleDetail();
        }
        // The shared default only gives the stream the struct type for tag 2, and the read is
        // optional.
        setTModuleDetail(((CloudGameRankModuleDetail) _is.read(defaultTModuleDetail, 2, false)));
    }

    public void writeTo(JceOutputStream _os) {
        // iHasMore is always written, and the detail is written only when it is non-null. For
        // iHasMore 1 and a null detail, the output holds tag 1 alone.
        _os.write(iHasMore, 1);
        if (tModuleDetail != null) {
            _os.write(tModuleDetail, 2);
        }
    }

    /**
     * The parcel carries just the JCE byte array, and the flags argument plays no part.
     */
    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] byteArray = jos.toByteArray();
        parcel.writeByteArray(byteArray);
    }

    public static final Creator<GetCloudGameRankModuleDetailRsp> CREATOR = new Creator<GetCloudGameRankModuleDetailRsp>() {
        public GetCloudGameRankModuleDetailRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetCloudGameRankModuleDetailRsp getCloudGameRankModuleDetailRsp = new GetCloudGameRankModuleDetailRsp();
            getCloudGameRankModuleDetailRsp.readFrom(jceInputStream);
            return getCloudGameRankModuleDetailRsp;
        }

        public GetCloudGameRankModuleDetailRsp[] newArray(int n) {
            return new GetCloudGameRankModuleDetailRsp[n];
        }
    };

    public int describeContents() {
        return 0;
    }

}
