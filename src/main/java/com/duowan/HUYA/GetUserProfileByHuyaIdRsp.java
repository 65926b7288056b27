/*
 * Reply that holds the UserProfile found by a Huya ID lookup, stored under Jce tag 0. writeTo
 * omits the tag when the profile is null. readFrom reads the tag as optional, using a lazily built
 * static UserProfile template. The Parcelable side reuses the same Jce encoding packed into one
 * parcel byte array, so a parcel round trip goes writeTo, byte array, warp, readFrom.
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

public class GetUserProfileByHuyaIdRsp extends JceStruct implements Parcelable, Cloneable {

	/**
	 * Null means no profile is present, and writeTo then emits nothing for tag 0.
	 */
	public UserProfile tUserProfile = null;


	public GetUserProfileByHuyaIdRsp() {
		setTUserProfile(tUserProfile);
	}

	public void setTUserProfile (UserProfile tUserProfile) {
		this.tUserProfile = tUserProfile;
	}

	@Override
	public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GetUserProfileByHuyaIdRsp that = (GetUserProfileByHuyaIdRsp) o;

		return (
			JceUtil.equals(this.tUserProfile, that.tUserProfile)
		);
	}

	@Override
	public int hashCode() {
		// With one entry, the result is 31 plus the profile hash; a null profile is passed to
		// JceUtil as is.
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
            // When assertions are disabled, a failed super.clone() leaves the method returning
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
     * Shared template for tag 0, created only on the first readFrom.
     */
    static UserProfile defaultTUserProfile;

	@Override
	public void readFrom(JceInputStream _is) {
        if (GetUserProfileByHuyaIdRsp.defaultTUserProfile == null) {
            defaultTUserProfile = new UserProfile();
        }
        // Whatever the stream returns for tag 0 is assigned, so reading into a reused object does
        // not keep the old profile.
        setTUserProfile((UserProfile) _is.read(defaultTUserProfile, 0, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tUserProfile, "tUserProfile");
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
    public static final Creator<GetUserProfileByHuyaIdRsp> CREATOR = new Creator<GetUserProfileByHuyaIdRsp>() {
        @Override
        public GetUserProfileByHuyaIdRsp createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public GetUserProfileByHuyaIdRsp[] newArray(int size) {
            return newTypedArray(size);
        }

        public GetUserProfileByHuyaIdRsp readFromParcel(Parcel in){
            GetUserProfileByHuyaIdRsp result = new GetUserProfileByHuyaIdRsp();
            byte[] bb = in.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(bb);
            // Decodes with the same readFrom used for Jce bytes from any other source, which keeps
            // both paths in step.
            result.readFrom(input);
            return result;
        }

        public GetUserProfileByHuyaIdRsp[] newTypedArray(int size){
            return new GetUserProfileByHuyaIdRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Each call uses a fresh output stream, so separate parcels never share buffer state.
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        out.writeByteArray(output.toByteArray());
    }
}
