/*
 * Holds a single list of UserProfile entries and converts it to and from a JCE byte encoding and
 * an Android Parcel. writeTo encodes the list under tag 0, and readFrom decodes it from the same
 * tag. The Parcel path only wraps those two calls: writeToParcel stores the encoded bytes as one
 * byte array, and CREATOR reads that array back, wraps it in a JceInputStream and decodes a fresh
 * instance.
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

public class PresenterListChangeNotice extends JceStruct implements Parcelable, Cloneable {
    /**
     * Unpacks only what writeToParcel packed, a single byte array holding the JCE encoding, so
     * both sides depend on the same tag layout.
     */
    public static final Creator<PresenterListChangeNotice> CREATOR = new Creator() {
        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        @Override
        public Object createFromParcel(Parcel p) {
            return fromParcel(p);
        }

        public PresenterListChangeNotice fromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            PresenterListChangeNotice _jce_obj = new PresenterListChangeNotice();
            _jce_obj.readFrom(_is);
            return _jce_obj;
        }

        public PresenterListChangeNotice[] createArray(int size) {
            return new PresenterListChangeNotice[size];
        }
    };
    /**
     * Shared by every instance and built once, on the first readFrom; its single empty UserProfile
     * is handed to the decoder as the shape of the list to read.
     */
    static ArrayList<UserProfile> cache_vUserProfile;
    public ArrayList<UserProfile> vUserProfile = null;

    public PresenterListChangeNotice() {
        setVUserProfile(this.vUserProfile);
    }

    public void setVUserProfile(ArrayList<UserProfile> vUserProfile) {
        this.vUserProfile = vUserProfile;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.vUserProfile, ((PresenterListChangeNotice) o).vUserProfile);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vUserProfile)});
    }

    @Override
    public Object clone() {
        Object o;
        try {
            // The copy is shallow: it shares the same ArrayList, so adding or removing profiles in
            // one shows in the other.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            o = null;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null list is skipped rather than written, so tag 0 is simply absent from the encoding.
        if (this.vUserProfile != null) {
            _os.write(this.vUserProfile, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_vUserProfile == null) {
            cache_vUserProfile = new ArrayList<>();
            cache_vUserProfile.add(new UserProfile());
        }
        // Tag 0 is read as optional (false), which matches writeTo, where the tag may be missing.
        setVUserProfile((ArrayList) _is.read(cache_vUserProfile, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.vUserProfile, "vUserProfile");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
