/*
 * Carries an int at tag 0 and a string at tag 1 and moves them through the JCE tagged binary
 * format for both JCE streams and Android Parcels. writeToParcel encodes the struct with writeTo
 * and stores it as one byte array, and CREATOR decodes that array back through readFrom. Unlike
 * the other structs here, it needs no static sample objects, since both fields are simple types.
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

public class CloudGameCommonEvent extends JceStruct implements Cloneable, Parcelable {
    public int event = 0;

    public String content = "";

    /**
     * A new instance starts with event 0 and content as an empty string.
     */
    public CloudGameCommonEvent() {
        setEvent(this.event);
        setContent(this.content);
    }

    public void setEvent(int i) {
        this.event = i;
    }

    public void setContent(String str) {
        this.content = str;
    }

    /**
     * Both fields are a primitive and an immutable String, so this shallow copy shares nothing
     * that can change.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.event, "event");
        jceDisplayer.display(this.content, "content");
    }

    /**
     * Equal only when the other object is of exactly this class and both event and content match
     * through JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && CloudGameCommonEvent.class == obj.getClass()) {
            CloudGameCommonEvent cloudGameCommonEvent = (CloudGameCommonEvent) obj;
            if (JceUtil.equals(this.event, cloudGameCommonEvent.event) && JceUtil.equals(this.content, cloudGameCommonEvent.content)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.event), JceUtil.hashCode(this.content)});
    }

    /**
     * Both tags are optional, and the current event value is offered as the fallback for tag 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setEvent(jceInputStream.read(this.event, 0, false));
        setContent(jceInputStream.readString(1, false));
    }

    /**
     * event is always written, even when 0, and tag 1 is left out only when content is null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.event, 0);
        if (this.content != null) {
            jceOutputStream.write(this.content, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel receives the whole JCE encoding as a single byte array, which CREATOR expects to
     * read back in one piece.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<CloudGameCommonEvent> CREATOR = new Parcelable.Creator<CloudGameCommonEvent>() {
        // Wraps the parcel's byte array in a JceInputStream and fills a fresh instance through
        // readFrom.
        public CloudGameCommonEvent createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CloudGameCommonEvent cloudGameCommonEvent = new CloudGameCommonEvent();
            cloudGameCommonEvent.readFrom(jceInputStream);
            return cloudGameCommonEvent;
        }

        public CloudGameCommonEvent[] newArray(int i) {
            return new CloudGameCommonEvent[i];
        }
    };

}
