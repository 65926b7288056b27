/*
 * Carries a subscriber and two lists, presenter key entries and live infos, as a JCE struct with
 * tags 0, 1 and 2. To decode nested structs and lists, readFrom needs typed templates, so it
 * lazily builds static template objects, and each list template holds one sample element. Parcel
 * transport reuses writeTo and readFrom through a single byte array. equals, hashCode and display
 * cover the same three fields.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

//订阅主播全部列表响应
public class SubscribeToPresenterAllListResp extends JceStruct implements Parcelable, Cloneable{
	/**
	 * Templates for the reader, shared by all instances and built on the first readFrom. The two
	 * list templates each carry one sample element so the element type is known.
	 */
	static Subscriber defaultSubscriber;
    static ArrayList<PresenterActivity> defaultPresenterActivities;
    static ArrayList<LiveInfo> defaultLiveInfos;
	//订阅者信息
    public Subscriber tFrom = null;
	//主播key信息列表
	public ArrayList<PresenterActivity> vKeys = null;
	//直播信息列表
	public ArrayList<LiveInfo> vMLiveInfos = null;
	
	/**
	 * Both lists start as null, not empty, so code reading vKeys or vMLiveInfos must handle null.
	 */
	public SubscribeToPresenterAllListResp() {
        setTFrom(this.tFrom);
		setVKeys(this.vKeys);
		setVMLiveInfos(this.vMLiveInfos);

    }
    public void setTFrom(Subscriber tFrom) {
        this.tFrom = tFrom;
    }
	public void setVKeys(ArrayList<PresenterActivity> vKeys) {
        this.vKeys = vKeys;
    }
	public void setVMLiveInfos(ArrayList<LiveInfo> vMLiveInfos) {
        this.vMLiveInfos = vMLiveInfos;
    }

    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        // Exact class match is required, so a subclass is never equal to this type.
        if ((paramObject == null) || (getClass() != paramObject.getClass())) {
            return false;
        }
        SubscribeToPresenterAllListResp localSubscribeToPresenterAllListResp = (SubscribeToPresenterAllListResp) paramObject;
        return (JceUtil.equals(this.tFrom, localSubscribeToPresenterAllListResp.tFrom)) && (JceUtil.equals(this.vKeys, localSubscribeToPresenterAllListResp.vKeys)) && (JceUtil.equals(this.vMLiveInfos, localSubscribeToPresenterAllListResp.vMLiveInfos));
    }

    public int hashCode() {
        int[] arr = {
            JceUtil.hashCode(this.tFrom), 
            JceUtil.hashCode(this.vKeys), 
            JceUtil.hashCode(this.vMLiveInfos)
            };
        // For field hashes a, b and c the result is ((31+a)*31+b)*31+c. For example, hashes 1, 2
        // and 3 give 32, then 994, then 30817.
        return Arrays.hashCode(arr);
    }
    public Object clone() {
        Object localObject = null;
        try {
            // Object.clone copies only references, so the clone shares tFrom and both lists with
            // the original, and adding to one list shows in both.
            localObject = super.clone();
        } catch (CloneNotSupportedException localCloneNotSupportedException) {
            assert (false);
        }
        return localObject;
    }
    /**
     * A null field is left out of the output; an empty but non-null list is still written under
     * its tag.
     */
    public void writeTo(JceOutputStream paramJceOutputStream) {
        if (this.tFrom != null) {
            paramJceOutputStream.write(this.tFrom, 0);
        }
        if (this.vKeys != null) {
            paramJceOutputStream.write(this.vKeys, 1);
        }
        if (this.vMLiveInfos != null) {
            paramJceOutputStream.write(this.vMLiveInfos, 2);
        }
    }
    public void readFrom(JceInputStream paramJceInputStream) {
        if (defaultSubscriber == null) {
            defaultSubscriber = new Subscriber();
        }
        this.setTFrom((Subscriber) paramJceInputStream.read(defaultSubscriber, 0, false));
        // The single PresenterActivity added here serves only as an element-type sample for the
        // list at tag 1, so the template must hold at least one element.
        if (defaultPresenterActivities == null) {
            defaultPresenterActivities = new ArrayList <PresenterActivity>();
            PresenterActivity mPresenterActivity = new PresenterActivity();
            defaultPresenterActivities.add(mPresenterActivity);
        }
        this.setVKeys((java.util.ArrayList<PresenterActivity>) paramJceInputStream.read(defaultPresenterActivities, 1, false));
        // Same pattern for tag 2: one LiveInfo sample tells the reader what each element of the
        // live info list is.
        if (defaultLiveInfos == null) {
            defaultLiveInfos = new ArrayList <LiveInfo>();
            LiveInfo mVMLiveInfos = new LiveInfo();
            defaultLiveInfos.add(mVMLiveInfos);
        }
        this.setVMLiveInfos((java.util.ArrayList <LiveInfo>) paramJceInputStream.read(defaultLiveInfos, 2, false));
    }
    /**
     * Dumps the subscriber and both lists under their names at the given indentation.
     */
    public void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.tFrom, "tFrom");
        localJceDisplayer.display(this.vKeys, "vKeys");
        localJceDisplayer.display(this.vMLiveInfos, "vMLiveInfos");
    }
    /**
     * Builds a response from a Parcel by decoding the one byte array that writeToParcel stored.
     */
    public static final Creator<SubscribeToPresenterAllListResp> CREATOR = new Creator<SubscribeToPresenterAllListResp>() {
        public SubscribeToPresenterAllListResp[] createArray(int paramAnonymousInt) {
            return new SubscribeToPresenterAllListResp[paramAnonymousInt];
        }

        public SubscribeToPresenterAllListResp decodeParcel(Parcel paramAnonymousParcel) {
            byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.warp(arrayOfByte);
            SubscribeToPresenterAllListResp localSubscribeToPresenterAllListResp = new SubscribeToPresenterAllListResp();
            localSubscribeToPresenterAllListResp.readFrom(localJceInputStream);
            return localSubscribeToPresenterAllListResp;
        }

        public SubscribeToPresenterAllListResp createFromParcel(Parcel paramAnonymousParcel) {
            return decodeParcel(paramAnonymousParcel);
        }

        public SubscribeToPresenterAllListResp[] newArray(int paramAnonymousInt) {
            return createArray(paramAnonymousInt);
        }
    };
    public int describeContents() {
        return 0;
    }
    /**
     * Encodes through writeTo into one JCE byte array and ignores the flags. decodeParcel reads
     * back exactly that one array.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        paramParcel.writeByteArray(localJceOutputStream.toByteArray());
    }
}
