/*
 * Paging query with seven fields on JCE tags 0 to 6: an optional UserId, page size, page number,
 * category, tag name, type and free flag. writeTo emits the ints always and the UserId and two
 * strings only when they are non-null. readFrom reads every tag as optional, in the same order and
 * with the same numbers. The Parcelable methods reuse this JCE encoding, so the wire format and
 * the Parcel form change together.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 获取热门视频列表——请求
 */
public class GetShenJTHotVideoListReq extends JceStruct implements Parcelable, Cloneable{

	/**
	 * 用户ID
	 */
	public UserId tId = null;

	/**
	 * 每页取多少条
	 */
	public int iNumberPerPage = 0;

	/**
	 * 取第几页
	 */
	public int iPageNumber = 0;

	/**
	 * 栏目分类
	 */
	public String sCategory = "";

	/**
	 * 标签名
	 */
	public String sTagName = "";

	/**
	 * 类型
	 */
	public int iType = 0;

	/**
	 * 免费标志
	 */
	public int iFreeFlag = 0;

	/**
	 * The setters receive the declared initial values, so a new request has a null user, zeros for
	 * the ints and empty strings.
	 */
	public GetShenJTHotVideoListReq() {
		setTId(tId);
		setINumberPerPage(iNumberPerPage);
		setIPageNumber(iPageNumber);
		setSCategory(sCategory);
		setSTagName(sTagName);
		setIType(iType);
		setIFreeFlag(iFreeFlag);
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public void setINumberPerPage(int iNumberPerPage) {
		this.iNumberPerPage = iNumberPerPage;
	}

	public void setIPageNumber(int iPageNumber) {
		this.iPageNumber = iPageNumber;
	}

	public void setSCategory(String sCategory) {
		this.sCategory = sCategory;
	}

	public void setSTagName(String sTagName) {
		this.sTagName = sTagName;
	}

	public void setIType(int iType) {
		this.iType = iType;
	}

	public void setIFreeFlag(int iFreeFlag) {
		this.iFreeFlag = iFreeFlag;
	}


	@Override
	public boolean equals(Object other){
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		if (getClass() != other.getClass()) {
			return false;
		}
		GetShenJTHotVideoListReq obj = (GetShenJTHotVideoListReq) other;
		// All seven fields take part, and hashCode below uses the same set. Two requests that
		// differ only in iPageNumber, say 1 and 2, are not equal.
		return (
			JceUtil.equals(tId, obj.tId) &&
			JceUtil.equals(iNumberPerPage, obj.iNumberPerPage) &&
			JceUtil.equals(iPageNumber, obj.iPageNumber) &&
			JceUtil.equals(sCategory, obj.sCategory) &&
			JceUtil.equals(sTagName, obj.sTagName) &&
			JceUtil.equals(iType, obj.iType) &&
			JceUtil.equals(iFreeFlag, obj.iFreeFlag) 		);
	}

	@Override
	public int hashCode(){
		return Arrays.hashCode(new int[]{
			JceUtil.hashCode(tId), 
			JceUtil.hashCode(iNumberPerPage), 
			JceUtil.hashCode(iPageNumber), 
			JceUtil.hashCode(sCategory), 
			JceUtil.hashCode(sTagName), 
			JceUtil.hashCode(iType), 
			JceUtil.hashCode(iFreeFlag)	});
	}

	@Override
	public Object clone(){
		Object o = null;
		try {
			// super.clone() is used; on CloneNotSupportedException the method yields null unless
			// assertions are enabled.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Only the reference fields are guarded. If tId, sCategory or sTagName was set to null,
		// its tag is left out, and readFrom must then treat that tag as optional.
		if (null != tId) {
			_os.write(tId, 0);
		}
		// For example, 20 items per page on page 2 writes 20 at tag 1 and 2 at tag 2, regardless
		// of other fields.
		_os.write(iNumberPerPage, 1);
		_os.write(iPageNumber, 2);
		if (null != sCategory) {
			_os.write(sCategory, 3);
		}
		if (null != sTagName) {
			_os.write(sTagName, 4);
		}
		_os.write(iType, 5);
		_os.write(iFreeFlag, 6);

	}

	/**
	 * Shared prototype giving the struct type for tag 0. It is built on the first readFrom and
	 * reused by all instances.
	 */
	static UserId defaultUserId;

	@Override
	public void readFrom(JceInputStream _is) {

		if (null == defaultUserId) {
			defaultUserId = new UserId();
		}

		// Tags 0 to 6 here must mirror writeTo one for one; each false marks the tag as not
		// required.
		setTId((UserId) _is.read(defaultUserId, 0, false));
		setINumberPerPage(_is.read(iNumberPerPage, 1, false));
		setIPageNumber(_is.read(iPageNumber, 2, false));
		// The strings are read by tag alone, without passing the current value in.
		setSCategory(_is.readString(3, false));
		setSTagName(_is.readString(4, false));
		// The int reads pass the current value as the default, 0 on a fresh instance.
		setIType(_is.read(iType, 5, false));
		setIFreeFlag(_is.read(iFreeFlag, 6, false));

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(iNumberPerPage, "iNumberPerPage");
		_ds.display(iPageNumber, "iPageNumber");
		_ds.display(sCategory, "sCategory");
		_ds.display(sTagName, "sTagName");
		_ds.display(iType, "iType");
		_ds.display(iFreeFlag, "iFreeFlag");
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		// The Parcel receives the JCE bytes, so any tag change in writeTo also changes the Parcel
		// form.
		out.writeByteArray(os.toByteArray());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<GetShenJTHotVideoListReq> CREATOR = new Parcelable.Creator<GetShenJTHotVideoListReq>() {
		@Override
		public GetShenJTHotVideoListReq createFromParcel(Parcel in) {
			byte[] data = in.createByteArray();
			JceInputStream is = new JceInputStream();
			// Decoding reverses writeToParcel: wrap the bytes, then let a fresh instance run
			// readFrom.
			is.warp(data);

			GetShenJTHotVideoListReq result = new GetShenJTHotVideoListReq();
			result.readFrom(is);
			return result;
		}

		@Override
		public GetShenJTHotVideoListReq[] newArray(int size) {
			return new GetShenJTHotVideoListReq[size];
		}
	};
}
