/*
 * Response to a player view list request: a return code at tag 0, a list of PlayerViewInfo at tag
 * 1 and a GameStatusInfo at tag 2. writeTo and readFrom keep those tags in step, and the Parcel
 * methods reuse the same bytes. readFrom draws on two static prototypes shared by all instances to
 * learn the list element type and the struct type. equals and hashCode cover all three fields
 * through JceUtil.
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

public class GetPlayerViewListRsp extends JceStruct implements Parcelable, Cloneable{

	/**
	 * Return code, always written at tag 0; the constructor leaves it at 0.
	 */
	public int iRetCode = 0;

	public ArrayList<PlayerViewInfo> vInfo = null;

	public GameStatusInfo tStatus = null;

	public GetPlayerViewListRsp() {
		setIRetCode(iRetCode);
		setVInfo(vInfo);
		setTStatus(tStatus);
	}

	public void setIRetCode(int iRetCode) {
		this.iRetCode = iRetCode;
	}

	public void setVInfo(ArrayList<PlayerViewInfo> vInfo) {
		this.vInfo = vInfo;
	}

	public void setTStatus(GameStatusInfo tStatus) {
		this.tStatus = tStatus;
	}


	@Override
	public boolean equals(Object o) {
		if (this == o) { 
			return true;
		}
		if (o == null || getClass() != o.getClass()) { 
			return false;
		}

		GetPlayerViewListRsp t = (GetPlayerViewListRsp) o;
		return 	  JceUtil.equals(iRetCode, t.iRetCode) 
			 	&&JceUtil.equals(vInfo, t.vInfo) 
			 	&&JceUtil.equals(tStatus, t.tStatus) 
				;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] {
				  JceUtil.hashCode(iRetCode)
				, JceUtil.hashCode(vInfo)
				, JceUtil.hashCode(tStatus)
				});
	}

	/**
	 * Shallow copy: the copy shares the same vInfo list, so adding to one list changes both.
	 */
	public Object clone() { 
        Object o = null; 
        try { 
            o = super.clone(); 
        } catch (CloneNotSupportedException e) { 
            assert false; 
        } 
        return o;
	}	


	/**
	 * iRetCode is emitted even when it is 0, while a null vInfo or tStatus is left out, so a
	 * reader sees those tags as missing rather than empty.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(iRetCode, 0);
		if (null != vInfo) _os.write(vInfo, 1);
		if (null != tStatus) _os.write(tStatus, 2);
	}


	/**
	 * Holds one PlayerViewInfo so the stream can tell the element type of the list at tag 1; it is
	 * shared by all instances and filled only once.
	 */
	static ArrayList<PlayerViewInfo> playerViewInfoListCache;

	static GameStatusInfo statusCache;

	/**
	 * All three tags are optional. iRetCode falls back to its current value when tag 0 is missing.
	 */
	public void readFrom(JceInputStream _is) {

		setIRetCode(_is.read(iRetCode, 0, false));

		if (null == playerViewInfoListCache) {
			playerViewInfoListCache = new ArrayList<PlayerViewInfo>();
			PlayerViewInfo temp = new PlayerViewInfo();
				playerViewInfoListCache.add(temp);
		}
		setVInfo((ArrayList<PlayerViewInfo>) _is.read(playerViewInfoListCache, 1, false));

		if (null == statusCache) statusCache = new GameStatusInfo(); 
		setTStatus((GameStatusInfo) _is.read(statusCache, 2, false));
	}


	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iRetCode, "iRetCode"); 
		_ds.display(vInfo, "vInfo"); 
		_ds.display(tStatus, "tStatus"); 
	}

	public final static Parcelable.Creator<GetPlayerViewListRsp> CREATOR = new Parcelable.Creator<GetPlayerViewListRsp>() {

			public GetPlayerViewListRsp createFromParcel(Parcel _in) {
				return parseFromParcel(_in);
			}

			public GetPlayerViewListRsp[] newArray(int size) {
				return createArray(size);
			}

			// Reads back the byte array from writeToParcel and decodes it through readFrom into a
			// new object.
			public GetPlayerViewListRsp parseFromParcel(Parcel _in) {
				byte [] b = _in.createByteArray();
				JceInputStream jis = new JceInputStream();
				jis.warp(b);
				GetPlayerViewListRsp jceStruct = new GetPlayerViewListRsp();
				jceStruct.readFrom(jis);
				return jceStruct;
			}

			public GetPlayerViewListRsp[] createArray(int size) {
				return new GetPlayerViewListRsp[size];
			}
	};

	public void writeToParcel(Parcel _out, int flags) {
		JceOutputStream _jos = new JceOutputStream();
		writeTo(_jos);
		byte [] b = _jos.toByteArray();
		_out.writeByteArray(b);
	}

	public int describeContents() {
		return 0;
	}

}
