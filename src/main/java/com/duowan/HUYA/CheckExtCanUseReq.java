/*
 * Describes a request made of a user id struct, a common request struct, a numeric uid, a uuid
 * string and three numeric game and channel values. It is encoded as a JCE struct under tags 0
 * through 6 and can also be passed as an Android Parcelable. writeTo and readFrom must keep the
 * same tag numbers. The Parcelable path reuses them by writing the encoding as one byte array,
 * which CREATOR decodes into a new instance. readFrom builds two static template structs on first
 * use and shares them across all instances.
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

public class CheckExtCanUseReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * tId and request start as null, so a fresh instance leaves tags 0 and 1 out when written
     * until they are set.
     */
    public UserId tId = null;
    public com.duowan.ExtComm.ExtCommonRequest request = null;
    public long uid = 0;
    /**
     * 扩展功能uuid
     */
    public String extUuid = "";
    public int gameType = 0;
    public int gameId = 0;
    public long signChannel = 0;

    public CheckExtCanUseReq() {
        setTId(tId);
        setRequest(request);
        setUid(uid);
        setExtUuid(extUuid);
        setGameType(gameType);
        setGameId(gameId);
        setSignChannel(signChannel);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setRequest(com.duowan.ExtComm.ExtCommonRequest request) {
        this.request = request;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setExtUuid(String extUuid) {
        this.extUuid = extUuid;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setSignChannel(long signChannel) {
        this.signChannel = signChannel;
    }

    /**
     * Equality compares all seven fields, including the nested structs through JceUtil.equals.
     * hashCode folds the same seven in the same order, so the two stay consistent.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        CheckExtCanUseReq t = (CheckExtCanUseReq) obj;
        return (JceUtil.equals(tId, t.tId)
                && JceUtil.equals(request, t.request)
                && JceUtil.equals(uid, t.uid)
                && JceUtil.equals(extUuid, t.extUuid)
                && JceUtil.equals(gameType, t.gameType)
                && JceUtil.equals(gameId, t.gameId)
                && JceUtil.equals(signChannel, t.signChannel));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(request), JceUtil.hashCode(uid),
                JceUtil.hashCode(extUuid), JceUtil.hashCode(gameType), JceUtil.hashCode(gameId),
                JceUtil.hashCode(signChannel)});
    }

    /**
     * The copy is shallow: the clone shares the tId and request objects with the original, so
     * mutating either nested struct affects both.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    /**
     * Only the three reference fields can be skipped. uid, gameType, gameId and signChannel go out
     * on every write, whether zero or not.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.request) {
            _os.write(this.request, 1);
        }
        _os.write(this.uid, 2);
        if (null != this.extUuid) {
            _os.write(this.extUuid, 3);
        }
        _os.write(this.gameType, 4);
        _os.write(this.gameId, 5);
        _os.write(this.signChannel, 6);
    }

    /**
     * Static templates that tell the stream which struct types tags 0 and 1 hold. They are created
     * once on the first readFrom and then reused by every later read.
     */
    static UserId defaultTId;
    static com.duowan.ExtComm.ExtCommonRequest defaultRequest;

    public void readFrom(JceInputStream _is) {
        if (null == defaultTId) {
            defaultTId = new UserId();
        }
        setTId((UserId) _is.read(defaultTId, 0, false));
        if (null == defaultRequest) {
            defaultRequest = new com.duowan.ExtComm.ExtCommonRequest();
        }
        setRequest((com.duowan.ExtComm.ExtCommonRequest) _is.read(defaultRequest, 1, false));
        // Numeric reads pass the current field as the fallback, so on an object made by the
        // constructor an absent tag leaves the value at 0.
        setUid(_is.read(this.uid, 2, false));
        setExtUuid(_is.readString(3, false));
        setGameType(_is.read(this.gameType, 4, false));
        setGameId(_is.read(this.gameId, 5, false));
        setSignChannel(_is.read(this.signChannel, 6, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.request, "request");
        _ds.display(this.uid, "uid");
        _ds.display(this.extUuid, "extUuid");
        _ds.display(this.gameType, "gameType");
        _ds.display(this.gameId, "gameId");
        _ds.display(this.signChannel, "signChannel");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    /**
     * The byte array read here must be the single array writeToParcel stored. The new instance
     * starts from constructor defaults before readFrom replaces every field.
     */
    public static final Creator<CheckExtCanUseReq> CREATOR = new Creator() {
        public CheckExtCanUseReq createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            CheckExtCanUseReq item = new CheckExtCanUseReq();
            item.readFrom(is);
            return item;
        }

        public CheckExtCanUseReq[] newArray(int size) {
            return new CheckExtCanUseReq[size];
        }
    };
}
