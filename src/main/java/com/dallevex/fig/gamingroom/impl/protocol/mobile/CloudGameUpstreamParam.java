/*
 * Holds sixteen stream and session settings (a string, integers, longs and one nested
 * capture-parameter struct) and encodes them as JCE tags 0 through 15 in declaration order.
 * writeTo emits every tag except the string and the nested struct when they are null. readFrom
 * reads the tags back in the same ascending order and uses a lazily created static instance as the
 * template for decoding the nested struct. The Parcelable methods wrap the full JCE encoding in
 * one Parcel byte array and rebuild it through readFrom. equals, hashCode and display each cover
 * all sixteen fields.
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

public class CloudGameUpstreamParam extends JceStruct implements Cloneable, Parcelable {
    /**
     * Starts as an empty string; if set to null, writeTo omits tag 0.
     */
    public String sStreamName = "";
    public int iWidth = 0;
    public int iHeight = 0;
    public int iVideoBitRate = 0;
    public int iMaxVideoBitrate = 0;
    public int iMinVideoBitrate = 0;
    public int iVideoFrameRate = 0;
    public int iEnableH265 = 0;
    public long lSid = 0;
    public long lSeqNum = 0;
    public long lUid = 0;
    /**
     * Null by default, in which case writeTo leaves tag 11 out of the encoding.
     */
    public CloudGameCaptureParam captureParam = null;
    public int upStreamType = 0;
    public int isLandGame = 0;
    public int iAppId = 0;
    public int iAudioQuality = 0;

    public void setSStreamName(String sStreamName) {
        this.sStreamName = sStreamName;
    }

    public void setIWidth(int iWidth) {
        this.iWidth = iWidth;
    }

    public void setIHeight(int iHeight) {
        this.iHeight = iHeight;
    }

    public void setIVideoBitRate(int iVideoBitRate) {
        this.iVideoBitRate = iVideoBitRate;
    }

    public void setIMaxVideoBitrate(int iMaxVideoBitrate) {
        this.iMaxVideoBitrate = iMaxVideoBitrate;
    }

    public void setIMinVideoBitrate(int iMinVideoBitrate) {
        this.iMinVideoBitrate = iMinVideoBitrate;
    }

    public void setIVideoFrameRate(int iVideoFrameRate) {
        this.iVideoFrameRate = iVideoFrameRate;
    }

    public void setIEnableH265(int iEnableH265) {
        this.iEnableH265 = iEnableH265;
    }

    public void setLSid(long lSid) {
        this.lSid = lSid;
    }

    public void setLSeqNum(long lSeqNum) {
        this.lSeqNum = lSeqNum;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setCaptureParam(CloudGameCaptureParam captureParam) {
        this.captureParam = captureParam;
    }

    public void setUpStreamType(int upStreamType) {
        this.upStreamType = upStreamType;
    }

    public void setIsLandGame(int isLandGame) {
        this.isLandGame = isLandGame;
    }

    public void setIAppId(int iAppId) {
        this.iAppId = iAppId;
    }

    public void setIAudioQuality(int iAudioQuality) {
        this.iAudioQuality = iAudioQuality;
    }

    /**
     * Each setter is given the field's own initializer, so a new instance holds an empty name,
     * zeros and a null capture struct.
     */
    public CloudGameUpstreamParam() {
        setSStreamName(this.sStreamName);
        setIWidth(this.iWidth);
        setIHeight(this.iHeight);
        setIVideoBitRate(this.iVideoBitRate);
        setIMaxVideoBitrate(this.iMaxVideoBitrate);
        setIMinVideoBitrate(this.iMinVideoBitrate);
        setIVideoFrameRate(this.iVideoFrameRate);
        setIEnableH265(this.iEnableH265);
        setLSid(this.lSid);
        setLSeqNum(this.lSeqNum);
        setLUid(this.lUid);
        setCaptureParam(this.captureParam);
        setUpStreamType(this.upStreamType);
        setIsLandGame(this.isLandGame);
        setIAppId(this.iAppId);
        setIAudioQuality(this.iAudioQuality);
    }

    /**
     * Swallows CloneNotSupportedException and then returns null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(sStreamName, "sStreamName");
        _os.display(iWidth, "iWidth");
        _os.display(iHeight, "iHeight");
        _os.display(iVideoBitRate, "iVideoBitRate");
        _os.display(iMaxVideoBitrate, "iMaxVideoBitrate");
        _os.display(iMinVideoBitrate, "iMinVideoBitrate");
        _os.display(iVideoFrameRate, "iVideoFrameRate");
        _os.display(iEnableH265, "iEnableH265");
        _os.display(lSid, "lSid");
        _os.display(lSeqNum, "lSeqNum");
        _os.display(lUid, "lUid");
        _os.display(captureParam, "captureParam");
        _os.display(upStreamType, "upStreamType");
        _os.display(isLandGame, "isLandGame");
        _os.display(iAppId, "iAppId");
        _os.display(iAudioQuality, "iAudioQuality");
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null)
            return false;

        // Requires the exact class, so subclass instances never compare equal.
        if (CloudGameUpstreamParam.class != o.getClass())
            return false;

        CloudGameUpstreamParam t = (CloudGameUpstreamParam) o;

        return (JceUtil.equals(sStreamName, t.sStreamName)
                && JceUtil.equals(iWidth, t.iWidth)
                && JceUtil.equals(iHeight, t.iHeight)
                && JceUtil.equals(iVideoBitRate, t.iVideoBitRate)
                && JceUtil.equals(iMaxVideoBitrate, t.iMaxVideoBitrate)
                && JceUtil.equals(iMinVideoBitrate, t.iMinVideoBitrate)
                && JceUtil.equals(iVideoFrameRate, t.iVideoFrameRate)
                && JceUtil.equals(iEnableH265, t.iEnableH265)
                && JceUtil.equals(lSid, t.lSid)
                && JceUtil.equals(lSeqNum, t.lSeqNum)
                && JceUtil.equals(lUid, t.lUid)
                && JceUtil.equals(captureParam, t.captureParam)
                && JceUtil.equals(upStreamType, t.upStreamType)
                && JceUtil.equals(isLandGame, t.isLandGame)
                && JceUtil.equals(iAppId, t.iAppId)
                && JceUtil.equals(iAudioQuality, t.iAudioQuality)
        );
    }

    public int hashCode() {
        // The sixteen field hashes are folded as 31*result+h starting from 1, in the same order as
        // equals, and the nested struct contributes through JceUtil.hashCode.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(sStreamName),
                JceUtil.hashCode(iWidth),
                JceUtil.hashCode(iHeight),
                JceUtil.hashCode(iVideoBitRate),
                JceUtil.hashCode(iMaxVideoBitrate),
                JceUtil.hashCode(iMinVideoBitrate),
                JceUtil.hashCode(iVideoFrameRate),
                JceUtil.hashCode(iEnableH265),
                JceUtil.hashCode(lSid),
                JceUtil.hashCode(lSeqNum),
                JceUtil.hashCode(lUid),
                JceUtil.hashCode(captureParam),
                JceUtil.hashCode(upStreamType),
                JceUtil.hashCode(isLandGame),
                JceUtil.hashCode(iAppId),
                JceUtil.hashCode(iAudioQuality)
        });
    }

    /**
     * Shared by every instance and created on the first readFrom; it only tells the stream which
     * struct type to decode for tag 11.
     */
    public static CloudGameCaptureParam defaultCaptureParam;

    public void readFrom(JceInputStream _is) {
        // Unlike the other reads, no current value is passed as a default here, so what lands in
        // sStreamName when tag 0 is absent is decided by readString alone.
        this.setSStreamName(_is.readString(0, false));
        // The remaining reads pass the current value as the default with the required flag false,
        // so an absent tag leaves that field unchanged.
        this.setIWidth(_is.read(iWidth, 1, false));
        this.setIHeight(_is.read(iHeight, 2, false));
        this.setIVideoBitRate(_is.read(iVideoBitRate, 3, false));
        this.setIMaxVideoBitrate(_is.read(iMaxVideoBitrate, 4, false));
        this.setIMinVideoBitrate(_is.read(iMinVideoBitrate, 5, false));
        this.setIVideoFrameRate(_is.read(iVideoFrameRate, 6, false));
        this.setIEnableH265(_is.read(iEnableH265, 7, false));
        this.setLSid(_is.read(lSid, 8, false));
        this.setLSeqNum(_is.read(lSeqNum, 9, false));
        this.setLUid(_is.read(lUid, 10, false));

        // The template has to exist before the tag 11 read, because the stream decodes nested
        // structs by the type of the instance it is given.
        if (null == defaultCaptureParam) {
            defaultCaptureParam = new CloudGameCaptureParam();
        }
        // Tag 11 is read between tags 10 and 12 to keep the ascending order that writeTo produces.
        this.setCaptureParam((CloudGameCaptureParam) _is.read(defaultCaptureParam, 11, false));

        this.setUpStreamType(_is.read(upStreamType, 12, false));
        this.setIsLandGame(_is.read(isLandGame, 13, false));
        this.setIAppId(_is.read(iAppId, 14, false));
        this.setIAudioQuality(_is.read(iAudioQuality, 15, false));
    }

    public void writeTo(JceOutputStream _os) {
        // A null name is skipped rather than written, so the output then has no tag 0.
        if (null != sStreamName) {
            _os.write(sStreamName, 0);
        }
        // Primitive fields are always written, including zeros, so the reader sees every numeric
        // tag from 1 to 15.
        _os.write(iWidth, 1);
        _os.write(iHeight, 2);
        _os.write(iVideoBitRate, 3);
        _os.write(iMaxVideoBitrate, 4);
        _os.write(iMinVideoBitrate, 5);
        _os.write(iVideoFrameRate, 6);
        _os.write(iEnableH265, 7);
        _os.write(lSid, 8);
        _os.write(lSeqNum, 9);
        _os.write(lUid, 10);
        // A null capture struct is skipped, leaving a gap between tags 10 and 12 in the output.
        if (null != captureParam) {
            _os.write(captureParam, 11);
        }
        _os.write(upStreamType, 12);
        _os.write(isLandGame, 13);
        _os.write(iAppId, 14);
        _os.write(iAudioQuality, 15);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel receives the complete JCE encoding as one byte array, and createFromParcel
        // must read it back with createByteArray.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<CloudGameUpstreamParam> CREATOR = new Creator<CloudGameUpstreamParam>() {
        @Override
        public CloudGameUpstreamParam createFromParcel(Parcel source) {
            // The bytes are wrapped in a new input stream and decoded into a fresh instance whose
            // defaults fill any tags the bytes lack.
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            CloudGameUpstreamParam _rsp = new CloudGameUpstreamParam();
            _rsp.readFrom(jis);
            return _rsp;
        }

        @Override
        public CloudGameUpstreamParam[] newArray(int size) {
            return new CloudGameUpstreamParam[size];
        }
    };
}
