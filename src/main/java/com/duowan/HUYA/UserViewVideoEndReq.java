/*
 * Carries a UserId struct and three strings, sVideoId, sViewId and sdid, under JCE tags 0 to 3. It
 * converts them to and from a JCE byte stream, a text dump and an Android Parcel. The strings
 * start empty and tId starts null. writeTo skips any field that is null, and readFrom treats every
 * tag as optional. Parcel transport always goes through writeTo and readFrom: the encoded bytes
 * travel as one array and are decoded into a newly constructed instance.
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

public class UserViewVideoEndReq extends JceStruct implements Parcelable, Cloneable {
    public UserId tId = null;
    public String sVideoId = "";
    public String sViewId = "";
    public String sdid = "";

    /**
     * Each setter is passed its field's initializer, so a new instance holds a null tId and three
     * empty strings.
     */
    public UserViewVideoEndReq() {
        setTId(this.tId);
        setSVideoId(this.sVideoId);
        setSViewId(this.sViewId);
        setSdid(this.sdid);
    }

    public void setTId(UserId tId2) {
        this.tId = tId2;
    }

    public void setSVideoId(String sVideoId2) {
        this.sVideoId = sVideoId2;
    }

    public void setSViewId(String sViewId2) {
        this.sViewId = sViewId2;
    }

    public void setSdid(String sdid2) {
        this.sdid = sdid2;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserViewVideoEndReq t = (UserViewVideoEndReq) o;
        // Checks the same four fields, in the same order, that hashCode feeds into
        // Arrays.hashCode. This keeps equals and hashCode consistent.
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.sVideoId, t.sVideoId) || !JceUtil.equals(this.sViewId, t.sViewId) || !JceUtil.equals(this.sdid, t.sdid)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sVideoId), JceUtil.hashCode(this.sViewId), JceUtil.hashCode(this.sdid)});
    }

    public Object clone() {
        Object o = null;
        try {
            // super.clone supplies the copy. If the exception were raised with assertions off, the
            // method would fall through and return null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Every field here is a reference, so each write is guarded. A null UserId or a null
        // string emits no tag rather than an empty value.
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        if (this.sVideoId != null) {
            _os.write(this.sVideoId, 1);
        }
        if (this.sViewId != null) {
            _os.write(this.sViewId, 2);
        }
        if (this.sdid != null) {
            _os.write(this.sdid, 3);
        }
    }

    // Prototype instance that tells the decoder which struct type to read.
    static UserId defaultTId;

    public void readFrom(JceInputStream _is) {
        // The UserId prototype is created once and kept in a static field. It only tells the
        // decoder which struct type tag 0 holds.
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        // These tags must stay in step with writeTo: 0 for the UserId, then 1, 2 and 3 for
        // sVideoId, sViewId and sdid.
        setTId((UserId) _is.read((JceStruct) defaultTId, 0, false));
        setSVideoId(_is.readString(1, false));
        setSViewId(_is.readString(2, false));
        setSdid(_is.readString(3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.sVideoId, "sVideoId");
        _ds.display(this.sViewId, "sViewId");
        _ds.display(this.sdid, "sdid");
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The Parcel receives the complete JCE encoding as a single byte array, so the Parcel
        // format follows any change to the tags.
        out.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UserViewVideoEndReq> CREATOR = new Parcelable.Creator<UserViewVideoEndReq>() {
        public UserViewVideoEndReq createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        public UserViewVideoEndReq[] newArray(int size) {
            return newArrayOf(size);
        }

        public UserViewVideoEndReq readFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            // readFrom runs on a freshly constructed instance, so no state carries over from
            // another object.
            _is.warp(bytes);
            UserViewVideoEndReq result = new UserViewVideoEndReq();
            result.readFrom(_is);
            return result;
        }

        public UserViewVideoEndReq[] newArrayOf(int size) {
            return new UserViewVideoEndReq[size];
        }
    };
}
