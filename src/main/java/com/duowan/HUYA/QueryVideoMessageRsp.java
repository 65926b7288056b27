/*
 * Returns one page of on-demand video messages together with iPageNum, encoded as JCE tag 0 for
 * the list and tag 1 for the count. The Parcel form is the JCE byte array written by writeToParcel
 * and decoded by parseFromParcel, so both ends depend on writeTo and readFrom keeping the same
 * tags.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 查询点播留言返回包
 */
public class QueryVideoMessageRsp extends JceStruct implements Parcelable, Cloneable{
	/**
	 * 点播留言列表
	 */
	public ArrayList<VideoMessage> vVideoMessages = null;

	/**
	 * 页数
	 */
	public int iPageNum = 0;

	public QueryVideoMessageRsp() {
		setVVideoMessages(this.vVideoMessages);
		setIPageNum(this.iPageNum);
	}

	public void setVVideoMessages(ArrayList<VideoMessage> vVideoMessages) {
		this.vVideoMessages = vVideoMessages;
	}
	public void setIPageNum(int iPageNum) {
		this.iPageNum = iPageNum;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()){
			return false;
		}
		QueryVideoMessageRsp t = (QueryVideoMessageRsp) o;
		return (JceUtil.equals(vVideoMessages, t.vVideoMessages))
			&& (JceUtil.equals(iPageNum, t.iPageNum));
	}

	@Override
	public int hashCode() {
		// Uses the list's hash and the page count, the same two fields that equals compares.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(vVideoMessages), JceUtil.hashCode(iPageNum)});
	}

	@Override
	public Object clone(){
		Object o = null;
		try{
			o = super.clone();
		}catch(CloneNotSupportedException e){
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// A null list is skipped entirely, so the stream then has no tag 0, while iPageNum is
		// always written, even when zero.
		if (null != vVideoMessages) {
			_os.write(vVideoMessages, 0);
		}
		_os.write(iPageNum, 1);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The shared template list holds a single VideoMessage so the reader can tell the element
		// type of the list; it is built once and kept in the static field.
		if (null == defaultVideoMessages) {
			defaultVideoMessages = new ArrayList<VideoMessage>();
			VideoMessage _o0 = new VideoMessage();
			defaultVideoMessages.add(_o0);
		}
		setVVideoMessages((ArrayList<VideoMessage>) _is.read(defaultVideoMessages, 0, false));
		setIPageNum(_is.read(iPageNum, 1, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vVideoMessages, "vVideoMessages");
		_ds.display(iPageNum, "iPageNum");
	}

	@Override
	public void writeToParcel(Parcel _pc, int flags) {
		JceOutputStream _jos = new JceOutputStream();
		writeTo(_jos);
		_pc.writeByteArray(_jos.toByteArray());
	}

	public static final Parcelable.Creator<QueryVideoMessageRsp> CREATOR = new Parcelable.Creator<QueryVideoMessageRsp>() {
		@Override
		public QueryVideoMessageRsp createFromParcel(Parcel _pc) {
			return parseFromParcel(_pc);
		}

		@Override
		public QueryVideoMessageRsp[] newArray(int size) {
			return new QueryVideoMessageRsp[size];
		}

		// createByteArray must read back the exact array that writeToParcel wrote, since the fresh
		// instance is filled only by readFrom.
		public QueryVideoMessageRsp parseFromParcel(Parcel _pc) {
			byte[] _bytes = _pc.createByteArray();
			JceInputStream _jis = new JceInputStream();
			_jis.warp(_bytes);
			QueryVideoMessageRsp _t = new QueryVideoMessageRsp();
			_t.readFrom(_jis);
			return _t;
		};
	};

	@Override
	public int describeContents() {
		return 0;
	}

	static ArrayList<VideoMessage> defaultVideoMessages = null;

}
