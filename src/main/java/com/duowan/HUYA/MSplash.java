/*
 * Holds one splash entry of seventeen fields and converts it to and from the tagged JCE binary
 * form, numbering the fields 0 to 16 in declaration order. readFrom and writeTo must use the same
 * tag for each field, or data written by one side is decoded into the wrong field by the other.
 * The Parcelable methods reuse the same pair by shipping the whole struct as one byte array. Three
 * static template objects are created on the first read and then shared by every instance to
 * decode the two lists and the nested SlotAd.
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

public class MSplash extends JceStruct implements Cloneable, Parcelable {

    /**
     * Field initializers run before this body, so each setter receives the field's own default. A
     * new entry therefore starts with empty strings, zero numbers, and null lists and slot.
     */
    public MSplash() {
        setUrl(this.sUrl);
        setImage(this.sImage);
        setTitle(this.sTitle);
        setIsSkip(this.iIsSkip);
        setKeepTime(this.iKeepTime);
        setEndDate(this.lEndDate);
        setBeginDate(this.lBeginDate);
        setTraceId(this.sTraceId);
        setType(this.iType);
        setResourceUrl(this.sResourceUrl);
        setShowType(this.iShowType);
        setShowTimes(this.iShowTimes);
        setId(this.iId);
        setMd5(this.sMd5);
        setClickUrl(this.vClickUrl);
        setExposureUrl(this.vExposureUrl);
        setSlotAd(this.tSlotAd);
    }
    /**
     * These defaults are what a fresh instance holds. readFrom also falls back on the current
     * value of each numeric field when its tag is absent.
     */
    public String sUrl = "";
    public String sImage = "";
    public String sTitle = "";
    public int iIsSkip = 0;
    public int iKeepTime = 0;
    public long lEndDate = 0L;
    public long lBeginDate = 0L;
    public String sTraceId = "";
    public int iType = 0;
    public String sResourceUrl = "";
    public int iShowType = 0;
    public int iShowTimes = 0;
    public int iId = 0;
    public String sMd5 = "";
    /**
     * These stay null until set or read, and writeTo leaves out tags 14 to 16 while they are null.
     */
    public ArrayList<String> vClickUrl = null;
    public ArrayList<String> vExposureUrl = null;
    public SlotAd tSlotAd = null;

    public void setUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    public void setImage(String sImage) {
        this.sImage = sImage;
    }

    public void setTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public void setIsSkip(int iIsSkip) {
        this.iIsSkip = iIsSkip;
    }

    public void setKeepTime(int iKeepTime) {
        this.iKeepTime = iKeepTime;
    }

    public void setEndDate(long lEndDate) {
        this.lEndDate = lEndDate;
    }

    public void setBeginDate(long lBeginDate) {
        this.lBeginDate = lBeginDate;
    }

    public void setTraceId(String sTraceId) {
        this.sTraceId = sTraceId;
    }

    public void setType(int iType) {
        this.iType = iType;
    }

    public void setResourceUrl(String sResourceUrl) {
        this.sResourceUrl = sResourceUrl;
    }

    public void setShowType(int iShowType) {
        this.iShowType = iShowType;
    }

    public void setShowTimes(int iShowTimes) {
        this.iShowTimes = iShowTimes;
    }

    public int getId() {
        return iId;
    }

    public void setId(int iId) {
        this.iId = iId;
    }

    public void setMd5(String sMd5) {
        this.sMd5 = sMd5;
    }

    public void setClickUrl(ArrayList<String> vClickUrl) {
        this.vClickUrl = vClickUrl;
    }

    public void setExposureUrl(ArrayList<String> vExposureUrl) {
        this.vExposureUrl = vExposureUrl;
    }

    public SlotAd getSlotAd() {
        return tSlotAd;
    }

    public void setSlotAd(SlotAd tSlotAd) {
        this.tSlotAd = tSlotAd;
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares both lists and the SlotAd with the
     * original. If super.clone throws CloneNotSupportedException, the exception is swallowed and
     * null is returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return o;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag is read as optional, so a stream that lacks a field does not fail here.
        setUrl(_is.readString(0, false));
        setImage(_is.readString(1, false));
        setTitle(_is.readString(2, false));
        // Each numeric read passes the field's current value as the default. A missing tag 3
        // therefore leaves iIsSkip as it was, which is 0 on a fresh instance.
        setIsSkip(_is.read(this.iIsSkip, 3, false));
        setKeepTime(_is.read(this.iKeepTime, 4, false));
        setEndDate(_is.read(this.lEndDate, 5, false));
        setBeginDate(_is.read(this.lBeginDate, 6, false));
        setTraceId(_is.readString(7, false));
        setType(_is.read(this.iType, 8, false));
        setResourceUrl(_is.readString(9, false));
        setShowType(_is.read(this.iShowType, 10, false));
        setShowTimes(_is.read(this.iShowTimes, 11, false));
        setId(_is.read(this.iId, 12, false));
        setMd5(_is.readString(13, false));
        // The template list holds one empty string so the reader is given a list whose element is
        // a String as the shape to decode at tag 14. It is built once and then reused by every
        // later read.
        if (cachedClickUrl == null) {
            cachedClickUrl = new ArrayList<String>();
            cachedClickUrl.add("");
        }
        setClickUrl((ArrayList<String>) _is.read(cachedClickUrl, 14, false));
        if (cachedExposureUrl == null) {
            cachedExposureUrl = new ArrayList<String>();
            cachedExposureUrl.add("");
        }
        setExposureUrl((ArrayList<String>) _is.read(cachedExposureUrl, 15, false));
        // The SlotAd template is created once and shared, and the object returned by the read, not
        // the template, is what gets stored.
        if (cachedSlotAd == null) {
            cachedSlotAd = new SlotAd();
        }
        setSlotAd((SlotAd) _is.read(cachedSlotAd, 16, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null string is skipped rather than written, so its tag is simply absent from the
        // output.
        if (null != this.sUrl) {
            _os.write(this.sUrl, 0);
        }
        if (null != this.sImage) {
            _os.write(this.sImage, 1);
        }
        if (null != this.sTitle) {
            _os.write(this.sTitle, 2);
        }
        // Numeric fields have no null state and are written every time, even when they hold 0.
        _os.write(this.iIsSkip, 3);
        _os.write(this.iKeepTime, 4);
        _os.write(this.lEndDate, 5);
        _os.write(this.lBeginDate, 6);
        if (null != this.sTraceId) {
            _os.write(this.sTraceId, 7);
        }
        _os.write(this.iType, 8);
        if (null != this.sResourceUrl) {
            _os.write(this.sResourceUrl, 9);
        }
        _os.write(this.iShowType, 10);
        _os.write(this.iShowTimes, 11);
        _os.write(this.iId, 12);
        if (null != this.sMd5) {
            _os.write(this.sMd5, 13);
        }
        // Lists and the nested struct follow the same rule as strings, and nothing is written for
        // them while they are null.
        if (null != this.vClickUrl) {
            _os.write(this.vClickUrl, 14);
        }
        if (null != this.vExposureUrl) {
            _os.write(this.vExposureUrl, 15);
        }
        if (null != this.tSlotAd) {
            _os.write(this.tSlotAd, 16);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field under its own name at the given indent level, in tag order, for
        // debugging output.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sUrl, "sUrl");
        _ds.display(sImage, "sImage");
        _ds.display(sTitle, "sTitle");
        _ds.display(iIsSkip, "iIsSkip");
        _ds.display(iKeepTime, "iKeepTime");
        _ds.display(lEndDate, "lEndDate");
        _ds.display(lBeginDate, "lBeginDate");
        _ds.display(sTraceId, "sTraceId");
        _ds.display(iType, "iType");
        _ds.display(sResourceUrl, "sResourceUrl");
        _ds.display(iShowType, "iShowType");
        _ds.display(iShowTimes, "iShowTimes");
        _ds.display(iId, "iId");
        _ds.display(sMd5, "sMd5");
        _ds.display(vClickUrl, "vClickUrl");
        _ds.display(vExposureUrl, "vExposureUrl");
        _ds.display(tSlotAd, "tSlotAd");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Requires the exact class, so an instance of a subclass is never equal to an MSplash.
        if (MSplash.class != o.getClass()) {
            return false;
        }
        MSplash that = (MSplash) o;
        return (JceUtil.equals(this.sUrl, that.sUrl))
                && (JceUtil.equals(this.sImage, that.sImage))
                && (JceUtil.equals(this.sTitle, that.sTitle))
                && (JceUtil.equals(this.iIsSkip, that.iIsSkip))
                && (JceUtil.equals(this.iKeepTime, that.iKeepTime))
                && (JceUtil.equals(this.lEndDate, that.lEndDate))
                && (JceUtil.equals(this.lBeginDate, that.lBeginDate))
                && (JceUtil.equals(this.sTraceId, that.sTraceId))
                && (JceUtil.equals(this.iType, that.iType))
                && (JceUtil.equals(this.sResourceUrl, that.sResourceUrl))
                && (JceUtil.equals(this.iShowType, that.iShowType))
                && (JceUtil.equals(this.iShowTimes, that.iShowTimes))
                && (JceUtil.equals(this.iId, that.iId))
                && (JceUtil.equals(this.sMd5, that.sMd5))
                && (JceUtil.equals(this.vClickUrl, that.vClickUrl))
                && (JceUtil.equals(this.vExposureUrl, that.vExposureUrl))
                && (JceUtil.equals(this.tSlotAd, that.tSlotAd));
    }

    @Override
    public int hashCode() {
        // Hashes the same seventeen fields that equals compares, so equal entries always produce
        // equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sUrl), JceUtil.hashCode(sImage), JceUtil.hashCode(sTitle),
                JceUtil.hashCode(iIsSkip), JceUtil.hashCode(iKeepTime), JceUtil.hashCode(lEndDate),
                JceUtil.hashCode(lBeginDate), JceUtil.hashCode(sTraceId), JceUtil.hashCode(iType),
                JceUtil.hashCode(sResourceUrl), JceUtil.hashCode(iShowType), JceUtil.hashCode(iShowTimes),
                JceUtil.hashCode(iId), JceUtil.hashCode(sMd5), JceUtil.hashCode(vClickUrl),
                JceUtil.hashCode(vExposureUrl), JceUtil.hashCode(tSlotAd)});
    }
    /**
     * These templates are static and shared by all instances, and only readFrom creates them.
     */
    public static ArrayList<String> cachedClickUrl;
    public static ArrayList<String> cachedExposureUrl;
    public static SlotAd cachedSlotAd;

    /*
     * Implementation of {@link android.os.Parcelable}.
     */
    public static final Parcelable.Creator<MSplash> CREATOR = new Parcelable.Creator<MSplash>() {
        public MSplash createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: it takes the single byte array, wraps it in a JCE input
            // stream and decodes it into a fresh instance.
            byte[] data = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            MSplash ret = new MSplash();
            ret.readFrom(is);
            return ret;
        }

        public MSplash[] newArray(int size) {
            return new MSplash[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags are ignored, and the whole struct goes into the parcel as one length-prefixed byte
     * array that createFromParcel reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] data = os.toByteArray();
        parcel.writeByteArray(data);
    }
}
