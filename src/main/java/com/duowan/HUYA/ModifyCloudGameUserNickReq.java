/*
 * Carries a nickname change request, a UserId at tag 0 and the new nick at tag 1, as a JCE struct.
 * Android Parcel transport carries that encoding as a single byte array. A static UserId sample is
 * made on the first readFrom and then shared by all instances; it tells the stream what struct
 * type tag 0 holds.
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
 * 修改用户昵称请求
 */
@SuppressWarnings("serial")
public class ModifyCloudGameUserNickReq extends JceStruct implements Cloneable, android.os.Parcelable {

    
    /**
     * 用户id
     */
    public UserId tId = null;

    
    /**
     * 用户昵称
     */
    public String sNick = "";

    /**
     * A new request starts with a null user id and an empty nick, so both must be set before it
     * carries anything meaningful.
     */
    public ModifyCloudGameUserNickReq() {
        setTId(this.tId);
        setSNick(this.sNick);
    }
    
    public void setSNick(String sNick) {
        this.sNick = sNick;
    }
    
    @Override
    public Object clone()
    {
        Object o = null;
        try {
            o= super.clone();
        }catch (CloneNotSupportedException e) {
        }
        return o;
    }
    
    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer _out = new JceDisplayer(sb, l);
        _out.display(this.tId, "tId");
        _out.display(this.sNick, "sNick");
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Only an object of exactly this class can be equal; then the user id and nick are
        // compared with JceUtil.equals.
        if (null != o && o.getClass() == ModifyCloudGameUserNickReq.class)
        {
            boolean ret = true;
            ModifyCloudGameUserNickReq t = (ModifyCloudGameUserNickReq) o;
            ret = ret && JceUtil.equals(this.tId, t.tId);
            ret = ret && JceUtil.equals(this.sNick, t.sNick);
            return ret;
        }
        else 
        {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int[] hashes = new int[] 
        { 
            JceUtil.hashCode(this.tId), 
            JceUtil.hashCode(this.sNick) 
        };
        // Folds the two field hashes as 31*(31+h0)+h1, using the same fields as equals.
        return Arrays.hashCode(hashes);
    }
    
    public static UserId defaultTId = null;

    @Override
    public void readFrom(JceInputStream _is) {
        // The first decode of any instance creates the shared sample, and later decodes reuse it.
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        setTId((UserId) _is.read(defaultTId, 0, false));
        setSNick(_is.readString(1, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null user id or nick is omitted from the output, which leaves that tag absent for the
        // reader.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.sNick) {
            _os.write(this.sNick, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ModifyCloudGameUserNickReq> CREATOR = new Creator<ModifyCloudGameUserNickReq>()
    {
        @Override
        public ModifyCloudGameUserNickReq createFromParcel(Parcel source)
        {
            // Expects the payload written by writeToParcel, namely one writeTo encoding in a byte
            // array.
            byte[] rawData = source.createByteArray();

            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(rawData);

            ModifyCloudGameUserNickReq jceStruct = new ModifyCloudGameUserNickReq();
            jceStruct.readFrom(jceInputStream);

            return jceStruct;
        }

        @Override
        public ModifyCloudGameUserNickReq[] newArray(int size)
        {
            return new ModifyCloudGameUserNickReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }
}
