/*
 * Holds thirteen settings, eleven ints and two CaptureFrameSize structs, and encodes them as JCE
 * tags 0 to 12 in declaration order. writeTo skips the two struct tags while they are null, and
 * readFrom decodes them through two shared static template objects created on first use.
 * Parcelable support wraps the same JCE bytes, so CREATOR and writeToParcel rely on readFrom and
 * writeTo staying in step. Every assignment in the constructor and readFrom goes through the
 * setters.
 */
package com.dallevex.fig.gamingroom.impl.protocol.mobile;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 录屏参数
 */
public class CloudGameCaptureParam
        extends JceStruct
        implements Cloneable, Parcelable
{
    /**
     * Reverses writeToParcel: reads the single byte array, wraps it in a JceInputStream and
     * decodes it into a new instance whose fields start at their defaults.
     */
    public static final Creator<CloudGameCaptureParam> CREATOR = new Creator<CloudGameCaptureParam>() {

        @Override
        public CloudGameCaptureParam createFromParcel(Parcel in) {
            byte[] b = in.createByteArray();
            JceInputStream _ip = new JceInputStream();
            _ip.warp(b);
            CloudGameCaptureParam _object = new CloudGameCaptureParam();
            _object.readFrom(_ip);
            return _object;
        }

        @Override
        public CloudGameCaptureParam[] newArray(int size) {
            return new CloudGameCaptureParam[size];
        }
    };

    /**
     * Tag 0; like every int field, an absent tag on decode keeps the value already held, which is
     * 0 for a fresh object.
     */
    public int encoderType = 0;
    //音频参数
    public int channel = 0;
    //视频参数
    public int videoFrameType = 0;
    /**
     * frameRate, bitrate and gopSize are tags 3, 4 and 5; they are plain ints with no range check
     * in this class.
     */
    public int frameRate = 0;
    public int bitrate = 0;
    public int gopSize = 0;
    //设置编码的相关参数
    public int profile = 0;
    /**
     * Tag 7, following profile at tag 6.
     */
    public int rcMode = 0;
    //物理分辨率
    public CaptureFrameSize physicalResolution = null;
    //虚拟分辨率
    public CaptureFrameSize virtualResolution = null;
    /**
     * Audio type, sample rate and sample interval take tags 10, 11 and 12, after the two
     * resolution structs.
     */
    public int audioType = 0;
    public int audioSampleRate = 0;
    public int audioSampleInterval = 0;

    /**
     * Runs every setter with the field's initial value, so a new instance has all ints at 0 and
     * both resolutions null; the static templates are not touched here.
     */
    public CloudGameCaptureParam() {
        CloudGameCaptureParam.this.setEncoderType(this.encoderType);
        CloudGameCaptureParam.this.setChannel(this.channel);
        CloudGameCaptureParam.this.setVideoFrameType(this.videoFrameType);
        CloudGameCaptureParam.this.setFrameRate(this.frameRate);
        CloudGameCaptureParam.this.setBitrate(this.bitrate);
        CloudGameCaptureParam.this.setGopSize(this.gopSize);
        CloudGameCaptureParam.this.setProfile(this.profile);
        CloudGameCaptureParam.this.setRcMode(this.rcMode);
        CloudGameCaptureParam.this.setPhysicalResolution(this.physicalResolution);
        CloudGameCaptureParam.this.setVirtualResolution(this.virtualResolution);
        CloudGameCaptureParam.this.setAudioType(this.audioType);
        CloudGameCaptureParam.this.setAudioSampleRate(this.audioSampleRate);
        CloudGameCaptureParam.this.setAudioSampleInterval(this.audioSampleInterval);
    }

    /**
     * Returns what super.clone gives, or null if it throws CloneNotSupportedException, so callers
     * must check for null before use.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * Appends all thirteen fields with their names at the given nesting level, in tag order; the
     * resolution structs are passed as objects.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.encoderType, "encoderType");
        _ds.display(this.channel, "channel");
        _ds.display(this.videoFrameType, "videoFrameType");
        _ds.display(this.frameRate, "frameRate");
        _ds.display(this.bitrate, "bitrate");
        _ds.display(this.gopSize, "gopSize");
        _ds.display(this.profile, "profile");
        _ds.display(this.rcMode, "rcMode");
        _ds.display(this.physicalResolution, "physicalResolution");
        _ds.display(this.virtualResolution, "virtualResolution");
        _ds.display(this.audioType, "audioType");
        _ds.display(this.audioSampleRate, "audioSampleRate");
        _ds.display(this.audioSampleInterval, "audioSampleInterval");
    }

    /**
     * Requires the exact class, so a subclass instance never equals one of this class, then
     * compares all thirteen fields in tag order and stops at the first difference.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else {
            Class cls = o.getClass();
            if(CloudGameCaptureParam.class != cls) {
                return false;
            } else {
                CloudGameCaptureParam that = (CloudGameCaptureParam)o;
                return !JceUtil.equals(this.encoderType, that.encoderType)?false:(!JceUtil.equals(this.channel, that.channel)?false:(!JceUtil.equals(this.videoFrameType, that.videoFrameType)?false:(!JceUtil.equals(this.frameRate, that.frameRate)?false:(!JceUtil.equals(this.bitrate, that.bitrate)?false:(!JceUtil.equals(this.gopSize, that.gopSize)?false:(!JceUtil.equals(this.profile, that.profile)?false:(!JceUtil.equals(this.rcMode, that.rcMode)?false:(!JceUtil.equals(this.physicalResolution, that.physicalResolution)?false:(!JceUtil.equals(this.virtualResolution, that.virtualResolution)?false:(!JceUtil.equals(this.audioType, that.audioType)?false:(!JceUtil.equals(this.audioSampleRate, that.audioSampleRate)?false:(!JceUtil.equals(this.audioSampleInterval, that.audioSampleInterval)?false:true))))))))))));
            }
        }
    }

    /**
     * Covers the same thirteen fields as equals so equal objects hash alike; Arrays.hashCode
     * starts at 1 and for each element computes 31*result+h.
     */
    public int hashCode() {
        int[] result = new int[]{
                JceUtil.hashCode(this.encoderType),
                JceUtil.hashCode(this.channel),
                JceUtil.hashCode(this.videoFrameType),
                JceUtil.hashCode(this.frameRate),
                JceUtil.hashCode(this.bitrate),
                JceUtil.hashCode(this.gopSize),
                JceUtil.hashCode(this.profile),
                JceUtil.hashCode(this.rcMode),
                JceUtil.hashCode(this.physicalResolution),
                JceUtil.hashCode(this.virtualResolution),
                JceUtil.hashCode(this.audioType),
                JceUtil.hashCode(this.audioSampleRate),
                JceUtil.hashCode(this.audioSampleInterval)

        };
        return  Arrays.hashCode(result);
    }

    /**
     * Decodes tags 0 to 12 in order, none required; each int read passes the current field as the
     * value used when its tag is missing.
     */
    public void readFrom(JceInputStream _is) {
        CloudGameCaptureParam.this.setEncoderType(_is.read(this.encoderType, 0, false));
        CloudGameCaptureParam.this.setChannel(_is.read(this.channel, 1, false));
        CloudGameCaptureParam.this.setVideoFrameType(_is.read(this.videoFrameType, 2, false));
        CloudGameCaptureParam.this.setFrameRate(_is.read(this.frameRate, 3, false));
        CloudGameCaptureParam.this.setBitrate(_is.read(this.bitrate, 4, false));
        CloudGameCaptureParam.this.setGopSize(_is.read(this.gopSize, 5, false));
        CloudGameCaptureParam.this.setProfile(_is.read(this.profile, 6, false));
        CloudGameCaptureParam.this.setRcMode(_is.read(this.rcMode, 7, false));
        // Created once on the first decode and then reused by every later readFrom of any
        // instance, since the field is static.
        if(defaultPhysicalResolution == null) {
            defaultPhysicalResolution = new CaptureFrameSize();
        }

        // The stream is handed the template to decode tag 8 as a CaptureFrameSize; its result is
        // cast and stored through the setter.
        CloudGameCaptureParam.this.setPhysicalResolution((CaptureFrameSize)_is.read(defaultPhysicalResolution, 8, false));
        if(defaultVirtualResolution == null) {
            defaultVirtualResolution = new CaptureFrameSize();
        }

        // Same template step for tag 9, with its own static instance.
        CloudGameCaptureParam.this.setVirtualResolution((CaptureFrameSize)_is.read(defaultVirtualResolution, 9, false));
        CloudGameCaptureParam.this.setAudioType(_is.read(this.audioType, 10, false));
        CloudGameCaptureParam.this.setAudioSampleRate(_is.read(this.audioSampleRate, 11, false));
        CloudGameCaptureParam.this.setAudioSampleInterval(_is.read(this.audioSampleInterval, 12, false));
    }

    /**
     * Writes tags in the order readFrom expects; renumbering any tag breaks decoding of bytes
     * already produced.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.encoderType, 0);
        _os.write(this.channel, 1);
        _os.write(this.videoFrameType, 2);
        _os.write(this.frameRate, 3);
        _os.write(this.bitrate, 4);
        _os.write(this.gopSize, 5);
        _os.write(this.profile, 6);
        _os.write(this.rcMode, 7);
        // A null resolution is skipped rather than written, so its tag is simply absent, which
        // readFrom accepts because the tag is not required.
        if(this.physicalResolution != null) {
            _os.write(this.physicalResolution, 8);
        }

        if(this.virtualResolution != null) {
            _os.write(this.virtualResolution, 9);
        }

        _os.write(this.audioType, 10);
        _os.write(this.audioSampleRate, 11);
        _os.write(this.audioSampleInterval, 12);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and stores the result as one byte array, the form CREATOR reads back;
     * the flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * readFrom and the constructor set every field through these setters, so any check added to a
     * setter also applies to decoded and initial values.
     */
    public void setEncoderType(int encoderType) {
        this.encoderType = encoderType;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setVideoFrameType(int videoFrameType) {
        this.videoFrameType = videoFrameType;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setGopSize(int gopSize) {
        this.gopSize = gopSize;
    }

    public void setProfile(int profile) {
        this.profile = profile;
    }

    public void setRcMode(int rcMode) {
        this.rcMode = rcMode;
    }

    /**
     * Stores the reference given, with no copy, so later changes to that CaptureFrameSize show up
     * in this object.
     */
    public void setPhysicalResolution(CaptureFrameSize physicalResolution) {
        this.physicalResolution = physicalResolution;
    }

    public void setVirtualResolution(CaptureFrameSize virtualResolution) {
        this.virtualResolution = virtualResolution;
    }

    public void setAudioType(int audioType) {
        this.audioType = audioType;
    }

    public void setAudioSampleRate(int audioSampleRate) {
        this.audioSampleRate = audioSampleRate;
    }

    public void setAudioSampleInterval(int audioSampleInterval) {
        this.audioSampleInterval = audioSampleInterval;
    }
    /**
     * Public and static, so one object serves the tag 8 decode of every instance.
     */
    public static CaptureFrameSize defaultPhysicalResolution;
    public static CaptureFrameSize defaultVirtualResolution;
}
