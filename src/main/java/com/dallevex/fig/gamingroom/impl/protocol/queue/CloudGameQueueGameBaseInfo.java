/*
 * Holds the descriptive data of one game in the cloud-game queue protocol and converts it between
 * JCE binary form and Android parcels. writeTo emits each field under a fixed tag from 0 to 9, and
 * readFrom reads the same tags back, so these two methods and any peer using this schema must
 * agree on that numbering. writeToParcel wraps the writeTo bytes in a single byte array, and
 * CREATOR reverses this by wrapping those bytes in a JceInputStream and calling readFrom on a
 * fresh instance. equals and hashCode cover the same ten fields, which keeps them consistent with
 * each other.
 */
package com.dallevex.fig.gamingroom.impl.protocol.queue;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class CloudGameQueueGameBaseInfo extends JceStruct implements Parcelable, Cloneable {

    public String sGamePackage = "";

    public String sGameName = "";

    public String sWebPic = "";

    public String sMobilePic = "";

    /**
     * Defaults to true, and readFrom passes the current value as the fallback, so a stream without
     * tag 4 leaves it true on a new instance.
     */
    public boolean bIsVertical = true;

    public int iGameType = 0;

    /**
     * Starts null, so a new instance writes no tag 6 until a list is set.
     */
    public ArrayList<String> vOpType = null;

    public int iCodeRateType = 0;

    public int iTrialType = 0;

    public String sTrialGuideAction = "";

    /**
     * Each setter receives the field's own initializer value, so construction ends with the
     * declared defaults, for example an empty game name and bIsVertical true.
     */
    public CloudGameQueueGameBaseInfo() {
        setSGamePackage(sGamePackage);
        setSGameName(sGameName);
        setSWebPic(sWebPic);
        setSMobilePic(sMobilePic);
        setBIsVertical(bIsVertical);
        setIGameType(iGameType);
        setVOpType(vOpType);
        setICodeRateType(iCodeRateType);
        setITrialType(iTrialType);
        setSTrialGuideAction(sTrialGuideAction);
    }

    public void setSGamePackage(String sGamePackage) {
        this.sGamePackage = sGamePackage;
    }

    public void setSGameName(String sGameName) {
        this.sGameName = sGameName;
    }

    public void setSWebPic(String sWebPic) {
        this.sWebPic = sWebPic;
    }

    public void setSMobilePic(String sMobilePic) {
        this.sMobilePic = sMobilePic;
    }

    public void setBIsVertical(boolean bIsVertical) {
        this.bIsVertical = bIsVertical;
    }

    public void setIGameType(int iGameType) {
        this.iGameType = iGameType;
    }

    public void setVOpType(ArrayList<String> vOpType) {
        this.vOpType = vOpType;
    }

    public void setICodeRateType(int iCodeRateType) {
        this.iCodeRateType = iCodeRateType;
    }

    public void setITrialType(int iTrialType) {
        this.iTrialType = iTrialType;
    }

    public void setSTrialGuideAction(String sTrialGuideAction) {
        this.sTrialGuideAction = sTrialGuideAction;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CloudGameQueueGameBaseInfo that = (CloudGameQueueGameBaseInfo) o;

        // Every field takes part, so two instances that differ only in iTrialType are unequal;
        // hashCode below lists the same fields so that equal instances land in the same hash
        // bucket.
        return JceUtil.equals(this.sGamePackage, that.sGamePackage)
                && JceUtil.equals(this.sGameName, that.sGameName)
                && JceUtil.equals(this.sWebPic, that.sWebPic)
                && JceUtil.equals(this.sMobilePic, that.sMobilePic)
                && JceUtil.equals(this.bIsVertical, that.bIsVertical)
                && JceUtil.equals(this.iGameType, that.iGameType)
                && JceUtil.equals(this.vOpType, that.vOpType)
                && JceUtil.equals(this.iCodeRateType, that.iCodeRateType)
                && JceUtil.equals(this.iTrialType, that.iTrialType)
                && JceUtil.equals(this.sTrialGuideAction, that.sTrialGuideAction);

    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the per-field hashes starting from 1, taking 31 times the running
        // result plus the next value, so the order of this array fixes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sGamePackage), JceUtil.hashCode(sGameName),
                JceUtil.hashCode(sWebPic), JceUtil.hashCode(sMobilePic), JceUtil.hashCode(bIsVertical),
                JceUtil.hashCode(iGameType), JceUtil.hashCode(vOpType), JceUtil.hashCode(iCodeRateType),
                JceUtil.hashCode(iTrialType), JceUtil.hashCode(sTrialGuideAction)});
    }


    /**
     * Delegates to super.clone; if that throws CloneNotSupportedException, the assert fires only
     * when assertions are enabled, and otherwise null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null object field is left out of the stream rather than written, so a reader sees that
        // tag as absent; for example a null sGameName yields tag 0 followed by tags 2 onward, with
        // no tag 1.
        if (null != this.sGamePackage) {
            _os.write(this.sGamePackage, 0);
        }
        if (null != this.sGameName) {
            _os.write(this.sGameName, 1);
        }
        if (null != this.sWebPic) {
            _os.write(this.sWebPic, 2);
        }
        if (null != this.sMobilePic) {
            _os.write(this.sMobilePic, 3);
        }
        // Primitive fields have no null case and are written on every call.
        _os.write(this.bIsVertical, 4);
        _os.write(this.iGameType, 5);
        if (null != this.vOpType) {
            _os.write(this.vOpType, 6);
        }
        _os.write(this.iCodeRateType, 7);
        _os.write(this.iTrialType, 8);
        if (null != this.sTrialGuideAction) {
            _os.write(this.sTrialGuideAction, 9);
        }

    }

    /**
     * Shared by all instances and built on the first readFrom; the one-element list holding an
     * empty string only shows the stream that tag 6 decodes as a list of strings.
     */
    static  ArrayList<String> cache_vOpType;
    public void readFrom(JceInputStream _is) {
        // Every field is set unconditionally, so for an absent string tag the field takes whatever
        // readString returns in that case instead of keeping its empty-string default.
        this.setSGamePackage(_is.readString(0, false));
        this.setSGameName(_is.readString(1, false));
        this.setSWebPic(_is.readString(2, false));
        this.setSMobilePic(_is.readString(3, false));
        // The current value is passed as the fallback, so a missing tag keeps what the object
        // already holds, which is the constructor default only on a fresh instance.
        this.setBIsVertical(_is.read(this.bIsVertical, 4, false));
        this.setIGameType(_is.read(this.iGameType, 5, false));
        if (cache_vOpType == null) {
            cache_vOpType = new ArrayList<String>();
            cache_vOpType.add(""); 
        }
        // The stream uses the cached list to decide the element type of the list it returns for
        // tag 6.
        this.setVOpType((ArrayList<String>) _is.read(cache_vOpType, 6, false));
        this.setICodeRateType(_is.read(this.iCodeRateType, 7, false));
        this.setITrialType(_is.read(this.iTrialType, 8, false));
        this.setSTrialGuideAction(_is.readString(9, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its name at indentation level _level, giving a readable text
        // dump of the struct.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sGamePackage, "sGamePackage");
        _ds.display(sGameName, "sGameName");
        _ds.display(sWebPic, "sWebPic");
        _ds.display(sMobilePic, "sMobilePic");
        _ds.display(bIsVertical, "bIsVertical");
        _ds.display(iGameType, "iGameType");
        _ds.display(vOpType, "vOpType");
        _ds.display(iCodeRateType, "iCodeRateType");
        _ds.display(iTrialType, "iTrialType");
        _ds.display(sTrialGuideAction, "sTrialGuideAction");

    }


    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; the whole struct travels as the one byte array produced by
     * writeTo.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public final static Creator<CloudGameQueueGameBaseInfo> CREATOR = new Creator<CloudGameQueueGameBaseInfo>() {
        public CloudGameQueueGameBaseInfo createFromParcel(Parcel parcel) {
            return parseParcel(parcel);
        }

        public CloudGameQueueGameBaseInfo parseParcel(Parcel parcel) {
            // createByteArray reads back the single array written by writeToParcel, so the two
            // sides must stay paired on one array per instance.
            byte[] _bs = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bs);
            CloudGameQueueGameBaseInfo _tmp = new CloudGameQueueGameBaseInfo();
            _tmp.readFrom(_is);
            return _tmp;
        }

        // Parcel calls this to allocate typed arrays, whose elements start null.
        public CloudGameQueueGameBaseInfo[] newArray(int i) {
            return createArray(i);
        }

        public CloudGameQueueGameBaseInfo[] createArray(int i) {
            return new CloudGameQueueGameBaseInfo[i];
        }
    };
}
