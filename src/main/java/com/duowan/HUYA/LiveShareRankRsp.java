/*
 * Holds a response made of a list of GameLiveInfo entries, two Long-keyed maps and two ints, and
 * converts it to and from the JCE tagged binary form. writeTo emits tags 0 to 4 in order and skips
 * null collections. readFrom reads the same tags back, using lazily built static samples to tell
 * the stream which element types the list and maps hold. Parcel transport reuses that encoding:
 * writeToParcel writes the JCE bytes as one byte array, and CREATOR decodes them through readFrom.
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

public class LiveShareRankRsp extends JceStruct implements Parcelable, Cloneable {
    public ArrayList<GameLiveInfo> vLives = null;
    public int iGameId = 0;
    public Map<Long, Long> tHotValues = null;
    public int iHostRank = 0;
    public Map<Long, String> mpLabel = null;

    /**
     * Each setter is handed the value its field already holds from its initializer, so a new
     * instance keeps null collections and zero ints.
     */
    public LiveShareRankRsp() {
        setVLives(this.vLives);
        setIGameId(this.iGameId);
        setTHotValues(this.tHotValues);
        setIHostRank(this.iHostRank);
        setMpLabel(this.mpLabel);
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

    public void setVLives(ArrayList<GameLiveInfo> pVLives) {
        this.vLives = pVLives;
    }

    public void setIGameId(int pIGameId) {
        this.iGameId = pIGameId;
    }

    public void setTHotValues(Map<Long, Long> pTHotValues) {
        this.tHotValues = pTHotValues;
    }

    public void setIHostRank(int pIHostRank) {
        this.iHostRank = pIHostRank;
    }

    public void setMpLabel(Map<Long, String> pMpLabel) {
        this.mpLabel = pMpLabel;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LiveShareRankRsp other = (LiveShareRankRsp) obj;
        return JceUtil.equals(this.vLives, other.vLives) && JceUtil.equals(this.iGameId, other.iGameId) && JceUtil.equals(this.tHotValues, other.tHotValues) && JceUtil.equals(this.iHostRank, other.iHostRank) && JceUtil.equals(this.mpLabel, other.mpLabel);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vLives), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.tHotValues), JceUtil.hashCode(this.iHostRank), JceUtil.hashCode(this.mpLabel)});
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (this.vLives != null) {
            os.write(this.vLives, 0);
        }
        os.write(this.iGameId, 1);
        if (this.tHotValues != null) {
            os.write(this.tHotValues, 2);
        }
        os.write(this.iHostRank, 3);
        if (this.mpLabel != null) {
            os.write(this.mpLabel, 4);
        }
    }

    /**
     * These are shared by every instance and built on the first readFrom. Each holds one sample
     * entry whose types guide the decoding of tags 0, 2 and 4.
     */
    static ArrayList<GameLiveInfo> DefaultLives = null;
    static Map<Long, Long> DefaultHotValues = null;
    static Map<Long, String> DefaultLabels = null;

    @Override
    public void readFrom(JceInputStream is) {
        if (DefaultLives == null) {
            DefaultLives = new ArrayList<>();
            GameLiveInfo gameLiveInfo = new GameLiveInfo();
            DefaultLives.add(gameLiveInfo);
        }
        setVLives((ArrayList) is.read(DefaultLives, 0, false));
        // For an int read, the current field value is the fallback, so if tag 1 is absent a
        // freshly built object keeps iGameId at 0.
        setIGameId(is.read(this.iGameId, 1, false));
        if (DefaultHotValues == null) {
            Long l = 0L;
            Long valueOf = 0L;
            DefaultHotValues = new HashMap();
            DefaultHotValues.put(l, valueOf);
        }
        setTHotValues((Map) is.read(DefaultHotValues, 2, false));
        setIHostRank(is.read(this.iHostRank, 3, false));
        if (DefaultLabels == null) {
            Long l2 = 0L;
            DefaultLabels = new HashMap();
            DefaultLabels.put(l2, "");
        }
        setMpLabel((Map) is.read(DefaultLabels, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vLives, "vLives");
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.tHotValues, "tHotValues");
        _ds.display(this.iHostRank, "iHostRank");
        _ds.display(this.mpLabel, "mpLabel");
    }

    public static final Parcelable.Creator<LiveShareRankRsp> CREATOR = new Parcelable.Creator<LiveShareRankRsp>() {

        @Override
        public LiveShareRankRsp createFromParcel(Parcel in) {
            return parseParcel(in);
        }

        @Override
        public LiveShareRankRsp[] newArray(int size) {
            return newArrayOfSize(size);
        }

        public LiveShareRankRsp parseParcel(Parcel in) {
            // Reads back the single byte array that writeToParcel wrote, so the two must stay
            // paired; any other parcel layout would hand readFrom the wrong bytes.
            byte[] _eb = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_eb);
            LiveShareRankRsp _ret = new LiveShareRankRsp();
            _ret.readFrom(_is);
            return _ret;
        }

        public LiveShareRankRsp[] newArrayOfSize(int size) {
            return new LiveShareRankRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }
}
