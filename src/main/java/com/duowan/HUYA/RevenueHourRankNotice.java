/*
 * Carries an hourly revenue-rank notice and moves it through both the JCE tagged format and
 * Android Parcels. It holds the full item list, the current item, the previous-hour top list and
 * the current list, ranking numbers, hour markers and a level item. Parcel transport is layered on
 * JCE: writeToParcel encodes the struct with writeTo into one byte array. CREATOR reads that array
 * back, wraps it in a JceInputStream and calls readFrom on a fresh instance. Tags run from 0 to 10
 * in the same order in writeTo and readFrom. Five static templates are built on the first decode
 * and then shared, and equals and hashCode both use all eleven fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class RevenueHourRankNotice extends JceStruct implements Parcelable, Cloneable {
    /**
     * The raw Creator overrides return Object and delegate to the typed helpers below. newArray
     * only allocates, leaving every slot null.
     */
    public static final Parcelable.Creator<RevenueHourRankNotice> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return readNotice(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        // Expects exactly one byte array at the parcel's current position, as written by
        // writeToParcel. Reading anything else before it would misalign the parcel.
        public RevenueHourRankNotice readNotice(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            // The bytes must be handed to the stream with warp before readFrom runs, or the
            // decoder has nothing to read.
            jis.warp(data);
            RevenueHourRankNotice notice = new RevenueHourRankNotice();
            notice.readFrom(jis);
            return notice;
        }

        public RevenueHourRankNotice[] createArray(int i) {
            return new RevenueHourRankNotice[i];
        }
    };
    /**
     * vRankItemDefault, preRankTopDefault and curRankItemDefault each hold one blank item to fix
     * the element type. tCurRankItemDefault and tCurLevelItemDefault are single blank structs used
     * as struct templates.
     */
    static ArrayList<RevenueHourRankItem> vRankItemDefault;
    static RevenueHourRankItem tCurRankItemDefault;
    static ArrayList<RevenueHourRankItem> preRankTopDefault;
    static ArrayList<RevenueHourRankItem> curRankItemDefault;
    static RevenueActivityLevelItem tCurLevelItemDefault;
    public ArrayList<RevenueHourRankItem> vRankItem = null;
    public RevenueHourRankItem tCurRankItem = null;
    public long lLessValue = 0;
    public int iGameId = 0;
    public ArrayList<RevenueHourRankItem> vPreRankTop = null;
    public ArrayList<RevenueHourRankItem> vCurRankItem = null;
    public int iRanking = 0;
    public int iRankingChange = 0;
    public int iPreHour = 0;
    public int iCurHour = 0;
    public RevenueActivityLevelItem tCurLevelItem = null;

    public void setVRankItem(ArrayList<RevenueHourRankItem> vRankItem) {
        this.vRankItem = vRankItem;
    }

    public void setTCurRankItem(RevenueHourRankItem tCurRankItem) {
        this.tCurRankItem = tCurRankItem;
    }

    public void setLLessValue(long lLessValue) {
        this.lLessValue = lLessValue;
    }

    public void setIGameId(int iGameId) {
        this.iGameId = iGameId;
    }

    public void setVPreRankTop(ArrayList<RevenueHourRankItem> vPreRankTop) {
        this.vPreRankTop = vPreRankTop;
    }

    public void setVCurRankItem(ArrayList<RevenueHourRankItem> vCurRankItem) {
        this.vCurRankItem = vCurRankItem;
    }

    public void setIRanking(int iRanking) {
        this.iRanking = iRanking;
    }

    public void setIRankingChange(int iRankingChange) {
        this.iRankingChange = iRankingChange;
    }

    public void setIPreHour(int iPreHour) {
        this.iPreHour = iPreHour;
    }

    public void setICurHour(int iCurHour) {
        this.iCurHour = iCurHour;
    }

    public void setTCurLevelItem(RevenueActivityLevelItem tCurLevelItem) {
        this.tCurLevelItem = tCurLevelItem;
    }

    /**
     * The setters are public and the class is not final, so a subclass overriding one would have
     * its override run here with the initializer value.
     */
    public RevenueHourRankNotice() {
        setVRankItem(this.vRankItem);
        setTCurRankItem(this.tCurRankItem);
        setLLessValue(this.lLessValue);
        setIGameId(this.iGameId);
        setVPreRankTop(this.vPreRankTop);
        setVCurRankItem(this.vCurRankItem);
        setIRanking(this.iRanking);
        setIRankingChange(this.iRankingChange);
        setIPreHour(this.iPreHour);
        setICurHour(this.iCurHour);
        setTCurLevelItem(this.tCurLevelItem);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison keeps a subclass instance from equaling a base instance, even
        // when all fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RevenueHourRankNotice t = (RevenueHourRankNotice) o;
        return JceUtil.equals(this.vRankItem, t.vRankItem) && JceUtil.equals(this.tCurRankItem, t.tCurRankItem) && JceUtil.equals(this.lLessValue, t.lLessValue) && JceUtil.equals(this.iGameId, t.iGameId) && JceUtil.equals(this.vPreRankTop, t.vPreRankTop) && JceUtil.equals(this.vCurRankItem, t.vCurRankItem) && JceUtil.equals(this.iRanking, t.iRanking) && JceUtil.equals(this.iRankingChange, t.iRankingChange) && JceUtil.equals(this.iPreHour, t.iPreHour) && JceUtil.equals(this.iCurHour, t.iCurHour) && JceUtil.equals(this.tCurLevelItem, t.tCurLevelItem);
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields in the same order that equals compares them, so equal
        // notices hash alike. Arrays.hashCode folds the values as 31*h plus each element.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vRankItem), JceUtil.hashCode(this.tCurRankItem), JceUtil.hashCode(this.lLessValue), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.vPreRankTop), JceUtil.hashCode(this.vCurRankItem), JceUtil.hashCode(this.iRanking), JceUtil.hashCode(this.iRankingChange), JceUtil.hashCode(this.iPreHour), JceUtil.hashCode(this.iCurHour), JceUtil.hashCode(this.tCurLevelItem)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;

            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Lists and structs are omitted when null, which leaves gaps in the tag sequence. Tags 2,
        // 3 and 6 to 9 are always written.
        ArrayList<RevenueHourRankItem> rankItems = this.vRankItem;
        if (rankItems != null) {
            _os.write(rankItems, 0);
        }
        RevenueHourRankItem curRankItem = this.tCurRankItem;
        if (curRankItem != null) {
            _os.write(curRankItem, 1);
        }
        _os.write(this.lLessValue, 2);
        _os.write(this.iGameId, 3);
        ArrayList<RevenueHourRankItem> preRankTop = this.vPreRankTop;
        if (preRankTop != null) {
            _os.write(preRankTop, 4);
        }
        ArrayList<RevenueHourRankItem> curRankItems = this.vCurRankItem;
        if (curRankItems != null) {
            _os.write(curRankItems, 5);
        }
        _os.write(this.iRanking, 6);
        _os.write(this.iRankingChange, 7);
        _os.write(this.iPreHour, 8);
        _os.write(this.iCurHour, 9);
        RevenueActivityLevelItem curLevelItem = this.tCurLevelItem;
        if (curLevelItem != null) {
            _os.write(curLevelItem, 10);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each template is created only on the first decode of any instance. After that the null
        // check is false and the same object is reused.
        if (vRankItemDefault == null) {
            vRankItemDefault = new ArrayList<>();
            RevenueHourRankItem item = new RevenueHourRankItem();
            vRankItemDefault.add(item);
        }
        setVRankItem((ArrayList) _is.read(vRankItemDefault, 0, false));
        if (tCurRankItemDefault == null) {
            tCurRankItemDefault = new RevenueHourRankItem();
        }
        // The cast relies on the stream returning a struct of the template's class for tag 1.
        setTCurRankItem((RevenueHourRankItem) _is.read(tCurRankItemDefault, 1, false));
        // lLessValue and iGameId pass their current values as the fallback for a missing tag.
        setLLessValue(_is.read(this.lLessValue, 2, false));
        setIGameId(_is.read(this.iGameId, 3, false));
        if (preRankTopDefault == null) {
            preRankTopDefault = new ArrayList<>();
            RevenueHourRankItem item = new RevenueHourRankItem();
            preRankTopDefault.add(item);
        }
        setVPreRankTop((ArrayList) _is.read(preRankTopDefault, 4, false));
        if (curRankItemDefault == null) {
            curRankItemDefault = new ArrayList<>();
            RevenueHourRankItem item = new RevenueHourRankItem();
            curRankItemDefault.add(item);
        }
        setVCurRankItem((ArrayList) _is.read(curRankItemDefault, 5, false));
        setIRanking(_is.read(this.iRanking, 6, false));
        setIRankingChange(_is.read(this.iRankingChange, 7, false));
        setIPreHour(_is.read(this.iPreHour, 8, false));
        setICurHour(_is.read(this.iCurHour, 9, false));
        if (tCurLevelItemDefault == null) {
            tCurLevelItemDefault = new RevenueActivityLevelItem();
        }
        // tCurLevelItem is read last, matching tag 10 being written last.
        setTCurLevelItem((RevenueActivityLevelItem) _is.read(tCurLevelItemDefault, 10, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vRankItem, "vRankItem");
        _ds.display(this.tCurRankItem, "tCurRankItem");
        _ds.display(this.lLessValue, "lLessValue");
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.vPreRankTop, "vPreRankTop");
        _ds.display(this.vCurRankItem, "vCurRankItem");
        _ds.display(this.iRanking, "iRanking");
        _ds.display(this.iRankingChange, "iRankingChange");
        _ds.display(this.iPreHour, "iPreHour");
        _ds.display(this.iCurHour, "iCurHour");
        _ds.display(this.tCurLevelItem, "tCurLevelItem");
    }

    /**
     * flags is ignored. The whole struct travels as one length-prefixed byte array, the
     * counterpart of createByteArray in CREATOR.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
