/*
 * Holds a reward-ad configuration response and carries it through JCE tags 0 to 8 and through
 * Android Parcels. The response has a code and message, two flags, a config object, an expire
 * time, a map of AdLayout keyed by Long, an AdStatus and a PermanentSlotConfig. Parcel support
 * wraps the JCE bytes: writeToParcel encodes via writeTo, and CREATOR decodes a byte array with
 * readFrom into a new instance. Four static templates tell the stream what object types to build
 * for tags 4, 6, 7 and 8. They are built on the first decode and shared by all instances.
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
import java.util.HashMap;
import java.util.Map;

public class RewardAdConfigRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * createFromParcel must read the parcel exactly as writeToParcel wrote it: one byte array and
     * nothing else.
     */
    public static final Parcelable.Creator<RewardAdConfigRsp> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return readRsp(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public RewardAdConfigRsp readRsp(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            RewardAdConfigRsp response = new RewardAdConfigRsp();
            response.readFrom(jis);
            return response;
        }

        public RewardAdConfigRsp[] createArray(int i) {
            return new RewardAdConfigRsp[i];
        }
    };
    static RewardAdConfigVo defaultConfig;
    static Map<Long, AdLayout> defaultAdLayoutMap;
    static AdStatus defaultAdStatus;
    static PermanentSlotConfig defaultPermanentSlotConfig;
    public int code = 0;
    public String message = "";
    /**
     * Both flags start true, unlike the other fields. readFrom passes the current value as the
     * fallback, so on a fresh instance a missing tag 2 or 3 decodes as true.
     */
    public boolean hasConfig = true;
    public boolean request = true;
    public RewardAdConfigVo config = null;
    public long expireTime = 0;
    public Map<Long, AdLayout> adLayoutMap = null;
    public AdStatus adStatus = null;
    public PermanentSlotConfig permanentSlotConfig = null;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setHasConfig(boolean hasConfig) {
        this.hasConfig = hasConfig;
    }

    public void setRequest(boolean request) {
        this.request = request;
    }

    public void setConfig(RewardAdConfigVo config) {
        this.config = config;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setAdLayoutMap(Map<Long, AdLayout> adLayoutMap) {
        this.adLayoutMap = adLayoutMap;
    }

    public void setAdStatus(AdStatus adStatus) {
        this.adStatus = adStatus;
    }

    public void setPermanentSlotConfig(PermanentSlotConfig permanentSlotConfig) {
        this.permanentSlotConfig = permanentSlotConfig;
    }

    /**
     * Feeds each initializer back through its setter, leaving code 0, an empty message, both flags
     * true and the object fields null.
     */
    public RewardAdConfigRsp() {
        setCode(this.code);
        setMessage(this.message);
        setHasConfig(this.hasConfig);
        setRequest(this.request);
        setConfig(this.config);
        setExpireTime(this.expireTime);
        setAdLayoutMap(this.adLayoutMap);
        setAdStatus(this.adStatus);
        setPermanentSlotConfig(this.permanentSlotConfig);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RewardAdConfigRsp t = (RewardAdConfigRsp) o;
        // All nine fields take part. hashCode below folds the same fields in the same order, which
        // keeps the two methods consistent.
        return JceUtil.equals(this.code, t.code) && JceUtil.equals(this.message, t.message) && JceUtil.equals(this.hasConfig, t.hasConfig) && JceUtil.equals(this.request, t.request) && JceUtil.equals(this.config, t.config) && JceUtil.equals(this.expireTime, t.expireTime) && JceUtil.equals(this.adLayoutMap, t.adLayoutMap) && JceUtil.equals(this.adStatus, t.adStatus) && JceUtil.equals(this.permanentSlotConfig, t.permanentSlotConfig);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.message), JceUtil.hashCode(this.hasConfig), JceUtil.hashCode(this.request), JceUtil.hashCode(this.config), JceUtil.hashCode(this.expireTime), JceUtil.hashCode(this.adLayoutMap), JceUtil.hashCode(this.adStatus), JceUtil.hashCode(this.permanentSlotConfig)});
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

    @Override
    public void writeTo(JceOutputStream _os) {
        // code, hasConfig, request and expireTime are always written. The message and the four
        // object fields are skipped when null.
        _os.write(this.code, 0);
        String msg = this.message;
        if (msg != null) {
            _os.write(msg, 1);
        }
        _os.write(this.hasConfig, 2);
        _os.write(this.request, 3);
        RewardAdConfigVo configVo = this.config;
        if (configVo != null) {
            _os.write(configVo, 4);
        }
        _os.write(this.expireTime, 5);
        Map<Long, AdLayout> layoutMap = this.adLayoutMap;
        if (layoutMap != null) {
            _os.write(layoutMap, 6);
        }
        AdStatus status = this.adStatus;
        if (status != null) {
            _os.write(status, 7);
        }
        PermanentSlotConfig slotConfig = this.permanentSlotConfig;
        if (slotConfig != null) {
            _os.write(slotConfig, 8);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setCode(_is.read(this.code, 0, false));
        // The message is read with no fallback argument, so on a missing tag 1 it takes whatever
        // readString returns rather than the current field value.
        setMessage(_is.readString(1, false));
        setHasConfig(_is.read(this.hasConfig, 2, false));
        setRequest(_is.read(this.request, 3, false));
        if (defaultConfig == null) {
            defaultConfig = new RewardAdConfigVo();
        }
        setConfig((RewardAdConfigVo) _is.read(defaultConfig, 4, false));
        setExpireTime(_is.read(this.expireTime, 5, false));
        // The template map holds one entry, key 0L with a blank AdLayout, so the stream knows both
        // the key and value types. The map that the read returns, not the template, is what gets
        // stored.
        if (defaultAdLayoutMap == null) {
            defaultAdLayoutMap = new HashMap<>();
            Long key = 0L;
            AdLayout layout = new AdLayout();
            defaultAdLayoutMap.put(key, layout);
        }
        // This is a raw cast, so the generic key and value types are not checked at runtime here.
        setAdLayoutMap((Map) _is.read(defaultAdLayoutMap, 6, false));
        if (defaultAdStatus == null) {
            defaultAdStatus = new AdStatus();
        }
        setAdStatus((AdStatus) _is.read(defaultAdStatus, 7, false));
        // Like the other templates, this one is created once and reused by every later decode.
        if (defaultPermanentSlotConfig == null) {
            defaultPermanentSlotConfig = new PermanentSlotConfig();
        }
        setPermanentSlotConfig((PermanentSlotConfig) _is.read(defaultPermanentSlotConfig, 8, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.code, "code");
        _ds.display(this.message, "message");
        _ds.display(this.hasConfig, "hasConfig");
        _ds.display(this.request, "request");
        _ds.display(this.config, "config");
        _ds.display(this.expireTime, "expireTime");
        _ds.display(this.adLayoutMap, "adLayoutMap");
        _ds.display(this.adStatus, "adStatus");
        _ds.display(this.permanentSlotConfig, "permanentSlotConfig");
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
