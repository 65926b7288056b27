/*
 * Holds the reply to a topic video request: a list of MomentInfo entries, an int flag and a
 * VideoTopic, exchanged in JCE form and over Android parcels. writeTo and readFrom share tags 0 to
 * 2, and the parcel path simply stores the JCE bytes, so any change to a tag must be made in both
 * methods. The two static caches give readFrom example values for the list and the topic.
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

public class GetVideoListByTopicRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Created on the first readFrom as a one-element list holding a blank MomentInfo. Every
     * instance then reuses it as the example passed to the stream for tag 0.
     */
    static ArrayList<MomentInfo> cache_vVideoList;
    static VideoTopic cache_tVideoTopic;
    public static final Creator<GetVideoListByTopicRsp> CREATOR = new Creator<GetVideoListByTopicRsp>() {
        public GetVideoListByTopicRsp createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        public GetVideoListByTopicRsp[] newArray(int size) {
            return createArray(size);
        }

        public GetVideoListByTopicRsp fromParcel(Parcel parcelIn) {
            byte[] buffer = parcelIn.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buffer);
            GetVideoListByTopicRsp result = new GetVideoListByTopicRsp();
            result.readFrom(jceInputStream);
            return result;
        }

        public GetVideoListByTopicRsp[] createArray(int size) {
            return new GetVideoListByTopicRsp[size];
        }
    };
    public ArrayList<MomentInfo> vVideoList = null;
    public int iLeftFlag = 0;
    public VideoTopic tVideoTopic = null;

    /**
     * Re-applies the field initializers through the setters, giving a null list, a zero flag and a
     * null topic.
     */
    public GetVideoListByTopicRsp() {
        setVVideoList(this.vVideoList);
        setILeftFlag(this.iLeftFlag);
        setTVideoTopic(this.tVideoTopic);
    }

    public void setVVideoList(ArrayList<MomentInfo> arrayList) {
        this.vVideoList = arrayList;
    }

    public void setILeftFlag(int iLeftFlag) {
        this.iLeftFlag = iLeftFlag;
    }

    public void setTVideoTopic(VideoTopic videoTopic) {
        this.tVideoTopic = videoTopic;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (getClass() == o.getClass()) {
                GetVideoListByTopicRsp that = (GetVideoListByTopicRsp) o;
                // Compares the list, the flag and the topic with JceUtil.equals. hashCode below
                // mixes the same three fields, so objects that compare equal also hash alike.
                if (JceUtil.equals(this.vVideoList, that.vVideoList) && JceUtil.equals(this.iLeftFlag, that.iLeftFlag) && JceUtil.equals(this.tVideoTopic, that.tVideoTopic)) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vVideoList), JceUtil.hashCode(this.iLeftFlag), JceUtil.hashCode(this.tVideoTopic)});
    }

    public Object clone() {
        try {
            return (GetVideoListByTopicRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
            return null;
        }
    }

    /**
     * Null references are skipped, so a reply with no list and no topic encodes only tag 1.
     * iLeftFlag is always present.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.vVideoList != null) {
            _os.write(this.vVideoList, 0);
        }
        _os.write(this.iLeftFlag, 1);
        if (this.tVideoTopic != null) {
            _os.write(this.tVideoTopic, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The seed element keeps the cache from being empty when it is handed to the stream as the
        // tag 0 example. The list is built once and then shared.
        if (cache_vVideoList == null) {
            cache_vVideoList = new ArrayList();
            cache_vVideoList.add(new MomentInfo());
        }
        setVVideoList((ArrayList) _is.read(cache_vVideoList, 0, false));
        // The current iLeftFlag is passed as the fallback, so an absent tag 1 leaves the field
        // unchanged.
        setILeftFlag(_is.read(this.iLeftFlag, 1, false));
        if (cache_tVideoTopic == null) {
            cache_tVideoTopic = new VideoTopic();
        }
        setTVideoTopic((VideoTopic) _is.read(cache_tVideoTopic, 2, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.vVideoList, "vVideoList");
        _ds.display(this.iLeftFlag, "iLeftFlag");
        _ds.display(this.tVideoTopic, "tVideoTopic");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the JCE encoding as a single byte array, and CREATOR reverses this by decoding that
     * array with readFrom.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
