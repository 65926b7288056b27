/*
 * Carries a reply with three tagged fields and moves it between JCE bytes and an Android Parcel:
 * an int at tag 0, a string at tag 1, and a map from integer keys to lists of ACEvaluateTag at tag
 * 2. writeTo and readFrom must use the same tag numbers. The Parcel path is built on them:
 * writeToParcel encodes with writeTo, and CREATOR rebuilds with readFrom. The static map prototype
 * is shared by every instance and is built lazily on the first read.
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
import java.util.HashMap;
import java.util.Map;

public class GetReceptionRatingPanelRsp extends JceStruct implements Parcelable, Cloneable {
    // Prototype passed to the stream to tell it the map's element types.
    static Map<Integer, ArrayList<ACEvaluateTag>> defaultTags;
    public static final Parcelable.Creator<GetReceptionRatingPanelRsp> CREATOR = new Parcelable.Creator<GetReceptionRatingPanelRsp>() {
        @Override
        public GetReceptionRatingPanelRsp createFromParcel(Parcel _os) {
            return readFromParcel(_os);
        }

        @Override
        public GetReceptionRatingPanelRsp[] newArray(int _array_size) {
            return createArray(_array_size);
        }

        // Reads the byte array written by writeToParcel, wraps it in a fresh stream and fills a
        // new default instance. The Parcel must hold that one byte array at this position.
        public GetReceptionRatingPanelRsp readFromParcel(Parcel _os) {
            byte[] _ba = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_ba);
            GetReceptionRatingPanelRsp _jce_var = new GetReceptionRatingPanelRsp();
            _jce_var.readFrom(_is);
            return _jce_var;
        }

        public GetReceptionRatingPanelRsp[] createArray(int _array_size) {
            return new GetReceptionRatingPanelRsp[_array_size];
        }
    };
    public int iHasRateChance = 0;
    public String sMsg = "";
    public Map<Integer, ArrayList<ACEvaluateTag>> vTags = null;

    public void setHasRateChance(int iHasRateChance) {
        this.iHasRateChance = iHasRateChance;
    }

    public void setMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public void setTags(Map<Integer, ArrayList<ACEvaluateTag>> vTags) {
        this.vTags = vTags;
    }

    /**
     * Field initializers have already run, so each setter receives the value just assigned. The
     * object starts with 0, an empty string and a null map.
     */
    public GetReceptionRatingPanelRsp() {

        setHasRateChance(this.iHasRateChance);
        setMsg(this.sMsg);
        setTags(this.vTags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals an instance of this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetReceptionRatingPanelRsp jce = (GetReceptionRatingPanelRsp) o;
        if (!JceUtil.equals(this.iHasRateChance, jce.iHasRateChance) || !JceUtil.equals(this.sMsg, jce.sMsg) || !JceUtil.equals(this.vTags, jce.vTags)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the three field hashes as 31*(31*(31+a)+b)+c, so objects that are
        // equal under equals give equal codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iHasRateChance), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.vTags)});
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies fields shallowly, so the clone shares the same vTags map and the
            // lists inside it.
            return (GetReceptionRatingPanelRsp) super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iHasRateChance, 0);
        // A null string or map is skipped rather than written, which leaves its tag absent from
        // the bytes. The int is always written.
        if (this.sMsg != null) {
            _os.write(this.sMsg, 1);
        }
        if (this.vTags != null) {
            _os.write(this.vTags, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setHasRateChance(_is.read(this.iHasRateChance, 0, false));
        setMsg(_is.readString(1, false));
        // The prototype entry, key 0 with a one-element list, gives the stream the key, list and
        // element types. It is built once and then reused by every later read.
        if (defaultTags == null) {
            defaultTags = new HashMap<>();
            Integer num = 0;
            ArrayList<ACEvaluateTag> local = new ArrayList<>();
            local.add(new ACEvaluateTag());
            defaultTags.put(num, local);
        }
        setTags((Map) _is.read(defaultTags, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iHasRateChance, "iHasRateChance");
        _ds.display(this.sMsg, "sMsg");
        _ds.display(this.vTags, "vTags");
    }

    @Override
    public void writeToParcel(Parcel _os, int flags) {
        JceOutputStream _oos = new JceOutputStream();
        writeTo(_oos);
        _os.writeByteArray(_oos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
