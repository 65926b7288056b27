/*
 * Pairs a UserId with a long vid as a JCE struct. writeTo emits them under tags 0 and 1, and
 * readFrom reads the same tags back, so any peer that decodes this struct depends on that
 * numbering. The static tIdTemplate is created once, on the first readFrom, and handed to the
 * stream as the type sample for tag 0.
 */
package com.duowan.GameCenter;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GameInfoByVidReq extends JceStruct implements Cloneable {

    static UserId tIdTemplate;
    public UserId tId = null;
    public long vid = 0;
    public GameInfoByVidReq() {
        setTId(this.tId);
        setVid(this.vid);
    }
    public void setTId(UserId value_) {
        this.tId = value_;
    }
    public void setVid(long value_) {
        this.vid = value_;
    }
    /**
     * Two requests are equal only when both are exactly this class and both tId and vid match
     * through JceUtil.equals.
     */
    public boolean equals(Object o_) {
        if (this == o_)
            return true;

        if (null == o_ || getClass() != o_.getClass())
            return false;
        GameInfoByVidReq t_ = (GameInfoByVidReq) o_;
        return
                (JceUtil.equals(this.tId, t_.tId)) &&
                        (JceUtil.equals(this.vid, t_.vid));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o_ = null;
        try {
            o_ = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o_;
    }

    public void writeTo(JceOutputStream os_) {
        // Only a non-null tId is written, but vid is always written, so tag 1 is present even when
        // vid is 0.
        if (null != this.tId) {
            os_.write(this.tId, 0);
        }
        os_.write(this.vid, 1);
    }

    public void readFrom(JceInputStream is_) {
        if (null == tIdTemplate) {
            tIdTemplate = new UserId();
        }
        this.setTId((UserId) is_.read(tIdTemplate, 0, false));
        // The current vid is passed as the default value, and the false argument leaves tag 1
        // optional.
        this.setVid(is_.read(this.vid, 1, false));
    }

    public void display(StringBuilder sb_, int level_) {
        JceDisplayer display_ = new JceDisplayer(sb_, level_);
        display_.display(this.tId, "tId");
        display_.display(this.vid, "vid");
    }

}
