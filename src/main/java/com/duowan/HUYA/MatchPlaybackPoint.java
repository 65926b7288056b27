/*
 * Groups the events that happen at one time value of a match playback, encoding iTime at JCE tag 0
 * and the event list at tag 2. readFrom decodes the list by handing the stream a static
 * one-element prototype list. MatchPlaybackPointNotice holds a list of these points.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MatchPlaybackPoint extends JceStruct implements Cloneable {

    public int iTime;
    public java.util.ArrayList<MatchPlaybackEvent> vEvent;

	/**
	 * The event list starts as null, so a new point serializes only its time.
	 */
	public MatchPlaybackPoint() {
        this.iTime = 0;
        this.vEvent = null;
        setTime(this.iTime);
        setEvent(this.vEvent);
	}

    public void setTime(int iTime) {
        this.iTime = iTime;
    }

    public void setEvent(java.util.ArrayList<MatchPlaybackEvent> vEvent) {
        this.vEvent = vEvent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass())
            return false;

        MatchPlaybackPoint that = (MatchPlaybackPoint) o;

        return JceUtil.equals(this.iTime, that.iTime) &&
            JceUtil.equals(this.vEvent, that.vEvent);

    }

    @Override
    public int hashCode() {
        int[] data = new int[] {
            JceUtil.hashCode(iTime),
            JceUtil.hashCode(vEvent),
        };

        return Arrays.hashCode(data);
    }

	@Override
	public Object clone() {
		Object o = null;
		try {
			// Shallow copy: the clone shares the same vEvent list object as the original.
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
        _os.write(this.iTime, 0);
        if (null != this.vEvent) {
            // The list uses tag 2 while tag 1 is never written. readFrom reads tag 2 as well, and
            // both sides must change together to stay compatible with encoded data.
            _os.write(this.vEvent, 2);
        }

    }

    // Prototype list that tells the stream which element type to decode, created on first read
    static java.util.ArrayList<MatchPlaybackEvent> cache_vEvent;

    @Override
    public void readFrom(JceInputStream _is) {
        this.setTime(_is.read(this.iTime, 0, false));
        if (cache_vEvent == null) {
            cache_vEvent = new java.util.ArrayList<MatchPlaybackEvent>();
            // The one default MatchPlaybackEvent in the list signals the element type to decode.
            // It is created on the first decode and then reused by every instance.
            cache_vEvent.add(new MatchPlaybackEvent());
        }
        this.setEvent((java.util.ArrayList<MatchPlaybackEvent>) _is.read(cache_vEvent, 2, false));

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer displayer = new JceDisplayer(_os, _level);
        displayer.display(iTime, "iTime");
        displayer.display(vEvent, "vEvent");
    }

}
