/*
 * Response holding one list of VideoTopic tags, serialized in the Jce format or through an Android
 * Parcel. writeTo encodes the list at tag 0 only when it is non-null, and readFrom decodes tag 0
 * using the shared defaultVideoTags template. writeToParcel wraps the Jce bytes in a single byte
 * array, and CREATOR's fromParcel decodes that array into a new instance, so parceling depends
 * entirely on writeTo and readFrom.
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

public class GetMatchVideoTagListRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * A single-element list that tells the stream which element type to decode; all instances
     * share it.
     */
    static ArrayList<VideoTopic> defaultVideoTags;
    public static final Creator<GetMatchVideoTagListRsp> CREATOR = new Creator<GetMatchVideoTagListRsp>() {
        public GetMatchVideoTagListRsp createFromParcel(Parcel in) {
            return GetMatchVideoTagListRsp.fromParcel(in);
        }

        public GetMatchVideoTagListRsp[] newArray(int size) {
            return GetMatchVideoTagListRsp.newArrayOf(size);
        }
    };

    /**
     * Reads the byte array written by writeToParcel and decodes it over a fresh instance, whose
     * vTagList starts as null.
     */
    private static GetMatchVideoTagListRsp fromParcel(Parcel in) {
        byte[] bufRequest = in.createByteArray();
        JceInputStream jis = new JceInputStream();
        jis.warp(bufRequest);
        GetMatchVideoTagListRsp tRet = new GetMatchVideoTagListRsp();
        tRet.readFrom(jis);
        return tRet;
    }

    private static GetMatchVideoTagListRsp[] newArrayOf(int size) {
        return new GetMatchVideoTagListRsp[size];
    }

    public ArrayList<VideoTopic> vTagList = null;  // 视频标签


    /**
     * Passing vTagList to its own setter keeps the initial null.
     */
    public GetMatchVideoTagListRsp() {

        this.setVTagList(vTagList);
    }

    public void setVTagList(ArrayList<VideoTopic> vTagList) {
        this.vTagList = vTagList;
    }


    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetMatchVideoTagListRsp t = (GetMatchVideoTagListRsp) o;
        return (
                JceUtil.equals(this.vTagList, t.vTagList) 

        );
    }

    /**
     * With one field, the hash is Arrays.hashCode over a single-element array holding that field's
     * hash.
     */
    public int hashCode() {
        return java.util.Arrays.hashCode(new int[]{
                 JceUtil.hashCode(this.vTagList) 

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



        // A null list writes nothing at all, giving an empty encoding.
        if (null != this.vTagList) {
            _os.write(this.vTagList, 0);
        } 

    }

    public void readFrom(JceInputStream _is) {

        // The template is created only while it is null; its one VideoTopic only fixes the element
        // type for later reads.
        if (defaultVideoTags == null) {
            defaultVideoTags = new ArrayList<VideoTopic>();

            com.duowan.HUYA.VideoTopic tmp1 = new com.duowan.HUYA.VideoTopic();
            defaultVideoTags.add(tmp1);

        }
        // Read as optional, so a stream without tag 0 does not raise an error.
        this.setVTagList((ArrayList<VideoTopic>) _is.read(defaultVideoTags, 0, false));

    }

    public void display(StringBuilder _os, int _level) {

        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vTagList, "vTagList");
    }


    /**
     * The flag is ignored. The parceled form is exactly the writeTo output as one byte array.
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
