/*
 * Carries the reply to a keyword search as a JCE struct: a trace string, two ints, a list of
 * MobileSearchModule, a jump URL string and a MobileSearchBanner, under tags 0 to 5. writeTo
 * encodes the fields in tag order, and readFrom decodes them under the same tags. readFrom uses
 * lazily built static templates to tell the stream which object and list types to expect. The
 * Parcelable side wraps these two methods, so an instance crosses a Parcel as one JCE byte array.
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

public class MobileSearchByKeywordRsp
        extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Reads back the one byte array that writeToParcel writes and decodes it through readFrom into
     * a fresh instance.
     */
    public static final Parcelable.Creator<MobileSearchByKeywordRsp> CREATOR
            = new Parcelable.Creator<MobileSearchByKeywordRsp>() {
        public MobileSearchByKeywordRsp createFromParcel(Parcel _in) {
            byte[] bs = _in.createByteArray();
            JceInputStream _ji = new JceInputStream();
            _ji.warp(bs);
            MobileSearchByKeywordRsp _jceStruct = new MobileSearchByKeywordRsp();
            _jceStruct.readFrom(_ji);
            return _jceStruct;
        }

        public MobileSearchByKeywordRsp[] newArray(int size) {
          return createArray(size);
        }

        public MobileSearchByKeywordRsp[] createArray(int size) {
            return new MobileSearchByKeywordRsp[size];
        }
    };
    public String sTraceId = "";

    public void setSTraceId(String _p) {
        this.sTraceId = _p;
    }

    public int iJumpTab = 0;

    public void setIJumpTab(int _p) {
        this.iJumpTab = _p;
    }

    /**
     * Declared and encoded as an int, not a boolean, so it goes through the int write and read
     * overloads under tag 2.
     */
    public int bIsMomentTopic = 0;

    public void setBIsMomentTopic(int _p) {
        this.bIsMomentTopic = _p;
    }

    public ArrayList<MobileSearchModule> vMobileModule = null;

    public void setVMobileModule(ArrayList<MobileSearchModule> _p) {
        this.vMobileModule = _p;
    }

    public String sJumpUrl = "";

    public void setSJumpUrl(String _p) {
        this.sJumpUrl = _p;
    }

    public MobileSearchBanner tBanner = null;

    public void setTBanner(MobileSearchBanner _p) {
        this.tBanner = _p;
    }

    /**
     * Two responses are equal only when they are the same class and all six fields match under
     * JceUtil.equals, including the module list and the banner.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || (getClass() != o.getClass()))
            return false;
        MobileSearchByKeywordRsp t = (MobileSearchByKeywordRsp) o;
        return (JceUtil.equals(this.sTraceId, t.sTraceId)) && (
                JceUtil.equals(this.iJumpTab, t.iJumpTab)) && (
                JceUtil.equals(this.bIsMomentTopic, t.bIsMomentTopic)) && (
                JceUtil.equals(this.vMobileModule, t.vMobileModule)) && (
                JceUtil.equals(this.sJumpUrl, t.sJumpUrl)) && (
                JceUtil.equals(this.tBanner, t.tBanner));
    }

    /**
     * Folds the six field hashes through Arrays.hashCode as 31*result + h, starting from 1. Order
     * matters: with hashes 1 then 2 the step gives 31*(31+1)+2=994, while 2 then 1 gives
     * 31*(31+2)+1=1024.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.sTraceId), JceUtil.hashCode(this.iJumpTab),
                JceUtil.hashCode(this.bIsMomentTopic),
                JceUtil.hashCode(this.vMobileModule),
                JceUtil.hashCode(this.sJumpUrl),
                JceUtil.hashCode(this.tBanner)});
    }

    public MobileSearchByKeywordRsp() {
        setSTraceId(this.sTraceId);
        setIJumpTab(this.iJumpTab);
        setBIsMomentTopic(this.bIsMomentTopic);
        setVMobileModule(this.vMobileModule);
        setSJumpUrl(this.sJumpUrl);
        setTBanner(this.tBanner);
    }

    public int describeContents() {
      return 0;
    }

    /**
     * Object.clone copies references only, so the clone shares the same module list and banner,
     * and a change to the list through one instance is seen by the other.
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

    /**
     * The strings, the list and the banner are skipped when null, so those tags are absent from
     * the stream; iJumpTab and bIsMomentTopic are written on every call.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sTraceId != null) {
            _os.write(this.sTraceId, 0);
        }
        _os.write(this.iJumpTab, 1);
        _os.write(this.bIsMomentTopic, 2);
        if (this.vMobileModule != null) {
            _os.write(this.vMobileModule, 3);
        }
        if (this.sJumpUrl != null) {
            _os.write(this.sJumpUrl, 4);
        }
        if (this.tBanner != null) {
            _os.write(this.tBanner, 5);
        }
    }

    /**
     * Templates shared by every instance, built on the first readFrom and then reused as type
     * examples for tags 3 and 5.
     */
    static ArrayList<MobileSearchModule> defaultVMobileModule;
    static MobileSearchBanner defaultTBanner;

    public void readFrom(JceInputStream _is) {
        setSTraceId(_is.readString(0, false));
        setIJumpTab(_is.read(this.iJumpTab, 1, false));
        setBIsMomentTopic(_is.read(this.bIsMomentTopic, 2, false));
        // The list template holds one default MobileSearchModule so the stream has an element of
        // the expected type when it decodes tag 3.
        if (defaultVMobileModule == null) {
            defaultVMobileModule = new ArrayList();
            MobileSearchModule localMobileSearchModule = new MobileSearchModule();
            defaultVMobileModule.add(localMobileSearchModule);
        }
        setVMobileModule((ArrayList) _is.read(defaultVMobileModule, 3, false));
        setSJumpUrl(_is.readString(4, false));
        if (defaultTBanner == null) {
            defaultTBanner = new MobileSearchBanner();
        }
        setTBanner((MobileSearchBanner) _is.read(defaultTBanner, 5, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sTraceId, "sTraceId");
        _ds.display(this.iJumpTab, "iJumpTab");
        _ds.display(this.bIsMomentTopic, "bIsMomentTopic");
        _ds.display(this.vMobileModule, "vMobileModule");
        _ds.display(this.sJumpUrl, "sJumpUrl");
        _ds.display(this.tBanner, "tBanner");
    }

    /**
     * Encodes the struct with writeTo into a fresh JceOutputStream and writes the bytes as one
     * array; flags is not consulted.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
