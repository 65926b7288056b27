/*
 * Carries a lottery announcement as a JCE struct: an lPid, a nickname, a content string and an
 * optional PresenterChannelInfo, serialized under tags 0 to 3. The strings start empty and the
 * channel info starts null. writeTo leaves out any null reference field. readFrom reads each tag
 * as optional and uses a lazily created static prototype for the channel info. equals compares all
 * four fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LotteryAnnounce extends JceStruct
        implements Cloneable {
    // Prototype handed to the stream so it knows which struct type to decode.
    static PresenterChannelInfo defaultChInfo;
    public long lPid = 0L;

    public String sNickName = "";

    public String sContent = "";

    public PresenterChannelInfo tChInfo = null;

    public LotteryAnnounce() {
        setLPid(this.lPid);
        setSNickName(this.sNickName);
        setSContent(this.sContent);
        setTChInfo(this.tChInfo);
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public void setTChInfo(PresenterChannelInfo tChInfo) {
        this.tChInfo = tChInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        LotteryAnnounce announce = (LotteryAnnounce) o;
        return (JceUtil.equals(this.lPid, announce.lPid)) && (JceUtil.equals(this.sNickName, announce.sNickName)) && (JceUtil.equals(this.sContent, announce.sContent)) && (JceUtil.equals(this.tChInfo, announce.tChInfo));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares tChInfo with the original. Sharing
     * the strings is harmless because Java strings are immutable.
     */
    @Override
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return copy;
    }

    /**
     * lPid is always written. sNickName, sContent and tChInfo are each written only when non-null,
     * while an empty string is still written. A null nickname therefore drops tag 1 entirely.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.lPid, 0);
        if (this.sNickName != null) {
            stream.write(this.sNickName, 1);
        }
        if (this.sContent != null) {
            stream.write(this.sContent, 2);
        }
        if (this.tChInfo != null) {
            stream.write(this.tChInfo, 3);
        }
    }

    /**
     * The strings come from readString with no fallback value, unlike lPid, which is given its
     * current value. The channel info is decoded as the type of defaultChInfo.
     */
    @Override
    public void readFrom(JceInputStream stream) {
        setLPid(stream.read(this.lPid, 0, false));
        setSNickName(stream.readString(1, false));
        setSContent(stream.readString(2, false));
        if (defaultChInfo == null) {
            defaultChInfo = new PresenterChannelInfo();
        }
        setTChInfo((PresenterChannelInfo) stream.read(defaultChInfo, 3, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lPid, "lPid");
        displayer.display(this.sNickName, "sNickName");
        displayer.display(this.sContent, "sContent");
        displayer.display(this.tChInfo, "tChInfo");
    }
}
