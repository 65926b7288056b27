/*
 * Request made of a UserId under JCE tag 0 and an int iPage under tag 1, with conversion to and
 * from the JCE binary form and an Android Parcel. writeTo and readFrom share that tag layout, and
 * the Parcel methods call them around a single byte array. The static defaultTId is made on the
 * first readFrom and shared by all instances, and it only guides decoding.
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

public class GetCloudGameRecordByTimeReq extends JceStruct implements Cloneable,Parcelable {
    public static UserId defaultTId  = null;
    
    
    public UserId tId  = null;
    
    public int iPage;
    
    
    public void setIPage(int iPage) {
        this.iPage = iPage;
    }
    
    public void setTId(UserId tId) {
        this.tId = tId;
    }
    
    /**
     * The setters receive the fields' own values, so tId stays null and iPage stays 0.
     */
    public GetCloudGameRecordByTimeReq() {
        setTId(tId);
        setIPage(iPage);
    }
    
    /**
     * Stores the given UserId reference unchanged and accepts any int page, with no range check.
     */
    public GetCloudGameRecordByTimeReq(UserId tId, int iPage) {
        setTId(tId);
        setIPage(iPage);
    }
    

    /**
     * A shallow copy: the clone points at the same UserId as the original.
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
        _jd.display(iPage, "iPage");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        // Only the exact same class can be equal, so the cast below always succeeds.
        if (GetCloudGameRecordByTimeReq.class != _o.getClass()) {
            return false;
        }
        GetCloudGameRecordByTimeReq o = (GetCloudGameRecordByTimeReq) _o;
        return (JceUtil.equals(tId, o.tId))
                && (JceUtil.equals(iPage, o.iPage));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(tId), JceUtil.hashCode(iPage) });
    }

    public void readFrom(JceInputStream _is) {
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        // The default UserId is a type sample for tag 0, which is read as optional.
        setTId(((UserId) _is.read(defaultTId, 0, false)));
        // If tag 1 is missing, the current iPage is returned as the fallback.
        setIPage(_is.read(iPage, 1, false));
    }
 
    public void writeTo(JceOutputStream _os) {
        // A null tId is skipped, so tag 0 is absent on the wire. iPage is always written, even
        // when it is 0.
        if (tId != null) {
            _os.write(tId, 0);
        }

        _os.write(iPage, 1);
    }

    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] byteArray = jos.toByteArray();
        parcel.writeByteArray(byteArray);
    }

    public static final Creator<GetCloudGameRecordByTimeReq> CREATOR = new Creator<GetCloudGameRecordByTimeReq>() {
        // Decodes the byte array from writeToParcel into a new instance through readFrom.
        public GetCloudGameRecordByTimeReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetCloudGameRecordByTimeReq getCloudGameRecordByTimeReq = new GetCloudGameRecordByTimeReq();
            getCloudGameRecordByTimeReq.readFrom(jceInputStream);
            return getCloudGameRecordByTimeReq;
        }

        public GetCloudGameRecordByTimeReq[] newArray(int n) {
            return new GetCloudGameRecordByTimeReq[n];
        }
    };

    public int describeContents() {
        return 0;
    }

}
