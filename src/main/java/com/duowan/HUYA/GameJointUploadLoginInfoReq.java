/*
 * Holds a request with a user identity, a uid, a token, a game id and a signature, and converts it
 * to and from the JCE tagged binary format. The fields use tags 0 to 4 in field order. writeTo and
 * readFrom must keep the same tag for each field, because Android parceling relies on both:
 * writeToParcel stores the writeTo output as one byte array, and CREATOR decodes that array with
 * readFrom into a new instance. equals, hashCode and display cover all five fields in the same
 * order.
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

public class GameJointUploadLoginInfoReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GameJointUploadLoginInfoReq> CREATOR = new Parcelable.Creator<GameJointUploadLoginInfoReq>() {
        @Override
        public GameJointUploadLoginInfoReq[] newArray(int size) {
            return new GameJointUploadLoginInfoReq[size];
        }

        @Override
        public GameJointUploadLoginInfoReq createFromParcel(Parcel p) {
            byte[] bytes = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            GameJointUploadLoginInfoReq _t = new GameJointUploadLoginInfoReq();
            _t.readFrom(_is);
            return _t;
        }
    };
    /**
     * 用户ID
     */
    public UserId tId = null;

    /**
     * uid
     */
    public long uid = 0;

    /**
     * token
     */
    public String sToken = "";

    /**
     * 游戏Id
     */
    public long lGameId = 0;

    /**
     * 签名
     */
    public String sSignature = "";


    /**
     * Passes each field its own initializer value, so a new instance has a null tId, zero numbers
     * and empty strings.
     */
    public GameJointUploadLoginInfoReq() {
        setTId(this.tId);
        setUid(this.uid);
        setSToken(this.sToken);
        setLGameId(this.lGameId);
        setSSignature(this.sSignature);
    }

    public void setLGameId(long lGameId) {
        this.lGameId = lGameId;
    }

    public void setSSignature(String sSignature) {
        this.sSignature = sSignature;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * This is the only getter in the class; the other fields are read directly as public fields.
     */
    public UserId getTId() {
        return this.tId;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * Returns null rather than throwing if the superclass clone raises CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(tId, "tId");
        _os.display(uid, "uid");
        _os.display(sToken, "sToken");
        _os.display(lGameId, "lGameId");
        _os.display(sSignature, "sSignature");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires an exact class match, so subclass instances never compare equal.
        if (GameJointUploadLoginInfoReq.class != o.getClass()) return false;
        GameJointUploadLoginInfoReq t = (GameJointUploadLoginInfoReq) o;
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals(uid, t.uid))
                && (JceUtil.equals(sToken, t.sToken))
                && (JceUtil.equals(lGameId, t.lGameId))
                && (JceUtil.equals(sSignature, t.sSignature));
    }

    @Override
    public int hashCode() {
        int[] result = new int[5];
        result[0] = JceUtil.hashCode(tId);
        result[1] = JceUtil.hashCode(uid);
        result[2] = JceUtil.hashCode(sToken);
        result[3] = JceUtil.hashCode(lGameId);
        result[4] = JceUtil.hashCode(sSignature);
        // Folds the five hashes with Arrays.hashCode, which weights each entry by its position, so
        // the order of the array entries matters.
        return Arrays.hashCode(result);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    // 读取时用作类型模板，首次读取时创建
    public static UserId defaultTId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        setTId((UserId) _is.read(defaultTId, 0, false));
        // Numeric reads pass the current field value as the fallback, so an absent tag keeps the
        // value set at construction.
        setUid(_is.read(uid, 1, false));
        setSToken(_is.readString(2, false));
        setLGameId(_is.read(lGameId, 3, false));
        setSSignature(_is.readString(4, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId, sToken or sSignature is omitted from the stream, while uid and lGameId are
        // always written.
        if (tId != null) {
            _os.write(tId, 0);
        }
        _os.write(uid, 1);
        if (sToken != null) {
            _os.write(sToken, 2);
        }
        _os.write(lGameId, 3);
        if (sSignature != null) {
            _os.write(sSignature, 4);
        }
    }

}
