/*
 * Holds a response made of a more-results flag and one module detail, and converts it to and from
 * the tagged JCE binary form. readFrom and writeTo use tags 3 and 4 and must stay in step.
 * writeToParcel and CREATOR carry that same encoding through an Android Parcel as a single byte
 * array. A static default instance is created on the first decode and shared by all instances, and
 * it is handed to the stream as the template for tag 4.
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

public class GetCloudProjectModuleDetailRsp extends JceStruct implements Cloneable, Parcelable {
    public int iHasMore = 0;
    public CloudGameProjectModuleDetail tModuleDetail = null;

    /**
     * Passes the field initializers through the setters, so a new instance starts with iHasMore 0
     * and tModuleDetail null.
     */
    public GetCloudProjectModuleDetailRsp() {
        setIHasMore(this.iHasMore);
        setTModuleDetail(this.tModuleDetail);
    }

    public void setIHasMore(int iHasMore) {
        this.iHasMore = iHasMore;
    }

    public void setTModuleDetail(CloudGameProjectModuleDetail tModuleDetail) {
        this.tModuleDetail = tModuleDetail;
    }

    public Object clone() {
        GetCloudProjectModuleDetailRsp copy = null;

        try {
            // If the superclass refuses to clone, the exception is swallowed and the method
            // returns null.
            copy = (GetCloudProjectModuleDetailRsp)super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iHasMore, "iHasMore");
        displayer.display(this.tModuleDetail, "tModuleDetail");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && GetCloudProjectModuleDetailRsp.class == o.getClass()) {
            GetCloudProjectModuleDetailRsp other = (GetCloudProjectModuleDetailRsp)o;
            // A differing iHasMore returns false before tModuleDetail is compared. The exact-class
            // check above means an instance of a subclass never equals this one.
            return !JceUtil.equals(this.iHasMore, other.iHasMore)?false:JceUtil.equals(this.tModuleDetail, other.tModuleDetail);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects give equal hash codes.
        int[] hashes = new int[]{JceUtil.hashCode(this.iHasMore), JceUtil.hashCode(this.tModuleDetail)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        this.setIHasMore(stream.read(this.iHasMore, 3, false));
        // The shared template is built once and then reused by every later decode on any instance.
        if(defaultTModuleDetail == null) {
            defaultTModuleDetail = new CloudGameProjectModuleDetail();
        }

        CloudGameProjectModuleDetail detail = (CloudGameProjectModuleDetail)stream.read(defaultTModuleDetail, 4, false);
        this.setTModuleDetail(detail);
    }

    public void writeTo(JceOutputStream stream) {
        // iHasMore is written every time, even when 0, while tModuleDetail goes out only when
        // non-null.
        stream.write(this.iHasMore, 3);
        if(this.tModuleDetail != null) {
            stream.write(this.tModuleDetail, 4);
        }

    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream oos = new JceOutputStream();
        // Encodes through writeTo, so the parcel holds exactly the bytes that CREATOR later
        // decodes with readFrom.
        writeTo(oos);
        out.writeByteArray(oos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetCloudProjectModuleDetailRsp> CREATOR = new Creator<GetCloudProjectModuleDetailRsp>() {
        public GetCloudProjectModuleDetailRsp createFromParcel(Parcel in) {
            byte[] bs = in.createByteArray();
            JceInputStream iis = new JceInputStream();
            iis.warp(bs);
            // Decoding starts from a fresh instance with the constructor's defaults, and readFrom
            // then overwrites them.
            GetCloudProjectModuleDetailRsp result = new GetCloudProjectModuleDetailRsp();
            result.readFrom(iis);
            return result;
        }

        public GetCloudProjectModuleDetailRsp[] newArray(int size) {
            return new GetCloudProjectModuleDetailRsp[size];
        }
    };


    public static CloudGameProjectModuleDetail defaultTModuleDetail;

}
