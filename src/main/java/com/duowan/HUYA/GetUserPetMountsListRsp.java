/*
 * Holds the reply that carries a user's list of UserPetMountsInfo entries and converts it to and
 * from Jce bytes and Android parcels. writeTo and readFrom map the list to Jce tag 0.
 * writeToParcel and CREATOR wrap those same Jce bytes in a single parcel byte array, so both paths
 * share one wire layout. A static one-element template list is built on the first readFrom and
 * then shared by every instance.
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

public class GetUserPetMountsListRsp extends JceStruct implements Parcelable, Cloneable {

	/**
	 * Stays null until it is set or read; writeTo leaves a null list out of the Jce output rather
	 * than writing it as empty.
	 */
	public ArrayList<UserPetMountsInfo> vPetMountsInfo = null;


	public GetUserPetMountsListRsp() {
		setVPetMountsInfo(vPetMountsInfo);
	}

	public void setVPetMountsInfo (ArrayList<UserPetMountsInfo> vPetMountsInfo) {
		this.vPetMountsInfo = vPetMountsInfo;
	}

	@Override
	public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GetUserPetMountsListRsp that = (GetUserPetMountsListRsp) o;

		return (
			JceUtil.equals(this.vPetMountsInfo, that.vPetMountsInfo)
		);
	}

	@Override
	public int hashCode() {
		// With one field, Arrays.hashCode gives 31 + h, where h is JceUtil's hash of the list, so
		// equal lists give equal codes as equals requires.
		final int[] value = {
			JceUtil.hashCode(vPetMountsInfo)
		};
		return Arrays.hashCode(value);
	}

    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // If super.clone() throws, this assert fires only when assertions are enabled;
            // otherwise the method returns null.
            assert (false);
        }

        return o;
    }
	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.vPetMountsInfo) {
			_os.write(this.vPetMountsInfo, 0);
		}
	}

    /**
     * This template is passed to the stream to show the element type of tag 0. It is created once
     * and kept for all later reads.
     */
    static ArrayList<UserPetMountsInfo> defaultVPetMountsInfo;

	@Override
	public void readFrom(JceInputStream _is) {
        if (GetUserPetMountsListRsp.defaultVPetMountsInfo == null) {
            GetUserPetMountsListRsp.defaultVPetMountsInfo = new ArrayList<UserPetMountsInfo>();
            UserPetMountsInfo e0;
            e0 = new UserPetMountsInfo();
            GetUserPetMountsListRsp.defaultVPetMountsInfo.add(e0);
        }
        // Tag 0 is read as optional (false), and whatever the stream returns replaces the current
        // list.
        setVPetMountsInfo((ArrayList<UserPetMountsInfo>) _is.read(GetUserPetMountsListRsp.defaultVPetMountsInfo, 0, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vPetMountsInfo, "vPetMountsInfo");
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
    public static final Creator<GetUserPetMountsListRsp> CREATOR = new Creator<GetUserPetMountsListRsp>() {
        @Override
        public GetUserPetMountsListRsp createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public GetUserPetMountsListRsp[] newArray(int size) {
            return newTypedArray(size);
        }

        public GetUserPetMountsListRsp readFromParcel(Parcel in){
            GetUserPetMountsListRsp result = new GetUserPetMountsListRsp();
            // Reads back the one byte array that writeToParcel wrote, and the Jce decode below
            // runs on a fresh stream over only those bytes.
            byte[] bb = in.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(bb);
            result.readFrom(input);
            return result;
        }

        public GetUserPetMountsListRsp[] newTypedArray(int size){
            return new GetUserPetMountsListRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        // The whole struct goes into the parcel as one byte array. createFromParcel must read it
        // back at the same position, with nothing written in between.
        out.writeByteArray(output.toByteArray());
    }
}
