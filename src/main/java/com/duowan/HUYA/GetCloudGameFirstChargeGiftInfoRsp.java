/*
 * Holds a list of CloudGameFirstChargeGiftInfo entries encoded as JCE tag 0, and equality, hashing
 * and text display are all based on that one list. readFrom seeds a shared one-element prototype
 * list so the stream knows which element type to build. writeTo leaves the tag out when the list
 * is null.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetCloudGameFirstChargeGiftInfoRsp extends JceStruct implements Cloneable {
    // Prototype list whose element type guides decoding in readFrom.
    public static ArrayList<CloudGameFirstChargeGiftInfo> cache_vGiftInfo;
    /**
     * Null by default, and while it is null writeTo writes nothing, so the encoded form is empty.
     */
    public ArrayList<CloudGameFirstChargeGiftInfo> vGiftInfo = null;

    public GetCloudGameFirstChargeGiftInfoRsp() {
        setVGiftInfo(this.vGiftInfo);
    }

    public void setVGiftInfo(ArrayList<CloudGameFirstChargeGiftInfo> arrayList) {
        this.vGiftInfo = arrayList;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // Returns null rather than throwing if cloning is refused.
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.vGiftInfo, "vGiftInfo");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetCloudGameFirstChargeGiftInfoRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.vGiftInfo, ((GetCloudGameFirstChargeGiftInfoRsp) obj).vGiftInfo);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vGiftInfo)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The prototype is built once, on the first decode by any instance, and every later read
        // of any instance reuses it.
        if (cache_vGiftInfo == null) {
            cache_vGiftInfo = new ArrayList<>();
            CloudGameFirstChargeGiftInfo cloudGameFirstChargeGiftInfo = new CloudGameFirstChargeGiftInfo();
            cache_vGiftInfo.add(cloudGameFirstChargeGiftInfo);
        }
        // Tag 0 is read as optional, so a stream without it does not fail the decode.
        setVGiftInfo((ArrayList) jceInputStream.read(cache_vGiftInfo, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<CloudGameFirstChargeGiftInfo> arrayList = this.vGiftInfo;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 0);
        }
    }
}
