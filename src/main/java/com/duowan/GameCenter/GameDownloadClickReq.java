/*
 * Carries a UserId and an int gameId as a JCE struct. writeTo writes them under tags 0 and 1, and
 * readFrom reads the same tags back, so the two methods must change together. A static UserId
 * template is built on the first read and shared by every instance; it tells the stream which type
 * to decode for tag 0.
 */
package com.duowan.GameCenter;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GameDownloadClickReq extends JceStruct implements Cloneable {

    static UserId tIdTemplate;
    public UserId tId = null;
    public int gameId = 0;
    /**
     * Passes each field's initializer value back through its setter, so a new instance starts with
     * tId null and gameId 0.
     */
    public GameDownloadClickReq() {
        setTId(this.tId);
        setGameId(this.gameId);
    }
    public void setTId(UserId value_) {
        this.tId = value_;
    }
    public void setGameId(int value_) {
        this.gameId = value_;
    }
    public boolean equals(Object o_) {
        if (this == o_)
            return true;

        if (null == o_ || getClass() != o_.getClass())
            return false;
        GameDownloadClickReq t_ = (GameDownloadClickReq) o_;
        return
                (JceUtil.equals(this.tId, t_.tId)) &&
                        (JceUtil.equals(this.gameId, t_.gameId));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same UserId object as the
     * original.
     */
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
        // A null tId is left out of the stream entirely, while gameId, a primitive, is always
        // written.
        if (null != this.tId) {
            os_.write(this.tId, 0);
        }
        os_.write(this.gameId, 1);
    }

    public void readFrom(JceInputStream is_) {
        if (null == tIdTemplate) {
            tIdTemplate = new UserId();
        }
        this.setTId((UserId) is_.read(tIdTemplate, 0, false));
        this.setGameId(is_.read(this.gameId, 1, false));
    }

    public void display(StringBuilder sb_, int level_) {
        JceDisplayer display_ = new JceDisplayer(sb_, level_);
        display_.display(this.tId, "tId");
        display_.display(this.gameId, "gameId");
    }

}
