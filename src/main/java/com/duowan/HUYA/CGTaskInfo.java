/*
 * Holds an entry with an id, a type, two description strings, progress counters, a state, a list
 * of CloudGameItem awards, an order string, a template id and an award type, and encodes them
 * under tags 0 to 10. Identity is narrower than the data: compareTo, equals and hashCode use only
 * iTaskType and sTaskId. So sorting and hashing treat two entries with the same type and id as
 * one, whatever their progress or awards. readFrom decodes the award list against a shared static
 * template, and the Parcelable methods carry the Jce encoding as a single byte array.
 */
package com.duowan.HUYA;

import java.util.ArrayList;
import java.util.Arrays;

public class CGTaskInfo extends com.duowan.taf.jce.JceStruct implements java.lang.Comparable<CGTaskInfo>, java.lang.Cloneable,
		android.os.Parcelable
{
	// 读取vAward时作为类型模板
	public static ArrayList<CloudGameItem> defaultVAward;

	public String sTaskId;
	public int iTaskType;
	public String sDescHead;
	public String sDescTail;
	public int iCurrent;
	public int iTotal;
	public int iState;
	/**
	 * Null until it is set or read; while it is null, writeTo leaves tag 7 out.
	 */
	public ArrayList<CloudGameItem> vAward;
	public String sOrder;
	public int iTemplateId;
	public int iAwardType;

	/**
	 * Strings start empty and vAward starts null, so a fresh instance writes every tag except 7.
	 */
	public CGTaskInfo()
	{
		this.sTaskId = "";
		setSTaskId(this.sTaskId);
		this.iTaskType = 0;
		setITaskType(this.iTaskType);
		this.sDescHead = "";
		setSDescHead(this.sDescHead);
		this.sDescTail = "";
		setSDescTail(this.sDescTail);
		this.iCurrent = 0;
		setICurrent(this.iCurrent);
		this.iTotal = 0;
		setITotal(this.iTotal);
		this.iState = 0;
		setIState(this.iState);
		this.vAward = null;
		setVAward(this.vAward);
		this.sOrder = "";
		setSOrder(this.sOrder);
		this.iTemplateId = 0;
		setITemplateId(this.iTemplateId);
		this.iAwardType = 0;
		setIAwardType(this.iAwardType);
	}

	public void setSTaskId(String _sTaskId)
	{
		this.sTaskId = _sTaskId;
	}

	public void setITaskType(int _iTaskType)
	{
		this.iTaskType = _iTaskType;
	}

	public void setSDescHead(String _sDescHead)
	{
		this.sDescHead = _sDescHead;
	}

	public void setSDescTail(String _sDescTail)
	{
		this.sDescTail = _sDescTail;
	}

	public void setICurrent(int _iCurrent)
	{
		this.iCurrent = _iCurrent;
	}

	public void setITotal(int _iTotal)
	{
		this.iTotal = _iTotal;
	}

	public void setIState(int _iState)
	{
		this.iState = _iState;
	}

	public void setVAward(ArrayList<CloudGameItem> _vAward)
	{
		this.vAward = _vAward;
	}

	public void setSOrder(String _sOrder)
	{
		this.sOrder = _sOrder;
	}

	public void setITemplateId(int _iTemplateId)
	{
		this.iTemplateId = _iTemplateId;
	}

	public void setIAwardType(int _iAwardType)
	{
		this.iAwardType = _iAwardType;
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
	 * 先按iTaskType，再按sTaskId比较两个对象。
	 */
	@Override
	public int compareTo(CGTaskInfo o)
	{
		int ret = 0;
		// 1、转换对象
		CGTaskInfo t = o;
		// Both comparisons are computed up front, and the loop returns the first nonzero one. A
		// differing iTaskType decides the order, and sTaskId only breaks ties. Example: two
		// entries of type 3 are ordered by their task ids, while entries of types 1 and 2 are
		// ordered without the id being consulted.
		int [] iRetArray = new int [] { com.duowan.taf.jce.JceUtil.compareTo(this.iTaskType, t.iTaskType), com.duowan.taf.jce.JceUtil.compareTo(this.sTaskId, t.sTaskId)};
		for( int i=0;i<iRetArray.length; i++)
		{
			if( 0 != iRetArray[i])
			{
				return iRetArray[i];
			}
		}

		// Reached only when both type and id match, and the 0 it returns agrees with equals.
		return ret;
	}

	/**
	 * <br>比较两个对象是否相等，基于iTaskType和sTaskId。</br>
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
		if( CGTaskInfo.class != o.getClass() )
		{
			return false;
		}

		// 4、具体的比较每个数据域
		CGTaskInfo t = (CGTaskInfo)o;
		boolean ret = true;
		// Only these two fields decide equality, so two entries with type 3 and id "a" are equal
		// even if one has iCurrent 1 and the other 5.
		ret = com.duowan.taf.jce.JceUtil.equals(this.iTaskType, t.iTaskType);
		if( !ret ) return false;

		ret = com.duowan.taf.jce.JceUtil.equals(this.sTaskId, t.sTaskId);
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
		// Hashes the same two fields equals uses, so changing progress, state or awards does not
		// change the hash.
		return Arrays.hashCode(new int[]{ com.duowan.taf.jce.JceUtil.hashCode(iTaskType),
				com.duowan.taf.jce.JceUtil.hashCode(sTaskId) });
	}

	@Override
	public void writeTo(com.duowan.taf.jce.JceOutputStream _os)
	{
		if( null != sTaskId)
		{
			_os.write(sTaskId, 0);
		}
		// Ints are written without any check; only the three strings and the list are guarded
		// against null.
		_os.write(iTaskType, 1);
		if( null != sDescHead)
		{
			_os.write(sDescHead, 2);
		}
		if( null != sDescTail)
		{
			_os.write(sDescTail, 3);
		}
		_os.write(iCurrent, 4);
		_os.write(iTotal, 5);
		_os.write(iState, 6);
		if( null != vAward)
		{
			_os.write(vAward, 7);
		}
		if( null != sOrder)
		{
			_os.write(sOrder, 8);
		}
		_os.write(iTemplateId, 9);
		_os.write(iAwardType, 10);
	}

	@Override
	public void readFrom(com.duowan.taf.jce.JceInputStream _is)
	{
		this.setSTaskId( _is.readString(0, false) );
		this.setITaskType( _is.read(this.iTaskType, 1, false) );
		this.setSDescHead( _is.readString(2, false) );
		this.setSDescTail( _is.readString(3, false) );
		this.setICurrent( _is.read(this.iCurrent, 4, false) );
		this.setITotal( _is.read(this.iTotal, 5, false) );
		this.setIState( _is.read(this.iState, 6, false) );
		// The template is built on the first readFrom and then reused by every instance. It holds
		// one default CloudGameItem, so the list at tag 7 has an element to decode against.
		if( defaultVAward == null)
		{
			defaultVAward = new ArrayList<CloudGameItem>();
			defaultVAward.add(new CloudGameItem ());
		}
		// The cast is unchecked, and the returned list replaces vAward outright.
		this.setVAward( (ArrayList<CloudGameItem>)_is.read(defaultVAward, 7, false) );
		this.setSOrder( _is.readString(8, false) );
		this.setITemplateId( _is.read(this.iTemplateId, 9, false) );
		this.setIAwardType( _is.read(this.iAwardType, 10, false) );
	}

	@Override
	public void display(java.lang.StringBuilder _os, int _level)
	{
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(sTaskId, "sTaskId");
		_ds.display(iTaskType, "iTaskType");
		_ds.display(sDescHead, "sDescHead");
		_ds.display(sDescTail, "sDescTail");
		_ds.display(iCurrent, "iCurrent");
		_ds.display(iTotal, "iTotal");
		_ds.display(iState, "iState");
		_ds.display(vAward, "vAward");
		_ds.display(sOrder, "sOrder");
		_ds.display(iTemplateId, "iTemplateId");
		_ds.display(iAwardType, "iAwardType");
	}

	public static final android.os.Parcelable.Creator<CGTaskInfo> CREATOR = new android.os.Parcelable.Creator<CGTaskInfo>(){
		@Override
		public CGTaskInfo createFromParcel(android.os.Parcel _is)
		{
			CGTaskInfo _jce = new CGTaskInfo();
			// Expects the next parcel item to be the byte array stored by writeToParcel, and
			// decodes it into a fresh instance.
			byte[] _bs = _is.createByteArray();
			com.duowan.taf.jce.JceInputStream _jis = new com.duowan.taf.jce.JceInputStream();
			_jis.warp(_bs);
			_jce.readFrom(_jis);
			return _jce;
		}

		@Override
		public CGTaskInfo[] newArray(int size)
		{
			return new CGTaskInfo[size];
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
