/*
 * Request for a user profile looked up by a numeric YY ID and sent with the caller's UserId. tId
 * maps to Jce tag 0 and lYYId to tag 1. Because the ID is a primitive long, writeTo writes it
 * every time, unlike tId. Parceling packs that Jce encoding into one byte array and unpacks it
 * through readFrom.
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

public class GetUserProfileByYYReq extends JceStruct implements Parcelable, Cloneable {

	public UserId tId = null;

	/**
	 * Starts at 0; since a long cannot be null, a zero ID is still sent as tag 1.
	 */
	public long lYYId = 0L;


	public GetUserProfileByYYReq() {
		setTId(tId);
		setLYYId(lYYId);
	}

	public void setTId (UserId tId) {
		this.tId = tId;
	}

	public void setLYYId (long lYYId) {
		this.lYYId = lYYId;
	}

	@Override
	public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GetUserProfileByYYReq that = (GetUserProfileByYYReq) o;

		return (
			JceUtil.equals(this.tId, that.tId) && 
			JceUtil.equals(this.lYYId, that.lYYId)
		);
	}

	@Override
	public int hashCode() {
		// For example, a tId hash of 0 and an lYYId hash of 5 give 31 * (31 + 0) + 5 = 966.
		final int[] value = {
			JceUtil.hashCode(tId), 
			JceUtil.hashCode(lYYId)
		};
		return Arrays.hashCode(value);
	}

    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // When assertions are disabled, a failed super.clone() makes this method return null.
            assert (false);
        }

        return o;
    }
	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
		// A primitive needs no null check, so tag 1 is always present in the output.
		_os.write(this.lYYId, 1);
	}

    static UserId defaultTId;

	@Override
	public void readFrom(JceInputStream _is) {
        // Lazily creates the shared UserId template used to decode tag 0.
        if (GetUserProfileByYYReq.defaultTId == null) {
            defaultTId = new UserId();
        }
        setTId((UserId) _is.read(defaultTId, 0, false));

		// The current lYYId is passed as the fallback value for tag 1, which is read as optional.
		setLYYId(_is.read(lYYId, 1, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(lYYId, "lYYId");
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
    public static final Creator<GetUserProfileByYYReq> CREATOR = new Creator<GetUserProfileByYYReq>() {
        @Override
        public GetUserProfileByYYReq createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public GetUserProfileByYYReq[] newArray(int size) {
            return newTypedArray(size);
        }

        // Builds a default request and fills it through readFrom from the single byte array that
        // writeToParcel wrote.
        public GetUserProfileByYYReq readFromParcel(Parcel in){
            GetUserProfileByYYReq result = new GetUserProfileByYYReq();
            byte[] bb = in.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(bb);
            result.readFrom(input);
            return result;
        }

        public GetUserProfileByYYReq[] newTypedArray(int size){
            return new GetUserProfileByYYReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The flags argument is not used, so the parcel content is the same whatever flags are
        // passed.
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        out.writeByteArray(output.toByteArray());
    }
}
