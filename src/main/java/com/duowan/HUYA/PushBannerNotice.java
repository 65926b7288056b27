/*
 * Holds a push notice made of a nested UserId, three long ids and a nested BannerNotice, under JCE
 * tags 0 to 4. writeTo and readFrom share these tags, and reads of the nested structs use lazily
 * created static samples. Unlike the sibling structs, this class has no Parcelable support and is
 * final. equals compares all five fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PushBannerNotice extends JceStruct implements Cloneable {

	public PushBannerNotice() {
		setTUserId(this.tUserId);
		setLUid(this.lUid);
		setLTid(this.lTid);
		setLSid(this.lSid);
		setTNotice(this.tNotice);
	}

	public void setTUserId(UserId tUserId) {
		this.tUserId = tUserId;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public void setLTid(long lTid) {
		this.lTid = lTid;
	}

	public void setLSid(long lSid) {
		this.lSid = lSid;
	}

	public void setTNotice(BannerNotice tNotice) {
		this.tNotice = tNotice;
	}

	public boolean equals(Object _o) {
		if (this == _o) {
			return true;
		}

		if (null == _o || this.getClass() != _o.getClass()) {
			return false;
		}

		PushBannerNotice _t = (PushBannerNotice) _o;
		return (!JceUtil.equals(this.tUserId, _t.tUserId))
				|| (!JceUtil.equals(this.lUid, _t.lUid))
				|| (!JceUtil.equals(this.lTid, _t.lTid))
				|| (!JceUtil.equals(this.lSid, _t.lSid))
				|| (!JceUtil.equals(this.tNotice, _t.tNotice)) ? false : true;
	}

	/**
	 * Builds and catches an Exception only to print its stack trace, then always returns 0. Every
	 * instance therefore hashes to the same value, and each call prints a trace.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return 0;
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

	/**
	 * Null nested structs are skipped, while the three longs are always written.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.tUserId)
			_os.write(this.tUserId, 0);

		_os.write(this.lUid, 1);
		_os.write(this.lTid, 2);
		_os.write(this.lSid, 3);

		if (null != this.tNotice)
			_os.write(this.tNotice, 4);

	}

	/**
	 * Created on the first readFrom and then shared across all instances. They are passed to read
	 * only as type samples for tags 0 and 4.
	 */
	static UserId defaultTUserId;

	static BannerNotice defaultTNotice;

	public void readFrom(JceInputStream _is) {
		if (null == PushBannerNotice.defaultTUserId) {
			PushBannerNotice.defaultTUserId = new UserId();
		}
		setTUserId(
				(UserId) _is.read(PushBannerNotice.defaultTUserId, 0, false));

		setLUid(_is.read(this.lUid, 1, false));
		setLTid(_is.read(this.lTid, 2, false));
		setLSid(_is.read(this.lSid, 3, false));

		if (null == PushBannerNotice.defaultTNotice) {
			PushBannerNotice.defaultTNotice = new BannerNotice();
		}
		setTNotice(
				(BannerNotice) _is.read(PushBannerNotice.defaultTNotice, 4,
						false));

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tUserId, "tUserId");
		_ds.display(this.lUid, "lUid");
		_ds.display(this.lTid, "lTid");
		_ds.display(this.lSid, "lSid");
		_ds.display(this.tNotice, "tNotice");
	}

	public UserId tUserId = null;
	public long lUid = 0;
	public long lTid = 0;
	public long lSid = 0;
	public BannerNotice tNotice = null;
}
