/*
 * Carries a UserId, three strings, a String-to-String map, an int state and a long position, each
 * under its own JCE tag. It converts them to and from a JCE stream, a text dump and an Android
 * Parcel. The tags are 0 to 3 for tId and the strings, 5 for mExt, 6 for iState and 8 for lCurPos,
 * so 4 and 7 are never used. Reference fields are written only when non-null, while the two
 * primitives are always written. readFrom reads every tag as optional. It lazily builds shared
 * static prototypes for the UserId and the map so the decoder knows their types.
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
import java.util.HashMap;
import java.util.Map;

public class UserViewVideoHeartBeatReq extends JceStruct implements Parcelable, Cloneable {
    public UserId tId = null;
    public String sVideoId = "";
    public String sViewId = "";
    public String sdid = "";
    public Map<String, String> mExt = null;
    public int iState = 0;
    public long lCurPos = 0;

    /**
     * Runs every setter with its field's initializer. A new instance therefore holds a null tId
     * and mExt, three empty strings, iState 0 and lCurPos 0.
     */
    public UserViewVideoHeartBeatReq() {
        setTId(this.tId);
        setSVideoId(this.sVideoId);
        setSViewId(this.sViewId);
        setSdid(this.sdid);
        setMExt(this.mExt);
        setIState(this.iState);
        setLCurPos(this.lCurPos);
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

    public void setMExt(Map<String, String> mExt2) {
        this.mExt = mExt2;
    }

    public void setIState(int iState2) {
        this.iState = iState2;
    }

    public void setLCurPos(long lCurPos2) {
        this.lCurPos = lCurPos2;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserViewVideoHeartBeatReq t = (UserViewVideoHeartBeatReq) o;
        // All seven fields take part, matching the seven values hashed in hashCode. A field added
        // to one method must be added to the other.
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.sVideoId, t.sVideoId) || !JceUtil.equals(this.sViewId, t.sViewId) || !JceUtil.equals(this.sdid, t.sdid) || !JceUtil.equals(this.mExt, t.mExt) || !JceUtil.equals(this.iState, t.iState) || !JceUtil.equals(this.lCurPos, t.lCurPos)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The long lCurPos is reduced to an int by JceUtil.hashCode before being combined with the
        // other six values.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sVideoId), JceUtil.hashCode(this.sViewId), JceUtil.hashCode(this.sdid), JceUtil.hashCode(this.mExt), JceUtil.hashCode(this.iState), JceUtil.hashCode(this.lCurPos)});
    }

    public Object clone() {
        Object o = null;
        try {
            // The copy comes from super.clone. If the catch ran with assertions disabled, null
            // would be returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Only the reference fields are guarded. A null tId, string or map simply produces no tag.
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
        // Tag 5 here, then 6 and 8 below, must match readFrom exactly. The numbers skip 4 and 7,
        // so a new field must not reuse a tag already in use.
        if (this.mExt != null) {
            _os.write((Map) this.mExt, 5);
        }
        _os.write(this.iState, 6);
        _os.write(this.lCurPos, 8);
    }

    // Prototypes that tell the decoder which types to read.
    static UserId defaultTId;
    static Map<String, String> defaultMExt;

    public void readFrom(JceInputStream _is) {
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        setTId((UserId) _is.read((JceStruct) defaultTId, 0, false));
        setSVideoId(_is.readString(1, false));
        setSViewId(_is.readString(2, false));
        setSdid(_is.readString(3, false));
        // The map prototype holds one String key and one String value, so the decoder learns both
        // the key and value types. It is built once and then shared.
        if (defaultMExt == null) {
            defaultMExt = new HashMap<>();
            defaultMExt.put("", "");
        }
        setMExt((Map) _is.read(defaultMExt, 5, false));
        // The current field values serve as fallbacks for the absent optional tags 6 and 8. On a
        // new instance these are 0 and 0L.
        setIState(_is.read(this.iState, 6, false));
        setLCurPos(_is.read(this.lCurPos, 8, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.sVideoId, "sVideoId");
        _ds.display(this.sViewId, "sViewId");
        _ds.display(this.sdid, "sdid");
        _ds.display((Map) this.mExt, "mExt");
        _ds.display(this.iState, "iState");
        _ds.display(this.lCurPos, "lCurPos");
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // writeToParcel stores the full JCE encoding, including the map, as one byte array.
        out.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UserViewVideoHeartBeatReq> CREATOR = new Parcelable.Creator<UserViewVideoHeartBeatReq>() {
        public UserViewVideoHeartBeatReq createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        public UserViewVideoHeartBeatReq[] newArray(int size) {
            return newArrayOf(size);
        }

        public UserViewVideoHeartBeatReq readFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            // The Parcel bytes are wrapped and decoded into a fresh instance, so prototypes and
            // tags follow the same path as a network read.
            _is.warp(bytes);
            UserViewVideoHeartBeatReq result = new UserViewVideoHeartBeatReq();
            result.readFrom(_is);
            return result;
        }

        public UserViewVideoHeartBeatReq[] newArrayOf(int size) {
            return new UserViewVideoHeartBeatReq[size];
        }
    };
}
