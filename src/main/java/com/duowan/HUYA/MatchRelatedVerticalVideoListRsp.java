/*
 * Carries a list of MatchScheduleVideoInfo and an int iHasMore as Jce tags 0 and 1, and passes
 * them between components as an Android Parcel. readFrom decodes the list by handing the stream a
 * static one-element list shared by all instances, then reads the int. writeToParcel stores the
 * writeTo bytes, and CREATOR decodes them through readFrom on a new instance, so both directions
 * depend on the same tag layout. equals and hashCode cover both fields.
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

/**
 * 赛事关联竖向视频响应
 */
public class MatchRelatedVerticalVideoListRsp extends JceStruct implements Parcelable, Cloneable{

    /**
     * Reassigns the declared defaults: a null list and iHasMore of 0.
     */
    public MatchRelatedVerticalVideoListRsp() {
        this.setVScheduleVideoInfo(vScheduleVideoInfo);
        this.setIHasMore(iHasMore);
    }

    public ArrayList<MatchScheduleVideoInfo> vScheduleVideoInfo = null;
    public void setVScheduleVideoInfo(ArrayList<MatchScheduleVideoInfo> vScheduleVideoInfo) {
        this.vScheduleVideoInfo = vScheduleVideoInfo;
    }

    public int iHasMore = 0;
    public void setIHasMore(int iHasMore) {
        this.iHasMore = iHasMore;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Using getClass means a subclass instance never equals an instance of this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        MatchRelatedVerticalVideoListRsp other = (MatchRelatedVerticalVideoListRsp) obj;
        return (
            (JceUtil.equals(this.vScheduleVideoInfo, other.vScheduleVideoInfo)) && 
            (JceUtil.equals(this.iHasMore, other.iHasMore))
        );
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode gives 961 + 31*a + b for the list hash a and the iHasMore hash b, so the
        // order of the fields matters.
        int[] value = { 
            JceUtil.hashCode(this.vScheduleVideoInfo),
            JceUtil.hashCode(this.iHasMore)
        };
        return Arrays.hashCode(value);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // A null list leaves tag 0 out entirely, while an empty list is still written. iHasMore is
        // always written.
        if (this.vScheduleVideoInfo != null) {
            os.write(this.vScheduleVideoInfo, 0);
        }

        os.write(this.iHasMore, 1);

    }

    /**
     * Holds one MatchScheduleVideoInfo and is passed to is.read for tag 0. It is static, created
     * on the first readFrom, and shared by all instances.
     */
    static ArrayList<MatchScheduleVideoInfo> scheduleVideoInfoCache;

    @Override
    public void readFrom(JceInputStream is) {
        if (null == scheduleVideoInfoCache) {
            scheduleVideoInfoCache = new ArrayList<MatchScheduleVideoInfo>();
            MatchScheduleVideoInfo info = new MatchScheduleVideoInfo();
            scheduleVideoInfoCache.add(info);
        }
        // The list returned by the stream becomes vScheduleVideoInfo through an unchecked cast.
        this.setVScheduleVideoInfo((ArrayList<MatchScheduleVideoInfo>) is.read(scheduleVideoInfoCache, 0, false));
        // The current iHasMore is passed in with tag 1, and the returned int replaces it.
        this.setIHasMore(is.read(this.iHasMore, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.vScheduleVideoInfo, "vScheduleVideoInfo");
        _os.display(this.iHasMore, "iHasMore");
    }

    public static final Parcelable.Creator<MatchRelatedVerticalVideoListRsp> CREATOR = new Parcelable.Creator<MatchRelatedVerticalVideoListRsp>() {
        @Override public MatchRelatedVerticalVideoListRsp createFromParcel(Parcel source) {return decodeFromParcel(source);}
        @Override  public MatchRelatedVerticalVideoListRsp[] newArray(int size) {return createArray(size);}

        public MatchRelatedVerticalVideoListRsp decodeFromParcel(Parcel parcel) {
            byte[] bytes = null;
            // Reads back the byte array that writeToParcel wrote and decodes it through readFrom
            // into a fresh instance.
            bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            MatchRelatedVerticalVideoListRsp jceStruct = new MatchRelatedVerticalVideoListRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public MatchRelatedVerticalVideoListRsp[] createArray(int size) {
            return new MatchRelatedVerticalVideoListRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serialises through writeTo and writes the bytes as one array, so the Parcel form is
        // exactly the Jce form. flags is ignored.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
