/*
 * Response reporting whether a live session was recorded, its start and end times, and a list of
 * MatchPlaybackPoint entries, serialized in the Jce tagged format. writeTo emits tags 0, 1, 2 and
 * 4, and readFrom consumes those same tags in the same order; neither side uses tag 3. The static
 * defaultPoints list is built on the first readFrom and shared by every instance as the decoding
 * template for the list.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public class GetMatchPlaybackPointPosRsp extends com.duowan.taf.jce.JceStruct implements Cloneable {

    /**
     * A single-element list whose one entry tells the stream which element type to decode for tag
     * 4.
     */
    static ArrayList<MatchPlaybackPoint> defaultPoints;

    public int iHasLiveRecord = 0;  // 是否录制过直播

    public long lStartTime = 0;  // 录制的直播起始时间

    public long lEndTime = 0;  // 录制的直播结束时间

    public ArrayList<MatchPlaybackPoint> vPoint = null;  // 回放点位


    /**
     * Each setter stores the field's initial value back into itself, so a new response has zeros
     * and a null list.
     */
    public GetMatchPlaybackPointPosRsp() {

        this.setIHasLiveRecord(iHasLiveRecord);
        this.setLStartTime(lStartTime);
        this.setLEndTime(lEndTime);
        this.setVPoint(vPoint);
    }

    public void setIHasLiveRecord(int iHasLiveRecord) {

        this.iHasLiveRecord = iHasLiveRecord;
    }

    public void setLStartTime(long lStartTime) {

        this.lStartTime = lStartTime;
    }

    public void setLEndTime(long lEndTime) {

        this.lEndTime = lEndTime;
    }

    public void setVPoint(ArrayList<MatchPlaybackPoint> vPoint) {
        this.vPoint = vPoint;
    }


    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetMatchPlaybackPointPosRsp t = (GetMatchPlaybackPointPosRsp) o;
        return (
                JceUtil.equals(this.iHasLiveRecord, t.iHasLiveRecord) &&
                 JceUtil.equals(this.lStartTime, t.lStartTime) &&
                 JceUtil.equals(this.lEndTime, t.lEndTime) &&
                 JceUtil.equals(this.vPoint, t.vPoint) 

        );
    }

    /**
     * Field hashes are combined in declaration order through Arrays.hashCode. These are the same
     * four fields that equals compares, so equal responses hash alike.
     */
    public int hashCode() {
        return java.util.Arrays.hashCode(new int[]{
                 JceUtil.hashCode(this.iHasLiveRecord) 
                , 
                 JceUtil.hashCode(this.lStartTime) 
                , 
                 JceUtil.hashCode(this.lEndTime) 
                , 
                 JceUtil.hashCode(this.vPoint) 

        });
    }

    public Object clone()  {

		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;


    }

    public void writeTo(JceOutputStream _os) {



        _os.write(this.iHasLiveRecord, 0);



        _os.write(this.lStartTime, 1);



        _os.write(this.lEndTime, 2);



        // The point list goes under tag 4, not 3. A null list is skipped, whereas the three
        // numeric fields are always written, zeros included.
        if (null != this.vPoint) {
            _os.write(this.vPoint, 4);
        } 

    }

    public void readFrom(JceInputStream _is) {



        // Each numeric read passes the field's current value as the fallback, so a field missing
        // from the stream keeps what it held, which is 0 on a new instance.
        this.setIHasLiveRecord(_is.read(this.iHasLiveRecord, 0, false));



        this.setLStartTime(_is.read(this.lStartTime, 1, false));



        this.setLEndTime(_is.read(this.lEndTime, 2, false));

        // The template is filled only when still null, so later reads reuse it. Its one
        // MatchPlaybackPoint only fixes the element type.
        if (defaultPoints == null) {
            defaultPoints = new ArrayList<MatchPlaybackPoint>();

            com.duowan.HUYA.MatchPlaybackPoint tmp1 = new com.duowan.HUYA.MatchPlaybackPoint();
            defaultPoints.add(tmp1);

        }
        // Tag 4 here must match the tag used in writeTo, or recorded points would be lost on a
        // round trip.
        this.setVPoint((ArrayList<MatchPlaybackPoint>) _is.read(defaultPoints, 4, false));

    }

    public void display(StringBuilder _os, int _level) {

        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iHasLiveRecord, "iHasLiveRecord");
        _ds.display(this.lStartTime, "lStartTime");
        _ds.display(this.lEndTime, "lEndTime");
        _ds.display(this.vPoint, "vPoint");
    }


}
