/*
 * Request carrying a UserId at tag 0, an int iPage at tag 1 and an int iModuleId at tag 2,
 * convertible to JCE binary and to an Android Parcel. writeTo emits the fields in ascending tag
 * order and readFrom reads them in that same order. Changing a tag on only one side breaks
 * decoding on the other. The Parcel path wraps writeTo's output in a byte array, and CREATOR
 * rebuilds an instance by running readFrom on it. The static defaultTId is built on the first
 * decode and reused by every instance.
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

public class GetCloudGameRankModuleDetailReq extends JceStruct implements Cloneable,Parcelable {
    public static UserId defaultTId  = null;
    
    public UserId tId  = null;
    
    public int iPage;
    
    public int iModuleId;
    
    
    public void setIModuleId(int iModuleId) {
        this.iModuleId = iModuleId;
    }
    
    public void setIPage(int iPage) {
        this.iPage = iPage;
    }
    
    public void setTId(UserId tId) {
        this.tId = tId;
    }
    
    /**
     * Self-assignment through the setters leaves the defaults in place: tId null, iPage 0 and
     * iModuleId 0.
     */
    public GetCloudGameRankModuleDetailReq() {
        setTId(tId);
        setIPage(iPage);
        setIModuleId(iModuleId);
    }
    
    /**
     * The given UserId is stored by reference. iPage and iModuleId take any int, with no range
     * check.
     */
    public GetCloudGameRankModuleDetailReq(UserId tId, int iPage, int iModuleId) {
        setTId(tId);
        setIPage(iPage);
        setIModuleId(iModuleId);
    }
    

    /**
     * Object.clone copies the fields shallowly, so the clone shares the tId object with the
     * original.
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
        _jd.display(iModuleId, "iModuleId");
    }
    
    public boolean equals(Object _o) {
        if (this == _o)
            return true;
        if (_o == null)
            return false;
        if (GetCloudGameRankModuleDetailReq.class != _o.getClass())
            return false;        
        GetCloudGameRankModuleDetailReq o = (GetCloudGameRankModuleDetailReq) _o;
        // All three fields must match. The class check above guarantees that the cast cannot fail.
        return (JceUtil.equals(tId, o.tId))
            && (JceUtil.equals(iPage, o.iPage))
            && (JceUtil.equals(iModuleId, o.iModuleId));
    }
    
    public int hashCode() {
        // Combines the three field hashes in the same order in which equals compares them. For
        // example, two requests that differ only in iPage hash differently in most cases.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(tId), JceUtil.hashCode(iPage), JceUtil.hashCode(iModuleId)});
    }
    
    public void readFrom(JceInputStream _is) {
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        // The default UserId only tells the stream what to decode, and tag 0 is optional.
        setTId(((UserId) _is.read(defaultTId, 0, false)));
        // For tags 1 and 2, the current field values act as fallbacks when the stream lacks the
        // tag.
        setIPage(_is.read(iPage, 1, false));
        setIModuleId(_is.read(iModuleId, 2, false));
    }
    
    public void writeTo(JceOutputStream _os) {
        // A null tId is omitted from the output. The two ints are always written, so a reader
        // always finds tags 1 and 2.
        if (tId != null) {
            _os.write(tId, 0);
        }

        _os.write(iPage, 1);
        _os.write(iModuleId, 2);
    }

    /**
     * Ignores the flags argument and writes the JCE encoding as one byte array for CREATOR to
     * decode.
     */
    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] byteArray = jos.toByteArray();
        parcel.writeByteArray(byteArray);
    }

    public static final Creator<GetCloudGameRankModuleDetailReq> CREATOR = new Creator<GetCloudGameRankModuleDetailReq>() {
        public GetCloudGameRankModuleDetailReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetCloudGameRankModuleDetailReq getCloudGameRankModuleDetailReq = new GetCloudGameRankModuleDetailReq();
            getCloudGameRankModuleDetailReq.readFrom(jceInputStream);
            return getCloudGameRankModuleDetailReq;
        }

        public GetCloudGameRankModuleDetailReq[] newArray(int n) {
            return new GetCloudGameRankModuleDetailReq[n];
        }
    };

    public int describeContents() {
        return 0;
    }

}
