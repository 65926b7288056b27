/*
 * Carries a componentTag string and a jwt string as a JCE struct under tags 0 and 1, with Android
 * Parcelable support built on the same encoding. A parcel holds the struct as one JCE byte array:
 * writeToParcel encodes it through writeTo, and CREATOR decodes a new instance through readFrom.
 */
package com.duowan.ExtComm;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class ExtCommonRequest extends JceStruct implements Parcelable,Cloneable {

	public String componentTag  = "";
	public String jwt  = "";

	public ExtCommonRequest()
	{
		setComponentTag(componentTag);
		setJwt(jwt);
	}

	public void setComponentTag(String componentTag){
		this.componentTag  = componentTag;
	}

	public void setJwt(String jwt){
		this.jwt  = jwt;
	}

	public boolean equals(Object o){
		if(this ==  o){
			return true;
		}
		// The exact-class check means a subclass instance never equals a plain ExtCommonRequest,
		// even when both strings match.
		if(o == null || getClass() != o.getClass()) {
			return false;
		}
		ExtCommonRequest t = (ExtCommonRequest)o;
		return (JceUtil.equals(componentTag,t.componentTag) && JceUtil.equals(jwt,t.jwt));
	}

	public int hashCode(){
		return java.util.Arrays.hashCode(new int[]{JceUtil.hashCode(componentTag),JceUtil.hashCode(jwt)});
	}

	public Object clone()
	{
		Object o = null;
		try{
			o = super.clone();
		}catch(CloneNotSupportedException ex)
		{ 
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		if (null != componentTag) {
			// Each string is written only when non-null, so a field set to null has its tag
			// omitted rather than written as an empty value.
			_os.write(componentTag, 0);
		}
		if (null != jwt) {
			_os.write(jwt, 1);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		setComponentTag(_is.readString(0, false));
		setJwt(_is.readString(1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(componentTag, "componentTag");
		_ds.display(jwt, "jwt");
	}

	public final static Parcelable.Creator<ExtCommonRequest> CREATOR = new Parcelable.Creator<ExtCommonRequest>()
	{

		public ExtCommonRequest createFromParcel(Parcel _p) {
			byte[] buf = _p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(buf);
			ExtCommonRequest _t = new ExtCommonRequest();
			_t.readFrom(_is);
			return _t;
		}

		public ExtCommonRequest[] newArray(int i) {
			return new ExtCommonRequest[i];
		}
	};
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel _p, int _f) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		_p.writeByteArray(_os.toByteArray());
	}
}
