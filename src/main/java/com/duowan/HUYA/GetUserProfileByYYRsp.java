/*
 * Reply that carries the UserProfile returned by a YY ID lookup, encoded as optional Jce tag 0.
 * writeTo skips a null profile, and readFrom decodes tag 0 with a static UserProfile template made
 * on first use. writeToParcel and CREATOR carry the same Jce bytes as a single parcel byte array.
 * equals and hashCode both depend only on the profile.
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

public class GetUserProfileByYYRsp extends JceStruct implements Parcelable, Cloneable {

	/**
	 * Null until it is set or decoded; writeTo leaves tag 0 out while it is null.
	 */
	public UserProfile tUserProfile = null;


	public GetUserProfileByYYRsp() {
		setTUserProfile(tUserProfile);
	}

	public void setTUserProfile (UserProfile tUserProfile) {
		this.tUserProfile = tUserProfile;
	}

	@Override
	public boolean equals(Object o) {
        if (this == o) return true;
        // Because the classes must match exactly, a subclass is never equal to this type.
        if (o == null || getClass() != o.getClass()) return false;

        GetUserProfileByYYRsp that = (GetUserProfileByYYRsp) o;

		return (
			JceUtil.equals(this.tUserProfile, that.tUserProfile)
		);
	}

	@Override
	public int hashCode() {
		// A single entry gives 31 + h, where h is JceUtil's hash of the profile.
		final int[] value = {
			JceUtil.hashCode(tUserProfile)
		};
		return Arrays.hashCode(value);
	}

    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // This assert fires only when assertions are enabled; otherwise the method returns
            // null.
            assert (false);
        }

        return o;
    }
	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.tUserProfile) {
			_os.write(this.tUserProfile, 0);
		}
	}

    /**
     * Shared by all instances; it is built once and then reused as the decode template for tag 0.
     */
    static UserProfile defaultTUserProfile;

	@Override
	public void readFrom(JceInputStream _is) {
        if (GetUserProfileByYYRsp.defaultTUserProfile == null) {
            defaultTUserProfile = new UserProfile();
        }
        // The returned value is assigned unconditionally, which replaces any profile set before.
        setTUserProfile((UserProfile) _is.read(defaultTUserProfile, 0, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tUserProfile, "tUserProfile");
	}

	@Override
	public int describeContents() {
		// Returning 0 declares no special objects, such as file descriptors, in the parcel.
		return 0;
	}
	
    public static final Creator<GetUserProfileByYYRsp> CREATOR = new Creator<GetUserProfileByYYRsp>() {
        @Override
        public GetUserProfileByYYRsp createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public GetUserProfileByYYRsp[] newArray(int size) {
            return newTypedArray(size);
        }

        public GetUserProfileByYYRsp readFromParcel(Parcel in){
            GetUserProfileByYYRsp result = new GetUserProfileByYYRsp();
            byte[] bb = in.createByteArray();
            JceInputStream input = new JceInputStream();
            // The input stream reads only the bytes taken from this parcel entry.
            input.warp(bb);
            result.readFrom(input);
            return result;
        }

        public GetUserProfileByYYRsp[] newTypedArray(int size){
            return new GetUserProfileByYYRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        out.writeByteArray(output.toByteArray());
    }
}
