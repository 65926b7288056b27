/*
 * Describes one schedule entry with twenty-one fields: two team ids with their results and
 * optional DiscoverTeamInfo details, start and end times, names and addresses, and optional
 * SimpleStreamInfo and VideoInfo structs. writeTo and readFrom map the fields to Jce tags 0, 1 and
 * 3 through 21 in declaration order, and tag 2 is never used, so the two methods must change
 * together. writeToParcel and CREATOR.fromParcel wrap that same encoding in one Parcel byte array.
 * equals, hashCode and display walk every field in the same order. Four static templates are
 * filled lazily on the first readFrom and shared across instances.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class DiscoverGameSchedule extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<DiscoverGameSchedule> CREATOR = new Parcelable.Creator<DiscoverGameSchedule>() {
        @Override
        public DiscoverGameSchedule createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public DiscoverGameSchedule[] newArray(int size) {
            return createArray(size);
        }

        // Decodes into a fresh instance, so the constructor's zeros act as fallback values for any
        // primitive tags missing from the bytes.
        public DiscoverGameSchedule fromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            DiscoverGameSchedule _t = new DiscoverGameSchedule();
            _t.readFrom(_is);
            return _t;
        }

        public DiscoverGameSchedule[] createArray(int size) {
            return new DiscoverGameSchedule[size];
        }
    };
    /**
     * Written under tag 0. sid and weight hold tags 0 and 1, and title jumps to tag 3.
     */
    public int sid = 0;
    public int weight = 0;
    public String title = "";
    public int team_a = 0;
    public int team_b = 0;
    public int team_a_result = 0;
    public int team_b_result = 0;
    /**
     * Tags 8 and 9. Null team details are left out of the encoding.
     */
    public DiscoverTeamInfo tTeamAInfo = null;
    public DiscoverTeamInfo tTeamBInfo = null;
    public int iType = 0;
    public String video_url = "";
    /**
     * start_time and end_time are longs under tags 12 and 13. Nothing here checks that end_time
     * comes after start_time.
     */
    public long start_time = 0L;
    public long end_time = 0L;
    public String name = "";
    public int program_id = 0;
    public String sRoomUrl = "";
    public String logo = "";
    public int mid = 0;
    public long lPid = 0L;
    /**
     * Tags 20 and 21, the last two in the encoding. Null values are skipped.
     */
    public SimpleStreamInfo tStreamInfo = null;
    public VideoInfo tVideo = null;

    /**
     * Every setter gets the field's own initializer, so a new schedule starts with zeros, empty
     * strings and null structs.
     */
    public DiscoverGameSchedule() {


        this.setSid(this.sid);
        this.setWeight(this.weight);
        this.setTitle(this.title);
        this.setTeamA(this.team_a);
        this.setTeamB(this.team_b);
        this.setTeamAResult(this.team_a_result);
        this.setTeamBResult(this.team_b_result);
        this.setTTeamAInfo(this.tTeamAInfo);
        this.setTTeamBInfo(this.tTeamBInfo);
        this.setIType(this.iType);
        this.setVideoUrl(this.video_url);
        this.setStartTime(this.start_time);
        this.setEndTime(this.end_time);
        this.setName(this.name);
        this.setProgramId(this.program_id);
        this.setSRoomUrl(this.sRoomUrl);
        this.setLogo(this.logo);
        this.setMid(this.mid);
        this.setLPid(this.lPid);
        this.setTStreamInfo(this.tStreamInfo);
        this.setTVideo(this.tVideo);
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTeamA(int team_a) {
        this.team_a = team_a;
    }

    public void setTeamB(int team_b) {
        this.team_b = team_b;
    }

    public void setTeamAResult(int team_a_result) {
        this.team_a_result = team_a_result;
    }

    public void setTeamBResult(int team_b_result) {
        this.team_b_result = team_b_result;
    }

    public void setTTeamAInfo(DiscoverTeamInfo tTeamAInfo) {
        this.tTeamAInfo = tTeamAInfo;
    }

    public void setTTeamBInfo(DiscoverTeamInfo tTeamBInfo) {
        this.tTeamBInfo = tTeamBInfo;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setVideoUrl(String video_url) {
        this.video_url = video_url;
    }

    public void setStartTime(long start_time) {
        this.start_time = start_time;
    }

    public void setEndTime(long end_time) {
        this.end_time = end_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProgramId(int program_id) {
        this.program_id = program_id;
    }

    public void setSRoomUrl(String sRoomUrl) {
        this.sRoomUrl = sRoomUrl;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setTStreamInfo(SimpleStreamInfo tStreamInfo) {
        this.tStreamInfo = tStreamInfo;
    }

    public void setTVideo(VideoInfo tVideo) {
        this.tVideo = tVideo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DiscoverGameSchedule other = (DiscoverGameSchedule) o;
        // The && chain stops comparing at the first differing field, and fields are checked in
        // declaration order.
        boolean _equals = true;
        _equals = _equals && JceUtil.equals(this.sid, other.sid);
        _equals = _equals && JceUtil.equals(this.weight, other.weight);
        _equals = _equals && JceUtil.equals(this.title, other.title);
        _equals = _equals && JceUtil.equals(this.team_a, other.team_a);
        _equals = _equals && JceUtil.equals(this.team_b, other.team_b);
        _equals = _equals && JceUtil.equals(this.team_a_result, other.team_a_result);
        _equals = _equals && JceUtil.equals(this.team_b_result, other.team_b_result);
        _equals = _equals && JceUtil.equals(this.tTeamAInfo, other.tTeamAInfo);
        _equals = _equals && JceUtil.equals(this.tTeamBInfo, other.tTeamBInfo);
        _equals = _equals && JceUtil.equals(this.iType, other.iType);
        _equals = _equals && JceUtil.equals(this.video_url, other.video_url);
        _equals = _equals && JceUtil.equals(this.start_time, other.start_time);
        _equals = _equals && JceUtil.equals(this.end_time, other.end_time);
        _equals = _equals && JceUtil.equals(this.name, other.name);
        _equals = _equals && JceUtil.equals(this.program_id, other.program_id);
        _equals = _equals && JceUtil.equals(this.sRoomUrl, other.sRoomUrl);
        _equals = _equals && JceUtil.equals(this.logo, other.logo);
        _equals = _equals && JceUtil.equals(this.mid, other.mid);
        _equals = _equals && JceUtil.equals(this.lPid, other.lPid);
        _equals = _equals && JceUtil.equals(this.tStreamInfo, other.tStreamInfo);
        _equals = _equals && JceUtil.equals(this.tVideo, other.tVideo);
        return _equals;
    }

    @Override
    public int hashCode() {
        // Each field multiplies the running value by 31 first. After sid and weight the value is
        // 961 + 31*h(sid) + h(weight), and across 21 fields the int wraps silently on overflow.
        int __result = 1;
        __result = __result * 31 + JceUtil.hashCode(this.sid);
        __result = __result * 31 + JceUtil.hashCode(this.weight);
        __result = __result * 31 + JceUtil.hashCode(this.title);
        __result = __result * 31 + JceUtil.hashCode(this.team_a);
        __result = __result * 31 + JceUtil.hashCode(this.team_b);
        __result = __result * 31 + JceUtil.hashCode(this.team_a_result);
        __result = __result * 31 + JceUtil.hashCode(this.team_b_result);
        __result = __result * 31 + JceUtil.hashCode(this.tTeamAInfo);
        __result = __result * 31 + JceUtil.hashCode(this.tTeamBInfo);
        __result = __result * 31 + JceUtil.hashCode(this.iType);
        __result = __result * 31 + JceUtil.hashCode(this.video_url);
        __result = __result * 31 + JceUtil.hashCode(this.start_time);
        __result = __result * 31 + JceUtil.hashCode(this.end_time);
        __result = __result * 31 + JceUtil.hashCode(this.name);
        __result = __result * 31 + JceUtil.hashCode(this.program_id);
        __result = __result * 31 + JceUtil.hashCode(this.sRoomUrl);
        __result = __result * 31 + JceUtil.hashCode(this.logo);
        __result = __result * 31 + JceUtil.hashCode(this.mid);
        __result = __result * 31 + JceUtil.hashCode(this.lPid);
        __result = __result * 31 + JceUtil.hashCode(this.tStreamInfo);
        __result = __result * 31 + JceUtil.hashCode(this.tVideo);
        return __result;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            // If cloning fails while assertions are disabled, null is returned.
            assert (false);
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream __os) {
        // Primitives are always written, even when zero. Strings and structs are written only when
        // non-null.
        __os.write(this.sid, 0);
        __os.write(this.weight, 1);
        // Tag 2 is never written, and readFrom never reads it, so title sits at tag 3 on both
        // sides.
        if (null != this.title) {
            __os.write(this.title, 3);
        }
        __os.write(this.team_a, 4);
        __os.write(this.team_b, 5);
        __os.write(this.team_a_result, 6);
        __os.write(this.team_b_result, 7);
        if (null != this.tTeamAInfo) {
            __os.write((JceStruct) this.tTeamAInfo, 8);
        }
        if (null != this.tTeamBInfo) {
            __os.write((JceStruct) this.tTeamBInfo, 9);
        }
        // iType follows the two team structs at tag 10.
        __os.write(this.iType, 10);
        if (null != this.video_url) {
            __os.write(this.video_url, 11);
        }
        __os.write(this.start_time, 12);
        __os.write(this.end_time, 13);
        if (null != this.name) {
            __os.write(this.name, 14);
        }
        __os.write(this.program_id, 15);
        if (null != this.sRoomUrl) {
            __os.write(this.sRoomUrl, 16);
        }
        if (null != this.logo) {
            __os.write(this.logo, 17);
        }
        __os.write(this.mid, 18);
        __os.write(this.lPid, 19);
        if (null != this.tStreamInfo) {
            __os.write((JceStruct) this.tStreamInfo, 20);
        }
        if (null != this.tVideo) {
            __os.write((JceStruct) this.tVideo, 21);
        }
    }


    /**
     * There are separate templates for the A and B team details even though both have the same
     * type. Each is created once on the first readFrom and reused by every instance.
     */
    static DiscoverTeamInfo defaultTeamAInfo;
    static DiscoverTeamInfo defaultTeamBInfo;
    static SimpleStreamInfo defaultStreamInfo;
    static VideoInfo defaultVideo;

    @Override
    public void readFrom(JceInputStream __is) {
        // Each primitive read passes the current field value as its fallback, so on a fresh
        // instance a missing tag leaves 0. Every tag is read as optional.
        this.setSid(__is.read(this.sid, 0, false));
        this.setWeight(__is.read(this.weight, 1, false));
        this.setTitle(__is.readString(3, false));
        this.setTeamA(__is.read(this.team_a, 4, false));
        this.setTeamB(__is.read(this.team_b, 5, false));
        this.setTeamAResult(__is.read(this.team_a_result, 6, false));
        this.setTeamBResult(__is.read(this.team_b_result, 7, false));
        // The template is built just before the tag 8 read that uses it. The null check keeps it
        // from being rebuilt on every read.
        if (null == defaultTeamAInfo) {
            defaultTeamAInfo = new DiscoverTeamInfo();
        }
        this.setTTeamAInfo((DiscoverTeamInfo) __is.read(defaultTeamAInfo, 8, false));
        if (null == defaultTeamBInfo) {
            defaultTeamBInfo = new DiscoverTeamInfo();
        }
        this.setTTeamBInfo((DiscoverTeamInfo) __is.read(defaultTeamBInfo, 9, false));
        this.setIType(__is.read(this.iType, 10, false));
        this.setVideoUrl(__is.readString(11, false));
        this.setStartTime(__is.read(this.start_time, 12, false));
        this.setEndTime(__is.read(this.end_time, 13, false));
        this.setName(__is.readString(14, false));
        this.setProgramId(__is.read(this.program_id, 15, false));
        this.setSRoomUrl(__is.readString(16, false));
        this.setLogo(__is.readString(17, false));
        this.setMid(__is.read(this.mid, 18, false));
        this.setLPid(__is.read(this.lPid, 19, false));
        // The stream-info and video templates are built just before tags 20 and 21 are read.
        if (null == defaultStreamInfo) {
            defaultStreamInfo = new SimpleStreamInfo();
        }
        this.setTStreamInfo((SimpleStreamInfo) __is.read(defaultStreamInfo, 20, false));
        if (null == defaultVideo) {
            defaultVideo = new VideoInfo();
        }
        this.setTVideo((VideoInfo) __is.read(defaultVideo, 21, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Fields are written out in declaration order with their names, at the indent level given
        // by _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sid, "sid");
        _ds.display(this.weight, "weight");
        _ds.display(this.title, "title");
        _ds.display(this.team_a, "team_a");
        _ds.display(this.team_b, "team_b");
        _ds.display(this.team_a_result, "team_a_result");
        _ds.display(this.team_b_result, "team_b_result");
        _ds.display(this.tTeamAInfo, "tTeamAInfo");
        _ds.display(this.tTeamBInfo, "tTeamBInfo");
        _ds.display(this.iType, "iType");
        _ds.display(this.video_url, "video_url");
        _ds.display(this.start_time, "start_time");
        _ds.display(this.end_time, "end_time");
        _ds.display(this.name, "name");
        _ds.display(this.program_id, "program_id");
        _ds.display(this.sRoomUrl, "sRoomUrl");
        _ds.display(this.logo, "logo");
        _ds.display(this.mid, "mid");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.tStreamInfo, "tStreamInfo");
        _ds.display(this.tVideo, "tVideo");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // The full 21-field encoding travels as one byte array. CREATOR.fromParcel reads it back
        // with createByteArray and passes it to readFrom.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] data = _os.toByteArray();
        parcel.writeByteArray(data);
    }
}
