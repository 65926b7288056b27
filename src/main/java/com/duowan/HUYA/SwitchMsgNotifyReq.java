/*
 * Carries a nested UserId, a long lId and an int iSwitch, and encodes them to and decodes them
 * from the Jce tagged format with tags 0, 1 and 2. The UserId is written as a nested struct only
 * when it is non-null. readFrom decodes it through a static sample UserId that is created on the
 * first call and shared afterwards. writeToParcel and CREATOR move the Jce bytes through an
 * Android Parcel as one byte array.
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

/**
 * <table bgcolor = #cccc66 border = 5>
 * <tr><b> SwitchMsgNotifyReq </b></tr>
 * <tr><td> Member Variables </td><td> Data Type </td></tr>
 * <tr><td> tUserId </td><td> UserId </td></tr>
 * <tr><td> lId </td><td> long </td></tr>
 * <tr><td> iSwitch </td><td> int </td></tr>
 * </table><br>
 */
public class SwitchMsgNotifyReq extends JceStruct implements android.os.Parcelable, Cloneable {
    public static final Parcelable.Creator<SwitchMsgNotifyReq> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel _is) {
            return decodeFromParcel(_is);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        // Unwraps the byte array from writeToParcel and fills a new instance through readFrom.
        public SwitchMsgNotifyReq decodeFromParcel(Parcel _is) {
            byte[] _data = _is.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_data);
            SwitchMsgNotifyReq result = new SwitchMsgNotifyReq();
            result.readFrom(_jis);
            return result;
        }

        public SwitchMsgNotifyReq[] createArray(int _size) {
            return new SwitchMsgNotifyReq[_size];
        }
    };
    /**
     * Sample UserId handed to the Jce reader for tag 0; it is built lazily in readFrom and shared
     * by all instances.
     */
    static UserId defaultTUserId;
    public UserId tUserId = null;
    public long lId = 0L;
    public int iSwitch = 0;

    /**
     * The setters receive each field's own initial value, so a new request has a null tUserId and
     * zeros.
     */
    public SwitchMsgNotifyReq() {
        setTUserId(tUserId);
        setLId(lId);
        setISwitch(iSwitch);
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public void setLId(long lId) {
        this.lId = lId;
    }

    public void setISwitch(int iSwitch) {
        this.iSwitch = iSwitch;
    }

    /**
     * Compares tUserId, lId and iSwitch with JceUtil.equals, and only between objects of exactly
     * this class.
     */
    public boolean equals(Object myObj) {
        if (this == myObj)
            return true;
        if (null == myObj || getClass() != myObj.getClass())
            return false;
        SwitchMsgNotifyReq myClass = (SwitchMsgNotifyReq) myObj;
        return JceUtil.equals(tUserId, myClass.tUserId) && JceUtil.equals(lId, myClass.lId) && JceUtil.equals(iSwitch, myClass.iSwitch);
    }

    /**
     * Hashes the same three fields that equals compares, so equal requests give equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tUserId), JceUtil.hashCode(lId), JceUtil.hashCode(iSwitch)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    public void writeToParcel(Parcel _os, int _flag) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        _os.writeByteArray(_jos.toByteArray());
    }

    public void writeTo(JceOutputStream _os) {
        // A null tUserId is omitted, so tag 0 is absent from the stream; lId and iSwitch are
        // always written.
        if (null != tUserId)
            _os.write(tUserId, 0);
        _os.write(lId, 1);
        _os.write(iSwitch, 2);
    }

    public void readFrom(JceInputStream _is) {
        if (null == defaultTUserId) {
            defaultTUserId = new UserId();
        }
        // Tag 0 is read as optional, so a stream without it still decodes; lId and iSwitch fall
        // back to their current values.
        setTUserId((UserId) _is.read(defaultTUserId, 0, false));
        setLId(_is.read(lId, 1, false));
        setISwitch(_is.read(iSwitch, 2, false));
    }

    @SuppressWarnings("unused")
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tUserId, "tUserId");
        _ds.display(lId, "lId");
        _ds.display(iSwitch, "iSwitch");
    }

    public int describeContents() {
        return 0;
    }

}
