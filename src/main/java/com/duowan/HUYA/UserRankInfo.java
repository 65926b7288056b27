/*
 * Holds one user's ranking entry (uid, nickname, avatar URL, rank, score, plus optional NobleInfo
 * and PresenterChannelInfo structs) and converts it to and from the JCE tagged binary format.
 * writeTo emits each field under a fixed tag from 0 to 6, and readFrom reads the same tags back
 * through the setters. display renders the same fields as text. The two static prototypes are
 * shared by every instance and are created lazily on the first readFrom.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserRankInfo extends JceStruct implements Cloneable {
    /**
     * One prototype per nested type, created on the first readFrom and reused after that; it is
     * handed to the stream only to say which struct type to decode at tags 5 and 6.
     */
    static NobleInfo nobleInfoDefault;
    static PresenterChannelInfo presenterChannelInfoDefault;
    public long lUid;
    public String sNick;
    public String sAvatarUrl;
    public int iRank;
    public long lScore;
    public NobleInfo tNobleInfo;
    public PresenterChannelInfo tJumpChans;

    public UserRankInfo() {
        this.lUid = 0;
        this.sNick = "";
        this.sAvatarUrl = "";
        this.iRank = 0;
        this.lScore = 0;
        this.tNobleInfo = null;
        this.tJumpChans = null;
        setLUid(this.lUid);
        setSNick(this.sNick);
        setSAvatarUrl(this.sAvatarUrl);
        setIRank(this.iRank);
        setLScore(this.lScore);
        setTNobleInfo(this.tNobleInfo);
        setTJumpChans(this.tJumpChans);
    }

    public void setLUid(long j) {
        this.lUid = j;
    }

    public void setSNick(String str) {
        this.sNick = str;
    }

    public void setSAvatarUrl(String str) {
        this.sAvatarUrl = str;
    }

    public void setIRank(int i) {
        this.iRank = i;
    }

    public void setLScore(long j) {
        this.lScore = j;
    }

    public void setTNobleInfo(NobleInfo nobleInfo) {
        this.tNobleInfo = nobleInfo;
    }

    public void setTJumpChans(PresenterChannelInfo presenterChannelInfo) {
        this.tJumpChans = presenterChannelInfo;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UserRankInfo userRankInfo = (UserRankInfo) obj;
        // Compares all seven fields field by field through JceUtil.equals, the nested structs
        // included, so two entries are equal only when every field matches.
        return JceUtil.equals(this.lUid, userRankInfo.lUid) && JceUtil.equals(this.sNick, userRankInfo.sNick) && JceUtil.equals(this.sAvatarUrl, userRankInfo.sAvatarUrl) && JceUtil.equals(this.iRank, userRankInfo.iRank) && JceUtil.equals(this.lScore, userRankInfo.lScore) && JceUtil.equals(this.tNobleInfo, userRankInfo.tNobleInfo) && JceUtil.equals(this.tJumpChans, userRankInfo.tJumpChans);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            // Object.clone copies fields shallowly, so the copy shares the same NobleInfo and
            // PresenterChannelInfo objects with the original.
            return (UserRankInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags here must match those in readFrom. Numeric fields are always written, while null
        // strings and structs are skipped, so a reader sees those tags as absent.
        jceOutputStream.write(this.lUid, 0);
        if (this.sNick != null) {
            jceOutputStream.write(this.sNick, 1);
        }
        if (this.sAvatarUrl != null) {
            jceOutputStream.write(this.sAvatarUrl, 2);
        }
        jceOutputStream.write(this.iRank, 3);
        jceOutputStream.write(this.lScore, 4);
        if (this.tNobleInfo != null) {
            jceOutputStream.write(this.tNobleInfo, 5);
        }
        if (this.tJumpChans != null) {
            jceOutputStream.write(this.tJumpChans, 6);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Every field is read as optional (false). For numeric fields the current value is passed
        // in as the fallback when the tag is missing. Tags are read in the same ascending order
        // that writeTo emits them.
        setLUid(jceInputStream.read(this.lUid, 0, false));
        setSNick(jceInputStream.readString(1, false));
        setSAvatarUrl(jceInputStream.readString(2, false));
        setIRank(jceInputStream.read(this.iRank, 3, false));
        setLScore(jceInputStream.read(this.lScore, 4, false));
        if (nobleInfoDefault == null) {
            nobleInfoDefault = new NobleInfo();
        }
        // The stream's return value, cast to NobleInfo, becomes the field; the shared prototype
        // itself is only the type hint.
        setTNobleInfo((NobleInfo) jceInputStream.read(nobleInfoDefault, 5, false));
        if (presenterChannelInfoDefault == null) {
            presenterChannelInfoDefault = new PresenterChannelInfo();
        }
        setTJumpChans((PresenterChannelInfo) jceInputStream.read(presenterChannelInfoDefault, 6, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        // Renders each field with its name at indent level i, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sNick, "sNick");
        jceDisplayer.display(this.sAvatarUrl, "sAvatarUrl");
        jceDisplayer.display(this.iRank, "iRank");
        jceDisplayer.display(this.lScore, "lScore");
        jceDisplayer.display(this.tNobleInfo, "tNobleInfo");
        jceDisplayer.display(this.tJumpChans, "tJumpChans");
    }
}
