/*
 * Wraps one CloudGameRankModuleDetail under JCE tag 0 and converts it to and from the JCE binary
 * form and an Android Parcel. readFrom and writeTo define the wire layout and must agree on that
 * tag. The Parcel path encodes through writeTo into a byte array and rebuilds an instance through
 * readFrom. A static default detail object is made on the first readFrom and shared by all
 * instances. Unlike the request classes, this class has no constructor that takes the field.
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

public class GetCloudGameRankModuleDetailByTypeRsp extends JceStruct implements Cloneable,Parcelable {
    public static CloudGameRankModuleDetail defaultTModuleDetail  = null;
    
    
    public CloudGameRankModuleDetail tModuleDetail  = null;
    
    
    public void setTModuleDetail(CloudGameRankModuleDetail tModuleDetail) {
        this.tModuleDetail = tModuleDetail;
    }
    
    /**
     * Passing the field to its own setter leaves tModuleDetail null until a setter call or
     * readFrom fills it.
     */
    public GetCloudGameRankModuleDetailByTypeRsp() {
        setTModuleDetail(tModuleDetail);
    }
    

    /**
     * The copy is shallow, so both objects refer to the same CloudGameRankModuleDetail, and a
     * change made through one shows in the other.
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
        _jd.display(tModuleDetail, "tModuleDetail");
    }
    
    public boolean equals(Object _o) {
        if (this == _o)
            return true;
        if (_o == null)
            return false;
        // Requires the exact same runtime class, which also makes the cast below unable to fail.
        if (GetCloudGameRankModuleDetailByTypeRsp.class != _o.getClass())
            return false;        
        GetCloudGameRankModuleDetailByTypeRsp o = (GetCloudGameRankModuleDetailByTypeRsp) _o;
        return (JceUtil.equals(tModuleDetail, o.tModuleDetail));
    }
    
    /**
     * The single field hash is put in an array so the result follows the Arrays.hashCode formula,
     * which keeps it consistent with equals on the same field.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(tModuleDetail)});
    }
    
    public void readFrom(JceInputStream _is) {
        if (defaultTModuleDetail == null) {
            defaultTModuleDetail = new CloudGameRankModuleDetail();
        }
        // The lazily built default only serves as the type sample for decoding tag 0, and the read
        // is marked optional.
        setTModuleDetail(((CloudGameRankModuleDetail) _is.read(defaultTModuleDetail, 0, false)));
    }
    
    public void writeTo(JceOutputStream _os) {
        // With a null detail nothing is written, so such a response encodes to an empty byte
        // array.
        if (tModuleDetail != null) {
            _os.write(tModuleDetail, 0);
        }
    }

    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] byteArray = jos.toByteArray();
        parcel.writeByteArray(byteArray);
    }

    public static final Creator<GetCloudGameRankModuleDetailByTypeRsp> CREATOR = new Creator<GetCloudGameRankModuleDetailByTypeRsp>() {
        // Reads the byte array written by writeToParcel and decodes it into a fresh instance
        // through readFrom.
        public GetCloudGameRankModuleDetailByTypeRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetCloudGameRankModuleDetailByTypeRsp getCloudGameRankModuleDetailByTypeRsp = new GetCloudGameRankModuleDetailByTypeRsp();
            getCloudGameRankModuleDetailByTypeRsp.readFrom(jceInputStream);
            return getCloudGameRankModuleDetailByTypeRsp;
        }

        public GetCloudGameRankModuleDetailByTypeRsp[] newArray(int n) {
            return new GetCloudGameRankModuleDetailByTypeRsp[n];
        }
    };

    public int describeContents() {
        return 0;
    }

}
