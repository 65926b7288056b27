/*
 * Holds a response made of a MomentInfo list, a VideoChannel list, an int flag, a map from Long
 * keys to CornerMark lists, a SlotAd and a context byte array, and moves it to and from the tagged
 * Jce form under tags 0 to 5. readFrom relies on static prototype containers that describe each
 * element type before decoding. writeToParcel and CREATOR reuse writeTo and readFrom, so a Parcel
 * holds the same bytes as the stream form. Fields are public and setters store references, so
 * callers share the lists and map they pass in.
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
import java.util.HashMap;
import java.util.Map;

public class GetTopVideoListRsp extends JceStruct implements Parcelable, Cloneable {

    public ArrayList<MomentInfo> vVideoList = null;

    public ArrayList<VideoChannel> vChannels = null;

    public int iLeftFlag = 0;

    public Map<Long, ArrayList<CornerMark>> mpCornerMarks = null;

    public SlotAd tSlotAd = null;

    public byte[] vContext = null;

    /**
     * Each setter gets the field's own initial value, leaving every reference null and iLeftFlag
     * 0.
     */
    public GetTopVideoListRsp() {
        setVVideoList(this.vVideoList);
        setVChannels(this.vChannels);
        setILeftFlag(this.iLeftFlag);
        setMpCornerMarks(this.mpCornerMarks);
        setTSlotAd(this.tSlotAd);
        setVContext(this.vContext);
    }

    public void setVVideoList(ArrayList<MomentInfo> vVideoList) {
        this.vVideoList = vVideoList;
    }

    public void setVChannels(ArrayList<VideoChannel> vChannels) {
        this.vChannels = vChannels;
    }

    public void setILeftFlag(int iLeftFlag) {
        this.iLeftFlag = iLeftFlag;
    }

    public void setMpCornerMarks(Map<Long, ArrayList<CornerMark>> mpCornerMarks) {
        this.mpCornerMarks = mpCornerMarks;
    }

    public void setTSlotAd(SlotAd tSlotAd) {
        this.tSlotAd = tSlotAd;
    }

    public void setVContext(byte[] vContext) {
        this.vContext = vContext;
    }

    /**
     * Exact class match first, then all six fields through JceUtil.equals, including the nested
     * lists and the map.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetTopVideoListRsp target = (GetTopVideoListRsp) obj;
        return (JceUtil.equals(this.vVideoList, target.vVideoList)) && (JceUtil.equals(this.vChannels, target.vChannels)) && (JceUtil.equals(this.iLeftFlag, target.iLeftFlag)) && (JceUtil.equals(this.mpCornerMarks, target.mpCornerMarks)) && (JceUtil.equals(this.tSlotAd, target.tSlotAd)) && (JceUtil.equals(this.vContext, target.vContext));
    }

    /**
     * Hashes the same six fields equals compares, in the same order.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vVideoList), JceUtil.hashCode(this.vChannels), JceUtil.hashCode(this.iLeftFlag), JceUtil.hashCode(this.mpCornerMarks), JceUtil.hashCode(this.tSlotAd), JceUtil.hashCode(this.vContext)});
    }

    /**
     * Returns super.clone(); nothing in this method copies the lists, map, SlotAd or byte array.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Only iLeftFlag is written unconditionally; a null list, map, SlotAd or context is skipped,
     * so the reader sees that tag as absent. Tags must stay in step with readFrom: 0 and 1 lists,
     * 2 int, 3 map, 4 SlotAd, 5 bytes.
     */
    public void writeTo(JceOutputStream os) {
        if (this.vVideoList != null) {
            os.write(this.vVideoList, 0);
        }
        if (this.vChannels != null) {
            os.write(this.vChannels, 1);
        }
        os.write(this.iLeftFlag, 2);
        if (this.mpCornerMarks != null) {
            os.write(this.mpCornerMarks, 3);
        }
        if (this.tSlotAd != null) {
            os.write(this.tSlotAd, 4);
        }
        if (this.vContext != null) {
            os.write(this.vContext, 5);
        }
    }

    /**
     * Prototype containers built lazily on the first readFrom and shared by every instance; this
     * class never changes them after creation.
     */
    static ArrayList<MomentInfo> defaultVVideoList;
    static ArrayList<VideoChannel> defaultVChannels;
    static Map<Long, ArrayList<CornerMark>> defaultMpCornerMarks;
    static SlotAd defaultTSlotAd;
    static byte[] defaultVContext;

    public void readFrom(JceInputStream is) {
        // A one-element list holding a new MomentInfo tells the stream which element type to
        // decode for tag 0.
        if (defaultVVideoList == null) {
            defaultVVideoList = new ArrayList<>();
            MomentInfo tempDefaultMomentInfo = new MomentInfo();
            defaultVVideoList.add(tempDefaultMomentInfo);
        }
        // The raw ArrayList cast is unchecked; the element type rests only on the prototype passed
        // in.
        setVVideoList((ArrayList) is.read(defaultVVideoList, 0, false));
        if (defaultVChannels == null) {
            defaultVChannels = new ArrayList<>();
            VideoChannel tempDefaultVideoChannel = new VideoChannel();
            defaultVChannels.add(tempDefaultVideoChannel);
        }
        setVChannels((ArrayList) is.read(defaultVChannels, 1, false));
        setILeftFlag(is.read(this.iLeftFlag, 2, false));
        // The prototype map has one 0L key mapped to a one-CornerMark list, giving the stream both
        // the key type and the nested element type for tag 3.
        if (defaultMpCornerMarks == null) {
            defaultMpCornerMarks = new HashMap<>();
            Long tempDefaultLong = 0L;
            ArrayList<CornerMark> tempDefaultList = new ArrayList<>();
            tempDefaultList.add(new CornerMark());
            defaultMpCornerMarks.put(tempDefaultLong, tempDefaultList);
        }
        // Unchecked raw Map cast, typed only by the prototype above.
        setMpCornerMarks((Map) is.read(defaultMpCornerMarks, 3, false));
        if (defaultTSlotAd == null) {
            defaultTSlotAd = new SlotAd();
        }
        setTSlotAd((SlotAd) is.read(defaultTSlotAd, 4, false));
        // A one-byte array whose only role is to mark tag 5 as a byte-array read.
        if (defaultVContext == null) {
            byte[] bArr = new byte[1];
            defaultVContext = bArr;
            bArr[0] = 0;
        }
        setVContext(is.read(defaultVContext, 5, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.vVideoList, "vVideoList");
        displayer.display(this.vChannels, "vChannels");
        displayer.display(this.iLeftFlag, "iLeftFlag");
        displayer.display(this.mpCornerMarks, "mpCornerMarks");
        displayer.display(this.tSlotAd, "tSlotAd");
        displayer.display(this.vContext, "vContext");
    }

    /**
     * Flags are ignored; the parcel holds one byte array with the full Jce encoding from writeTo.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetTopVideoListRsp> CREATOR = new Creator<GetTopVideoListRsp>() {
        @Override 
        public GetTopVideoListRsp createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override 
        public GetTopVideoListRsp[] newArray(int size) {
            return createArray(size);
        }

        // Reads back the byte array from writeToParcel and decodes it into a fresh instance, so
        // absent tags leave constructor defaults.
        public GetTopVideoListRsp readFromParcel(Parcel in) {
            byte[] buffer = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            GetTopVideoListRsp retObj = new GetTopVideoListRsp();
            retObj.readFrom(jis);
            return retObj;
        }

        public GetTopVideoListRsp[] createArray(int size) {
            return new GetTopVideoListRsp[size];
        }
    };
}
