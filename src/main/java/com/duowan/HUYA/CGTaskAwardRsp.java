/*
 * Holds an int code and two strings, and moves them between a tagged Jce byte stream and an
 * Android Parcel. writeTo and readFrom use the same tags: 0 for iCode, 1 for sOrder and 2 for
 * sMsg. The Parcel methods are built on those two methods, so a Parcel round trip is a Jce round
 * trip. equals and hashCode both cover all three fields.
 */
package com.duowan.HUYA;

import java.util.Arrays;

public class CGTaskAwardRsp extends com.duowan.taf.jce.JceStruct implements java.lang.Cloneable,
		android.os.Parcelable
{
	public int iCode;
	public String sOrder;
	public String sMsg;

	/**
	 * Strings start empty rather than null, so a new instance writes all three tags; writeTo
	 * leaves out any string that is null.
	 */
	public CGTaskAwardRsp()
	{
		this.iCode = 0;
		setICode(this.iCode);
		this.sOrder = "";
		setSOrder(this.sOrder);
		this.sMsg = "";
		setSMsg(this.sMsg);
	}

	public void setICode(int _iCode)
	{
		this.iCode = _iCode;
	}

	public void setSOrder(String _sOrder)
	{
		this.sOrder = _sOrder;
	}

	public void setSMsg(String _sMsg)
	{
		this.sMsg = _sMsg;
	}

	/**
	 * 克隆。
	 */
	@Override
	public Object clone()
	{
		// Returns the superclass clone, or null if it throws CloneNotSupportedException, because
		// that exception is swallowed.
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
		if( CGTaskAwardRsp.class != o.getClass() )
		{
			return false;
		}

		// 4、具体的比较每个数据域
		CGTaskAwardRsp t = (CGTaskAwardRsp)o;
		boolean ret = true;
		// Fields are compared in declaration order, and the first mismatch returns false at once
		// without looking at later fields.
		ret = com.duowan.taf.jce.JceUtil.equals(this.iCode, t.iCode);
		if( !ret ) return false;

		ret = com.duowan.taf.jce.JceUtil.equals(this.sOrder, t.sOrder);
		if( !ret ) return false;

		ret = com.duowan.taf.jce.JceUtil.equals(this.sMsg, t.sMsg);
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
		// Puts each field's JceUtil hash into an int array and combines them with Arrays.hashCode,
		// over the same fields equals compares, so equal objects hash alike.
		return Arrays.hashCode(new int[]{ com.duowan.taf.jce.JceUtil.hashCode(iCode),
				com.duowan.taf.jce.JceUtil.hashCode(sOrder),
				com.duowan.taf.jce.JceUtil.hashCode(sMsg) });
	}

	@Override
	public void writeTo(com.duowan.taf.jce.JceOutputStream _os)
	{
		_os.write(iCode, 0);
		// A null string is skipped rather than written, so decoding gets no value for that tag
		// instead of the empty default.
		if( null != sOrder)
		{
			_os.write(sOrder, 1);
		}
		if( null != sMsg)
		{
			_os.write(sMsg, 2);
		}
	}

	@Override
	public void readFrom(com.duowan.taf.jce.JceInputStream _is)
	{
		// Each value is read by the same tag number writeTo used, so a new field needs one fresh
		// tag shared by both methods.
		this.setICode( _is.read(this.iCode, 0, false) );
		this.setSOrder( _is.readString(1, false) );
		this.setSMsg( _is.readString(2, false) );
	}

	@Override
	public void display(java.lang.StringBuilder _os, int _level)
	{
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(iCode, "iCode");
		_ds.display(sOrder, "sOrder");
		_ds.display(sMsg, "sMsg");
	}

	public static final android.os.Parcelable.Creator<CGTaskAwardRsp> CREATOR = new android.os.Parcelable.Creator<CGTaskAwardRsp>(){
		@Override
		public CGTaskAwardRsp createFromParcel(android.os.Parcel _is)
		{
			CGTaskAwardRsp _jce = new CGTaskAwardRsp();
			// The parcel carries one byte array holding the Jce encoding made by writeToParcel,
			// and it is decoded into a fresh default instance.
			byte[] _bs = _is.createByteArray();
			com.duowan.taf.jce.JceInputStream _jis = new com.duowan.taf.jce.JceInputStream();
			_jis.warp(_bs);
			_jce.readFrom(_jis);
			return _jce;
		}

		@Override
		public CGTaskAwardRsp[] newArray(int size)
		{
			return new CGTaskAwardRsp[size];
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
		com.duowan.taf.jce.JceOutputStream _jos = new com.duowan.taf.jce.JceOutputStream();
		this.writeTo(_jos);
		byte [] _bs = _jos.toByteArray();
		_os.writeByteArray(_bs);
	}

}
