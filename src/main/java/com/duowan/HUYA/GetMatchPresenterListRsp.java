/*
 * Response carrying a title string and a list of LMPresenterInfo entries, encodable as Jce bytes
 * or as an Android Parcel. writeTo puts sTitle at tag 0 and vList at tag 1, skipping either when
 * it is null, and readFrom decodes them in the same order. writeToParcel stores the Jce bytes as
 * one byte array, and CREATOR's fromParcel turns that array back into a new instance through
 * readFrom. Instances share the static defaultPresenterList as the element template for tag 1.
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

public class GetMatchPresenterListRsp extends JceStruct implements Parcelable, Cloneable {

    static ArrayList<LMPresenterInfo> defaultPresenterList;
    public static final Creator<GetMatchPresenterListRsp> CREATOR = new Creator<GetMatchPresenterListRsp>() {
        public GetMatchPresenterListRsp createFromParcel(Parcel in) {
            return GetMatchPresenterListRsp.fromParcel(in);
        }

        public GetMatchPresenterListRsp[] newArray(int size) {
            return GetMatchPresenterListRsp.newArrayOf(size);
        }
    };

    /**
     * Reads the single byte array written by writeToParcel, then lets readFrom fill a new instance
     * from it. A mismatch in parcel order between the two sides would corrupt the result.
     */
    private static GetMatchPresenterListRsp fromParcel(Parcel in) {
        byte[] bufRequest = in.createByteArray();
        JceInputStream jis = new JceInputStream();
        jis.warp(bufRequest);
        GetMatchPresenterListRsp tRet = new GetMatchPresenterListRsp();
        tRet.readFrom(jis);
        return tRet;
    }

    private static GetMatchPresenterListRsp[] newArrayOf(int size) {
        return new GetMatchPresenterListRsp[size];
    }

    /**
     * Starts as an empty string rather than null, so a fresh response still writes tag 0; only a
     * title explicitly set to null is omitted.
     */
    public String sTitle = "";  // 标题

    public ArrayList<LMPresenterInfo> vList = null;  // 主播列表


    public GetMatchPresenterListRsp() {

        this.setSTitle(sTitle);
        this.setVList(vList);
    }

    public void setSTitle(String sTitle) {

        this.sTitle = sTitle;
    }

    public void setVList(ArrayList<LMPresenterInfo> vList) {
        this.vList = vList;
    }


    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetMatchPresenterListRsp t = (GetMatchPresenterListRsp) o;
        return (
                JceUtil.equals(this.sTitle, t.sTitle) &&
                 JceUtil.equals(this.vList, t.vList) 

        );
    }

    /**
     * The title and list hashes are combined in field order, so two responses that equals accepts
     * always produce the same hash.
     */
    public int hashCode() {
        return java.util.Arrays.hashCode(new int[]{
                 JceUtil.hashCode(this.sTitle) 
                , 
                 JceUtil.hashCode(this.vList) 

        });
    }

    public Object clone()  {

		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;


    }

    public void writeTo(JceOutputStream _os) {



        // Reference fields are written only when non-null, so a response with neither set produces
        // an empty encoding.
        if (null != this.sTitle) {
            _os.write(this.sTitle, 0);
        } 



        if (null != this.vList) {
            _os.write(this.vList, 1);
        } 

    }

    public void readFrom(JceInputStream _is) {



        // The string needs no template; readString is asked for tag 0 directly, and the tag may be
        // absent.
        this.setSTitle(_is.readString(0, false));

        // The template list is filled only while it is null, with one LMPresenterInfo that fixes
        // the element type; after the first call it is reused.
        if (defaultPresenterList == null) {
            defaultPresenterList = new ArrayList<LMPresenterInfo>();

            com.duowan.HUYA.LMPresenterInfo tmp2 = new com.duowan.HUYA.LMPresenterInfo();
            defaultPresenterList.add(tmp2);

        }
        this.setVList((ArrayList<LMPresenterInfo>) _is.read(defaultPresenterList, 1, false));

    }

    public void display(StringBuilder _os, int _level) {

        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.vList, "vList");
    }


    /**
     * The flag is unused. The parceled form is exactly the writeTo bytes, which fromParcel reads
     * back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flag) {
         JceOutputStream jos = new JceOutputStream();
         writeTo(jos);
         parcel.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    };
}
