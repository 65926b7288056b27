/*
 * Holds the reply to a treasure-chest open request: a result code, a pid and an optional list of
 * ChestAwardInfo entries. writeTo emits them as JCE tags 0, 1 and 2, and readFrom reads the same
 * tags back in the same order, so both methods must change together. A static one-element list
 * serves as the element template for decoding tag 2 and is shared by every instance. clone is
 * shallow, so a copy and its source share one chest award list.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class OpenTreasureChestRsp extends JceStruct implements Cloneable {
    /**
     * Built once on the first readFrom; its lone ChestAwardInfo exists only to name the element
     * type for the reader.
     */
    static ArrayList<ChestAwardInfo> cache_vChestAwardList;
    public ArrayList<ChestAwardInfo> vChestAwardList = null;
    public long lPid = 0;
    public int iRspCode = 0;

    /**
     * Each setter re-stores the initializer value, so a fresh reply holds code 0, pid 0 and a null
     * list.
     */
    public OpenTreasureChestRsp() {
        setIRspCode(this.iRspCode);
        setLPid(this.lPid);
        setVChestAwardList(this.vChestAwardList);
    }

    public void setIRspCode(int iRspCode) {
        this.iRspCode = iRspCode;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setVChestAwardList(ArrayList<ChestAwardInfo> vChestAwardList) {
        this.vChestAwardList = vChestAwardList;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OpenTreasureChestRsp openTreasureChestRsp = (OpenTreasureChestRsp) obj;
        // All three fields take part, the list being compared through JceUtil; getClass limits
        // matches to this exact class.
        return JceUtil.equals(this.iRspCode, openTreasureChestRsp.iRspCode) && JceUtil.equals(this.lPid, openTreasureChestRsp.lPid) && JceUtil.equals(this.vChestAwardList, openTreasureChestRsp.vChestAwardList);
    }

    @Override // java.lang.Object
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRspCode, 0);
        jceOutputStream.write(this.lPid, 1);
        // When the list is null, tag 2 is skipped, and the encoded reply then holds only the code
        // and pid.
        if (this.vChestAwardList != null) {
            jceOutputStream.write(this.vChestAwardList, 2);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // All reads pass false, so each tag is optional and a reply missing any of them still
        // decodes.
        setIRspCode(jceInputStream.read(this.iRspCode, 0, false));
        setLPid(jceInputStream.read(this.lPid, 1, false));
        // The template has to be in place, with one element, before the tag-2 read asks the stream
        // for a list of ChestAwardInfo.
        if (cache_vChestAwardList == null) {
            cache_vChestAwardList = new ArrayList<>();
            ChestAwardInfo chestAwardInfo = new ChestAwardInfo();
            cache_vChestAwardList.add(chestAwardInfo);
        }
        setVChestAwardList((ArrayList) jceInputStream.read(cache_vChestAwardList, 2, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iRspCode, "iRspCode");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.vChestAwardList, "vChestAwardList");
    }
}
