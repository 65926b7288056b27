/*
 * Describes one element of a playback event: an icon string, an integer iIsDead and a flag
 * bIsBlue, encoded as JCE tags 0, 1 and 2. MatchPlaybackEvent keeps two lists of these. writeTo
 * and readFrom must use the same tag number for each field so that an encoded element decodes back
 * to an equal one.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MatchPlaybackElementInfo extends JceStruct implements Cloneable {

    public String sElementIcon;
    public int iIsDead;
    public boolean bIsBlue;

	/**
	 * Defaults are an empty icon, iIsDead 0 and bIsBlue true, so a freshly built element counts as
	 * blue.
	 */
	public MatchPlaybackElementInfo() {
        this.sElementIcon = "";
        this.iIsDead = 0;
        this.bIsBlue = true;
        setElementIcon(this.sElementIcon);
        setIsDead(this.iIsDead);
        setIsBlue(this.bIsBlue);
	}

    public void setElementIcon(String sElementIcon) {
        this.sElementIcon = sElementIcon;
    }

    public void setIsDead(int iIsDead) {
        this.iIsDead = iIsDead;
    }

    public void setIsBlue(boolean bIsBlue) {
        this.bIsBlue = bIsBlue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass())
            return false;

        MatchPlaybackElementInfo that = (MatchPlaybackElementInfo) o;

        // Checks the same three fields that hashCode mixes, so equal objects always get equal
        // hashes.
        return JceUtil.equals(this.sElementIcon, that.sElementIcon) &&
            JceUtil.equals(this.iIsDead, that.iIsDead) &&
            JceUtil.equals(this.bIsBlue, that.bIsBlue);

    }

    @Override
    public int hashCode() {
        int[] data = new int[] {
            JceUtil.hashCode(sElementIcon),
            JceUtil.hashCode(iIsDead),
            JceUtil.hashCode(bIsBlue),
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
        // Only the string can be null; the int and the boolean are always written.
        if (null != this.sElementIcon) {
            _os.write(this.sElementIcon, 0);
        }
        _os.write(this.iIsDead, 1);
        _os.write(this.bIsBlue, 2);

    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.setElementIcon(_is.readString(0, false));
        // Each primitive read passes the field's current value as the fallback the stream returns
        // when the optional tag is missing.
        this.setIsDead(_is.read(this.iIsDead, 1, false));
        this.setIsBlue(_is.read(this.bIsBlue, 2, false));

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer displayer = new JceDisplayer(_os, _level);
        displayer.display(sElementIcon, "sElementIcon");
        displayer.display(iIsDead, "iIsDead");
        displayer.display(bIsBlue, "bIsBlue");
    }

}
