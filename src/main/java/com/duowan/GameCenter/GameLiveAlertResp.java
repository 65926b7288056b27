/*
 * Describes a reply made of a GameCeterResponse, a list of GameCardDetail entries, and the int
 * fields showPage, viewTime, limitTimes and showTimes, bound to JCE tags 0 to 5. writeTo and
 * readFrom walk the tags in the same order. equals and hashCode cover the same six fields, so
 * equal instances hash alike. Static templates, built on the first read and shared by all
 * instances, give the stream the struct type for tag 0 and the element type of the list in tag 1.
 */
package com.duowan.GameCenter;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GameLiveAlertResp extends JceStruct implements Cloneable {

	static GameCeterResponse responseTemplate;
    public GameCeterResponse response = null;
    static ArrayList<GameCardDetail> gameCardDetailListTemplate;
    public ArrayList<GameCardDetail> gameCardDetailList = null;
    public int showPage = 0;
    public int viewTime = 0;
    public int limitTimes = 0;
    public int showTimes = 0;
    public GameLiveAlertResp() {
        setResponse(this.response);
        setGameCardDetailList(this.gameCardDetailList);
        setShowPage(this.showPage);
        setViewTime(this.viewTime);
        setLimitTimes(this.limitTimes);
        setShowTimes(this.showTimes);
    }
    public void setResponse(GameCeterResponse value_) {
        this.response = value_;
    }
    public void setGameCardDetailList(ArrayList<GameCardDetail> value_) {
        this.gameCardDetailList = value_;
    }
    public void setShowPage(int value_) {
        this.showPage = value_;
    }
    public void setViewTime(int value_) {
        this.viewTime = value_;
    }
    public void setLimitTimes(int value_) {
        this.limitTimes = value_;
    }
    public void setShowTimes(int value_) {
        this.showTimes = value_;
    }
    public boolean equals(Object o_) {
        if (this == o_)
            return true;

        if (null == o_ || getClass() != o_.getClass())
            return false;
        GameLiveAlertResp t_ = (GameLiveAlertResp) o_;
        return
                (JceUtil.equals(this.response, t_.response)) &&
                        (JceUtil.equals(this.gameCardDetailList, t_.gameCardDetailList)) &&
                        (JceUtil.equals(this.showPage, t_.showPage)) &&
                        (JceUtil.equals(this.viewTime, t_.viewTime)) &&
                        (JceUtil.equals(this.limitTimes, t_.limitTimes)) &&
                        (JceUtil.equals(this.showTimes, t_.showTimes));
    }

    /**
     * Arrays.hashCode folds the six field hashes by starting from 1 and taking 31 times the
     * running result plus the next hash, so field order affects the value.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.gameCardDetailList), JceUtil.hashCode(this.showPage), JceUtil.hashCode(this.viewTime), JceUtil.hashCode(this.limitTimes), JceUtil.hashCode(this.showTimes)});
    }

    /**
     * Object.clone gives a shallow copy, so the clone and the original share one card list, and
     * adding to it through either shows in both.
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

    /**
     * The response and the card list are skipped when null, while the four int fields are always
     * written, zero included.
     */
    public void writeTo(JceOutputStream os_) {
        if (null != this.response) {
            os_.write(this.response, 0);
        }
        if (null != this.gameCardDetailList) {
            os_.write(this.gameCardDetailList, 1);
        }
        os_.write(this.showPage, 2);
        os_.write(this.viewTime, 3);
        os_.write(this.limitTimes, 4);
        os_.write(this.showTimes, 5);
    }

    public void readFrom(JceInputStream is_) {
        if (null == responseTemplate) {
            responseTemplate = new GameCeterResponse();
        }
        this.setResponse((GameCeterResponse) is_.read(responseTemplate, 0, false));
        // The list template holds a single GameCardDetail so the stream can learn the element type
        // to decode for each entry under tag 1.
        if (null == gameCardDetailListTemplate) {
            gameCardDetailListTemplate = new ArrayList<GameCardDetail>();

            GameCardDetail temp1 = new GameCardDetail();
            gameCardDetailListTemplate.add(temp1);
        }
        this.setGameCardDetailList((ArrayList<GameCardDetail>) is_.read(gameCardDetailListTemplate, 1, false));
        // Each int field passes its current value as the default and is read as an optional tag.
        this.setShowPage(is_.read(this.showPage, 2, false));
        this.setViewTime(is_.read(this.viewTime, 3, false));
        this.setLimitTimes(is_.read(this.limitTimes, 4, false));
        this.setShowTimes(is_.read(this.showTimes, 5, false));
    }

    public void display(StringBuilder sb_, int level_) {
        JceDisplayer display_ = new JceDisplayer(sb_, level_);
        display_.display(this.response, "response");
        display_.display(this.gameCardDetailList, "gameCardDetailList");
        display_.display(this.showPage, "showPage");
        display_.display(this.viewTime, "viewTime");
        display_.display(this.limitTimes, "limitTimes");
        display_.display(this.showTimes, "showTimes");
    }

}
