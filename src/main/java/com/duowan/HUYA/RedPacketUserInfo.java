/*
 * Describes one user in a red packet listing (an id, a score, a nickname and an avatar URL) and
 * encodes it to and from the Jce tagged format under tags 0 to 3. Instances appear as the elements
 * of RedPacketScoreInfo's user list, so changing a tag here also changes how that list is encoded.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RedPacketUserInfo extends JceStruct implements Cloneable {
    public long lScore = 0;
    public long lUid = 0;
    public String sAvatarUrl = "";
    public String sNickName = "";

    /**
     * Reassigns each field its initializer value, so a new instance has an id and score of 0 and
     * two empty strings.
     */
    public RedPacketUserInfo() {
        setLUid(this.lUid);
        setLScore(this.lScore);
        setSNickName(this.sNickName);
        setSAvatarUrl(this.sAvatarUrl);
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setLScore(long lScore) {
        this.lScore = lScore;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RedPacketUserInfo t = (RedPacketUserInfo) o;
        // Equality requires all four fields to match, including the avatar URL.
        if (!JceUtil.equals(this.lUid, t.lUid) || !JceUtil.equals(this.lScore, t.lScore) || !JceUtil.equals(this.sNickName, t.sNickName) || !JceUtil.equals(this.sAvatarUrl, t.sAvatarUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            // Every field is a primitive or an immutable String, so this shallow copy is fully
            // independent of the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.lScore, 1);
        // Each string is left out when it is null, so a stream may carry only tags 0 and 1.
        if (this.sNickName != null) {
            _os.write(this.sNickName, 2);
        }
        if (this.sAvatarUrl != null) {
            _os.write(this.sAvatarUrl, 3);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // The tags are read in the same order writeTo wrote them, and both long fields pass their
        // current values into the call.
        setLUid(_is.read(this.lUid, 0, false));
        setLScore(_is.read(this.lScore, 1, false));
        setSNickName(_is.readString(2, false));
        setSAvatarUrl(_is.readString(3, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lScore, "lScore");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
    }
}
