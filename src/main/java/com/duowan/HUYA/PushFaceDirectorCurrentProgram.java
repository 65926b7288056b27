/*
 * Wraps a single nested FaceDirectorProgramInfo under JCE tag 0. writeTo omits it when it is null.
 * readFrom reads it using a static sample instance that is created on first use. equals and
 * hashCode depend on this one field alone.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PushFaceDirectorCurrentProgram extends JceStruct implements
		Cloneable {

	public PushFaceDirectorCurrentProgram() {
		setTCurrentProgramInfo(this.tCurrentProgramInfo);
	}

	public void setTCurrentProgramInfo(
			FaceDirectorProgramInfo tCurrentProgramInfo) {
		this.tCurrentProgramInfo = tCurrentProgramInfo;
	}

	public boolean equals(Object _o) {
		if (this == _o) {
			return true;
		}

		if (null == _o || this.getClass() != _o.getClass()) {
			return false;
		}

		PushFaceDirectorCurrentProgram _t = (PushFaceDirectorCurrentProgram) _o;
		return (!JceUtil.equals(this.tCurrentProgramInfo, _t.tCurrentProgramInfo)) ? false
				: true;
	}

	public int hashCode() {
		int[] _array = new int[] { JceUtil.hashCode(this.tCurrentProgramInfo) };

		return Arrays.hashCode(_array);
	}

	public Object clone() {
		Object _o = null;
		try {
			_o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return _o;
	}

	public void writeTo(JceOutputStream _os) {
		// With a null field nothing is written at all, so the encoded struct is empty.
		if (null != this.tCurrentProgramInfo) {
			_os.write(this.tCurrentProgramInfo, 0);
		}

	}

	/**
	 * Shared by every instance and created lazily, this object is only passed to read as the type
	 * sample. The read result, not this object, becomes the field.
	 */
	static FaceDirectorProgramInfo defaultTCurrentProgramInfo;

	public void readFrom(JceInputStream _is) {
		if (null == PushFaceDirectorCurrentProgram.defaultTCurrentProgramInfo) {
			PushFaceDirectorCurrentProgram.defaultTCurrentProgramInfo = new FaceDirectorProgramInfo();
		}
		setTCurrentProgramInfo(
				(FaceDirectorProgramInfo) _is.read(
						PushFaceDirectorCurrentProgram.defaultTCurrentProgramInfo,
						0, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tCurrentProgramInfo, "tCurrentProgramInfo");
	}

	public FaceDirectorProgramInfo tCurrentProgramInfo = null;
}
