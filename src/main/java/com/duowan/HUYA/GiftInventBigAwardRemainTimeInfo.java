/*
 * Carries one timed record for the big award: an int countdown, an icon URL string and an optional
 * nested GiftInventPrizeUserInfo, encoded on Jce tags 0 to 2. writeTo and readFrom must use the
 * same tag numbers, and GiftInventGetPanelInfoRsp decodes this struct under its own tag 4.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 剩余时间
 */
public final class GiftInventBigAwardRemainTimeInfo extends JceStruct implements Cloneable {
    /**
     * Template instance created lazily on the first readFrom and then reused by every later read
     * of any instance; it only tells the stream which struct type to decode under tag 0.
     */
    static GiftInventPrizeUserInfo cache_tPrizeUserInfo;

    public GiftInventPrizeUserInfo tPrizeUserInfo = null;
    /**
     * 倒计时时间
     */
    public int iTime = 0;
    /**
     * 道具图标
     */
    public String sBigAwardPrizeIcoUrl = "";

    public GiftInventBigAwardRemainTimeInfo() {
        // Each setter is passed the field's current initializer, so construction leaves null, 0
        // and "" in place.
        setTPrizeUserInfo(this.tPrizeUserInfo);
        setITime(this.iTime);
        setSBigAwardPrizeIcoUrl(this.sBigAwardPrizeIcoUrl);
    }

    public void setTPrizeUserInfo(GiftInventPrizeUserInfo tPrizeUserInfo) {
        this.tPrizeUserInfo = tPrizeUserInfo;
    }

    public void setITime(int iTime) {
        this.iTime = iTime;
    }

    public void setSBigAwardPrizeIcoUrl(String sBigAwardPrizeIcoUrl) {
        this.sBigAwardPrizeIcoUrl = sBigAwardPrizeIcoUrl;
    }

    public boolean equals(Object myClass) {
        if (this == myClass) {
            return true;
        }
        if (myClass == null || getClass() != myClass.getClass()) {
            return false;
        }
        GiftInventBigAwardRemainTimeInfo myObj = (GiftInventBigAwardRemainTimeInfo) myClass;
        return JceUtil.equals(this.tPrizeUserInfo, myObj.tPrizeUserInfo) && JceUtil.equals(this.iTime, myObj.iTime) && JceUtil.equals(this.sBigAwardPrizeIcoUrl, myObj.sBigAwardPrizeIcoUrl);
    }

    /**
     * Returns 0 for every instance after printing a stack trace on each call, so equal objects
     * always share a hash.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null nested struct or string is skipped, so its tag is absent from the output, while
        // iTime is always written.
        if (null != this.tPrizeUserInfo) {
            _os.write(this.tPrizeUserInfo, 0);
        }
        _os.write(this.iTime, 1);
        if (null != this.sBigAwardPrizeIcoUrl) {
            _os.write(this.sBigAwardPrizeIcoUrl, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_tPrizeUserInfo) {
            cache_tPrizeUserInfo = new GiftInventPrizeUserInfo();
        }
        setTPrizeUserInfo((GiftInventPrizeUserInfo) _is.read(cache_tPrizeUserInfo, 0, false));
        // The current iTime is the fallback: with tag 1 missing, an object holding 30 still holds
        // 30 after the read.
        setITime(_is.read(this.iTime, 1, false));
        setSBigAwardPrizeIcoUrl(_is.readString(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tPrizeUserInfo, "tPrizeUserInfo");
        _ds.display(this.iTime, "iTime");
        _ds.display(this.sBigAwardPrizeIcoUrl, "sBigAwardPrizeIcoUrl");
    }
}
