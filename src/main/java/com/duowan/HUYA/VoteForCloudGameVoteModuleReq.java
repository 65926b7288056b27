/*
 * Request that carries a user identity, a game id and a module id, encoded as JCE tags 0, 1 and 2.
 * writeTo and readFrom use the same tags. Parcels carry the encoded bytes as one byte array,
 * decoded by CREATOR through readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 云游戏模块投票请求
 */
public class VoteForCloudGameVoteModuleReq extends JceStruct implements Cloneable, android.os.Parcelable {
    /**
     * Reads back the one byte array written by writeToParcel and decodes it with readFrom into a
     * new instance.
     */
    public static final Parcelable.Creator<VoteForCloudGameVoteModuleReq> CREATOR = new Parcelable.Creator<VoteForCloudGameVoteModuleReq>() {
        public VoteForCloudGameVoteModuleReq createFromParcel(android.os.Parcel _aParcel) {
            byte[] _aBuf = _aParcel.createByteArray();
            JceInputStream _aIs = new JceInputStream();
            _aIs.warp(_aBuf);
            VoteForCloudGameVoteModuleReq result = new VoteForCloudGameVoteModuleReq();
            result.readFrom(_aIs);
            return result;
        }

        public VoteForCloudGameVoteModuleReq[] newArray(int _aSize) {
            return new VoteForCloudGameVoteModuleReq[_aSize];
        }
    };
    //请求者身份
    public UserId tId = null;
    //云游戏id
    public String sGameId = "";
    //模块id
    public int iModuleId = 0;

    /**
     * Starts with tId null, sGameId empty and iModuleId 0, the field initializer values.
     */
    public VoteForCloudGameVoteModuleReq() {
        setTId(tId);
        setSGameId(sGameId);
        setIModuleId(iModuleId);
    }

    /**
     * Stores the given identity and game id references as they are, with no null check.
     */
    public VoteForCloudGameVoteModuleReq(UserId id, String s, int i) {
        setTId(id);
        setSGameId(s);
        setIModuleId(i);
    }

    /**
     * Shallow copy, so the clone shares the same UserId object as the original.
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
        _ds.display(tId, "tId");
        _ds.display(sGameId, "sGameId");
        _ds.display(iModuleId, "iModuleId");
    }

    /**
     * Matches only an object of exactly this class. It is true only when tId, sGameId and
     * iModuleId all compare equal under JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || VoteForCloudGameVoteModuleReq.class != o.getClass()) return false;
        VoteForCloudGameVoteModuleReq other = (VoteForCloudGameVoteModuleReq) o;
        return !JceUtil.equals(tId, other.tId) || !JceUtil.equals(sGameId, other.sGameId) || !JceUtil.equals(iModuleId, other.iModuleId) ? false : true;
    }

    public int hashCode() {
        int[] __h = new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(sGameId), JceUtil.hashCode(iModuleId)};
        return java.util.Arrays.hashCode(__h);
    }

    /**
     * Reads tag 0 through the shared defaultUserId template, which is created on the first call.
     * If tag 2 is absent, iModuleId keeps its current value because that value is passed as the
     * default.
     */
    public void readFrom(JceInputStream _is) {
        if (defaultUserId == null) {
            defaultUserId = new UserId();
        }
        setTId((UserId) _is.read(defaultUserId, 0, false));
        setSGameId(_is.readString(1, false));
        setIModuleId(_is.read(iModuleId, 2, false));
    }

    /**
     * A null tId or sGameId is left out, so the reader gets no tag 0 or tag 1. iModuleId is
     * written on every call.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
        if (null != sGameId) {
            _os.write(sGameId, 1);
        }
        _os.write(iModuleId, 2);
    }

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
     * Static UserId template shared by all instances, created lazily in readFrom to give the
     * stream the type for tag 0.
     */
    public static UserId defaultUserId;

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setSGameId(String sGameId) {
        this.sGameId = sGameId;
    }

    public void setIModuleId(int iModuleId) {
        this.iModuleId = iModuleId;
    }
}
