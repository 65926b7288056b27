/*
 * Holds two long values and an int flag as a Jce struct under tags 0 to 2, with equality and
 * hashing over all three; it has no Parcel support.
 */
package com.duowan.HUYA;

import java.util.Arrays;

public class CGTaskNewUserRsp extends com.duowan.taf.jce.JceStruct implements java.lang.Cloneable
{
	public long lBuffDay;
	public long lSendTimePerDay;
	public int iNotify;

	/**
	 * All three fields are primitives starting at zero, so unlike the string and list structs,
	 * nothing here can be null.
	 */
	public CGTaskNewUserRsp()
	{
		this.lBuffDay = 0L;

		setLBuffDay(this.lBuffDay);
		this.lSendTimePerDay = 0L;

		setLSendTimePerDay(this.lSendTimePerDay);
		this.iNotify = 0;

		setINotify(this.iNotify);
	}

	public void setLBuffDay(long _lBuffDay)
	{
		this.lBuffDay = _lBuffDay;
	}

	public void setLSendTimePerDay(long _lSendTimePerDay)
	{
		this.lSendTimePerDay = _lSendTimePerDay;
	}

	public void setINotify(int _iNotify)
	{
		this.iNotify = _iNotify;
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
		if( CGTaskNewUserRsp.class != o.getClass() )
		{
			return false;
		}

		// 4、具体的比较每个数据域
		CGTaskNewUserRsp t = (CGTaskNewUserRsp)o;
		boolean ret = true;
		// JceUtil.equals is called here with long and int values, and the first unequal field ends
		// the check with false.
		ret = com.duowan.taf.jce.JceUtil.equals(this.lBuffDay, t.lBuffDay);
		if( !ret ) return false;

		ret = com.duowan.taf.jce.JceUtil.equals(this.lSendTimePerDay, t.lSendTimePerDay);
		if( !ret ) return false;

		ret = com.duowan.taf.jce.JceUtil.equals(this.iNotify, t.iNotify);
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
		// JceUtil reduces each long to an int hash, and Arrays.hashCode then combines the three.
		return Arrays.hashCode(new int[]{ com.duowan.taf.jce.JceUtil.hashCode(lBuffDay),
				com.duowan.taf.jce.JceUtil.hashCode(lSendTimePerDay),
				com.duowan.taf.jce.JceUtil.hashCode(iNotify) });
	}

	@Override
	public void writeTo(com.duowan.taf.jce.JceOutputStream _os)
	{
		// No null checks are needed, so every encoding carries all three tags.
		_os.write(lBuffDay, 0);
		_os.write(lSendTimePerDay, 1);
		_os.write(iNotify, 2);
	}

	@Override
	public void readFrom(com.duowan.taf.jce.JceInputStream _is)
	{
		// Each field's current value is passed in with its tag, and the result of the read
		// replaces it; the tags must stay in step with writeTo.
		this.setLBuffDay( _is.read(this.lBuffDay, 0, false) );
		this.setLSendTimePerDay( _is.read(this.lSendTimePerDay, 1, false) );
		this.setINotify( _is.read(this.iNotify, 2, false) );
	}

	@Override
	public void display(java.lang.StringBuilder _os, int _level)
	{
		// Prints the fields in tag order, each labelled with its field name.
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(lBuffDay, "lBuffDay");
		_ds.display(lSendTimePerDay, "lSendTimePerDay");
		_ds.display(iNotify, "iNotify");
	}

}
