/*
 * Carries ten string fields for a recorded-video action and converts them to and from the JCE
 * tagged binary encoding, numbered 0 to 9 in declaration order. writeTo and readFrom must agree on
 * that numbering. writeToParcel and CREATOR wrap the same encoding in a Parcel byte array so an
 * instance can cross Android component boundaries. equals, hashCode, clone and display all cover
 * the same ten fields, so a field added in one of them must be added to all of them.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RecordedVideo extends JceStruct implements Parcelable, Cloneable {
    public String action = "recordedvideo";
    public String vid = "vid";
    public String cid = "cid";
    public String tabIndex = "tabIndex";
    public String channel = "channel";
    public String startFrom = "startFrom";
    public String startStatus = "startStatus";
    public String startcomment = "startcomment";
    public String from_discovery = "from_discovery";
    /**
     * The default value "video_info" differs from the label "videoInfo" that display prints for
     * this field.
     */
    public String videoInfo = "video_info";

    /**
     * Initializers run before this body, so every setter is handed its own default and the
     * instance keeps the values declared above.
     */
    public RecordedVideo() {
        this.setAction(this.action);
        this.setVid(this.vid);
        this.setCid(this.cid);
        this.setTabIndex(this.tabIndex);
        this.setChannel(this.channel);
        this.setStartFrom(this.startFrom);
        this.setStartStatus(this.startStatus);
        this.setStartcomment(this.startcomment);
        this.setFromDiscovery(this.from_discovery);
        this.setVideoInfo(this.videoInfo);
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setTabIndex(String tabIndex) {
        this.tabIndex = tabIndex;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setStartFrom(String startFrom) {
        this.startFrom = startFrom;
    }

    public void setStartStatus(String startStatus) {
        this.startStatus = startStatus;
    }

    public void setStartcomment(String startcomment) {
        this.startcomment = startcomment;
    }

    public void setFromDiscovery(String from_discovery) {
        this.from_discovery = from_discovery;
    }

    public void setVideoInfo(String videoInfo) {
        this.videoInfo = videoInfo;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) return false;
        // The runtime class must be exactly the same, so a subclass instance is never equal to a
        // RecordedVideo.
        if (this.getClass() != o.getClass()) return false;
        RecordedVideo other = (RecordedVideo) o;
        // Fields are checked in tag order, and the first mismatch returns false without checking
        // the rest.
        if (JceUtil.equals(this.action, other.action) == false) return false;
        if (JceUtil.equals(this.vid, other.vid) == false) return false;
        if (JceUtil.equals(this.cid, other.cid) == false) return false;
        if (JceUtil.equals(this.tabIndex, other.tabIndex) == false) return false;
        if (JceUtil.equals(this.channel, other.channel) == false) return false;
        if (JceUtil.equals(this.startFrom, other.startFrom) == false) return false;
        if (JceUtil.equals(this.startStatus, other.startStatus) == false) return false;
        if (JceUtil.equals(this.startcomment, other.startcomment) == false) return false;
        if (JceUtil.equals(this.from_discovery, other.from_discovery) == false) return false;
        if (JceUtil.equals(this.videoInfo, other.videoInfo) == false) return false;
        return true;
    }

    public int hashCode() {
        // Combines the per-field hashes over the same fields, and in the same order, as equals, so
        // objects that compare equal get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.vid), JceUtil.hashCode(this.cid), JceUtil.hashCode(this.tabIndex), JceUtil.hashCode(this.channel), JceUtil.hashCode(this.startFrom), JceUtil.hashCode(this.startStatus), JceUtil.hashCode(this.startcomment), JceUtil.hashCode(this.from_discovery), JceUtil.hashCode(this.videoInfo)});
    }

    /**
     * A shallow field copy; every field is an immutable String, so the copy and the original
     * cannot affect each other through shared state.
     */
    public Object clone() {
        Object copy = null;
        try {
            Object cloned = copy = super.clone();
            return cloned;
        }
        catch (CloneNotSupportedException e) {
            // not expected, the class is Cloneable
        }
        // Reached only when super.clone throws. copy is then still null and is returned as null
        // when assertions are disabled.
        assert (false);
        return copy;
    }

    /**
     * Each non-null field goes out under its tag, and a null field leaves a gap. For example, with
     * cid and channel set to null, the stream holds tags 0, 1, 3 and 5 through 9.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        if (this.action != null) {
            stream.write(this.action, 0);
        }
        if (this.vid != null) {
            stream.write(this.vid, 1);
        }
        if (this.cid != null) {
            stream.write(this.cid, 2);
        }
        if (this.tabIndex != null) {
            stream.write(this.tabIndex, 3);
        }
        if (this.channel != null) {
            stream.write(this.channel, 4);
        }
        if (this.startFrom != null) {
            stream.write(this.startFrom, 5);
        }
        if (this.startStatus != null) {
            stream.write(this.startStatus, 6);
        }
        if (this.startcomment != null) {
            stream.write(this.startcomment, 7);
        }
        if (this.from_discovery != null) {
            stream.write(this.from_discovery, 8);
        }
        if (this.videoInfo != null) {
            stream.write(this.videoInfo, 9);
            return;
        }
    }

    /**
     * Every tag is read as optional, so a stream missing some of them is tolerated. Each setter
     * still runs with whatever readString returns, so this method never restores the declared
     * defaults.
     */
    @Override
    public void readFrom(JceInputStream stream) {
        this.setAction(stream.readString(0, false));
        this.setVid(stream.readString(1, false));
        this.setCid(stream.readString(2, false));
        this.setTabIndex(stream.readString(3, false));
        this.setChannel(stream.readString(4, false));
        this.setStartFrom(stream.readString(5, false));
        this.setStartStatus(stream.readString(6, false));
        this.setStartcomment(stream.readString(7, false));
        this.setFromDiscovery(stream.readString(8, false));
        this.setVideoInfo(stream.readString(9, false));
    }

    /**
     * Makes one display call per field, in tag order, labelled with the field name.
     */
    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.action, "action");
        displayer.display(this.vid, "vid");
        displayer.display(this.cid, "cid");
        displayer.display(this.tabIndex, "tabIndex");
        displayer.display(this.channel, "channel");
        displayer.display(this.startFrom, "startFrom");
        displayer.display(this.startStatus, "startStatus");
        displayer.display(this.startcomment, "startcomment");
        displayer.display(this.from_discovery, "from_discovery");
        displayer.display(this.videoInfo, "videoInfo");
    }

    /**
     * The parcel holds only the JCE byte array, so parcel compatibility depends on the tag
     * numbering above; flags are ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<RecordedVideo> CREATOR = new Parcelable.Creator<RecordedVideo>(){

        public RecordedVideo[] createArray(int n) {
            return new RecordedVideo[n];
        }

        public RecordedVideo readFromParcel(Parcel parcel) {
            // Reads back the single byte array written by writeToParcel and decodes it into a
            // freshly constructed instance.
            byte[] arrby = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(arrby);
            RecordedVideo recordedVideo = new RecordedVideo();
            recordedVideo.readFrom(jceInputStream);
            return recordedVideo;
        }

        // Delegates to readFromParcel, just as newArray delegates to createArray.
        @Override
        public RecordedVideo createFromParcel(Parcel parcel) {
            return this.readFromParcel(parcel);
        }

        @Override
        public RecordedVideo[] newArray(int n) {
            return this.createArray(n);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
