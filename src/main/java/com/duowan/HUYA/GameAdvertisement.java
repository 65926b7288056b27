/*
 * Holds an entry made of link and logo strings, sizes, status and type flags, ids and one nested
 * JumpChans, and converts it to and from the tagged JCE encoding under tags 0 to 16. Android
 * Parcel transport wraps that encoding: writeToParcel stores the writeTo output as one byte array,
 * and CREATOR feeds it back through readFrom into a new instance. Reading the nested tJump depends
 * on a class-wide jumpCache instance that readFrom creates on first use and then shares across all
 * instances. equals, hashCode and display each walk the same seventeen fields.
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
 * 代表一个游戏赛事
 */
public class GameAdvertisement extends JceStruct
        implements Parcelable, Cloneable {

    /**
     * 跳转地址
     */
    public String sGameUrl = "";
    /**
     * logo图标
     */
    public String sPCLogoUrl = "";
    /**
     * PC logo高度
     */
    public int iPCLogoHeight = 0;
    /**
     * 赛事名称
     */
    public String sGameAdName = "";
    /**
     * 状态
     */
    public int iStatus = 0;
    /**
     * web上logo地址
     */
    public String sWebLogoUrl = "";
    /**
     * ID
     */
    public long lID = 0L;
    /**
     * 活动名称
     */
    public String sActivityName = "";
    /**
     * app logo图标
     */
    public String sAppLogoUrl = "";
    /**
     * 彩色logo
     */
    public String sColorLogoUrl = "";
    /**
     * 单独的PC logo地址
     */
    public String sAlonePCLogoUrl = "";
    /**
     * 跳转类型
     */
    public int iJumpType = 0;
    /**
     * 点击后是否消失
     */
    public int iClickVanish = 0;
    /**
     * 跳转频道
     */
    public JumpChans tJump = null;
    public long lPid = 0L;
    /**
     * 助手logo
     */
    public String sAssistantLogoUrl = "";
    /**
     * 手游logo
     */
    public String sMobileGameLogoUrl = "";

    /**
     * A single JumpChans shared by every instance of this class. readFrom creates it on its first
     * call and then passes it to stream.read as the object describing tag 13. It is never assigned
     * to tJump directly.
     */
    static JumpChans jumpCache;

    /**
     * Reassigns each field its declared initializer through its setter, so a new instance holds
     * empty strings, zeros and a null tJump. The numeric reads in readFrom then use those zeros as
     * fallbacks.
     */
    public GameAdvertisement() {
        this.setGameUrl(this.sGameUrl);
        this.setPCLogoUrl(this.sPCLogoUrl);
        this.setPCLogoHeight(this.iPCLogoHeight);
        this.setGameAdName(this.sGameAdName);
        this.setStatus(this.iStatus);
        this.setWebLogoUrl(this.sWebLogoUrl);
        this.setID(this.lID);
        this.setActivityName(this.sActivityName);
        this.setAppLogoUrl(this.sAppLogoUrl);
        this.setColorLogoUrl(this.sColorLogoUrl);
        this.setAlonePCLogoUrl(this.sAlonePCLogoUrl);
        this.setJumpType(this.iJumpType);
        this.setClickVanish(this.iClickVanish);
        this.setJump(this.tJump);
        this.setPid(this.lPid);
        this.setAssistantLogoUrl(this.sAssistantLogoUrl);
        this.setMobileGameLogoUrl(this.sMobileGameLogoUrl);
    }

    public void setGameUrl(String sGameUrl) {
        this.sGameUrl = sGameUrl;
    }

    public void setPCLogoUrl(String sPCLogoUrl) {
        this.sPCLogoUrl = sPCLogoUrl;
    }

    public void setPCLogoHeight(int iPCLogoHeight) {
        this.iPCLogoHeight = iPCLogoHeight;
    }

    public void setGameAdName(String sGameAdName) {
        this.sGameAdName = sGameAdName;
    }

    public void setStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public void setWebLogoUrl(String sWebLogoUrl) {
        this.sWebLogoUrl = sWebLogoUrl;
    }

    public void setID(long lID) {
        this.lID = lID;
    }

    public void setActivityName(String sActivityName) {
        this.sActivityName = sActivityName;
    }

    public void setAppLogoUrl(String sAppLogoUrl) {
        this.sAppLogoUrl = sAppLogoUrl;
    }

    public void setColorLogoUrl(String sColorLogoUrl) {
        this.sColorLogoUrl = sColorLogoUrl;
    }

    public void setAlonePCLogoUrl(String sAlonePCLogoUrl) {
        this.sAlonePCLogoUrl = sAlonePCLogoUrl;
    }

    public void setJumpType(int iJumpType) {
        this.iJumpType = iJumpType;
    }

    public void setClickVanish(int iClickVanish) {
        this.iClickVanish = iClickVanish;
    }

    /**
     * Null is accepted here. A null tJump is left out of the encoding, so tag 13 is then absent.
     */
    public void setJump(JumpChans tJump) {
        this.tJump = tJump;
    }

    public void setPid(long lPid) {
        this.lPid = lPid;
    }

    public void setAssistantLogoUrl(String sAssistantLogoUrl) {
        this.sAssistantLogoUrl = sAssistantLogoUrl;
    }

    public void setMobileGameLogoUrl(String sMobileGameLogoUrl) {
        this.sMobileGameLogoUrl = sMobileGameLogoUrl;
    }

    /**
     * Requires the exact same class and matching values in all seventeen fields. tJump is compared
     * through JceUtil.equals in the same way as the strings, so two entries that differ only in
     * their nested JumpChans are not equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        GameAdvertisement t = (GameAdvertisement) o;
        return ((JceUtil.equals(this.sGameUrl, t.sGameUrl)) &&
                (JceUtil.equals(this.sPCLogoUrl, t.sPCLogoUrl)) &&
                (JceUtil.equals(this.iPCLogoHeight, t.iPCLogoHeight)) &&
                (JceUtil.equals(this.sGameAdName, t.sGameAdName)) &&
                (JceUtil.equals(this.iStatus, t.iStatus)) &&
                (JceUtil.equals(this.sWebLogoUrl, t.sWebLogoUrl)) &&
                (JceUtil.equals(this.lID, t.lID)) &&
                (JceUtil.equals(this.sActivityName, t.sActivityName)) &&
                (JceUtil.equals(this.sAppLogoUrl, t.sAppLogoUrl)) &&
                (JceUtil.equals(this.sColorLogoUrl, t.sColorLogoUrl)) &&
                (JceUtil.equals(this.sAlonePCLogoUrl, t.sAlonePCLogoUrl)) &&
                (JceUtil.equals(this.iJumpType, t.iJumpType)) &&
                (JceUtil.equals(this.iClickVanish, t.iClickVanish)) &&
                (JceUtil.equals(this.tJump, t.tJump)) &&
                (JceUtil.equals(this.lPid, t.lPid)) &&
                (JceUtil.equals(this.sAssistantLogoUrl, t.sAssistantLogoUrl)) &&
                (JceUtil.equals(this.sMobileGameLogoUrl, t.sMobileGameLogoUrl)));
    }

    /**
     * Hashes the fields in the same order as equals, including tJump, and folds them with
     * Arrays.hashCode. That starts at 1 and multiplies the running value by 31 before adding each
     * element. Equal entries therefore always have equal hashes.
     */
    public int hashCode() {
        int[] hashes = {JceUtil.hashCode(this.sGameUrl),
                JceUtil.hashCode(this.sPCLogoUrl),
                JceUtil.hashCode(this.iPCLogoHeight),
                JceUtil.hashCode(this.sGameAdName),
                JceUtil.hashCode(this.iStatus),
                JceUtil.hashCode(this.sWebLogoUrl),
                JceUtil.hashCode(this.lID),
                JceUtil.hashCode(this.sActivityName),
                JceUtil.hashCode(this.sAppLogoUrl),
                JceUtil.hashCode(this.sColorLogoUrl),
                JceUtil.hashCode(this.sAlonePCLogoUrl),
                JceUtil.hashCode(this.iJumpType),
                JceUtil.hashCode(this.iClickVanish),
                JceUtil.hashCode(this.tJump),
                JceUtil.hashCode(this.lPid),
                JceUtil.hashCode(this.sAssistantLogoUrl),
                JceUtil.hashCode(this.sMobileGameLogoUrl)};

        return Arrays.hashCode(hashes);
    }

    /**
     * Cloneable is implemented, so the catch branch should not run. If it does, the assert fails
     * when assertions are on; otherwise null is returned.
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
     * The int and long fields are always written. The strings and tJump are written only when they
     * are non-null. A fresh instance therefore encodes every tag except 13: all strings are empty
     * rather than null, and tJump starts null.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.sGameUrl != null) {
            stream.write(this.sGameUrl, 0);
        }
        if (this.sPCLogoUrl != null) {
            stream.write(this.sPCLogoUrl, 1);
        }
        stream.write(this.iPCLogoHeight, 2);
        if (this.sGameAdName != null) {
            stream.write(this.sGameAdName, 3);
        }
        stream.write(this.iStatus, 4);
        if (this.sWebLogoUrl != null) {
            stream.write(this.sWebLogoUrl, 5);
        }
        stream.write(this.lID, 6);
        if (this.sActivityName != null) {
            stream.write(this.sActivityName, 7);
        }
        if (this.sAppLogoUrl != null) {
            stream.write(this.sAppLogoUrl, 8);
        }
        if (this.sColorLogoUrl != null) {
            stream.write(this.sColorLogoUrl, 9);
        }
        if (this.sAlonePCLogoUrl != null) {
            stream.write(this.sAlonePCLogoUrl, 10);
        }
        stream.write(this.iJumpType, 11);
        stream.write(this.iClickVanish, 12);
        // The nested struct is written under tag 13 only when present, so readFrom sees that tag
        // only when tJump was set.
        if (this.tJump != null) {
            stream.write(this.tJump, 13);
        }
        stream.write(this.lPid, 14);
        if (this.sAssistantLogoUrl != null) {
            stream.write(this.sAssistantLogoUrl, 15);
        }
        // This is the last tag, 16. A new field must take a new tag number in both writeTo and
        // readFrom.
        if (this.sMobileGameLogoUrl != null)
            stream.write(this.sMobileGameLogoUrl, 16);
    }

    /**
     * Tags are read in the same order and with the same numbers as writeTo, and every read is
     * optional. Numeric reads fall back to the current field value. readString gets no fallback,
     * so a missing string tag does not keep the constructor's empty string.
     */
    public void readFrom(JceInputStream stream) {
        setGameUrl(stream.readString(0, false));
        setPCLogoUrl(stream.readString(1, false));
        setPCLogoHeight(
                stream.read(this.iPCLogoHeight, 2, false));
        setGameAdName(stream.readString(3, false));
        setStatus(
                stream.read(this.iStatus, 4, false));
        setWebLogoUrl(stream.readString(5, false));
        setID(
                stream.read(this.lID, 6, false));
        setActivityName(stream.readString(7, false));
        setAppLogoUrl(stream.readString(8, false));
        setColorLogoUrl(stream.readString(9, false));
        setAlonePCLogoUrl(stream.readString(10, false));
        setJumpType(
                stream.read(this.iJumpType, 11, false));
        setClickVanish(
                stream.read(this.iClickVanish, 12, false));
        // Created only on the first readFrom call in the process; after that, every instance
        // reuses the same object.
        if (jumpCache == null) {
            jumpCache = new JumpChans();
        }
        // stream.read receives the shared jumpCache to describe the expected type for tag 13, and
        // its result is cast back to JumpChans before being stored. The read is optional, like the
        // others.
        setJump((JumpChans) stream.read(jumpCache, 13, false));
        setPid(
                stream.read(this.lPid, 14, false));
        setAssistantLogoUrl(stream.readString(15, false));
        setMobileGameLogoUrl(stream.readString(16, false));
    }

    /**
     * Writes each field with its name, in tag order. The nested tJump is included, and the
     * caller's builder and level are passed to one JceDisplayer.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sGameUrl, "sGameUrl");
        displayer.display(this.sPCLogoUrl, "sPCLogoUrl");
        displayer.display(this.iPCLogoHeight, "iPCLogoHeight");
        displayer.display(this.sGameAdName, "sGameAdName");
        displayer.display(this.iStatus, "iStatus");
        displayer.display(this.sWebLogoUrl, "sWebLogoUrl");
        displayer.display(this.lID, "lID");
        displayer.display(this.sActivityName, "sActivityName");
        displayer.display(this.sAppLogoUrl, "sAppLogoUrl");
        displayer.display(this.sColorLogoUrl, "sColorLogoUrl");
        displayer.display(this.sAlonePCLogoUrl, "sAlonePCLogoUrl");
        displayer.display(this.iJumpType, "iJumpType");
        displayer.display(this.iClickVanish, "iClickVanish");
        displayer.display(this.tJump, "tJump");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.sAssistantLogoUrl, "sAssistantLogoUrl");
        displayer.display(this.sMobileGameLogoUrl, "sMobileGameLogoUrl");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored. The complete writeTo output goes into the parcel as one byte array, so
     * the Parcel layout is simply the JCE encoding.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Restores an entry from the single byte array written by writeToParcel. createFromParcel and
     * newArray delegate to readAdvertisement and newAdvertisementArray.
     */
    public static final Creator<GameAdvertisement> CREATOR = new Creator() {
        public GameAdvertisement readAdvertisement(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            // The stream has to wrap the bytes before readFrom runs. The fresh instance's
            // constructor defaults fill in any numeric tags that are missing from the data.
            stream.warp(bytes);
            GameAdvertisement advertisement = new GameAdvertisement();
            advertisement.readFrom(stream);
            return advertisement;
        }

        public GameAdvertisement[] newAdvertisementArray(int size) {
            return new GameAdvertisement[size];
        }

        public GameAdvertisement createFromParcel(Parcel parcel) {
            return readAdvertisement(parcel);
        }

        public Object[] newArray(int size) {
            return newAdvertisementArray(size);
        }
    };
}
