/*
 * Holds the reply to a treasure-box open request, made of a result code, a pid and an optional
 * list of AwardInfo entries. writeTo and readFrom map these fields to JCE tags 0, 1 and 2 in the
 * same order, so the two methods must change together. A shared static prototype list tells the
 * reader which element type to build for tag 2. clone copies shallowly, so a copy shares the award
 * list with its source.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class OpenTreasureBoxRsp extends JceStruct implements Cloneable {
    /**
     * Built lazily on the first readFrom and then shared by every instance; its single AwardInfo
     * only serves as the element template for decoding and is never data of any instance.
     */
    static ArrayList<AwardInfo> cache_vAwardList;
    public ArrayList<AwardInfo> vAwardList = null;
    public long lPid = 0;
    public int iRspCode = 0;

    /**
     * Each setter re-stores the field's own initializer, so a new instance holds code 0, pid 0 and
     * a null list.
     */
    public OpenTreasureBoxRsp() {
        setIRspCode(this.iRspCode);
        setLPid(this.lPid);
        setVAwardList(this.vAwardList);
    }

    public void setIRspCode(int iRspCode) {
        this.iRspCode = iRspCode;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setVAwardList(ArrayList<AwardInfo> vAwardList) {
        this.vAwardList = vAwardList;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OpenTreasureBoxRsp openTreasureBoxRsp = (OpenTreasureBoxRsp) obj;
        // Compares all three fields, and the list is compared through JceUtil like the scalars;
        // getClass rather than instanceof means only exact OpenTreasureBoxRsp instances can match.
        return JceUtil.equals(this.iRspCode, openTreasureBoxRsp.iRspCode) && JceUtil.equals(this.lPid, openTreasureBoxRsp.lPid) && JceUtil.equals(this.vAwardList, openTreasureBoxRsp.vAwardList);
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
        // A null list is left out entirely, so the encoded form then carries only tags 0 and 1.
        if (this.vAwardList != null) {
            jceOutputStream.write(this.vAwardList, 2);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Every read passes false, marking its tag optional, so input that lacks a tag is still
        // accepted.
        setIRspCode(jceInputStream.read(this.iRspCode, 0, false));
        setLPid(jceInputStream.read(this.lPid, 1, false));
        // The template must exist before the tag-2 read and must hold one element, so the stream
        // knows to decode AwardInfo items.
        if (cache_vAwardList == null) {
            cache_vAwardList = new ArrayList<>();
            AwardInfo awardInfo = new AwardInfo();
            cache_vAwardList.add(awardInfo);
        }
        setVAwardList((ArrayList) jceInputStream.read(cache_vAwardList, 2, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iRspCode, "iRspCode");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.vAwardList, "vAwardList");
    }
}
