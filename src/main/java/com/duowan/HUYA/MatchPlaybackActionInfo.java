/*
 * Holds one optional icon string for a playback action and converts it to and from the JCE tagged
 * binary format. It supports value equality, hashing, shallow cloning and a readable dump through
 * the JceStruct hooks. MatchPlaybackEvent carries one of these at its tag 2.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MatchPlaybackActionInfo extends JceStruct implements Cloneable {

    /**
     * 动作icon
     */
    public String sActionIcon;

	/**
	 * Starts with an empty string rather than null, so writeTo emits tag 0 unless a caller later
	 * sets the icon to null.
	 */
	public MatchPlaybackActionInfo() {
        this.sActionIcon = "";
        setActionIcon(this.sActionIcon);
	}

    public void setActionIcon(String sActionIcon) {
        this.sActionIcon = sActionIcon;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass())
            return false;

        MatchPlaybackActionInfo that = (MatchPlaybackActionInfo) o;

        return JceUtil.equals(this.sActionIcon, that.sActionIcon);

    }

    @Override
    public int hashCode() {
        int[] data = new int[] {
            JceUtil.hashCode(sActionIcon),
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
        // A null icon is left out of the stream entirely, so the reader finds tag 0 absent.
        if (null != this.sActionIcon) {
            _os.write(this.sActionIcon, 0);
        }

    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.setActionIcon(_is.readString(0, false));

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer displayer = new JceDisplayer(_os, _level);
        displayer.display(sActionIcon, "sActionIcon");
    }

}
