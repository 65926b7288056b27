/*
 * Wraps a list of playback points with a long lPid, encoded as JCE tag 0 for lPid and tag 2 for
 * the list. It sits at the top of a chain: each point holds events, and each event holds action
 * and element infos. Decoding it through readFrom therefore walks the whole tree.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MatchPlaybackPointNotice extends JceStruct implements Cloneable {

    public long lPid;
    public java.util.ArrayList<MatchPlaybackPoint> vPoint;

	/**
	 * lPid defaults to 0 and the point list to null; a null list is left out of the stream.
	 */
	public MatchPlaybackPointNotice() {
        this.lPid = 0L;
        this.vPoint = null;
        setPid(this.lPid);
        setPoint(this.vPoint);
	}

    public void setPid(long lPid) {
        this.lPid = lPid;
    }

    public void setPoint(java.util.ArrayList<MatchPlaybackPoint> vPoint) {
        this.vPoint = vPoint;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass())
            return false;

        MatchPlaybackPointNotice that = (MatchPlaybackPointNotice) o;

        // lPid and vPoint are the only fields, and hashCode uses the same two in the same order.
        return JceUtil.equals(this.lPid, that.lPid) &&
            JceUtil.equals(this.vPoint, that.vPoint);

    }

    @Override
    public int hashCode() {
        int[] data = new int[] {
            JceUtil.hashCode(lPid),
            JceUtil.hashCode(vPoint),
        };

        return Arrays.hashCode(data);
    }

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false;
		}
		return o;
	}

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPid, 0);
        if (null != this.vPoint) {
            // Tag 1 is skipped here, as in MatchPlaybackPoint; readFrom expects the list at tag 2.
            _os.write(this.vPoint, 2);
        }

    }

    // Prototype list that tells the stream which element type to decode, created on first read
    static java.util.ArrayList<MatchPlaybackPoint> cache_vPoint;

    @Override
    public void readFrom(JceInputStream _is) {
        this.setPid(_is.read(this.lPid, 0, false));
        if (cache_vPoint == null) {
            cache_vPoint = new java.util.ArrayList<MatchPlaybackPoint>();
            // The prototype list holds one default point so the stream decodes each entry as a
            // MatchPlaybackPoint. It is created once and shared by all instances.
            cache_vPoint.add(new MatchPlaybackPoint());
        }
        this.setPoint((java.util.ArrayList<MatchPlaybackPoint>) _is.read(cache_vPoint, 2, false));

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer displayer = new JceDisplayer(_os, _level);
        displayer.display(lPid, "lPid");
        displayer.display(vPoint, "vPoint");
    }

}
