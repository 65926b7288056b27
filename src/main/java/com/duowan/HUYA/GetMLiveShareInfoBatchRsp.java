/*
 * Holds a single list of LiveShareInfo items and moves it through a Jce stream under tag 0. The
 * class is final and not Parcelable, so it travels only as Jce bytes.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetMLiveShareInfoBatchRsp extends JceStruct implements Cloneable {
    public ArrayList<LiveShareInfo> vInfos = null;

    public GetMLiveShareInfoBatchRsp() {
        setVInfos(this.vInfos);
    }

    public void setVInfos(ArrayList<LiveShareInfo> vInfos2) {
        this.vInfos = vInfos2;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Equality rests only on the vInfos list, compared through JceUtil.equals.
        return JceUtil.equals(this.vInfos, ((GetMLiveShareInfoBatchRsp) o).vInfos);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A null list is left out of the stream entirely rather than written as empty.
        if (this.vInfos != null) {
            _os.write(this.vInfos, 0);
        }
    }

    // Lazily built prototype list that tells the Jce reader which element type to decode.
    static ArrayList<LiveShareInfo> defaultInfos;

    public void readFrom(JceInputStream _is) {
        // The one-element prototype list is built on the first decode and shared by all instances;
        // its LiveShareInfo tells the reader what each element is.
        if (defaultInfos == null) {
            defaultInfos = new ArrayList<>();
            LiveShareInfo liveShareInfo = new LiveShareInfo();
            defaultInfos.add(liveShareInfo);
        }
        // Tag 0 is optional, and the raw list the reader returns is cast to the LiveShareInfo
        // element type.
        setVInfos((ArrayList) _is.read(defaultInfos, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.vInfos, "vInfos");
    }
}
