/*
 * Holds three int values, width, height and frequency, and converts them to and from the JCE
 * tagged binary form on tags 0, 1 and 2. Because every field is a primitive, writeTo emits all
 * three unconditionally, and readFrom reads them back as optional tags, passing the current values
 * in. writeToParcel and CREATOR move the encoded bytes through an Android Parcel, and equals,
 * hashCode and display cover the same three fields.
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

public class ScreenPixel extends JceStruct implements Cloneable, Parcelable {
	public int width = 0;
	public int height = 0;
	public int frequency = 0;

	/**
	 * Each call reassigns a zero initializer, so a fresh ScreenPixel has width 0, height 0 and
	 * frequency 0.
	 */
	public ScreenPixel(){
    	setWidth(this.width);
    	setHeight(this.height);
    	setFrequency(this.frequency);
    }
    
    //------------------------------------------------------------------------

	/**
	 * @see JceStruct#clone()
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			// If super.clone throws CloneNotSupportedException, it is swallowed and the method
			// returns null instead of a copy.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}

        return o;
	}

	/**
	 * @see JceDisplayer#display(StringBuilder, int)
	 */
	@Override
	public void display(StringBuilder _os, int _level){
    	JceDisplayer _ds = new JceDisplayer(_os, _level);
    	_ds.display(width, "width");
		_ds.display(height, "height");
		_ds.display(frequency, "frequency");
	}

	/**
	 * @see Object#equals(Object)
	 */
	@Override
	public boolean equals(Object _o){
		if (this == _o) return true;
		// The exact class comparison means a subclass instance is never equal to a ScreenPixel,
		// even when every field matches.
		if (_o == null || ScreenPixel.class != _o.getClass()) return false;
		ScreenPixel _t = (ScreenPixel) _o;
		return JceUtil.equals(this.width, _t.width) 
		&& JceUtil.equals(this.height, _t.height) 
		&& JceUtil.equals(this.frequency, _t.frequency);
	}

	/**
	 * @see Object#hashCode()
	 */
	@Override
	public int hashCode(){
		// The hash order of width, height and frequency matches the order in which equals compares
		// them.
		return Arrays.hashCode(new int[] {
		JceUtil.hashCode(width),
		JceUtil.hashCode(height),
		JceUtil.hashCode(frequency)
		});
	}

    //------------------------------------------------------------------------
	/**
	 * 初始化设置接口
	 */
	public void setWidth(int width){
		this.width = width;
	}
	
	/**
	 * 初始化设置接口
	 */
	public void setHeight(int height){
		this.height = height;
	}
	
	/**
	 * 初始化设置接口
	 */
	public void setFrequency(int frequency){
		this.frequency = frequency;
	}

	/**
	 * @see JceInputStream#read(JceStruct, int, boolean)
	 */
	@Override
	public void readFrom(JceInputStream _is){
		// Each read receives the field's current value; CREATOR calls this on a freshly
		// constructed object, so every passed-in value there is 0.
		setWidth(_is.read(width, 0, false));
		setHeight(_is.read(height, 1, false));
		setFrequency(_is.read(frequency, 2, false));
	}

	/**
	 * @see JceOutputStream#write(JceStruct, int)
	 */
	@Override
	public void writeTo(JceOutputStream _os){
		// Ints need no null check, so all three tags are always present in the output, even when a
		// value is 0.
		_os.write(this.width, 0);
		_os.write(this.height, 1);
		_os.write(this.frequency, 2);
	}

	//------------------------------------------------------------------------
	
	/**
	 * @see Parcelable#describeContents()
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * @see Parcelable#writeToParcel(Parcel, int)
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		// The encoded struct is stored as one byte array, which createFromParcel decodes back into
		// a new ScreenPixel.
		parcel.writeByteArray(os.toByteArray());
	}

	public static final Parcelable.Creator<ScreenPixel> CREATOR = new Parcelable.Creator<ScreenPixel>() {
		@Override
		public ScreenPixel createFromParcel(Parcel parcel) {
			byte[] bs = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(bs);
			ScreenPixel s1 = new ScreenPixel();
			s1.readFrom(is);
			return s1;
		}

		@Override
		public ScreenPixel[] newArray(int size) {
			return new ScreenPixel[size];
		}
	};
}
