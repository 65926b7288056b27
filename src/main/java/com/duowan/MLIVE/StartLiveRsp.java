/*
 * Holds the reply to a start-broadcast request as a JCE struct with tags 0 to 3: a message, the
 * resulting live info, a heartbeat interval and a multi-resolution flag. writeTo and readFrom must
 * keep those tags in step. The Parcelable path reuses the same encoding: it writes it as one byte
 * array and decodes it again in CREATOR. equals, hashCode and display cover the same four fields.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

//开播rsp
public class StartLiveRsp extends JceStruct implements Parcelable, Cloneable{
    /**
     * Template LiveInfo given to the reader for tag 1 so it can build the right struct type. It is
     * created on the first decode and shared by all instances.
     */
    static LiveInfo defaultLiveInfo;

    /** 消息 */
    public String sMessage = "";
    /** 直播信息 */
    public LiveInfo tLiveInfo = null;
	/** 心跳间隔 */
    public long lHeartbeatInterval = 0;
	/** 多分辨率标识 */
    public int iMultiRate = 0;
	
	/**
	 * The setters only reassign the initializer values, which leaves sMessage empty, tLiveInfo
	 * null and both numbers at 0.
	 */
	public StartLiveRsp() {
        setSMessage(this.sMessage);
        setTLiveInfo(this.tLiveInfo);
        setLHeartbeatInterval(this.lHeartbeatInterval);
		setIMultiRate(this.iMultiRate);

	}

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }
    public void setTLiveInfo(LiveInfo tLiveInfo) {
        this.tLiveInfo = tLiveInfo;
    }
	public void setLHeartbeatInterval(long lHeartbeatInterval) {
        this.lHeartbeatInterval = lHeartbeatInterval;
    } 
      public void setIMultiRate(int iMultiRate) {
        this.iMultiRate = iMultiRate;
    } 

    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        // Requires the exact same class, so subclass instances never compare equal.
        if ((paramObject == null) || (getClass() != paramObject.getClass())) {
            return false;
        }
        StartLiveRsp localStartLiveRsp = (StartLiveRsp) paramObject;
        return (JceUtil.equals(this.sMessage, localStartLiveRsp.sMessage)) && (JceUtil.equals(this.tLiveInfo, localStartLiveRsp.tLiveInfo)) && (JceUtil.equals(this.lHeartbeatInterval, localStartLiveRsp.lHeartbeatInterval)) && (JceUtil.equals(this.iMultiRate, localStartLiveRsp.iMultiRate));
    }

    public int hashCode() {
        int[] arr = {
            JceUtil.hashCode(this.sMessage), 
            JceUtil.hashCode(this.tLiveInfo), 
            JceUtil.hashCode(this.lHeartbeatInterval), 
            JceUtil.hashCode(this.iMultiRate)
            };
        // With field hashes a, b, c and d the result is (((31+a)*31+b)*31+c)*31+d, computed in int
        // arithmetic that may wrap around.
        return Arrays.hashCode(arr);
    }

    public Object clone() {
        Object localObject = null;
        try {
            // The copy is shallow, so the clone and the original share one tLiveInfo object.
            localObject = super.clone();
        } catch (CloneNotSupportedException localCloneNotSupportedException) {
            assert (false);
        }
        return localObject;
    }
    
    /**
     * sMessage and tLiveInfo are written only when non-null. The heartbeat interval and
     * multi-resolution flag are written every time, even when 0.
     */
    public void writeTo(JceOutputStream paramJceOutputStream) {
        if (this.sMessage != null) {
            paramJceOutputStream.write(this.sMessage, 0);
        }
        if (this.tLiveInfo != null) {
            paramJceOutputStream.write(this.tLiveInfo, 1);
        }
        paramJceOutputStream.write(this.lHeartbeatInterval, 2);
		paramJceOutputStream.write(this.iMultiRate, 3);

    }
    
    /**
     * Decodes the tags in writeTo's order with none required, so a reply that lacks a field still
     * decodes and the missing fields keep their fallback values.
     */
    public void readFrom(JceInputStream paramJceInputStream) {
        this.setSMessage(paramJceInputStream.readString(0, false));
        if (defaultLiveInfo == null) {
            defaultLiveInfo = new LiveInfo();
        }
        this.setTLiveInfo((LiveInfo) paramJceInputStream.read(defaultLiveInfo, 1, false));
        // The current value is the fallback when tag 2 is missing; on a freshly constructed reply
        // that value is 0.
        this.setLHeartbeatInterval(paramJceInputStream.read(this.lHeartbeatInterval, 2, false));
		this.setIMultiRate(paramJceInputStream.read(this.iMultiRate, 3, false));

    }

    /**
     * Writes each field with its name into the builder at the given indent level.
     */
    public void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.sMessage, "sMessage");
        localJceDisplayer.display(this.tLiveInfo, "tLiveInfo");
        localJceDisplayer.display(this.lHeartbeatInterval, "lHeartbeatInterval");
        localJceDisplayer.display(this.iMultiRate, "iMultiRate");

    }

    /**
     * Recreates a reply from a Parcel by decoding the single byte array written by writeToParcel
     * into a new instance.
     */
    public static final Creator<StartLiveRsp> CREATOR = new Creator<StartLiveRsp>() {

        public StartLiveRsp[] createArray(int paramAnonymousInt) {
            return new StartLiveRsp[paramAnonymousInt];
        }

        public StartLiveRsp decodeParcel(Parcel paramAnonymousParcel) {
            byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.warp(arrayOfByte);
            StartLiveRsp localStartLiveRsp = new StartLiveRsp();
            localStartLiveRsp.readFrom(localJceInputStream);
            return localStartLiveRsp;
        }

        public StartLiveRsp createFromParcel(Parcel paramAnonymousParcel) {
            return decodeParcel(paramAnonymousParcel);
        }

        public StartLiveRsp[] newArray(int paramAnonymousInt) {
            return createArray(paramAnonymousInt);
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo into one byte array and ignores the flags. The order must match
     * decodeParcel, which reads exactly one byte array.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        paramParcel.writeByteArray(localJceOutputStream.toByteArray());
    }
}
