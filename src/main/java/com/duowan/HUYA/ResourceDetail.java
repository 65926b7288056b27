/*
 * Describes one resource slot by a type number, a name, content text and a CloudMixPosInfo
 * position. These are encoded in JCE under tags 0 to 3. Unlike the Parcelable structs alongside
 * it, it works only with JCE streams, clone and display. It is final, so its setters cannot be
 * overridden.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 资源位详情
 */
public final class ResourceDetail extends JceStruct
		implements Cloneable
{
	/**
	 * 类型
	 */
	public int iType;
	/**
	 * 名字
	 */
	public String sName;
	/**
	 * 内容
	 */
	public String sContent;
	/**
	 * 位置
	 */
	public CloudMixPosInfo tPos;
	/**
	 * Built on the first readFrom call and shared across all instances as the CloudMixPosInfo
	 * argument for reading tag 3.
	 */
	static CloudMixPosInfo cachedCloudMixPosInfo;

	public ResourceDetail()
	{
		iType = 0;
		sName = "";
		sContent = "";
		tPos = null;
		setIType(iType);
		setSName(sName);
		setSContent(sContent);
		setTPos(tPos);
	}

	public void setIType(int iType)
	{
		this.iType = iType;
	}

	public void setSName(String sName)
	{
		this.sName = sName;
	}

	public void setSContent(String sContent)
	{
		this.sContent = sContent;
	}

	public void setTPos(CloudMixPosInfo tPos)
	{
		this.tPos = tPos;
	}

	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null)
		{
			return false;
		}
		if (getClass() != o.getClass())
		{
			return false;
		}
		ResourceDetail t = (ResourceDetail)o;
		// The nested position is compared through JceUtil along with the three plain fields.
		return (JceUtil.equals(iType, t.iType) && JceUtil.equals(sName, t.sName) && JceUtil.equals(sContent, t.sContent) && JceUtil.equals(tPos, t.tPos));
	}

	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			// The copy is shallow, so the clone and the original share one CloudMixPosInfo object,
			// and a change to its fields shows in both.
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		// iType is always written, while the two strings and the position are each skipped when
		// null.
		_os.write(iType, 0);
		if (sName != null)
		{
			_os.write(sName, 1);
		}
		if (sContent != null)
		{
			_os.write(sContent, 2);
		}
		if (tPos != null)
		{
			_os.write(tPos, 3);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		setIType(_is.read(iType, 0, false));
		setSName(_is.readString(1, false));
		setSContent(_is.readString(2, false));
		if (cachedCloudMixPosInfo == null)
		{
			cachedCloudMixPosInfo = new CloudMixPosInfo();
		}
		setTPos((CloudMixPosInfo)_is.read(cachedCloudMixPosInfo, 3, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iType, "iType");
		_ds.display(sName, "sName");
		_ds.display(sContent, "sContent");
		_ds.display(tPos, "tPos");
	}
}
