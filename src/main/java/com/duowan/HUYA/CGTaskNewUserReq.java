/*
 * Wraps a single UserId under Jce tag 0, with no Parcel support, and decodes it against a static
 * template that is built when first needed.
 */
package com.duowan.HUYA;

import java.util.Arrays;

public class CGTaskNewUserReq extends com.duowan.taf.jce.JceStruct implements java.lang.Cloneable
{
	// 读取tId时作为类型模板
	public static UserId defaultTId;

	public UserId tId;

	public CGTaskNewUserReq()
	{
		this.tId = null;
		setTId(this.tId);
	}

	/**
	 * Stores the given reference as is; passing null gives the same state as the no-argument
	 * constructor.
	 */
	public CGTaskNewUserReq(UserId tId)
	{
		this.tId = tId;
		setTId(this.tId);
	}

	public void setTId(UserId _tId)
	{
		this.tId = _tId;
	}

	/**
	 * 克隆。
	 */
	@Override
	public Object clone()
	{
		// Returns the superclass clone, or null if it throws CloneNotSupportedException.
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
		if( CGTaskNewUserReq.class != o.getClass() )
		{
			return false;
		}

		// 4、具体的比较每个数据域
		CGTaskNewUserReq t = (CGTaskNewUserReq)o;
		boolean ret = true;
		// Equality, like the hash, rests on tId alone and is checked through JceUtil.
		ret = com.duowan.taf.jce.JceUtil.equals(this.tId, t.tId);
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
		return Arrays.hashCode(new int[]{ com.duowan.taf.jce.JceUtil.hashCode(tId) });
	}

	@Override
	public void writeTo(com.duowan.taf.jce.JceOutputStream _os)
	{
		// A null tId writes nothing at all, so the encoding is empty.
		if( null != tId)
		{
			_os.write(tId, 0);
		}
	}

	@Override
	public void readFrom(com.duowan.taf.jce.JceInputStream _is)
	{
		// The template is created on the first readFrom and shared by every later call across
		// instances; the decoded UserId replaces tId.
		if( defaultTId == null)
		{
			defaultTId = new UserId();
		}
		this.setTId( (UserId)_is.read(defaultTId, 0, false) );
	}

	@Override
	public void display(java.lang.StringBuilder _os, int _level)
	{
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
	}

}
