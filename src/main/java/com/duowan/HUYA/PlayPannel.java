/*
 * Carries thirteen numeric values of a play panel, including stage, pid, remaining seconds, play
 * type, scores and status flags, as a JCE struct. writeTo emits them under tags 0 to 4 and 6 to
 * 13, and readFrom reads the same tags in the same ascending order. Add or renumber a field in
 * both methods together. Neither method uses tag 5. display lists every field by name for debug
 * text, and equals compares all thirteen.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PlayPannel
        extends JceStruct
        implements Cloneable {
    /**
     * iStage and iPlayType are plain ints. Nothing in this class ties them to PlayStage or
     * PlayType objects, so any value passes through encoding unchanged.
     */
    public int iStage = 0;
    public long lPid = 0L;
    public int iLeftSec = 0;
    public int iPlayType = 0;
    public int iScore = 0;
    public int iHotLevel = 0;
    public int iNeedScore = 0;
    public int iAwardStauts = 0;
    public int iPartNum = 0;
    public int iRecommondScore = 0;
    public int iBurstLightScore = 0;
    public int iAddDura = 0;
    public int iDrawStatus = 0;

    /**
     * The setters receive each field's own initial value, so a new panel starts with every field
     * at zero and nothing else happens.
     */
    public PlayPannel() {
        setIStage(this.iStage);
        setLPid(this.lPid);
        setILeftSec(this.iLeftSec);
        setIPlayType(this.iPlayType);
        setIScore(this.iScore);
        setIHotLevel(this.iHotLevel);
        setINeedScore(this.iNeedScore);
        setIAwardStauts(this.iAwardStauts);
        setIPartNum(this.iPartNum);
        setIRecommondScore(this.iRecommondScore);
        setIBurstLightScore(this.iBurstLightScore);
        setIAddDura(this.iAddDura);
        setIDrawStatus(this.iDrawStatus);
    }

    public void setIStage(int paramInt) {
        this.iStage = paramInt;
    }

    public void setLPid(long paramLong) {
        this.lPid = paramLong;
    }

    public void setILeftSec(int paramInt) {
        this.iLeftSec = paramInt;
    }

    public void setIPlayType(int paramInt) {
        this.iPlayType = paramInt;
    }

    public void setIScore(int paramInt) {
        this.iScore = paramInt;
    }

    public void setIHotLevel(int paramInt) {
        this.iHotLevel = paramInt;
    }

    public void setINeedScore(int paramInt) {
        this.iNeedScore = paramInt;
    }

    public void setIAwardStauts(int paramInt) {
        this.iAwardStauts = paramInt;
    }

    public void setIPartNum(int paramInt) {
        this.iPartNum = paramInt;
    }

    public void setIRecommondScore(int paramInt) {
        this.iRecommondScore = paramInt;
    }

    public void setIBurstLightScore(int paramInt) {
        this.iBurstLightScore = paramInt;
    }

    public void setIAddDura(int paramInt) {
        this.iAddDura = paramInt;
    }

    public void setIDrawStatus(int paramInt) {
        this.iDrawStatus = paramInt;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so the exact-class check amounts to a plain type check.
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        PlayPannel localPlayPannel = (PlayPannel) obj;
        // Stops at the first differing field and returns true only when all thirteen fields match
        // through JceUtil.equals.
        if ((!JceUtil.equals(this.iStage, localPlayPannel.iStage)) ||
                (!JceUtil.equals(this.lPid, localPlayPannel.lPid)) ||
                (!JceUtil.equals(this.iLeftSec, localPlayPannel.iLeftSec)) ||
                (!JceUtil.equals(this.iPlayType, localPlayPannel.iPlayType)) ||
                (!JceUtil.equals(this.iScore, localPlayPannel.iScore)) ||
                (!JceUtil.equals(this.iHotLevel, localPlayPannel.iHotLevel)) ||
                (!JceUtil.equals(this.iNeedScore, localPlayPannel.iNeedScore)) ||
                (!JceUtil.equals(this.iAwardStauts, localPlayPannel.iAwardStauts)) ||
                (!JceUtil.equals(this.iPartNum, localPlayPannel.iPartNum)) ||
                (!JceUtil.equals(this.iRecommondScore, localPlayPannel.iRecommondScore)) ||
                (!JceUtil.equals(this.iBurstLightScore, localPlayPannel.iBurstLightScore)) ||
                (!JceUtil.equals(this.iAddDura, localPlayPannel.iAddDura)) ||
                (!JceUtil.equals(this.iDrawStatus, localPlayPannel.iDrawStatus))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        try {
            // Every field is a primitive, so Object.clone yields a fully independent copy, and the
            // exception path is not taken because Cloneable is implemented.
            return super.clone();
        } catch (CloneNotSupportedException localCloneNotSupportedException) {
            assert (false);
        }
        return null;
    }

    /**
     * Every field is written unconditionally, so the encoding always carries all thirteen tags,
     * zeros included.
     */
    public void writeTo(JceOutputStream paramJceOutputStream) {
        paramJceOutputStream.write(this.iStage, 0);
        paramJceOutputStream.write(this.lPid, 1);
        paramJceOutputStream.write(this.iLeftSec, 2);
        paramJceOutputStream.write(this.iPlayType, 3);
        paramJceOutputStream.write(this.iScore, 4);
        // Tag 5 is skipped here and in readFrom alike. Renumbering on only one side would shift
        // iHotLevel and every later field onto the wrong tags.
        paramJceOutputStream.write(this.iHotLevel, 6);
        paramJceOutputStream.write(this.iNeedScore, 7);
        paramJceOutputStream.write(this.iAwardStauts, 8);
        paramJceOutputStream.write(this.iPartNum, 9);
        paramJceOutputStream.write(this.iRecommondScore, 10);
        paramJceOutputStream.write(this.iBurstLightScore, 11);
        paramJceOutputStream.write(this.iAddDura, 12);
        paramJceOutputStream.write(this.iDrawStatus, 13);
    }

    public void readFrom(JceInputStream paramJceInputStream) {
        // Each read passes the current field value as the fallback, with required set to false, so
        // a missing tag keeps the old value. On a reused instance, stale values survive for any
        // tag the new data lacks. For example, if an earlier decode set iScore to 50 and the new
        // bytes have no tag 4, iScore stays 50.
        setIStage(paramJceInputStream.read(this.iStage, 0, false));
        setLPid(paramJceInputStream.read(this.lPid, 1, false));
        setILeftSec(paramJceInputStream.read(this.iLeftSec, 2, false));
        setIPlayType(paramJceInputStream.read(this.iPlayType, 3, false));
        setIScore(paramJceInputStream.read(this.iScore, 4, false));
        setIHotLevel(paramJceInputStream.read(this.iHotLevel, 6, false));
        setINeedScore(paramJceInputStream.read(this.iNeedScore, 7, false));
        setIAwardStauts(paramJceInputStream.read(this.iAwardStauts, 8, false));
        setIPartNum(paramJceInputStream.read(this.iPartNum, 9, false));
        setIRecommondScore(paramJceInputStream.read(this.iRecommondScore, 10, false));
        setIBurstLightScore(paramJceInputStream.read(this.iBurstLightScore, 11, false));
        setIAddDura(paramJceInputStream.read(this.iAddDura, 12, false));
        setIDrawStatus(paramJceInputStream.read(this.iDrawStatus, 13, false));
    }

    /**
     * Lines are emitted in declaration order, which here matches the tag order.
     */
    public void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.iStage, "iStage");
        localJceDisplayer.display(this.lPid, "lPid");
        localJceDisplayer.display(this.iLeftSec, "iLeftSec");
        localJceDisplayer.display(this.iPlayType, "iPlayType");
        localJceDisplayer.display(this.iScore, "iScore");
        localJceDisplayer.display(this.iHotLevel, "iHotLevel");
        localJceDisplayer.display(this.iNeedScore, "iNeedScore");
        localJceDisplayer.display(this.iAwardStauts, "iAwardStauts");
        localJceDisplayer.display(this.iPartNum, "iPartNum");
        localJceDisplayer.display(this.iRecommondScore, "iRecommondScore");
        localJceDisplayer.display(this.iBurstLightScore, "iBurstLightScore");
        localJceDisplayer.display(this.iAddDura, "iAddDura");
        localJceDisplayer.display(this.iDrawStatus, "iDrawStatus");
    }
}
