/*
 * Holds a three-field reply (an int status, an optional MessageNotice and a string) and moves it
 * to and from the JCE tagged binary format. writeTo emits tags 0, 1 and 2 in ascending order, and
 * readFrom reads the same tags back, so the tag numbers in both methods must stay paired. equals,
 * hashCode and display all walk the same three fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class SendMessageRsp extends JceStruct implements Cloneable {
	public int iStatus = 0;
	public com.duowan.HUYA.MessageNotice tNotice = null;
	public String sToast = "";

	public SendMessageRsp() {
		setIStatus(this.iStatus);
		setTNotice(this.tNotice);
		setSToast(this.sToast);
	}

	public void setIStatus(int iStatus) {
		this.iStatus = iStatus;
	}

	public void setTNotice(com.duowan.HUYA.MessageNotice tNotice) {
		this.tNotice = tNotice;
	}

	public void setSToast(String sToast) {
		this.sToast = sToast;
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		// Because this class is not final and the check uses getClass, a subclass instance is
		// never equal to a plain SendMessageRsp.
		if (o == null || getClass() != o.getClass())
			return false;
		SendMessageRsp t = (SendMessageRsp) o;
		return (
		JceUtil.equals(this.iStatus, t.iStatus)
				&& JceUtil.equals(this.tNotice, t.tNotice)
				&& JceUtil.equals(this.sToast, t.sToast));
	}

	public int hashCode() {
		int __result = 0;
		int[] __intArray = new int[3];
		__intArray[0] = JceUtil.hashCode(this.iStatus);
		__intArray[1] = JceUtil.hashCode(this.tNotice);
		__intArray[2] = JceUtil.hashCode(this.sToast);
		// Arrays.hashCode folds the three hashes as ((31+h0)*31+h1)*31+h2. For hashes 1, 0 and 0
		// that gives 32, then 992, then 30752.
		__result = java.util.Arrays.hashCode(__intArray);return __result;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.iStatus, 0);
		// A null notice is skipped, so tag 1 is absent from the stream. readFrom accepts that
		// because every read passes false for required.
		if (this.tNotice != null) {
			_os.write(this.tNotice, 1);
		}
		if (this.sToast != null) {
			_os.write(this.sToast, 2);
		}
	}
	
	
	static com.duowan.HUYA.MessageNotice cache_tNotice;
	public void readFrom(JceInputStream _is) { this.setIStatus(_is.read(this.iStatus, 0, false));
		if(cache_tNotice == null) {
			cache_tNotice = new com.duowan.HUYA.MessageNotice();
		}
		this.setTNotice((com.duowan.HUYA.MessageNotice) _is.read(cache_tNotice, 1, false));
		this.setSToast(_is.readString(2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iStatus, "iStatus");
		_ds.display(this.tNotice, "tNotice");
		_ds.display(this.sToast, "sToast");
	}
}
