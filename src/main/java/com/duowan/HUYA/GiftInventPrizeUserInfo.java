/*
 * Describes one prize winner: user id, nickname and avatar strings, lPid with presenter nickname
 * and avatar, lTid, lSid, the prize time, lSendItemCount, iGiftCount and an optional
 * PresenterChannelInfo, on Jce tags 0 to 11. GiftInventGetPanelInfoRsp decodes a list of these and
 * GiftInventBigAwardRemainTimeInfo nests one, both through readFrom. Strings and the nested struct
 * are written only when non-null; the eight numeric fields are always written.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 中奖用户信息
 */
public final class GiftInventPrizeUserInfo extends JceStruct implements Cloneable {
    /**
     * Template for tag 11, created on the first readFrom and then shared by all instances of this
     * class.
     */
    static PresenterChannelInfo cache_tChannelInfo;

    /**
     * 用户uid
     */
    public long lUid = 0;
    /**
     * 用户昵称
     */
    public String sUserNick = "";
    /**
     * 用户头像
     */
    public String sUserAvat = "";
    public long lPid = 0;
    /**
     * 主播昵称
     */
    public String sPresenterNick = "";
    /**
     * 主播头像
     */
    public String sPresenterAvat = "";
    public long lTid = 0;
    public long lSid = 0;
    /**
     * 中奖时间
     */
    public long lPrizeTime = 0;
    public long lSendItemCount = 0;
    public int iGiftCount = 0;
    /**
     * 频道信息
     */
    public PresenterChannelInfo tChannelInfo = null;

    /**
     * Passing each initializer to its setter leaves zeros, empty strings and a null tChannelInfo.
     */
    public GiftInventPrizeUserInfo() {
        setLUid(this.lUid);
        setSUserNick(this.sUserNick);
        setSUserAvat(this.sUserAvat);
        setLPid(this.lPid);
        setSPresenterNick(this.sPresenterNick);
        setSPresenterAvat(this.sPresenterAvat);
        setLTid(this.lTid);
        setLSid(this.lSid);
        setLPrizeTime(this.lPrizeTime);
        setLSendItemCount(this.lSendItemCount);
        setIGiftCount(this.iGiftCount);
        setTChannelInfo(this.tChannelInfo);
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSUserNick(String sUserNick) {
        this.sUserNick = sUserNick;
    }

    public void setSUserAvat(String sUserAvat) {
        this.sUserAvat = sUserAvat;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setSPresenterNick(String sPresenterNick) {
        this.sPresenterNick = sPresenterNick;
    }

    public void setSPresenterAvat(String sPresenterAvat) {
        this.sPresenterAvat = sPresenterAvat;
    }

    public void setLTid(long lTid) {
        this.lTid = lTid;
    }

    public void setLSid(long lSid) {
        this.lSid = lSid;
    }

    public void setLPrizeTime(long lPrizeTime) {
        this.lPrizeTime = lPrizeTime;
    }

    public void setLSendItemCount(long lSendItemCount) {
        this.lSendItemCount = lSendItemCount;
    }

    public void setIGiftCount(int iGiftCount) {
        this.iGiftCount = iGiftCount;
    }

    public void setTChannelInfo(PresenterChannelInfo tChannelInfo) {
        this.tChannelInfo = tChannelInfo;
    }

    public boolean equals(Object myClass) {
        if (this == myClass) {
            return true;
        }
        if (myClass == null || getClass() != myClass.getClass()) {
            return false;
        }
        GiftInventPrizeUserInfo myObj = (GiftInventPrizeUserInfo) myClass;
        // All twelve fields take part, including both avatar strings and the nested channel info,
        // so two records with the same lUid differ if any other field differs.
        return JceUtil.equals(this.lUid, myObj.lUid) && JceUtil.equals(this.sUserNick, myObj.sUserNick) && JceUtil.equals(this.sUserAvat, myObj.sUserAvat) && JceUtil.equals(this.lPid, myObj.lPid) && JceUtil.equals(this.sPresenterNick, myObj.sPresenterNick) && JceUtil.equals(this.sPresenterAvat, myObj.sPresenterAvat) && JceUtil.equals(this.lTid, myObj.lTid) && JceUtil.equals(this.lSid, myObj.lSid) && JceUtil.equals(this.lPrizeTime, myObj.lPrizeTime) && JceUtil.equals(this.lSendItemCount, myObj.lSendItemCount) && JceUtil.equals(this.iGiftCount, myObj.iGiftCount) && JceUtil.equals(this.tChannelInfo, myObj.tChannelInfo);
    }

    /**
     * Returns 0 for every record after printing a stack trace, which keeps equal records hashing
     * alike.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * The catch is not expected to run because the class is Cloneable; if it did, null would come
     * back with assertions off.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * Tag numbers follow declaration order: lUid 0, the two user strings 1 and 2, lPid 3,
     * presenter strings 4 and 5, then lTid, lSid, lPrizeTime, lSendItemCount and iGiftCount on 6
     * to 10, and tChannelInfo on 11.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        // A null nickname omits tag 1 altogether, while "" is still written.
        if (null != this.sUserNick) {
            _os.write(this.sUserNick, 1);
        }
        if (null != this.sUserAvat) {
            _os.write(this.sUserAvat, 2);
        }
        _os.write(this.lPid, 3);
        if (null != this.sPresenterNick) {
            _os.write(this.sPresenterNick, 4);
        }
        if (null != this.sPresenterAvat) {
            _os.write(this.sPresenterAvat, 5);
        }
        _os.write(this.lTid, 6);
        _os.write(this.lSid, 7);
        _os.write(this.lPrizeTime, 8);
        _os.write(this.lSendItemCount, 9);
        _os.write(this.iGiftCount, 10);
        if (null != this.tChannelInfo) {
            _os.write(this.tChannelInfo, 11);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLUid(_is.read(this.lUid, 0, false));
        // readString takes no default, so an absent tag 1 does not fall back to the field's
        // current text the way the numeric reads do.
        setSUserNick(_is.readString(1, false));
        setSUserAvat(_is.readString(2, false));
        setLPid(_is.read(this.lPid, 3, false));
        setSPresenterNick(_is.readString(4, false));
        setSPresenterAvat(_is.readString(5, false));
        setLTid(_is.read(this.lTid, 6, false));
        setLSid(_is.read(this.lSid, 7, false));
        // lPrizeTime, like the other longs, keeps its current value when its tag is missing; a
        // fresh record with no tag 8 keeps 0.
        setLPrizeTime(_is.read(this.lPrizeTime, 8, false));
        setLSendItemCount(_is.read(this.lSendItemCount, 9, false));
        setIGiftCount(_is.read(this.iGiftCount, 10, false));
        // Creating the template here, just before the tag 11 read, ensures the read always has a
        // non-null type to decode against.
        if (null == cache_tChannelInfo) {
            cache_tChannelInfo = new PresenterChannelInfo();
        }
        setTChannelInfo((PresenterChannelInfo) _is.read(cache_tChannelInfo, 11, false));
    }

    /**
     * Appends each field with its name through JceDisplayer at indent _level, in the same order as
     * the tags, so printed output lines up with the encoded layout.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sUserNick, "sUserNick");
        _ds.display(this.sUserAvat, "sUserAvat");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.sPresenterNick, "sPresenterNick");
        _ds.display(this.sPresenterAvat, "sPresenterAvat");
        _ds.display(this.lTid, "lTid");
        _ds.display(this.lSid, "lSid");
        _ds.display(this.lPrizeTime, "lPrizeTime");
        _ds.display(this.lSendItemCount, "lSendItemCount");
        _ds.display(this.iGiftCount, "iGiftCount");
        _ds.display(this.tChannelInfo, "tChannelInfo");
    }
}
