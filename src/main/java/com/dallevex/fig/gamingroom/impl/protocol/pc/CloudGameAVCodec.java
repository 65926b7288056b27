/*
 * Flat record of eighteen int settings, five named for video and thirteen for audio, encoded as
 * JCE tags 0 through 17 in declaration order. Every field is a primitive, so writeTo emits all
 * eighteen tags on every call and none is ever absent from its output. Parcel transfer reuses the
 * same encoding: writeToParcel stores the JCE bytes and CREATOR decodes them into a new instance.
 * For that reason the tag numbers in writeTo and readFrom must stay in step.
 */
package com.dallevex.fig.gamingroom.impl.protocol.pc;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CloudGameAVCodec extends JceStruct implements Parcelable, Cloneable {

    /**
     * JCE tag 0. All eighteen fields default to 0, which is also the value readFrom keeps when a
     * tag is absent on a fresh instance.
     */
    public int video_codec = 0;
    /**
     * JCE tag 1.
     */
    public int video_width = 0;
    /**
     * JCE tag 2.
     */
    public int video_height = 0;
    /**
     * JCE tag 3.
     */
    public int video_fps = 0;
    /**
     * JCE tag 4, the last of the five video fields.
     */
    public int video_bitrate = 0;
    /**
     * JCE tag 5, the first of the thirteen audio fields, which fill tags 5 through 17.
     */
    public int audio_codec = 0;
    /**
     * JCE tag 6.
     */
    public int audio_sampleFormat = 0;
    /**
     * JCE tag 7.
     */
    public int audio_sampleRate = 0;
    /**
     * JCE tag 8.
     */
    public int audio_channels = 0;
    /**
     * JCE tag 9.
     */
    public int audio_sampleBits = 0;
    /**
     * JCE tag 10.
     */
    public int audio_channelLayout = 0;
    /**
     * JCE tag 11.
     */
    public int audio_audio_bitrate = 0;
    /**
     * JCE tag 12.
     */
    public int audio_framesize = 0;
    /**
     * JCE tag 13.
     */
    public int audio_compressLevel = 0;
    /**
     * JCE tag 14.
     */
    public int audio_vbr = 0;
    /**
     * JCE tag 15.
     */
    public int audio_timePerEncodedFrame = 0;
    /**
     * JCE tag 16.
     */
    public int audio_complexity = 0;
    /**
     * JCE tag 17, the highest tag this struct writes or reads.
     */
    public int audio_profile = 0;

    /**
     * Pushes each field initializer back through its setter, so a new instance has all eighteen
     * values at 0.
     */
    public CloudGameAVCodec() {
        this.setVideoCodec(video_codec);
        this.setVideoWidth(video_width);
        this.setVideoHeight(video_height);
        this.setVideoFps(video_fps);
        this.setVideoBitrate(video_bitrate);
        this.setAudioCodec(audio_codec);
        this.setAudioSampleFormat(audio_sampleFormat);
        this.setAudioSampleRate(audio_sampleRate);
        this.setAudioChannels(audio_channels);
        this.setAudioSampleBits(audio_sampleBits);
        this.setAudioChannelLayout(audio_channelLayout);
        this.setAudioAudioBitrate(audio_audio_bitrate);
        this.setAudioFramesize(audio_framesize);
        this.setAudioCompressLevel(audio_compressLevel);
        this.setAudioVbr(audio_vbr);
        this.setAudioTimePerEncodedFrame(audio_timePerEncodedFrame);
        this.setAudioComplexity(audio_complexity);
        this.setAudioProfile(audio_profile);
    }

    /**
     * Takes eighteen positional int arguments in tag order. Because every one is an int, a
     * transposed pair such as video_width and video_height compiles and is stored swapped, with no
     * error raised.
     */
    public CloudGameAVCodec(int video_codec, int video_width, int video_height, int video_fps, int video_bitrate, int audio_codec, int audio_sampleFormat, int audio_sampleRate, int audio_channels, int audio_sampleBits, int audio_channelLayout, int audio_audio_bitrate, int audio_framesize, int audio_compressLevel, int audio_vbr, int audio_timePerEncodedFrame, int audio_complexity, int audio_profile) {
        this.setVideoCodec(video_codec);
        this.setVideoWidth(video_width);
        this.setVideoHeight(video_height);
        this.setVideoFps(video_fps);
        this.setVideoBitrate(video_bitrate);
        this.setAudioCodec(audio_codec);
        this.setAudioSampleFormat(audio_sampleFormat);
        this.setAudioSampleRate(audio_sampleRate);
        this.setAudioChannels(audio_channels);
        this.setAudioSampleBits(audio_sampleBits);
        this.setAudioChannelLayout(audio_channelLayout);
        this.setAudioAudioBitrate(audio_audio_bitrate);
        this.setAudioFramesize(audio_framesize);
        this.setAudioCompressLevel(audio_compressLevel);
        this.setAudioVbr(audio_vbr);
        this.setAudioTimePerEncodedFrame(audio_timePerEncodedFrame);
        this.setAudioComplexity(audio_complexity);
        this.setAudioProfile(audio_profile);
    }

    /**
     * The accessors only read or assign the matching field. None of them checks ranges, so
     * negative or zero sizes and rates are stored and encoded exactly as given.
     */
    public int getVideoCodec() {
        return video_codec;
    }

    /**
     * The setters are also what both constructors and readFrom call, so any check added here runs
     * on every construction and every decode.
     */
    public void setVideoCodec(int video_codec) {
        this.video_codec = video_codec;
    }

    public int getVideoWidth() {
        return video_width;
    }

    public void setVideoWidth(int video_width) {
        this.video_width = video_width;
    }

    public int getVideoHeight() {
        return video_height;
    }

    public void setVideoHeight(int video_height) {
        this.video_height = video_height;
    }

    public int getVideoFps() {
        return video_fps;
    }

    public void setVideoFps(int video_fps) {
        this.video_fps = video_fps;
    }

    public int getVideoBitrate() {
        return video_bitrate;
    }

    public void setVideoBitrate(int video_bitrate) {
        this.video_bitrate = video_bitrate;
    }

    public int getAudioCodec() {
        return audio_codec;
    }

    public void setAudioCodec(int audio_codec) {
        this.audio_codec = audio_codec;
    }

    public int getAudioSampleFormat() {
        return audio_sampleFormat;
    }

    public void setAudioSampleFormat(int audio_sampleFormat) {
        this.audio_sampleFormat = audio_sampleFormat;
    }

    public int getAudioSampleRate() {
        return audio_sampleRate;
    }

    public void setAudioSampleRate(int audio_sampleRate) {
        this.audio_sampleRate = audio_sampleRate;
    }

    public int getAudioChannels() {
        return audio_channels;
    }

    public void setAudioChannels(int audio_channels) {
        this.audio_channels = audio_channels;
    }

    public int getAudioSampleBits() {
        return audio_sampleBits;
    }

    public void setAudioSampleBits(int audio_sampleBits) {
        this.audio_sampleBits = audio_sampleBits;
    }

    public int getAudioChannelLayout() {
        return audio_channelLayout;
    }

    public void setAudioChannelLayout(int audio_channelLayout) {
        this.audio_channelLayout = audio_channelLayout;
    }

    public int getAudioAudioBitrate() {
        return audio_audio_bitrate;
    }

    public void setAudioAudioBitrate(int audio_audio_bitrate) {
        this.audio_audio_bitrate = audio_audio_bitrate;
    }

    public int getAudioFramesize() {
        return audio_framesize;
    }

    public void setAudioFramesize(int audio_framesize) {
        this.audio_framesize = audio_framesize;
    }

    public int getAudioCompressLevel() {
        return audio_compressLevel;
    }

    public void setAudioCompressLevel(int audio_compressLevel) {
        this.audio_compressLevel = audio_compressLevel;
    }

    public int getAudioVbr() {
        return audio_vbr;
    }

    public void setAudioVbr(int audio_vbr) {
        this.audio_vbr = audio_vbr;
    }

    public int getAudioTimePerEncodedFrame() {
        return audio_timePerEncodedFrame;
    }

    public void setAudioTimePerEncodedFrame(int audio_timePerEncodedFrame) {
        this.audio_timePerEncodedFrame = audio_timePerEncodedFrame;
    }

    public int getAudioComplexity() {
        return audio_complexity;
    }

    public void setAudioComplexity(int audio_complexity) {
        this.audio_complexity = audio_complexity;
    }

    public int getAudioProfile() {
        return audio_profile;
    }

    public void setAudioProfile(int audio_profile) {
        this.audio_profile = audio_profile;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CloudGameAVCodec strCloudGameAVCodec = (CloudGameAVCodec) o;

        // Compares all eighteen ints through JceUtil. A single differing field makes the result
        // false, and so does an argument of another class, a subclass included.
        return JceUtil.equals(video_codec, strCloudGameAVCodec.video_codec) && JceUtil.equals(video_width, strCloudGameAVCodec.video_width) && JceUtil.equals(video_height, strCloudGameAVCodec.video_height) && JceUtil.equals(video_fps, strCloudGameAVCodec.video_fps) && JceUtil.equals(video_bitrate, strCloudGameAVCodec.video_bitrate) && JceUtil.equals(audio_codec, strCloudGameAVCodec.audio_codec) && JceUtil.equals(audio_sampleFormat, strCloudGameAVCodec.audio_sampleFormat) && JceUtil.equals(audio_sampleRate, strCloudGameAVCodec.audio_sampleRate) && JceUtil.equals(audio_channels, strCloudGameAVCodec.audio_channels) && JceUtil.equals(audio_sampleBits, strCloudGameAVCodec.audio_sampleBits) && JceUtil.equals(audio_channelLayout, strCloudGameAVCodec.audio_channelLayout) && JceUtil.equals(audio_audio_bitrate, strCloudGameAVCodec.audio_audio_bitrate) && JceUtil.equals(audio_framesize, strCloudGameAVCodec.audio_framesize) && JceUtil.equals(audio_compressLevel, strCloudGameAVCodec.audio_compressLevel) && JceUtil.equals(audio_vbr, strCloudGameAVCodec.audio_vbr) && JceUtil.equals(audio_timePerEncodedFrame, strCloudGameAVCodec.audio_timePerEncodedFrame) && JceUtil.equals(audio_complexity, strCloudGameAVCodec.audio_complexity) && JceUtil.equals(audio_profile, strCloudGameAVCodec.audio_profile);
    }

    @Override
    public int hashCode() {
        // Folds the eighteen per-field hashes with Arrays.hashCode over the same fields that
        // equals compares, so instances equal under equals hash the same.
        return Arrays.hashCode(
                new int[]{
                        JceUtil.hashCode(video_codec),
                        JceUtil.hashCode(video_width),
                        JceUtil.hashCode(video_height),
                        JceUtil.hashCode(video_fps),
                        JceUtil.hashCode(video_bitrate),
                        JceUtil.hashCode(audio_codec),
                        JceUtil.hashCode(audio_sampleFormat),
                        JceUtil.hashCode(audio_sampleRate),
                        JceUtil.hashCode(audio_channels),
                        JceUtil.hashCode(audio_sampleBits),
                        JceUtil.hashCode(audio_channelLayout),
                        JceUtil.hashCode(audio_audio_bitrate),
                        JceUtil.hashCode(audio_framesize),
                        JceUtil.hashCode(audio_compressLevel),
                        JceUtil.hashCode(audio_vbr),
                        JceUtil.hashCode(audio_timePerEncodedFrame),
                        JceUtil.hashCode(audio_complexity),
                        JceUtil.hashCode(audio_profile)
                }
        );
    }

    /**
     * Delegates to the superclass clone; a CloneNotSupportedException is swallowed and yields
     * null, with the assert firing only when assertions are enabled.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (final CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Every field is written, zeros included, and the tag given with each write is what
        // readFrom looks up. Renumbering one side alone moves values into the wrong fields; for
        // example, writing video_height under tag 1 would make readFrom load it into video_width.
        os.write(video_codec, 0);
        os.write(video_width, 1);
        os.write(video_height, 2);
        os.write(video_fps, 3);
        os.write(video_bitrate, 4);
        os.write(audio_codec, 5);
        os.write(audio_sampleFormat, 6);
        os.write(audio_sampleRate, 7);
        os.write(audio_channels, 8);
        os.write(audio_sampleBits, 9);
        os.write(audio_channelLayout, 10);
        os.write(audio_audio_bitrate, 11);
        os.write(audio_framesize, 12);
        os.write(audio_compressLevel, 13);
        os.write(audio_vbr, 14);
        os.write(audio_timePerEncodedFrame, 15);
        os.write(audio_complexity, 16);
        os.write(audio_profile, 17);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Each read passes the field's current value together with its tag and marks the tag
        // optional. Reading into a reused instance therefore keeps the old value of any field
        // whose tag is missing from the bytes.
        this.setVideoCodec(is.read(video_codec, 0, false));
        this.setVideoWidth(is.read(video_width, 1, false));
        this.setVideoHeight(is.read(video_height, 2, false));
        this.setVideoFps(is.read(video_fps, 3, false));
        this.setVideoBitrate(is.read(video_bitrate, 4, false));
        this.setAudioCodec(is.read(audio_codec, 5, false));
        this.setAudioSampleFormat(is.read(audio_sampleFormat, 6, false));
        this.setAudioSampleRate(is.read(audio_sampleRate, 7, false));
        this.setAudioChannels(is.read(audio_channels, 8, false));
        this.setAudioSampleBits(is.read(audio_sampleBits, 9, false));
        this.setAudioChannelLayout(is.read(audio_channelLayout, 10, false));
        this.setAudioAudioBitrate(is.read(audio_audio_bitrate, 11, false));
        this.setAudioFramesize(is.read(audio_framesize, 12, false));
        this.setAudioCompressLevel(is.read(audio_compressLevel, 13, false));
        this.setAudioVbr(is.read(audio_vbr, 14, false));
        this.setAudioTimePerEncodedFrame(is.read(audio_timePerEncodedFrame, 15, false));
        this.setAudioComplexity(is.read(audio_complexity, 16, false));
        this.setAudioProfile(is.read(audio_profile, 17, false));
    }

    /**
     * Appends each field with its name to sb at the given indent level, in tag order.
     */
    public void display(StringBuilder sb, int level) {
        final JceDisplayer disp = new JceDisplayer(sb, level);

        disp.display(video_codec, "video_codec");
        disp.display(video_width, "video_width");
        disp.display(video_height, "video_height");
        disp.display(video_fps, "video_fps");
        disp.display(video_bitrate, "video_bitrate");
        disp.display(audio_codec, "audio_codec");
        disp.display(audio_sampleFormat, "audio_sampleFormat");
        disp.display(audio_sampleRate, "audio_sampleRate");
        disp.display(audio_channels, "audio_channels");
        disp.display(audio_sampleBits, "audio_sampleBits");
        disp.display(audio_channelLayout, "audio_channelLayout");
        disp.display(audio_audio_bitrate, "audio_audio_bitrate");
        disp.display(audio_framesize, "audio_framesize");
        disp.display(audio_compressLevel, "audio_compressLevel");
        disp.display(audio_vbr, "audio_vbr");
        disp.display(audio_timePerEncodedFrame, "audio_timePerEncodedFrame");
        disp.display(audio_complexity, "audio_complexity");
        disp.display(audio_profile, "audio_profile");
    }

    /**
     * The parcel holds only a byte array, so no special contents flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo, so every parcel written here carries all eighteen tags; the
     * flags argument is unused.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Decodes by wrapping the parcel's byte array in a JceInputStream and running readFrom on a
     * new default instance. newArray and newArrayOf only allocate arrays of nulls.
     */
    public static final Creator<CloudGameAVCodec> CREATOR = new Creator() {
        public CloudGameAVCodec readFromParcel(Parcel parcel) {
            com.duowan.taf.jce.JceInputStream is = new com.duowan.taf.jce.JceInputStream();
            is.warp(parcel.createByteArray());
            com.dallevex.fig.gamingroom.impl.protocol.pc.CloudGameAVCodec result = new com.dallevex.fig.gamingroom.impl.protocol.pc.CloudGameAVCodec();
            result.readFrom(is);
            return result;
        }

        public CloudGameAVCodec[] newArrayOf(int length) {
            return new CloudGameAVCodec[length];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return this.readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return this.newArrayOf(i);
        }
    };

    /**
     * Short struct name; getFullJceStructName returns the same name with a longer package prefix.
     */
    public String getJceStructName() {
        return "HUYA.CloudGameAVCodec";
    }

    public String getFullJceStructName() {
        return "com.duowan.HUYA.CloudGameAVCodec";
    }

}
