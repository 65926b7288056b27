/*
 * Holds a reply made of a GameCeterResponse under tag 0 and a GameDetail under tag 1. writeTo
 * omits either one when it is null. readFrom decodes both through static templates, built lazily,
 * that tell the stream which struct type each tag contains. Since neither field is primitive, an
 * instance with both fields null writes nothing at all.
 */
package com.duowan.GameCenter;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GameInfoByVidResp extends JceStruct implements Cloneable {

    static GameCeterResponse responseTemplate;
    public GameCeterResponse response = null;
    static GameDetail gameDetailTemplate;
    public GameDetail gameDetail = null;
    public GameInfoByVidResp() {
        setResponse(this.response);
        setGameDetail(this.gameDetail);
    }
    public void setResponse(GameCeterResponse value_) {
        this.response = value_;
    }
    public void setGameDetail(GameDetail value_) {
        this.gameDetail = value_;
    }
    /**
     * Compares field by field with JceUtil.equals, and the getClass check keeps null and every
     * other class from ever matching.
     */
    public boolean equals(Object o_) {
        if (this == o_)
            return true;

        if (null == o_ || getClass() != o_.getClass())
            return false;
        GameInfoByVidResp t_ = (GameInfoByVidResp) o_;
        return
                (JceUtil.equals(this.response, t_.response)) &&
                        (JceUtil.equals(this.gameDetail, t_.gameDetail));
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
     * The shallow copy from Object.clone shares the response and gameDetail objects with the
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
        if (null != this.response) {
            os_.write(this.response, 0);
        }
        if (null != this.gameDetail) {
            os_.write(this.gameDetail, 1);
        }
    }

    public void readFrom(JceInputStream is_) {
        if (null == responseTemplate) {
            responseTemplate = new GameCeterResponse();
        }
        // Each template is built just before its own read, so it exists by the time the stream
        // needs it for that tag.
        this.setResponse((GameCeterResponse) is_.read(responseTemplate, 0, false));
        if (null == gameDetailTemplate) {
            gameDetailTemplate = new GameDetail();
        }
        this.setGameDetail((GameDetail) is_.read(gameDetailTemplate, 1, false));
    }

    public void display(StringBuilder sb_, int level_) {
        JceDisplayer display_ = new JceDisplayer(sb_, level_);
        display_.display(this.response, "response");
        display_.display(this.gameDetail, "gameDetail");
    }

}
