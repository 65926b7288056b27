/*
 * Holds a game id, game name and title as a JCE struct on tags 0 to 2, with printing, equality and
 * stream encoding and decoding, but no Parcel support.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class Content extends JceStruct implements Cloneable
{

	public String gameId = "";

	public String gameName = "";

	public String title = "";

	public void setGameId(String gameId)
	{
		this.gameId = gameId;
	}

	public void setGameName(String gameName)
	{
		this.gameName = gameName;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			// Shallow copy through Object.clone; the catch leaves the result null if cloning is
			// refused.
			o = (Content) super.clone();
		}
		catch (CloneNotSupportedException ignore)
		{
			;
		}
		return o;
	}

	@Override
	public void display(StringBuilder sb, int level)
	{
		JceDisplayer _os_ = new JceDisplayer(sb, level);
		_os_.display(this.gameId, "gameId");
		_os_.display(this.gameName, "gameName");
		_os_.display(this.title, "title");
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (null == o)
			return false;

		if (getClass() != o.getClass())
			return false;

		Content t = (Content) o;
		// Two Content objects are equal only when all three strings match through JceUtil.equals.
		return (JceUtil.equals(this.gameId, t.gameId))
				&& (JceUtil.equals(this.gameName, t.gameName))
				&& (JceUtil.equals(this.title, t.title));
	}

	@Override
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

	@Override
	public void readFrom(JceInputStream _is_)
	{

		// Reads tags 0 to 2 in the same order writeTo emits them, each as a non-required string.
		this.setGameId(_is_.readString(0, false));

		this.setGameName(_is_.readString(1, false));

		this.setTitle(_is_.readString(2, false));
	}

	@Override
	public void writeTo(JceOutputStream _os_)
	{

		// A null string is skipped, so its tag is missing from the output; for example, a null
		// gameName leaves only tags 0 and 2.
		if (null != this.gameId)
		{
			_os_.write(this.gameId, 0);
		}

		if (null != this.gameName)
		{
			_os_.write(this.gameName, 1);
		}

		if (null != this.title)
		{
			_os_.write(this.title, 2);
		}
	}

}
