/*
 * Holds 24 integer audio, video, cursor and display settings as one JCE struct, each bound to a
 * fixed wire tag from 0 to 23. writeTo emits every field in ascending tag order and readFrom reads
 * them back in that same order, so the tag numbers, not the alphabetical declaration order, define
 * the format. display, equals and hashCode walk the fields in tag order too. For Android IPC,
 * writeToParcel stores the writeTo bytes as one Parcel byte array and CREATOR decodes them with
 * readFrom into a new instance.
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

public class CloudGameAVCodec extends JceStruct implements Cloneable, Parcelable {
    /**
     * Wire tag 11; the doubled audio prefix is part of the field name and also of its display
     * label.
     */
    public int audio_audio_bitrate = 0;
    /**
     * Wire tag 10.
     */
    public int audio_channelLayout = 0;
    /**
     * Wire tag 8.
     */
    public int audio_channels = 0;
    /**
     * Wire tag 5, the first of the audio group that runs through tag 17.
     */
    public int audio_codec = 0;
    /**
     * Wire tag 13.
     */
    public int audio_compressLevel = 0;
    /**
     * Wire tag 16.
     */
    public int audio_complexity = 0;
    /**
     * Wire tag 12.
     */
    public int audio_framesize = 0;
    /**
     * Wire tag 17, the last audio tag.
     */
    public int audio_profile = 0;
    /**
     * Wire tag 9.
     */
    public int audio_sampleBits = 0;
    /**
     * Wire tag 6.
     */
    public int audio_sampleFormat = 0;
    /**
     * Wire tag 7.
     */
    public int audio_sampleRate = 0;
    /**
     * Wire tag 15.
     */
    public int audio_timePerEncodedFrame = 0;
    /**
     * Wire tag 14.
     */
    public int audio_vbr = 0;
    /**
     * Wire tag 20.
     */
    public int bit_flag = 0;
    /**
     * Wire tag 21.
     */
    public int bitrate_level = 0;
    /**
     * Wire tag 18, the first tag after the audio group.
     */
    public int cursor_type = 0;
    /**
     * Wire tag 23, the highest tag in use.
     */
    public int display_height = 0;
    /**
     * Wire tag 22.
     */
    public int display_width = 0;
    /**
     * Wire tag 4.
     */
    public int video_bitrate = 0;
    /**
     * Wire tag 0, the first field written and read.
     */
    public int video_codec = 0;
    /**
     * Wire tag 3.
     */
    public int video_fps = 0;
    /**
     * Wire tag 19, apart from the other video fields at tags 0 to 4.
     */
    public int video_gop = 0;
    /**
     * Wire tag 2.
     */
    public int video_height = 0;
    /**
     * Wire tag 1.
     */
    public int video_width = 0;

    public void setAudio_audio_bitrate(int i) {
        this.audio_audio_bitrate = i;
    }

    public void setAudio_channelLayout(int i) {
        this.audio_channelLayout = i;
    }

    public void setAudio_channels(int i) {
        this.audio_channels = i;
    }

    public void setAudio_codec(int i) {
        this.audio_codec = i;
    }

    public void setAudio_compressLevel(int i) {
        this.audio_compressLevel = i;
    }

    public void setAudio_complexity(int i) {
        this.audio_complexity = i;
    }

    public void setAudio_framesize(int i) {
        this.audio_framesize = i;
    }

    public void setAudio_profile(int i) {
        this.audio_profile = i;
    }

    public void setAudio_sampleBits(int i) {
        this.audio_sampleBits = i;
    }

    public void setAudio_sampleFormat(int i) {
        this.audio_sampleFormat = i;
    }

    public void setAudio_sampleRate(int i) {
        this.audio_sampleRate = i;
    }

    public void setAudio_timePerEncodedFrame(int i) {
        this.audio_timePerEncodedFrame = i;
    }

    public void setAudio_vbr(int i) {
        this.audio_vbr = i;
    }

    public void setBit_flag(int i) {
        this.bit_flag = i;
    }

    public void setBitrate_level(int i) {
        this.bitrate_level = i;
    }

    public void setCursor_type(int i) {
        this.cursor_type = i;
    }

    public void setDisplay_height(int i) {
        this.display_height = i;
    }

    public void setDisplay_width(int i) {
        this.display_width = i;
    }

    public void setVideo_bitrate(int i) {
        this.video_bitrate = i;
    }

    public void setVideo_codec(int i) {
        this.video_codec = i;
    }

    public void setVideo_fps(int i) {
        this.video_fps = i;
    }

    public void setVideo_gop(int i) {
        this.video_gop = i;
    }

    public void setVideo_height(int i) {
        this.video_height = i;
    }

    public void setVideo_width(int i) {
        this.video_width = i;
    }

    /**
     * Each setter receives the field's own default, so a new instance has all 24 settings at 0;
     * the calls run in tag order.
     */
    public CloudGameAVCodec() {
        setVideo_codec(this.video_codec);
        setVideo_width(this.video_width);
        setVideo_height(this.video_height);
        setVideo_fps(this.video_fps);
        setVideo_bitrate(this.video_bitrate);
        setAudio_codec(this.audio_codec);
        setAudio_sampleFormat(this.audio_sampleFormat);
        setAudio_sampleRate(this.audio_sampleRate);
        setAudio_channels(this.audio_channels);
        setAudio_sampleBits(this.audio_sampleBits);
        setAudio_channelLayout(this.audio_channelLayout);
        setAudio_audio_bitrate(this.audio_audio_bitrate);
        setAudio_framesize(this.audio_framesize);
        setAudio_compressLevel(this.audio_compressLevel);
        setAudio_vbr(this.audio_vbr);
        setAudio_timePerEncodedFrame(this.audio_timePerEncodedFrame);
        setAudio_complexity(this.audio_complexity);
        setAudio_profile(this.audio_profile);
        setCursor_type(this.cursor_type);
        setVideo_gop(this.video_gop);
        setBit_flag(this.bit_flag);
        setBitrate_level(this.bitrate_level);
        setDisplay_width(this.display_width);
        setDisplay_height(this.display_height);
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Returns 0 because the Parcel content is only a byte array with no file descriptors.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.video_codec, "video_codec");
        jceDisplayer.display(this.video_width, "video_width");
        jceDisplayer.display(this.video_height, "video_height");
        jceDisplayer.display(this.video_fps, "video_fps");
        jceDisplayer.display(this.video_bitrate, "video_bitrate");
        jceDisplayer.display(this.audio_codec, "audio_codec");
        jceDisplayer.display(this.audio_sampleFormat, "audio_sampleFormat");
        jceDisplayer.display(this.audio_sampleRate, "audio_sampleRate");
        jceDisplayer.display(this.audio_channels, "audio_channels");
        jceDisplayer.display(this.audio_sampleBits, "audio_sampleBits");
        jceDisplayer.display(this.audio_channelLayout, "audio_channelLayout");
        jceDisplayer.display(this.audio_audio_bitrate, "audio_audio_bitrate");
        jceDisplayer.display(this.audio_framesize, "audio_framesize");
        jceDisplayer.display(this.audio_compressLevel, "audio_compressLevel");
        jceDisplayer.display(this.audio_vbr, "audio_vbr");
        jceDisplayer.display(this.audio_timePerEncodedFrame, "audio_timePerEncodedFrame");
        jceDisplayer.display(this.audio_complexity, "audio_complexity");
        jceDisplayer.display(this.audio_profile, "audio_profile");
        jceDisplayer.display(this.cursor_type, "cursor_type");
        jceDisplayer.display(this.video_gop, "video_gop");
        jceDisplayer.display(this.bit_flag, "bit_flag");
        jceDisplayer.display(this.bitrate_level, "bitrate_level");
        jceDisplayer.display(this.display_width, "display_width");
        jceDisplayer.display(this.display_height, "display_height");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass means a subclass instance never equals a CloudGameAVCodec, even with
        // identical settings.
        if (obj == null || CloudGameAVCodec.class != obj.getClass()) {
            return false;
        }
        CloudGameAVCodec cloudGameAVCodec = (CloudGameAVCodec) obj;
        // All 24 ints must match, compared in tag order; the && chain stops at the first
        // difference.
        return JceUtil.equals(this.video_codec, cloudGameAVCodec.video_codec) && JceUtil.equals(this.video_width, cloudGameAVCodec.video_width) && JceUtil.equals(this.video_height, cloudGameAVCodec.video_height) && JceUtil.equals(this.video_fps, cloudGameAVCodec.video_fps) && JceUtil.equals(this.video_bitrate, cloudGameAVCodec.video_bitrate) && JceUtil.equals(this.audio_codec, cloudGameAVCodec.audio_codec) && JceUtil.equals(this.audio_sampleFormat, cloudGameAVCodec.audio_sampleFormat) && JceUtil.equals(this.audio_sampleRate, cloudGameAVCodec.audio_sampleRate) && JceUtil.equals(this.audio_channels, cloudGameAVCodec.audio_channels) && JceUtil.equals(this.audio_sampleBits, cloudGameAVCodec.audio_sampleBits) && JceUtil.equals(this.audio_channelLayout, cloudGameAVCodec.audio_channelLayout) && JceUtil.equals(this.audio_audio_bitrate, cloudGameAVCodec.audio_audio_bitrate) && JceUtil.equals(this.audio_framesize, cloudGameAVCodec.audio_framesize) && JceUtil.equals(this.audio_compressLevel, cloudGameAVCodec.audio_compressLevel) && JceUtil.equals(this.audio_vbr, cloudGameAVCodec.audio_vbr) && JceUtil.equals(this.audio_timePerEncodedFrame, cloudGameAVCodec.audio_timePerEncodedFrame) && JceUtil.equals(this.audio_complexity, cloudGameAVCodec.audio_complexity) && JceUtil.equals(this.audio_profile, cloudGameAVCodec.audio_profile) && JceUtil.equals(this.cursor_type, cloudGameAVCodec.cursor_type) && JceUtil.equals(this.video_gop, cloudGameAVCodec.video_gop) && JceUtil.equals(this.bit_flag, cloudGameAVCodec.bit_flag) && JceUtil.equals(this.bitrate_level, cloudGameAVCodec.bitrate_level) && JceUtil.equals(this.display_width, cloudGameAVCodec.display_width) && JceUtil.equals(this.display_height, cloudGameAVCodec.display_height);
    }

    public int hashCode() {
        // Arrays.hashCode starts at 1 and for each of the 24 field hashes in tag order computes r
        // = 31 * r + h with int wraparound, so two objects equal under equals always hash alike,
        // and reordering the array would change every hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.video_codec), JceUtil.hashCode(this.video_width), JceUtil.hashCode(this.video_height), JceUtil.hashCode(this.video_fps), JceUtil.hashCode(this.video_bitrate), JceUtil.hashCode(this.audio_codec), JceUtil.hashCode(this.audio_sampleFormat), JceUtil.hashCode(this.audio_sampleRate), JceUtil.hashCode(this.audio_channels), JceUtil.hashCode(this.audio_sampleBits), JceUtil.hashCode(this.audio_channelLayout), JceUtil.hashCode(this.audio_audio_bitrate), JceUtil.hashCode(this.audio_framesize), JceUtil.hashCode(this.audio_compressLevel), JceUtil.hashCode(this.audio_vbr), JceUtil.hashCode(this.audio_timePerEncodedFrame), JceUtil.hashCode(this.audio_complexity), JceUtil.hashCode(this.audio_profile), JceUtil.hashCode(this.cursor_type), JceUtil.hashCode(this.video_gop), JceUtil.hashCode(this.bit_flag), JceUtil.hashCode(this.bitrate_level), JceUtil.hashCode(this.display_width), JceUtil.hashCode(this.display_height)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the field's current value as fallback and false as not required, and
        // the result goes through the matching setter; each tag here must equal the one used in
        // writeTo or values land in the wrong fields.
        setVideo_codec(jceInputStream.read(this.video_codec, 0, false));
        setVideo_width(jceInputStream.read(this.video_width, 1, false));
        setVideo_height(jceInputStream.read(this.video_height, 2, false));
        setVideo_fps(jceInputStream.read(this.video_fps, 3, false));
        setVideo_bitrate(jceInputStream.read(this.video_bitrate, 4, false));
        // Tags 5 to 17 hold the audio settings, directly after the video basics at 0 to 4.
        setAudio_codec(jceInputStream.read(this.audio_codec, 5, false));
        setAudio_sampleFormat(jceInputStream.read(this.audio_sampleFormat, 6, false));
        setAudio_sampleRate(jceInputStream.read(this.audio_sampleRate, 7, false));
        setAudio_channels(jceInputStream.read(this.audio_channels, 8, false));
        setAudio_sampleBits(jceInputStream.read(this.audio_sampleBits, 9, false));
        setAudio_channelLayout(jceInputStream.read(this.audio_channelLayout, 10, false));
        setAudio_audio_bitrate(jceInputStream.read(this.audio_audio_bitrate, 11, false));
        setAudio_framesize(jceInputStream.read(this.audio_framesize, 12, false));
        setAudio_compressLevel(jceInputStream.read(this.audio_compressLevel, 13, false));
        setAudio_vbr(jceInputStream.read(this.audio_vbr, 14, false));
        setAudio_timePerEncodedFrame(jceInputStream.read(this.audio_timePerEncodedFrame, 15, false));
        setAudio_complexity(jceInputStream.read(this.audio_complexity, 16, false));
        setAudio_profile(jceInputStream.read(this.audio_profile, 17, false));
        // Tags 18 to 23 follow the audio group; a new field would need a fresh tag such as 24,
        // since renumbering would shift every value already encoded under the old tags.
        setCursor_type(jceInputStream.read(this.cursor_type, 18, false));
        setVideo_gop(jceInputStream.read(this.video_gop, 19, false));
        setBit_flag(jceInputStream.read(this.bit_flag, 20, false));
        setBitrate_level(jceInputStream.read(this.bitrate_level, 21, false));
        setDisplay_width(jceInputStream.read(this.display_width, 22, false));
        setDisplay_height(jceInputStream.read(this.display_height, 23, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.video_codec, 0);
        jceOutputStream.write(this.video_width, 1);
        jceOutputStream.write(this.video_height, 2);
        jceOutputStream.write(this.video_fps, 3);
        jceOutputStream.write(this.video_bitrate, 4);
        jceOutputStream.write(this.audio_codec, 5);
        jceOutputStream.write(this.audio_sampleFormat, 6);
        jceOutputStream.write(this.audio_sampleRate, 7);
        jceOutputStream.write(this.audio_channels, 8);
        jceOutputStream.write(this.audio_sampleBits, 9);
        jceOutputStream.write(this.audio_channelLayout, 10);
        jceOutputStream.write(this.audio_audio_bitrate, 11);
        jceOutputStream.write(this.audio_framesize, 12);
        jceOutputStream.write(this.audio_compressLevel, 13);
        jceOutputStream.write(this.audio_vbr, 14);
        jceOutputStream.write(this.audio_timePerEncodedFrame, 15);
        jceOutputStream.write(this.audio_complexity, 16);
        jceOutputStream.write(this.audio_profile, 17);
        jceOutputStream.write(this.cursor_type, 18);
        jceOutputStream.write(this.video_gop, 19);
        jceOutputStream.write(this.bit_flag, 20);
        jceOutputStream.write(this.bitrate_level, 21);
        jceOutputStream.write(this.display_width, 22);
        jceOutputStream.write(this.display_height, 23);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<CloudGameAVCodec> CREATOR = new Parcelable.Creator<CloudGameAVCodec>() {

        @Override // android.os.Parcelable.Creator
        public CloudGameAVCodec createFromParcel(Parcel parcel) {
            // createByteArray must pair with writeByteArray in writeToParcel; the bytes are
            // wrapped and decoded by readFrom into a default instance, so tags missing from the
            // data keep their zero defaults.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CloudGameAVCodec cloudGameAVCodec = new CloudGameAVCodec();
            cloudGameAVCodec.readFrom(jceInputStream);
            return cloudGameAVCodec;
        }

        @Override // android.os.Parcelable.Creator
        public CloudGameAVCodec[] newArray(int i) {
            return new CloudGameAVCodec[i];
        }
    };
}
