/*
 * Holds tId, iTemplateId and iAddNum under Jce tags 0, 1 and 2, for both Jce streams and Android
 * Parcels. tId is decoded against the static defaultAddTId template, which is created on the first
 * readFrom and then shared. The Parcelable methods carry the Jce bytes as a single byte array.
 * equals and hashCode cover all three fields.
 */
package com.duowan.HUYA;

import java.util.Arrays;

public class CGTaskRateEvent extends com.duowan.taf.jce.JceStruct implements java.lang.Cloneable,
		android.os.Parcelable
{
	// 读取tId时作为类型模板
	public static UserId defaultAddTId;

	public UserId tId;
	public int iTemplateId;
	public int iAddNum;

	/**
	 * tId starts null, so a new event writes only tags 1 and 2 until a UserId is set.
	 */
	public CGTaskRateEvent()
	{
		this.tId = null;
		setTId(this.tId);
		this.iTemplateId = 0;
		setITemplateId(this.iTemplateId);
		this.iAddNum = 0;
		setIAddNum(this.iAddNum);
	}

	public void setTId(UserId _tId)
	{
		this.tId = _tId;
	}

	public void setITemplateId(int _iTemplateId)
	{
		this.iTemplateId = _iTemplateId;
	}

	public void setIAddNum(int _iAddNum)
	{
		this.iAddNum = _iAddNum;
	}

	/**
	 * 克隆。
	 */
	@Override
	public Object clone()
	{
		Object o = null;

		try
		{
			o = super.clone();

		}
		catch(CloneNotSupportedException ex)
		{
		}
		return o;
	}

	/**
	 * <br>比较两个对象是否相等，基于对象的所有域。</br>
	 * 注意，总是要覆盖eqauls时，总要覆盖hashCode，以满足equal的两个对象必须有相等的hashCode值的约定。
	 */
	@Override
	public boolean equals(Object o)
	{
		// 1、引用是否相等
		if( this == o )
		{
			return true;
		}

		// 2、o是否为空
		if( null == o )
		{
			return false;
		}

		// 3、是否是同一个对象的类型
		if( CGTaskRateEvent.class != o.getClass() )
		{
			return false;
		}

		// 4、具体的比较每个数据域
		CGTaskRateEvent t = (CGTaskRateEvent)o;
		boolean ret = true;
		// tId is compared first through JceUtil, then the two ints; any mismatch returns false
		// immediately.
		ret = com.duowan.taf.jce.JceUtil.equals(this.tId, t.tId);
		if( !ret ) return false;

		ret = com.duowan.taf.jce.JceUtil.equals(this.iTemplateId, t.iTemplateId);
		if( !ret ) return false;

		ret = com.duowan.taf.jce.JceUtil.equals(this.iAddNum, t.iAddNum);
		if( !ret ) return false;

		return true;
	}

	/**
	 * 覆盖hashCode时实现的基本要求：
	 * <p>1、在java程序执行期间，在对同一对象多次调用hashCode方法时,必须一致地返回相同的整数，前提是将对象进行equals比较时所用的信息没有被修改。
	 * 从某一应用程序的一次执行到同一应用程序的另一执行，该整数无需保持一致。
	 * <p>2、如果两个对象根据equals(Object obj)方法是相等的，那么在这两个对象中的每个对象上调用hashCode方法都必须生成相同的整数结果。
	 * <p>3、如果两个对象根据equals(java.lang.Object)方法不相等，那么在这两个对象中的每个对象上调用hashCode方法，则不一定要求hashC方法必须生成不同的整数结果。
	 * 但是，程序员应该意识到，为不相等的对象生成不同整数结果可以提高哈希表的性能
	 */
	@Override
	public int hashCode()
	{
		// Combines the JceUtil hashes of all three fields, the same set equals compares.
		return Arrays.hashCode(new int[]{ com.duowan.taf.jce.JceUtil.hashCode(tId),
				com.duowan.taf.jce.JceUtil.hashCode(iTemplateId),
				com.duowan.taf.jce.JceUtil.hashCode(iAddNum) });
	}

	@Override
	public void writeTo(com.duowan.taf.jce.JceOutputStream _os)
	{
		// A null tId is skipped, while the two ints are always written.
		if( null != tId)
		{
			_os.write(tId, 0);
		}
		_os.write(iTemplateId, 1);
		_os.write(iAddNum, 2);
	}

	@Override
	public void readFrom(com.duowan.taf.jce.JceInputStream _is)
	{
		// defaultAddTId is the template used for tId despite its name; it is created on the first
		// decode and reused by every instance.
		if( defaultAddTId == null)
		{
			defaultAddTId = new UserId();
		}
		// Reads follow writeTo's tag order, 0 to 2, and the decoded UserId replaces tId.
		this.setTId( (UserId)_is.read(defaultAddTId, 0, false) );
		this.setITemplateId( _is.read(this.iTemplateId, 1, false) );
		this.setIAddNum( _is.read(this.iAddNum, 2, false) );
	}

	@Override
	public void display(java.lang.StringBuilder _os, int _level)
	{
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(iTemplateId, "iTemplateId");
		_ds.display(iAddNum, "iAddNum");
	}

	public static final android.os.Parcelable.Creator<CGTaskRateEvent> CREATOR = new android.os.Parcelable.Creator<CGTaskRateEvent>(){
		@Override
		public CGTaskRateEvent createFromParcel(android.os.Parcel _is)
		{
			CGTaskRateEvent _jce = new CGTaskRateEvent();
			// Expects the next parcel item to be the byte array written by writeToParcel, then
			// decodes it into a fresh event.
			byte[] _bs = _is.createByteArray();
			com.duowan.taf.jce.JceInputStream _jis = new com.duowan.taf.jce.JceInputStream();
			_jis.warp(_bs);
			_jce.readFrom(_jis);
			return _jce;
		}

		@Override
		public CGTaskRateEvent[] newArray(int size)
		{
			// Creates an array of the given size with every slot null.
			return new CGTaskRateEvent[size];
		}
	};

	/**
	 * Describe the kinds of special objects contained in this Parcelable's
	 * marshaled representation.
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Flatten this object in to a Parcel.
	 *
	 * @param _os dest -- The Parcel in which the object should be written.
	 * @param _flags Additional flags about how the object should be written. May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
	 */
	@Override
	public void writeToParcel(android.os.Parcel _os, int _flags)
	{
		// writeTo fills a fresh JceOutputStream, whose bytes become the single array in the
		// parcel.
		com.duowan.taf.jce.JceOutputStream _jos = new com.duowan.taf.jce.JceOutputStream();
		this.writeTo(_jos);
		byte [] _bs = _jos.toByteArray();
		_os.writeByteArray(_bs);
	}

}
