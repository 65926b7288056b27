/*
 * Describes one entry of a user's play history: a game id, a game name, a play time, a mobile
 * picture string and a game type. It is the element type of the list in
 * CloudGameUserGameExperienceInfo, whose template holds one default instance of this class.
 * writeTo and readFrom use JCE tags 0 to 4 in declaration order, and the Parcelable methods carry
 * that encoding as one byte array. equals and hashCode cover all five fields.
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

public class CloudGameUserGamePlayInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Android finds this field by name, and its creator decodes a new instance from the parcel's
     * byte array.
     */
    public static final Parcelable.Creator<CloudGameUserGamePlayInfo> CREATOR = new ParcelCreator();
    public String sGameId = ""; // 游戏id
    public String sGameName = "";// 游戏名
    public long lPlayTime = 0; // 游戏时间
    public String sMobilePic = ""; // 移动端游戏图片地址
    public int iGameType = 0;  //游戏类型

    /**
     * The fields end up as empty strings and zeros. This is also the state of the sample element
     * in CloudGameUserGameExperienceInfo's template.
     */
    public CloudGameUserGamePlayInfo() {
        this.setSGameId("");
        this.setSGameName(this.sGameName);
        this.setLPlayTime(this.lPlayTime);
        this.setSMobilePic(this.sMobilePic);
        this.setIGameType(this.iGameType);
    }

    public void setIGameType(int iGameType) {
        this.iGameType = iGameType;
    }

    public void setLPlayTime(long lPlayTime) {
        this.lPlayTime = lPlayTime;
    }

    public void setSGameId(String sGameId) {
        this.sGameId = sGameId;
    }

    public void setSGameName(String sGameName) {
        this.sGameName = sGameName;
    }

    public void setSMobilePic(String sMobilePic) {
        this.sMobilePic = sMobilePic;
    }

    /**
     * Each call builds a fresh default instance before readFrom fills it, so instances created
     * from parcels never share state.
     */
    static class ParcelCreator implements Parcelable.Creator<CloudGameUserGamePlayInfo> {

        @Override
        public CloudGameUserGamePlayInfo createFromParcel(Parcel parcel) {
            JceInputStream stream = new JceInputStream();
            stream.warp(parcel.createByteArray());
            CloudGameUserGamePlayInfo info = new CloudGameUserGamePlayInfo();
            info.readFrom(stream);
            return info;
        }

        @Override
        public CloudGameUserGamePlayInfo[] newArray(int size) {
            return new CloudGameUserGamePlayInfo[size];
        }

    }

    /**
     * Returns the result of super.clone, or null if CloneNotSupportedException is thrown and
     * dropped.
     */
    @Override
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        }
        catch(CloneNotSupportedException e) {
        }

        return copy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sGameId, "sGameId");
        displayer.display(this.sGameName, "sGameName");
        displayer.display(this.lPlayTime, "lPlayTime");
        displayer.display(this.sMobilePic, "sMobilePic");
        displayer.display(this.iGameType, "iGameType");
    }

    @Override
    public boolean equals(Object o) {
        CloudGameUserGamePlayInfo other;
        if(this == o) {
            return true;
        }

        if(o != null) {
            // Only an object of exactly this class can be equal. other is assigned in the first
            // comparison and used by the four comparisons after it.
            if(CloudGameUserGamePlayInfo.class == o.getClass()) {
                return JceUtil.equals(this.sGameId, (other = ((CloudGameUserGamePlayInfo)o)).sGameId) && (JceUtil.equals(this.sGameName, other.sGameName)) && (JceUtil.equals(this.lPlayTime, other.lPlayTime)) && (JceUtil.equals(this.sMobilePic, other.sMobilePic)) && (JceUtil.equals(this.iGameType, other.iGameType));
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sGameId), JceUtil.hashCode(this.sGameName), JceUtil.hashCode(this.lPlayTime), JceUtil.hashCode(this.sMobilePic), JceUtil.hashCode(this.iGameType)});
    }

    /**
     * Tags 0 to 4 must mirror writeTo, and false marks every field as optional. Each numeric read
     * is given the field's current value along with its tag.
     */
    @Override
    public void readFrom(JceInputStream stream) {
        this.setSGameId(stream.readString(0, false));
        this.setSGameName(stream.readString(1, false));
        this.setLPlayTime(stream.read(this.lPlayTime, 2, false));
        this.setSMobilePic(stream.readString(3, false));
        this.setIGameType(stream.read(this.iGameType, 4, false));
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Null strings are skipped, but the long play time and the int game type are always
        // written.
        if(this.sGameId != null) {
            stream.write(this.sGameId, 0);
        }

        if(this.sGameName != null) {
            stream.write(this.sGameName, 1);
        }

        stream.write(this.lPlayTime, 2);
        if(this.sMobilePic != null) {
            stream.write(this.sMobilePic, 3);
        }

        stream.write(this.iGameType, 4);
    }

    /**
     * flags is ignored, and the parcel receives exactly the bytes that writeTo produced.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
