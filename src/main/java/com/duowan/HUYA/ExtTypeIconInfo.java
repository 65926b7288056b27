/*
 * Holds seven int values and one string, and converts them to and from the JCE tagged binary
 * format, Android parcels and a text dump. writeTo and readFrom give the fields tags 0 to 7 in
 * declaration order. The Parcelable methods wrap the whole JCE encoding in one byte array instead
 * of writing fields one by one. ExtTypeAuthority embeds an instance of this class under its tag
 * 10, so this layout is nested inside that one's encoding.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ExtTypeIconInfo extends JceStruct implements Parcelable, Cloneable {
    public int showFlag = 0;
    public int triggerTime = 0;
    public int isCountDown = 0;
    public int countDown = 0;
    public int serverCurrentTime = 0;
    public int isCornerMark = 0;
    /**
     * The only reference field. It starts as an empty string rather than null, so a default
     * instance still writes tag 6.
     */
    public String cornerMarkUrl = "";
    public int entranceSite = 0;

    /**
     * Equal only for the same class with all eight fields matching through JceUtil.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ExtTypeIconInfo other = (ExtTypeIconInfo) obj;
        return ( JceUtil.equals(this.showFlag, other.showFlag) && JceUtil.equals(this.triggerTime, other.triggerTime) && JceUtil.equals(this.isCountDown, other.isCountDown) && JceUtil.equals(this.countDown, other.countDown) && JceUtil.equals(this.serverCurrentTime, other.serverCurrentTime) && JceUtil.equals(this.isCornerMark, other.isCornerMark) && JceUtil.equals(this.cornerMarkUrl, other.cornerMarkUrl) && JceUtil.equals(this.entranceSite, other.entranceSite) );
    }
    
    /**
     * Hashes the same eight fields as equals, so equal instances hash alike.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(showFlag),
            JceUtil.hashCode(triggerTime),
            JceUtil.hashCode(isCountDown),
            JceUtil.hashCode(countDown),
            JceUtil.hashCode(serverCurrentTime),
            JceUtil.hashCode(isCornerMark),
            JceUtil.hashCode(cornerMarkUrl),
            JceUtil.hashCode(entranceSite)
        });
    }

    /**
     * Object.clone copies the fields one for one. Because String is immutable, sharing the
     * cornerMarkUrl reference leaves the copy independent of the original.
     */
    @Override
    public Object clone() {
        Object o = null;

        try{
            o = super.clone();
        } catch(CloneNotSupportedException e) {
            assert(false);
        }

        return o;
    }

    /**
     * Writes tags 0 to 7 in declaration order, and readFrom must use the same numbers.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.showFlag, 0);
        _os.write(this.triggerTime, 1);
        _os.write(this.isCountDown, 2);
        _os.write(this.countDown, 3);
        _os.write(this.serverCurrentTime, 4);
        _os.write(this.isCornerMark, 5);
        // Tag 6 is left out only when the URL has been set to null.
        if(null != this.cornerMarkUrl) {
            _os.write(this.cornerMarkUrl, 6);
        }
        _os.write(this.entranceSite, 7);
    }

    /**
     * Each int read falls back to the field's current value when its tag is absent.
     */
    public void readFrom(JceInputStream _is) {
        this.showFlag = _is.read(this.showFlag, 0, false);
        this.triggerTime = _is.read(this.triggerTime, 1, false);
        this.isCountDown = _is.read(this.isCountDown, 2, false);
        this.countDown = _is.read(this.countDown, 3, false);
        this.serverCurrentTime = _is.read(this.serverCurrentTime, 4, false);
        this.isCornerMark = _is.read(this.isCornerMark, 5, false);
        // Unlike the int reads, readString is not passed the current value as a fallback. The
        // outcome for a missing tag 6 therefore comes from readString alone.
        this.cornerMarkUrl = _is.readString(6, false);
        this.entranceSite = _is.read(this.entranceSite, 7, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.showFlag, "showFlag");
        _ds.display(this.triggerTime, "triggerTime");
        _ds.display(this.isCountDown, "isCountDown");
        _ds.display(this.countDown, "countDown");
        _ds.display(this.serverCurrentTime, "serverCurrentTime");
        _ds.display(this.isCornerMark, "isCornerMark");
        _ds.display(this.cornerMarkUrl, "cornerMarkUrl");
        _ds.display(this.entranceSite, "entranceSite");
    }

    /**
     * Encodes the struct with writeTo and stores the bytes as one array, ignoring the flags
     * argument.
     */
    public void writeToParcel(Parcel arg0, int arg1) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte [] _buf = _os.toByteArray();
        arg0.writeByteArray(_buf);
    }

    /**
     * Decodes that single array back through readFrom into a fresh instance, so the layout must
     * match writeToParcel.
     */
    public static final Creator<ExtTypeIconInfo> CREATOR = new Creator<ExtTypeIconInfo>(){
        @Override
        public ExtTypeIconInfo[] newArray(int size){
            return new ExtTypeIconInfo[size];
        }
        @Override
        public ExtTypeIconInfo createFromParcel(Parcel source){
            byte [] _buf = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            ExtTypeIconInfo _ret = new ExtTypeIconInfo();
            _ret.readFrom(_is);
            return _ret;
        }
    };

    public int describeContents(){
        return 0;
    }

    public void setShowFlag(int showFlag) {
    this.showFlag = showFlag;
    }

    public void setTriggerTime(int triggerTime) {
    this.triggerTime = triggerTime;
    }

    public void setIsCountDown(int isCountDown) {
    this.isCountDown = isCountDown;
    }

    public void setCountDown(int countDown) {
    this.countDown = countDown;
    }

    public void setServerCurrentTime(int serverCurrentTime) {
    this.serverCurrentTime = serverCurrentTime;
    }

    public void setIsCornerMark(int isCornerMark) {
    this.isCornerMark = isCornerMark;
    }

    public void setCornerMarkUrl(String cornerMarkUrl) {
    this.cornerMarkUrl = cornerMarkUrl;
    }

    public void setEntranceSite(int entranceSite) {
    this.entranceSite = entranceSite;
    }

    /**
     * The setters are passed the fields' initializer values, so a new instance has every int at 0
     * and an empty URL.
     */
    public ExtTypeIconInfo() {
        this.setShowFlag(showFlag);
        this.setTriggerTime(triggerTime);
        this.setIsCountDown(isCountDown);
        this.setCountDown(countDown);
        this.setServerCurrentTime(serverCurrentTime);
        this.setIsCornerMark(isCornerMark);
        this.setCornerMarkUrl(cornerMarkUrl);
        this.setEntranceSite(entranceSite);
    }

}
