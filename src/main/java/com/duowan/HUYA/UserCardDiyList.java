/*
 * Holds a map from Long keys to Integer values and encodes it as JCE tag 0. It has no Parcel
 * support, only the writeTo/readFrom pair plus equals, hashCode, clone and display.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class UserCardDiyList extends JceStruct implements Cloneable {
    static Map<Long, Integer> mUid2DiyIdDefault;
    public Map<Long, Integer> mUid2DiyId = null;

    public UserCardDiyList() {
        setMUid2DiyId(this.mUid2DiyId);
    }

    public void setMUid2DiyId(Map<Long, Integer> map) {
        this.mUid2DiyId = map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UserCardDiyList userCardDiyList = (UserCardDiyList) obj;
        return JceUtil.equals(this.mUid2DiyId, userCardDiyList.mUid2DiyId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mUid2DiyId)});
    }

    @Override
    public Object clone() {
        // Object.clone copies fields shallowly, so the clone and the original share the same map
        // instance.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Skips tag 0 when the map is null; the reader treats that tag as optional.
        if (this.mUid2DiyId != null) {
            jceOutputStream.write(this.mUid2DiyId, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The default map is built once with a single 0 to 0 entry, so the stream has a sample key
        // and value type to decode against. It is shared across all instances.
        if (mUid2DiyIdDefault == null) {
            mUid2DiyIdDefault = new HashMap<>();
            mUid2DiyIdDefault.put(0L, 0);
        }
        setMUid2DiyId((Map) jceInputStream.read(mUid2DiyIdDefault, 0, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.mUid2DiyId, "mUid2DiyId");
    }
}
