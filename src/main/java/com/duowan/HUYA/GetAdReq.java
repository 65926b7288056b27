/*
 * Carries an ad request as eight optional tagged fields: a UserId, a list of ADImp entries, an
 * AdAppInfo, three strings (ip, info, rid), a Content and a Presenter. writeTo emits each non-null
 * field under tags 0 to 7 in declaration order, and readFrom reads the same tags back, using
 * lazily built static prototypes for the struct and list fields. equals compares all eight fields
 * through JceUtil, and display prints them in the same order. The tag numbers in writeTo and
 * readFrom must stay paired, or a written request reads back into the wrong fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetAdReq extends JceStruct implements Cloneable
{
	/**
	 * Prototype handed to the input stream when reading tag 0. It is created on the first readFrom
	 * and then shared by every instance, like the other static Default fields.
	 */
	public static UserId tIdDefault;

	public UserId tId = null;

	public void setTId(UserId tId)
	{
		this.tId = tId;
	}

	public static ArrayList<ADImp> impsDefault;

	public ArrayList<ADImp> imps = null;

	public void setImps(ArrayList<ADImp> imps)
	{
		this.imps = imps;
	}

	public static AdAppInfo appDefault;

	public AdAppInfo app = null;

	public void setApp(AdAppInfo app)
	{
		this.app = app;
	}

	public String ip = "";

	public void setIp(String ip)
	{
		this.ip = ip;
	}

	public String info = "";

	public void setInfo(String info)
	{
		this.info = info;
	}

	public String rid = "";

	public void setRid(String rid)
	{
		this.rid = rid;
	}

	public static Content contentDefault;

	public Content content = null;

	public void setContent(Content content)
	{
		this.content = content;
	}

	public static Presenter presenterDefault;

	public Presenter presenter = null;

	public void setPresenter(Presenter presenter)
	{
		this.presenter = presenter;
	}

	/**
	 * Passes each field its own initializer value, so a new request has null object fields and
	 * empty strings.
	 */
	public GetAdReq()
	{
		setTId(this.tId);
		setImps(this.imps);
		setApp(this.app);
		setIp(this.ip);
		setInfo(this.info);
		setRid(this.rid);
		setContent(this.content);
		setPresenter(this.presenter);
	}

	/**
	 * Stores each argument as given; a null argument makes writeTo leave that tag out.
	 */
	public GetAdReq(UserId tId, ArrayList<ADImp> imps, AdAppInfo app, String ip, String info, String rid, Content content, Presenter presenter)
	{
		setTId(tId);
		setImps(imps);
		setApp(app);
		setIp(ip);
		setInfo(info);
		setRid(rid);
		setContent(content);
		setPresenter(presenter);
	}

	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (null == o || GetAdReq.class != o.getClass())
		{
			return false;
		}
	
		GetAdReq t = (GetAdReq) o;
		return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.imps, t.imps)) && (JceUtil.equals(this.app, t.app)) && (JceUtil.equals(this.ip, t.ip)) && (JceUtil.equals(this.info, t.info)) && (JceUtil.equals(this.rid, t.rid)) && (JceUtil.equals(this.content, t.content)) && (JceUtil.equals(this.presenter, t.presenter));
	}

	public int hashCode()
	{
		try {
			throw new Exception("Need define key first!");
		}catch(Exception e){
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Returns the superclass clone, or null if that call throws CloneNotSupportedException.
	 */
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ignored)
		{}
		return o;
	}

	/**
	 * Null fields are skipped, so their tags are absent from the output. The empty-string defaults
	 * of ip, info and rid are not null, so those tags are still written.
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (null != this.tId)
		{
			_os.write(this.tId, 0);
		}
		if (null != this.imps)
		{
			_os.write(this.imps, 1);
		}
		if (null != this.app)
		{
			_os.write(this.app, 2);
		}
		if (null != this.ip)
		{
			_os.write(this.ip, 3);
		}
		if (null != this.info)
		{
			_os.write(this.info, 4);
		}
		if (null != this.rid)
		{
			_os.write(this.rid, 5);
		}
		if (null != this.content)
		{
			_os.write(this.content, 6);
		}
		if (null != this.presenter)
		{
			_os.write(this.presenter, 7);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		if (null == tIdDefault)
		{
			tIdDefault = new UserId();
		}
		setTId((UserId) _is.read(tIdDefault, 0, false));
		// The one-element list gives the reader an ADImp to use as the element prototype for the
		// list at tag 1.
		if (null == impsDefault)
		{
			impsDefault = new ArrayList();
			ADImp imp = new ADImp();
			impsDefault.add(imp);
		}
		setImps((ArrayList) _is.read(impsDefault, 1, false));
		if (null == appDefault)
		{
			appDefault = new AdAppInfo();
		}
		setApp((AdAppInfo) _is.read(appDefault, 2, false));
		// Strings are read by tag with readString, so they need no prototype.
		setIp(_is.readString(3, false));
		setInfo(_is.readString(4, false));
		setRid(_is.readString(5, false));
		if (null == contentDefault)
		{
			contentDefault = new Content();
		}
		setContent((Content) _is.read(contentDefault, 6, false));
		if (null == presenterDefault)
		{
			presenterDefault = new Presenter();
		}
		setPresenter((Presenter) _is.read(presenterDefault, 7, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.imps, "imps");
		_ds.display(this.app, "app");
		_ds.display(this.ip, "ip");
		_ds.display(this.info, "info");
		_ds.display(this.rid, "rid");
		_ds.display(this.content, "content");
		_ds.display(this.presenter, "presenter");
	}
}
