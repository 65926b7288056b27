/*
 * Holds a request to update one user's settings for one game: a user id, a game id and a settings
 * struct, as tags 0 to 2. It moves between JCE bytes and an Android Parcel. CREATOR and
 * writeToParcel wrap readFrom and writeTo, so both sides must use the same tags. Two static
 * templates, one for each struct field, are built on the first read and shared by all instances.
 * Every field is a reference and is written only when non-null.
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

/** 更新用户的游戏配置请求参数
 */
public class UpdateCloudGameUserGameSettingReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * This template and the one below are static and created lazily in readFrom; they serve only
     * as type samples for the tag 0 and tag 2 reads.
     */
    public static UserId tIdTemplate = null;
    public static CloudGameUserGameSettingInfo settingInfoTemplate = null;


    /**
     * 用户id
     */
    public UserId tId = null;
    /**
     * 游戏id
     */
    public String sGameId = "";
    /**
     * 用户设置信息
     */
    public CloudGameUserGameSettingInfo tSettingInfo = null;

    /**
     * Keeps the declared initializers by passing them back through the setters, giving CREATOR a
     * blank object for readFrom to fill.
     */
    public UpdateCloudGameUserGameSettingReq() {
        setTId(this.tId);
        setSGameId(this.sGameId);
        setTSettingInfo(this.tSettingInfo);
    }

    public void setTId(UserId tId) { this.tId = tId; }

    public void setSGameId(String sGameId) { this.sGameId = sGameId; }

    public void setTSettingInfo(CloudGameUserGameSettingInfo tSettingInfo) { this.tSettingInfo = tSettingInfo; }

    /**
     * Wraps the Parcel's byte array and decodes it with readFrom into a new request, undoing
     * writeToParcel.
     */
    public static final Creator<UpdateCloudGameUserGameSettingReq> CREATOR = new Creator<UpdateCloudGameUserGameSettingReq>() {
        @Override
        public UpdateCloudGameUserGameSettingReq createFromParcel(Parcel in) {
            byte[] barr = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(barr);
            UpdateCloudGameUserGameSettingReq _o = new UpdateCloudGameUserGameSettingReq();
            _o.readFrom(jis);
            return _o;
        }

        @Override
        public UpdateCloudGameUserGameSettingReq[] newArray(int size) { return new UpdateCloudGameUserGameSettingReq[size]; }
    };

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(sGameId, "sGameId");
        _ds.display(tSettingInfo, "tSettingInfo");
    }

    /**
     * Matches only the exact same class with equal user id, game id and settings; hashCode is
     * derived from those same three fields.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (UpdateCloudGameUserGameSettingReq.class != other.getClass()) return false;
        UpdateCloudGameUserGameSettingReq o = (UpdateCloudGameUserGameSettingReq)other;
        return JceUtil.equals(tId, o.tId)
        && JceUtil.equals(sGameId, o.sGameId)
        && JceUtil.equals(tSettingInfo, o.tSettingInfo);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
        JceUtil.hashCode(tId),
        JceUtil.hashCode(sGameId),
        JceUtil.hashCode(tSettingInfo)
        });
    }

    @Override
    public Object clone() {
        try { return super.clone(); } catch(CloneNotSupportedException e) {}
        return null;
    }

    /**
     * Decodes tags 0, 1 and 2 in the order writeTo writes them, treating each as optional.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if (tIdTemplate == null) {
            tIdTemplate = new UserId();
        }
        setTId((UserId) _is.read(tIdTemplate, 0, false));
        setSGameId(_is.readString(1, false));
        // Each template is checked and built just before the read that needs it, so tag 0 and tag
        // 2 each get the right struct type.
        if (settingInfoTemplate == null) {
            settingInfoTemplate = new CloudGameUserGameSettingInfo();
        }
        setTSettingInfo((CloudGameUserGameSettingInfo) _is.read(settingInfoTemplate, 2, false));
    }

    /**
     * Writes no tag for a null field; with a null tSettingInfo, for example, the output holds only
     * tags 0 and 1.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.sGameId != null) {
            _os.write(this.sGameId, 1);
        }
        if (this.tSettingInfo != null) {
            _os.write(this.tSettingInfo, 2);
        }
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Encodes via writeTo and stores the bytes as one array for CREATOR.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Sets all three fields from the arguments through the setters; null arguments are accepted
     * and lead to those tags being left out by writeTo.
     */
    public UpdateCloudGameUserGameSettingReq(UserId tId, String sGameId, CloudGameUserGameSettingInfo tSettingInfo) {
        setTId(tId);
        setSGameId(sGameId);
        setTSettingInfo(tSettingInfo);
    }
}
