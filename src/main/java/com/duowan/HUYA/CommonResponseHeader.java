/*
 * Holds a status header made of an integer return code and two strings, and converts it to and
 * from Jce tags 0 to 2. Unlike its siblings, the class is final and is not Parcelable. readFrom
 * treats tag 0 as mandatory, while the two string tags are optional.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CommonResponseHeader extends JceStruct implements Cloneable {

	public int returnCode = 0;

	public String message = "";

	public String description = "";

	public CommonResponseHeader() {

        // Re-applies each declared default through its setter, so every value stays as declared.
        setReturnCode(this.returnCode);
        setMessage(this.message);
        setDescription(this.description);
    }
	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean equals(Object o) {
		// Comparing by getClass() means no other type, including a subclass, compares equal.
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		CommonResponseHeader t = (CommonResponseHeader) o;
		return (
				JceUtil.equals(this.returnCode, t.returnCode) &&
				JceUtil.equals(this.message, t.message) &&
				JceUtil.equals(this.description, t.description) 
		);
	}

	// No key fields are defined for this struct, so the hash is always 0.
	public int hashCode() {
		// Every call builds, throws and catches an exception just to print its stack trace, then
		// returns 0, so hashing in a loop prints one trace per call.
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		}
	}
	public Object clone() {
		  Object o = null;
		  try {
			  // Returns null if super.clone() throws; the assert only fires when assertions are
			  // enabled.
			  o = super.clone();
		  } catch(CloneNotSupportedException e) {
			  assert false;
		  }
  		  return o;
	}
	public void writeTo(JceOutputStream _os) {
		// returnCode is always written, which matches readFrom requiring tag 0.
		_os.write(returnCode, 0);
		if (null != message) {
			_os.write(message, 1);
		}
		if (null != description) {
			_os.write(description, 2);
		}

	}


	public void readFrom(JceInputStream _is) {
		// The true flag makes tag 0 required, so decoding bytes that lack it fails instead of
		// silently keeping 0.
		setReturnCode(_is.read(this.returnCode, 0, true));

		setMessage(_is.readString(1, false));

		setDescription(_is.readString(2, false));


	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.returnCode, "returnCode");
		_ds.display(this.message, "message");
		_ds.display(this.description, "description");
	}
}
