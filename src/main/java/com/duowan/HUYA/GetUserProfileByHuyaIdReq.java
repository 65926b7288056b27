/*
 * Request that looks up a user profile by a Huya ID string and is sent with the caller's UserId.
 * The fields map to Jce tags 0 (tId) and 1 (sHuyaId). writeTo skips any null field, and readFrom
 * treats both tags as optional. The parcel code writes the Jce encoding as one byte array and
 * decodes it back through readFrom, so the Jce layout is the only format to keep in step.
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

public class GetUserProfileByHuyaIdReq extends JceStruct implements Parcelable, Cloneable {

	public UserId tId = null;

	/** 虎牙ID */
	public String sHuyaId = "";


	/**
	 * Runs the setters on the initializer values, so a new request starts with a null tId and an
	 * empty sHuyaId.
	 */
	public GetUserProfileByHuyaIdReq() {
		setTId(tId);
		setSHuyaId(sHuyaId);
	}

	public GetUserProfileByHuyaIdReq(UserId tId, String sHuyaId) {
		setTId(tId);
		setSHuyaId(sHuyaId);
	}

	public void setTId (UserId tId) {
		this.tId = tId;
	}

	public void setSHuyaId (String sHuyaId) {
		this.sHuyaId = sHuyaId;
	}

	@Override
	public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass must match exactly, a subclass instance never equals this class, even
        // when its fields match.
        if (o == null || getClass() != o.getClass()) return false;

        GetUserProfileByHuyaIdReq that = (GetUserProfileByHuyaIdReq) o;

		return (
			JceUtil.equals(this.tId, that.tId) && 
			JceUtil.equals(this.sHuyaId, that.sHuyaId)
		);
	}

	@Override
	public int hashCode() {
		// With field hashes a and b, Arrays.hashCode yields 31 * (31 + a) + b; for example, a = 1
		// and b = 2 give 994.
		final int[] value = {
			JceUtil.hashCode(tId), 
			JceUtil.hashCode(sHuyaId)
		};
		return Arrays.hashCode(value);
	}

    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }

        return o;
    }
	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
		// An empty string is still written; only a null value drops tag 1.
		if (null != this.sHuyaId) {
			_os.write(this.sHuyaId, 1);
		}
	}

    /**
     * Template instance used to decode tag 0. It is built lazily on the first readFrom and shared
     * by all instances of this class.
     */
    static UserId defaultTId;

	@Override
	public void readFrom(JceInputStream _is) {
        if (GetUserProfileByHuyaIdReq.defaultTId == null) {
            defaultTId = new UserId();
        }
        setTId((UserId) _is.read(defaultTId, 0, false));

		// These tag numbers must match writeTo: 0 for tId and 1 for sHuyaId.
		setSHuyaId(_is.readString(1, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(sHuyaId, "sHuyaId");
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
    /**
     * Decoding goes through readFromParcel, which builds a default instance and then overwrites it
     * from the Jce bytes.
     */
    public static final Creator<GetUserProfileByHuyaIdReq> CREATOR = new Creator<GetUserProfileByHuyaIdReq>() {
        @Override
        public GetUserProfileByHuyaIdReq createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public GetUserProfileByHuyaIdReq[] newArray(int size) {
            return newTypedArray(size);
        }

        public GetUserProfileByHuyaIdReq readFromParcel(Parcel in){
            GetUserProfileByHuyaIdReq result = new GetUserProfileByHuyaIdReq();
            byte[] bb = in.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(bb);
            result.readFrom(input);
            return result;
        }

        public GetUserProfileByHuyaIdReq[] newTypedArray(int size){
            return new GetUserProfileByHuyaIdReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        out.writeByteArray(output.toByteArray());
    }
}
