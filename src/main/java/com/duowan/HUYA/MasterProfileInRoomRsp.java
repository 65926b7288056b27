/*
 * Holds three collections: a list of AccompanyMasterProfile at tag 0, a Long-to-Integer map at tag
 * 1, and a Long-to-ReceptionEvaluateSummary map at tag 2. It carries them over JCE bytes and
 * Android parcels. All three are null by default, and writeTo writes each one only when it is
 * non-null. readFrom builds one shared template per collection on first use, each holding a single
 * sample entry so the reader knows the element, key and value types. Parcel support wraps the JCE
 * encoding in one byte array and rebuilds it through readFrom.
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

public class MasterProfileInRoomRsp extends JceStruct implements Parcelable, Cloneable {
    public ArrayList<AccompanyMasterProfile> vMaster = null;
    /**
     * Keys are Long and values Integer on the wire. A null map is left out of the stream, while an
     * empty one is still written.
     */
    public Map<Long, Integer> mpMasterUid2SeatPos = null;
    public Map<Long, ReceptionEvaluateSummary> mpReceptionEvaluate = null;

    public MasterProfileInRoomRsp() {
        setVMaster(this.vMaster);
        setMpMasterUid2SeatPos(this.mpMasterUid2SeatPos);
        setMpReceptionEvaluate(this.mpReceptionEvaluate);
    }

    public void setVMaster(ArrayList<AccompanyMasterProfile> vMaster) {
        this.vMaster = vMaster;
    }

    public void setMpMasterUid2SeatPos(Map<Long, Integer> mpMasterUid2SeatPos) {
        this.mpMasterUid2SeatPos = mpMasterUid2SeatPos;
    }

    public void setMpReceptionEvaluate(Map<Long, ReceptionEvaluateSummary> mpReceptionEvaluate) {
        this.mpReceptionEvaluate = mpReceptionEvaluate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MasterProfileInRoomRsp that = (MasterProfileInRoomRsp) o;

        // Collections are compared through JceUtil.equals, so two nulls count as equal.
        // Entry-level comparison rests on the element types' own equals.
        if (!JceUtil.equals(this.vMaster, that.vMaster)) return false;
        if (!JceUtil.equals(this.mpMasterUid2SeatPos, that.mpMasterUid2SeatPos)) return false;
        return JceUtil.equals(this.mpReceptionEvaluate, that.mpReceptionEvaluate);
    }

    @Override
    public int hashCode() {
        // Per-collection hashes are folded by Arrays.hashCode in the same order equals uses.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.vMaster), JceUtil.hashCode(this.mpMasterUid2SeatPos), JceUtil.hashCode(this.mpReceptionEvaluate)});
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // Shallow: the clone shares the same list and map objects, so changing one object's
            // collections changes the other's, unless the superclass copies them.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each collection is written only when non-null, so a response with nothing set encodes to
        // no fields at all.
        if (null != this.vMaster) {
            _os.write(this.vMaster, 0);
        }

        if (null != this.mpMasterUid2SeatPos) {
            _os.write(this.mpMasterUid2SeatPos, 1);
        }

        if (null != this.mpReceptionEvaluate) {
            _os.write(this.mpReceptionEvaluate, 2);
        }
    }

    /**
     * Static templates shared by every readFrom call in the class. They describe types only and
     * never hold decoded data.
     */
    static ArrayList<AccompanyMasterProfile> cache_vMaster;
    static Map<Long, Integer> cache_mpMasterUid2SeatPos;
    static Map<Long, ReceptionEvaluateSummary> cache_mpReceptionEvaluate;

    @Override
    public void readFrom(JceInputStream _is) {
        // The sample AccompanyMasterProfile gives the element type for tag 0. It is added once,
        // when the template is first built.
        if (cache_vMaster == null) {
            cache_vMaster = new ArrayList();
            AccompanyMasterProfile profile = new AccompanyMasterProfile();
            cache_vMaster.add(profile);
        }

        this.setVMaster((ArrayList)_is.read(cache_vMaster, 0, false));
        if (cache_mpMasterUid2SeatPos == null) {
            cache_mpMasterUid2SeatPos = new HashMap();
            // The key 0L and value 0 are placeholder samples that fix the Long and Integer types
            // for tag 1. They are not real map data.
            Long seatKey = 0L;
            Integer seatPos = 0;
            cache_mpMasterUid2SeatPos.put(seatKey, seatPos);
        }

        // The raw Map cast relies on tag 1 holding Long keys and Integer values, as the template
        // says.
        this.setMpMasterUid2SeatPos((Map)_is.read(cache_mpMasterUid2SeatPos, 1, false));
        if (cache_mpReceptionEvaluate == null) {
            cache_mpReceptionEvaluate = new HashMap();
            Long evaluateKey = 0L;
            // An empty ReceptionEvaluateSummary stands in as the value type for tag 2, paired with
            // the placeholder key 0L.
            ReceptionEvaluateSummary summary = new ReceptionEvaluateSummary();
            cache_mpReceptionEvaluate.put(evaluateKey, summary);
        }

        // With false as the last argument, a stream without tag 2 still decodes without error.
        this.setMpReceptionEvaluate((Map)_is.read(cache_mpReceptionEvaluate, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _disPlayer = new JceDisplayer(_os, _level);
        _disPlayer.display(this.vMaster, "vMaster");
        _disPlayer.display(this.mpMasterUid2SeatPos, "mpMasterUid2SeatPos");
        _disPlayer.display(this.mpReceptionEvaluate, "mpReceptionEvaluate");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // Parcel content is the full JCE encoding, written as one byte array.
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<MasterProfileInRoomRsp> CREATOR = new Creator<MasterProfileInRoomRsp>() {
        @Override
        public MasterProfileInRoomRsp createFromParcel(Parcel source) {
            return parseFromParcel(source);
        }

        @Override
        public MasterProfileInRoomRsp[] newArray(int size) {
            return createArray(size);
        }

        public MasterProfileInRoomRsp parseFromParcel(Parcel p) {
            byte[] _ba = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_ba);
            MasterProfileInRoomRsp _t = new MasterProfileInRoomRsp();
            _t.readFrom(_is);
            return _t;
        }

        public MasterProfileInRoomRsp[] createArray(int size) {
            return new MasterProfileInRoomRsp[size];
        }
    };
}
