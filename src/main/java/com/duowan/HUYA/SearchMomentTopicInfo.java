/*
 * Holds a single topic string for search results and encodes it as JCE tag 0. writeToParcel turns
 * that encoding into one parcel byte array. CREATOR reverses it by wrapping the bytes and calling
 * readFrom on a new instance.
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

/**
 * 搜索动态话题信息
 */
public class SearchMomentTopicInfo extends JceStruct implements Parcelable, Cloneable {
    public String sTopic = "";

    /**
     * Stores the empty-string initializer back through setSTopic, so a new instance has an empty
     * topic.
     */
    public SearchMomentTopicInfo() {
        this.setSTopic(this.sTopic);
    }

    public void setSTopic(String sTopic) {
        this.sTopic = sTopic;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            SearchMomentTopicInfo other = (SearchMomentTopicInfo)o;
            // Equality and hashCode both depend on sTopic alone, so two instances with the same
            // topic behave as the same key in hash-based collections.
            return JceUtil.equals(this.sTopic, other.sTopic);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTopic)});
    }

    public Object clone() {
        Object copy = null;

        try {
            // Makes a shallow copy from Object.clone; the only field is an immutable String.
            copy = super.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            assert false;

            return copy;
        }
    }

    public void writeTo(JceOutputStream stream) {
        // A null topic writes nothing, giving an empty JCE payload.
        if (this.sTopic != null) {
            stream.write(this.sTopic, 0);
        }

    }

    public void readFrom(JceInputStream stream) {
        // Tag 0 here must match the tag used in writeTo, because readFrom looks the field up by
        // tag, not by position.
        this.setSTopic(stream.readString(0, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sTopic, "sTopic");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<SearchMomentTopicInfo> CREATOR = new Creator<SearchMomentTopicInfo>() {
        public SearchMomentTopicInfo createFromParcel(Parcel parcel) {
            return this.fromParcel(parcel);
        }

        public SearchMomentTopicInfo[] newArray(int size) {
            return this.createArray(size);
        }

        public SearchMomentTopicInfo fromParcel(Parcel parcel) {
            // Reads the byte array written by writeToParcel, wraps it in a JceInputStream and
            // decodes it into a fresh instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            SearchMomentTopicInfo info = new SearchMomentTopicInfo();
            info.readFrom(stream);
            return info;
        }

        public SearchMomentTopicInfo[] createArray(int size) {
            return new SearchMomentTopicInfo[size];
        }
    };
}
