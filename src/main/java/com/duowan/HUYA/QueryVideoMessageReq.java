/*
 * Carries a paged query for the messages attached to one on-demand video, identified by lVideoId
 * and the requesting tUserId, with nickname and content fields and a time-order flag. writeTo and
 * readFrom encode and decode the seven fields as JCE tags 0 through 6, so the tag numbers in the
 * two methods must stay paired. The Parcelable methods reuse that encoding by storing the whole
 * JCE byte array in the Parcel. The static defaultUserId is shared by all instances as the
 * template used to decode tag 0.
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
 * 查询点播留言请求包
 */
public class QueryVideoMessageReq extends JceStruct implements Parcelable, Cloneable{
	/**
	 * 用户id
	 */
	public UserId tUserId = null;

	/**
	 * 点播id
	 */
	public long lVideoId = 0;

	/**
	 * 时间顺序
	 */
	public boolean bAbsTimeOrder = true;

	/**
	 * 昵称
	 */
	public String sNickName = "";

	/**
	 * 留言内容
	 */
	public String sContent = "";

	/**
	 * 页码
	 */
	public long iPageIndex = 0;

	/**
	 * 页条目数
	 */
	public long iPageSize = 0;

	/**
	 * Each setter is called with the field's own initializer, so a new request starts with
	 * absolute time order on, empty strings, and zero for the id and paging values.
	 */
	public QueryVideoMessageReq() {
		setTUserId(this.tUserId);
		setLVideoId(this.lVideoId);
		setBAbsTimeOrder(this.bAbsTimeOrder);
		setSNickName(this.sNickName);
		setSContent(this.sContent);
		setIPageIndex(this.iPageIndex);
		setIPageSize(this.iPageSize);
	}

	public void setTUserId(UserId tUserId) {
		this.tUserId = tUserId;
	}
	public void setLVideoId(long lVideoId) {
		this.lVideoId = lVideoId;
	}
	public void setBAbsTimeOrder(boolean bAbsTimeOrder) {
		this.bAbsTimeOrder = bAbsTimeOrder;
	}
	public void setSNickName(String sNickName) {
		this.sNickName = sNickName;
	}
	public void setSContent(String sContent) {
		this.sContent = sContent;
	}
	public void setIPageIndex(long iPageIndex) {
		this.iPageIndex = iPageIndex;
	}
	public void setIPageSize(long iPageSize) {
		this.iPageSize = iPageSize;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()){
			return false;
		}
		QueryVideoMessageReq t = (QueryVideoMessageReq) o;
		return (JceUtil.equals(tUserId, t.tUserId))
			&& (JceUtil.equals(lVideoId, t.lVideoId))
			&& (JceUtil.equals(bAbsTimeOrder, t.bAbsTimeOrder))
			&& (JceUtil.equals(sNickName, t.sNickName))
			&& (JceUtil.equals(sContent, t.sContent))
			&& (JceUtil.equals(iPageIndex, t.iPageIndex))
			&& (JceUtil.equals(iPageSize, t.iPageSize));
	}

	@Override
	public int hashCode() {
		// Combines the per-field hashes in declaration order through Arrays.hashCode, over the
		// same seven fields that equals compares, so equal requests hash alike.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(tUserId), JceUtil.hashCode(lVideoId),
				JceUtil.hashCode(bAbsTimeOrder), JceUtil.hashCode(sNickName), JceUtil.hashCode(sContent),
				JceUtil.hashCode(iPageIndex), JceUtil.hashCode(iPageSize)});
	}

	@Override
	public Object clone(){
		Object o = null;
		try{
			o = super.clone();
		}catch(CloneNotSupportedException e){
			// If cloning fails, this method returns null when assertions are off.
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Null object fields are left out of the stream; for example, a null sNickName yields tags
		// 0, 1, 2, 4, 5, 6, and the reader then sees tag 3 as absent.
		if (null != tUserId) {
			_os.write(tUserId, 0);
		}
		_os.write(lVideoId, 1);
		_os.write(bAbsTimeOrder, 2);
		if (null != sNickName) {
			_os.write(sNickName, 3);
		}
		if (null != sContent) {
			_os.write(sContent, 4);
		}
		_os.write(iPageIndex, 5);
		_os.write(iPageSize, 6);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Created lazily once and then reused by every instance; it only tells the reader which
		// struct type tag 0 holds.
		if (null == defaultUserId) {
			defaultUserId = new UserId();
		}
		setTUserId((UserId) _is.read(defaultUserId, 0, false));
		// Each primitive read passes the current field value as the fallback, and false marks the
		// tag as optional.
		setLVideoId(_is.read(lVideoId, 1, false));
		setBAbsTimeOrder(_is.read(bAbsTimeOrder, 2, false));
		setSNickName(_is.readString(3, false));
		setSContent(_is.readString(4, false));
		setIPageIndex(_is.read(iPageIndex, 5, false));
		setIPageSize(_is.read(iPageSize, 6, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tUserId, "tUserId");
		_ds.display(lVideoId, "lVideoId");
		_ds.display(bAbsTimeOrder, "bAbsTimeOrder");
		_ds.display(sNickName, "sNickName");
		_ds.display(sContent, "sContent");
		_ds.display(iPageIndex, "iPageIndex");
		_ds.display(iPageSize, "iPageSize");
	}

	@Override
	public void writeToParcel(Parcel _pc, int flags) {
		JceOutputStream _jos = new JceOutputStream();
		writeTo(_jos);
		_pc.writeByteArray(_jos.toByteArray());
	}

	public static final Parcelable.Creator<QueryVideoMessageReq> CREATOR = new Parcelable.Creator<QueryVideoMessageReq>() {
		@Override
		public QueryVideoMessageReq createFromParcel(Parcel _pc) {
			return parseFromParcel(_pc);
		}

		@Override
		public QueryVideoMessageReq[] newArray(int size) {
			return new QueryVideoMessageReq[size];
		}

		public QueryVideoMessageReq parseFromParcel(Parcel _pc) {
			byte[] _bytes = _pc.createByteArray();
			JceInputStream _jis = new JceInputStream();
			_jis.warp(_bytes);
			QueryVideoMessageReq _t = new QueryVideoMessageReq();
			_t.readFrom(_jis);
			return _t;
		};
	};

	@Override
	public int describeContents() {
		return 0;
	}

	static UserId defaultUserId = null;

}
