/*
 * Wraps a single list of LiveShareInfo entries as a JCE struct. It writes the list at tag 0 when
 * it is non-null, and reads it back through a lazily built static one-element sample that tells
 * the stream the element type.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LiveSharedNotify extends JceStruct implements Cloneable {
    public ArrayList<LiveShareInfo> vInfos = null;

    public LiveSharedNotify() {
        setVInfos(this.vInfos);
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

    public void setVInfos(ArrayList<LiveShareInfo> pVInfos) {
        this.vInfos = pVInfos;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != LiveSharedNotify.class) {
            return false;
        }
        return JceUtil.equals(this.vInfos, ((LiveSharedNotify) o).vInfos);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (this.vInfos != null) {
            os.write(this.vInfos, 0);
        }
    }

    /**
     * Built once on the first readFrom and shared by all instances; its single LiveShareInfo only
     * serves as a type sample for decoding tag 0.
     */
    static ArrayList<LiveShareInfo> DefaultInfos = null;

    @Override
    public void readFrom(JceInputStream is) {
        if (DefaultInfos == null) {
            DefaultInfos = new ArrayList<>();
            LiveShareInfo liveShareInfo = new LiveShareInfo();
            DefaultInfos.add(liveShareInfo);
        }
        setVInfos((ArrayList) is.read(DefaultInfos, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.vInfos, "vInfos");
    }
}
