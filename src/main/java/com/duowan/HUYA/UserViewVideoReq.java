/*
 * Carries a UserId struct and two strings, sVideoId and sdid, under JCE tags 0, 1 and 2. It
 * converts them to and from a JCE stream, a text dump and an Android Parcel. Null references are
 * skipped on write, and every tag is read as optional. The decoder's UserId prototype is built
 * lazily and kept in a static field. Parcel transport wraps the JCE bytes in one array and decodes
 * them back through readFrom on a new instance.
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

public class UserViewVideoReq extends JceStruct implements Parcelable, Cloneable {
    public UserId tId = null;
    public String sVideoId = "";
    public String sdid = "";

    /**
     * Each setter is passed its field's initializer, so a new instance has a null tId and two
     * empty strings.
     */
    public UserViewVideoReq() {
        setTId(this.tId);
        setSVideoId(this.sVideoId);
        setSdid(this.sdid);
    }

    public void setTId(UserId tId2) {
        this.tId = tId2;
    }

    public void setSVideoId(String sVideoId2) {
        this.sVideoId = sVideoId2;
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
        UserViewVideoReq t = (UserViewVideoReq) o;
        // Uses the same three fields as hashCode, so equal instances always hash alike.
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.sVideoId, t.sVideoId) || !JceUtil.equals(this.sdid, t.sdid)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sVideoId), JceUtil.hashCode(this.sdid)});
    }

    public Object clone() {
        Object o = null;
        try {
            // super.clone supplies the copy. If the catch ever ran with assertions disabled, null
            // would be returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId writes no tag 0. The same guard applies to each string below.
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        if (this.sVideoId != null) {
            _os.write(this.sVideoId, 1);
        }
        // In this struct sdid sits at tag 2, whereas the request types that also carry sViewId put
        // sdid at tag 3. The tag belongs to each struct and must match this class's readFrom.
        if (this.sdid != null) {
            _os.write(this.sdid, 2);
        }
    }

    // Prototype instance that tells the decoder which struct type to read.
    static UserId defaultTId;

    public void readFrom(JceInputStream _is) {
        // The prototype is created once and then reused, through this static field, by every later
        // decode.
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        setTId((UserId) _is.read((JceStruct) defaultTId, 0, false));
        setSVideoId(_is.readString(1, false));
        // Reads sdid from tag 2, mirroring writeTo. Changing one side alone would misplace the
        // field.
        setSdid(_is.readString(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.sVideoId, "sVideoId");
        _ds.display(this.sdid, "sdid");
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The Parcel payload is the full JCE encoding produced by writeTo.
        out.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UserViewVideoReq> CREATOR = new Parcelable.Creator<UserViewVideoReq>() {
        public UserViewVideoReq createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        public UserViewVideoReq[] newArray(int size) {
            return newArrayOf(size);
        }

        public UserViewVideoReq readFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            // Decoding always targets a freshly constructed instance, so fields not present in the
            // bytes start from the constructor's state.
            UserViewVideoReq result = new UserViewVideoReq();
            result.readFrom(_is);
            return result;
        }

        public UserViewVideoReq[] newArrayOf(int size) {
            return new UserViewVideoReq[size];
        }
    };
}
