/*
 * Represents one event at a playback point: a template number, a description, an action icon
 * struct, and two lists of element infos for the left and right sides, carried as JCE tags 0 to 4.
 * writeTo emits each non-null field in tag order. readFrom decodes the fields using static
 * prototype objects that tell the stream which nested struct and list element types to build.
 * Equality, hashing and display all walk the same five fields, and clone copies only the top-level
 * object.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MatchPlaybackEvent extends JceStruct implements Cloneable {

    public int iEventTemplate;
    public String sEventDesc;
    public MatchPlaybackActionInfo tEventInfo;
    public java.util.ArrayList<MatchPlaybackElementInfo> vLeftInfo;
    public java.util.ArrayList<MatchPlaybackElementInfo> vRightInfo;

	/**
	 * The nested struct and both lists start as null, so a new event writes only tags 0 and 1
	 * until they are set.
	 */
	public MatchPlaybackEvent() {
        this.iEventTemplate = 0;
        this.sEventDesc = "";
        this.tEventInfo = null;
        this.vLeftInfo = null;
        this.vRightInfo = null;
        setEventTemplate(this.iEventTemplate);
        setEventDesc(this.sEventDesc);
        setEventInfo(this.tEventInfo);
        setLeftInfo(this.vLeftInfo);
        setRightInfo(this.vRightInfo);
	}

    public void setEventTemplate(int iEventTemplate) {
        this.iEventTemplate = iEventTemplate;
    }

    public void setEventDesc(String sEventDesc) {
        this.sEventDesc = sEventDesc;
    }

    public void setEventInfo(MatchPlaybackActionInfo tEventInfo) {
        this.tEventInfo = tEventInfo;
    }

    public void setLeftInfo(java.util.ArrayList<MatchPlaybackElementInfo> vLeftInfo) {
        this.vLeftInfo = vLeftInfo;
    }

    public void setRightInfo(java.util.ArrayList<MatchPlaybackElementInfo> vRightInfo) {
        this.vRightInfo = vRightInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass())
            return false;

        MatchPlaybackEvent that = (MatchPlaybackEvent) o;

        return JceUtil.equals(this.iEventTemplate, that.iEventTemplate) &&
            JceUtil.equals(this.sEventDesc, that.sEventDesc) &&
            JceUtil.equals(this.tEventInfo, that.tEventInfo) &&
            JceUtil.equals(this.vLeftInfo, that.vLeftInfo) &&
            JceUtil.equals(this.vRightInfo, that.vRightInfo);

    }

    @Override
    public int hashCode() {
        // Field hashes are gathered in the same order that equals checks them, then folded by
        // Arrays.hashCode, so reordering the entries changes every hash.
        int[] data = new int[] {
            JceUtil.hashCode(iEventTemplate),
            JceUtil.hashCode(sEventDesc),
            JceUtil.hashCode(tEventInfo),
            JceUtil.hashCode(vLeftInfo),
            JceUtil.hashCode(vRightInfo),
        };

        return Arrays.hashCode(data);
    }

	@Override
	public Object clone() {
		Object o = null;
		try {
			// Object.clone makes a shallow copy: the clone shares tEventInfo and both lists with
			// the original, so changing a list through one shows in the other.
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			// Cannot be reached because the class implements Cloneable; if it ran with assertions
			// disabled, null would be returned.
			assert false;
		}
		return o;
	}

    @Override
    public void writeTo(JceOutputStream _os) {
        // These tag numbers must match the ones in readFrom; a null field is skipped rather than
        // written as empty.
        _os.write(this.iEventTemplate, 0);
        if (null != this.sEventDesc) {
            _os.write(this.sEventDesc, 1);
        }
        if (null != this.tEventInfo) {
            _os.write(this.tEventInfo, 2);
        }
        if (null != this.vLeftInfo) {
            _os.write(this.vLeftInfo, 3);
        }
        if (null != this.vRightInfo) {
            _os.write(this.vRightInfo, 4);
        }

    }

    // Prototype values that tell the stream which types to decode, created on first read
    static MatchPlaybackActionInfo cache_tEventInfo;
    static java.util.ArrayList<MatchPlaybackElementInfo> cache_vLeftInfo;
    static java.util.ArrayList<MatchPlaybackElementInfo> cache_vRightInfo;

    @Override
    public void readFrom(JceInputStream _is) {
        this.setEventTemplate(_is.read(this.iEventTemplate, 0, false));
        this.setEventDesc(_is.readString(1, false));
        // The prototype is built once and kept in a static field shared by every instance, so
        // later reads reuse it.
        if (cache_tEventInfo == null) {
            cache_tEventInfo = new MatchPlaybackActionInfo();
        }
        this.setEventInfo((MatchPlaybackActionInfo) _is.read(cache_tEventInfo, 2, false));
        if (cache_vLeftInfo == null) {
            cache_vLeftInfo = new java.util.ArrayList<MatchPlaybackElementInfo>();
            // The single default element in this list lets the stream know that each entry under
            // tag 3 is a MatchPlaybackElementInfo.
            cache_vLeftInfo.add(new MatchPlaybackElementInfo());
        }
        this.setLeftInfo((java.util.ArrayList<MatchPlaybackElementInfo>) _is.read(cache_vLeftInfo, 3, false));
        if (cache_vRightInfo == null) {
            cache_vRightInfo = new java.util.ArrayList<MatchPlaybackElementInfo>();
            cache_vRightInfo.add(new MatchPlaybackElementInfo());
        }
        this.setRightInfo((java.util.ArrayList<MatchPlaybackElementInfo>) _is.read(cache_vRightInfo, 4, false));

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer displayer = new JceDisplayer(_os, _level);
        displayer.display(iEventTemplate, "iEventTemplate");
        displayer.display(sEventDesc, "sEventDesc");
        displayer.display(tEventInfo, "tEventInfo");
        displayer.display(vLeftInfo, "vLeftInfo");
        displayer.display(vRightInfo, "vRightInfo");
    }

}
