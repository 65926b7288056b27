/*
 * Carries a start-broadcast request as a JCE struct that can also pass through an Android Parcel:
 * user id, location, description, room number, screen type and tag. writeTo and readFrom encode
 * and decode these fields under fixed tags 0 to 5. writeToParcel and CREATOR wrap that same
 * encoding in a single byte array, so the two ends must agree on the tag layout. equals, hashCode
 * and display all walk the same six fields.
 */
package com.duowan.MLIVE;

import com.duowan.HUYA.UserId;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

//开播请求
public class StartLiveReq extends JceStruct implements Parcelable, Cloneable{
    /**
     * Template instances handed to the JCE reader so it knows which struct type to build for tags
     * 0 and 1. Both are created lazily on the first readFrom and shared by every instance.
     */
    static UserId defaultUserId;
    static UserLocation defaultUserLocation;
    //用户id
    public UserId tId = null;
    //定位信息
    public UserLocation tLocation = null;
    //直播说明
    public String sContent = "";
    /** 房间号 */
    public long lLiveId = 0;
    //屏幕类型
    public int iScreenType = 0;
    //标签
    public String sTag = "";
    
    /**
     * Each setter gets the field's own initializer value, so a new request holds null for tId and
     * tLocation, empty strings for sContent and sTag, and 0 for both numbers.
     */
    public StartLiveReq() {
        setTId(this.tId);
        setTLocation(this.tLocation);
        setSContent(this.sContent);
        setLLiveId(this.lLiveId);
        setIScreenType(this.iScreenType);
        setSTag(this.sTag);
    }
    public void setTId(UserId tId) {
        this.tId = tId;
    }
    public void setTLocation(UserLocation tLocation) {
        this.tLocation = tLocation;
    }
    public void setSContent(String sContent) {
        this.sContent = sContent;
    }
    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }
    public void setIScreenType(int iScreenType) {
        this.iScreenType = iScreenType;
    }
    public void setSTag(String sTag) {
        this.sTag = sTag;
    }

    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        // Compares exact classes, so a subclass instance is never equal to a StartLiveReq, even
        // with identical fields.
        if ((paramObject == null) || (getClass() != paramObject.getClass())) {
            return false;
        }
        StartLiveReq localStartLiveReq = (StartLiveReq) paramObject;
        return (JceUtil.equals(this.tId, localStartLiveReq.tId)) && (JceUtil.equals(this.tLocation, localStartLiveReq.tLocation)) && (JceUtil.equals(this.sContent, localStartLiveReq.sContent)) && (JceUtil.equals(this.lLiveId, localStartLiveReq.lLiveId)) && (JceUtil.equals(this.iScreenType, localStartLiveReq.iScreenType)) && (JceUtil.equals(this.sTag, localStartLiveReq.sTag));
    }

    public int hashCode() {
        int[] arr = {
            JceUtil.hashCode(this.tId), 
            JceUtil.hashCode(this.tLocation), 
            JceUtil.hashCode(this.sContent), 
            JceUtil.hashCode(this.lLiveId), 
            JceUtil.hashCode(this.iScreenType), 
            JceUtil.hashCode(this.sTag)
            };
        // Arrays.hashCode starts at 1 and folds each field hash in as 31*acc + h. For example,
        // hashes 1 to 6 give 32, 994, 30817, 955331, 29615266 and finally 918073252. equals uses
        // the same fields, so equal requests hash alike.
        return Arrays.hashCode(arr);
    }

    public Object clone() {
        Object localObject = null;
        try {
            // Object.clone makes a shallow copy: tId and tLocation are shared with the original,
            // not duplicated.
            localObject = super.clone();
        } catch (CloneNotSupportedException localCloneNotSupportedException) {
            // Not reached, because the class implements Cloneable; if it were, clone would return
            // null.
            assert (false);
        }
        return localObject;
    }

    /**
     * Null reference fields are skipped, so their tags are absent from the output. The room number
     * and screen type at tags 3 and 4 are always written, even when 0.
     */
    public void writeTo(JceOutputStream paramJceOutputStream) {
        if (this.tId != null) {
            paramJceOutputStream.write(this.tId, 0);
        }
        if (this.tLocation != null) {
            paramJceOutputStream.write(this.tLocation, 1);
        }
        if (this.sContent != null) {
            paramJceOutputStream.write(this.sContent, 2);
        }
        paramJceOutputStream.write(this.lLiveId, 3);
        paramJceOutputStream.write(this.iScreenType, 4);
        if (this.sTag != null) {
            paramJceOutputStream.write(this.sTag, 5);
        }
    }

    /**
     * Reads the tags in the order writeTo writes them. Every tag is marked not required, so a
     * payload that omits a field still decodes.
     */
    public void readFrom(JceInputStream paramJceInputStream) {
        if (defaultUserId == null) {
            defaultUserId = new UserId();
        }
        this.setTId((UserId) paramJceInputStream.read(defaultUserId, 0, false));
        if (defaultUserLocation == null) {
            defaultUserLocation = new UserLocation();
        }
        this.setTLocation((UserLocation) paramJceInputStream.read(defaultUserLocation, 1, false));
        this.setSContent(paramJceInputStream.readString(2, false));
        // The current field value is passed as the fallback used when tag 3 is absent; on the
        // fresh instance built by CREATOR that value is 0.
        this.setLLiveId(paramJceInputStream.read(this.lLiveId, 3, false));
        this.setIScreenType(paramJceInputStream.read(this.iScreenType, 4, false));
        this.setSTag(paramJceInputStream.readString(5, false));
    }

    /**
     * Appends each field under its name to the builder, indented by the given level, for readable
     * dumps.
     */
    public void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.tId, "tId");
        localJceDisplayer.display(this.tLocation, "tLocation");
        localJceDisplayer.display(this.sContent, "sContent");
        localJceDisplayer.display(this.lLiveId, "lLiveId");
        localJceDisplayer.display(this.iScreenType, "iScreenType");
        localJceDisplayer.display(this.sTag, "sTag");
    }
    /**
     * Rebuilds a request from a Parcel by decoding the single byte array that writeToParcel wrote.
     * createFromParcel and newArray only delegate to the helper methods.
     */
    public static final Creator<StartLiveReq> CREATOR = new Creator<StartLiveReq>() {
        public StartLiveReq[] createArray(int paramAnonymousInt) {
            return new StartLiveReq[paramAnonymousInt];
        }

        public StartLiveReq decodeParcel(Parcel paramAnonymousParcel) {
            byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
            JceInputStream localJceInputStream = new JceInputStream();
            // warp loads the byte array as the stream's input before readFrom consumes it.
            localJceInputStream.warp(arrayOfByte);
            StartLiveReq localStartLiveReq = new StartLiveReq();
            localStartLiveReq.readFrom(localJceInputStream);
            return localStartLiveReq;
        }

        public StartLiveReq createFromParcel(Parcel paramAnonymousParcel) {
            return decodeParcel(paramAnonymousParcel);
        }

        public StartLiveReq[] newArray(int paramAnonymousInt) {
            return createArray(paramAnonymousInt);
        }
    };

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole struct into one JCE byte array and ignores the flags argument. CREATOR
     * reads it back with createByteArray, so this array must stay the only value written.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        paramParcel.writeByteArray(localJceOutputStream.toByteArray());
    }
}
