/*
 * Pairs an int type code with a BadgeInfo and converts the pair to and from the Jce tagged format,
 * with iType at tag 0 and tBadgeInfo at tag 1; readFrom must use the same tags as writeTo.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FansTips extends JceStruct implements Cloneable {

	public FansTips() {
		setIType(this.iType);
		setTBadgeInfo(this.tBadgeInfo);
	}

	public int iType = 0;

	public void setIType(int iType) {
		this.iType = iType;
	}

	public BadgeInfo tBadgeInfo = null;

	public void setTBadgeInfo(BadgeInfo tBadgeInfo) {
		this.tBadgeInfo = tBadgeInfo;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o || this.getClass() != o.getClass())
			return false;
		FansTips t = (FansTips) o;
		return (
		  		  
				(
					JceUtil.equals(this.iType, t.iType)
				)
				&&
		  
				(
					JceUtil.equals(this.tBadgeInfo, t.tBadgeInfo)
				)
		);
	}
	
	public int hashCode() {
		final int[] __h = new int[]{
				JceUtil.hashCode(this.iType),		
				JceUtil.hashCode(this.tBadgeInfo)
		};
		
		return Arrays.hashCode(__h);
	}
	
	/**
	 * The copy is shallow, so a clone shares its tBadgeInfo object with the original.
	 */
	public java.lang.Object clone() {
		java.lang.Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false; // impossible
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {	
							 
		_os.write(this.iType, 0);
		
		// A null badge writes nothing at tag 1, so reading it back leaves that tag absent.
		if (null != this.tBadgeInfo) {
							 
			_os.write(this.tBadgeInfo, 1);
		
		}		
	}

	static BadgeInfo defaultBadgeInfo = null;
	
	public void readFrom(JceInputStream _is) {			
		this.setIType( _is.read(this.iType, 0, false) );
		
		// defaultBadgeInfo is built once and shared by all instances as the sample object the
		// stream reads tag 1 against.
		if(defaultBadgeInfo == null)
			defaultBadgeInfo = new BadgeInfo();
		this.setTBadgeInfo( (BadgeInfo) _is.read(defaultBadgeInfo, 1, false) );
		
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iType, "iType");
		_ds.display(this.tBadgeInfo, "tBadgeInfo");
	}
}
