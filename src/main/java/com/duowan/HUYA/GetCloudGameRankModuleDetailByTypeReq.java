/*
 * Holds a request made of a UserId under JCE tag 0 and an int iGameType under tag 1, and converts
 * it to and from the JCE binary form and an Android Parcel. writeTo and readFrom are the two
 * halves of one wire layout, so they must keep the same tag numbers. writeToParcel and CREATOR
 * wrap those same two calls around a single byte array. The static default UserId is created by
 * the first readFrom and then shared by every instance.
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

public class GetCloudGameRankModuleDetailByTypeReq extends JceStruct implements Cloneable,Parcelable {
    public static UserId defaultTId  = null;
    
    
    public UserId tId  = null;
    
    public int iGameType;
    
    
    public void setIGameType(int iGameType) {
        this.iGameType = iGameType;
    }
    
    public void setTId(UserId tId) {
        this.tId = tId;
    }
    
    /**
     * Each setter gets the field's own value, so a new instance keeps the field defaults: tId null
     * and iGameType 0.
     */
    public GetCloudGameRankModuleDetailByTypeReq() {
        setTId(tId);
        setIGameType(iGameType);
    }
    
    public GetCloudGameRankModuleDetailByTypeReq(UserId tId, int iGameType) {
        setTId(tId);
        setIGameType(iGameType);
    }
    
    
    /**
     * Object.clone makes a shallow copy, so the clone and the original share one UserId object.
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
        _jd.display(tId, "tId");
        _jd.display(iGameType, "iGameType");
    }
    
    /**
     * The exact class must match, so an instance of a subclass never compares equal to this class.
     */
    public boolean equals(Object _o) {
        if (this == _o)
            return true;
        if (_o == null)
            return false;
        if (GetCloudGameRankModuleDetailByTypeReq.class != _o.getClass())
            return false;
        GetCloudGameRankModuleDetailByTypeReq o = (GetCloudGameRankModuleDetailByTypeReq) _o;
        return (JceUtil.equals(tId, o.tId)) && (JceUtil.equals(iGameType, o.iGameType));
    }
    
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(tId), JceUtil.hashCode(iGameType) });
    }
    
    public void readFrom(JceInputStream _is) {
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        // The shared default only tells the stream which struct type to decode for tag 0, and the
        // read is marked optional rather than required.
        setTId(((UserId) _is.read(defaultTId, 0, false)));
        // The current iGameType is passed as the fallback, so a stream without tag 1 leaves the
        // value as it was.
        setIGameType(_is.read(iGameType, 1, false));
    }
    
    public void writeTo(JceOutputStream _os) {
        // A null tId is left out of the output, so a reader finds tag 0 absent. iGameType is
        // written every time, even when it is 0.
        if (tId != null) {
            _os.write(tId, 0);
        }

        _os.write(iGameType, 1);
    }

    /**
     * The flags argument is ignored. The whole struct goes into the parcel as one byte array,
     * which createFromParcel decodes again with readFrom.
     */
    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] byteArray = jos.toByteArray();
        parcel.writeByteArray(byteArray);
    }

    public static final Creator<GetCloudGameRankModuleDetailByTypeReq> CREATOR = new Creator<GetCloudGameRankModuleDetailByTypeReq>() {
        public GetCloudGameRankModuleDetailByTypeReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetCloudGameRankModuleDetailByTypeReq getCloudGameRankModuleDetailByTypeReq = new GetCloudGameRankModuleDetailByTypeReq();
            getCloudGameRankModuleDetailByTypeReq.readFrom(jceInputStream);
            return getCloudGameRankModuleDetailByTypeReq;
        }

        public GetCloudGameRankModuleDetailByTypeReq[] newArray(int n) {
            return new GetCloudGameRankModuleDetailByTypeReq[n];
        }
    };

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

}
