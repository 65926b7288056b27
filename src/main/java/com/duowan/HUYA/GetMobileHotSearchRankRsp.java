/*
 * Holds a hot search rank reply, a list of ranked word entries under Jce tag 0. It has no Parcel
 * support. writeTo omits a null list, and readFrom decodes the list with tag 0 optional.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetMobileHotSearchRankRsp extends JceStruct implements Cloneable {

    /**
     * Null until it is set or decoded; while it is null, writeTo sends nothing.
     */
    public ArrayList<SearchRankWordInfo> vWords = null;

    public GetMobileHotSearchRankRsp() {
        setVWords(this.vWords);
    }

    public void setVWords(ArrayList<SearchRankWordInfo> value) {
        this.vWords = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetMobileHotSearchRankRsp getMobileHotSearchRankRsp = (GetMobileHotSearchRankRsp) o;
        return JceUtil.equals(this.vWords, getMobileHotSearchRankRsp.vWords);
    }

    @Override
    public int hashCode() {
        // The hash comes from the same single field that equals compares, so equal replies hash
        // alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vWords)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.vWords != null) {
            jceOutputStream.write(this.vWords, 0);
        }
    }

    /**
     * Created on the first decode and reused by every instance afterwards.
     */
    static ArrayList<SearchRankWordInfo> defautlit;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // the single element tells the stream which item type to decode
        if (defautlit == null) {
            defautlit = new ArrayList<>();
            SearchRankWordInfo info = new SearchRankWordInfo();
            defautlit.add(info);
        }
        // The tag is optional, so a reply carrying no words still decodes.
        this.vWords = (ArrayList) jceInputStream.read(defautlit, 0, false);
        setVWords(this.vWords);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Lists the words under the name vWords at the given indent level.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vWords, "vWords");
    }
}
