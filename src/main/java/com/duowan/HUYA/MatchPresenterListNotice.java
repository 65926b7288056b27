/*
 * Carries a title string and a list of LMPresenterInfo entries as JCE tags 3 and 4, and can also
 * travel in an Android Parcel. For parceling, writeToParcel encodes the struct with writeTo into a
 * byte array, and CREATOR decodes that array back with readFrom. The JCE tag layout is therefore
 * the single format for both paths.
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

public class MatchPresenterListNotice extends JceStruct implements Parcelable, Cloneable {

    /**
     * 主播名单提示前缀文字
     */
    public String sTitle;

    /**
     * 主播名单
     */
    public java.util.ArrayList<LMPresenterInfo> vList;

	/**
	 * The title defaults to an empty string and the list to null, so an unpopulated notice writes
	 * only tag 3.
	 */
	public MatchPresenterListNotice() {
        this.sTitle = "";
        this.vList = null;
        setTitle(this.sTitle);
        setList(this.vList);
	}

    public void setTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public void setList(java.util.ArrayList<LMPresenterInfo> vList) {
        this.vList = vList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass())
            return false;

        MatchPresenterListNotice that = (MatchPresenterListNotice) o;

        return JceUtil.equals(this.sTitle, that.sTitle) &&
            JceUtil.equals(this.vList, that.vList);

    }

    @Override
    public int hashCode() {
        int[] data = new int[] {
            JceUtil.hashCode(sTitle),
            JceUtil.hashCode(vList),
        };

        return Arrays.hashCode(data);
    }

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false;
		}
		return o;
	}

    @Override
    public void writeTo(JceOutputStream _os) {
        // Fields start at tag 3, not 0. readFrom uses the same tags 3 and 4, and the two methods
        // must stay aligned.
        if (null != this.sTitle) {
            _os.write(this.sTitle, 3);
        }
        if (null != this.vList) {
            _os.write(this.vList, 4);
        }

    }

    // Prototype list that tells the stream which element type to decode, created on first read
    static java.util.ArrayList<LMPresenterInfo> cache_vList;

    @Override
    public void readFrom(JceInputStream _is) {
        this.setTitle(_is.readString(3, false));
        if (cache_vList == null) {
            cache_vList = new java.util.ArrayList<LMPresenterInfo>();
            // One default LMPresenterInfo in the static prototype tells the stream what type each
            // list entry is; it is built on first read and shared by all instances.
            cache_vList.add(new LMPresenterInfo());
        }
        this.setList((java.util.ArrayList<LMPresenterInfo>) _is.read(cache_vList, 4, false));

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer displayer = new JceDisplayer(_os, _level);
        displayer.display(sTitle, "sTitle");
        displayer.display(vList, "vList");
    }


    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The flags argument is not used; the whole struct is written as one JCE-encoded byte
        // array.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] bytes = os.toByteArray();
        out.writeByteArray(bytes);
    }

    public static final Parcelable.Creator<MatchPresenterListNotice> CREATOR = new Parcelable.Creator<MatchPresenterListNotice>() {
        @Override
        public MatchPresenterListNotice createFromParcel(Parcel in) {
            // Reads back the byte array written by writeToParcel, wraps it in a JceInputStream and
            // fills a new notice, so both ends must agree on the tag layout.
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            MatchPresenterListNotice result = new MatchPresenterListNotice();
            result.readFrom(is);
            return result;
        }

        @Override
        public MatchPresenterListNotice[] newArray(int size) {
            return new MatchPresenterListNotice[size];
        }
    };

}
