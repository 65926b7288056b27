/*
 * Response for the gift panel box: nine tagged fields, 0 to 8, covering pool info, countdown, a
 * prize-user list, an Integer-keyed gift map, remaining-time info, lPid, a return code, a
 * participating item and a version. readFrom builds one static template per complex field before
 * reading it, so the stream knows element, key and value types; writeTo skips null object fields
 * and always emits the three numeric ones. Nested GiftInventBigAwardRemainTimeInfo and
 * GiftInventPrizeUserInfo decode through their own readFrom. Tag numbers here must stay in step
 * with the peer that encodes the response.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 获取礼物面板礼物盒子的信息的返回
 */
public final class GiftInventGetPanelInfoRsp extends JceStruct implements Cloneable {
    /**
     * Static templates shared by every instance, created on first use in readFrom and kept for the
     * life of the class.
     */
    static GiftInventBigAwardPoolInfo cache_tAwardPoolInfo;
    static GiftInventBigAwardPoolCountDown cache_tAwardPoolCountDown;
    static ArrayList<GiftInventPrizeUserInfo> cache_vPrizeUserList;
    static Map<Integer, GiftInventAwardGiftInfo> cache_mAwardPoolGiftInfo;
    static GiftInventBigAwardRemainTimeInfo cache_tBigAwardRemainTimeInfo;
    static GiftInventAwardGiftInfo cache_tParticipateItemInfo;

    public GiftInventBigAwardPoolInfo tAwardPoolInfo = null;
    public GiftInventBigAwardPoolCountDown tAwardPoolCountDown = null;
    /**
     * 中奖的列表
     */
    public ArrayList<GiftInventPrizeUserInfo> vPrizeUserList = null;
    /**
     * 奖池中奖品信息
     */
    public Map<Integer, GiftInventAwardGiftInfo> mAwardPoolGiftInfo = null;
    /**
     * 大奖倒计时剩余时间
     */
    public GiftInventBigAwardRemainTimeInfo tBigAwardRemainTimeInfo = null;
    /**
     * lPid, iRetCode and iVersion are primitives: they are always encoded, and on decode a missing
     * tag keeps the value already held, 0 on a fresh object.
     */
    public long lPid = 0;
    /**
     * 错误码
     */
    public int iRetCode = 0;
    /**
     * 参与的道具信息
     */
    public GiftInventAwardGiftInfo tParticipateItemInfo = null;
    /**
     * 版本号
     */
    public int iVersion = 0;

    /**
     * Setters receive the initializers, so a new response holds null for every object field and 0
     * for lPid, iRetCode and iVersion.
     */
    public GiftInventGetPanelInfoRsp() {
        setTAwardPoolInfo(this.tAwardPoolInfo);
        setTAwardPoolCountDown(this.tAwardPoolCountDown);
        setVPrizeUserList(this.vPrizeUserList);
        setMAwardPoolGiftInfo(this.mAwardPoolGiftInfo);
        setTBigAwardRemainTimeInfo(this.tBigAwardRemainTimeInfo);
        setLPid(this.lPid);
        setIRetCode(this.iRetCode);
        setTParticipateItemInfo(this.tParticipateItemInfo);
        setIVersion(this.iVersion);
    }

    public void setTAwardPoolInfo(GiftInventBigAwardPoolInfo tAwardPoolInfo) {
        this.tAwardPoolInfo = tAwardPoolInfo;
    }

    public void setTAwardPoolCountDown(GiftInventBigAwardPoolCountDown tAwardPoolCountDown) {
        this.tAwardPoolCountDown = tAwardPoolCountDown;
    }

    public void setVPrizeUserList(ArrayList<GiftInventPrizeUserInfo> vPrizeUserList) {
        this.vPrizeUserList = vPrizeUserList;
    }

    public void setMAwardPoolGiftInfo(Map<Integer, GiftInventAwardGiftInfo> mAwardPoolGiftInfo) {
        this.mAwardPoolGiftInfo = mAwardPoolGiftInfo;
    }

    public void setTBigAwardRemainTimeInfo(GiftInventBigAwardRemainTimeInfo tBigAwardRemainTimeInfo) {
        this.tBigAwardRemainTimeInfo = tBigAwardRemainTimeInfo;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public void setTParticipateItemInfo(GiftInventAwardGiftInfo tParticipateItemInfo) {
        this.tParticipateItemInfo = tParticipateItemInfo;
    }

    public void setIVersion(int iVersion) {
        this.iVersion = iVersion;
    }

    public boolean equals(Object myClass) {
        if (this == myClass) {
            return true;
        }
        if (myClass == null || getClass() != myClass.getClass()) {
            return false;
        }
        GiftInventGetPanelInfoRsp myObj = (GiftInventGetPanelInfoRsp) myClass;
        // Compares all nine fields in declaration order with JceUtil.equals and stops at the first
        // mismatch; the list and map are passed to JceUtil.equals whole.
        return JceUtil.equals(this.tAwardPoolInfo, myObj.tAwardPoolInfo) && JceUtil.equals(this.tAwardPoolCountDown, myObj.tAwardPoolCountDown) && JceUtil.equals(this.vPrizeUserList, myObj.vPrizeUserList) && JceUtil.equals(this.mAwardPoolGiftInfo, myObj.mAwardPoolGiftInfo) && JceUtil.equals(this.tBigAwardRemainTimeInfo, myObj.tBigAwardRemainTimeInfo) && JceUtil.equals(this.lPid, myObj.lPid) && JceUtil.equals(this.iRetCode, myObj.iRetCode) && JceUtil.equals(this.tParticipateItemInfo, myObj.tParticipateItemInfo) && JceUtil.equals(this.iVersion, myObj.iVersion);
    }

    /**
     * Always 0 after a printed stack trace, which keeps equal responses hashing alike.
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
     * Cloneable is declared, so the catch is not expected to run; if it ever did, null would be
     * returned when assertions are off.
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

    public void writeTo(JceOutputStream _os) {
        if (null != this.tAwardPoolInfo) {
            _os.write(this.tAwardPoolInfo, 0);
        }
        if (null != this.tAwardPoolCountDown) {
            _os.write(this.tAwardPoolCountDown, 1);
        }
        // Only null is skipped, so an empty list is still written; a null list and an empty one
        // therefore produce different output.
        if (null != this.vPrizeUserList) {
            _os.write(this.vPrizeUserList, 2);
        }
        if (null != this.mAwardPoolGiftInfo) {
            _os.write(this.mAwardPoolGiftInfo, 3);
        }
        if (null != this.tBigAwardRemainTimeInfo) {
            _os.write(this.tBigAwardRemainTimeInfo, 4);
        }
        _os.write(this.lPid, 5);
        _os.write(this.iRetCode, 6);
        if (null != this.tParticipateItemInfo) {
            _os.write(this.tParticipateItemInfo, 7);
        }
        _os.write(this.iVersion, 8);
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_tAwardPoolInfo) {
            cache_tAwardPoolInfo = new GiftInventBigAwardPoolInfo();
        }
        setTAwardPoolInfo((GiftInventBigAwardPoolInfo) _is.read(cache_tAwardPoolInfo, 0, false));
        if (null == cache_tAwardPoolCountDown) {
            cache_tAwardPoolCountDown = new GiftInventBigAwardPoolCountDown();
        }
        setTAwardPoolCountDown((GiftInventBigAwardPoolCountDown) _is.read(cache_tAwardPoolCountDown, 1, false));
        if (null == cache_vPrizeUserList) {
            // The template list holds one blank GiftInventPrizeUserInfo so the reader can learn
            // the element type for tag 2.
            cache_vPrizeUserList = new ArrayList<>();
            GiftInventPrizeUserInfo tmp_info_vPrizeUserList = new GiftInventPrizeUserInfo();
            cache_vPrizeUserList.add(tmp_info_vPrizeUserList);
        }
        // The raw ArrayList cast is unchecked, so the element type rests on the template built
        // above.
        setVPrizeUserList((ArrayList) _is.read(cache_vPrizeUserList, 2, false));
        if (null == cache_mAwardPoolGiftInfo) {
            // Likewise one entry, key 0 mapped to a blank GiftInventAwardGiftInfo, fixes the key
            // and value types for tag 3.
            cache_mAwardPoolGiftInfo = new HashMap<>();
            Integer tmp_key_mAwardPoolGiftInfo = 0;
            GiftInventAwardGiftInfo tmp_info_mAwardPoolGiftInfo = new GiftInventAwardGiftInfo();
            cache_mAwardPoolGiftInfo.put(tmp_key_mAwardPoolGiftInfo, tmp_info_mAwardPoolGiftInfo);
        }
        setMAwardPoolGiftInfo((Map) _is.read(cache_mAwardPoolGiftInfo, 3, false));
        if (null == cache_tBigAwardRemainTimeInfo) {
            cache_tBigAwardRemainTimeInfo = new GiftInventBigAwardRemainTimeInfo();
        }
        // Tag 4 decodes a full GiftInventBigAwardRemainTimeInfo, whose own readFrom in turn reads
        // a GiftInventPrizeUserInfo under its tag 0.
        setTBigAwardRemainTimeInfo((GiftInventBigAwardRemainTimeInfo) _is.read(cache_tBigAwardRemainTimeInfo, 4, false));
        setLPid(_is.read(this.lPid, 5, false));
        // With tag 6 absent, iRetCode keeps its current value, so a fresh object reports 0.
        setIRetCode(_is.read(this.iRetCode, 6, false));
        if (null == cache_tParticipateItemInfo) {
            cache_tParticipateItemInfo = new GiftInventAwardGiftInfo();
        }
        setTParticipateItemInfo((GiftInventAwardGiftInfo) _is.read(cache_tParticipateItemInfo, 7, false));
        // iVersion on tag 8 is read last; any further field needs an unused tag number, since each
        // tag is matched by number, not position.
        setIVersion(_is.read(this.iVersion, 8, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tAwardPoolInfo, "tAwardPoolInfo");
        _ds.display(this.tAwardPoolCountDown, "tAwardPoolCountDown");
        _ds.display(this.vPrizeUserList, "vPrizeUserList");
        _ds.display(this.mAwardPoolGiftInfo, "mAwardPoolGiftInfo");
        _ds.display(this.tBigAwardRemainTimeInfo, "tBigAwardRemainTimeInfo");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iRetCode, "iRetCode");
        _ds.display(this.tParticipateItemInfo, "tParticipateItemInfo");
        _ds.display(this.iVersion, "iVersion");
    }
}
