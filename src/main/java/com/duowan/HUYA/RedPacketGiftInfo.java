/*
 * Holds an item type and a list of integer counts, and encodes them to and from the Jce tagged
 * format under tags 0 and 1. readFrom decodes the list by giving the stream a shared prototype
 * list that is built once, on first use. equals compares both fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RedPacketGiftInfo extends JceStruct implements Cloneable {
    /**
     * Shared by every instance and created on the first readFrom call; it serves only as a
     * template for decoding and never holds decoded data.
     */
    static ArrayList<Integer> cache_vItemCount = null;
    public int iItemType = 0;
    public ArrayList<Integer> vItemCount = null;

    public RedPacketGiftInfo() {
        setIItemType(this.iItemType);
        setVItemCount(this.vItemCount);
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public void setVItemCount(ArrayList<Integer> vItemCount) {
        this.vItemCount = vItemCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RedPacketGiftInfo t = (RedPacketGiftInfo) o;
        if (!JceUtil.equals(this.iItemType, t.iItemType) || !JceUtil.equals(this.vItemCount, t.vItemCount)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow, so the clone and the original share the same vItemCount list; a
            // change to its elements through one is seen through the other.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iItemType, 0);
        // A null list writes nothing for tag 1, so only tag 0 is always present in the output.
        if (this.vItemCount != null) {
            _os.write(this.vItemCount, 1);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        setIItemType(_is.read(this.iItemType, 0, false));
        // Prototype list telling the stream which element type to decode
        if (cache_vItemCount == null) {
            cache_vItemCount = new ArrayList<>();
            cache_vItemCount.add(0);
        }
        setVItemCount((ArrayList) _is.read(cache_vItemCount, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The fields are displayed in the same tag order that writeTo uses.
        _ds.display(this.iItemType, "iItemType");
        _ds.display(this.vItemCount, "vItemCount");
    }
}
