/*
 * Wraps a single AccompanyMasterProfile under JCE tag 0 so it can be sent in search results and
 * passed through Android Parcels. writeTo emits the nested struct only when it is non-null, and
 * readFrom decodes it using a shared static prototype instance. writeToParcel and CREATOR carry
 * the JCE bytes as one byte array. equals and hashCode delegate to JceUtil on the nested profile.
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

public class SearchMasterProfile extends JceStruct implements Parcelable, Cloneable {
    /**
     * Starts as null, so a new instance writes no tag 0 until a profile is set.
     */
    public AccompanyMasterProfile tMasterProfile = null;

    public void setTMasterProfile(AccompanyMasterProfile tMasterProfile) {
        this.tMasterProfile = tMasterProfile;
    }

    public SearchMasterProfile() {
        this.setTMasterProfile(this.tMasterProfile);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            SearchMasterProfile other = (SearchMasterProfile)o;
            return JceUtil.equals(this.tMasterProfile, other.tMasterProfile);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tMasterProfile)});
    }

    public Object clone() {
        Object copy = null;

        try {
            // Makes a shallow copy, so the clone and the original share the same
            // AccompanyMasterProfile object and changes to it show in both.
            copy = super.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            assert false;

            return copy;
        }
    }

    public void writeTo(JceOutputStream stream) {
        if (this.tMasterProfile != null) {
            stream.write(this.tMasterProfile, 0);
        }

    }

    /**
     * One prototype is shared by every instance. It is created on the first readFrom call and
     * handed to stream.read to tell it which struct type to decode for tag 0.
     */
    static AccompanyMasterProfile var_tMasterProfile = null;

    public void readFrom(JceInputStream stream) {
        if (var_tMasterProfile == null) {
            var_tMasterProfile = new AccompanyMasterProfile();
        }

        // stream.read is given the prototype, and its result is cast back to
        // AccompanyMasterProfile before being stored.
        this.setTMasterProfile((AccompanyMasterProfile)stream.read(var_tMasterProfile, 0, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tMasterProfile, "tMasterProfile");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<SearchMasterProfile> CREATOR = new Creator<SearchMasterProfile>() {
        public SearchMasterProfile createFromParcel(Parcel parcel) {
            return this.fromParcel(parcel);
        }

        public SearchMasterProfile[] newArray(int size) {
            return this.createArray(size);
        }

        public SearchMasterProfile fromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            SearchMasterProfile profile = new SearchMasterProfile();
            profile.readFrom(stream);
            return profile;
        }

        public SearchMasterProfile[] createArray(int size) {
            return new SearchMasterProfile[size];
        }
    };
}
