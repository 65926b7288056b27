/*
 * Response carrying a message for the user and the remaining count for that user, encoded as JCE
 * tags 0 and 1. writeTo and readFrom use the same tags. Parcels carry the encoded bytes as one
 * byte array, decoded by CREATOR through readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 云游戏模块投票响应
 */
public class VoteForCloudGameVoteModuleRsp extends JceStruct implements Cloneable, android.os.Parcelable {
    /**
     * Decodes the single byte array written by writeToParcel into a new instance via readFrom.
     */
    public static final Parcelable.Creator<VoteForCloudGameVoteModuleRsp> CREATOR = new Parcelable.Creator<VoteForCloudGameVoteModuleRsp>() {
        public VoteForCloudGameVoteModuleRsp createFromParcel(android.os.Parcel _aParcel) {
            byte[] _aBuf = _aParcel.createByteArray();
            JceInputStream _aIs = new JceInputStream();
            _aIs.warp(_aBuf);
            VoteForCloudGameVoteModuleRsp result = new VoteForCloudGameVoteModuleRsp();
            result.readFrom(_aIs);
            return result;
        }

        public VoteForCloudGameVoteModuleRsp[] newArray(int _aSize) {
            return new VoteForCloudGameVoteModuleRsp[_aSize];
        }
    };
    //返回给用户的投票信息
    public String sMessage = "";
    //当前用户剩余次数
    public int iRemainCount = 0;

    /**
     * Leaves sMessage empty and iRemainCount at 0, the initializer values.
     */
    public VoteForCloudGameVoteModuleRsp() {
        setSMessage(sMessage);
        setIRemainCount(iRemainCount);
    }


    /**
     * Shallow copy through Object.clone; if CloneNotSupportedException is caught, o stays null and
     * null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sMessage, "sMessage");
        _ds.display(iRemainCount, "iRemainCount");
    }

    /**
     * Matches only an object of exactly this class. It is true only when both sMessage and
     * iRemainCount compare equal under JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || VoteForCloudGameVoteModuleRsp.class != o.getClass()) return false;
        VoteForCloudGameVoteModuleRsp other = (VoteForCloudGameVoteModuleRsp) o;
        return !JceUtil.equals(sMessage, other.sMessage) || !JceUtil.equals(iRemainCount, other.iRemainCount) ? false : true;
    }

    /**
     * Combines the two field hashes with Arrays.hashCode in the same order equals uses, so equal
     * objects hash alike.
     */
    public int hashCode() {
        int[] __h = new int[]{JceUtil.hashCode(sMessage), JceUtil.hashCode(iRemainCount)};
        return java.util.Arrays.hashCode(__h);
    }

    /**
     * Both tags are optional. If tag 1 is missing, iRemainCount keeps its current value, for
     * example 0 on a fresh instance.
     */
    public void readFrom(JceInputStream _is) {
        setSMessage(_is.readString(0, false));
        setIRemainCount(_is.read(iRemainCount, 1, false));
    }

    /**
     * A null sMessage is skipped, so tag 0 is absent on the wire, while iRemainCount under tag 1
     * is written on every call.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != sMessage) {
            _os.write(sMessage, 0);
        }
        _os.write(iRemainCount, 1);
    }

    /**
     * Encodes with writeTo and stores the bytes as one array; flags is not used.
     */
    public void writeToParcel(android.os.Parcel _parcel, int flags) {
        JceOutputStream _aOs = new JceOutputStream();
        writeTo(_aOs);
        byte[] _aByte = _aOs.toByteArray();
        _parcel.writeByteArray(_aByte);
    }

    public int describeContents() {
        return 0;
    }


    /**
     * Stores the value without a check; a null message is later left out by writeTo.
     */
    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void setIRemainCount(int iRemainCount) {
        this.iRemainCount = iRemainCount;
    }
}
