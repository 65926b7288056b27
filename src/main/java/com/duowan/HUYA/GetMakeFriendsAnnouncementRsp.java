/*
 * Holds a reply of two strings, sMessage and sAnnouncement, and converts it between the JCE
 * encoding and Android parcels. writeTo puts them under tags 0 and 1, and readFrom reads those
 * tags back as optional strings. Because strings need no type template, this class keeps no static
 * state. writeToParcel and CREATOR wrap the same two methods around one byte array.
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

public class GetMakeFriendsAnnouncementRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Both start as the empty string, so a new reply writes both tags; only an explicit null
     * leaves a tag out.
     */
    public String sMessage = "";
    public String sAnnouncement = "";

    public GetMakeFriendsAnnouncementRsp() {
        setSMessage(sMessage);
        setSAnnouncement(sAnnouncement);
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void setSAnnouncement(String sAnnouncement) {
        this.sAnnouncement = sAnnouncement;
    }

    /**
     * Both strings must match through JceUtil.equals, and the other object must have exactly this
     * class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GetMakeFriendsAnnouncementRsp t = (GetMakeFriendsAnnouncementRsp) o;

        return (JceUtil.equals(this.sMessage, t.sMessage))
                && (JceUtil.equals(this.sAnnouncement, t.sAnnouncement));
    }

    /**
     * Combines the two string hashes in field order, matching the fields equals checks.
     */
    @Override
    public int hashCode() {
        int[] array = {
                JceUtil.hashCode(this.sMessage),
                JceUtil.hashCode(this.sAnnouncement)
        };

        return Arrays.hashCode(array);
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false; // impossible
        }

        return o;
    }


    /**
     * Each string is written only when non-null. With sMessage null and sAnnouncement set, only
     * tag 1 appears in the output.
     */
    public void writeTo(JceOutputStream os) {
        if (null != this.sMessage) {
            os.write(this.sMessage, 0);
        }

        if (null != this.sAnnouncement) {
            os.write(this.sAnnouncement, 1);
        }
    }


    /**
     * Reads tag 0 and then tag 1 with readString, both marked optional, and stores them through
     * the setters.
     */
    public void readFrom(JceInputStream is) {
        this.setSMessage(is.readString(0, false));
        this.setSAnnouncement(is.readString(1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);

        _ds.display(sMessage, "sMessage");

        _ds.display(sAnnouncement, "sAnnouncement");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Puts the writeTo bytes into the parcel as one array; nothing else is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);

        byte[] data = os.toByteArray();
        dest.writeByteArray(data);
    }

    public final static Creator<GetMakeFriendsAnnouncementRsp> CREATOR = new Creator<GetMakeFriendsAnnouncementRsp>() {
        public GetMakeFriendsAnnouncementRsp createFromParcel(Parcel source) {
            return decodeFromParcel(source);
        }

        public GetMakeFriendsAnnouncementRsp[] newArray(int size) {
            return createArray(size);
        }

        // Rebuilds the reply from the parcel's byte array by running readFrom on a new instance.
        protected GetMakeFriendsAnnouncementRsp decodeFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();

            JceInputStream is = new JceInputStream();
            is.warp(data);

            GetMakeFriendsAnnouncementRsp temp = new GetMakeFriendsAnnouncementRsp();
            temp.readFrom(is);

            return temp;
        }

        protected GetMakeFriendsAnnouncementRsp[] createArray(int size) {
            return new GetMakeFriendsAnnouncementRsp[size];
        }
    };
}
