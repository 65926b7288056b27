/*
 * Response holding a list of CloudGameRecord under JCE tag 0 and an int iHasMore under tag 1,
 * convertible to the JCE binary form and to an Android Parcel. readFrom and writeTo must keep the
 * same tags, and the Parcel methods wrap them around one byte array. The static defaultVRecord is
 * built on the first readFrom with one blank record in it and is shared by all instances. That
 * list only describes the element type to the decoder.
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

public class GetCloudGameRecordByTimeRsp extends JceStruct implements Cloneable,Parcelable {
    public static ArrayList<CloudGameRecord> defaultVRecord  = null;
    
    public ArrayList<CloudGameRecord> vRecord  = null;
    
    public int iHasMore;
    
    
    public void setIHasMore(int iHasMore) {
        this.iHasMore = iHasMore;
    }
    
    public void setVRecord(ArrayList<CloudGameRecord> vRecord) {
        this.vRecord = vRecord;
    }
    
    /**
     * Self-assignment via the setters leaves vRecord null and iHasMore 0.
     */
    public GetCloudGameRecordByTimeRsp() {
        setVRecord(vRecord);
        setIHasMore(iHasMore);
    }
    

    /**
     * Object.clone copies the list reference, so the clone and the original share one ArrayList,
     * and adding a record through either one shows in both.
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
        _jd.display(vRecord, "vRecord");
        _jd.display(iHasMore, "iHasMore");
    }

    public boolean equals(Object _o) {
        if (this == _o)
            return true;
        if (_o == null)
            return false;
        if (GetCloudGameRecordByTimeRsp.class != _o.getClass())
            return false;
        GetCloudGameRecordByTimeRsp o = (GetCloudGameRecordByTimeRsp) _o;
        // The lists are compared through JceUtil together with iHasMore, and the exact-class check
        // above rules out subclasses.
        return (JceUtil.equals(vRecord, o.vRecord))
            && (JceUtil.equals(iHasMore, o.iHasMore));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(vRecord), JceUtil.hashCode(iHasMore) });
    }

    public void readFrom(JceInputStream _is) {
        // Built once and shared by all instances. The single blank CloudGameRecord tells the
        // stream which element type to decode for the list.
        if (defaultVRecord == null) {
            defaultVRecord = new ArrayList<CloudGameRecord>();
            defaultVRecord.add(new CloudGameRecord());
        }
        // The cast is unchecked. It relies on tag 0 holding a list of CloudGameRecord, the same
        // shape writeTo produces.
        setVRecord(((ArrayList<CloudGameRecord>) _is.read(defaultVRecord, 0, false)));
        setIHasMore(_is.read(iHasMore, 1, false));
    }

    public void writeTo(JceOutputStream _os) {
        // A null list is omitted, while an empty non-null list is still written under tag 0, so
        // the two cases differ on the wire.
        if (vRecord != null) {
            _os.write(vRecord, 0);
        }

        _os.write(iHasMore, 1);
    }

    /**
     * Encodes the whole response through writeTo and stores it in the parcel as one byte array.
     * The flags argument is unused.
     */
    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] byteArray = jos.toByteArray();
        parcel.writeByteArray(byteArray);
    }

    public static final Creator<GetCloudGameRecordByTimeRsp> CREATOR = new Creator<GetCloudGameRecordByTimeRsp>() {
        public GetCloudGameRecordByTimeRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetCloudGameRecordByTimeRsp getCloudGameRecordByTimeRsp = new GetCloudGameRecordByTimeRsp();
            getCloudGameRecordByTimeRsp.readFrom(jceInputStream);
            return getCloudGameRecordByTimeRsp;
        }

        public GetCloudGameRecordByTimeRsp[] newArray(int n) {
            return new GetCloudGameRecordByTimeRsp[n];
        }
    };

    public int describeContents() {
        return 0;
    }
 

}
