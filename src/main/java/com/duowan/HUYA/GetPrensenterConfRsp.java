/*
 * Response holding only a list of PresenterConfData at tag 0. writeTo converts it to JCE bytes and
 * readFrom reads it back, and the Parcelable methods carry those bytes in a Parcel. Decoding
 * depends on a static one-element prototype list that tells the stream the element type.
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

public class GetPrensenterConfRsp extends JceStruct implements Parcelable, Cloneable{

	public ArrayList<PresenterConfData> vData = null;

	public GetPrensenterConfRsp() {
		setVData(vData);
	}

	public void setVData(ArrayList<PresenterConfData> vData) {
		this.vData = vData;
	}


	@Override
	public boolean equals(Object o) {
		if (this == o) { 
			return true;
		}
		if (o == null || getClass() != o.getClass()) { 
			return false;
		}

		GetPrensenterConfRsp t = (GetPrensenterConfRsp) o;
		return 	  JceUtil.equals(vData, t.vData) 
				;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] {
				  JceUtil.hashCode(vData)
				});
	}

	/**
	 * Shallow copy: the copy shares the same vData list.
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
	 * A null vData writes nothing, so the byte array is empty and readFrom then finds no tag 0.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != vData) _os.write(vData, 0);
	}


	/**
	 * Shared by all instances; its single element only tells the stream the list element type.
	 */
	static ArrayList<PresenterConfData> presenterConfListCache;

	/**
	 * Builds the prototype list on the first call only, then reads tag 0 as optional.
	 */
	public void readFrom(JceInputStream _is) {

		if (null == presenterConfListCache) {
			presenterConfListCache = new ArrayList<PresenterConfData>();
			PresenterConfData temp = new PresenterConfData();
				presenterConfListCache.add(temp);
		}
		setVData((ArrayList<PresenterConfData>) _is.read(presenterConfListCache, 0, false));
	}


	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vData, "vData"); 
	}

	public final static Parcelable.Creator<GetPrensenterConfRsp> CREATOR = new Parcelable.Creator<GetPrensenterConfRsp>() {

			public GetPrensenterConfRsp createFromParcel(Parcel _in) {
				return parseFromParcel(_in);
			}

			public GetPrensenterConfRsp[] newArray(int size) {
				return createArray(size);
			}

			// Reads the byte array from writeToParcel and decodes it through readFrom into a new
			// object.
			public GetPrensenterConfRsp parseFromParcel(Parcel _in) {
				byte [] b = _in.createByteArray();
				JceInputStream jis = new JceInputStream();
				jis.warp(b);
				GetPrensenterConfRsp jceStruct = new GetPrensenterConfRsp();
				jceStruct.readFrom(jis);
				return jceStruct;
			}

			public GetPrensenterConfRsp[] createArray(int size) {
				return new GetPrensenterConfRsp[size];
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
