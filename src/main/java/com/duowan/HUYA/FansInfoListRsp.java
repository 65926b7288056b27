/*
 * Holds an id and a list of FansInfoRsp entries, carried as JCE tags 0 and 1. writeTo always
 * writes the id and writes the list only when it is non-null. readFrom decodes the list using a
 * shared one-element template, whose FansInfoRsp tells the stream the element type. equals and
 * hashCode compare the list through JceUtil.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class FansInfoListRsp
        extends JceStruct
        implements Cloneable {
    public long lPid = 0L;
    /**
     * Null until it is set or read, and while it stays null no tag 1 is written.
     */
    public ArrayList<FansInfoRsp> vFansInfo = null;

    public FansInfoListRsp() {
        setLPid(this.lPid);
        setVFansInfo(this.vFansInfo);
    }

    public void setLPid(long paramLong) {
        this.lPid = paramLong;
    }

    public void setVFansInfo(ArrayList<FansInfoRsp> paramArrayList) {
        this.vFansInfo = paramArrayList;
    }

    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        if (paramObject == null) {
            return false;
        }
        if (getClass() != paramObject.getClass()) {
            return false;
        }
        FansInfoListRsp localFansInfoListRsp = (FansInfoListRsp) paramObject;
        if (!JceUtil.equals(this.lPid, localFansInfoListRsp.lPid)) {
            return false;
        }
        if (!JceUtil.equals(this.vFansInfo, localFansInfoListRsp.vFansInfo)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.vFansInfo)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException localCloneNotSupportedException) {
            assert (false);
        }
        return null;
    }

    /**
     * The id is a primitive and always goes out; the list is skipped when null, so the reader sees
     * tag 1 as absent.
     */
    public void writeTo(JceOutputStream paramJceOutputStream) {
        paramJceOutputStream.write(this.lPid, 0);
        if (this.vFansInfo != null) {
            paramJceOutputStream.write(this.vFansInfo, 1);
        }
    }

    /**
     * Created once, on the first readFrom, and shared by every instance. Its contents serve only
     * as a type template.
     */
    static ArrayList<FansInfoRsp> defaultFansInfo;

    public void readFrom(JceInputStream paramJceInputStream) {
        setLPid(paramJceInputStream.read(this.lPid, 0, false));
        // The template needs one element so that the stream can see which struct type to build for
        // each entry.
        if (defaultFansInfo == null) {
            defaultFansInfo = new ArrayList();
            FansInfoRsp localFansInfoRsp = new FansInfoRsp();
            defaultFansInfo.add(localFansInfoRsp);
        }
        // The cast is needed because the stream returns a plain Object. The false flag lets tag 1
        // be absent.
        setVFansInfo((ArrayList) paramJceInputStream.read(defaultFansInfo, 1, false));
    }

    public void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.lPid, "lPid");
        localJceDisplayer.display(this.vFansInfo, "vFansInfo");
    }
}
